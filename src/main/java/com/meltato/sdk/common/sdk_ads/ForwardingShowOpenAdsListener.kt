package com.meltato.sdk.common.sdk_ads

import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener

/**
 * Adapter that forwards callbacks to the external [ShowOpenAdsListener]
 * supplied by the caller.
 */
class ForwardingShowOpenAdsListener(
    private val callback: ShowOpenAdsListener
) : ShowOpenAdsListener {

    /**
     * Every call is passed through unchanged, with no state of its own.
     */
    override fun onAdsShowed() {
        callback.onAdsShowed()
    }

    override fun onAdsDismiss() {
        callback.onAdsDismiss()
    }

    override fun onAdsShowFail() {
        callback.onAdsShowFail()
    }
}
