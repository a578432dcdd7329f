/*
 * Loads and shows interstitial ads through five provider paths (AdMob, Ad Manager, FAN, AppLovin
 * MAX and IronSource), and reports each step to LoadAdsListener and TrackingManager. Four public
 * dispatchers run largely the same gates in order: an ad on screen, a load begun under 60 seconds
 * ago, the UtilsAds load check, and an ad already held. They then hand one provider loader a
 * configured provider name and unit id. Each loader keeps its result in a provider field or in
 * IronSource's own state, and the matching show method displays and clears it, so a load must
 * finish before its show. A shared showing flag blocks loads while an ad is up; callbacks or a
 * 60-second timer clear it.
 */
package com.meltato.sdk.common.sdk_ads.model.intertial

import android.app.Activity
import android.content.Context
import android.os.Handler
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.listener.LoadAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.facebook.ads.Ad
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.InterstitialAd as FANInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.InterstitialListener
import java.lang.ref.WeakReference

/**
 * One instance owns all provider ad fields and the loading and showing flags, so the two companion
 * instances keep fully separate state. The callbacks registered below read the iListener property
 * when they fire rather than capturing it. Reassigning this var therefore redirects events even
 * for ads already loading.
 */
class InterstitialAds(var iListener: LoadAdsListener) {

    /**
     * Set by a show call or a provider's displayed callback. Cleared by close, show-fail and some
     * load-fail callbacks, or by the 60-second runner. Every dispatcher and every provider loader
     * except loadAndShowFullFAN returns early while it is true, so no new request starts while an
     * ad is up.
     */
    private var isAdsShowing = false

    /**
     * Each field holds at most one ad. The matching load method sets it. The matching show method
     * clears it, and so does a load failure.
     */
    var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
    /**
     * objectLoadAdmob gets a value only in the AdMob load-success callback, so non-null alone
     * means a loaded ad.
     */
    var objectLoadAdmob: InterstitialAd? = null
    /**
     * objectLoadFb is assigned when the FAN request starts, not when it finishes, so a non-null
     * value may still be pending; readers test isAdLoaded for that reason.
     */
    var objectLoadFb: FANInterstitialAd? = null
    /**
     * maxInterstitialAd is created before its load starts and stays set while the request is
     * pending, so isReady, not null, tells a loaded ad from a pending one.
     */
    var maxInterstitialAd: MaxInterstitialAd? = null
    /**
     * Holds (screen, trackingScreen) from the latest showIronAds or showMaxAds call. The
     * IronSource listener reads it for show, click and close events, so those name the screen that
     * showed the ad rather than the one that loaded it. It reads ("unknown", "unknown") until the
     * first such show.
     */
    var mCurrentShowScreen:Pair<String,String> = Pair("unknown", "unknown")
        private set
    /**
     * Counts AdMob load failures since the last AdMob success: loadFullAdmob increments it in
     * onAdFailedToLoad and zeroes it in onAdLoaded.
     */
    var retryAttempt = 0

    /**
     * The Handler is built on the first setAdsShowing call. Created with no Looper argument, it
     * binds to the Looper of that calling thread, so the 60-second runner later runs on that
     * thread.
     */
    private val mAdsLoadingHandlerDelegate = lazy { Handler() }
    private val mAdsLoadingHandler: Handler? by mAdsLoadingHandlerDelegate

    /**
     * Watchdog for the showing flag: if no close or fail callback arrives within 60 seconds of the
     * last setAdsShowing(true), this clears the flag so loads are no longer blocked.
     */
    private var mAdsLoadingRunner: Runnable = Runnable {
        setAdsShowing(false)
    }

    fun isAdsShowing() = isAdsShowing
    /**
     * Each call with true cancels the pending watchdog and posts a new one, so the 60 seconds
     * count from the latest call. Example: a show at t=0 and the provider's displayed callback at
     * t=2 s give a reset at t=62 s, unless a close arrives first. A call with false only cancels
     * the watchdog.
     */
    internal fun setAdsShowing(showing: Boolean) {
        LoggerAds.d("InterstitialAds FullAds: set isAdsShowing=$showing")
        if (showing) {
            mAdsLoadingHandler?.removeCallbacks(mAdsLoadingRunner)
            mAdsLoadingHandler?.postDelayed(mAdsLoadingRunner, 60000)
        } else {
            mAdsLoadingHandler?.removeCallbacks(mAdsLoadingRunner)
        }
        isAdsShowing = showing
    }

