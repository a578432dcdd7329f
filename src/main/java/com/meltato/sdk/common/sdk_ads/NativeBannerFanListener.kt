/*
 * Handles FAN native banner load results. The base listener handles each event first; then a
 * failure retries with the backup native banner in the same container, and a successful load
 * invokes callbackLoadSuccess. callback is never called directly here and is only forwarded to the
 * backup loader.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.google.android.gms.ads.LoadAdError

class NativeBannerFanListener(
    trackingScreen: String,
    private val ads: ConfigAds,
    private val context: Activity,
    private val viewGroup: ViewGroup?,
    private val screen: String,
    private val layoutType: AdsLayoutType,
    private val callbackLoadSuccess: (() -> Unit)?,
    private val callback: (() -> Unit)?,
    actionName: ActionAdsName,
    nameAds: String,
    screenAdsName: AdsScriptName
) : AdsEventListener(trackingScreen, actionName, nameAds, screenAdsName) {

    override fun onAdFailedToLoad(
        param: String,
        typeAds: String,
        group: ViewGroup?,
        error: LoadAdError?
    ) {
        // Calling the base class first keeps its handling ahead of the fallback. The
        // trackingScreen used below is the inherited property, because the constructor parameter
        // is not stored.
        super.onAdFailedToLoad(param, typeAds, group, error)
        // Fall back to the backup native banner when the FAN ad fails
        ads.loadBackupNativeBannerAds(
            context,
            viewGroup,
            trackingScreen,
            screen,
            layoutType,
            { callback?.invoke() },
            callbackLoadSuccess
        )
    }

    override fun onAdLoaded(
        param: String,
        typeAds: String,
        group: ViewGroup?
    ) {
        super.onAdLoaded(param, typeAds, group)
        callbackLoadSuccess?.invoke()
    }
}
