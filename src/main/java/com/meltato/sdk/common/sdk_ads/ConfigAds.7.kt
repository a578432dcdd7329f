package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.model.intertial.InterstitialAds
import com.meltato.sdk.common.sdk_ads.model.native_ads.NBannerAM
import com.meltato.sdk.common.sdk_ads.model.native_ads.NBannerAdsManager
import com.meltato.sdk.common.sdk_ads.model.native_ads.NBannerFan
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAM
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAdsModManager
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.ironsource.mediationsdk.IronSource
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigAds {
    @JvmField
    var mInterstitialAds: InterstitialAds? = null
    /**
     * This field is consulted by hasExistFullAds only after every check on mInterstitialAds has
     * failed.
     */
    @JvmField
    var mBackUpInterstitialAds: InterstitialAds? = null
    /**
     * All load requests are launched on the main dispatcher, so the launched loaders run on the UI
     * thread.
     */
    @JvmField
    val mConfigUiScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    fun loadBannerAds(
        activity: Activity?,
        layoutAds: ViewGroup?,
        screen: String,
        trackingScreen: String,
        statusAdsResult: (() -> Unit)? = null,
        onAdsLoaded: (() -> Unit)? = null
    ) {
        activity ?: return
        // This is the fallback for a failed banner load. It re-shows the plain banner slot, hides
        // the two native slots and then reports statusAdsResult. It still reports when layoutAds
        // is null.
        val hasNoAdsBounder: () -> Unit = {
            val customViewGroup = layoutAds
            customViewGroup?.let { viewGroup ->
                val nativeBanner =
                    viewGroup.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
                val banner = viewGroup.findViewById<ViewGroup>(R.id.customBanner_banner)
                val nativeAds = viewGroup.findViewById<ViewGroup>(R.id.customBanner_nativeAds)

                banner?.visibility = View.VISIBLE
                nativeBanner?.visibility = View.GONE
                nativeAds?.visibility = View.GONE
            }
            statusAdsResult?.invoke()
        }
        // BEFORE_LOAD is tracked before the connectivity check, so an offline call records both
        // BEFORE_LOAD and NO_INTERNET.
        TrackingManager.trackingAllAds(
            activity = activity,
            actionAdsName = ActionAdsName.BANNER,
            resultType = StatusAdsResult.BEFORE_LOAD,
            idPlacementTracking = trackingScreen,
            actionWithAds = ActionWithAds.LOAD_ADS,
            beforeLoadAdsName = "before_load_ads_name",
            scriptName = AdsScriptName.BANNER_NORMAL.value
        )
        // When offline, no coroutine is launched. The fallback runs synchronously and the load is
        // not attempted.
        if (!UtilsAds.isConnectionAvailable(activity)) {
            TrackingManager.trackingAllAds(
                activity = activity,
                actionAdsName = ActionAdsName.BANNER,
                resultType = StatusAdsResult.NO_INTERNET,
                idPlacementTracking = trackingScreen,
                actionWithAds = ActionWithAds.LOAD_ADS,
                beforeLoadAdsName = "before_load_ads_name",
                scriptName = AdsScriptName.BANNER_NORMAL.value
            )
            hasNoAdsBounder.invoke()
            return
        }
        TrackingManager.trackingAllAds(
            activity = activity,
            actionAdsName = ActionAdsName.BANNER,
            resultType = StatusAdsResult.START_LOAD,
            idPlacementTracking = trackingScreen,
            actionWithAds = ActionWithAds.LOAD_ADS,
            beforeLoadAdsName = "before_load_ads_name",
            scriptName = AdsScriptName.BANNER_NORMAL.value
        )
        val customViewGroup = layoutAds

        val nativeBanner = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
        val banner = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_banner)
        val nativeAds = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeAds)

        // The banner slot is shown before the asynchronous load starts, so the container already
        // matches the requested type while the ad loads.
        banner?.visibility = View.VISIBLE
        nativeBanner?.visibility = View.GONE
        nativeAds?.visibility = View.GONE

        mConfigUiScope.launch(Dispatchers.Main) {
            loadBannerAdsLaunch(
                this@ConfigAds,
                screen,
                activity,
                layoutAds,
                trackingScreen,
                hasNoAdsBounder,
                onAdsLoaded
            )
        }
    }

    fun loadBackupNativeAds(
        activity: Activity?,
        layoutAds: ViewGroup?,
        layoutType: AdsLayoutType,
        screenName: String?,
        idPlacementTracking: String?,
        statusAdsResult: (() -> Unit)? = null,
        onAdsLoaded: (() -> Unit)? = null
    ) {
        activity ?: return
        try {
            // The id and the network name both come from getOtherNativeAds(), and the name selects
            // which loader is used.
            var idAds = getOtherNativeAds().idAds
            val adsName = getOtherNativeAds().adsName
            if (adsName == AdsName.AD_MOB.value) {
                layoutAds?.let { layoutCollap ->
                    val ads = NativeAM()
                    ads.screen = screenName
                    ads.initAdMob(
                        activity,
                        layoutCollap,
                        idAds,
                        layoutType,
                        loadBackupNativeAdsCallback1(
                            idPlacementTracking,
                            statusAdsResult,
                            onAdsLoaded,
                            ActionAdsName.NATIVE,
                            AdsName.AD_MOB.value,
                            AdsScriptName.NATIVE_ADMOB_BACKUP
                        )
                    )
                }
            } else if (adsName == AdsName.AD_MANAGER.value) {
                layoutAds?.let { layoutCollap ->
                    val ads = NativeAdsModManager()
                    ads.screen = screenName
                    ads.initAdManager(
                        activity,
                        layoutCollap,
                        idAds,
                        layoutType,
                        loadBackupNativeAdsCallback2(
                            idPlacementTracking,
                            statusAdsResult,
                            onAdsLoaded,
                            ActionAdsName.NATIVE,
                            AdsName.AD_MANAGER.value,
                            AdsScriptName.NATIVE_ADMANAGER_BACKUP
                        )
                    )
                }
            } else if (adsName == AdsName.AD_FAN.value) {
                // AD_FAN, AD_IRON and AD_MAX have no native backup loader here, so the caller's
                // fallback runs at once.
                statusAdsResult?.invoke()
            } else if (adsName == AdsName.AD_IRON.value) {
                statusAdsResult?.invoke()
            } else if (adsName == AdsName.AD_MAX.value) {
                statusAdsResult?.invoke()
            }
        } catch (e: Exception) {
            // Exceptions are only logged. No callback is invoked from this path.
            LoggerAds.e("ConfigAds_ loadBackupNativeAds, ${e.stackTraceToString()}")
        }
    }

    fun loadNativeAds(
        activity: Activity?,
        layoutAds: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        statusAdsResult: (() -> Unit)? = null,
        onAdsLoaded: (() -> Unit)? = null
    ) {
        activity ?: return
        // This path has no connectivity check, unlike loadBannerAds. The request is launched
        // regardless.
        TrackingManager.trackingAllAds(
            activity = activity,
            actionAdsName = ActionAdsName.NATIVE,
            resultType = StatusAdsResult.BEFORE_LOAD,
            idPlacementTracking = trackingScreen,
            actionWithAds = ActionWithAds.LOAD_ADS,
            beforeLoadAdsName = "before_load_ads_name",
            scriptName = AdsScriptName.NATIVE_NORMAL.value
        )
        // The failure path goes through onNativeAdsFail only when layoutAds is non-null. With a
        // null layout, statusAdsResult is never invoked.
        val hasNoAdsBounder: () -> Unit = {
            layoutAds?.let { collapExpand ->
                onNativeAdsFail(
                    collapExpand,
                    statusAdsResult
                )
            }
        }
        val customViewGroup = layoutAds

        val nativeBanner = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
        val banner = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_banner)
        val nativeAds =
            customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeAds)

        // Only the native slot stays visible, and the banner and native-banner slots are hidden
        // before loading.
        nativeAds?.visibility = View.VISIBLE
        nativeBanner?.visibility = View.GONE
        banner?.visibility = View.GONE

        mConfigUiScope.launch(Dispatchers.Main) {
            loadNativeAdsLaunch(
                this@ConfigAds,
                screen,
                activity,
                layoutAds,
                hasNoAdsBounder,
                trackingScreen,
                layoutType,
                onAdsLoaded
            )
        }
    }

    fun loadNativeBannerAds(
        activity: Activity?,
        layoutAds: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutType: AdsLayoutType,
        statusAdsResult: (() -> Unit)? = null,
        onAdsLoaded: (() -> Unit)? = null
    ) {
        activity ?: return
        val activityWeakRef = WeakReference(activity).get()
        if (activityWeakRef == null) {
            statusAdsResult?.invoke()
            return
        }
        val customViewGroup = layoutAds

        val nativeBanner = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
        val banner = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_banner)
        val nativeAds =
            customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeAds)

        // Only the native-banner slot stays visible while the load is launched.
        nativeBanner?.visibility = View.VISIBLE
        banner?.visibility = View.GONE
        nativeAds?.visibility = View.GONE

        mConfigUiScope.launch(Dispatchers.Main) {
            loadNativeBannerAdsLaunch(
                layoutType,
                activity,
                layoutAds,
                this@ConfigAds,
                screen,
                activityWeakRef,
                statusAdsResult,
                trackingScreen,
                onAdsLoaded
            )
        }
    }

    fun loadBackupNativeBannerAds(
        activity: Activity?,
        layoutAds: ViewGroup?,
        screenName: String?,
        idPlacementTracking: String?,
        layoutType: AdsLayoutType,
        statusAdsResult: (() -> Unit)? = null,
        onAdsLoaded: (() -> Unit)? = null
    ) {
        activity ?: return
        val activityWeakRef = WeakReference(activity).get()
        if (activityWeakRef == null) {
            statusAdsResult?.invoke()
            return
        }
        try {
            // The id and the network name both come from getOtherNativeBannerAds().
            var idAds = getOtherNativeBannerAds().idAds
            val adsName = getOtherNativeBannerAds().adsName

            if (adsName == AdsName.AD_MOB.value) {
                layoutAds?.let { layoutCollap ->
                    val ads = NBannerAM()
                    // Only the AdMob loader takes layoutType, and it is passed last. The AdManager
                    // and FAN loaders take none.
                    ads.loadNativeAdmob(
                        activityWeakRef,
                        layoutCollap,
                        idAds,
                        screenName,
                        loadBackupNativeBannerAdsCallback1(
                            idPlacementTracking,
                            statusAdsResult,
                            onAdsLoaded,
                            ActionAdsName.NATIVE_BANNER,
                            AdsName.AD_MOB.value,
                            AdsScriptName.NATIVE_CUSTOM_ADMOB_BACKUP
                        ),
                        layoutType
                    )
                }
            } else if (adsName == AdsName.AD_MANAGER.value) {
                layoutAds?.let { layoutCollap ->
                    val ads = NBannerAdsManager()
                    ads.loadNativeAds(
                        activityWeakRef,
                        layoutCollap,
                        idAds,
                        screenName,
                        loadBackupNativeBannerAdsCallback2(
                            idPlacementTracking,
                            statusAdsResult,
                            onAdsLoaded,
                            ActionAdsName.NATIVE_BANNER,
                            AdsName.AD_MANAGER.value,
                            AdsScriptName.NATIVE_CUSTOM_ADMANAGER_BACKUP
                        )
                    )
                }
            } else if (adsName == AdsName.AD_FAN.value) {
                // Unlike the native backup, AD_FAN does have a native-banner backup loader.
                layoutAds?.let { layoutCollap ->
                    val ads = NBannerFan()
                    ads.loadNativeFan(
                        activityWeakRef,
                        layoutCollap,
                        idAds,
                        screenName,
                        loadBackupNativeBannerAdsCallback3(
                            idPlacementTracking,
                            statusAdsResult,
                            onAdsLoaded,
                            ActionAdsName.NATIVE_BANNER,
                            AdsName.AD_FAN.value,
                            AdsScriptName.NATIVE_CUSTOM_FAN_BACKUP
                        )
                    )
                }
            } else if (adsName == AdsName.AD_IRON.value) {
                // AD_IRON, AD_MAX and any unrecognised name all report statusAdsResult
                // immediately.
                statusAdsResult?.invoke()
            } else if (adsName == AdsName.AD_MAX.value) {
                statusAdsResult?.invoke()
            } else {
                statusAdsResult?.invoke()
            }
        } catch (e: Exception) {
            // Exceptions are only logged here too, without invoking statusAdsResult.
            LoggerAds.e("ConfigAds_ loadBackupNativeBannerAds, ${e.stackTraceToString()}")
        }
    }

    // Checks every loaded interstitial (primary, then backup) and reports whether one is ready.
    fun hasExistFullAds(
        actionHasAds: (() -> Unit)? = null,
        actionNoAds: (() -> Unit)? = null
    ) : Boolean {
        // The IronSource check is global and comes first, so it counts as a ready ad even when
        // both interstitial fields are null.
        if (IronSource.isInterstitialReady()) {
            actionHasAds?.invoke()
        } else if (mInterstitialAds?.objectLoadAdmob != null) {
            actionHasAds?.invoke()
        } else if (mInterstitialAds?.objectLoadFb?.isAdLoaded == true) {
            actionHasAds?.invoke()
        } else if (mInterstitialAds?.maxInterstitialAd?.isReady == true) {
            actionHasAds?.invoke()
        } else if (mInterstitialAds?.mAdManagerInterstitialAd != null) {
            actionHasAds?.invoke()
        } else if (mBackUpInterstitialAds?.mAdManagerInterstitialAd != null) {
            // For the backup, the AdManager object is checked before AdMob, which is the reverse
            // of the primary's order.
            actionHasAds?.invoke()
        } else if (mBackUpInterstitialAds?.objectLoadAdmob != null) {
            actionHasAds?.invoke()
        } else if (mBackUpInterstitialAds?.objectLoadFb?.isAdLoaded == true) {
            actionHasAds?.invoke()
        } else if (mBackUpInterstitialAds?.maxInterstitialAd?.isReady == true) {
            actionHasAds?.invoke()
        } else {
            actionNoAds?.invoke()
            // Only one callback ever runs, and false is returned only after actionNoAds has been
            // invoked.
            return false
        }
        return true
    }
}