    /**
     * Replaces the callback that loadFullAdmob installed with one bound to this call's screen,
     * trackingScreen and scriptName, so show-phase events report where the ad is shown. The flag
     * is set before show(). If objectLoadAdmob is null, nothing is displayed and only the watchdog
     * clears the flag.
     */
    fun showAdmobAds(activity: Activity, screen: String, trackingScreen: String, scriptName: AdsScriptName) {
        val context = WeakReference(activity).get() ?: return
        setAdsShowing(true)

        // This show-failure handler clears the showing flag, so loads can resume at once instead
        // of after the 60-second watchdog.
        objectLoadAdmob?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when fullscreen content failed to show.
                setAdsShowing(false)
                iListener.onAdShowFailed(screen, AdsName.AD_MOB.value, trackingScreen)

                // Each event is reported twice: logEventAds gets the plain screen, and
                // trackingAllAds gets trackingScreen, the SHOW_ADS action and the script name.
                TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, AdsName.AD_MOB.value, screen)
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                LoggerAds.d("InterstitialAds onAdFailedToShowFullScreenContent ${AdsName.AD_MOB.value} error:${adError} ")
            }

            override fun onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                setAdsShowing(true)
                LoggerAds.d("InterstitialAds onAdShowedFullScreenContent: Admob ")
                TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_MOB.value, screen)
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.SHOWED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)

            }

            override fun onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                setAdsShowing(false)
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                iListener.onAdDismiss(screen, AdsName.AD_MOB.value, trackingScreen)
                LoggerAds.d("InterstitialAds onAdDismissedFullScreenContent: Admob ")
                TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_MOB.value, screen)
            }

            // Impressions and clicks go only to tracking; iListener has no callback for them.
            override fun onAdImpression() {
                TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.value, screen)
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.CLICKED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
            }
        }
        // The field is dropped right after show() because a Google Mobile Ads interstitial is
        // shown once. hasFullAdsExist then reports no AdMob ad, and the next load requests a new
        // one.
        objectLoadAdmob?.show(activity)
        objectLoadAdmob=null
    }

    /**
     * Same flow as showAdmobAds, for the Ad Manager field. The load-time callback is replaced so
     * events carry this call's screen, tracking screen and script name, and the show-failure path
     * clears the showing flag.
     */
    fun showAdManagerAds(activity: Activity, screen: String, trackingScreen: String, scriptName: AdsScriptName) {
        val context = WeakReference(activity).get() ?: return
        setAdsShowing(true)
        mAdManagerInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                setAdsShowing(false)
                iListener.onAdShowFailed(screen, AdsName.AD_MANAGER.value, trackingScreen)
                TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, AdsName.AD_MANAGER.value, screen)
                TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
                LoggerAds.d("InterstitialAds onAdFailedToShowFullScreenContent ${AdsName.AD_MANAGER.value} error:${adError} ")
            }

            override fun onAdShowedFullScreenContent() {
                setAdsShowing(true)
                LoggerAds.d("InterstitialAds onAdShowedFullScreenContent: AdManager ")
                TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_MANAGER.value, screen)
                TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.SHOWED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
            }

            override fun onAdDismissedFullScreenContent() {
                setAdsShowing(false)
                TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
                iListener.onAdDismiss(screen, AdsName.AD_MANAGER.value, trackingScreen)
                LoggerAds.d("InterstitialAds onAdDismissedFullScreenContent: AdManager ")
                TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_MANAGER.value, screen)
            }

            override fun onAdImpression() {
                TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, AdsName.AD_MANAGER.value, screen)
                TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
            }

            override fun onAdClicked() {
                super.onAdClicked()
                TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.CLICKED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
            }
        }
        // show() receives the activity held in context. Clearing the field afterwards makes the
        // next loadFullAdsManager call issue a new request instead of reporting the used ad as
        // loaded.
        mAdManagerInterstitialAd?.show(context)
        mAdManagerInterstitialAd=null
    }

    /**
     * Displays the FAN ad that loadFullFan loaded. Its listener was registered at load time, so
     * show and close events report the load-time screen; this method takes no screen of its own.
     */
    fun showFanAds() {
        setAdsShowing(true)
        // With no held ad the safe call does nothing, and only the 60-second watchdog clears the
        // flag set above. Afterwards objectLoadFb is null, so hasFullAdsExist stops counting it
        // and loadFullFan creates a new ad object.
        objectLoadFb?.show()
        objectLoadFb=null
    }

    /**
     * IronSource keeps the loaded interstitial in its own state rather than in a field here, so
     * this shows whatever the SDK has ready. The pair is stored first because the listener set in
     * loadFullIron reads mCurrentShowScreen for every show-phase event.
     */
    fun showIronAds(screen: String, trackingScreen: String) {
        setAdsShowing(true)
        mCurrentShowScreen=Pair(screen, trackingScreen)
        IronSource.showInterstitial()
    }

    /**
     * Displays the MAX ad and drops the reference, so the next loadMAXInterstitial builds a new
     * MaxInterstitialAd with a new listener. That listener reports the screen captured at load
     * time; in this file mCurrentShowScreen is read only by the IronSource listener.
     */
    fun showMaxAds(screen: String, trackingScreen: String) {
        setAdsShowing(true)
        mCurrentShowScreen=Pair(screen, trackingScreen)
        maxInterstitialAd?.showAd()
        maxInterstitialAd = null
    }

    companion object {

        /**
         * Two separate lazily created instances, each with its own ad fields and flags, so loads
         * through one never see ads held by the other.
         */
        private var instance: InterstitialAds? = null
        private var instance2: InterstitialAds? = null

        const val LOG_TAG = "InterstitialAds"

        @Synchronized
        fun getInstance(iListener: LoadAdsListener): InterstitialAds {
            if (instance == null) {
                instance = InterstitialAds(iListener)
                return instance as InterstitialAds
            }
            return instance as InterstitialAds
        }

        @Synchronized
        fun getInstance2(iListener: LoadAdsListener): InterstitialAds {
            if (instance2 == null) {
                instance2 = InterstitialAds(iListener)
                return instance2 as InterstitialAds
            }
            return instance2 as InterstitialAds
        }
    }

    /**
     * Set when a dispatcher begins a load. It is cleared by each provider's load success and
     * failure callbacks, by the dispatchers' early exits, and by their 60-second staleness check.
     * Together with mLastTimeLoadFullAds it drops dispatcher calls that arrive within 60 seconds
     * of a still-pending load.
     */
    var mIsFullADsLoading = false
    /**
     * Incremented once per provider dispatch and read only by debug logs.
     */
    private var fullAddLoadCount = 0
    private var fullAddShowCount = 0
    /**
     * Wall-clock milliseconds of the latest dispatcher load start. This includes the dto-null and
     * blank-id branches, which mark loading without issuing any request.
     */
    private var mLastTimeLoadFullAds = 0L

    /**
     * Creates one MaxInterstitialAd and reuses it. If the object exists and is ready, loaded is
     * reported with no request. If it exists but is not ready, failure is reported with no new
     * request. A failed load clears the field, so the next call creates a new object.
     */
    private fun loadMAXInterstitial(
        activity: Activity,
        screen: String,
        idAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        val context = WeakReference(activity).get()

        // BEFORE_LOAD is tracked before the reference check, so every call leaves that record,
        // even one that ends as ACTIVITY_DESTROY.
        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
        // A null reference ends the attempt as a failure and clears mIsFullADsLoading, so the
        // dispatcher gate does not hold for 60 seconds.
        if (context == null) {
            mIsFullADsLoading = false
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
            iListener.onAdFailed(screen, AdsName.AD_MAX.value, trackingScreen)
            return
        }

        try {
            if (isAdsShowing) {
                TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, AdsName.AD_MAX.value, screen)
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
                LoggerAds.d("InterstitialAds loadMAXIntertial: is exist ads,isAdsShowing=" + isAdsShowing)
                return
            }

            if (maxInterstitialAd == null) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
                // The listener and revenue callback below are attached once to this new object.
                // Their captured screen, trackingScreen and scriptName stay those of this call
                // until the object is dropped on show or load failure.
                maxInterstitialAd = MaxInterstitialAd(idAds, context)
                // Each paid impression is forwarded to Adjust, to the custom revenue event, to
                // measureAdRevenue and to trackingCustomPaidAd. The revenue value is passed
                // through unchanged and labelled USD, so a reported 0.0021 reaches Adjust as
                // 0.0021 USD.
                maxInterstitialAd?.setRevenueListener {
                    val adjustAdRevenue = AdjustAdRevenue("applovin_max_sdk");
                    adjustAdRevenue.setRevenue(it.revenue, "USD")
                    adjustAdRevenue.setAdRevenueNetwork(it.networkName)
                    adjustAdRevenue.setAdRevenueUnit(it.adUnitId)
                    adjustAdRevenue.setAdRevenuePlacement(it.placement)
                    Adjust.trackAdRevenue(adjustAdRevenue)
                    TrackingManager.trackCustomEventRevenue(it.revenue, "USD")
                    TrackingManager.measureAdRevenue(
                        activity,
                        "appLovin",
                        it.adUnitId,
                        it.format.label,
                        it.networkName,
                        it.revenue
                    )
                    // A null network name is sent as "unknown" so the call always receives a
                    // string.
                    TrackingManager.trackingCustomPaidAd(
                        activity,
                        AdsPlatformName.AD_MAX,
                        it.revenue,
                        "USD",
                        idAds,
                        it.networkName ?: "unknown",
                        AdsPlatformFormatName.INTERSTITIAL
                    )
                }
                maxInterstitialAd?.setListener(object : MaxAdListener {
                    // Load success clears the loading flag before notifying iListener, so a
                    // listener that dispatches again at once is not dropped by the 60-second gate.
                    override fun onAdLoaded(ad: MaxAd?) {
                        mIsFullADsLoading = false
                        // Interstitial ad is ready to be shown. interstitialAd.isReady() will now return 'true'
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.LOADED, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
                        LoggerAds.d("InterstitialAds Max loadMAXIntertial onAdLoaded")
                        iListener.onAdLoaded(screen, AdsName.AD_MAX.value, trackingScreen)
                        TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_MAX.value, screen)
                    }

                    override fun onAdDisplayed(p0: MaxAd?) {
                        LoggerAds.d("InterstitialAds onAdShowedFullScreenContent: Max ")
                        // MAX raises this when the ad appears; setting the flag here restarts the
                        // 60-second watchdog from display time.
                        setAdsShowing(true)
                        TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_MAX.value, screen)
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.SHOWED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
                    }

                    // Hiding clears the flag before onAdDismiss, so a dismiss handler can start
                    // the next load immediately.
                    override fun onAdHidden(p0: MaxAd?) {
                        setAdsShowing(false)
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
                        LoggerAds.d("InterstitialAds onAdDismissedFullScreenContent: Max ")
                        iListener.onAdDismiss(screen, AdsName.AD_MAX.value, trackingScreen)
                        TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_MAX.value, screen)
                    }

                    override fun onAdClicked(p0: MaxAd?) {
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.CLICKED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
                        TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.CLICKED, AdsName.AD_MAX.value, screen)
                    }

                    // Dropping the object makes the next call build a fresh MaxInterstitialAd and
                    // listener instead of landing in the not-ready branch below. Clearing both
                    // flags reopens the dispatcher gate and the showing check.
                    override fun onAdLoadFailed(p0: String?, p1: MaxError?) {
                        maxInterstitialAd = null
                        mIsFullADsLoading = false
                        setAdsShowing(false)
                        LoggerAds.d("InterstitialAds onAdFailedToLoad: AdError: " + p1)
                        iListener.onAdFailed(screen, AdsName.AD_MAX.value, trackingScreen)
                        TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_MAX.value, screen)
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
                    }

                    // Only the showing flag is cleared here; iListener hears the failure through
                    // onAdShowFailed.
                    override fun onAdDisplayFailed(p0: MaxAd?, p1: MaxError?) {
                        setAdsShowing(false)
                        LoggerAds.d("InterstitialAds onAdShowFailedFullScreenContent: Max onAdFailedToShowFullScreenContent: " + p1)
                        iListener.onAdShowFailed(screen, AdsName.AD_MAX.value, trackingScreen)
                        TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, AdsName.AD_MAX.value, screen)
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
                    }
                })
                LoggerAds.d("InterstitialAds loadMAXIntertial: start load full ads")
                iListener.onAdStartLoad(screen, AdsName.AD_MAX.value, trackingScreen)
                // onAdStartLoad fires before loadAd, so listeners see the start before any result
                // callback.
                maxInterstitialAd?.loadAd()
            }else{
                // A held, ready object is announced as loaded with no request. When the held
                // object is still pending, onAdFailed fires now, and that pending load can later
                // still call onAdLoaded for the same screen.
                if(maxInterstitialAd?.isReady==true){
                    mIsFullADsLoading = false
                    iListener.onAdLoaded(screen, AdsName.AD_MAX.value, trackingScreen)
                    TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
                }else{
                    mIsFullADsLoading = false
                    TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_NOT_VALID, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
                    iListener.onAdFailed(screen, AdsName.AD_MAX.value, trackingScreen)
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while setting up or starting the load land here. Errors
            // reported later by the SDK arrive through onAdLoadFailed instead.
            e.printStackTrace()
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MAX.value, scriptName = scriptName.value)
            iListener.onAdFailed(screen, AdsName.AD_MAX.value, trackingScreen)
            TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, AdsName.AD_MAX.value, screen + ": " + e.message)
        }
    }

    /**
     * Requests one AdMob interstitial unless one is already held. The ad reaches objectLoadAdmob
     * only in onAdLoaded, so while a request is pending the field is still null and the held-ad
     * branch does not apply.
     */
    private fun loadFullAdmob(
        activity: Activity,
        screen: String,
        idAds: String,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        val context = WeakReference(activity).get()
        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)

        if (context == null) {
            mIsFullADsLoading = false
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
            iListener.onAdFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            return
        }

        try {
            if (isAdsShowing) {
                TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, AdsName.AD_MOB.value, screen)
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                LoggerAds.d("InterstitialAds loadFullAdmob: is exist ads,isAdsShowing=" + isAdsShowing)
                return
            }

            if (objectLoadAdmob == null) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                LoggerAds.d("InterstitialAds LoadFullAdmob: start load full ads $screen")
                iListener.onAdStartLoad(screen, AdsName.AD_MOB.value, trackingScreen)
                val adRequest = AdRequest.Builder().build()
                // The unit id is trimmed, so a configured value with stray spaces still names the
                // same unit.
                InterstitialAd.load(
                    context,
                    idAds.trim(),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            // Success stores the ad, clears the loading flag and zeroes
                            // retryAttempt, the counter that onAdFailedToLoad increments.
                            objectLoadAdmob = interstitialAd
                            mIsFullADsLoading = false
                            retryAttempt = 0

                            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_MOB.value, screen)
                            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.LOADED, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                            iListener.onAdLoaded(screen, AdsName.AD_MOB.value, trackingScreen)
                            // The paid value arrives in micros. Dividing by 1,000,000.0 gives
                            // currency units, so 2,500 micros becomes 0.0025 in value.currencyCode
                            // for Adjust and trackingCustomPaidAd. A null adapter class name is
                            // sent as "unknown".
                            objectLoadAdmob?.onPaidEventListener =
                                OnPaidEventListener { value ->
                                    val adjustAdRevenue = AdjustAdRevenue("admob_sdk");
                                    adjustAdRevenue.setRevenue(value.valueMicros / 1000000.0, value.currencyCode)
                                    TrackingManager.trackingCustomPaidAd(
                                        activity,
                                        AdsPlatformName.AD_MANAGER,
                                        value.valueMicros / 1000000.0,
                                        value.currencyCode,
                                        interstitialAd.adUnitId,
                                        interstitialAd.responseInfo.mediationAdapterClassName ?: "unknown",
                                        AdsPlatformFormatName.INTERSTITIAL
                                    )
                                    Adjust.trackAdRevenue(adjustAdRevenue)
                                    TrackingManager.trackCustomEventRevenue(
                                        value.valueMicros,
                                        value.currencyCode
                                    )
                                }

                            // showAdmobAds installs its own callback before calling show(), so
                            // this one stays in effect only for a show that does not go through
                            // that method.
                            objectLoadAdmob?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    iListener.onAdShowFailed(screen, AdsName.AD_MOB.value, trackingScreen)
                                    TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, AdsName.AD_MOB.value, screen)
                                    TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                                    LoggerAds.d("InterstitialAds onAdFailedToShowFullScreenContent ${AdsName.AD_MOB.value} error:${adError} ")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    setAdsShowing(true)
                                    LoggerAds.d("InterstitialAds onAdShowedFullScreenContent: Admob ")
                                    TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_MOB.value, screen)
                                    TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.SHOWED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    setAdsShowing(false)
                                    TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                                    iListener.onAdDismiss(screen, AdsName.AD_MOB.value, trackingScreen)
                                    LoggerAds.d("InterstitialAds onAdDismissedFullScreenContent: Admob ")
                                    TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_MOB.value, screen)
                                }

                                override fun onAdImpression() {
                                    TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, AdsName.AD_MOB.value, screen)
                                    TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                                }

                                override fun onAdClicked() {
                                    super.onAdClicked()
                                    TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.CLICKED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                                }
                            }

                        }

                        // A failed load leaves the field null, so hasFullAdsExist reports no AdMob
                        // ad and the next dispatch past the gate requests again.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            // Handle the error
                            objectLoadAdmob = null
                            retryAttempt++
                            mIsFullADsLoading = false
                            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_MOB.value, screen)
                            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                            iListener.onAdFailed(screen, AdsName.AD_MOB.value, trackingScreen)
                            LoggerAds.d("InterstitialAds onAdFailed ${AdsName.AD_MOB.value} error:${loadAdError} ")
                        }
                    })

            } else {
                // An AdMob ad is already held, so it is reported as loaded at once with no network
                // request.
                mIsFullADsLoading = false
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
                iListener.onAdLoaded(screen, AdsName.AD_MOB.value, trackingScreen)
            }
        } catch (e: Exception) {
            // Exceptions from building or starting the request are reported as a load failure
            // through iListener and both trackers.
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.value, scriptName = scriptName.value)
            iListener.onAdFailed(screen, AdsName.AD_MOB.value, trackingScreen)
            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, AdsName.AD_MOB.value, screen + ": " + e.message)
            e.printStackTrace()
        }
    }


    /**
     * FAN loader that is public and is also called by the dispatchers. The ad object enters
     * objectLoadFb before loading starts. A second call while that request is pending therefore
     * takes the else branch and, with isAdLoaded false, only tracks ADS_NOT_VALID. The pending
     * request reports through its own listener.
     */
    fun loadFullFan(
        activity: Activity,
        screen: String,
        idAds: String?,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        val context = WeakReference(activity).get()
        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
        if (context == null) {
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
            iListener.onAdFailed(screen, AdsName.AD_FAN.value, trackingScreen)
            return
        }
        try {
            // Because this method is public and can be called without a dispatcher, this check is
            // what keeps a direct call from loading while an ad is up. It returns with no
            // iListener callback.
            if (isAdsShowing) {
                TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, AdsName.AD_FAN.value, screen)
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
                LoggerAds.d("InterstitialAds loadFullFan: is exist ads,isAdsShowing=" + isAdsShowing)
                return
            }

            if (objectLoadFb == null) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
                LoggerAds.d("InterstitialAds loadFullFAN: start load full ads $screen")
                iListener.onAdStartLoad(screen, AdsName.AD_FAN.value, trackingScreen)

                // idAds is nullable here and is trimmed only when present; a null goes to the FAN
                // constructor as is.
                val interstitialAdFan = FANInterstitialAd(context, idAds?.trim())
                objectLoadFb = interstitialAdFan
                // The config chain uses safe calls, so loadAd receives null if buildLoadAdConfig
                // or withAdListener returns null.
                val loadAdConfig = interstitialAdFan
                    .buildLoadAdConfig()
                    ?.withAdListener(object : InterstitialAdListener {
                        override fun onInterstitialDisplayed(ad: Ad) {
                            LoggerAds.d("InterstitialAds loadFullFan, onInterstitialDisplayed")
                            // FAN raises this when the ad is displayed; setting the flag restarts
                            // the 60-second watchdog from that moment.
                            setAdsShowing(true)
                            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_FAN.value, screen)
                            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.SHOWED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
                        }

                        override fun onInterstitialDismissed(ad: Ad) {
                            setAdsShowing(false)
                            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
                            LoggerAds.d("InterstitialAds loadFullFan, onInterstitialDismissed")
                            iListener.onAdDismiss(screen, AdsName.AD_FAN.value, trackingScreen)
                            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_FAN.value, screen)
                        }

                        // FAN reports errors through this one method, and it is handled as a load
                        // failure. The field is dropped so the next call creates a new ad object,
                        // and both flags are cleared before iListener hears onAdFailed.
                        override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                            setAdsShowing(false)
                            LoggerAds.d("InterstitialAds loadFullFan, onError :" + adError.errorMessage + " \n" + adError)
                            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_FAN.value, screen)
                            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
                            objectLoadFb = null
                            mIsFullADsLoading = false
                            iListener.onAdFailed(screen, AdsName.AD_FAN.value, trackingScreen)
                        }

                        // Success leaves the ad in objectLoadFb, where hasFullAdsExist now sees
                        // isAdLoaded true and showFanAds can display it.
                        override fun onAdLoaded(ad: Ad) {
                            mIsFullADsLoading = false
                            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.LOADED, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
                            iListener.onAdLoaded(screen, AdsName.AD_FAN.value, trackingScreen)
                            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_FAN.value, screen)
                            LoggerAds.d("InterstitialAds onAdLoaded FAN")

                        }

                        override fun onAdClicked(ad: Ad) {
                            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.CLICKED, AdsName.AD_FAN.value, screen)
                            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.CLICKED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
                        }

                        override fun onLoggingImpression(ad: Ad) {
                            TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, AdsName.AD_FAN.value, screen)
                            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
                        }

                    })
                    ?.build()
                interstitialAdFan.loadAd(loadAdConfig)
            } else {
                // A held ad that has finished loading is reported as loaded with no new request.
                if(objectLoadFb?.isAdLoaded==true) {
                    mIsFullADsLoading = false
                    TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
                    iListener.onAdLoaded(screen, AdsName.AD_FAN.value, trackingScreen)
                }else{
                    // This branch covers a request still pending on the held object. No iListener
                    // callback fires, mIsFullADsLoading stays as it was, and the result arrives
                    // through that request's listener.
                    TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_NOT_VALID, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
                }
            }
        } catch (e: Exception) {
            iListener.onAdFailed(screen, AdsName.AD_FAN.value, trackingScreen)
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_FAN.value, scriptName = scriptName.value)
            e.printStackTrace()
            TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, AdsName.AD_FAN.value, screen + ": " + e.message)
        }
    }


    /**
     * IronSource holds its interstitial in process-wide SDK state, so readiness is asked of the
     * SDK rather than of a field. Each call that finds nothing ready re-runs IronSource.init and
     * sets a new interstitial listener, replacing the one from an earlier call.
     */
    private fun loadFullIron(
        activity: Activity,
        screen: String,
        idAds: String?,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        val context = WeakReference(activity).get()
        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
        if (context == null) {
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ACTIVITY_DESTROY, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
            iListener.onAdDismiss(screen, AdsName.AD_IRON.value, trackingScreen)
            return
        }
        try {
            if (isAdsShowing) {
                TrackingManager.logEventAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, AdsName.AD_IRON.value, screen)
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
                LoggerAds.d("InterstitialAds LoadFullIron: is exist ads,isAdsShowing=" + isAdsShowing)
                return
            }
            if (!IronSource.isInterstitialReady()) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
                LoggerAds.d("InterstitialAds LoadFullIron: start load full ads $screen")
                iListener.onAdStartLoad(screen, AdsName.AD_IRON.value, trackingScreen)
                // The configured id, trimmed or null, is passed as the app key argument together
                // with the interstitial ad unit.
                IronSource.init(context, idAds?.trim(), IronSource.AD_UNIT.INTERSTITIAL)
                IronSource.setInterstitialListener(object : InterstitialListener {
                    // Load events use the screen captured by this call. Show, click and close
                    // events read mCurrentShowScreen, which showIronAds sets just before
                    // displaying.
                    override fun onInterstitialAdReady() {
                        // Invoked when the interstitial ad was loaded succesfully.
                        LoggerAds.d("InterstitialAds LoadFullIron onInterstitialAdReady iron")
                        mIsFullADsLoading = false
                        TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_IRON.value, screen)
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.LOADED, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
                        iListener.onAdLoaded(screen, AdsName.AD_IRON.value, trackingScreen)
                    }
                    // The flag is set when IronSource reports the show, which restarts the
                    // 60-second watchdog from that moment.
                    override fun onInterstitialAdShowSucceeded() {
                        // Invoked right before the Interstitial screen is about to open.
                        TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_IRON.value, mCurrentShowScreen.first)
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.SHOWED, mCurrentShowScreen.second, ActionWithAds.SHOW_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
                        setAdsShowing(true)
                        LoggerAds.d("InterstitialAds LoadFullIron onInterstitialAdShowSucceeded")
                    }

                    // Opening only logs; the showing flag is handled in the show-succeeded and
                    // closed callbacks.
                    override fun onInterstitialAdOpened() {
                        // Invoked when the Interstitial ad has opened.
                        LoggerAds.d("LoadFullIron onInterstitialAdOpened isAdShowing = " + isAdsShowing())
                    }

                    // Clearing the flag before onAdDismiss lets the dismiss handler start another
                    // load right away.
                    override fun onInterstitialAdClosed() {
                        // Invoked when the Interstitial is Closed.
                        TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_IRON.value, mCurrentShowScreen.first)
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.CLOSE, mCurrentShowScreen.second, ActionWithAds.SHOW_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
                        setAdsShowing(false)
                        LoggerAds.d("LoadFullIron onInterstitialAdClosed, isAdsShowing=" + isAdsShowing())
                        iListener.onAdDismiss(mCurrentShowScreen.first, AdsName.AD_IRON.value, mCurrentShowScreen.second)
                    }

                    // A show failure clears the flag and reports to iListener with the screen pair
                    // stored by showIronAds.
                    override fun onInterstitialAdShowFailed(ironSourceError: IronSourceError) {
                        // Invoked when the ad failed to show.
                        TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, AdsName.AD_IRON.value, mCurrentShowScreen.first)
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, mCurrentShowScreen.second, ActionWithAds.SHOW_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)

                        LoggerAds.d(("InterstitialAds LoadFullIron onInterstitialAdShowFailed," + ironSourceError.errorMessage + " \n" + ironSourceError))
                        setAdsShowing(false)
                        iListener.onAdShowFailed(mCurrentShowScreen.first, AdsName.AD_IRON.value, mCurrentShowScreen.second)
                    }

                    override fun onInterstitialAdClicked() {
                        // Invoked when the ad was clicked.
                        TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.CLICKED, AdsName.AD_IRON.value, mCurrentShowScreen.first)
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.CLICKED, mCurrentShowScreen.second, ActionWithAds.SHOW_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
                    }

                    // Only the loading flag is cleared. No field exists to drop, and
                    // isInterstitialReady stays false, so the next call runs init and load again.
                    override fun onInterstitialAdLoadFailed(ironSourceError: IronSourceError) {
                        // Invoked when the ad failed to load.
                        TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_IRON.value, screen)
                        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
                        LoggerAds.d("LoadFullIron onInterstitialAdLoadFailed iron: " + ironSourceError)
                        mIsFullADsLoading = false
                        iListener.onAdFailed(screen, AdsName.AD_IRON.value, trackingScreen)
                    }
                })

                IronSource.loadInterstitial()
            } else {
                // IronSource already reports a ready interstitial, so it is announced as loaded
                // without another request.
                mIsFullADsLoading = false
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
                iListener.onAdLoaded(screen, AdsName.AD_IRON.value, trackingScreen)
            }
        } catch (e: Exception) {
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_IRON.value, scriptName = scriptName.value)
            iListener.onAdFailed(screen, AdsName.AD_IRON.value, trackingScreen)
            e.printStackTrace()
            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, AdsName.AD_IRON.value, screen + ": " + e.message)
        }
    }

    /**
     * Loads a separate FAN interstitial held only in a local variable and shows it as soon as it
     * loads. objectLoadFb, the dispatcher gates and TrackingManager are not involved. param is
     * passed to iListener as both screen and tracking screen. Success and error still clear
     * mIsFullADsLoading.
     */
    fun loadAndShowFullFAN(activity: Activity, param: String, idAds: String) {
        try {
            LoggerAds.d("InterstitialAds LASFullFAN: $param")
            val interstitialAdFB = FANInterstitialAd(activity, idAds)
            interstitialAdFB.loadAd(interstitialAdFB.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    setAdsShowing(true)
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    setAdsShowing(false)
                    iListener.onAdDismiss(param, AdsName.AD_FAN.value, param)
                }

                override fun onError(ad: Ad, adError: com.facebook.ads.AdError) {
                    LoggerAds.d("InterstitialAds onError FAN: " + adError.errorMessage)
                    setAdsShowing(false)
                    mIsFullADsLoading = false
                    iListener.onAdFailed(param, AdsName.AD_FAN.value, param)
                }

                override fun onAdLoaded(ad: Ad) {
                    mIsFullADsLoading = false
                    iListener.onAdLoaded(param, AdsName.AD_FAN.value, param)
                    // show() runs inside the load callback, so the ad appears as soon as it is
                    // ready, with onAdLoaded reported first.
                    interstitialAdFB.show()
                    LoggerAds.d("InterstitialAds onAdLoaded FAN")
                }

                override fun onAdClicked(ad: Ad) {}

                override fun onLoggingImpression(ad: Ad) {}
            }).build());
        } catch (ex: Exception) {
            // Exceptions while building or starting the request are only printed; iListener gets
            // no callback for them.
            ex.printStackTrace()
        }
    }

    /**
     * Ad Manager loader that takes a Context rather than an Activity and has no reference check.
     * In this class the field gets a non-null value only on success, so a held ad is a loaded one.
     */
    private fun loadFullAdsManager(
        context: Context,
        screen: String,
        idAds: String?,
        trackingScreen: String,
        scriptName: AdsScriptName
    ) {
        try {
            // Tracking sits inside the try here, so even a BEFORE_LOAD tracking exception is
            // reported as a load failure.
            TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
            if (isAdsShowing) {
                TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, AdsName.AD_MANAGER.value, screen)
                TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
                LoggerAds.d("InterstitialAds loadFullAdmob: is exist ads,isAdsShowing=" + isAdsShowing)
                return
            }
            if(mAdManagerInterstitialAd==null){
                TrackingManager.trackingAllAds(
                    context,
                    ActionAdsName.FULL,
                    StatusAdsResult.START_LOAD,
                    trackingScreen,
                    ActionWithAds.LOAD_ADS,
                    AdsName.AD_MANAGER.value, scriptName = scriptName.value
                )
                val adRequest = AdManagerAdRequest.Builder().build()
                LoggerAds.d("InterstitialAds loadFullAdsManager: start load full ads $screen")
                iListener.onAdStartLoad(
                    screen,
                    AdsName.AD_MANAGER.value,
                    trackingScreen
                )
                // A null id becomes an empty string before trimming, so the request always
                // receives a non-null unit id.
                AdManagerInterstitialAd.load(
                    context,
                    (idAds ?: "").trim(), adRequest,
                    object : AdManagerInterstitialAdLoadCallback() {
                        // Failure drops any held ad and clears the loading flag, so the dispatcher
                        // gate opens immediately.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            mAdManagerInterstitialAd = null
                            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, AdsName.AD_MANAGER.value, screen)
                            TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.LOAD_FAIL, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
                            mIsFullADsLoading = false
                            iListener.onAdFailed(screen, AdsName.AD_MANAGER.value, trackingScreen)

                            LoggerAds.d("InterstitialAds onAdFailed ${AdsName.AD_MANAGER.value} error:${adError} ")
                        }
                        override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                            // The ad is stored before the listeners are notified, so an onAdLoaded
                            // handler that calls showAdManagerAds finds it in place.
                            mAdManagerInterstitialAd = interstitialAd
                            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.LOADED, AdsName.AD_MANAGER.value, screen)
                            TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.LOADED, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
                            mIsFullADsLoading = false
                            iListener.onAdLoaded(screen, AdsName.AD_MANAGER.value, trackingScreen)

                            // Same micros conversion as the AdMob path: 1,200,000 micros becomes
                            // 1.2 in value.currencyCode.
                            mAdManagerInterstitialAd?.onPaidEventListener =
                                OnPaidEventListener { value ->
                                    val adjustAdRevenue = AdjustAdRevenue("admob_sdk");
                                    adjustAdRevenue.setRevenue(value.valueMicros / 1000000.0, value.currencyCode)
                                    TrackingManager.trackingCustomPaidAd(
                                        context,
                                        AdsPlatformName.AD_MANAGER,
                                        value.valueMicros / 1000000.0,
                                        value.currencyCode,
                                        interstitialAd.adUnitId,
                                        interstitialAd.responseInfo.mediationAdapterClassName ?: "unknown",
                                        AdsPlatformFormatName.INTERSTITIAL
                                    )
                                    Adjust.trackAdRevenue(adjustAdRevenue)
                                    TrackingManager.trackCustomEventRevenue(
                                        value.valueMicros,
                                        value.currencyCode
                                    )

                                }

                            // showAdManagerAds installs its own callback before calling show(), so
                            // this one stays in effect only for a show that bypasses that method.
                            mAdManagerInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    iListener.onAdShowFailed(screen, AdsName.AD_MANAGER.value, trackingScreen)
                                    TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, AdsName.AD_MANAGER.value, screen)
                                    TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.SHOW_FAIL, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
                                    LoggerAds.d("InterstitialAds onAdFailedToShowFullScreenContent ${AdsName.AD_MANAGER.value} error:${adError} ")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    setAdsShowing(true)
                                    LoggerAds.d("InterstitialAds onAdShowedFullScreenContent: AdManager ")
                                    TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.SHOWED, AdsName.AD_MANAGER.value, screen)
                                    TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.SHOWED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    setAdsShowing(false)
                                    TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.CLOSE, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
                                    iListener.onAdDismiss(screen, AdsName.AD_MANAGER.value, trackingScreen)
                                    LoggerAds.d("InterstitialAds onAdDismissedFullScreenContent: AdManager ")
                                    TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.CLOSE, AdsName.AD_MANAGER.value, screen)
                                }

                                override fun onAdImpression() {
                                    TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, AdsName.AD_MANAGER.value, screen)
                                    TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.IMPRESSION, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
                                }

                                override fun onAdClicked() {
                                    super.onAdClicked()
                                    TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.CLICKED, trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
                                }
                            }

                        }
                    })
            } else {
                // A held Ad Manager ad counts as loaded here, even though hasFullAdsExist and
                // hasFullAdsExistWithAdsName do not look at this field.
                mIsFullADsLoading = false
                iListener.onAdLoaded(screen, AdsName.AD_MANAGER.value, trackingScreen)
                TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TrackingManager.trackingAllAds(context, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, AdsName.AD_MANAGER.value, scriptName = scriptName.value)
            iListener.onAdFailed(screen, AdsName.AD_MANAGER.value, trackingScreen)
            TrackingManager.logEventAds(context, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, AdsName.AD_MANAGER.value, screen + ": " + e.message)

        }
    }

    /**
     * Reports whether any provider already holds an interstitial, whichever provider the config
     * selects. It checks IronSource, AdMob, FAN and MAX in that order and runs onHasExist on the
     * first match, or onNotExist. AdMob counts on non-null alone because its field is set only on
     * success; FAN and MAX need isAdLoaded or isReady because their objects exist while loading.
     * The Ad Manager field is not consulted.
     */
    private fun hasFullAdsExist(
        onHasExist: (() -> Unit)? = null,
        onNotExist: (() -> Unit)? = null
    ): Boolean {
        return when {
            IronSource.isInterstitialReady() -> {
                onHasExist?.invoke(); true
            }
            objectLoadAdmob != null -> {
                onHasExist?.invoke(); true
            }
            objectLoadFb?.isAdLoaded == true -> {
                onHasExist?.invoke(); true
            }
            maxInterstitialAd?.isReady == true -> {
                onHasExist?.invoke(); true
            }
            else -> {
                onNotExist?.invoke(); false
            }
        }
    }

    /**
     * Dispatcher for the start slot, using dto.startAdsName and dto.startId. onCanLoad runs on
     * every exit that issues no provider request, and onHasExist runs when any provider already
     * holds an ad. When a provider loader is dispatched, neither callback runs here and the
     * outcome arrives through iListener.
     */
    fun loadFullFirstAds(
        activity: Activity,
        screen: ScreenAds,
        dto: FullAdsDto?,
        onHasExist: (() -> Unit)?,
        onCanLoad: (() -> Unit)?,
        trackingScreen: String
    ) {
        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)

        // While an ad is up, the caller is told it may proceed through onCanLoad, and nothing is
        // loaded.
        if(isAdsShowing){
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)
            LoggerAds.d("InterstitialAds loadFullFirstAds block is ads showing")
            onCanLoad?.invoke()
            return
        }

        LoggerAds.d("InterstitialAds loadFullFirstAds, before Load")
        // Gate against overlapping loads: a load flagged at most 60 seconds ago blocks this call,
        // and an older flag is treated as stale and cleared. Example: a flag stamped at t=0 blocks
        // a call at 45 s (45000 ≤ 60000), while a call at 61 s resets the flag and continues.
        if(mIsFullADsLoading){
            val currentTime=System.currentTimeMillis()-mLastTimeLoadFullAds
            if(currentTime<=60000){
                LoggerAds.d("InterstitialAds loadFullFirstAds, Load block, time=$currentTime")
                onCanLoad?.invoke()
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_LOAD_FAST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)
                return
            }else{
                mIsFullADsLoading=false
                LoggerAds.d("InterstitialAds loadFullFirstAds,Load smart, time=$currentTime")
            }
        }

        // Without a config no request is issued. A held ad ends in onHasExist; otherwise the flag
        // is set and stamped, so the gate drops calls for the next 60 seconds, and onCanLoad runs.
        if (dto == null) {
            if (hasFullAdsExist(null, null)) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)
                mIsFullADsLoading=false
                LoggerAds.d("InterstitialAds loadFullFirstAds but hasExistFullAds,screen:$screen")
                onHasExist?.invoke()
                return
            }
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)
            LoggerAds.d("InterstitialAds loadFullFirstAds, load pre ads,id=${ConfigAds.getInstance().otherFullAds.idAds}")
            mIsFullADsLoading = true
            mLastTimeLoadFullAds = System.currentTimeMillis()
            onCanLoad?.invoke()
            return
        }

        LoggerAds.d("InterstitialAds loadFullFirstAds,start Load")
        LoggerAds.d("InterstitialAds tracking load loadFullAds,fullAddLoadCount=$fullAddLoadCount,fullAddshowCount=$fullAddShowCount")
        // Stamped before the try so the gate covers the whole dispatch. Every early return below
        // clears the flag again; after a dispatch only a provider callback clears it.
        mLastTimeLoadFullAds = System.currentTimeMillis()
        mIsFullADsLoading = true

        try {
            // Check if ads has been disabled
            if (!UtilsAds.checkHasLoadAds(activity)) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)
                onCanLoad?.invoke()
                mIsFullADsLoading = false
                LoggerAds.d("InterstitialAds loadFullFirstAds Load ad error: no internet or Purchase,screen:$screen")
                return
            }
            // Only the first detail whose screenName equals screen.value is used, and only its
            // enableAds flag matters. Provider and unit id come from the dto-level start fields,
            // not from this item.
            val item = dto.fullAdsDetails.firstOrNull { it.screenName == screen.value }
            if (item == null) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)
                onCanLoad?.invoke()
                mIsFullADsLoading = false
                LoggerAds.d("InterstitialAds loadFullFirstAds Load ad error: no item ads,screen:$screen")
                return
            }

            // The item lookup runs before this check and the enableAds test after it. A missing
            // item therefore yields onCanLoad even with an ad held, while a disabled item with an
            // ad held yields onHasExist.
            if (hasFullAdsExist(null, null)) {
                mIsFullADsLoading = false
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)
                LoggerAds.d("InterstitialAds loadFullFirstAds but hasExistFullAds,screen:$screen")
                onHasExist?.invoke()
                return
            }
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)
            if (!item.enableAds) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_DISABLE, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)
                onCanLoad?.invoke()
                mIsFullADsLoading = false
                LoggerAds.d("InterstitialAds loadFullFirstAds Load ad error: ads disable,screen:$screen")
                return
            }
            when {
                // The provider is chosen by comparing startAdsName with each AdsName value; any
                // other string, including the AdMob name, falls to the AdMob loader.
                dto.startAdsName == AdsName.AD_MAX.value -> {
                    fullAddLoadCount++
                    loadMAXInterstitial(activity, screen.value, dto.startId, trackingScreen, AdsScriptName.INTERSTITIAL_MAX_START_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullFirstAds Load MAX Ad,screen:$screen")
                }
                dto.startAdsName == AdsName.AD_FAN.value -> {
                    fullAddLoadCount++
                    loadFullFan(activity, screen.value, dto.startId, trackingScreen, AdsScriptName.INTERSTITIAL_FAN_START_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullFirstAds Load AD_FAN,screen:$screen")
                }
                dto.startAdsName == AdsName.AD_IRON.value -> {
                    fullAddLoadCount++
                    loadFullIron(activity, screen.value, dto.startId, trackingScreen, AdsScriptName.INTERSTITIAL_IRON_START_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullFirstAds Load AD_IRON,screen:$screen")
                }
                dto.startAdsName == AdsName.AD_MANAGER.value -> {
                    fullAddLoadCount++
                    loadFullAdsManager(activity, screen.value, dto.startId, trackingScreen, AdsScriptName.INTERSTITIAL_ADMANAGER_START_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullFirstAds Load AD_MANAGER,screen:$screen")
                }
                else -> {
                    fullAddLoadCount++
                    TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_ADMOB_START_NORMAL.value)
                    loadFullAdmob(activity, screen.value, dto.startId, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_START_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullFirstAds Load admod,screen:$screen")
                }
            }
        } catch (e: Exception) {
            // An exception clears the loading flag and still calls onCanLoad, so the caller is not
            // left waiting.
            onCanLoad?.invoke()
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_first_ads_name", scriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value)
            mIsFullADsLoading = false
            LoggerAds.d("InterstitialAds loadFullFirstAds Load ad error,screen:$screen: ${e.message}")
            LoggerAds.d("${e.message}")
        }
    }

    /**
     * In-app dispatcher with the same gates and order as loadFullFirstAds, but it uses
     * inAppAdsName and inAppId and matches the item by screenAds. It has no caller callbacks, so
     * results reach the caller only through iListener. START_LOAD is tracked before the load and
     * config checks.
     */
    fun loadFullAds(
        activity: Activity,
        screenAds: String,
        dto: FullAdsDto?,
        screenType: ScreenAds = ScreenAds.IN_APP,
        trackingScreen: String
    ) {
        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)

        if(isAdsShowing){
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)
            LoggerAds.d("InterstitialAds loadFullAds block is ads showing")
            return
        }

        LoggerAds.d("InterstitialAds loadFullAds, before Load")
        // Same 60-second overlapping-load gate as loadFullFirstAds; a blocked call returns
        // silently apart from ADS_LOAD_FAST tracking.
        if(mIsFullADsLoading){
            val currentTime=System.currentTimeMillis()-mLastTimeLoadFullAds
            if(currentTime<=60000){
                LoggerAds.d("InterstitialAds loadFullAds, Load block, time=$currentTime")
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_LOAD_FAST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)
                return
            }else{
                mIsFullADsLoading=false
                LoggerAds.d("InterstitialAds loadFullAds,Load smart, time=$currentTime")
            }
        }

        // With no dto nothing is requested. Unless an ad is already held, the flag is stamped so
        // the gate drops calls for the next 60 seconds.
        if (dto == null) {
            if (hasFullAdsExist(null, null)) {
                mIsFullADsLoading=false
                LoggerAds.d("InterstitialAds loadFullAds but hasExistFullAds,screen:$screenAds")
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)
                return
            }
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)
            LoggerAds.d("InterstitialAds loadFullAds, load pre ads,id=${ConfigAds.getInstance().otherFullAds.idAds}")
            mIsFullADsLoading = true
            mLastTimeLoadFullAds = System.currentTimeMillis()
            return
        }

        LoggerAds.d("InterstitialAds loadFullAds,start Load")
        LoggerAds.d("InterstitialAds tracking load loadFullAds,fullAddLoadCount=$fullAddLoadCount,fullAddshowCount=$fullAddShowCount")
        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)
        mLastTimeLoadFullAds = System.currentTimeMillis()
        mIsFullADsLoading = true

        try {
            // Check if ads has been disabled
            if (!UtilsAds.checkHasLoadAds(activity)) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)
                mIsFullADsLoading = false
                LoggerAds.d("InterstitialAds loadFullAds Load ad error: no internet or Purchase,screen:$screenAds")
                return
            }
            // Only the first matching item's enableAds is consulted; provider and id come from the
            // dto's in-app fields.
            val item = dto.fullAdsDetails.firstOrNull { it.screenName == screenAds }
            if (item == null) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)
                mIsFullADsLoading = false
                LoggerAds.d("InterstitialAds loadFullAds Load ad error: no item ads,screen:$screenAds")
                return
            }

            // A held ad from any provider stops this load, even one from a different provider than
            // inAppAdsName names.
            if (hasFullAdsExist(null, null)) {
                mIsFullADsLoading=false
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)
                LoggerAds.d("InterstitialAds loadFullAds but hasExistFullAds,screen:$screenAds")
                return
            }
            if (!item.enableAds) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_DISABLE, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)
                mIsFullADsLoading = false
                LoggerAds.d("InterstitialAds loadFullAds Load ad error: ads disable,screen:$screenAds")
                return
            }
            when {
                // Names other than the MAX, FAN, IronSource and Ad Manager values fall through to
                // the AdMob loader.
                dto.inAppAdsName == AdsName.AD_MAX.value -> {
                    fullAddLoadCount++
                    loadMAXInterstitial(activity, screenAds, dto.inAppId, trackingScreen, AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAds Load MAX Ad,screen:$screenAds")
                }
                dto.inAppAdsName == AdsName.AD_FAN.value -> {
                    fullAddLoadCount++
                    loadFullFan(activity, screenAds, dto.inAppId, trackingScreen, AdsScriptName.INTERSTITIAL_FAN_INAPP_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAds Load AD_FAN,screen:$screenAds")
                }
                dto.inAppAdsName == AdsName.AD_IRON.value -> {
                    fullAddLoadCount++
                    loadFullIron(activity, screenAds, dto.inAppId, trackingScreen, AdsScriptName.INTERSTITIAL_IRON_INAPP_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAds Load AD_IRON,screen:$screenAds")
                }
                dto.inAppAdsName == AdsName.AD_MANAGER.value -> {
                    fullAddLoadCount++
                    loadFullAdsManager(activity, screenAds, dto.inAppId, trackingScreen, AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAds Load AD_MANAGER,screen:$screenAds")
                }
                else -> {
                    fullAddLoadCount++
                    loadFullAdmob(activity, screenAds, dto.inAppId, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAds Load admod,screen:$screenAds")
                }
            }
        } catch (e: Exception) {
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_ads_name", scriptName = AdsScriptName.INTERSTITIAL_INAPP_NORMAL.value)
            mIsFullADsLoading = false
            LoggerAds.d("InterstitialAds loadFullAds Load ad error,screen:$screenAds: ${e.message}")
            LoggerAds.d("${e.message}")
        }
    }

    /**
     * Dispatcher that takes the provider and unit id directly instead of from a dto, with no
     * per-screen item or enableAds check. A blank fullAdsId plays the role of a missing dto: no
     * request is made, and unless an ad is held the loading flag is stamped.
     */
    fun loadFullAdsWithId(
        activity: Activity,
        screenAds: String,
        fullAdsId: String,
        inAppAdsName: AdsName,
        trackingScreen: String
    ) {
        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value)

        if(isAdsShowing){
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value)
            LoggerAds.d("InterstitialAds loadFullAdsWithId block is ads showing")
            return
        }

        if(mIsFullADsLoading){
            val currentTime=System.currentTimeMillis()-mLastTimeLoadFullAds
            if(currentTime<=60000){
                LoggerAds.d("InterstitialAds loadFullAds, Load block, time=$currentTime")
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_LOAD_FAST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value)
                return
            }else{
                mIsFullADsLoading=false
                LoggerAds.d("InterstitialAds loadFullAds,Load smart, time=$currentTime")
            }
        }

        LoggerAds.d("InterstitialAds loadFullAdsWithId, before Load")
        // isBlank treats an empty or all-whitespace id as absent; for example "  " takes this
        // branch.
        if (fullAdsId.isBlank()) {
            if (hasFullAdsExist(null, null)) {
                mIsFullADsLoading=false
                LoggerAds.d("InterstitialAds loadFullAdsWithId but hasExistFullAds,screen:$screenAds")
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value)
                return
            }
            LoggerAds.d("InterstitialAds loadFullAdsWithId, load pre ads,id=${ConfigAds.getInstance().otherFullAds.idAds}")
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value)
            mIsFullADsLoading = true
            mLastTimeLoadFullAds = System.currentTimeMillis()
            return
        }

        LoggerAds.d("InterstitialAds loadFullAdsWithId,start Load")
        LoggerAds.d("InterstitialAds tracking load loadFullAdsWithId,fullAddLoadCount=$fullAddLoadCount,fullAddshowCount=$fullAddShowCount")
        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value)

        mLastTimeLoadFullAds = System.currentTimeMillis()
        mIsFullADsLoading = true

        try {
            // Check if ads has been disabled
            if (!UtilsAds.checkHasLoadAds(activity)) {
                // A false load check is tracked here as OBJECT_ADS_DISABLE, whereas the other
                // dispatchers use NO_INTERNET_OR_PURCHASED.
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_DISABLE, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value)
                mIsFullADsLoading = false
                LoggerAds.d("InterstitialAds loadFullAdsWithId Load ad error: ads disable,screen:$screenAds")
                return
            }

            if (hasFullAdsExist(null, null)) {
                mIsFullADsLoading=false
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value)
                LoggerAds.d("InterstitialAds loadFullAdsWithId but hasExistFullAds,screen:$screenAds")
                return
            }

            // AdsName.AD_MOB and any enum value not listed go to the AdMob loader.
            when (inAppAdsName) {
                AdsName.AD_MAX -> {
                    fullAddLoadCount++
                    loadMAXInterstitial(activity, screenAds, fullAdsId, trackingScreen, AdsScriptName.INTERSTITIAL_MAX_INAPP_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAdsWithId Load MAX Ad,screen:$screenAds")
                }
                AdsName.AD_FAN -> {
                    fullAddLoadCount++
                    loadFullFan(activity, screenAds, fullAdsId, trackingScreen, AdsScriptName.INTERSTITIAL_FAN_INAPP_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAdsWithId Load AD_FAN,screen:$screenAds")
                }
                AdsName.AD_IRON -> {
                    fullAddLoadCount++
                    loadFullIron(activity, screenAds, fullAdsId, trackingScreen, AdsScriptName.INTERSTITIAL_IRON_INAPP_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAdsWithId Load AD_IRON,screen:$screenAds")
                }
                AdsName.AD_MANAGER -> {
                    fullAddLoadCount++
                    loadFullAdsManager(activity, screenAds, fullAdsId, trackingScreen, AdsScriptName.INTERSTITIAL_ADMANAGER_INAPP_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAdsWithId Load AD_MANAGER,screen:$screenAds")
                }
                else -> {
                    fullAddLoadCount++
                    TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value)
                    loadFullAdmob(activity, screenAds, fullAdsId, trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_INAPP_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAdsWithId Load admod,screen:$screenAds")
                }
            }
        } catch (e: Exception) {
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_with_id_ads_name", scriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value)
            mIsFullADsLoading = false
            LoggerAds.d("InterstitialAds loadFullAdsWithId Load ad error,screen:$screenAds: ${e.message}")
            LoggerAds.d("${e.message}")
        }
    }


    /**
     * Custom-slot dispatcher whose provider and id come from getAdsNameWithScreenType and
     * getIdAdsWithScreenType for screenType, with no item lookup or enableAds check. Its existence
     * test is limited to the chosen provider, so an ad held by another provider does not stop this
     * load.
     */
    fun loadFullAdsCustom(
        activity: Activity,
        screenAds: String,
        dto: FullAdsDto?,
        screenType: ScreenAds = ScreenAds.IN_APP_CUSTOM,
        trackingScreen: String
    ) {
        TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.BEFORE_LOAD, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_custom_ads_name", scriptName = AdsScriptName.INTERSTITIAL_CUSTOM_NORMAL.value)

        if(isAdsShowing){
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_SHOWING, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_custom_ads_name", scriptName = AdsScriptName.INTERSTITIAL_CUSTOM_NORMAL.value)
            LoggerAds.d("InterstitialAds loadFullAdsCustom block is ads showing")
            return
        }

        LoggerAds.d("InterstitialAds loadFullAdsCustom, before Load")
        // Same 60-second overlapping-load gate as the other dispatchers.
        if(mIsFullADsLoading){
            val currentTime=System.currentTimeMillis()-mLastTimeLoadFullAds
            if(currentTime<=60000){
                LoggerAds.d("InterstitialAds loadFullAdsCustom, Load block, time=$currentTime")
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.ADS_LOAD_FAST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_custom_ads_name", scriptName = AdsScriptName.INTERSTITIAL_CUSTOM_NORMAL.value)
                return
            }else{
                mIsFullADsLoading=false
                LoggerAds.d("InterstitialAds loadFullAdsCustom,Load smart, time=$currentTime")
            }
        }

        // With no dto nothing is requested. Unless an ad is held, the flag is stamped so calls in
        // the next 60 seconds are dropped.
        if (dto == null) {
            if (hasFullAdsExist(null, null)) {
                mIsFullADsLoading=false
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_custom_ads_name", scriptName = AdsScriptName.INTERSTITIAL_CUSTOM_NORMAL.value)
                LoggerAds.d("InterstitialAds loadFullAdsCustom but hasExistFullAds,screen:$screenAds")
                return
            }
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.OBJECT_ADS_EMPTY, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_custom_ads_name", scriptName = AdsScriptName.INTERSTITIAL_CUSTOM_NORMAL.value)
            LoggerAds.d("InterstitialAds loadFullAdsCustom, load pre ads,id=${ConfigAds.getInstance().otherFullAds.idAds}")
            mIsFullADsLoading = true
            mLastTimeLoadFullAds = System.currentTimeMillis()
            return
        }

        LoggerAds.d("InterstitialAds loadFullAdsCustom,start Load")
        LoggerAds.d("InterstitialAds tracking load loadFullAdsCustom,fullAddLoadCount=$fullAddLoadCount,fullAddshowCount=$fullAddShowCount")
        mLastTimeLoadFullAds = System.currentTimeMillis()
        mIsFullADsLoading = true

        try {
            // Check if ads has been disabled
            if (!UtilsAds.checkHasLoadAds(activity)) {
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.NO_INTERNET_OR_PURCHASED, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_custom_ads_name", scriptName = AdsScriptName.INTERSTITIAL_CUSTOM_NORMAL.value)
                mIsFullADsLoading = false
                LoggerAds.d("InterstitialAds loadFullAdsCustom Load ad error: no internet or Purchase,screen:$screenAds")
                return
            }

            // For the AD_MANAGER name the provider-specific check always returns false, so the
            // call reaches loadFullAdsManager. That loader itself reports a held Ad Manager ad as
            // loaded without a request.
            if (hasFullAdsExistWithAdsName(null, null, getAdsNameWithScreenType(dto, screenType))) {
                mIsFullADsLoading = false
                LoggerAds.d("InterstitialAds loadFullAdsCustom but hasExistFullAds,screen:$screenAds")
                TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXIST, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_custom_ads_name", scriptName = AdsScriptName.INTERSTITIAL_CUSTOM_NORMAL.value)
                return
            }
            when {
                // The name is recomputed in each branch from the same dto and screenType, so all
                // branches compare one value; names not listed go to AdMob.
                getAdsNameWithScreenType(dto, screenType) == AdsName.AD_MAX.value -> {
                    fullAddLoadCount++
                    loadMAXInterstitial(activity, screenAds, getIdAdsWithScreenType(dto, screenType), trackingScreen, AdsScriptName.INTERSTITIAL_MAX_CUSTOM_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAdsCustom Load MAX Ad,screen:$screenAds")
                }
                getAdsNameWithScreenType(dto, screenType) == AdsName.AD_FAN.value -> {
                    fullAddLoadCount++
                    loadFullFan(activity, screenAds, getIdAdsWithScreenType(dto, screenType), trackingScreen, AdsScriptName.INTERSTITIAL_FAN_CUSTOM_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAdsCustom Load AD_FAN,screen:$screenAds")
                }
                getAdsNameWithScreenType(dto, screenType) == AdsName.AD_IRON.value -> {
                    fullAddLoadCount++
                    loadFullIron(activity, screenAds, getIdAdsWithScreenType(dto, screenType), trackingScreen, AdsScriptName.INTERSTITIAL_IRON_CUSTOM_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAdsCustom Load AD_IRON,screen:$screenAds")
                }
                getAdsNameWithScreenType(dto, screenType) == AdsName.AD_MANAGER.value -> {
                    fullAddLoadCount++
                    loadFullAdsManager(activity, screenAds, getIdAdsWithScreenType(dto, screenType), trackingScreen, AdsScriptName.INTERSTITIAL_ADMANAGER_CUSTOM_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAdsCustom Load AD_MANAGER,screen:$screenAds")
                }
                else -> {
                    fullAddLoadCount++
                    loadFullAdmob(activity, screenAds, getIdAdsWithScreenType(dto, screenType), trackingScreen, AdsScriptName.INTERSTITIAL_ADMOB_CUSTOM_NORMAL)
                    LoggerAds.d("InterstitialAds loadFullAdsCustom Load admod,screen:$screenAds")
                }
            }
        } catch (e: Exception) {
            TrackingManager.trackingAllAds(activity, ActionAdsName.FULL, StatusAdsResult.EXCEPTION, trackingScreen, ActionWithAds.LOAD_ADS, "before_load_custom_ads_name", scriptName = AdsScriptName.INTERSTITIAL_CUSTOM_NORMAL.value)
            mIsFullADsLoading = false
            LoggerAds.d("InterstitialAds loadFullAdsCustom Load ad error,screen:$screenAds: ${e.message}")
            LoggerAds.d("${e.message}")
        }
    }

    /**
     * For IN_APP_CUSTOM the custom id wins when it is non-blank. Otherwise, as for IN_APP and any
     * unlisted type, the in-app id is used, and START uses the start id. Example: customAppId " "
     * is blank and yields inAppId.
     */
    private fun getIdAdsWithScreenType(dto: FullAdsDto, ads: ScreenAds = ScreenAds.IN_APP_CUSTOM): String {
        return when {
            ads == ScreenAds.IN_APP_CUSTOM -> {
                if (!dto.customAppId.isNullOrBlank()) {
                    dto.customAppId ?: dto.inAppId
                } else {
                    dto.inAppId
                }
            }
            ads == ScreenAds.IN_APP -> {
                dto.inAppId
            }
            ads == ScreenAds.START -> {
                dto.startId
            }
            else -> dto.inAppId
        }
    }

    /**
     * Picks the provider name by the same rule, keyed on customAppId, so name and id come from the
     * same slot. A non-blank customAppId selects customAppAdsName, falling back to inAppAdsName
     * only when that name is null. Example: customAppId "x" with a null customAppAdsName yields id
     * "x" with the in-app provider name.
     */
    private fun getAdsNameWithScreenType(dto: FullAdsDto, ads: ScreenAds = ScreenAds.IN_APP_CUSTOM): String {
        return when {
            ads == ScreenAds.IN_APP_CUSTOM -> {
                if (!dto.customAppId.isNullOrBlank()) {
                    dto.customAppAdsName ?: dto.inAppAdsName
                } else {
                    dto.inAppAdsName
                }
            }
            ads == ScreenAds.IN_APP -> {
                dto.inAppAdsName
            }
            ads == ScreenAds.START -> {
                dto.startAdsName
            }
            else -> dto.inAppAdsName
        }
    }


    /**
     * Like hasFullAdsExist, but only for the provider whose name is passed in idAds, which holds a
     * provider name rather than a unit id. The AD_MANAGER name and any unknown name give false.
     * Exactly one of the two callbacks runs after the result is computed.
     */
    private fun hasFullAdsExistWithAdsName(
        onHasExist: (() -> Unit)? = null,
        onNotExist: (() -> Unit)? = null,
        idAds: String
    ): Boolean {
        val result = when {
            idAds == AdsName.AD_IRON.value && IronSource.isInterstitialReady() -> {
                true
            }
            idAds == AdsName.AD_MOB.value && objectLoadAdmob != null -> {
                true
            }
            idAds == AdsName.AD_FAN.value && objectLoadFb?.isAdLoaded == true -> {
                true
            }
            idAds == AdsName.AD_MAX.value && maxInterstitialAd?.isReady == true -> {
                true
            }
            else -> {
                false
            }
        }
        if (result) {
            onHasExist?.invoke()
        } else {
            onNotExist?.invoke()
        }
        return result
    }
}
