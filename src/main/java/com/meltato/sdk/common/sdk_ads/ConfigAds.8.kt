package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.view.ViewGroup
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.FirstAdsType
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.meltato.sdk.common.sdk_ads.model.intertial.InterstitialAds
import com.meltato.sdk.common.sdk_ads.model.open_ads.AppOpenController
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.ironsource.mediationsdk.IronSource
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// This file holds one section of the ConfigAds class: the code that shows exit and
// full-screen ads, banner ads, open ads and first-launch ads, and that reports
// whether any ad is currently on screen. The rest of the class is in other sections.
// Members used here but declared elsewhere:
//   fun setMIsFullAdsShowingAds(mIsFullAdsShowingAds: Boolean)
//   fun showFullFirstAds(activity: Activity, s: String, s1: String, function: () -> Unit)
//   fun hasExistFullAds(function: (() -> Unit)?, function1: (() -> Unit)?): Boolean
//   fun containAdsActivity(): Boolean
class ConfigAds {
    @JvmField
    var mInterstitialAds: InterstitialAds? = null
    @JvmField
    var mBackUpInterstitialAds: InterstitialAds? = null
    @JvmField
    var mFullAdDto: FullAdsDto? = null
    @JvmField
    var mNeedToReloadAds = false
    @JvmField
    var mIsReadyShowFirstAds = false
    /**
     * A lateinit property throws if read before it is assigned. Every method below except
     * handleShowBannerAdsType reads firstAdsType, mConfigUiScope or mOtherConfig.
     */
    lateinit var firstAdsType: String
    lateinit var mConfigUiScope: CoroutineScope
    lateinit var mOtherConfig: HashMap<String, Any>
    @JvmField
    var mEnableAutoReloadFullAds = false
    @JvmField
    var adsExitAdsAction: CommonAdsAction? = null
    @JvmField
    var mOpenAdsManager: AppOpenController? = null
    @JvmField
    var mIsFullAdsShowingAds = false

