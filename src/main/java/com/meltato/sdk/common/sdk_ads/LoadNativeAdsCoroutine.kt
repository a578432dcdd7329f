/*
 * Picks the native ad entry configured for a screen and hands it to the matching network wrapper,
 * together with a listener built from the same tracking, layout, screen and callback arguments.
 * Early exits all go to loadFailAction: ads not allowed by UtilsAds.checkHasLoadAds, no enabled
 * native entry, or an exception during setup. After a load starts, its result comes back through
 * the listener, not through this function.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAM
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAdsModManager
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeFan
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeMAX
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds

// Loads the first enabled native ad configured for the screen with its network, or the backup ad otherwise.
suspend fun ConfigAds.loadNativeAdsCoroutine(
    screen: String,
    context: Activity,
    frNative: ViewGroup?,
    loadFailAction: () -> Unit,
    trackingScreen: String,
    layoutType: AdsLayoutType,
    callbackLoaded: (() -> Unit)?
) {
    try {
        // Takes the first detail whose adsType is the native value and whose enableAds is true. A
        // null repository, a missing banner DTO, null adsDetails or no match all give null.
        val nativeAdsDetail = mRepository?.getBannerDto(screen)?.let { bannerDto ->
            bannerDto.adsDetails?.firstOrNull { detail ->
                detail.adsType == AdsType.NATIVE_AD.value && detail.enableAds
            }
        }
        // The ads check is evaluated first. If it fails or no entry was found, control goes to
        // loadFailAction and nothing is loaded.
        if (!UtilsAds.checkHasLoadAds(context) || nativeAdsDetail == null) {
            loadFailAction.invoke()
            return
        }
        // When frNative is null, the let block is skipped, so no load starts and neither
        // callbackLoaded nor loadFailAction is called.
        frNative?.let { group ->
            when (nativeAdsDetail.adsName) {
                AdsName.AD_MOB.value -> {
                    val mNativeAdsAM = NativeAM()
                    mNativeAdsAM.screen = screen
                    // Only this branch records a START_LOAD tracking event before loading; the
                    // other branches go straight to their wrapper.
                    TrackingManager.trackingAllAds(
                        context,
                        ActionAdsName.NATIVE,
                        StatusAdsResult.START_LOAD,
                        trackingScreen,
                        ActionWithAds.LOAD_ADS,
                        AdsName.AD_MOB.value,
                        scriptName = AdsScriptName.NATIVE_ADMOB_NORMAL.value
                    )
                    mNativeAdsAM.initAdMob(
                        context,
                        group,
                        nativeAdsDetail.idAds,
                        layoutType,
                        NativeAdsListener1(
                            trackingScreen,
                            this,
                            context,
                            group,
                            layoutType,
                            screen,
                            callbackLoaded,
                            loadFailAction,
                            ActionAdsName.NATIVE,
                            AdsName.AD_MOB.value,
                            AdsScriptName.NATIVE_ADMOB_NORMAL
                        )
                    )
                    // Each branch returns as soon as its load is started. The surrounding try
                    // covers only this synchronous setup, not listener callbacks that arrive
                    // later.
                    return
                }

                AdsName.AD_MANAGER.value -> {
                    val mNativeAdsMod = NativeAdsModManager()
                    mNativeAdsMod.screen = screen
                    mNativeAdsMod.initAdManager(
                        context,
                        group,
                        nativeAdsDetail.idAds,
                        layoutType,
                        NativeAdsListener2(
                            trackingScreen,
                            this,
                            context,
                            group,
                            layoutType,
                            screen,
                            callbackLoaded,
                            loadFailAction,
                            ActionAdsName.NATIVE,
                            AdsName.AD_MANAGER.value,
                            AdsScriptName.NATIVE_ADMANAGER_NORMAL
                        )
                    )
                    return
                }

                AdsName.AD_FAN.value -> {
                    val mNativeAdsFBFan = NativeFan()
                    mNativeAdsFBFan.screen = screen
                    // The argument order differs here: the container comes before the context, and
                    // layoutType comes last, after the listener.
                    mNativeAdsFBFan.loadNativeFanFragment(
                        group, context, nativeAdsDetail.idAds,
                        NativeAdsListener3(
                            trackingScreen,
                            this,
                            context,
                            group,
                            layoutType,
                            screen,
                            callbackLoaded,
                            loadFailAction,
                            ActionAdsName.NATIVE,
                            AdsName.AD_FAN.value,
                            AdsScriptName.NATIVE_FAN_NORMAL
                        ),
                        layoutType
                    )
                    return
                }

                AdsName.AD_MAX.value -> {
                    val nativeAds = NativeMAX()
                    nativeAds.screen = screen
                    // This wrapper gets no layoutType argument; only its listener receives it.
                    nativeAds.initAds(
                        context, group, nativeAdsDetail.idAds,
                        NativeAdsListener4(
                            trackingScreen,
                            this,
                            context,
                            group,
                            layoutType,
                            screen,
                            callbackLoaded,
                            loadFailAction,
                            ActionAdsName.NATIVE,
                            AdsName.AD_MAX.value,
                            AdsScriptName.NATIVE_MAX_NORMAL
                        ),
                    )
                    return
                }

                else -> {
                    // Reached for any unrecognised adsName. The backup loader gets loadFailAction
                    // wrapped in NativeFailAction5 rather than passed directly.
                    loadBackupNativeAds(
                        context,
                        group,
                        layoutType,
                        screen,
                        trackingScreen,
                        NativeFailAction5(loadFailAction),
                        callbackLoaded
                    )
                }
            }
        }
    } catch (e: Exception) {
        // Only the message is logged and the stack trace is dropped; a null message is logged as
        // the text "null".
        LoggerAds.d(e.message.toString())
        // Any exception thrown while selecting or starting a load ends in the same failure path as
        // a missing entry.
        loadFailAction.invoke()
    }
}
