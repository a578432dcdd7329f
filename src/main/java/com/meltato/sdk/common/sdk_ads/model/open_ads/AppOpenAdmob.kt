/*
 * Loads AdMob app-open ads into a shared pool, picks one to show, and reports each step to
 * TrackingManager. Loading starts in loadFirstAds or loadInAppAds. They read the remote open-ads
 * config and choose one of three strategies: a single load of the given unit id (fetchAdNormal),
 * parallel loads of every bid entry (fetAdsParallel), or a chain of loads in priority order
 * (fetAdsSequent, preLoadAdNext, loadAdsNext). All strategies share mIsLoadingAds as a
 * one-load-at-a-time guard and add results to mListOpenAd. showAdIfAvailable takes the
 * highest-priority entry from that pool. Each load attempt stamps its tracking events with its
 * start time, so the events of one attempt can be matched.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.MyAdsApp
import com.meltato.sdk.common.sdk_ads.listener.LoadOpenAdsListener
import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsCheckLoadedItem
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsLoadedItem
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsType
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref

/**
 * Holds only a WeakReference to the context it is built with, so every load method reads
 * mContext.get() first and fails early with a "context null" result once the referent is gone.
 */
class AppOpenAdmob(val mContext: WeakReference<Context>) :
    BaseOpenAds<OpenAdsLoadedItem<AppOpenAd>>(mContext) {
    companion object {
        private const val LOG_TAG = "AppOpenManager"

        /**
         * Process-wide single instance, created lazily by getInstance.
         */
        private var instance: AppOpenAdmob? = null

        /**
         * Synchronized so two threads cannot both see null and create two instances. Only the
         * first call's Application is kept, and later calls return the existing instance whatever
         * they pass in.
         */
        @Synchronized
        fun getInstance(myApplication: Application): AppOpenAdmob {
            instance?.let {
                return it
            } ?: run {
                instance = AppOpenAdmob(WeakReference(myApplication))
                return instance!!
            }
        }
    }

    /**
     * Only answers whether some usable entry exists, so the list order does not matter here. An
     * entry qualifies when its ad is non-null and wasLoadTimeLessThanNHoursAgo(24, loadedTime)
     * holds. The priority filter applies only when the caller passes true and mHasBidFirstAds is
     * set. For example, a list holding just a priority-0 ad gives false for fetAdsParallel and
     * fetAdsSequent in bid mode, but true for the plain checks.
     */
    override fun isAdAvailable(isSequentially: Boolean): Boolean {
        // With bidding enabled, only ads with a positive priority count
        return mListOpenAd.firstOrNull {
            it.loadedAd != null && wasLoadTimeLessThanNHoursAgo(
                24,
                it.loadedTime
            ) && !(isSequentially && mHasBidFirstAds && it.priority <= 0)
        } != null
    }

    /**
     * Request an ad
     */
    fun fetchAd(
        adsId: String,
        isFetAdsParallel: Boolean = false,
        trackingScreen: String,
        scriptName: AdsScriptName,
    ) {
        // fetchAd reports its outcome only through mLoadCallback. On success or load failure, the
        // outcome comes from FetchAdLoadCallback, not from this method.
        val context = mContext.get()
        if (context == null) {
            mLoadCallback?.onAdsLoadFail(false)
            LoggerAds.d("$LOG_TAG context null")
            return
        }

        // A blank id yields the "unknown" label and leaves mAdsId unchanged. Any other id is
        // stored in mAdsId, so later show and reload calls reuse it. It is labelled AD_MOB when it
        // starts with "ca-app-pub" and AD_MANAGER otherwise.
        val adSource =
            if (adsId.isBlank()) "unknown" else {
                mAdsId = adsId
                if (adsId.startsWith("ca-app-pub"))  AdsName.AD_MOB.value else AdsName.AD_MANAGER.value
            }
        // The start time doubles as adsCustomId, so every tracking event of this attempt,
        // including those sent from the load callback, carries the same key.
        val startLoadTime = System.currentTimeMillis()

        TrackingManager.trackingAllAds(
            context = MyAdsApp.context(),
            action = ActionAdsName.OPEN,
            status = StatusAdsResult.BEFORE_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = adSource,
            adsCustomId = startLoadTime,
           scriptName =  scriptName.value,
        )
        // Do not load ad if there is an unused ad or one that is already loading.
        if (UtilsAds.checkIsPurchase()) {
            LoggerAds.d("$LOG_TAG IsPurchase")
            TrackingManager.trackingAllAds(
                context = MyAdsApp.context(),
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.PURCHASED,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.LOAD_ADS,
                adsPlatform = adSource,
                adsCustomId = startLoadTime,
                scriptName =  scriptName.value,
            )
            mLoadCallback?.onAdsLoadFail(false)
            return
        }
        // The pool is checked before the id, so an existing ad wins even when adsId is blank.
        if (isAdAvailable()) {
            // onAdsLoadFail(true) tells the listener an ad is already there. Parallel callers get
            // no callback at all on this path, because they only wanted a background refill.
            if (isFetAdsParallel.not()) {
                TrackingManager.trackingAllAds(
                    context = MyAdsApp.context(),
                    action = ActionAdsName.OPEN,
                    status = StatusAdsResult.EXIST,
                    flowName = trackingScreen,
                    exactlyName = ActionWithAds.LOAD_ADS,
                    adsPlatform = adSource,
                    adsCustomId = startLoadTime,
                    scriptName =  scriptName.value,
                )
                mLoadCallback?.onAdsLoadFail(true)
            }
            return
        }
        if (adsId.isBlank()) {
            TrackingManager.trackingAllAds(
                context = MyAdsApp.context(),
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.ID_ADS_BLANK,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.LOAD_ADS,
                adsPlatform = adSource,
                adsCustomId = startLoadTime,
                scriptName =  scriptName.value,
            )
            mLoadCallback?.onAdsLoadFail(false)
            return
        }
        // A second request while a load is running returns silently. The caller's mLoadCallback is
        // not invoked here and waits for the running load's result instead.
        if (mIsLoadingAds) {
            LoggerAds.d("$LOG_TAG IsLoadingAds")
            return
        }
        // Set before AppOpenAd.load so a request that arrives before the load callback runs is
        // rejected by the check above.
        mIsLoadingAds = true
        LoggerAds.d("$LOG_TAG Will load ad")
        TrackingManager.trackingAllAds(
            context = MyAdsApp.context(),
            action = ActionAdsName.OPEN,
            status = StatusAdsResult.START_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = adSource,
            adsCustomId = startLoadTime,
            scriptName =  scriptName.value,
        )
        // Callback on successful loading.
        val loadCallback = FetchAdLoadCallback(
            this, adSource,
            trackingScreen,
            startLoadTime,
            scriptName,
        )

        // The id is trimmed only for the SDK call. The AD_MOB/AD_MANAGER label above was taken
        // from the untrimmed string.
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, adsId.trim(), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback
        )
    }

    /**
     * Gate used after the 200 ms delay in loadAndShowAds. It fails when an ad is already on
     * screen, the pool has no usable entry, or the user has purchased. If the only problem is an
     * empty pool, it first starts a background in-app load with the stored mAdsId. That load uses
     * isFetAdsParallel = true, so it sends no EXIST callback.
     */
    private fun checkShowAds(
        callbackSuccess: () -> Unit,
        callbackFail: () -> Unit,
        showFrom: String
    ) {
        if (isShowingAd() || isAdAvailable().not() || UtilsAds.checkIsPurchase()
        ) {
            if (isAdAvailable().not()) {
                loadInAppAds(adsId = mAdsId, isFetAdsParallel = true, trackingScreen = showFrom)
            }
            LoggerAds.d("$LOG_TAG Can not show ad.")
            callbackFail()
            return
        }
        callbackSuccess()
    }


    /**
     * Shows the ad if one is available.
     */
    fun showAdIfAvailable(
        activity: Activity,
        timeInterval: Long = 1000L,
        trackingScreen: String = "in_app",
        listener: ShowOpenAdsListener? = null,
        callback: (() -> Unit)?
    ) {
        // Shared with the full-screen callback and with the 5-second timeout below. The timeout
        // reads it to decide whether the show ever happened.
        val hasShowAds = Ref.BooleanRef()
        // The label comes from the stored mAdsId, not from the entry about to be shown, so all
        // entries are tagged the same way in show events.
        val adSource =
            if (mAdsId.startsWith("ca-app-pub")) AdsName.AD_MOB.value else AdsName.AD_MANAGER.value
        // Starts as the normal script name and is switched to the bid variant once the chosen
        // entry turns out to have a positive priority.
        var scriptName = AdsScriptName.SHOW_OPEN_ADMOB_NORMAL

        TrackingManager.trackingAllAds(
            context = activity,
            action = ActionAdsName.OPEN,
            status = StatusAdsResult.BEFORE_SHOW,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.SHOW_ADS,
            adsPlatform = adSource,
            scriptName = scriptName.value,
        )
        if (activity.isDestroyed || activity.isFinishing) {
            LoggerAds.d("$LOG_TAG activity destroy")
            TrackingManager.trackingAllAds(
                context = activity,
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.ACTIVITY_DESTROY,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.SHOW_ADS,
                adsPlatform = adSource,
                scriptName = scriptName.value,
            )
            listener?.onAdsShowFail()
            return
        }

        // Enforces a minimum gap since the last open-ad show recorded in ConfigAds. For example,
        // with the default timeInterval of 1000 ms and a last show 400 ms ago, 400 < 1000, so the
        // call fails with ADS_SHOW_FAST.
        if ((System.currentTimeMillis() - ConfigAds.getInstance().mLastTimeShowOpenAds) < timeInterval) {
            LoggerAds.d("$LOG_TAG show ads so fast")

            TrackingManager.trackingAllAds(
                context = activity,
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.ADS_SHOW_FAST,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.SHOW_ADS,
                adsPlatform = adSource,
                scriptName = scriptName.value,
            )
            listener?.onAdsShowFail()
            return
        }
        // isAdAvailable() is called without true here, so any fresh entry counts, whatever its
        // priority.
        if (isAdAvailable().not()) {
            LoggerAds.d("$LOG_TAG ads not Available")
            TrackingManager.trackingAllAds(
                context = activity,
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.ADS_NOT_EXIST,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.SHOW_ADS,
                adsPlatform = adSource,
                scriptName = scriptName.value,
            )
            listener?.onAdsShowFail()
            return
        }
        // Sorts the shared pool in place, so this reordering persists for later calls. The sort is
        // stable: entries with equal priority keep their previous relative order, for example the
        // newest-first order that loadAdsNext leaves behind.
        mListOpenAd.sortByDescending { it.priority }
        val openItem = mListOpenAd.firstOrNull {
            it.loadedAd != null && wasLoadTimeLessThanNHoursAgo(24, it.loadedTime)
        }
        // The highest-priority usable entry is chosen; if none is left, that counts as not
        // available.
        if (openItem == null || openItem.loadedAd == null) {
            LoggerAds.d("$LOG_TAG ads not Available")
            TrackingManager.trackingAllAds(
                context = activity,
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.ADS_NOT_EXIST,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.SHOW_ADS,
                adsPlatform = adSource,
                scriptName = scriptName.value,
            )
            listener?.onAdsShowFail()
            return
        }
        // A positive priority marks an entry that came from a bid list, which switches the script
        // name used in all later show events.
        if (openItem.priority > 0) {
            scriptName = AdsScriptName.SHOW_OPEN_ADMOB_BID
        }
        // The caller's callback runs before the ad is shown and before any result is known. This
        // callback is also run when the ad later fails to show.
        callback?.invoke()

        TrackingManager.trackingAllAds(
            context = activity,
            action = ActionAdsName.OPEN,
            status = StatusAdsResult.START_SHOW,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.SHOW_ADS,
            adsPlatform = adSource,
            adsCustomId = openItem.adsId,
            scriptName = scriptName.value,
        )
        LoggerAds.d("$LOG_TAG Will show priority=${openItem.priority}")


        // This callback receives the chosen entry, the shared hasShowAds flag and the listener, so
        // show, dismiss and failure reports come from it rather than from this method.
        val fullScreenContentCallback = AppOpenAdmobFullScreenCallback(
            hasShowAds = hasShowAds,
            activity = activity,
            trackingScreen = trackingScreen,
            adsName = adSource,
            appOpenAd = openItem,
            scriptName = scriptName,
            admob = this,
            showAdsListener = listener
        )
        // The content callback must be attached before show(), or the first full-screen events
        // could be missed.
        openItem.loadedAd?.fullScreenContentCallback = fullScreenContentCallback
        openItem.loadedAd?.show(activity)
        // Watchdog: 5000 ms after show() is called, if hasShowAds is still false, a TIME_OUT is
        // recorded and the listener is told the show failed. The flag is shared only with the
        // full-screen callback above, so this method cannot set it.
        Handler(Looper.getMainLooper()).postDelayed({
            if (hasShowAds.element.not()) {

                LoggerAds.d("$LOG_TAG timeout show open ads ")
                TrackingManager.trackingAllAds(
                    context = MyAdsApp.context(),
                    action = ActionAdsName.OPEN,
                    status = StatusAdsResult.TIME_OUT,
                    flowName = trackingScreen,
                    exactlyName = ActionWithAds.SHOW_ADS,
                    adsPlatform = adSource,
                    adsCustomId = openItem.adsId,
                    scriptName = scriptName.value,
                )
                TrackingManager.logEventAds(
                    context = MyAdsApp.context(),
                    actionName = ActionAdsName.OPEN,
                    statusResult = StatusAdsResult.TIME_OUT,
                    type = adSource,
                    screen = trackingScreen
                )
                listener?.onAdsShowFail()
            }
        }, 5000)
    }

    /**
     * Either shows a ready ad or starts a refill, but it never waits for a new load before
     * reporting. mAdsId is overwritten with adsId on every call, even a blank one.
     */
    fun loadAndShowAds(
        activity: Activity,
        adsId: String,
        timeInterval: Long,
        trackingScreen: String = "in_app",
        listenerLoadAds: LoadOpenAdsListener? = null,
        listener: ShowOpenAdsListener? = null,
        scriptName:AdsScriptName,
    ) {
        mAdsId = adsId
        val adSource =
            if (adsId.startsWith("ca-app-pub")) AdsName.AD_MOB.value else AdsName.AD_MANAGER.value
        // A ready ad is re-checked against the activity state and the show interval before
        // onAdsLoaded is sent. Either failure is reported as a load failure, not a show failure.
        if (isAdAvailable()) {
            if (activity.isDestroyed || activity.isFinishing) {
                LoggerAds.d("$LOG_TAG loadAndShowAds activity destroy")
                TrackingManager.trackingAllAds(
                    context = activity,
                    action = ActionAdsName.OPEN,
                    status = StatusAdsResult.ACTIVITY_DESTROY,
                    flowName = trackingScreen,
                    exactlyName = ActionWithAds.LOAD_AND_SHOW_ADS,
                    adsPlatform = adSource,
                    scriptName = scriptName.value,
                )
                listenerLoadAds?.onAdsLoadFail(false)
                return
            }

            if ((System.currentTimeMillis() - ConfigAds.getInstance().mLastTimeShowOpenAds) < timeInterval) {
                LoggerAds.d("$LOG_TAG loadAndShowAds1 show ads so fast")
                TrackingManager.trackingAllAds(
                    context = activity,
                    action = ActionAdsName.OPEN,
                    status = StatusAdsResult.ADS_LOAD_FAST,
                    flowName = trackingScreen,
                    exactlyName = ActionWithAds.LOAD_AND_SHOW_ADS,
                    adsPlatform = adSource,
                    scriptName = scriptName.value,
                )
                listenerLoadAds?.onAdsLoadFail(false)
                return
            }
            LoggerAds.d("$LOG_TAG loadAndShowAds ads Available before")
            // onAdsLoaded is sent first. The show itself happens 200 ms later on the main looper,
            // where the pool is checked again because it may have changed in between.
            listenerLoadAds?.onAdsLoaded()
            Handler(Looper.getMainLooper()).postDelayed({
                // The success path calls showAdIfAvailable with a null callback. That call repeats
                // the activity and interval checks against the same timeInterval.
                checkShowAds(callbackSuccess = {
                    showAdIfAvailable(
                        activity = activity,
                        timeInterval = timeInterval,
                        trackingScreen = trackingScreen,
                        listener = listener,
                        callback = null
                    )
                }, {
                    LoggerAds.d("$LOG_TAG loadAndShowAds ads Available fail ")

                    TrackingManager.trackingAllAds(
                        context = activity,
                        action = ActionAdsName.OPEN,
                        status = StatusAdsResult.ADS_NOT_VALID,
                        flowName = trackingScreen,
                        exactlyName = ActionWithAds.LOAD_AND_SHOW_ADS,
                        adsPlatform = adSource,
                        scriptName = scriptName.value,
                    )
                    listener?.onAdsShowFail()
                }, trackingScreen)

            }, 200)
        } else {
            TrackingManager.trackingAllAds(
                context = activity,
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.ADS_NOT_EXIST,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.LOAD_AND_SHOW_ADS,
                adsPlatform = adSource,
                scriptName = scriptName.value,
            )
            // With no ready ad, a background refill is started, and the listener is told the load
            // failed right away, without waiting for the refill's outcome.
            loadInAppAds(
                adsId = adsId,
                isFetAdsParallel = true,
                trackingScreen = trackingScreen
            )
            listenerLoadAds?.onAdsLoadFail(false)
        }
    }

    /**
     * Same order of checks as fetchAd, but each exit also passes a short reason string to
     * callbackAds: "context null", "vip_user", "exist_ads", "id_ads_empty" or "other_ads_loading".
     * The caller's listener is used instead of mLoadCallback. callbackAds gets "exist_ads" even in
     * parallel mode, where the listener stays silent.
     */
    fun fetchAdNormal(
        adsId: String,
        isFetAdsParallel: Boolean = false,
        trackingScreen: String,
        listenerLoadAds: LoadOpenAdsListener?,
        scriptName: AdsScriptName,
        callbackAds: (String) -> Unit,
    ) {
        val context = mContext.get()
        if (context == null) {
            listenerLoadAds?.onAdsLoadFail(false)
            callbackAds("context null")
            LoggerAds.d("$LOG_TAG context null")
            return
        }
        val adSource =
            if (adsId.isBlank()) "unknown" else {
                mAdsId = adsId
                if (adsId.startsWith("ca-app-pub")) AdsName.AD_MOB.value else AdsName.AD_MANAGER.value
            }
        val startLoadTime = System.currentTimeMillis()

        TrackingManager.trackingAllAds(
            context = MyAdsApp.context(),
            action = ActionAdsName.OPEN,
            status = StatusAdsResult.BEFORE_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = adSource,
            adsCustomId = startLoadTime,
            scriptName = scriptName.value,
        )
        // Do not load ad if there is an unused ad or one that is already loading.
        if (UtilsAds.checkIsPurchase()) {
            LoggerAds.d("$LOG_TAG IsPurchase")
            TrackingManager.trackingAllAds(
                context = MyAdsApp.context(),
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.PURCHASED,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.LOAD_ADS,
                adsPlatform = adSource,
                adsCustomId = startLoadTime,
                scriptName = scriptName.value,
            )
            listenerLoadAds?.onAdsLoadFail(false)
            callbackAds("vip_user")
            return
        }
        if (isAdAvailable()) {
            if (isFetAdsParallel.not()) {
                TrackingManager.trackingAllAds(
                    context = MyAdsApp.context(),
                    action = ActionAdsName.OPEN,
                    status = StatusAdsResult.EXIST,
                    flowName = trackingScreen,
                    exactlyName = ActionWithAds.LOAD_ADS,
                    adsPlatform = adSource,
                    adsCustomId = startLoadTime,
                    scriptName = scriptName.value,
                )
                listenerLoadAds?.onAdsLoadFail(true)
            }
            callbackAds("exist_ads")
            LoggerAds.d("$LOG_TAG isAdAvailable")
            return
        }
        if (adsId.isBlank()) {
            TrackingManager.trackingAllAds(
                context = MyAdsApp.context(),
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.ID_ADS_BLANK,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.LOAD_ADS,
                adsPlatform = adSource,
                adsCustomId = startLoadTime,
                scriptName = scriptName.value,
            )
            listenerLoadAds?.onAdsLoadFail(false)
            callbackAds("id_ads_empty")
            return
        }
        // Unlike fetchAd, a busy loader here is reported to the listener as a failure instead of
        // being ignored.
        if (mIsLoadingAds) {
            listenerLoadAds?.onAdsLoadFail(false)
            callbackAds("other_ads_loading")
            LoggerAds.d("$LOG_TAG IsLoadingAds")
            return
        }
        mIsLoadingAds = true
        LoggerAds.d("$LOG_TAG Will load ad")
        TrackingManager.trackingAllAds(
            context = MyAdsApp.context(),
            action = ActionAdsName.OPEN,
            status = StatusAdsResult.START_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = adSource,
            adsCustomId = startLoadTime,
            scriptName = scriptName.value,
        )
        // Callback on successful loading.
        val loadCallback = FetchAdNormalCallback(
            this, listenerLoadAds,
            callbackAds,
            trackingScreen,
            adSource,
            startLoadTime,
            scriptName
        )

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context, adsId.trim(), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback
        )
    }

    /**
     * loadFirstAds reads the startup bid list and mode from the remote config, and it is the only
     * method that sets mHasBidFirstAds. That flag later makes isAdAvailable(true) ignore entries
     * with priority 0 or below.
     */
    fun loadFirstAds(
        adsId: String,
        isFetAdsParallel: Boolean = false,
        trackingScreen: String
    ) {
        val startLoadTime = System.currentTimeMillis()
        ConfigAds.getInstance().getOpenAds {
            val bidAds = it?.adsBid ?: emptyList()
            LoggerAds.d("$LOG_TAG loadFirstAds mode=${it?.firstAdsMode},size=${bidAds.size}")
            // Fewer than two bid entries forces the normal path whatever the mode. For example,
            // PARALLEL with one entry loads normally and clears mHasBidFirstAds. A null config
            // gives a null mode and an empty list, so it also lands here.
            if (it?.firstAdsMode == OpenAdsType.NORMAL.value || bidAds.size < 2) {
                mHasBidFirstAds = false
                // The normal path loads adsId itself. The bid paths below load the ids in bidAds,
                // and adsId only feeds mAdsId and the platform label.
                fetchAdNormal(adsId, isFetAdsParallel, trackingScreen, mLoadCallback,
                    AdsScriptName.OPEN_ADMOB_START_NORMAL, LoadFirstAdsNormalTracker(this, startLoadTime))
            } else if (it?.firstAdsMode == OpenAdsType.PARALLEL.value) {
                mHasBidFirstAds = true
                fetAdsParallel(
                    adsId, trackingScreen, isFetAdsParallel,
                    bidAds, mLoadCallback, AdsScriptName.OPEN_ADMOB_START_BID1,
                    LoadFirstAdsCustom1Tracker(this, startLoadTime))
            } else if (it?.firstAdsMode == OpenAdsType.SEQUENTIALLY.value) {
                mHasBidFirstAds = true
                fetAdsSequent(adsId, trackingScreen, isFetAdsParallel,
                    bidAds, mLoadCallback, AdsScriptName.OPEN_ADMOB_START_BID2,
                    LoadFirstAdsCustom2Tracker(this, startLoadTime))
            } else {
                // Reached only for an unknown mode with at least two bid entries. It loads
                // normally, with a different tracker, and leaves mHasBidFirstAds as it was.
                fetchAdNormal(adsId, isFetAdsParallel, trackingScreen, mLoadCallback,
                    AdsScriptName.OPEN_ADMOB_START_NORMAL, LoadFirstAdsNormalTracker2(this, startLoadTime))
            }
        }
    }

    /**
     * Same selection as loadFirstAds, but it uses the in-app bid list and mode. It never changes
     * mHasBidFirstAds, so the startup choice keeps deciding how isAdAvailable(true) treats
     * priorities.
     */
    fun loadInAppAds(
        adsId: String,
        isFetAdsParallel: Boolean = false,
        trackingScreen: String
    ) {
        val startLoadTime = System.currentTimeMillis()
        ConfigAds.getInstance().getOpenAds {
            val bidAds = it?.adsBidInApp ?: emptyList()
            LoggerAds.d("$LOG_TAG loadInAppAds mode=${it?.inAppAdsMode},size=${bidAds.size}")
            // As at startup, NORMAL mode, a missing config, or fewer than two in-app bid entries
            // all fall back to a single load of adsId.
            if (it?.inAppAdsMode == OpenAdsType.NORMAL.value || bidAds.size < 2) {
                fetchAdNormal(adsId, isFetAdsParallel, trackingScreen, mLoadCallback,
                    AdsScriptName.OPEN_ADMOB_INAPP_NORMAL, InAppAdsNormalTracker(this, startLoadTime))
            } else if (it?.inAppAdsMode == OpenAdsType.PARALLEL.value) {
                fetAdsParallel(
                    adsId, trackingScreen, isFetAdsParallel,
                    bidAds, mLoadCallback, AdsScriptName.OPEN_ADMOB_INAPP_BID1,
                    InAppAdsCustom1Tracker(this, startLoadTime))
            } else if (it?.inAppAdsMode == OpenAdsType.SEQUENTIALLY.value) {
                fetAdsSequent(adsId, trackingScreen, isFetAdsParallel,
                    bidAds, mLoadCallback, AdsScriptName.OPEN_ADMOB_INAPP_BID2,
                    InAppAdsCustom2Tracker(this, startLoadTime))
            } else {
                fetchAdNormal(adsId, isFetAdsParallel, trackingScreen, mLoadCallback,
                    AdsScriptName.OPEN_ADMOB_INAPP_NORMAL, InAppAdsNormalTracker2(this, startLoadTime))
            }
        }
    }

    /**
     * Starts one load per bid entry at once. It is only reached with at least two entries. No
     * blank-id check is made, because adsId is used only for mAdsId and labels.
     */
    private fun fetAdsParallel(
        adsId: String,
        trackingScreen: String,
        isFetAdsParallel: Boolean,
        listAd: List<OpenAdsItemDetails>,
        listenerLoadAds: LoadOpenAdsListener?,
        callBy: AdsScriptName,
        callBackLoadAds: (String) -> Unit
    ) {
        val context = mContext.get()
        if (context == null) {
            listenerLoadAds?.onAdsLoadFail(false)
            callBackLoadAds("context null")
            LoggerAds.d("$LOG_TAG context null")
            return
        }
        val adSource =
            if (adsId.isBlank()) "unknown" else {
                mAdsId = adsId
                if (adsId.startsWith("ca-app-pub")) AdsName.AD_MOB.value else AdsName.AD_MANAGER.value
            }
        val startLoadTime = System.currentTimeMillis()

        TrackingManager.trackingAllAds(
            context = MyAdsApp.context(),
            action = ActionAdsName.OPEN,
            status = StatusAdsResult.BEFORE_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = adSource,
            adsCustomId = startLoadTime,
            scriptName = callBy.value,
        )
        // Do not load ad if there is an unused ad or one that is already loading.
        if (UtilsAds.checkIsPurchase()) {
            LoggerAds.d("$LOG_TAG loadAdsParallel IsPurchase")
            TrackingManager.trackingAllAds(
                context = MyAdsApp.context(),
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.PURCHASED,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.LOAD_ADS,
                adsPlatform = adSource,
                adsCustomId = startLoadTime,
                scriptName = callBy.value,
            )
            listenerLoadAds?.onAdsLoadFail(false)
            callBackLoadAds("vip_user")
            return
        }
        // Passing true means that in bid mode only positive-priority entries block a new parallel
        // round. A leftover priority-0 ad does not.
        if (isAdAvailable(true)) {
            if (isFetAdsParallel.not()) {
                TrackingManager.trackingAllAds(
                    context = MyAdsApp.context(),
                    action = ActionAdsName.OPEN,
                    status = StatusAdsResult.EXIST,
                    flowName = trackingScreen,
                    exactlyName = ActionWithAds.LOAD_ADS,
                    adsPlatform = adSource,
                    adsCustomId = startLoadTime,
                    scriptName = callBy.value,
                )
                listenerLoadAds?.onAdsLoadFail(true)
            }
            callBackLoadAds("exist_ads")
            LoggerAds.d("$LOG_TAG loadAdsParallel isAdAvailable")
            return
        }
        if (mIsLoadingAds) {
            listenerLoadAds?.onAdsLoadFail(false)
            callBackLoadAds("other_ads_loading")
            LoggerAds.d("$LOG_TAG loadAdsParallel IsLoadingAds")
            return
        }
        mIsLoadingAds = true
        LoggerAds.d("$LOG_TAG loadAdsParallel Will load ad")
        TrackingManager.trackingAllAds(
            context = MyAdsApp.context(),
            action = ActionAdsName.OPEN,
            status = StatusAdsResult.START_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = adSource,
            adsCustomId = startLoadTime,
            scriptName = callBy.value,
        )
        // Shared between all load callbacks
        val countFail = Ref.IntRef()
        // One entry per bid id, added just before its load starts. Because the loop runs over the
        // priority-sorted copy, the list ends up in descending priority order.
        val listCheckLoaded: ArrayList<OpenAdsCheckLoadedItem> = arrayListOf()
        // totalAds and the shared counters let ParallelAdLoadCallback tell when every request of
        // this round has answered.
        val totalAds = listAd.size
        val request = AdRequest.Builder().build()
        val hasLoaded = Ref.BooleanRef()

        // Sorting produces a new list, so the caller's bid list keeps its order. All loads share
        // one AdRequest and one context, taken before the loop.
        listAd.sortedByDescending { it.priority }.forEach {
            listCheckLoaded.add(OpenAdsCheckLoadedItem(it.idAds, false, false))
            AppOpenAd.load(
                context, it.idAds, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                ParallelAdLoadCallback(
                    countFail, listCheckLoaded, totalAds, this,
                    hasLoaded, callBackLoadAds, listenerLoadAds, trackingScreen,
                    adSource, startLoadTime, callBy, it, context))
        }
    }

    /**
     * Loads bid entries one after another, highest priority first, stopping at the first success.
     * Unlike the parallel path, it does not check the context itself. preLoadAdNext checks it
     * before each step.
     */
    private fun fetAdsSequent(
        adsId: String,
        trackingScreen: String,
        isFetAdsParallel: Boolean,
        listAd: List<OpenAdsItemDetails>,
        listenerLoadAds: LoadOpenAdsListener?,
        callBy: AdsScriptName,
        callBackLoadAds: (String) -> Unit
    ) {
        val adSource =
            if (adsId.isBlank()) "unknown" else {
                mAdsId = adsId
                if (adsId.startsWith("ca-app-pub")) AdsName.AD_MOB.value else AdsName.AD_MANAGER.value
            }
        val startLoadTime = System.currentTimeMillis()

        TrackingManager.trackingAllAds(
            context = MyAdsApp.context(),
            action = ActionAdsName.OPEN,
            status = StatusAdsResult.BEFORE_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = adSource,
            adsCustomId = startLoadTime,
            scriptName = callBy.value,
        )
        // Do not load ad if there is an unused ad or one that is already loading.
        if (UtilsAds.checkIsPurchase()) {
            LoggerAds.d("$LOG_TAG loadAdsSequent IsPurchase")
            TrackingManager.trackingAllAds(
                context = MyAdsApp.context(),
                action = ActionAdsName.OPEN,
                status = StatusAdsResult.PURCHASED,
                flowName = trackingScreen,
                exactlyName = ActionWithAds.LOAD_ADS,
                adsPlatform = adSource,
                adsCustomId = startLoadTime,
                scriptName = callBy.value,
            )
            callBackLoadAds.invoke("vip_user")
            listenerLoadAds?.onAdsLoadFail(false)
            return
        }
        if (isAdAvailable(true)) {
            if (isFetAdsParallel.not()) {
                TrackingManager.trackingAllAds(
                    context = MyAdsApp.context(),
                    action = ActionAdsName.OPEN,
                    status = StatusAdsResult.EXIST,
                    flowName = trackingScreen,
                    exactlyName = ActionWithAds.LOAD_ADS,
                    adsPlatform = adSource,
                    adsCustomId = startLoadTime,
                    scriptName = callBy.value,
                )
                listenerLoadAds?.onAdsLoadFail(true)
            }
            callBackLoadAds("exist_ads")
            LoggerAds.d("$LOG_TAG loadAdsSequent isAdAvailable")
            return
        }
        // A busy loader is reported only through callBackLoadAds here. The listener is not called
        // on this path.
        if (mIsLoadingAds) {
            callBackLoadAds("other_ads_loading")
            LoggerAds.d("$LOG_TAG loadAdsSequent IsLoadingAds")
            return
        }
        mIsLoadingAds = true
        LoggerAds.d("$LOG_TAG loadAdsSequent Will load ad")
        TrackingManager.trackingAllAds(
            context = MyAdsApp.context(),
            action = ActionAdsName.OPEN,
            status = StatusAdsResult.START_LOAD,
            flowName = trackingScreen,
            exactlyName = ActionWithAds.LOAD_ADS,
            adsPlatform = adSource,
            adsCustomId = startLoadTime,
            scriptName = callBy.value,
        )

        val request = AdRequest.Builder().build()

        // The iterator is the only cursor through the sorted bid list. Each step consumes one
        // item, so an item is never tried twice within a round.
        preLoadAdNext(
            iterator = listAd.sortedByDescending { it.priority }.iterator(),
            request = request,
            listenerLoadAds = listenerLoadAds,
            trackingScreen = trackingScreen,
            adSource = adSource,
            startLoadTime = startLoadTime,
            loadScreen = callBy, callBackLoadAds = callBackLoadAds
        )
    }

    /**
     * One step of the sequential chain. An exhausted iterator ends the round with "load_fail" and
     * a load failure. Otherwise it takes the next item and loads it. AppOpenAdmobPreloadListener
     * is handed the same iterator, request and tracking values that this method takes.
     */
    internal fun preLoadAdNext(
        iterator: Iterator<OpenAdsItemDetails>,
        request: AdRequest,
        listenerLoadAds: LoadOpenAdsListener?,
        trackingScreen: String,
        adSource: String,
        startLoadTime: Long,
        loadScreen: AdsScriptName,
        callBackLoadAds: (String) -> Unit,
    ) {
        if (iterator.hasNext().not()) {
            callBackLoadAds("load_fail")
            listenerLoadAds?.onAdsLoadFail(false)
            return
        }
        // The context is re-read on every step because the chain runs across asynchronous
        // callbacks, and the weak referent can disappear between steps.
        val context = mContext.get()
        if (context == null) {
            listenerLoadAds?.onAdsLoadFail(false)
            callBackLoadAds("context null")
            LoggerAds.d("$LOG_TAG context null")
            return
        }
        val item = iterator.next()
        loadAdsNext(
            openItemAd = item,
            request = request,
            callbackLoadAds = AppOpenAdmobPreloadListener(listenerLoadAds, callBackLoadAds, this,
                iterator, request, trackingScreen, adSource, startLoadTime, loadScreen),
            trackingScreen = trackingScreen,
            adsPlatform = adSource,
            adsCustomId = startLoadTime,
            context = context,
            loadScreen = loadScreen
        )
    }

    /**
     * Loads one bid entry. On success, the ad is added to the shared pool, its revenue is wired to
     * Adjust and TrackingManager, and the loading flag is cleared before the listener is told.
     */
    private fun loadAdsNext(
        openItemAd: OpenAdsItemDetails,
        request: AdRequest,
        callbackLoadAds: LoadOpenAdsListener?,
        trackingScreen: String,
        adsPlatform: String,
        adsCustomId: Long,
        context: Context,
        loadScreen: AdsScriptName,
    ) {

        AppOpenAd.load(
            context, openItemAd.idAds, request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Handle the error.
                    super.onAdFailedToLoad(loadAdError)
                    // The flag is cleared on each single failure, so between two steps of a
                    // sequential round another fetch can pass the mIsLoadingAds check.
                    mIsLoadingAds = false
                    callbackLoadAds?.onAdsLoadFail(false)
                    LoggerAds.d("$LOG_TAG loadAdsNext onAdFailedToLoad priority:${openItemAd.priority}")
                    TrackingManager.trackingAllAds(
                        context = MyAdsApp.context(),
                        action = ActionAdsName.OPEN,
                        status = StatusAdsResult.LOAD_FAIL,
                        flowName = trackingScreen,
                        exactlyName = ActionWithAds.LOAD_ADS,
                        adsPlatform = adsPlatform,
                        adsCustomId = adsCustomId,
                        scriptName = loadScreen.value,
                    )

                    TrackingManager.logEventAds(
                        context = MyAdsApp.context(),
                        actionName = ActionAdsName.OPEN,
                        statusResult = StatusAdsResult.LOAD_FAIL,
                        type = adsPlatform,
                        screen = trackingScreen
                    )

                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)

                    // Revenue arrives in micros and is divided by 1,000,000. For example,
                    // 1,250,000 micros becomes 1.25 in the reported currency. The raw micros go to
                    // the custom revenue event unchanged.
                    ad.setOnPaidEventListener { adValue ->
                        LoggerAds.d("$LOG_TAG loadAdsNext OnPaidEventListener ")
                        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
                        adjustAdRevenue.setRevenue(
                            (adValue.valueMicros.toDouble() / 1000000),
                            adValue.currencyCode
                        )
                        Adjust.trackAdRevenue(adjustAdRevenue)

                        // custom revenue event
                        TrackingManager.trackCustomEventRevenue(
                            adValue.valueMicros,
                            adValue.currencyCode
                        )

                        // impression-level ad revenue event
                        TrackingManager.trackingCustomPaidAd(
                            context,
                            adsPlatformName = AdsPlatformName.AD_MANAGER,
                            revenue = adValue.valueMicros.toDouble() / 1000000,
                            currency = adValue.currencyCode,
                            adUnitName = ad.adUnitId,
                            adsPlatformFormatName = AdsPlatformFormatName.OPEN_AD,
                            adSource = ad.responseInfo.mediationAdapterClassName
                                ?: "unknown"
                        )
                    }
                    // adsId here is the round's start time, not the unit id. Every entry loaded by
                    // the same sequential round shares it, and it matches the adsCustomId in that
                    // round's tracking events.
                    mListOpenAd.add(
                        OpenAdsLoadedItem(
                            adsId = adsCustomId,
                            loadedAd = ad,
                            priority = openItemAd.priority,
                            loadedTime = System.currentTimeMillis()
                        )
                    )
                    // The pool is ordered newest loadedTime first, with higher priority breaking
                    // ties. runCatching keeps any exception from the sort from aborting the
                    // success path, so the flag reset and listener call below still run.
                    runCatching {
                        if (mListOpenAd.size > 1) {
                            mListOpenAd.sortWith { a, b ->
                                if (a.loadedTime < b.loadedTime) {
                                    return@sortWith 1
                                }
                                if (a.loadedTime > b.loadedTime) {
                                    return@sortWith -1
                                }
                                return@sortWith if (a.priority < b.priority) {
                                    1
                                } else if (a.priority > b.priority) {
                                    -1
                                } else {
                                    0
                                }
                            }
                        }
                    }
                    LoggerAds.d("$LOG_TAG loadAdsNext onAdLoaded priority:${openItemAd.priority}")
                    // The flag is cleared before onAdsLoaded, so a listener that immediately
                    // requests another load is not turned away as "other_ads_loading".
                    mIsLoadingAds = false
                    callbackLoadAds?.onAdsLoaded()
                    TrackingManager.trackingAllAds(
                        context = MyAdsApp.context(),
                        action = ActionAdsName.OPEN,
                        status = StatusAdsResult.LOADED,
                        flowName = trackingScreen,
                        exactlyName = ActionWithAds.LOAD_ADS,
                        adsPlatform = adsPlatform,
                        adsCustomId = adsCustomId,
                        scriptName = loadScreen.value,
                    )
                    TrackingManager.logEventAds(
                        context = MyAdsApp.context(),
                        actionName = ActionAdsName.OPEN,
                        statusResult = StatusAdsResult.LOADED,
                        type = adsPlatform,
                        screen = trackingScreen
                    )
                }
            })
    }
}
