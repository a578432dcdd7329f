/*
 * Coordinates ad configuration and display from one shared ConfigAds object, which getInstance
 * creates lazily. initConfig sets up Firebase Remote Config with bundled defaults and registers an
 * IronSource impression listener that sums revenue. getAllRemoteConfig parses the remote JSON
 * values with Gson, falls back to the copies in CommonAdsDataRepository, publishes mFullAdDto and
 * mOtherAdsDto, and saves the merged result. initAdsConfig creates the interstitial, backup
 * interstitial, open, rewarded and banner controllers, starts a timeout timer and launches
 * runInitAdsConfig on the main-thread mConfigUiScope. showFullFirstAds and showFullAdsWithDelay
 * read that config and try the primary and then the backup InterstitialAds in a fixed order; when
 * a show starts they raise mIsFullAdsShowingAds, and refusals after their activity check go to
 * handleShowFullAdsFail, which fires the pending onSplashAdsDismiss and onFullAdsDismiss once.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.meltato.sdk.common.sdk_ads.listener.CommonAdsListener
import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener
import com.meltato.sdk.common.sdk_ads.model.banner.BannerAdsController
import com.meltato.sdk.common.sdk_ads.model.db.CommonAdsDataRepository
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.model.dto.BackUpAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.BannerAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.CacheDto
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.FirstAdsType
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OtherAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.RewardedAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.meltato.sdk.common.sdk_ads.model.dto.UserBillingDetail
import com.meltato.sdk.common.sdk_ads.model.intertial.InterstitialAds
import com.meltato.sdk.common.sdk_ads.model.native_ads.NBannerAM
import com.meltato.sdk.common.sdk_ads.model.native_ads.NBannerAdsManager
import com.meltato.sdk.common.sdk_ads.model.native_ads.NBannerFan
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAM
import com.meltato.sdk.common.sdk_ads.model.native_ads.NativeAdsModManager
import com.meltato.sdk.common.sdk_ads.model.open_ads.AppOpenController
import com.meltato.sdk.common.sdk_ads.model.rewarded.RewardedAdsControl
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.PreferUtils
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

class ConfigAds {

    /**
     * Backup interstitial config that otherFullAds returns when the remote otherFull entry has a
     * blank idAds. getAllRemoteConfig replaces it with the backup_full_ads_config value, but only
     * when that JSON parses and both its idAds and adsName are non-blank. Because of this, the
     * fallback itself can come from remote config.
     */
    var mOtherFullAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        "YOUR_FULL_AD_UNIT_ID"
    )

    /**
     * Full-ad config from the last getAllRemoteConfig: the remote full_ads_config when it parses,
     * otherwise the repository copy. Both show methods look up its fullAdsDetails by exact
     * screenName. Those entries carry the mutable displayTimeCount and firstTimeShow counters, so
     * the counters persist only while this same dto stays assigned.
     */
    var mFullAdDto: FullAdsDto? = null

    /**
     * Holds the remote other_ads_config, or the repository copy when the remote value is missing.
     * The getOther* accessors below use one of its entries only when that entry's idAds is
     * non-blank.
     */
    var mOtherAdsDto: OtherAdsDto? = null

    /**
     * Second InterstitialAds instance, built by getInstance2 with its own listener. Both show
     * methods try it only after every network on mInterstitialAds was found not ready.
     */
    var mBackUpInterstitialAds: InterstitialAds? = null

    var mCurrentIronBanner: IronSourceBannerLayout? = null
    /**
     * Default backup banner config that getOtherBannerAds returns when the remote otherBanner
     * entry is missing or has a blank idAds.
     */
    var mOtherBannerAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        "YOUR_BANNER_AD_UNIT_ID"
    )
    /**
     * Default backup native config for getOtherNativeAds. Its adsName picks the loader class used
     * in loadBackupNativeAds.
     */
    var mOtherNativeAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        "YOUR_NATIVE_AD_UNIT_ID"
    )

    /**
     * Default backup native-banner config for getOtherNativeBannerAds. loadBackupNativeBannerAds
     * reads both its idAds and its adsName.
     */
    var mOtherNativeBannerAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        "YOUR_NATIVE_AD_UNIT_ID"
    )

    /**
     * Default that otherOpenAds returns when the remote otherOpen entry has a blank or missing
     * idAds.
     */
    var mOtherOpenAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        "YOUR_OPEN_AD_UNIT_ID"
    )
    /**
     * Default that getOtherReward returns when the remote otherReward entry has a blank or missing
     * idAds.
     */
    var mOtherRewardedAds = BackUpAdsDto(
        AdsName.AD_MOB.value,
        ""
    )
    /**
     * Free-form map parsed from other_config_data. checkShowFullAds and checkExitsFullOrOpenAds
     * read its enable_force_bid_inter_iron entry and cast it to Boolean, so only a JSON true or
     * false passes that cast. A missing key or any other value type fails the cast and leaves the
     * feature off.
     */
    var mOtherConfig: HashMap<String, Any> = hashMapOf()
    var mRewardedAds: RewardedAdsControl? = null
    var mOpenAdsManager: AppOpenController? = null
    var mBannerAdsController: BannerAdsController? = null
    var mCurrentBannerScreen: String = ""
    var mCurrentBannerScreenPath: String = ""
    var mCurrentBannerAdsName: AdsName = AdsName.AD_IRON
    /**
     * getAllRemoteConfig sets this to true when it ends with no full config, no open config and an
     * empty banner list. initConfig and initAdsConfig reset it to false.
     */
    var mEnableBackupConfig = false
    /**
     * showExistFullAds clears this flag. initConfig and initAdsConfig set it back to true.
     */
    var mNeedToReloadAds = true
    /**
     * Minimum gap in milliseconds between in-app full ads; showFullAds passes it as delayTime.
     * getAllRemoteConfig refreshes it from block_time_show_full_ads. Remote Config's getLong gives
     * 0 for a key with no remote or default value, so the 500 default survives only while
     * mRemoteConfig is null.
     */
    var mBlockTimeShowAds = 500L
    var mExitScreenGetNativeAds = "fm_home"
    /**
     * Close action for the exit interstitial. showExistFullAds replaces it with an action that
     * runs onClosed, and sets it to null when no ad could be shown.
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
    var mLastTimeShowFullAds: Long = 0L
    /**
     * Primary InterstitialAds from getInstance, created once by initInterstitialAds. The show and
     * readiness methods check its per-network loaded objects to decide which network is ready:
     * mAdManagerInterstitialAd, objectLoadAdmob, objectLoadFb and maxInterstitialAd.
     */
    var mInterstitialAds: InterstitialAds? = null
    /**
     * Raised by each show attempt in showFullFirstAds and showFullAdsWithDelay. In this class it
     * is only logged and is never used as a limit.
     */
    var fullAddShowCount = 0
    /**
     * Optional listener that only showFullAdsWithDelay notifies. After that method's null-activity
     * check, onAdsShowFail runs on every refusal and every exception, and onAdsShowed runs just
     * before a network's show call. showFullFirstAds never calls it.
     */
    var mFullAdsListener: CommonAdsListener? = null

    var mEnableReloadRewardedAds: Boolean = false

    var mIsFullADsLoading = false

    /**
     * The JvmName keeps this property's generated setter from clashing with
     * setMIsFullAdsShowingAds below, which has the same JVM signature. Setting true re-arms
     * mAdsLoadingRunner to clear the flag after 60 seconds, so the flag cannot stay true longer
     * than a minute after the last true. Setting false cancels that pending reset.
     */
    @set:JvmName("setIsFullAdsShowingAdsValue")
    var mIsFullAdsShowingAds = false
        get() = field
        set(value) {
            LoggerAds.d("ConfigAds_ getData: set mIsFullAdsShowingAds=$value")
            if (value) {
                // Removing before posting keeps at most one reset pending. For example, a true at
                // 0 s and another at 40 s clears the flag at 100 s, not at 60 s.
                mAdsLoadingHandler?.removeCallbacks(mAdsLoadingRunner)
                mAdsLoadingHandler?.postDelayed(mAdsLoadingRunner, 60_000)
                field = value
            } else {
                mAdsLoadingHandler?.removeCallbacks(mAdsLoadingRunner)
                field = value
            }
        }

    var mFullAdsLoaded = false

    var onRewardedAdsDismiss: CommonAdsAction? = null

    // Khởi tạo Handler để tắt mIsFullAdsShowingAds
    val mAdsLoadingHandler by lazy {
        // Created on first access and bound to the main looper, so the reset runnable always runs
        // on the UI thread. The first true passed to the setter is what creates it.
        Handler(Looper.getMainLooper())
    }

    // Tạo runnable để tắt mIsFullAdsShowingAds sau 1 phút
    private var mAdsLoadingRunner = Runnable {
        // Goes through the setter, so it also removes itself from the handler, which does nothing
        // by then.
        mIsFullAdsShowingAds = false
    }


    /**
     * This JvmName and the three below rename generated setters so they do not clash with the
     * explicit setOnFullAdsDismiss-style functions further down, which take the same parameter
     * type. This callback is fired once by handleShowFullAdsFail, or by initAdsConfig when
     * offline, and is then set to null so a second failure does not fire it again.
     */
    @set:JvmName("setOnFullAdsDismissValue")
    var onFullAdsDismiss: CommonAdsAction? = null
    /**
     * Same fire-once rule as onFullAdsDismiss. handleShowFullAdsFail fires this callback before
     * onFullAdsDismiss, while initAdsConfig fires it after.
     */
    @set:JvmName("setOnSplashAdsDismissValue")
    var onSplashAdsDismiss: CommonAdsAction? = null
    @set:JvmName("setOnDataInitSuccessListenerValue")
    var onDataInitSuccessListener: CommonAdsAction? = null
    @set:JvmName("setOnDataGetSuccessListenerValue")
    var onDataGetSuccessListener: CommonAdsAction? = null

    // Named setters, so Kotlin callers can use the setX form that Java callers get.
    fun setMIsFullAdsShowingAds(value: Boolean) {
        mIsFullAdsShowingAds = value
    }

    fun setOnFullAdsDismiss(action: CommonAdsAction?) {
        onFullAdsDismiss = action
    }

    fun setOnSplashAdsDismiss(action: CommonAdsAction?) {
        onSplashAdsDismiss = action
    }

    fun setOnDataInitSuccessListener(action: CommonAdsAction?) {
        onDataInitSuccessListener = action
    }

    fun setOnDataGetSuccessListener(action: CommonAdsAction?) {
        onDataGetSuccessListener = action
    }
    /**
     * Holds the FirstAdsAction built by initActionFirstAds. It stays null until that method is
     * called and is never invoked in this class.
     */
    var firstLoadAds: (() -> Unit)? = null
    var onRewardedAdsShowFail: CommonAdsAction? = null
    /**
     * Decides which first ad is used. initAdsConfig reads it from preferences and
     * getAllRemoteConfig reads it from first_ads_type, and both turn a blank value into OPEN_AD.
     * checkShowFullAds, checkExitsFullOrOpenAds and isAdsShowing branch on it.
     */
    var firstAdsType = FirstAdsType.OPEN_AD.value
    var mKeyFromScreen = "launcher"

    var continueHandleShowFirstAds = true
    /**
     * Cleared by initConfig, initAdsConfig, loadFullAds, showFullAds, loadOpenAds and
     * checkShowFullAds. It is set through setIsReadyShowFirstAds.
     */
    var mIsReadyShowFirstAds = false
    /**
     * The property's own setter compiles to setMIsReadyShowFirstAds, so this differently named
     * function needs no JvmName.
     */
    fun setIsReadyShowFirstAds(value: Boolean) {
        mIsReadyShowFirstAds = value
    }

    /**
     * Cleared in the same places as mIsReadyShowFirstAds. This class never sets it to true.
     */
    var mEnableAutoReloadFullAds = false
    var onFetchConfig = false
    /**
     * Firebase Remote Config handle, set in initConfig. Every read below treats null as empty or
     * default, so calls made before initConfig fall back to local values.
     */
    var mRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * The getter returns the stored repository or, when none is stored,
     * CommonAdsDataRepository.getInstance() without a context. initConfig stores the context-built
     * instance.
     */
    var mRepository: CommonAdsDataRepository? = null
        get() = field ?: CommonAdsDataRepository.getInstance()
    var mDataHasCache = false

    /**
     * Running total of IronSource impression revenue since the process started. It is only added
     * to inside synchronized(this) in the listener that initConfig registers.
     */
    var mSumRevenue = 0.toFloat()
    /**
     * Guard that registers the IronSource impression listener once, even when initConfig runs
     * again.
     */
    private var mImpressionListenerAdded = false
    /**
     * A SupervisorJob parent, so one failing coroutine launched in mConfigUiScope does not cancel
     * the other coroutines in that scope.
     */
    private val mConfigJob = SupervisorJob()

    /**
     * Main-dispatcher scope for repository reads, view work and the Task or Action helpers.
     * Nothing in this class cancels it, so its coroutines are not tied to any one activity.
     */
    val mConfigUiScope = CoroutineScope(
        Dispatchers.Main + mConfigJob
    )

    /**
     * Created and started by initAdsConfig after initAds. cancelCountDown and cancelAllTimer stop
     * it and drop the reference.
     */
    var mLoadDataAdsTimer: CountDownTimer? = null
    /**
     * Created by initAdsConfig but not started there. Of the methods here, only cancelAllTimer
     * stops it.
     */
    var mTimerLoadAds: CountDownTimer? = null


    companion object {
        /**
         * The JvmName stops this property's getter from clashing with getInstance() below, which
         * has the same JVM name and no parameters.
         */
        @get:JvmName("getInstanceValue")
        lateinit var instance: ConfigAds

        /**
         * Synchronized, so two threads calling it first at the same moment still share one
         * instance. Reading instance directly before any call throws
         * UninitializedPropertyAccessException, because it is lateinit.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): ConfigAds {
            if (!::instance.isInitialized) {
                instance = ConfigAds()
            }
            return instance
        }

        // banner_ads_config entry (screenName) that holds the bidding banner setup
        const val BANNER_BID_SCREEN = "banner_bid"

        /**
         * Reports one IronSource impression and returns at once on null data. The revenue first
         * goes to Adjust as USD ad revenue with network, unit and placement. It is then passed to
         * TrackingManager for the revenue, paid-ad and measure events, and finally logged by
         * logEventAds as an impression tagged by format.
         */
        fun initConfig(context: Context, configAds: ConfigAds, impressionData: ImpressionData?) {
            impressionData?:return
            val adRevenue = AdjustAdRevenue("ironsource_sdk")
            adRevenue.setRevenue(impressionData.revenue, "USD")
            adRevenue.setAdRevenueNetwork(impressionData.adNetwork)
            adRevenue.setAdRevenueUnit(impressionData.adUnit)
            adRevenue.setAdRevenuePlacement(impressionData.placement)
            Adjust.trackAdRevenue(adRevenue)
            with(TrackingManager){
                trackCustomEventRevenue( impressionData.revenue, "USD")
                // The format is matched case-insensitively on adUnit: "banner" gives BANNER and
                // "interstitial" gives INTERSTITIAL. Any other unit falls through to
                // REWARDED_VIDEO, so both "Rewarded_Video" and "native" are reported as
                // REWARDED_VIDEO.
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
                    // The interstitial impression is credited to the second value of
                    // mCurrentShowScreen on the primary controller, or to "unknown" when that
                    // value is not set. The same value feeds both logEventAds and trackingAllAds.
                    val screenShow = configAds.mInterstitialAds?.mCurrentShowScreen?.second
                        ?: "unknown"
                    logEventAds(context, actionAdsName, status, adName.value, screenShow)
                    val screenName = configAds.mInterstitialAds?.mCurrentShowScreen?.second
                        ?: "unknown"
                    trackingAllAds(
                        context = context,
                        action = actionAdsName,
                        status = status,
                        flowName = screenName,
                        exactlyName = ActionWithAds.SHOW_ADS,
                        adsPlatform = adName.value,
                        scriptName = AdsScriptName.INTERSTITIAL_IRON_INAPP_NORMAL.value,
                    )
                } else {
                    // Every unit that is neither banner nor interstitial is logged as REWARDED
                    // with the screen "unknown".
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


    /**
     * Cancels both timers and drops them, so the next initAdsConfig creates new ones.
     */
    fun cancelAllTimer() {
        mLoadDataAdsTimer?.cancel()
        mTimerLoadAds?.cancel()
        mLoadDataAdsTimer = null
        mTimerLoadAds = null
    }

    /**
     * Resets the first-ad and backup flags and points mRepository at the context-built repository.
     * It then configures Remote Config with the bundled XML defaults, allowing a new fetch after
     * 60 seconds in debug builds and after 3600 seconds in release builds. Everything above the
     * guard reruns on each call.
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
            minimumFetchIntervalInSeconds = (if (BuildConfig.DEBUG) {
                60
            } else {
                3600
            }).toLong()
        }
        mRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
        mRemoteConfig?.setConfigSettingsAsync(configSettings)
        if (mImpressionListenerAdded) return
        mImpressionListenerAdded = true
        // Each impression launches its own IO coroutine, so mSumRevenue can be updated from
        // several threads at once. That is why the addition happens under the object's lock.
        IronSource.addImpressionDataListener { impressionData ->
            CoroutineScope(Dispatchers.IO)
                .launch {
                    if (impressionData != null) {
                        // The locked block returns the new total, so this coroutine's threshold
                        // check uses the value it just produced.
                        var mRevenuePreference = synchronized(this@ConfigAds) {
                            mSumRevenue += (impressionData.revenue?.toFloat() ?: 0.0F)
                            mSumRevenue
                        }

                        // This threshold only decides which debug line is logged. A running total
                        // of 0.01 or more, or a negative total, logs enable: 1; a total of 0.004,
                        // for example, logs enable: 0.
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

                        // Builds an ad_impression Analytics event with this impression's revenue,
                        // sending a missing revenue as 0.0, and the running total under two keys.
                        // Any exception is logged and not rethrown, so one bad impression does not
                        // stop later ones.
                        try {
                            FirebaseAnalytics.getInstance(context)
                            // Init Firebase Event Analytics
                            val bundle = Bundle()
                            bundle.putString(
                                AnalyticsEvent.Param.AD_PLATFORM,
                                "ironSource"
                            )
                            bundle.putDouble(
                                AnalyticsEvent.Param.AD_REVENUE,
                                impressionData.revenue ?: 0.0
                            )
                            bundle.putDouble("total_revenue", mSumRevenue.toDouble())
                            bundle.putDouble("ad_totalRevenue", mSumRevenue.toDouble())

                            bundle.putString("ad_format", impressionData.adUnit)
                            bundle.putDouble("currency", 0.0)
                            FirebaseAnalytics.getInstance(context)
                                .logEvent("ad_impression", bundle)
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

    /**
     * Parses the bundled remote-config defaults (R.xml.remote_config_defaults, a
     * defaultsMap of key/value entries) into one JSONObject. Null when the resource can't be read.
     */
    internal fun loadConfigMap(context: Context): JSONObject? {
        return try {
            val configMap = JSONObject()
            val parser = context.resources.getXml(R.xml.remote_config_defaults)
            var tag: String? = null
            var key: String? = null
            var event = parser.eventType
            // Walks the parser events: a start tag remembers its name, an end tag forgets it, and
            // text inside key or value tags is used. Because an entry start clears the key, each
            // value is stored under the key of its own entry, a value with no key before it is
            // skipped, and a repeated key overwrites the earlier value.
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") key = null
                    }
                    XmlPullParser.END_TAG -> tag = null
                    XmlPullParser.TEXT -> if (tag == "key") {
                        // Keys are trimmed, but values are stored as raw text, so whitespace
                        // inside a value tag is kept and every value ends up a JSON string.
                        key = parser.text.trim()
                    } else if (tag == "value" && key != null) {
                        configMap.put(key, parser.text)
                    }
                }
                event = parser.next()
            }
            parser.close()
            configMap
        } catch (e: Exception) {
            LoggerAds.e("ConfigAds_ loadConfigMap, ${e.stackTraceToString()}")
            null
        }
    }

    /**
     * Called once the remote values are parsed: the app's data-get listener fires (once).
     */
    private suspend fun updateAdsUi(configAds: ConfigAds) {
        notifyDataGetSuccess(configAds)
    }

    /**
     * Called when a fetch has been activated. With a cache the parse step is skipped, so the app's
     * data-get listener is fired here; it fires only once either way.
     */
    internal suspend fun loadConfigAdsUi(isFetchSuccess: Boolean) {
        // A failed fetch does nothing here.
        if (isFetchSuccess) {
            notifyDataGetSuccess(this)
        }
    }

    fun getRemoteConfigString(key: String): String {
        // Falls back to an empty string only when Remote Config is not set up yet.
        return mRemoteConfig?.getString(key) ?: ""
    }

    /**
     * Builds the controllers in a fixed order: open, interstitial, backup interstitial, rewarded
     * and banner. The first four keep any instance already created, while initBannerAds replaces
     * the banner controller on every call. Rewarded ads are set up only when forceCacheRemote is
     * true.
     */
    fun initAds(activity: Activity?, forceCacheRemote: Boolean) {
        if (activity == null) return
        initOpenAds()
        initInterstitialAds(activity)
        initBackupInterstitialAds(activity)
        if (forceCacheRemote) {
            initRewardedAds(activity)
        }
        initBannerAds()
    }

    /**
     * Starts a new ad session for the activity. It resets the first-ad flags, creates both timers
     * and, when offline with no first ad ready, releases the dismiss callbacks at once. It then
     * creates the controllers, starts the data timer and launches runInitAdsConfig; on an
     * exception it finishes and drops that timer itself.
     */
    fun initAdsConfig(activity: Activity?, forceCacheRemote: Boolean) {
        if (activity == null) return
        // A blank stored value becomes OPEN_AD, so a missing preference behaves like an explicit
        // open-ad choice.
        firstAdsType = PreferUtils.getFirstAdsType(FirstAdsType.OPEN_AD.value).ifBlank {
            FirstAdsType.OPEN_AD.value
        }
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        mEnableBackupConfig = false
        mNeedToReloadAds = true
        continueHandleShowFirstAds = true
        // Both timers get this activity and this object. Only mLoadDataAdsTimer is started in this
        // method.
        mLoadDataAdsTimer = FlurryTimeoutTimer(activity = activity, ads = this)
        mTimerLoadAds = OpenAdsTimeoutTimer(activity = activity, ads = this)
        // This check runs before initAds. For the OPEN_AD and FULL_AD types, a first call with no
        // controllers yet returns false through the null check in checkExitsFullOrOpenAds. Offline
        // plus no ready ad fires onFullAdsDismiss and then onSplashAdsDismiss, and nulls both so
        // they cannot fire twice.
        if (UtilsAds.isConnectionAvailable(activity).not() && checkExitsFullOrOpenAds().not()) {
            onFullAdsDismiss?.action?.invoke()
            onFullAdsDismiss = null
            onSplashAdsDismiss?.action?.invoke()
            onSplashAdsDismiss = null
            LoggerAds.d("ConfigAds_ initAdsConfig lost connect")
        } else {
            LoggerAds.d("ConfigAds_ initAdsConfig has connect")
        }
        try {
            initAds(activity = activity, forceCacheRemote = forceCacheRemote)
            // A new flag for each call, passed to runInitAdsConfig as hashCache.
            val isUpdateBackGroundMode = Ref.BooleanRef()
            mLoadDataAdsTimer?.start()
            // Launched only after initAds has created the controllers and the data timer has
            // started.
            mConfigUiScope.launch(Dispatchers.Main) {
                runInitAdsConfig(activity = activity, hashCache = isUpdateBackGroundMode, context = activity)
            }
        } catch (e: Exception) {
            // On a setup exception, the timer's onFinish runs right away instead of at its
            // deadline; the timer is then cancelled and dropped by cancelCountDown.
            mLoadDataAdsTimer?.onFinish()
            cancelCountDown()
            LoggerAds.e("ConfigAds_ RemoteConfig, " + e.stackTraceToString())
        }
    }

    fun initActionFirstAds(activity: Activity) {
        // Only stores the action; nothing runs until firstLoadAds is invoked elsewhere.
        firstLoadAds = FirstAdsAction(ads = this, activity = activity)
    }

    fun initRewardedAds(activity: Activity) {
        // Created once. Later calls with another activity keep the listener built with the first
        // activity.
        if (mRewardedAds != null) return
        mRewardedAds = RewardedAdsControl.getInstance(
            InitRewardedAdsListener(configAds = this, activity = activity)
        )
    }

    fun initBannerAds() {
        // Not guarded, so every call replaces the banner controller and drops the previous one.
        mBannerAdsController = BannerAdsController()
    }


    fun initInterstitialAds(activity: Activity) {
        if (mInterstitialAds != null) return
        // A counter object handed to the listener, so its value carries over between that
        // listener's callbacks for this controller.
        val countLoad = Ref.IntRef()
        mInterstitialAds = InterstitialAds.getInstance(
            InitInterstitialAdsListener(
                configAds = this,
                activity = activity,
                countAutoReload = countLoad
            )
        )
    }

    fun initBackupInterstitialAds(activity: Activity) {
        // Created once, like the primary controller, but through getInstance2 with a separate
        // listener.
        if (mBackUpInterstitialAds != null) return
        mBackUpInterstitialAds =
            InterstitialAds.getInstance2(
                ConfigAdsBackupInterstitialListener(ads = this, activity = activity)
            )
    }

    fun initOpenAds() {
        if (mOpenAdsManager != null) return
        // Built from the application rather than an activity. It gets one load listener and one
        // show listener, and both point back to this object.
        mOpenAdsManager = AppOpenController.getInstance(
            MyAdsApp.getInstance().getApplication()
        )
        mOpenAdsManager?.setLoadCallback(InitOpenAdsListener(this))
        mOpenAdsManager?.setShowAdsCallback(InitOpenAdsShowListener(this))
    }

    /**
     * First copies disable_show_first_ads into preferences and ignores any failure. It then reads
     * cache_config, and when forgeUpdate is set and the stored cache time is more than 3600
     * seconds old, it saves that JSON, stores -1 as the cache time and resets Remote Config. A
     * blank cache_config does nothing, and parse errors are only logged.
     */
    fun checkForgeUpdateCache() {
        try {
            val isDisable = mRemoteConfig?.getBoolean("disable_show_first_ads") ?: false
            PreferUtils.setIsDisableShowFirstAds(isDisable)
        } catch (_: Exception) {
        }
        var isCashOk = false
        try {
            val cacheJson = mRemoteConfig?.getString("cache_config") ?: ""
            if (cacheJson.isNotBlank()) {
                val cacheDto = cacheJson.let {
                    Gson().fromJson(it, CacheDto::class.java)
                }
                val cacheTime = PreferUtils.getCacheTime()
                // The current time is divided by 1000, so the stored cache time is compared in
                // seconds. With a stored time of 10,000 and a current time of 14,000 seconds, the
                // gap is 4,000 > 3,600 and the reset runs; at 13,000 seconds it does not.
                if (cacheDto.forgeUpdate && System.currentTimeMillis() / 1000 - cacheTime > 3600) {
                    // clear cache
                    PreferUtils.setCacheDto(cacheJson)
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

    // Reads the ads configuration from remote config, falls back to the stored values
    // and saves the merged result.
    suspend fun getAllRemoteConfig(context: Context) {
        // Declared outside the try so the backup check at the end can read them even after an
        // exception.
        var openAdDto: OpenAdsDetails? = null
        var listBanner: List<BannerAdsDto> = listOf()
        try {
            // Wrapped on its own so a failure here does not skip the rest of the read.
            try {
                PreferUtils.setIsDisableShowFirstAds(mRemoteConfig?.getBoolean("disable_show_first_ads") ?: false)
            } catch (ex: Exception) {
                // catch when remote config error not logs
            }
            TrackingManager.trackingFlowApp(context, "action_name" to "remote_config_start_get_data")
            val otherAds = mRemoteConfig?.getString("other_ads_config") ?: ""
            // With a null mRemoteConfig the type falls back to OPEN_AD, and a blank remote value
            // does the same just below.
            var firstAds = mRemoteConfig?.getString("first_ads_type") ?: FirstAdsType.OPEN_AD.value
            if (firstAds.isBlank()) {
                firstAds = FirstAdsType.OPEN_AD.value
            }
            firstAdsType = firstAds

            val cacheAds = mRemoteConfig?.getString("cache_config") ?: ""
            mBlockTimeShowAds = mRemoteConfig?.getLong("block_time_show_full_ads") ?: 500L
            // A blank cache_config leaves the stored cache dto unchanged.
            if (cacheAds.isNotBlank()) {
                PreferUtils.setCacheDto(cacheAds)
            }

            // The repository copies are read first so each remote value below can fall back to
            // them. fullAds is a var because a successfully parsed remote value replaces it.
            var fullAds = mRepository?.getFullDto()
            val openAdsLocal = mRepository?.getOpenAdsDto()
            val listBannerLocal = mRepository?.getAllBanner()
            val listRewardedLocal = mRepository?.getAllRewarded()
            val listUserBillingLocal = mRepository?.getAllUserBilling()
            val otherAdsDto = mRepository?.getOtherDto()

            val valueFullAds = mRemoteConfig?.getString("full_ads_config") ?: ""
            val valueOpenAds = mRemoteConfig?.getString("open_ads_config") ?: ""
            val valueRewardedAds = mRemoteConfig?.getString("rewarded_ads_config") ?: ""
            val valuePurchaseUser = mRemoteConfig?.getString("purchase_user_ignore") ?: ""
            val valueBannerAds = mRemoteConfig?.getString("banner_ads_config") ?: ""
            val valueBackupFull = mRemoteConfig?.getString("backup_full_ads_config") ?: ""
            val valueDisablePremium = mRemoteConfig?.getBoolean("disable_premium") ?: false
            val valueOtherConfig = mRemoteConfig?.getString("other_config_data") ?: ""
            // Gson returns null for an empty string, so both a missing key and bad JSON leave this
            // null, and the current mOtherFullAds is kept.
            val mBackUpFullAdsDto = try {
                Gson().fromJson(valueBackupFull, BackUpAdsDto::class.java)
            } catch (ex: Exception) {
                null
            }
            // runCatching leaves mOtherConfig and its stored copy unchanged when the JSON is
            // missing or is not an object. When parsing succeeds, the map and the preference are
            // replaced together.
            runCatching {
                mOtherConfig = Gson().fromJson<HashMap<String, Any>>(
                    valueOtherConfig, HashMap::class.java
                )
                PreferUtils.setOtherConfigData(valueOtherConfig)
            }

            // Only a backup with both idAds and adsName non-blank replaces the default and is
            // stored; otherwise both stay as they were.
            if (mBackUpFullAdsDto != null && mBackUpFullAdsDto.idAds.isNotBlank() && mBackUpFullAdsDto.adsName.isNotBlank()) {
                mOtherFullAds = mBackUpFullAdsDto
                PreferUtils.setBackUpFullAdsDto(valueBackupFull)
            }
            PreferUtils.putBoolean("ADS_KEY_DISABLE_PREMIUM", valueDisablePremium)

            // A null result or a failed parse keeps the repository's full dto in fullAds, which
            // may itself be null.
            try {
                Gson().fromJson(valueFullAds, FullAdsDto::class.java)?.let {
                    fullAds = it
                }
            } catch (ex: Exception) {
            }

            // Uses the remote open config when it parses to non-null, and otherwise the repository
            // copy, which may also be null.
            openAdDto = try {
                Gson().fromJson(valueOpenAds, OpenAdsDetails::class.java) ?: openAdsLocal
            } catch (ex: Exception) {
                openAdsLocal
            }

            // Uses the remote list, then the stored list, then an empty list; banners and billing
            // users below follow the same fallback. A remote empty JSON array counts as a parsed
            // value, so it gives an empty list rather than the stored one.
            val listRewarded = try {
                val listAdsRewarded = Gson().fromJson<ArrayList<RewardedAdsDetails>>(
                    valueRewardedAds, object : TypeToken<ArrayList<RewardedAdsDetails>>() {}.type
                )
                listAdsRewarded ?: listRewardedLocal ?: ArrayList<RewardedAdsDetails>()
            } catch (ex: Exception) {
                listRewardedLocal ?: ArrayList<RewardedAdsDetails>()
            }

            listBanner = try {
                Gson().fromJson<ArrayList<BannerAdsDto>>(
                    valueBannerAds, object : TypeToken<ArrayList<BannerAdsDto>>() {}.type
                ) ?: listBannerLocal ?: ArrayList<BannerAdsDto>()
            } catch (ex: Exception) {
                LoggerAds.d("cccccc,${ex.message}")
                listBannerLocal ?: ArrayList<BannerAdsDto>()
            }

            val listUserBilling = try {
                val listUser = Gson().fromJson<ArrayList<UserBillingDetail>>(
                    valuePurchaseUser, object : TypeToken<ArrayList<UserBillingDetail>>() {}.type
                )
                listUser ?: listUserBillingLocal ?: ArrayList<UserBillingDetail>()
            } catch (ex: Exception) {
                listUserBillingLocal ?: ArrayList<UserBillingDetail>()
            }

            // Tries the remote value, then the repository copy, then the current mOtherAdsDto. On
            // a parse exception only the repository copy is used, and it may be null.
            val otherAdsConfig = try {
                Gson().fromJson(otherAds, OtherAdsDto::class.java) ?: otherAdsDto ?: mOtherAdsDto
            } catch (ex: Exception) {
                otherAdsDto
            }

            // Both fields are assigned before any repository write below, so readers see the new
            // config before it is saved.
            mFullAdDto = fullAds
            mOtherAdsDto = otherAdsConfig
            // The data-get notification is launched on the main scope and does not wait for the
            // saves that follow.
            mConfigUiScope.launch(Dispatchers.Main) {
                updateAdsUi(this@ConfigAds)
            }
            openAdsLocal?.itemAds?.find { item ->
                item.screenName == ScreenAds.IN_APP.value
            }

            LoggerAds.d("ConfigAds_ getAllRemoteConfig : ${fullAds != null}")
            PreferUtils.setFirstAdsType(firstAds)
            // Each value is saved only when it is non-null or non-empty, so an empty result never
            // clears a stored copy.
            fullAds?.let {
                mRepository?.insertFull(it)
            }
            openAdDto?.let {
                mRepository?.insertOpen(it)
            }
            if (listBanner.isNotEmpty()) {
                mRepository?.insertAllBanner(listBanner)
            }
            // Saves the gap read above, which stays 500 only when mRemoteConfig is null.
            PreferUtils.setTimeBlockShowAds(context, mBlockTimeShowAds)

            if (listRewarded.isNotEmpty()) {
                mRepository?.insertAllRewarded(listRewarded)
            }
            if (listUserBilling.isNotEmpty()) {
                mRepository?.insertAllUserBilling(listUserBilling)
            }
            otherAdsConfig?.let {
                mRepository?.insertOther(it)
            }


            // If any of the banner, full or open remote strings is blank, a Remote Config reset is
            // requested. The values parsed above have already been applied and saved by then.
            val hasValidConfig =
                valueBannerAds.isNotBlank() &&
                        valueFullAds.isNotBlank() &&
                        valueOpenAds.isNotBlank()
            if (!hasValidConfig) {
                mRemoteConfig?.reset()
            }

            // Runs after the saves, and it may request another reset when cache_config asks for a
            // forced update.
            checkForgeUpdateCache()

            TrackingManager.trackingFlowApp(context, "action_name" to "remote_config_success_get_data")
        } catch (ex: Exception) {
            TrackingManager.trackingFlowApp(context, "action_name" to "remote_config_exception_get_data")
            LoggerAds.e("ConfigAds_ getAllRemoteConfig:Exception: ${ex.stackTraceToString()}")
        }
        // This check also runs after an exception, using whatever was assigned before it.
        // mFullAdDto may still hold an earlier call's value, while openAdDto and listBanner hold
        // only this call's values.
        if (mFullAdDto == null &&
            openAdDto == null &&
            listBanner.isEmpty()
        ) {
            mEnableBackupConfig = true
        }
    }

    // Shows the first full-screen ad for the screen, trying each network in turn
    // and falling back to the backup ads.
    fun showFullFirstAds(
        activity: Activity?,
        screenName: String,
        adsPlacement: String,
        onShowAds: (() -> Unit)?
    ) {
        // Unlike showFullAdsWithDelay, it has no minimum-gap or every-Nth check. It needs a config
        // entry for the screen with enableAds set. It then tries, in order, the primary
        // IronSource, ad manager, AD_MOB, AD_FAN and AD_MAX, then the backup ad manager, AD_MOB,
        // AD_FAN and AD_MAX. The first ready network is shown and the method returns.
        if (activity == null) return

        val mContext: Activity? = WeakReference(activity).get()
        TrackingManager.trackingAllAds(
            context = activity,
            action = ActionAdsName.FULL,
            status = StatusAdsResult.BEFORE_SHOW,
            flowName = adsPlacement,
            exactlyName = ActionWithAds.SHOW_ADS,
            adsPlatform = "before_show_first_ads_name",
            scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value
        )
        if (mContext == null) {
            LoggerAds.d("ConfigAds_ showFullAds context null")
            TrackingManager.trackingAllAds(
                context = activity,
                action = ActionAdsName.FULL,
                status = StatusAdsResult.ACTIVITY_DESTROY,
                flowName = adsPlacement,
                exactlyName = ActionWithAds.SHOW_ADS,
                adsPlatform = "before_show_first_ads_name",
                scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value
            )
            handleShowFullAdsFail()
            return
        }

        // Another ad, or a matching activity in front, blocks the show. handleShowFullAdsFail
        // still runs, but it does nothing while isAdsShowing is true, so the dismiss callbacks can
        // remain pending.
        if (isAnOtherAdsShowing()) {
            TrackingManager.trackingAllAds(
                context = activity,
                action = ActionAdsName.FULL,
                status = StatusAdsResult.ADS_SHOWING,
                flowName = adsPlacement,
                exactlyName = ActionWithAds.SHOW_ADS,
                adsPlatform = "before_show_first_ads_name",
                scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value
            )
            handleShowFullAdsFail()

            LoggerAds.d("ConfigAds_ showFullAds block is ads showing")
            return
        }
        LoggerAds.d("ConfigAds_ showFullAds tracking show FullAds,fullAddshowCount=$fullAddShowCount")
        try {
            // When checkHasShowAds is false, nothing is shown and the else branch tracks
            // NO_INTERNET_OR_PURCHASED.
            if (UtilsAds.checkHasShowAds(mContext)) {
                // Takes the first detail whose screenName matches exactly. No match is tracked as
                // OBJECT_ADS_EMPTY.
                val obj = mFullAdDto?.fullAdsDetails?.firstOrNull {
                    it.screenName == screenName
                }

                if (obj == null) {
                    TrackingManager.trackingAllAds(
                        context = activity,
                        action = ActionAdsName.FULL,
                        status = StatusAdsResult.OBJECT_ADS_EMPTY,
                        flowName = adsPlacement,
                        exactlyName = ActionWithAds.SHOW_ADS,
                        adsPlatform = "before_show_first_ads_name",
                        scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                    )
                    mIsFullAdsShowingAds = false
                    LoggerAds.d("ConfigAds_ showFullAds objsize null ")
                    handleShowFullAdsFail()
                    return
                }
                if (!obj.enableAds) {
                    TrackingManager.trackingAllAds(
                        context = activity,
                        action = ActionAdsName.FULL,
                        status = StatusAdsResult.OBJECT_ADS_DISABLE,
                        flowName = adsPlacement,
                        exactlyName = ActionWithAds.SHOW_ADS,
                        adsPlatform = "before_show_first_ads_name",
                        scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                    )
                    mIsFullAdsShowingAds = false
                    LoggerAds.d("ConfigAds_ showFullAds ads disable")
                    handleShowFullAdsFail()
                    return
                }

                // kiểm tra iron source trước
                if (IronSource.isInterstitialReady()) {
                    // Every show branch does the same things: it raises fullAddShowCount, sets the
                    // showing flag, which arms its one-minute reset, and lowers firstTimeShow only
                    // while it is above zero, so 2 becomes 1 and 0 stays 0.
                    fullAddShowCount++
                    mIsFullAdsShowingAds = true
                    TrackingManager.trackingAllAds(
                        context = activity,
                        action = ActionAdsName.FULL,
                        status = StatusAdsResult.START_SHOW,
                        flowName = adsPlacement,
                        exactlyName = ActionWithAds.SHOW_ADS,
                        adsPlatform = AdsName.AD_IRON.value,
                        scriptName = AdsScriptName.INTERSTITIAL_IRON_START_NORMAL.value
                    )
                    mInterstitialAds?.showIronAds(screenName, adsPlacement)
                    // In this branch onShowAds runs after the IronSource show call; every other
                    // branch runs it before its show call.
                    onShowAds?.invoke()
                    LoggerAds.d("ConfigAds_ showFullAds show AD_IRON")
                    if (obj.firstTimeShow > 0) {
                        obj.firstTimeShow -= 1
                    }
                    return
                } else {
                    // kiểm tra admanager trước
                    if (mInterstitialAds?.mAdManagerInterstitialAd != null) {
                        fullAddShowCount++
                        mIsFullAdsShowingAds = true
                        TrackingManager.trackingAllAds(
                            context = activity,
                            action = ActionAdsName.FULL,
                            status = StatusAdsResult.START_SHOW,
                            flowName = adsPlacement,
                            exactlyName = ActionWithAds.SHOW_ADS,
                            adsPlatform = AdsName.AD_MANAGER.value,
                            scriptName = AdsScriptName.INTERSTITIAL_ADMANAGER_START_NORMAL.value
                        )
                        onShowAds?.invoke()
                        mInterstitialAds?.showAdManagerAds(
                            mContext,
                            screenName,
                            adsPlacement,
                            AdsScriptName.INTERSTITIAL_ADMANAGER_START_NORMAL
                        )
                        LoggerAds.d("ConfigAds_ showFullAds show ad manager")
                        if (obj.firstTimeShow > 0) {
                            obj.firstTimeShow -= 1
                        }
                        return
                    } else {
                        // kiểm tra admob trước
                        if (mInterstitialAds?.objectLoadAdmob != null) {
                            fullAddShowCount++
                            mIsFullAdsShowingAds = true
                            TrackingManager.trackingAllAds(
                                context = activity,
                                action = ActionAdsName.FULL,
                                status = StatusAdsResult.START_SHOW,
                                flowName = adsPlacement,
                                exactlyName = ActionWithAds.SHOW_ADS,
                                adsPlatform = AdsName.AD_MOB.value,
                                scriptName = AdsScriptName.INTERSTITIAL_ADMOB_START_NORMAL.value
                            )
                            onShowAds?.invoke()
                            mInterstitialAds?.showAdmobAds(
                                mContext,
                                screenName,
                                adsPlacement,
                                AdsScriptName.INTERSTITIAL_ADMOB_START_NORMAL
                            )
                            LoggerAds.d("ConfigAds_ showFullAds show admod")
                            if (obj.firstTimeShow > 0) {
                                obj.firstTimeShow -= 1
                            }
                            return
                        } else {
                            // kiểm tra fan trước
                            if (mInterstitialAds?.objectLoadFb?.isAdLoaded == true) {
                                fullAddShowCount++
                                mIsFullAdsShowingAds = true
                                TrackingManager.trackingAllAds(
                                    context = activity,
                                    action = ActionAdsName.FULL,
                                    status = StatusAdsResult.START_SHOW,
                                    flowName = adsPlacement,
                                    exactlyName = ActionWithAds.SHOW_ADS,
                                    adsPlatform = AdsName.AD_FAN.value,
                                    scriptName = AdsScriptName.INTERSTITIAL_FAN_START_NORMAL.value
                                )
                                onShowAds?.invoke()
                                mInterstitialAds?.showFanAds()
                                if (obj.firstTimeShow > 0) {
                                    obj.firstTimeShow -= 1
                                }
                                LoggerAds.d("ConfigAds_ showFullAds show AD_FAN")
                                return
                            } else {
                                // kiểm tra max trước
                                if (mInterstitialAds?.maxInterstitialAd?.isReady == true) {
                                    fullAddShowCount++
                                    mIsFullAdsShowingAds = true
                                    TrackingManager.trackingAllAds(
                                        context = activity,
                                        action = ActionAdsName.FULL,
                                        status = StatusAdsResult.START_SHOW,
                                        flowName = adsPlacement,
                                        exactlyName = ActionWithAds.SHOW_ADS,
                                        adsPlatform = AdsName.AD_MAX.value,
                                        scriptName = AdsScriptName.INTERSTITIAL_MAX_START_NORMAL.value
                                    )
                                    onShowAds?.invoke()
                                    mInterstitialAds?.showMaxAds(screenName, adsPlacement)
                                    if (obj.firstTimeShow > 0) {
                                        obj.firstTimeShow -= 1
                                    }
                                    LoggerAds.d("ConfigAds_ showFullAds show AD_MAX")
                                    return
                                } else {
                                    // kiểm tra backup trước admanager trước
                                    if (mBackUpInterstitialAds?.mAdManagerInterstitialAd != null) {
                                        fullAddShowCount++
                                        mIsFullAdsShowingAds = true
                                        TrackingManager.trackingAllAds(
                                            context = activity,
                                            action = ActionAdsName.FULL,
                                            status = StatusAdsResult.START_SHOW,
                                            flowName = adsPlacement,
                                            exactlyName = ActionWithAds.SHOW_ADS,
                                            adsPlatform = "backup_" + AdsName.AD_MANAGER.value,
                                            scriptName = AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value
                                        )
                                        onShowAds?.invoke()
                                        mBackUpInterstitialAds?.showAdManagerAds(
                                            mContext,
                                            screenName,
                                            adsPlacement,
                                            AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL
                                        )
                                        LoggerAds.d("ConfigAds_ showFullAds show ad manager")
                                        if (obj.firstTimeShow > 0) {
                                            obj.firstTimeShow -= 1
                                        }
                                        return
                                    } else {
                                        // kiểm tra backup trước admob trước
                                        if (mBackUpInterstitialAds?.objectLoadAdmob != null) {
                                            fullAddShowCount++
                                            mIsFullAdsShowingAds = true
                                            TrackingManager.trackingAllAds(
                                                context = activity,
                                                action = ActionAdsName.FULL,
                                                status = StatusAdsResult.START_SHOW,
                                                flowName = adsPlacement,
                                                exactlyName = ActionWithAds.SHOW_ADS,
                                                adsPlatform = "backup_" + AdsName.AD_MOB.value,
                                                scriptName = AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value
                                            )
                                            onShowAds?.invoke()
                                            mBackUpInterstitialAds?.showAdmobAds(
                                                mContext,
                                                screenName,
                                                adsPlacement,
                                                AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL
                                            )
                                            LoggerAds.d("ConfigAds_ showFullAds show admod")
                                            if (obj.firstTimeShow > 0) {
                                                obj.firstTimeShow -= 1
                                            }
                                            return
                                        } else {
                                            // kiểm tra backup trước fan trước
                                            if (mBackUpInterstitialAds?.objectLoadFb?.isAdLoaded == true) {
                                                fullAddShowCount++
                                                mIsFullAdsShowingAds = true
                                                TrackingManager.trackingAllAds(
                                                    context = activity,
                                                    action = ActionAdsName.FULL,
                                                    status = StatusAdsResult.START_SHOW,
                                                    flowName = adsPlacement,
                                                    exactlyName = ActionWithAds.SHOW_ADS,
                                                    adsPlatform = "backup_" + AdsName.AD_FAN.value,
                                                    scriptName = AdsScriptName.INTERSTITIAL_FAN_DEFAULT_NORMAL.value
                                                )
                                                onShowAds?.invoke()
                                                mBackUpInterstitialAds?.showFanAds()
                                                if (obj.firstTimeShow > 0) {
                                                    obj.firstTimeShow -= 1
                                                }
                                                LoggerAds.d("ConfigAds_ showFullAds show AD_FAN")
                                                return
                                            } else {
                                                // kiểm tra backup trước max trước
                                                if (mBackUpInterstitialAds?.maxInterstitialAd?.isReady == true) {
                                                    fullAddShowCount++
                                                    mIsFullAdsShowingAds = true
                                                    TrackingManager.trackingAllAds(
                                                        context = activity,
                                                        action = ActionAdsName.FULL,
                                                        status = StatusAdsResult.START_SHOW,
                                                        flowName = adsPlacement,
                                                        exactlyName = ActionWithAds.SHOW_ADS,
                                                        adsPlatform = "backup_" + AdsName.AD_MAX.value,
                                                        scriptName = AdsScriptName.INTERSTITIAL_MAX_DEFAULT_NORMAL.value
                                                    )
                                                    onShowAds?.invoke()
                                                    mBackUpInterstitialAds?.showMaxAds(
                                                        screenName,
                                                        adsPlacement
                                                    )
                                                    if (obj.firstTimeShow > 0) {
                                                        obj.firstTimeShow -= 1
                                                    }
                                                    LoggerAds.d("ConfigAds_ showFullAds show AD_MAX")
                                                    return
                                                } else {
                                                    // k load full ads
                                                    TrackingManager.trackingAllAds(
                                                        context = activity,
                                                        action = ActionAdsName.FULL,
                                                        status = StatusAdsResult.ADS_NOT_EXIST,
                                                        flowName = adsPlacement,
                                                        exactlyName = ActionWithAds.SHOW_ADS,
                                                        adsPlatform = "before_show_first_ads_name",
                                                        scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                                                    )
                                                    // When nothing is ready, a load for this screen is
                                                    // started with the default IN_APP type, which also
                                                    // triggers loadFullAdsWithId, before the dismiss
                                                    // callbacks are released.
                                                    loadFullAds(mContext, screenName)
                                                    LoggerAds.d("ConfigAds_ showFullAds unknonw: no ads found")
                                                    handleShowFullAdsFail()
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                TrackingManager.trackingAllAds(
                    context = activity,
                    action = ActionAdsName.FULL,
                    status = StatusAdsResult.NO_INTERNET_OR_PURCHASED,
                    flowName = adsPlacement,
                    exactlyName = ActionWithAds.SHOW_ADS,
                    adsPlatform = "before_show_first_ads_name",
                    scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                )
                mIsFullAdsShowingAds = false
                LoggerAds.d("ConfigAds_ showFullAds internet")
                handleShowFullAdsFail()
            }
        } catch (e: Exception) {
            TrackingManager.trackingAllAds(
                context = activity,
                action = ActionAdsName.FULL,
                status = StatusAdsResult.EXCEPTION,
                flowName = adsPlacement,
                exactlyName = ActionWithAds.SHOW_ADS,
                adsPlatform = "before_show_first_ads_name",
                scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
            )
            mIsFullAdsShowingAds = false
            LoggerAds.d(e.message.toString())
            handleShowFullAdsFail()
        }
    }

    /**
     * Releases the pending dismiss callbacks, splash first and then full, each at most once
     * because each is nulled after firing. While isAdsShowing reports true it does nothing and
     * leaves both pending.
     */
    fun handleShowFullAdsFail() {
        if (isAdsShowing()) return
        onSplashAdsDismiss?.action?.invoke()
        onSplashAdsDismiss = null
        onFullAdsDismiss?.action?.invoke()
        onFullAdsDismiss = null
    }

    /**
     * Cancels only mLoadDataAdsTimer and leaves mTimerLoadAds running, unlike cancelAllTimer.
     */
    fun cancelCountDown() {
        mLoadDataAdsTimer?.cancel()
        mLoadDataAdsTimer = null
    }

    // action
    fun loadFullAds(
        activity: Activity?,
        screenAds: String,
        screenType: ScreenAds = ScreenAds.IN_APP,
        trackingScreen: String = screenAds,
        loadById: Boolean = true
    ) {
        // Clears the ready and auto-reload flags and passes mFullAdDto to the primary controller's
        // load; only the primary controller is loaded here.
        if (activity == null) return
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        mInterstitialAds?.loadFullAds(
            activity,
            screenAds,
            mFullAdDto,
            screenType,
            trackingScreen
        )
        // For screen types other than START and START_CUSTOM, an id-based load is also requested
        // when loadById is true.
        if (screenType != ScreenAds.START && screenType != ScreenAds.START_CUSTOM) {
            if (loadById) {
                loadFullAdsWithId(activity, trackingScreen)
            }
        }
    }

    /**
     * Posts showFullAdsWithDelay to the main looper after delay milliseconds, always as IN_APP,
     * with mBlockTimeShowAds as the minimum gap. That field is read when the post runs, not when
     * it is scheduled, and the posted call holds the activity until then.
     */
    fun showFullAds(activity: Activity?, screen: String, trackingScreen: String, delay: Long) {
        if (activity == null) return
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        Handler(Looper.getMainLooper()).postDelayed({
            showFullAdsWithDelay(activity, screen, ScreenAds.IN_APP, mBlockTimeShowAds, trackingName = trackingScreen)
        }, delay)

    }

    /**
     * Runs its checks in this order: activity present, no other ad showing, minimum gap,
     * checkHasShowAds, a config entry for the screen, the every-Nth rate and then enableAds. It
     * then tries the screen's targetAdsName network and finally a fixed fallback order. Each
     * refusal tracks its own status, calls onAdsShowFail and releases the dismiss callbacks
     * through handleShowFullAdsFail.
     */
    fun showFullAdsWithDelay(
        context: Activity?,
        screenName: String,
        screenAds: ScreenAds?,
        delayTime: Long,
        trackingName: String
    ) {
        if (context == null) return
        // check all condition can show ads
        TrackingManager.trackingAllAds(
            context,
            ActionAdsName.FULL,
            StatusAdsResult.BEFORE_SHOW,
            trackingName,
            ActionWithAds.SHOW_ADS,
            "before_show_full_ads_name",
            scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value
        )
        val contextRef = WeakReference(context)
        val activity = contextRef.get()
        if (activity == null) {
            LoggerAds.d("ConfigAds_ showFullAds context null")
            TrackingManager.trackingAllAds(
                context,
                ActionAdsName.FULL,
                StatusAdsResult.ACTIVITY_DESTROY,
                trackingName,
                ActionWithAds.SHOW_ADS,
                "before_show_full_ads_name",
                scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value
            )
            mFullAdsListener?.onAdsShowFail()
            handleShowFullAdsFail()
            return
        }
        if (isAnOtherAdsShowing()) {
            TrackingManager.trackingAllAds(
                context,
                ActionAdsName.FULL,
                StatusAdsResult.ADS_SHOWING,
                trackingName,
                ActionWithAds.SHOW_ADS,
                "before_show_full_ads_name",
                scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value
            )
            mFullAdsListener?.onAdsShowFail()
            handleShowFullAdsFail()
            LoggerAds.d("ConfigAds_ showFullAds block is ads showing")
            return
        }
        LoggerAds.d("ConfigAds_ showFullAds tracking show FullAds,fullAddshowCount=$fullAddShowCount")
        val currentTime = System.currentTimeMillis()
        // START and START_CUSTOM skip the gap check. For example, with the last full ad at 10,000
        // ms, now at 10,300 ms and delayTime 500, the elapsed 300 is under 500, so the show is
        // tracked as ADS_SHOW_FAST and refused.
        if (screenName != ScreenAds.START.value &&
            screenName != ScreenAds.START_CUSTOM.value &&
            currentTime - mLastTimeShowFullAds < delayTime
        ) {
            setMIsFullAdsShowingAds(false)
            mFullAdsListener?.onAdsShowFail()
            handleShowFullAdsFail()
            TrackingManager.trackingAllAds(
                context,
                ActionAdsName.FULL,
                StatusAdsResult.ADS_SHOW_FAST,
                trackingName,
                ActionWithAds.SHOW_ADS,
                "before_show_full_ads_name",
                scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value
            )
            LoggerAds.d("ConfigAds_ showFullAds block time: ${currentTime - mLastTimeShowFullAds}")
            return
        }
        try {
            if (!UtilsAds.checkHasShowAds(activity)) {
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.NO_INTERNET_OR_PURCHASED,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "before_show_full_ads_name",
                    scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                )

                mFullAdsListener?.onAdsShowFail()
                setMIsFullAdsShowingAds(false)
                LoggerAds.d("ConfigAds_ showFullAds internet")
                handleShowFullAdsFail()
                return
            }
            val obj = mFullAdDto?.fullAdsDetails?.firstOrNull {
                it.screenName == screenName
            }
            if (obj == null) {
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.OBJECT_ADS_EMPTY,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "before_show_full_ads_name",
                    scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                )
                mFullAdsListener?.onAdsShowFail()
                setMIsFullAdsShowingAds(false)
                LoggerAds.d("ConfigAds_ showFullAds objsize null ")
                handleShowFullAdsFail()
                return
            }

            // count show requests for this screen; only every nextTimeShow-th request may show
            obj.displayTimeCount = obj.displayTimeCount + 1
            // With nextTimeShow 3, calls 1 and 2 are refused as RATE_SHOW_ADS_BLOCK, call 3
            // passes, then calls 6, 9 and so on. The counter rises before the enableAds check, so
            // disabled screens still count. A nextTimeShow of 0 makes the modulo throw
            // ArithmeticException, which the catch reports as EXCEPTION.
            if (obj.displayTimeCount % obj.nextTimeShow != 0) {
                setMIsFullAdsShowingAds(false)
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.RATE_SHOW_ADS_BLOCK,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "before_show_full_ads_name",
                    scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value
                )
                handleShowFullAdsFail()
                mFullAdsListener?.onAdsShowFail()
                LoggerAds.d("ConfigAds_ showFullAds show time count,first=${obj.firstTimeShow},displayTimeCount=${obj.displayTimeCount},next=${obj.nextTimeShow}")
                return
            }

            if (!obj.enableAds) {
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.OBJECT_ADS_DISABLE,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "before_show_full_ads_name",
                    scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                )
                mFullAdsListener?.onAdsShowFail()
                setMIsFullAdsShowingAds(false)
                LoggerAds.d("ConfigAds_ showFullAds ads disable")
                handleShowFullAdsFail()
                return
            }

            // The target network is tried first, and only if it is ready. An unknown name or a
            // target that is not ready falls through to the general order below.
            val targetAdsName = obj.targetAdsName
            if (targetAdsName == AdsName.AD_IRON.value && IronSource.isInterstitialReady()) {
                fullAddShowCount++
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "target_" + AdsName.AD_IRON.value,
                    scriptName = AdsScriptName.INTERSTITIAL_IRON_INAPP_NORMAL.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showIronAds(screenName, trackingName)
                LoggerAds.d("ConfigAds_ showFullAds show AD_IRON")
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                return
            }

            if (targetAdsName == AdsName.AD_MANAGER.value && mInterstitialAds?.mAdManagerInterstitialAd != null) {
                fullAddShowCount++
                val scriptName = AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "target_" + AdsName.AD_MANAGER.value,
                    scriptName = scriptName.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showAdManagerAds(activity, screenName, trackingName, scriptName)
                LoggerAds.d("ConfigAds_ showFullAds show ad manager")
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                return
            }

            if (targetAdsName == AdsName.AD_MOB.value && mInterstitialAds?.objectLoadAdmob != null) {
                fullAddShowCount++
                val scriptName = AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "target_" + AdsName.AD_MOB.value,
                    scriptName = scriptName.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showAdmobAds(activity, screenName, trackingName, scriptName)
                LoggerAds.d("ConfigAds_ showFullAds show admod")
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                return
            }

            if (targetAdsName == AdsName.AD_FAN.value && mInterstitialAds?.objectLoadFb?.isAdLoaded == true) {
                fullAddShowCount++
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "target_" + AdsName.AD_FAN.value,
                    scriptName = AdsScriptName.INTERSTITIAL_FAN_INAPP_NORMAL.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showFanAds()
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                LoggerAds.d("ConfigAds_ showFullAds show AD_FAN")
                return
            }

            if (targetAdsName == AdsName.AD_MAX.value && mInterstitialAds?.maxInterstitialAd?.isReady == true) {
                fullAddShowCount++
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "target_" + AdsName.AD_MAX.value,
                    scriptName = AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showMaxAds(screenName, trackingName)
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                LoggerAds.d("ConfigAds_ showFullAds show AD_MAX")
                return
            }

            // General order on the primary controller: IronSource, ad manager, AD_MOB, AD_FAN,
            // AD_MAX. After that comes the backup controller: ad manager, AD_MOB, AD_FAN, AD_MAX.
            if (IronSource.isInterstitialReady()) {
                fullAddShowCount++
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    AdsName.AD_IRON.value,
                    scriptName = AdsScriptName.INTERSTITIAL_IRON_INAPP_NORMAL.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showIronAds(screenName, trackingName)
                LoggerAds.d("ConfigAds_ showFullAds show AD_IRON")
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                return
            }

            if (mInterstitialAds?.mAdManagerInterstitialAd != null) {
                fullAddShowCount++
                val scriptName = AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    AdsName.AD_MANAGER.value,
                    scriptName = scriptName.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showAdManagerAds(activity, screenName, trackingName, scriptName)
                LoggerAds.d("ConfigAds_ showFullAds show ad manager")
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                return
            }

            if (mInterstitialAds?.objectLoadAdmob != null) {
                fullAddShowCount++
                val scriptName = AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    AdsName.AD_MOB.value,
                    scriptName = scriptName.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showAdmobAds(activity, screenName, trackingName, scriptName)
                LoggerAds.d("ConfigAds_ showFullAds show admod")
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                return
            }

            if (mInterstitialAds?.objectLoadFb?.isAdLoaded == true) {
                fullAddShowCount++
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    AdsName.AD_FAN.value,
                    scriptName = AdsScriptName.INTERSTITIAL_FAN_INAPP_NORMAL.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showFanAds()
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                LoggerAds.d("ConfigAds_ showFullAds show AD_FAN")
                return
            }
            if (mInterstitialAds?.maxInterstitialAd?.isReady == true) {
                fullAddShowCount++
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    AdsName.AD_MAX.value,
                    scriptName = AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showMaxAds(screenName, trackingName)
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                LoggerAds.d("ConfigAds_ showFullAds show AD_MAX")
                return
            }

            if (mBackUpInterstitialAds?.mAdManagerInterstitialAd != null) {
                fullAddShowCount++
                val scriptName = AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "backup_" + AdsName.AD_MANAGER.value,
                    scriptName = scriptName.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mBackUpInterstitialAds?.showAdManagerAds(
                    activity,
                    screenName,
                    trackingName,
                    scriptName
                )
                LoggerAds.d("ConfigAds_ showFullAds show ad manager")
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                // After each backup show, a primary load for the same screen is started right away
                // through loadFullAds.
                loadFullAds(activity, screenName)
                return
            }

            if (mBackUpInterstitialAds?.objectLoadAdmob != null) {
                fullAddShowCount++
                val scriptName = AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "backup_" + AdsName.AD_MOB.value,
                    scriptName = scriptName.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mBackUpInterstitialAds?.showAdmobAds(activity, screenName, trackingName, scriptName)
                LoggerAds.d("ConfigAds_ showFullAds show admod")
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                loadFullAds(activity, screenName)
                return
            }
            if (mBackUpInterstitialAds?.objectLoadFb?.isAdLoaded == true) {
                fullAddShowCount++
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "backup_" + AdsName.AD_FAN.value,
                    scriptName = AdsScriptName.INTERSTITIAL_FAN_DEFAULT_NORMAL.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mBackUpInterstitialAds?.showFanAds()
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                loadFullAds(activity, screenName)
                LoggerAds.d("ConfigAds_ showFullAds show AD_FAN")
                return
            }
            if (mBackUpInterstitialAds?.maxInterstitialAd?.isReady == true) {
                fullAddShowCount++
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_SHOW,
                    trackingName,
                    ActionWithAds.SHOW_ADS,
                    "backup_" + AdsName.AD_MAX.value,
                    scriptName = AdsScriptName.INTERSTITIAL_MAX_DEFAULT_NORMAL.value
                )
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mBackUpInterstitialAds?.showMaxAds(screenName, trackingName)
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                loadFullAds(activity, screenName)
                LoggerAds.d("ConfigAds_ showFullAds show AD_MAX")
                return
            }
            TrackingManager.trackingAllAds(
                context,
                ActionAdsName.FULL,
                StatusAdsResult.ADS_NOT_EXIST,
                trackingName,
                ActionWithAds.SHOW_ADS,
                "before_show_full_ads_name",
                scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
            )
            mFullAdsListener?.onAdsShowFail()
            // When no controller has anything ready, a load for this screen is started before the
            // dismiss callbacks are released.
            loadFullAds(activity, screenName)
            LoggerAds.d("ConfigAds_ showFullAds unknonw: no ads found")
            handleShowFullAdsFail()
        } catch (e: Exception) {
            TrackingManager.trackingAllAds(
                context,
                ActionAdsName.FULL,
                StatusAdsResult.EXCEPTION,
                trackingName,
                ActionWithAds.SHOW_ADS,
                "before_show_full_ads_name",
                scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
            )
            mFullAdsListener?.onAdsShowFail()
            setMIsFullAdsShowingAds(false)
            LoggerAds.d(e.message.toString())
            handleShowFullAdsFail()
        }
    }

    /**
     * Makes the container's banner slot visible and hides both native slots, then loads through
     * loadBannerAdsSuspend on the main scope. When offline it takes the failure path at once,
     * without launching anything.
     */
    fun loadBannerAds(
        activity: Activity?,
        layoutAds: ViewGroup?,
        screen: String,
        trackingScreen: String,
        statusAdsResult: (() -> Unit)? = null,
        onAdsLoaded: (() -> Unit)? = null
    ) {
        activity ?: return
        // Shared failure path: it sets the slot layout again before calling statusAdsResult, so
        // only the banner slot stays visible even if another slot was shown meanwhile. Any slot
        // whose id is missing from the container is skipped.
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
        TrackingManager.trackingAllAds(
            context = activity,
            action = ActionAdsName.BANNER,
            status = StatusAdsResult.BEFORE_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = "before_load_ads_name",
            scriptName = AdsScriptName.BANNER_NORMAL.value
        )
        if (!UtilsAds.isConnectionAvailable(activity)) {
            TrackingManager.trackingAllAds(
                context = activity,
                action = ActionAdsName.BANNER,
                status = StatusAdsResult.NO_INTERNET,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.LOAD_ADS,
                adsPlatform = "before_load_ads_name",
                scriptName = AdsScriptName.BANNER_NORMAL.value
            )
            hasNoAdsBounder.invoke()
            return
        }
        TrackingManager.trackingAllAds(
            context = activity,
            action = ActionAdsName.BANNER,
            status = StatusAdsResult.START_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = "before_load_ads_name",
            scriptName = AdsScriptName.BANNER_NORMAL.value
        )
        val customViewGroup = layoutAds

        val nativeBanner = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
        val banner = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_banner)
        val nativeAds = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeAds)

        banner?.visibility = View.VISIBLE
        nativeBanner?.visibility = View.GONE
        nativeAds?.visibility = View.GONE

        mConfigUiScope.launch(Dispatchers.Main) {
            loadBannerAdsSuspend(
                screen,
                activity,
                layoutAds,
                trackingScreen,
                hasNoAdsBounder,
                onAdsLoaded
            )
        }
    }

    /**
     * Picks the loader from getOtherNativeAds().adsName: AD_MOB uses a new NativeAM and AD_MANAGER
     * a new NativeAdsModManager, each with a BackupNativeAdsListener carrying the tracking id and
     * callbacks. AD_FAN, AD_IRON and AD_MAX report failure through statusAdsResult at once. Any
     * other name, or a null layout, ends with no callback, and exceptions are only logged.
     */
    fun loadBackupNativeAds(
        activity: Activity?,
        layoutAds: ViewGroup?,
        layoutType: AdsLayoutType,
        screenName: String,
        idPlacementTracking: String,
        statusAdsResult: (() -> Unit)? = null,
        onAdsLoaded: (() -> Unit)? = null
    ) {
        activity ?: return
        try {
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
                        BackupNativeAdsListener(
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
                        BackupNativeAdsListener(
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
                statusAdsResult?.invoke()
            } else if (adsName == AdsName.AD_IRON.value) {
                statusAdsResult?.invoke()
            } else if (adsName == AdsName.AD_MAX.value) {
                statusAdsResult?.invoke()
            }
        } catch (e: Exception) {
            LoggerAds.e("ConfigAds_ loadBackupNativeAds, ${e.stackTraceToString()}")
        }
    }

    /**
     * Makes the native slot visible and hides the banner and native-banner slots before the
     * coroutine runs, then hands the load to loadNativeAdsCoroutine on the main scope.
     */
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
        TrackingManager.trackingAllAds(
            context = activity,
            action = ActionAdsName.NATIVE,
            status = StatusAdsResult.BEFORE_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = "before_load_ads_name",
            scriptName = AdsScriptName.NATIVE_NORMAL.value
        )
        // Failure runs LoadFailAction for the container. With a null container, statusAdsResult is
        // never called.
        val hasNoAdsBounder: () -> Unit = {
            layoutAds?.let { collapExpand ->
                LoadFailAction(
                    collapExpand, this@ConfigAds,
                    statusAdsResult
                )()
            }
        }
        val customViewGroup = layoutAds

        val nativeBanner = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeBanner)
        val banner = customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_banner)
        val nativeAds =
            customViewGroup?.findViewById<ViewGroup>(R.id.customBanner_nativeAds)

        nativeAds?.visibility = View.VISIBLE
        nativeBanner?.visibility = View.GONE
        banner?.visibility = View.GONE

        mConfigUiScope.launch(Dispatchers.Main) {
            loadNativeAdsCoroutine(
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

    /**
     * Makes the native-banner slot visible and hides the other two, then runs
     * LoadNativeBannerAdsTask on the main scope. The task gets both the activity and its
     * weak-reference read.
     */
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

        nativeBanner?.visibility = View.VISIBLE
        banner?.visibility = View.GONE
        nativeAds?.visibility = View.GONE

        mConfigUiScope.launch(Dispatchers.Main) {
            LoadNativeBannerAdsTask(
                layoutType,
                activity,
                layoutAds,
                this@ConfigAds,
                screen,
                activityWeakRef,
                statusAdsResult,
                trackingScreen,
                onAdsLoaded
            ).run()
        }
    }

    /**
     * Makes the same kind of choice as loadBackupNativeAds, but from getOtherNativeBannerAds.
     * AD_MOB, AD_MANAGER and AD_FAN use NBannerAM, NBannerAdsManager and NBannerFan, and only the
     * AD_MOB loader receives layoutType. Every other name reports failure through statusAdsResult,
     * a null layout gives no callback, and exceptions are only logged.
     */
    fun loadBackupNativeBannerAds(
        activity: Activity?,
        layoutAds: ViewGroup?,
        screenName: String,
        idPlacementTracking: String,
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
            var idAds = getOtherNativeBannerAds().idAds
            val adsName = getOtherNativeBannerAds().adsName

            if (adsName == AdsName.AD_MOB.value) {
                layoutAds?.let { layoutCollap ->
                    val ads = NBannerAM()
                    ads.loadNativeAdmob(
                        activityWeakRef,
                        layoutCollap,
                        idAds,
                        screenName,
                        BackupNativeBannerAdsListener1(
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
                        BackupNativeBannerAdsListener2(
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
                layoutAds?.let { layoutCollap ->
                    val ads = NBannerFan()
                    ads.loadNativeFan(
                        activityWeakRef,
                        layoutCollap,
                        idAds,
                        screenName,
                        BackupNativeBannerAdsListener3(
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
                statusAdsResult?.invoke()
            } else if (adsName == AdsName.AD_MAX.value) {
                statusAdsResult?.invoke()
            } else {
                statusAdsResult?.invoke()
            }
        } catch (e: Exception) {
            LoggerAds.e("ConfigAds_ loadBackupNativeBannerAds, ${e.stackTraceToString()}")
        }
    }

    // Checks every loaded interstitial (primary, then backup) and reports whether one is ready.
    fun hasExistFullAds(
        actionHasAds: (() -> Unit)? = null,
        actionNoAds: (() -> Unit)? = null
    ) : Boolean {
        // The order here differs from the show methods: primary IronSource, AD_MOB, AD_FAN, AD_MAX
        // and ad manager, then backup ad manager, AD_MOB, AD_FAN and AD_MAX. Exactly one of the
        // two callbacks runs, and nothing is shown.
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
            actionHasAds?.invoke()
        } else if (mBackUpInterstitialAds?.objectLoadAdmob != null) {
            actionHasAds?.invoke()
        } else if (mBackUpInterstitialAds?.objectLoadFb?.isAdLoaded == true) {
            actionHasAds?.invoke()
        } else if (mBackUpInterstitialAds?.maxInterstitialAd?.isReady == true) {
            actionHasAds?.invoke()
        } else {
            actionNoAds?.invoke()
            return false
        }
        return true
    }

    /**
     * Shows the first ready interstitial for the exit flow, without the config, rate or gap checks
     * of the other show methods, and clears mNeedToReloadAds. adsExitAdsAction is set to run
     * onClosed before anything is tried. onShow runs before each show call.
     */
    fun showExistFullAds(activity: Activity?,
                                 screen: String,
                                 trackingScreen: String,
                                 onClosed: (() -> Unit)? = null,
                                 onNoAds: (() -> Unit)? = null,
                                 onShow: (() -> Unit)? = null) {
        if (activity==null) return
        mNeedToReloadAds = false
        WeakReference(activity).get()?.let {
            try {
                adsExitAdsAction = CommonAdsAction {
                    onClosed?.invoke()
                }
                // Order: primary IronSource, AD_MOB, AD_FAN, AD_MAX and ad manager, then backup
                // AD_MOB, AD_FAN, AD_MAX and ad manager. After every show except IronSource, the
                // shown object is set to null on its controller, so later readiness checks no
                // longer find it.
                if (IronSource.isInterstitialReady()) {
                    onShow?.invoke()
                    setMIsFullAdsShowingAds(true)
                    mInterstitialAds?.showIronAds(screen, trackingScreen)
                } else if (mInterstitialAds?.objectLoadAdmob != null) {
                    onShow?.invoke()
                    setMIsFullAdsShowingAds(true)
                    mInterstitialAds?.showAdmobAds(
                        it,
                        screen,
                        trackingScreen,
                        AdsScriptName.INTERSTITIAL_EXIT_NORMAL
                    )
                    mInterstitialAds?.objectLoadAdmob = null
                } else if (mInterstitialAds?.objectLoadFb?.isAdLoaded == true) {
                    onShow?.invoke()
                    setMIsFullAdsShowingAds(true)
                    mInterstitialAds?.showFanAds()
                    mInterstitialAds?.objectLoadFb = null
                } else if (mInterstitialAds?.maxInterstitialAd?.isReady == true) {
                    onShow?.invoke()
                    setMIsFullAdsShowingAds(true)
                    mInterstitialAds?.showMaxAds(screen, trackingScreen)
                    mInterstitialAds?.maxInterstitialAd = null
                } else if (mInterstitialAds?.mAdManagerInterstitialAd != null) {
                    onShow?.invoke()
                    setMIsFullAdsShowingAds(true)
                    mInterstitialAds?.showAdManagerAds(
                        it,
                        screen,
                        trackingScreen,
                        AdsScriptName.INTERSTITIAL_EXIT_NORMAL
                    )
                    mInterstitialAds?.mAdManagerInterstitialAd = null
                } else if (mBackUpInterstitialAds?.objectLoadAdmob != null) {
                    //1. backup admob
                    onShow?.invoke()
                    setMIsFullAdsShowingAds(true)
                    mBackUpInterstitialAds?.showAdmobAds(
                        it,
                        screen,
                        trackingScreen,
                        AdsScriptName.INTERSTITIAL_EXIT_NORMAL
                    )
                    mBackUpInterstitialAds?.objectLoadAdmob = null
                } else if (mBackUpInterstitialAds?.objectLoadFb?.isAdLoaded == true) {
                    //2. backup fb
                    onShow?.invoke()
                    setMIsFullAdsShowingAds(true)
                    mBackUpInterstitialAds?.showFanAds()
                    mBackUpInterstitialAds?.objectLoadFb = null
                } else if (mBackUpInterstitialAds?.maxInterstitialAd?.isReady == true) {
                    // 3. backup max
                    onShow?.invoke()
                    setMIsFullAdsShowingAds(true)
                    mBackUpInterstitialAds?.showMaxAds(
                        screen,
                        trackingScreen,
                    )
                    mBackUpInterstitialAds?.maxInterstitialAd = null
                } else if (mBackUpInterstitialAds?.mAdManagerInterstitialAd != null) {
                    // 4. backup ad manager
                    onShow?.invoke()
                    setMIsFullAdsShowingAds(true)
                    mBackUpInterstitialAds?.showAdManagerAds(
                        it,
                        screen,
                        trackingScreen,
                        AdsScriptName.INTERSTITIAL_EXIT_NORMAL
                    )
                    mBackUpInterstitialAds?.mAdManagerInterstitialAd = null
                } else {
                    adsExitAdsAction = null
                    onNoAds?.invoke()
                }
            } catch (ex: Exception) {
                // An exception is only logged: onNoAds does not run, and adsExitAdsAction keeps
                // the onClosed action.
                LoggerAds.e("ConfigAds_ showExitFullAds, ${ex.stackTraceToString()}")
            }
        } ?: onNoAds?.invoke()
    }

    fun handleShowBannerAdsType(
        activity: Activity?,
        adsContainer: ViewGroup?,
        screen: String,
        trackingScreen: String,
        layoutFormat: AdsLayoutType,
        onFailed: (() -> Unit)? = null,
        onDone: (() -> Unit)? = null,
    ) {
        if (activity == null) return
        // handleBannerCoroutine does all the work on the main scope; a null activity returns with
        // no callback.
        mConfigUiScope.launch(Dispatchers.Main) {
            handleBannerCoroutine(
                activity = activity,
                viewGroup = adsContainer,
                screen = screen,
                trackingScreen = trackingScreen,
                layoutType = layoutFormat,
                callbackFail = onFailed,
                callbackDone = onDone
            )
        }
    }

    fun loadOpenAds(adUnitId: String?) {
        LoggerAds.d("AppOpenManager loadOpenAds")
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        // A null unit id reaches LoadOpenAdsTask as an empty string.
        mConfigUiScope.launch(Dispatchers.Main) {
            LoadOpenAdsTask(this@ConfigAds, adUnitId ?: "").run()
        }
    }

    /**
     * Shows the first ad of a session; purchased users get onNoAds at once. For a non-open type,
     * it shows an existing interstitial when no full config is loaded, passing onClosed as onShow,
     * and otherwise calls showFullFirstAds, which runs onClosed as the show starts. For the open
     * type it may show a ready IronSource interstitial, and otherwise hands off to
     * checkShowFullAdsBlock.
     */
    fun checkShowFullAds(
        activity: Activity?,
        onClosed: (() -> Unit)? = null,
        onNoAds: (() -> Unit)? = null
    ) {
        if (activity == null) return
        if (UtilsAds.checkIsPurchase()) {
            onNoAds?.invoke()
            LoggerAds.d("ConfigAds_ checkShowFullAds, IsPurchase")
            return
        }
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        if (firstAdsType != FirstAdsType.OPEN_AD.value) {
            LoggerAds.d("ConfigAds_ devuser,checkShowFullAds1")
            if (mFullAdDto?.fullAdsDetails.isNullOrEmpty()) {
                showExistFullAds(
                        activity,
                        ScreenAds.START.value,
                        "start_app",
                        onNoAds = onNoAds,
                        onShow = onClosed
                )
            } else {
                showFullFirstAds(
                        activity,
                        ScreenAds.START.value,
                        "start_app",
                ) {
                        onClosed?.invoke()
                }
            }
        } else {
            var enableForceBidInterIron = false
            // The cast throws and is swallowed when the key is absent or not a Boolean, which
            // leaves the flag false.
            runCatching {
                enableForceBidInterIron = mOtherConfig["enable_force_bid_inter_iron"] as Boolean
            }

            LoggerAds.d("ConfigAds_ devuser,checkShowFullAds2")

            // This IronSource path sets the showing flag, but it calls neither onClosed nor
            // onNoAds itself.
            if (enableForceBidInterIron && mInterstitialAds != null && IronSource.isInterstitialReady()) {
                LoggerAds.d("ConfigAds_ devuser,checkShowFullAds2 enable show iron ads")
                setMIsFullAdsShowingAds(true)
                mInterstitialAds?.showIronAds(ScreenAds.START.value, "start_app")
                TrackingManager.trackingAllApp(
                    activity,
                    TrackingEventName.FLOW_CUSTOM_FIRST_ADS_INTER,
                    "action_name" to "start_show_first_ads",
                    "action_type" to "show_inter_iron"
                )
                return
            }

            TrackingManager.trackingAllApp(
                activity, TrackingEventName.FLOW_CUSTOM_FIRST_ADS_INTER,
                "action_name" to "start_show_first_ads", "action_type" to "show_open"
            )
            mConfigUiScope.launch(Dispatchers.Main) {
                checkShowFullAdsBlock(activity, onClosed, onNoAds)
            }
        }
    }

    /**
     * Splash open-ad step of checkShowFullAds: shows the loaded open ad (onClosed runs as it
     * starts, like the full-ad branch; the show listener handed on fires the dismiss callbacks,
     * also when the controller refuses to show), or runs onNoAds when none is ready.
     */
    private suspend fun checkShowFullAdsBlock(
        activity: Activity,
        onClosed: (() -> Unit)?,
        onNoAds: (() -> Unit)?
    ) {
        val openAdsManager = mOpenAdsManager
        // Without a controller, or with no ad available, onNoAds runs and nothing is shown.
        if (openAdsManager == null || !openAdsManager.isAdAvailable()) {
            onNoAds?.invoke()
            return
        }
        openAdsManager.showAdIfAvailable(
            activity = activity,
            trackingScreen = "start_app",
            data = mRepository?.getOpenAdsItemDto(ScreenAds.START.value),
            callback = InitOpenAdsShowListener(this),
            onShow = onClosed
        )
    }

    /**
     * Reports whether the configured first ad is ready, and runs onClosed when it is.
     * callbackNoReload gets false for purchased users, and true when the needed controller is
     * missing or no ad is ready. Since && binds tighter than ||, the guard reads as OPEN_AD with
     * no open controller, or FULL_AD with no interstitial controller.
     */
    fun checkExitsFullOrOpenAds(
        isUsedContextActivity: Boolean = false,
        interval: Boolean = false,
        onClosed: (() -> Unit)? = null,
        callbackNoReload: ((Boolean) -> Unit)? = null
    ): Boolean {
        LoggerAds.d("ConfigAds_ checkExitsFullOrOpenAds,checkExitsFullOrOpenAds start")
        if (UtilsAds.checkIsPurchase()) {
            callbackNoReload?.invoke(false)
            LoggerAds.d("ConfigAds_ showFirstAds, IsPurchase")
            return false
        }
        if (firstAdsType == FirstAdsType.OPEN_AD.value && mOpenAdsManager == null ||
            firstAdsType == FirstAdsType.FULL_AD.value && mInterstitialAds == null
        ) {
            callbackNoReload?.invoke(true)
            return false
        }
        var isAdsReady = false
        if (firstAdsType != FirstAdsType.OPEN_AD.value) {
            // hasExistFullAds gets onClosed as its ready action and this lambda as its missing
            // action; every type other than OPEN_AD goes through this branch.
            isAdsReady = hasExistFullAds(onClosed) {
                callbackNoReload?.invoke(true)
            }
        } else {
            var enableForceBidInterIron = false
            runCatching {
                enableForceBidInterIron = mOtherConfig["enable_force_bid_inter_iron"] as Boolean
            }

            // The same forced IronSource check as in checkShowFullAds. It returns true without
            // asking the open controller.
            if (enableForceBidInterIron && mInterstitialAds != null && IronSource.isInterstitialReady()) {
                onClosed?.invoke()
                return true
            }

            // isUsedContextActivity and interval are passed straight to the controller's
            // availability check.
            if (mOpenAdsManager?.isAdAvailable(
                    isUsedContextActivity,
                    interval
                ) == true
            ) {
                onClosed?.invoke()
                isAdsReady = true
            } else {
                callbackNoReload?.invoke(true)
            }
        }
        return isAdsReady
    }

    /**
     * Callback form used by the splash: onAdsExit when a first ad is ready, else onAdsNotExit.
     */
    fun checkExitsFullOrOpenAds(onAdsExit: () -> Unit, onAdsNotExit: () -> Unit) {
        // Passes isUsedContextActivity as true and interval as false, with no callbacks, then
        // picks exactly one of the two lambdas.
        if (checkExitsFullOrOpenAds(true)) onAdsExit() else onAdsNotExit()
    }

    /**
     * When the type equals AdsType.OPEN_AD.value, the open controller's own showing state decides,
     * and isAnOtherAdsShowing is used only when there is no controller.
     */
    fun isAdsShowing(): Boolean {
        return if (firstAdsType == AdsType.OPEN_AD.value) {
            mOpenAdsManager?.isShowingAd() ?: isAnOtherAdsShowing()
        } else isAnOtherAdsShowing()
    }

    /**
     * True if either interstitial controller reports showing, the showing flag is set, the open
     * controller is showing, or containAdsActivity matches the front activity. The log line after
     * it repeats those reads.
     */
    fun isAnOtherAdsShowing(): Boolean {
        val name = MyAdsApp.getInstance().mCurrentActivity?.get()?.javaClass?.name
        LoggerAds.d("ConfigAds_ OtherAdsShowing,name=$name")
        val isShowing = mInterstitialAds?.isAdsShowing() == true ||
                mBackUpInterstitialAds?.isAdsShowing() == true ||
                mIsFullAdsShowingAds ||
                mOpenAdsManager?.isShowingAd() == true ||
                containAdsActivity()
        LoggerAds.d("OtherAdsShowing,name=$name,interstitialAdsShow=${mInterstitialAds?.isAdsShowing()},mIsFullAdsShowingAds=${mIsFullAdsShowingAds}, mOpenAdsManagershow=${mOpenAdsManager?.isShowingAd()},containAdsNam=${containAdsActivity()}")
        return isShowing
    }

    /**
     * Reads the class name of the activity held by MyAdsApp.mCurrentActivity, and returns false
     * for a null or blank name. It then does a case-sensitive substring match against the list
     * below. The list includes app screen names such as PremiumActivity, so those screens also
     * count as an ad showing.
     */
    fun containAdsActivity(): Boolean {
        val mCurrentActivity = MyAdsApp.getInstance().mCurrentActivity
        val currentActivity = mCurrentActivity?.get()

        val className = currentActivity?.javaClass?.name

        LoggerAds.d("ConfigAds_ OtherAdsShowing,containAdsActivity name=$className")

        if(className.isNullOrBlank()) {
            return false
        }

        if (className.contains("ads.AdActivity")
            || className.contains("facebook")
            || className.contains("UnInstallDialog")
            || className.contains("bytedance")
            || className.contains("iron")
            || className.contains("applovin")
            || className.contains("mbridge")
            || className.contains("chartboost")
            || className.contains("vungle")
            || className.contains("adcolony")
            || className.contains("unity3d")
            || className.contains("hyprmx")
            || className.contains("inmobi")
            || className.contains("tapjoy")
            || className.contains("AppLovin")
            || className.contains("AppLovinFullscreenActivity")
            || className.contains("PDFReaderDirectorActivity")
            || className.contains("PDFReaderOpenDeviceActivity")
            || className.contains("PremiumActivity")
            || className.contains("PremiumIntroActivity")
            ) {
            return true
        }
        return false
    }

    fun loadAndShowOpenAds(
        activity: Activity?, delay: Long, openFrom: String, callback: ShowOpenAdsListener
    ) {
        if (activity == null) {
            return
        }
        val message = "loadAndShowOpenAds: ${isAnOtherAdsShowing()}"
        // Refuses with onAdsShowFail when another ad is showing, there is no open controller, or
        // ads are removed by purchase. Otherwise loadAndShowOpenAdsCoroutine does the rest on the
        // main scope.
        if (isAnOtherAdsShowing() || mOpenAdsManager == null || isRemoveAds()) {
            callback.onAdsShowFail()
            return
        } else {
            mConfigUiScope.launch(Dispatchers.Main) {
                loadAndShowOpenAdsCoroutine(activity, delay, openFrom, callback)
            }
        }
    }

    fun loadRewardedAds(activity: Activity?, screen: String) {
        if (activity == null) {
            return
        }
        mConfigUiScope.launch(Dispatchers.Main) {
            // Returns at once; LoadRewardedAdsTask loads on the main scope.
            LoadRewardedAdsTask(this@ConfigAds, activity, screen).run()
        }
    }

    fun isRemoveAds(): Boolean {
        // Same as UtilsAds.checkIsPurchase.
        return UtilsAds.checkIsPurchase()
    }

    fun loadFullAdsWithId(activity: Activity?, trackingScreen: String) {
        if (activity == null) {
            return
        }

        mConfigUiScope.launch(Dispatchers.Main) {
            // loadFullAds calls this for in-app loads. FullAdsWithIdAction runs on the main scope.
            FullAdsWithIdAction(this@ConfigAds, activity, trackingScreen).execute()
        }
    }

    fun getDefaultXml(context: Context) {
        // Returns before defaultXmlCoroutine has finished.
        mConfigUiScope.launch(Dispatchers.Main) {
            defaultXmlCoroutine(context)
        }
    }

    /**
     * Rule shared by the backup getters: the remote entry is used only when its idAds is
     * non-blank, otherwise the local default. For example, an otherBanner whose idAds is only
     * spaces falls back to mOtherBannerAds.
     */
    fun getOtherBannerAds(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherBanner?.idAds.isNullOrBlank()) {
            mOtherBannerAds
        } else {
            mOtherAdsDto?.otherBanner ?: mOtherBannerAds
        }
    }

    /**
     * Same rule, using otherNative and mOtherNativeAds.
     */
    fun getOtherNativeAds(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherNative?.idAds.isNullOrBlank()) {
            mOtherNativeAds
        } else {
            mOtherAdsDto?.otherNative ?: mOtherNativeAds
        }
    }

    /**
     * Same rule, using otherNativeBanner and mOtherNativeBannerAds.
     */
    fun getOtherNativeBannerAds(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherNativeBanner?.idAds.isNullOrBlank()) {
            mOtherNativeBannerAds
        } else {
            mOtherAdsDto?.otherNativeBanner ?: mOtherNativeBannerAds
        }
    }

    /**
     * Same rule, using otherOpen and mOtherOpenAds.
     */
    val otherOpenAds: BackUpAdsDto get() {
        return if (mOtherAdsDto?.otherOpen?.idAds.isNullOrBlank()) {
            mOtherOpenAds
        } else {
            mOtherAdsDto?.otherOpen ?: mOtherOpenAds
        }
    }

    /**
     * Same rule, using otherFull and mOtherFullAds, which getAllRemoteConfig may already have
     * replaced from backup_full_ads_config.
     */
    val otherFullAds: BackUpAdsDto get() {
        return if (mOtherAdsDto?.otherFull?.idAds.isNullOrBlank()) {
            mOtherFullAds
        } else {
            mOtherAdsDto?.otherFull ?: mOtherFullAds
        }
    }

    /**
     * Same rule, using otherReward and mOtherRewardedAds.
     */
    fun getOtherReward(): BackUpAdsDto {
        return if (mOtherAdsDto?.otherReward?.idAds.isNullOrBlank()) {
            mOtherRewardedAds
        } else {
            mOtherAdsDto?.otherReward ?: mOtherRewardedAds
        }
    }


    fun getListUserBilling(callbackDone: ((List<UserBillingDetail>) -> Unit)?) {
        // Launched without a dispatcher argument, so the scope's Main dispatcher still applies.
        mConfigUiScope.launch {
            listUserBillingCoroutine(callbackDone)
        }
    }

    fun getOpenAds(callbackDone: (OpenAdsDetails?) -> Unit) {
        // The callback runs on the main thread once openAdsCoroutine resolves.
        mConfigUiScope.launch(Dispatchers.Main) {
            openAdsCoroutine(callbackDone)
        }
    }

    /**
     * Gets the banner bid ads dto on the main thread
     * */
    fun getBannerBidAds(callbackDone: (BannerAdsDto?) -> Unit) {
        mConfigUiScope.launch(Dispatchers.Main) {
            callbackDone(mRepository?.getBannerDto(BANNER_BID_SCREEN))
        }
    }

    /**
     * Gets the banner ads dto for a screen on the main thread
     * */
    fun getBannerAdsDto(screen: String, callbackDone: (BannerAdsDto?) -> Unit) {
        mConfigUiScope.launch(Dispatchers.Main) {
            callbackDone(mRepository?.getBannerDto(screen))
        }
    }
}
