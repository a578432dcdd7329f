/*
 * Same pattern as the other backup listeners: the base class handles each load event first, then
 * the optional failure lambda or success lambda runs, and a null lambda is skipped.
 */
package com.meltato.sdk.common.sdk_ads

import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.google.android.gms.ads.LoadAdError

class BackupNativeBannerAdsListener2(
    adsId: String,
    val callback: (()-> Unit)?,
    val callbackLoadSuccess: (() -> Unit)?,
    actionName: ActionAdsName,
    screen: String,
    scriptName: AdsScriptName
)
    : AdsEventListener(adsId, actionName, screen, scriptName) {
    override fun onAdFailedToLoad(
        param: String,
        typeAds: String,
        viewGroup: ViewGroup?,
        error: LoadAdError?
    ) {
        super.onAdFailedToLoad(param, typeAds, viewGroup, error)
        // The failure lambda gets no error details; the LoadAdError goes only to the base class.
        callback?.invoke()
    }

    override fun onAdLoaded(param: String, typeAds: String, lAdsView: ViewGroup?) {
        super.onAdLoaded(param, typeAds, lAdsView)
        callbackLoadSuccess?.invoke()
    }
}
