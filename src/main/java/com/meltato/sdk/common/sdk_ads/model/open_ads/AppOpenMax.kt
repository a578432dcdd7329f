/*
 * Loads, caches and shows AppLovin MAX app-open ads through one process-wide instance, reporting
 * each step to TrackingManager and paid revenue to Adjust. fetchAd builds a MaxAppOpenAd and
 * attaches a listener that appends the loaded ad to mListOpenAd and reports results through
 * mLoadCallback. showAdIfAvailable picks the highest-priority entry that is ready and under 24
 * hours old, removes it from the list and shows it. loadAndShowAds shows a cached ad after a short
 * main-thread delay, or else starts a fetch. Dismissing a shown ad starts a silent refetch, so the
 * cache refills after each show.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.listener.LoadOpenAdsListener
import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import java.lang.ref.WeakReference

/**
 * Singleton holding the application context only through a WeakReference; loaded ads are kept in
 * mListOpenAd, ordered by priority, and the first usable one is shown.
 */
class AppOpenMax(private val mContext: WeakReference<Context>) :
    BaseOpenAds<OpenAdsLoadedItem<MaxAppOpenAd>>(mContext) {

    companion object {
        private const val LOG_TAG = "AppOpenMax"

        // Instance duy nhất của AppOpenMax
        private var instance: AppOpenMax? = null

        // Phương thức để lấy instance của AppOpenMax
        @Synchronized
        fun getInstance(myApplication: Application): AppOpenMax {
            // The Application passed on the first call is the only one kept; later calls return
            // the same instance and ignore their argument.
            if (instance == null) {
                instance = AppOpenMax(WeakReference(myApplication))
            }
            return instance!!
        }
    }

    /**
     * Replaced on every showAdIfAvailable call and never cleared here. The listener built in
     * fetchAd invokes it next to mShowAdsCallback, so it gets the show, dismiss and show-fail
     * events of whichever ad is displayed after it was set.
     */
    var mCurrentShowAdsListener: ShowOpenAdsListener? = null
    /**
     * Returns true as soon as one cached entry qualifies. An entry qualifies when its ad is ready
     * and was loaded under 24 hours ago; for example, an entry loaded 25 hours ago is skipped.
     * When isBid is true, entries with priority 0 or less are also excluded, but only if
     * mHasBidFirstAds is set. Every call in this class passes false, so that extra filter never
     * applies here.
     */
    override fun isAdAvailable(isBid:Boolean): Boolean {
        mListOpenAd.forEach {
            val adsAvailable =
                it.loadedAd?.let { loadedAd -> loadedAd.isReady && wasLoadTimeLessThanNHoursAgo(24, it.loadedTime)
                        && !(isBid && mHasBidFirstAds && it.priority <=0)}
            if (adsAvailable == true)
                return true
        }
        return false
    }

    /**
     * Runs a fixed sequence of early exits before any network load: missing context, purchased
     * user, an ad already cached, then a blank id. Only after all of these does it mark loading
     * and start the load. Results reach mLoadCallback, either directly here or later from the
     * listener.
     */
    fun fetchAd(adsId: String, isLoad: Boolean = false, trackingScreen: String) {
        if (mContext.get() == null) {
            mLoadCallback?.onAdsLoadFail(false)
            LoggerAds.d("AppOpenMax context null")
            return
        }

        // A non-blank id is also stored in mAdsId, so the refetch after a dismiss reuses it. A
        // blank id keeps the previous mAdsId and is tracked as "unknown".
        val adsNameTracking = if (adsId.isNotBlank()) {
            this.mAdsId = adsId
            AdsName.AD_MAX.value
        } else {
            "unknown"
        }

        // Captured once per fetch. The same value is passed to every load-tracking event below and
        // into the loaded item, so all of them share one start time.
        val startLoadTimeTracking = System.currentTimeMillis()

        TrackingManager.trackingAllAds(
            mContext.get(),
            ActionAdsName.OPEN,
            StatusAdsResult.BEFORE_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsNameTracking,
            startLoadTimeTracking,
            scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
        )

        if (UtilsAds.checkIsPurchase()) {
            LoggerAds.d("AppOpenMax IsPurchase")

            TrackingManager.trackingAllAds(
                mContext.get(),
                ActionAdsName.OPEN,
                StatusAdsResult.PURCHASED,
                trackingScreen,
                ActionWithAds.LOAD_ADS,
                adsNameTracking,
                startLoadTimeTracking,
                scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
            )

            mLoadCallback?.onAdsLoadFail(false)
            return
        }

        // Checked before the blank-id test, so a cached ad ends the call even when adsId is blank.
        if (isAdAvailable(false)) {
            // Silent reloads pass isLoad = true and return here with no tracking and no callback.
            // Only an explicit load reports EXIST and calls onAdsLoadFail with true; every other
            // failure path in this method passes false.
            if (!isLoad) {
                TrackingManager.trackingAllAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.EXIST,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    adsNameTracking,
                    startLoadTimeTracking,
                    scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
                )
                mLoadCallback?.onAdsLoadFail(true)
            }
            return
        }

        if (adsId.isBlank()) {
            TrackingManager.trackingAllAds(
                mContext.get(),
                ActionAdsName.OPEN,
                StatusAdsResult.ID_ADS_BLANK,
                trackingScreen,
                ActionWithAds.LOAD_ADS,
                adsNameTracking,
                startLoadTimeTracking,
                scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
            )
            mLoadCallback?.onAdsLoadFail(false)
            return
        }

        // This flag is set here but not consulted inside fetchAd, so a second call made while a
        // load is running starts another MaxAppOpenAd.
        mIsLoadingAds = true
        LoggerAds.d("AppOpenMax Will load ad")
        TrackingManager.trackingAllAds(
            mContext.get(),
            ActionAdsName.OPEN,
            StatusAdsResult.START_LOAD,
            trackingScreen,
            ActionWithAds.LOAD_ADS,
            adsNameTracking,
            startLoadTimeTracking,
            scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
        )

        // Initialize the AppOpenAd
        val ad = mContext.get()?.let { MaxAppOpenAd(adsId, it) }

        // One listener per fetch. It captures adsNameTracking and trackingScreen from this call,
        // so the later show and close events of this ad are tracked under the screen it was loaded
        // for, not the screen it is shown on.
        val listener = object : MaxAdListener {
            override fun onAdLoaded(p0: MaxAd) {
                LoggerAds.d("AppOpenMax onAdLoaded ")
                mIsLoadingAds = false

                // Each new item is created with 0 in its third argument, alongside the load start
                // time and the current time as its load time.
                mListOpenAd.add(
                    OpenAdsLoadedItem(
                        startLoadTimeTracking,
                        ad,
                        0,
                        System.currentTimeMillis()
                    )
                )
                // sortByDescending is stable, so entries with equal priority keep their arrival
                // order. Since every item added here gets 0, the oldest of them stays first.
                mListOpenAd.apply {
                    runCatching {
                        if (this.size > 1) sortByDescending { it.priority }
                    }
                }
                mLoadCallback?.onAdsLoaded()

                TrackingManager.logEventAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.LOADED,
                    adsNameTracking,
                    trackingScreen
                )

                TrackingManager.trackingAllAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.LOADED,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    adsNameTracking,
                    startLoadTimeTracking,
                    scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
                )
            }

            override fun onAdDisplayed(ad: MaxAd?) {
                LoggerAds.d("AppOpenMax onAdShowedFullScreenContent")
                // Set only here and cleared in onAdHidden. checkShowAds reads this flag to refuse
                // a second show while one is on screen.
                isShowingAd = true
                mShowAdsCallback?.onAdsShowed()
                mCurrentShowAdsListener?.onAdsShowed()

                TrackingManager.trackingAllAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.SHOWED,
                    trackingScreen,
                    ActionWithAds.SHOW_ADS,
                    adsNameTracking,
                    0,
                    scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
                )
                TrackingManager.logEventAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.SHOWED,
                    adsNameTracking,
                    trackingScreen
                )
            }

            override fun onAdHidden(ad: MaxAd?) {
                TrackingManager.trackingAllAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.CLOSE,
                    trackingScreen,
                    ActionWithAds.SHOW_ADS,
                    adsNameTracking,
                    0,
                    scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
                )
                TrackingManager.logEventAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.CLOSE,
                    adsNameTracking,
                    trackingScreen
                )
                isShowingAd = false
                mShowAdsCallback?.onAdsDismiss()
                mCurrentShowAdsListener?.onAdsDismiss()
                // Runs after the dismiss callbacks with isLoad = true, so a successful reload is
                // silent unless an ad is already cached. A blank mAdsId ends at the ID_ADS_BLANK
                // exit.
                fetchAd(mAdsId, true, trackingScreen)
            }

            override fun onAdLoadFailed(adUnitId: String?, loadAdError: MaxError?) {
                // Clearing the flag is the only state change on failure; nothing is added to
                // mListOpenAd.
                mIsLoadingAds = false
                mLoadCallback?.onAdsLoadFail(false)
                LoggerAds.d("AppOpenMax onAdFailedToLoad ")

                TrackingManager.logEventAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.LOAD_FAIL,
                    adsNameTracking,
                    trackingScreen
                )

                TrackingManager.trackingAllAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.LOAD_FAIL,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    adsNameTracking,
                    startLoadTimeTracking,
                    scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
                )
            }

            // isShowingAd is left unchanged here because it was never set to true for this ad. No
            // refetch is started on this path.
            override fun onAdDisplayFailed(ad: MaxAd?, adError: MaxError?) {
                TrackingManager.trackingAllAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.SHOW_FAIL,
                    trackingScreen,
                    ActionWithAds.SHOW_ADS,
                    adsNameTracking,
                    0,
                    scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
                )
                TrackingManager.logEventAds(
                    mContext.get(),
                    ActionAdsName.OPEN,
                    StatusAdsResult.SHOW_FAIL,
                    adsNameTracking,
                    trackingScreen
                )
                LoggerAds.d("AppOpenMax onAdFailedToShowFullScreenContent $adError")
                mShowAdsCallback?.onAdsShowFail()
                mCurrentShowAdsListener?.onAdsShowFail()
            }

            override fun onAdClicked(ad: MaxAd?) {
            }
        }
        ad?.setListener(listener)
        // Each paid impression is reported three times: to Adjust as an ad-revenue event in USD,
        // to TrackingManager as a custom revenue event, and as a measured revenue entry with
        // network and format.
        ad?.setRevenueListener {
            val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk")
            adjustAdRevenue.setRevenue(it.revenue, "USD")
            adjustAdRevenue.setAdRevenueNetwork(it.networkName)
            adjustAdRevenue.setAdRevenueUnit(it.getAdUnitId())
            adjustAdRevenue.setAdRevenuePlacement(it.getPlacement())
            Adjust.trackAdRevenue(adjustAdRevenue)

            TrackingManager.trackCustomEventRevenue(it.revenue, "USD")
            TrackingManager.measureAdRevenue(
                mContext.get(),
                "appLovin",
                it.adUnitId,
                it.format.label,
                it.networkName,
                it.revenue
            )

            // Uses adsId from this fetch call rather than mAdsId. A null network name is sent as
            // "unknown".
            TrackingManager.trackingCustomPaidAd(
                mContext.get(),
                AdsPlatformName.AD_MAX,
                it.revenue,
                "USD",
                adsId,
                it.networkName ?: "unknown",
                AdsPlatformFormatName.NATIVE
            )
        }
        // The result of loadAd arrives later through the listener above; nothing is added to the
        // cache until onAdLoaded.
        ad?.loadAd()
    }

    // Phương thức kiểm tra và hiển thị quảng cáo nếu có sẵn
    private fun checkShowAds(onShow: () -> Unit, onFail: () -> Unit, trackingScreenName: String) {
        // Fails when an ad is on screen, when nothing is cached, or when the user has purchased. A
        // refetch is triggered only in the not-cached case; a purchased user is refused again
        // inside fetchAd.
        if (isShowingAd || !isAdAvailable(false) || UtilsAds.checkIsPurchase()) {
            if (!isAdAvailable(false)) {
                this.fetchAd(mAdsId, true, trackingScreenName)
            }
            LoggerAds.d("AppOpenMax Can not show ad.")
            onFail.invoke()
        } else {
            onShow.invoke()
        }
    }

    // Phương thức hiển thị quảng cáo nếu có sẵn, có thêm thời gian delay và listener
    fun showAdIfAvailable(
        activity: Activity,
        delay: Long = 1000,
        trackingScreen: String = "in_app",
        listener: ShowOpenAdsListener? = null,
        onShow: (() -> Unit)?,
    ) {

        // Stored before any check runs. A listener passed on a call that fails early still
        // replaces the previous one.
        mCurrentShowAdsListener = listener

        val adsNameTracking = AdsName.AD_MAX.value
        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.OPEN,
            StatusAdsResult.BEFORE_SHOW,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsNameTracking,
            scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
        )

        // Checks run in a fixed order: a destroyed or finishing activity, then the minimum gap
        // since the last open ad, then availability. Each failure calls the listener's
        // onAdsShowFail and returns without showing.
        if (activity.isDestroyed || activity.isFinishing) {
            LoggerAds.d("AppOpenMax activity destroy")

            TrackingManager.trackingAllAds(
                activity,
                ActionAdsName.OPEN,
                StatusAdsResult.ACTIVITY_DESTROY,
                trackingScreen,
                ActionWithAds.SHOW_ADS,
                adsNameTracking,
                scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
            )

            listener?.onAdsShowFail()
            return
        }

        // mLastTimeShowOpenAds is read from ConfigAds and not written in this class. With the
        // default delay of 1000 ms, a last show at time T and a call at T+600 gives 600 < 1000,
        // which is tracked as ADS_SHOW_FAST and refused.
        if (System.currentTimeMillis() - ConfigAds.getInstance().mLastTimeShowOpenAds < delay) {
            LoggerAds.d("AppOpenMax show ads so fast")
            TrackingManager.trackingAllAds(
                activity,
                ActionAdsName.OPEN,
                StatusAdsResult.ADS_SHOW_FAST,
                trackingScreen,
                ActionWithAds.SHOW_ADS,
                adsNameTracking,
                scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
            )
            listener?.onAdsShowFail()
            return
        }

        if (!isAdAvailable(false)) {
            LoggerAds.d("AppOpenMax ads not Available")

            TrackingManager.trackingAllAds(
                activity,
                ActionAdsName.OPEN,
                StatusAdsResult.ADS_NOT_EXIST,
                trackingScreen,
                ActionWithAds.SHOW_ADS,
                adsNameTracking,
                scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
            )

            listener?.onAdsShowFail()
            return
        }

        // The list is re-sorted here as well, so entries added elsewhere in an unsorted order are
        // still picked by descending priority.
        if (mListOpenAd.size > 1) {
            mListOpenAd.sortByDescending { it.priority }
        }

        // Unlike isAdAvailable, this pick has no bid filter. It takes the first entry by priority
        // that is ready and under 24 hours old.
        val adNeedShow = mListOpenAd.firstOrNull {
            it.loadedAd?.isReady == true && wasLoadTimeLessThanNHoursAgo(24, it.loadedTime)
        }
        // The highest-priority usable entry is chosen; if none is left, that counts as not
        // available.
        if (adNeedShow?.loadedAd == null) {
            LoggerAds.d("AppOpenMax ads not Available")

            TrackingManager.trackingAllAds(
                activity,
                ActionAdsName.OPEN,
                StatusAdsResult.ADS_NOT_EXIST,
                trackingScreen,
                ActionWithAds.SHOW_ADS,
                adsNameTracking,
                scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
            )

            listener?.onAdsShowFail()
            return
        }
        // onShow runs before START_SHOW is tracked and before showAd, so the caller hears of the
        // show before the ad is actually displayed.
        onShow?.invoke()

        TrackingManager.trackingAllAds(
            activity,
            ActionAdsName.OPEN,
            StatusAdsResult.START_SHOW,
            trackingScreen,
            ActionWithAds.SHOW_ADS,
            adsNameTracking,
            adNeedShow.adsId,
            scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
        )

        LoggerAds.d("AppOpenMax Will show priority=${adNeedShow.priority}")
        mListOpenAd.apply {
            // The entry leaves the cache before showAd is called, so the same loaded ad cannot be
            // picked twice; the cache refills after it is dismissed.
            runCatching { mListOpenAd.remove(adNeedShow) }
        }
        adNeedShow.loadedAd?.showAd()
    }

    // Phương thức hiển thị quảng cáo nếu đã có sẵn, nếu chưa có thì tải quảng cáo
    fun loadAndShowAds(
        activity: Activity,
        adsId: String,
        delayTime: Long,
        trackingScreen: String = "in_app",
        listLoader: LoadOpenAdsListener? = null,
        showAdsCallback: ShowOpenAdsListener? = null
    ) {
        // mAdsId is overwritten even with a blank id. A later refetch from onAdHidden would then
        // reach the ID_ADS_BLANK exit in fetchAd.
        mAdsId = adsId
        val adsNameTracking = if (adsId.isNotBlank()) {
            this.mAdsId = adsId
            AdsName.AD_MAX.value
        } else {
            "unknown"
        }

        // With a cached ad, listLoader gets onAdsLoaded at once and the show is attempted after a
        // delay. Without one, a fetch starts and listLoader is told the load failed straight away.
        if (this.isAdAvailable(false)) {
            if (activity.isDestroyed || activity.isFinishing) {
                LoggerAds.d("AppOpenMax loadAndShowAds activity destroy")
                TrackingManager.trackingAllAds(
                    activity,
                    ActionAdsName.OPEN,
                    StatusAdsResult.ACTIVITY_DESTROY,
                    trackingScreen,
                    ActionWithAds.LOAD_AND_SHOW_ADS,
                    adsNameTracking,
                    scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
                )
                listLoader?.onAdsLoadFail(false)
                return
            }

            // The same gap rule as in showAdIfAvailable, but tracked as ADS_LOAD_FAST and reported
            // to the load listener instead of the show listener.
            if (System.currentTimeMillis() - ConfigAds.getInstance().mLastTimeShowOpenAds < delayTime) {
                LoggerAds.d("AppOpenMax loadAndShowAds1 show ads so fast")

                TrackingManager.trackingAllAds(
                    activity,
                    ActionAdsName.OPEN,
                    StatusAdsResult.ADS_LOAD_FAST,
                    trackingScreen,
                    ActionWithAds.LOAD_AND_SHOW_ADS,
                    adsNameTracking,
                    scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
                )

                listLoader?.onAdsLoadFail(false)
                return
            }

            LoggerAds.d("AppOpenMax loadAndShowAds ads Available before")
            listLoader?.onAdsLoaded()
            // The 200 ms post on the main looper means the show runs on the UI thread. Because the
            // state can change during that wait, checkShowAds tests availability and isShowingAd
            // again, and showAdIfAvailable then repeats its own checks, including the delayTime
            // gap.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                checkShowAds(
                    onShow = {
                        LoggerAds.d("AppOpenMax loadAndShowAds ads Available")

                        this.showAdIfAvailable(
                            activity,
                            delayTime,
                            trackingScreen,
                            showAdsCallback,
                            null
                        )
                    },
                    onFail = {
                        LoggerAds.d("AppOpenMax loadAndShowAds ads Available fail ")
                        TrackingManager.trackingAllAds(
                            activity,
                            ActionAdsName.OPEN,
                            StatusAdsResult.ADS_NOT_VALID,
                            trackingScreen,
                            ActionWithAds.LOAD_AND_SHOW_ADS,
                            adsNameTracking,
                            scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
                        )
                        showAdsCallback?.onAdsShowFail()
                    },
                    trackingScreen
                )
            }, 200)
        } else {
            TrackingManager.trackingAllAds(
                activity,
                ActionAdsName.OPEN,
                StatusAdsResult.ADS_NOT_EXIST,
                trackingScreen,
                ActionWithAds.LOAD_AND_SHOW_ADS,
                adsNameTracking,
                scriptName = AdsScriptName.OPEN_MAX_NORMAL.value
            )

            // The fetch reports only to mLoadCallback. listLoader is not registered with it, so
            // the onAdsLoadFail(false) below is the only result listLoader gets on this path,
            // whether or not the fetch later succeeds.
            this.fetchAd(adsId, isLoad = true, trackingScreen)
            listLoader?.onAdsLoadFail(false)
        }
    }
}
