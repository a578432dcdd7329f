/*
 * Listener for a native banner load through NBannerAM. On failure it runs the base handling, then
 * asks ConfigAds.loadBackupNativeBannerAds to fill the same container with the same callbacks. On
 * success it fires callbackEarned and may keep the loaded ad in ConfigAds.mNativeAdsMobExit.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.listener.AdsEventListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.native_ads.NBannerAM
import com.google.android.gms.ads.LoadAdError

class NativeBannerAMListener(
    trackingScreen: String,
    private val configAds: ConfigAds,
    private val context: Activity,
    private val frNativeBanner: ViewGroup,
    private val screen: String,
    private val layoutType: AdsLayoutType,
    private val callbackEarned: (() -> Unit)?,
    private val callbackFail: (() -> Unit)?,
    private val nativeBannerAdsMod: NBannerAM,
    actionName: ActionAdsName,
    adsName: String,
    scriptName: AdsScriptName,
) : AdsEventListener(
    trackingScreen, actionName, adsName, scriptName
) {

    override fun onAdFailedToLoad(
        param: String,
        typeAds: String,
        frNative: ViewGroup?,
        adError: LoadAdError?
    ) {
        super.onAdFailedToLoad(param, typeAds, frNative, adError)
        // The failure callback is wrapped in a lambda so the backup loader always gets a non-null
        // function even when callbackFail is null. callbackEarned also serves as the backup's
        // success callback.
        configAds.loadBackupNativeBannerAds(
            context, frNativeBanner, trackingScreen,
            screen, layoutType, { callbackFail?.invoke() }, callbackEarned
        )
    }

    override fun onAdLoaded(param: String, typeAds: String, frNative: ViewGroup?) {
        super.onAdLoaded(param, typeAds, frNative)
        // This fires even when mCurrentNativeAd is null and nothing gets stored.
        callbackEarned?.invoke()
        if (nativeBannerAdsMod.mCurrentNativeAd != null) {
            // The ad replaces the stored one only when this screen is mExitScreenGetNativeAds. Any
            // other screen can fill the slot only when it is empty and never overwrites an
            // existing ad.
            if (screen == configAds.mExitScreenGetNativeAds || configAds.mNativeAdsMobExit == null) {
                configAds.mNativeAdsMobExit = nativeBannerAdsMod.mCurrentNativeAd
            }
        }
    }

}
