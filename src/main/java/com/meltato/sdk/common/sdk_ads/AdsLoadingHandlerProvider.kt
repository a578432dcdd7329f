/*
 * Each invocation returns a new Handler that posts work to the main thread's looper.
 */
package com.meltato.sdk.common.sdk_ads

import android.os.Handler
import android.os.Looper

object AdsLoadingHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
