/*
 * A function object that forwards to callbackDone and does nothing when it is null.
 */
package com.meltato.sdk.common.sdk_ads

class ShowExistFullAdsCallback(private val callbackDone: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callbackDone?.invoke()
    }
}
