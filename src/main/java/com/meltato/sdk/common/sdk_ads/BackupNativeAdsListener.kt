/*
 * Listener for native ad events that keeps the base AdsEventListener handling and adds two
 * optional hooks: callback runs after a failed load and callbackDone after a successful one.
 */
package com.meltato.sdk.common.sdk_ads

import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.google.android.gms.ads.LoadAdError

class BackupNativeAdsListener(
    screenName: String,
    val callback: (() -> Unit)?,
    val callbackDone: (() -> Unit)?,
    actionName: ActionAdsName,
    trackingId: String,
    scriptName: AdsScriptName
) : AdsEventListener(screenName, actionName, trackingId, scriptName) {

    override fun onAdFailedToLoad(
        param: String,
        typeAds: String,
        adView: ViewGroup?,
        loadAdError: LoadAdError?
    ) {
        super.onAdFailedToLoad(param, typeAds, adView, loadAdError)
        // The base handler runs first, so its work is finished before this fallback fires; a null
        // callback is skipped.
        callback?.invoke()
    }

    override fun onAdLoaded(param: String, typeAds: String, adContent: ViewGroup?) {
        super.onAdLoaded(param, typeAds, adContent)
        callbackDone?.invoke()
    }
}
