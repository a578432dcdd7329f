/*
 * Function object that forwards to callbackFail and does nothing when it is null.
 */
package com.meltato.sdk.common.sdk_ads

internal class NativeBannerFailedCallback(private val callbackFail: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callbackFail?.invoke()
    }
}
