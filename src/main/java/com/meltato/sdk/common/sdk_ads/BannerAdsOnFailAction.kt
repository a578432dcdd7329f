/*
 * Function object that hides the banner container when present, then runs the optional fail
 * callback and returns its result.
 */
package com.meltato.sdk.common.sdk_ads

import android.view.View
import android.view.ViewGroup

class BannerAdsOnFailAction(private val viewGroup: ViewGroup?, private val callbackFail: (() -> Unit)?) :
    () -> Unit? {
    override fun invoke(): Unit? {
        viewGroup?.visibility = View.GONE
        return callbackFail?.invoke()
    }
}