    /**
     * Shows one already-loaded full-screen ad, trying the primary source first and then the backup
     * in a fixed order: IronSource, AdMob, Facebook, MAX, Ad Manager. Only the first ready source
     * is used.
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
                // Set before any branch so the close callback is in place when the ad shows. It is
                // cleared again only when nothing could be shown.
                adsExitAdsAction = CommonAdsAction {
                    onClosed?.invoke()
                }
                // This asks the IronSource SDK directly rather than mInterstitialAds, so this
                // branch can be taken even when mInterstitialAds is null. The show call then does
                // nothing.
                if (IronSource.isInterstitialReady()) {
                    // In every branch onShow runs before the ad is shown, and the showing flag is
                    // raised before the show call.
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
                    // Each shown object is dropped right after its show call so it is never shown
                    // twice. The IronSource branch has no object to clear.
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
                // Failures are only logged. Neither onNoAds nor onClosed runs, and
                // adsExitAdsAction keeps the callback set above.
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
        onClosed: (() -> Unit)? = null,
        onFailed: (() -> Unit)? = null,
    ) {
        if (activity == null) return
        // The banner work is posted to the main dispatcher, so it runs after this call returns.
        mConfigUiScope.launch(Dispatchers.Main) {
            handleShowBannerAdsTypeBlock(
                activity,
                adsContainer,
                screen,
                trackingScreen,
                layoutFormat,
                onClosed,
                onFailed
            )
        }
    }

    fun loadOpenAds(adUnitId: String?) {
        LoggerAds.d("AppOpenManager loadOpenAds")
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        // The flags above are reset at once on the caller's thread. The load itself runs later on
        // the main dispatcher.
        mConfigUiScope.launch(Dispatchers.Main) {
            loadOpenAdsBlock(adUnitId)
        }
    }

    fun checkShowFullAds(
        activity: Activity?,
        onClosed: (() -> Unit)? = null,
        onNoAds: (() -> Unit)? = null
    ) {
        // A null activity returns without calling either callback.
        if (activity == null) return
        if (UtilsAds.checkIsPurchase()) {
            onNoAds?.invoke()
            LoggerAds.d("ConfigAds_ checkShowFullAds, IsPurchase")
            return
        }
        // Both flags are cleared before any ad path is chosen, including the paths that return
        // early.
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        if (firstAdsType != FirstAdsType.OPEN_AD.value) {
            LoggerAds.d("ConfigAds_ devuser,checkShowFullAds1")
            if (mFullAdDto?.fullAdsDetails.isNullOrEmpty()) {
                // onClosed is passed as onShow here, so it fires when an ad starts showing, not
                // when it closes.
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
            // A missing key makes the cast throw, and so does a value that is not a Boolean.
            // runCatching then leaves the flag false.
            var enableForceBidInterIron = false
            runCatching {
                enableForceBidInterIron = mOtherConfig["enable_force_bid_inter_iron"] as Boolean
            }

            LoggerAds.d("ConfigAds_ devuser,checkShowFullAds2")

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
                // Skips the open-ad flow entirely. Neither onClosed nor onNoAds is invoked on this
                // path.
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

    fun checkExitsFullOrOpenAds(
        isUsedContextActivity: Boolean = false,
        interval: Boolean = false,
        onClosed: (() -> Unit)? = null,
        callbackNoReload: ((Boolean) -> Unit)? = null
    ): Boolean {
        LoggerAds.d("ConfigAds_ checkExitsFullOrOpenAds,checkExitsFullOrOpenAds start")
        if (UtilsAds.checkIsPurchase()) {
            // false means purchased, while true means no ad was available to show.
            callbackNoReload?.invoke(false)
            LoggerAds.d("ConfigAds_ showFirstAds, IsPurchase")
            return false
        }
        // && binds tighter than ||. The check fails when the manager needed for the current
        // firstAdsType is missing.
        if (firstAdsType == FirstAdsType.OPEN_AD.value && mOpenAdsManager == null ||
            firstAdsType == FirstAdsType.FULL_AD.value && mInterstitialAds == null
        ) {
            callbackNoReload?.invoke(true)
            return false
        }
        var isAdsReady = false
        if (firstAdsType != FirstAdsType.OPEN_AD.value) {
            isAdsReady = hasExistFullAds(onClosed) {
                callbackNoReload?.invoke(true)
            }
        } else {
            var enableForceBidInterIron = false
            runCatching {
                enableForceBidInterIron = mOtherConfig["enable_force_bid_inter_iron"] as Boolean
            }

            // Returns true without asking mOpenAdsManager, so an IronSource interstitial counts as
            // the open ad here.
            if (enableForceBidInterIron && mInterstitialAds != null && IronSource.isInterstitialReady()) {
                onClosed?.invoke()
                return true
            }

            if (mOpenAdsManager?.isAdAvailable(
                    isUsedContextActivity,
                    interval
                ) == true
            ) {
                // onClosed runs at once when an ad is available. It runs before the caller gets
                // true back, and no ad is shown here.
                onClosed?.invoke()
                isAdsReady = true
            } else {
                callbackNoReload?.invoke(true)
            }
        }
        return isAdsReady
    }

    fun isAdsShowing(): Boolean {
        return if (firstAdsType == AdsType.OPEN_AD.value) {
            // When mOpenAdsManager exists, its answer alone is used and interstitial state is not
            // consulted. The fallback runs only when it is null.
            mOpenAdsManager?.isShowingAd() ?: isAnOtherAdsShowing()
        } else isAnOtherAdsShowing()
    }

    fun isAnOtherAdsShowing(): Boolean {
        val name = MyAdsApp.getInstance().mCurrentActivity?.get()?.javaClass?.name
        LoggerAds.d("ConfigAds_ OtherAdsShowing,name=$name")
        // True if any source reports an ad on screen. This includes the manual flag, which
        // setMIsFullAdsShowingAds raises before each show.
        val isShowing = mInterstitialAds?.isAdsShowing() == true ||
                mBackUpInterstitialAds?.isAdsShowing() == true ||
                mIsFullAdsShowingAds ||
                mOpenAdsManager?.isShowingAd() == true ||
                containAdsActivity()
        LoggerAds.d("OtherAdsShowing,name=$name,interstitialAdsShow=${mInterstitialAds?.isAdsShowing()},mIsFullAdsShowingAds=${mIsFullAdsShowingAds}, mOpenAdsManagershow=${mOpenAdsManager?.isShowingAd()},containAdsNam=${containAdsActivity()}")
        return isShowing
    }

}
