/*
 * Drives a fallback chain of app-open ad preloads. On success it notifies callbackLoadAds and
 * reports "loaded" to callbackAds. On failure it asks AppOpenAdmob.preLoadAdNext to try the next
 * entry of the shared listDto iterator, reusing the same request and tracking values.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import com.meltato.sdk.common.sdk_ads.listener.LoadOpenAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import com.google.android.gms.ads.AdRequest

internal class AppOpenAdmobPreloadListener(
    val callbackLoadAds: LoadOpenAdsListener?,
    val callbackAds: (String) -> Unit,
    val admob: AppOpenAdmob,
    val listDto: Iterator<OpenAdsItemDetails>,
    val request: AdRequest,
    val trackingScreen: String,
    val adsName: String,
    val adsCustomId: Long,
    val scriptName: AdsScriptName,
) : LoadOpenAdsListener {
    override fun onAdsLoaded() {
        callbackLoadAds?.onAdsLoaded()
        callbackAds("loaded")
    }

    /**
     * The fail flag is ignored, so every failure advances the same iterator that earlier attempts
     * consumed.
     */
    override fun onAdsLoadFail(fail: Boolean) {
        // Load next
        admob.preLoadAdNext(
            listDto,
            request,
            callbackLoadAds,
            trackingScreen,
            adsName,
            adsCustomId,
            scriptName,
            callbackAds,
        )
    }
}
