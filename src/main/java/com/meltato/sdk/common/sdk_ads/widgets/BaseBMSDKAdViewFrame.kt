/*
 * A FrameLayout that runs optional one-shot callbacks when it is attached to or detached from a
 * window. When a child is added, it keeps the child's own layout params.
 */
package com.meltato.sdk.common.sdk_ads.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class BaseBMSDKAdViewFrame : FrameLayout {

    @JvmField
    var callbackOnAttachedToWindow : (() -> Unit)?  = null
    @JvmField
    var callbackOnDetachedFromWindow : (() -> Unit)?  = null

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The callback is cleared after it runs, so it fires only on the first detach after being
        // set and must be set again to fire on a later one.
        callbackOnDetachedFromWindow?.invoke()
        callbackOnDetachedFromWindow = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        callbackOnAttachedToWindow?.invoke()
        // Like the detach callback, this fires once and is then dropped.
        callbackOnAttachedToWindow = null
    }

    fun setCallbackOnAttachedToWindow(action: () -> Unit) {
        callbackOnAttachedToWindow = action
    }

    fun setCallbackOnDetachedFromWindow(action: () -> Unit) {
        callbackOnDetachedFromWindow = action
    }

    override fun addView(child: View?) {
        val params = child?.layoutParams
        if (params != null) {
            super.addView(child, params)
        } else super.addView(child)
    }
}
