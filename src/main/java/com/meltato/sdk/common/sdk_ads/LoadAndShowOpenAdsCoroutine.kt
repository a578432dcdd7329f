/*
 * Loads and shows an open ad through the open ads manager, using the repository's IN_APP entry or
 * an AdMob default built from otherOpenAds, and reports to the caller's listener through two
 * wrappers.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds

suspend fun ConfigAds.loadAndShowOpenAdsCoroutine(
    activity: Activity,
    delayTime: Long,
    openFrom: String,
    callback: ShowOpenAdsListener,
) {

    val openAdsConfigDto = mRepository?.getOpenAdsItemDto(ScreenAds.IN_APP.value) ?: OpenAdsItemDetails(
        true,
        AdsName.AD_MOB.value,
        otherOpenAds.idAds,
        ScreenAds.START.value)

    // Nothing happens when mOpenAdsManager is null.
    mOpenAdsManager?.loadAndShowAds(
        activity,
        openAdsConfigDto,
        delayTime,
        openFrom,
        OpenAdsShowCallback(callback),
        ForwardingShowOpenAdsListener(callback)
    )
}
