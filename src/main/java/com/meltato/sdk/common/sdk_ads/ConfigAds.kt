package com.meltato.sdk.common.sdk_ads

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import com.meltato.sdk.common.sdk_ads.listener.CommonAdsListener
import com.meltato.sdk.common.sdk_ads.model.banner.BannerAdsController
import com.meltato.sdk.common.sdk_ads.model.db.CommonAdsDataRepository
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.FirstAdsType
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto
import com.meltato.sdk.common.sdk_ads.model.intertial.InterstitialAds
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAM
import com.meltato.sdk.common.sdk_ads.model.open_ads.AppOpenController
import com.meltato.sdk.common.sdk_ads.model.rewarded.RewardedAdsControl
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class ConfigAds {

    var mOtherFullAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        "YOUR_FULL_AD_UNIT_ID"
    )

    var mFullAdDto: FullAdsDto? = null

    var mOtherAdsDto: OtherAdsDto? = null

    private var mBackUpInterstitialAds: InterstitialAds? = null

    var mCurrentIronBanner: IronSourceBannerLayout? = null
    var mOtherBannerAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        "YOUR_BANNER_AD_UNIT_ID"
    )
    var mOtherNativeAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        "YOUR_NATIVE_AD_UNIT_ID"
    )

    var mOtherNativeBannerAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        "YOUR_NATIVE_AD_UNIT_ID"
    )

    var mOtherOpenAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        "YOUR_OPEN_AD_UNIT_ID"
    )
    var mOtherRewardedAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        ""
    )
    var mOtherConfig: HashMap<String, Any> = hashMapOf()
    var mRewardedAds: RewardedAdsControl? = null
    var mOpenAdsManager: AppOpenController? = null
    var mBannerAdsController: BannerAdsController? = null
    var mCurrentBannerScreen: String = ""
    var mCurrentBannerScreenPath: String = ""
    var mCurrentBannerAdsName: AdsName = AdsName.AD_IRON
    var mEnableBackupConfig = false
    var mNeedToReloadAds = true
    var mBlockTimeShowAds = 500L
    var mExitScreenGetNativeAds = "fm_home"
    /**
     * Defaults to a no-op action, so it is non-null unless it is explicitly cleared.
     */
    var adsExitAdsAction : CommonAdsAction? = CommonAdsAction {
    }
    /**
     * Native Ad object
     */
    private val mNativeAdModFullScreen = NativeAM()

    var mAdMobViewExitApp: NativeAdView? = null
    var mAdViewExitAppLoaded = false
    var mFanNativeAdExit: com.facebook.ads.NativeAd? = null
    var mAdFanViewExitAppLoaded = false
    var mNativeAdsMobExit: com.google.android.gms.ads.nativead.NativeAd? = null

    var mLastTimeShowOpenAds: Long = 0L

    // Last time a full (interstitial) ad was shown.
    private var mLastTimeShowFullAds: Long = 0L
    private var mInterstitialAds: InterstitialAds? = null
    var fullAddShowCount = 0
    var mFullAdsListener: CommonAdsListener? = null

    var mEnableReloadRewardedAds: Boolean = false

    var mIsFullADsLoading = false

    /**
     * Setting true cancels any pending reset and arms a new one 60 seconds out, so at most one
     * reset is ever queued. Setting false cancels the pending reset and stores false.
     */
    var mIsFullAdsShowingAds = false
        get() = field
        set(value) {
            LoggerAds.d("ConfigAds_ getData: set mIsFullAdsShowingAds=$value")
            if (value) {
                mAdsLoadingHandler?.removeCallbacks(mAdsLoadingRunner)
                mAdsLoadingHandler?.postDelayed(mAdsLoadingRunner, 60_000)
            } else {
                mAdsLoadingHandler?.removeCallbacks(mAdsLoadingRunner)
                field = value
            }
        }

    var mFullAdsLoaded = false

    var onRewardedAdsDismiss: CommonAdsAction? = null

    // Khởi tạo Handler để tắt mIsFullAdsShowingAds
    val mAdsLoadingHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    // Tạo runnable để tắt mIsFullAdsShowingAds sau 1 phút
    private var mAdsLoadingRunner = Runnable {
        mIsFullAdsShowingAds = false
    }


    var onFullAdsDismiss: CommonAdsAction? = null
    var onSplashAdsDismiss: CommonAdsAction? = null
    var onDataInitSuccessListener: CommonAdsAction? = null
    var onDataGetSuccessListener: CommonAdsAction? = null
    var firstLoadAds: (() -> Unit)? = null
    var onRewardedAdsShowFail: CommonAdsAction? = null
    var firstAdsType = FirstAdsType.OPEN_AD.value
    var mKeyFromScreen = "launcher"

    var continueHandleShowFirstAds = true
    var mIsReadyShowFirstAds = false
    fun setIsReadyShowFirstAds(value: Boolean) {
        mIsReadyShowFirstAds = value
    }

    var mEnableAutoReloadFullAds = false
    var onFetchConfig = false
    var mRemoteConfig: FirebaseRemoteConfig? = null
    var mRepository: CommonAdsDataRepository? = null
        get() = field ?: CommonAdsDataRepository.getInstance()
    var mDataHasCache = false

    var mSumRevenue = 0.toFloat()
    private val mConfigJob = SupervisorJob()

    private val mConfigUiScope = CoroutineScope(
        Dispatchers.Main + mConfigJob
    )

    var mLoadDataAdsTimer: CountDownTimer? = null
    var mTimerLoadAds: CountDownTimer? = null

    companion object {
        private var instance: ConfigAds? = null

        /**
         * Lazily creates a single shared instance. The lock keeps two threads from each creating
         * one.
         */
        @Synchronized
        fun getInstance(): ConfigAds {
            if (instance == null) {
                instance = ConfigAds()
            }
            return instance!!
        }
    }


    /**
     * Nulling after cancel means any later call through these fields is a no-op until new timers
     * are assigned.
     */
    fun cancelAllTimer() {
        mLoadDataAdsTimer?.cancel()
        mTimerLoadAds?.cancel()
        mLoadDataAdsTimer = null
        mTimerLoadAds = null
    }

    /**
     * Resets the load and show flags on every call, so calling it again restarts the first-ads
     * flow from a clean state.
     */
    fun initConfig(context: Context) {
        mRepository = CommonAdsDataRepository.getInstance(context)
        mEnableBackupConfig = false
        mNeedToReloadAds = true
        continueHandleShowFirstAds = true
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        mRemoteConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            fetchTimeoutInSeconds = 3600
            // Debug builds may refetch every 60 seconds and release builds every 3600 seconds.
            minimumFetchIntervalInSeconds = (if (BuildConfig.DEBUG) {
                60
            } else {
                3600
            }).toLong()
        }
        // The XML defaults apply until a fetch succeeds. Both calls are asynchronous and return
        // without waiting.
        mRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
        mRemoteConfig?.setConfigSettingsAsync(configSettings)
        IronSource.addImpressionDataListener { impressionData ->
            CoroutineScope(Dispatchers.IO)
                .launch {
                    if (impressionData != null) {
                        // A null revenue on an impression adds 0 instead of failing. The total
                        // accumulates across all impressions for the life of this instance.
                        mSumRevenue += (impressionData.revenue?.toFloat() ?: 0.0F)

                        var mRevenuePreference = mSumRevenue

                        // The sum is multiplied by 100, so the first branch is taken once the
                        // running total reaches 0.01 or goes negative. For example, 0.004 + 0.007
                        // = 0.011 gives 1.1, which is at least 1.0. Both branches only log, and
                        // only in debug builds.
                        if (mRevenuePreference * 100 >= 1.0F || mRevenuePreference < 0.0F) {
                            if (BuildConfig.DEBUG) {
                                LoggerAds.d(
                                    "revenue: ${mSumRevenue} + $mRevenuePreference total: ${mSumRevenue}, enable: 1, priority = 1"
                                )
                            }
                        } else {
                            if (BuildConfig.DEBUG) {
                                LoggerAds.d(
                                    "revenue: ${mSumRevenue} + $mRevenuePreference total: ${mSumRevenue}, enable: 0, priority=0"
                                )
                            }
                        }

                        // Any exception while building the bundle is caught and logged, so it
                        // never escapes the coroutine.
                        try {
                            FirebaseAnalytics.getInstance(context)
                            // Init Firebase Event Analytics
                            val bundle = Bundle()
                            bundle.putDouble(
                                AnalyticsEvent.Param.AD_PLATFORM,
                                impressionData.revenue ?: 0.0
                            )
                            bundle.putDouble(
                                AnalyticsEvent.Param.AD_REVENUE,
                                impressionData.revenue ?: 0.0
                            )
                            bundle.putDouble("total_revenue", mSumRevenue.toDouble())
                            bundle.putDouble("ad_totalRevenue", mSumRevenue.toDouble())

                            bundle.putString("ad_format", impressionData.adUnit)
                            bundle.putDouble("currency", 0.0)
                            LoggerAds.d(
                                "impressionData: " + impressionData.allData.toString()
                            )
                        } catch (e: Exception) {
                            LoggerAds.d("logEventImpressionRevenue: $e")
                        }
                    }
                }
        }


    }

    fun getRemoteConfigString(key: String): String {
        // Returns an empty string when called before initConfig has set up remote config.
        return mRemoteConfig?.getString(key) ?: ""
    }
}
