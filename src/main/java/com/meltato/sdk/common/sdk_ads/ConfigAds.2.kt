package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.sdk.common.sdk_ads.model.banner.BannerAdsController
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.CacheDto
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.FirstAdsType
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.model.intertial.InterstitialAds
import com.meltato.sdk.common.sdk_ads.model.open_ads.AppOpenController
import com.meltato.sdk.common.sdk_ads.model.rewarded.RewardedAdsControl
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.PreferUtils
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.ironsource.mediationsdk.impressionData.ImpressionData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfigAds constructor(
    val mConfigUiScope: CoroutineScope
) {


    var mEnableBackupConfig = false
    var mIsReadyShowFirstAds = false
    var mEnableAutoReloadFullAds = false

    var mLoadDataAdsTimer: CountDownTimer? = null
    var mTimerLoadAds: CountDownTimer? = null

    var mRemoteConfig: FirebaseRemoteConfig? = null

    var mRewardedAds: RewardedAdsControl? = null
    var mBackUpInterstitialAds: InterstitialAds? = null
    var mInterstitialAds: InterstitialAds? = null
    var mBannerAdsController: BannerAdsController? = null
    var mOpenAdsManager: AppOpenController? = null
    var onFullAdsDismiss: CommonAdsAction? = null
    var onSplashAdsDismiss: CommonAdsAction? = null
    var firstLoadAds: (() -> Unit)? = null

    var firstAdsType: String = ""

    var mNeedToReloadAds = false

    var continueHandleShowFirstAds = false

    fun initAds(activity: Activity?, forceCacheRemote: Boolean) {
        if (activity == null) return
        initOpenAds()
        initInterstitialAds(activity)
        initBackupInterstitialAds(activity)
        // The rewarded controller is created only when the remote cache is forced. The other inits
        // return early once their field is set.
        if (forceCacheRemote) {
            initRewardedAds(activity)
        }
        // The banner controller is replaced on every call, unlike the other controllers.
        initBannerAds()
    }

    fun initAdsConfig(activity: Activity?, forceCacheRemote: Boolean) {
        if (activity == null) return
        // A blank stored value falls back to the open-ad type, so firstAdsType is never empty
        // here.
        firstAdsType = PreferUtils.getFirstAdsType(FirstAdsType.OPEN_AD.value).ifBlank {
            FirstAdsType.OPEN_AD.value
        }
        // The flags are reset before the timers and the load flow are created, because those read
        // this state as soon as they run.
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        mEnableBackupConfig = false
        mNeedToReloadAds = true
        continueHandleShowFirstAds = true
        mLoadDataAdsTimer = InitAdsConfigTimer1(activity = activity, configAds = this)
        mTimerLoadAds = InitAdsConfigTimer2(activity = activity, configAds = this)
        // Offline with no full or open ad already loaded, nothing can be shown, so both dismiss
        // callbacks fire right away and the app can move on without waiting for the timers.
        if (UtilsAds.isConnectionAvailable(activity).not() && checkExitsFullOrOpenAds().not()) {
            onFullAdsDismiss?.action?.invoke()
            // Each callback is cleared after it is invoked so a later dismiss path cannot run it a
            // second time.
            onFullAdsDismiss = null
            onSplashAdsDismiss?.action?.invoke()
            onSplashAdsDismiss = null
            LoggerAds.d("ConfigAds_ initAdsConfig lost connect")
        } else {
            LoggerAds.d("ConfigAds_ initAdsConfig has connect")
        }
        try {
            initAds(activity = activity, forceCacheRemote = forceCacheRemote)
            // One mutable holder is shared with the coroutine block so it can record the
            // background-mode result across suspension points.
            val isUpdateBackGroundMode = Ref.BooleanRef()
            mLoadDataAdsTimer?.start()
            mConfigUiScope.launch(Dispatchers.Main) {
                InitAdsConfigBlock3.initAdsConfigBlock3(configAds = this@ConfigAds, activity = activity, isUpdateBackGroundMode = isUpdateBackGroundMode)
            }
        } catch (e: Exception) {
            // If setup throws, onFinish is called directly so the flow goes on as if the load
            // timer had run out, then the countdowns are cancelled.
            mLoadDataAdsTimer?.onFinish()
            cancelCountDown()
            LoggerAds.e("ConfigAds_ RemoteConfig, " + e.stackTraceToString())
        }
    }

    fun initActionFirstAds(activity: Activity) {
        firstLoadAds = InitActionFirstAds1.initActionFirstAds1(configAds = this, activity = activity)
    }

    fun initRewardedAds(activity: Activity) {
        if (mRewardedAds != null) return
        mRewardedAds = RewardedAdsControl.getInstance(
            InitRewardedAds1.initRewardedAds1(configAds = this, activity = activity)
        )
    }

    fun initBannerAds() {
        mBannerAdsController = BannerAdsController()
    }


    fun initInterstitialAds(activity: Activity) {
        if (mInterstitialAds != null) return
        // The counter starts at 0 and is shared by reference with the load callbacks, so they can
        // count load attempts between calls.
        val countLoad = Ref.IntRef()
        mInterstitialAds = InterstitialAds.getInstance(
            InitInterstitialAds1.initInterstitialAds1(
                configAds = this,
                activity = activity,
                countLoad = countLoad
            )
        )
    }

    fun initBackupInterstitialAds(activity: Activity) {
        if (mBackUpInterstitialAds != null) return
        mBackUpInterstitialAds =
            InterstitialAds.getInstance2(
                InitBackupInterstitialAds1.initBackupInterstitialAds1(configAds = this, activity = activity)
            )
    }

    fun initOpenAds() {
        if (mOpenAdsManager != null) return
        mOpenAdsManager = AppOpenController.getInstance(
            MyAdsApp().getApplication()
        )
        mOpenAdsManager?.setLoadCallback(initOpenAds1(function2 = this))
        mOpenAdsManager?.setShowAdsCallback(initOpenAds2(function2 = this))
    }

    fun checkForgeUpdateCache() {
        try {
            // If the flag cannot be read, the exception is swallowed and the stored preference is
            // left unchanged.
            val isDisable = mRemoteConfig?.getBoolean("disable_show_first_ads") ?: false
            PreferUtils.setIsDisableShowFirstAds(isDisable)
        } catch (_: Exception) {
        }
        var isCashOk = false
        try {
            // A missing remote config gives an empty string, so the cache check is skipped.
            // Malformed JSON throws inside Gson and lands in the catch below.
            val cacheJson = mRemoteConfig?.getString("cache_config") ?: ""
            if (cacheJson.isNotBlank()) {
                val cacheDto = cacheJson.let {
                    Gson().fromJson(it, CacheDto::class.java)
                }
                val cacheTime = PreferUtils.getCacheTime()
                // The time is in seconds, and a forced update is honoured at most once an hour.
                // For example, 10_000 now minus 6_000 stored is 4_000, which is over 3600, so the
                // reset happens.
                if (cacheDto.forgeUpdate && System.currentTimeMillis() / 1000 - cacheTime > 3600) {
                    // clear cache
                    PreferUtils.setCacheDto(cacheJson)
                    // The stored cache time is set to -1 before the remote config values are
                    // reset.
                    PreferUtils.setCacheTime(-1)
                    mRemoteConfig?.reset()
                    isCashOk = true

                }
            }
            LoggerAds.d("ConfigAds_ RemoteConfig checkForgeUpdateCache,forgeUpdate=$isCashOk")
        } catch (e: Exception) {
            LoggerAds.d("ConfigAds_ RemoteConfig checkForgeUpdateCache, error:${e.message}")
        }
    }

    companion object {
        fun initConfig(context: Context, configAds: ConfigAds, impressionData: ImpressionData?) {
            // Nothing is reported when the impression data is null.
            impressionData?:return
            val adRevenue = AdjustAdRevenue("ironsource_sdk")
            adRevenue.setRevenue(impressionData.revenue, "USD")
            adRevenue.setAdRevenueNetwork(impressionData.adNetwork)
            adRevenue.setAdRevenueUnit(impressionData.adUnit)
            adRevenue.setAdRevenuePlacement(impressionData.placement)
            Adjust.trackAdRevenue(adRevenue)
            with(TrackingManager){
                trackCustomEventRevenue( impressionData.revenue, "USD")
                // Any adUnit other than "banner" or "interstitial" (case-insensitive) is reported
                // as rewarded video.
                trackingCustomPaidAd(
                    context, AdsPlatformName.AD_IRON, impressionData.revenue,
                    "USD", impressionData.adUnit, impressionData.adNetwork,
                    if (impressionData.adUnit.equals("banner", true)) AdsPlatformFormatName.BANNER
                    else if (impressionData.adUnit.equals("interstitial", true)) {
                        AdsPlatformFormatName.INTERSTITIAL
                    } else AdsPlatformFormatName.REWARDED_VIDEO
                )
                measureAdRevenue(
                    context, "ironSource", impressionData.instanceName,impressionData.adUnit,impressionData.adNetwork, impressionData.revenue
                )
                if (impressionData.adUnit.equals("banner", true)) {
                    logEventAds(
                        context,
                        ActionAdsName.BANNER,
                        StatusAdsResult.IMPRESSION,
                        AdsName.AD_IRON.value,
                        "ads_banner"
                    )
                }
                else if (impressionData.adUnit.equals("interstitial", true)) {
                    val actionAdsName = ActionAdsName.FULL
                    val status = StatusAdsResult.IMPRESSION
                    val adName = AdsName.AD_IRON
                    // The interstitial screen name comes from the pair's second value and falls
                    // back to "unknown" when no interstitial or screen is set.
                    val screenShow = configAds.mInterstitialAds?.mCurrentShowScreen?.second
                        ?: "unknown"
                    logEventAds(context, actionAdsName, status, adName.value, screenShow)
                    val screenName = configAds.mInterstitialAds?.mCurrentShowScreen?.second
                        ?: "unknown"
                    trackingAllAds(
                        context = context,
                        adsAction = actionAdsName,
                        status = status,
                        screenName = screenName,
                        actionWithAds = ActionWithAds.SHOW_ADS,
                        typeAds = adName.value,
                        scriptName = AdsScriptName.INTERSTITIAL_IRON_INAPP_NORMAL.value,
                    )
                } else {
                    logEventAds(
                        context,
                        ActionAdsName.REWARDED,
                        StatusAdsResult.IMPRESSION,
                        AdsName.AD_IRON.value,
                        "unknown"
                    )
                }
            }
            LoggerAds.d("addImpressionDataListener application call")
        }
    }
}
