/*
 * Starts the first app-open ad load for the start screen. It uses the repository's configured
 * entry, or, when there is none, an enabled AdMob entry built from otherOpenAds' id.
 */
package com.meltato.sdk.common.sdk_ads

import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

class LoadOpenAdsTask(
    private val ads: ConfigAds,
    private val trackingScreen: String
) {
    suspend fun run() {
        // The fallback entry is used both when mRepository is null and when it returns null.
        val idAdsOpenAds = ads.mRepository?.getOpenAdsItemDto(ScreenAds.START.value)
            ?: OpenAdsItemDetails(
                enableAds = true,
                adsName = AdsName.AD_MOB.value,
                idAds = ads.otherOpenAds.idAds,
                screenName = ScreenAds.START.value
            )
        LoggerAds.d("ConfigAds_ loadOpenAds, id=$idAdsOpenAds")
        ads.mOpenAdsManager?.loadFirstAds(idAdsOpenAds, trackingScreen = trackingScreen)
    }
}
