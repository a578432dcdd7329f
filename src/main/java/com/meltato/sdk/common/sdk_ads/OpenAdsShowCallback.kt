package com.meltato.sdk.common.sdk_ads

import com.meltato.sdk.common.sdk_ads.listener.LoadOpenAdsListener
import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener

/**
 * Load side of a load-and-show request: a failed load means nothing can be shown, so the
 * caller's show listener gets onAdsShowFail. A successful load is followed by the show events.
 */
class OpenAdsShowCallback(private val callback: ShowOpenAdsListener) : LoadOpenAdsListener {
    override fun onAdsLoaded() {
    }

    override fun onAdsLoadFail(isErrorShowLoadAds: Boolean) {
        callback.onAdsShowFail()
    }
}
