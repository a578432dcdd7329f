package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.listener.CommonAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.model.intertial.InterstitialAds
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.ironsource.mediationsdk.IronSource
import java.lang.ref.WeakReference

/**
 * Holds interstitial state for a primary and a backup InterstitialAds slot, plus per-screen rules
 * from mFullAdDto.
 */
class ConfigAds {
    /**
     * This count rises once per show attempt on any network, before the network is asked to show.
     */
    var fullAddShowCount: Int = 0

    /**
     * Epoch milliseconds, compared against System.currentTimeMillis() by the delay gate.
     */
    var mLastTimeShowFullAds = 0L

    var mInterstitialAds: InterstitialAds? = null
    /**
     * Consulted only when neither the target network nor any primary-slot option is ready.
     */
    var mBackUpInterstitialAds: InterstitialAds? = null

    var mFullAdsListener: CommonAdsListener? = null
    /**
     * Per-screen entries are changed in place: displayTimeCount rises on every request that gets
     * this far, and firstTimeShow drops on each show.
     */
    var mFullAdDto: FullAdsDto? = null


    /**
     * The gates run in order: activity, another ad showing, delay, ads allowed, screen config,
     * rate, enabled. After that the networks are tried. Every rejection after the null-context
     * return tracks a status and calls both onAdsShowFail and handleShowFullAdsFail.
     */
    fun showFullAdsWithDelay(
        context: Activity?,
        screenName: String?,
        screenAds: ScreenAds?,
        delayTime: Long,
        trackingName: String?
    ) {
        // A null activity returns without tracking or any listener callback.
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
        // Unlike the later rejections, this one does not clear the full-ads showing flag.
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
        // START and START_CUSTOM screens skip this delay gate. With delayTime = 30000 and the last
        // show 10000 ms ago, any other screen is rejected as ADS_SHOW_FAST. While
        // mLastTimeShowFullAds is 0 the difference is the whole epoch time, so the gate passes.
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
        // Everything from here is guarded by the catch, including the modulo and the network show
        // calls. The catch reports EXCEPTION and onAdsShowFail.
        try {
            // A false result is tracked as NO_INTERNET_OR_PURCHASED and returns before the
            // screen's counter is touched.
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
            // Only the first entry with a matching screenName is used, and later duplicates are
            // ignored. A null DTO, a null list or no match all end in OBJECT_ADS_EMPTY.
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
            // The counter rises before this test and before the enableAds check, so blocked and
            // disabled requests still advance it. With nextTimeShow = 3, requests 1 and 2 are
            // blocked and request 3 may show. A nextTimeShow of 0 throws ArithmeticException,
            // which the catch below reports as EXCEPTION.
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

            // The configured target network wins when it is ready. Otherwise the fixed order is
            // Iron, ad manager, AdMob, FAN, MAX on the primary slot, then ad manager, AdMob, FAN,
            // MAX on the backup slot. The label prefix ("target_", none, "backup_") records which
            // stage served the ad.
            val targetAdsName = obj.targetAdsName
            // Iron readiness comes from the static IronSource state, not from mInterstitialAds,
            // while the show call below goes through mInterstitialAds.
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
                // The showing flag and onAdsShowed are set before the network show call runs. If
                // that call throws, the catch block then fires onAdsShowFail and clears the flag,
                // so one request can deliver both callbacks.
                setMIsFullAdsShowingAds(true)
                mFullAdsListener?.onAdsShowed()
                mInterstitialAds?.showIronAds(screenName, trackingName)
                LoggerAds.d("ConfigAds_ showFullAds show AD_IRON")
                // firstTimeShow drops once per show attempt and never goes below zero. In this
                // method it is otherwise only read for logging.
                if (obj.firstTimeShow > 0) obj.firstTimeShow = obj.firstTimeShow - 1
                return
            }

            // Ad manager and AdMob count as ready when their loaded object is non-null. FAN needs
            // isAdLoaded and MAX needs isReady to be true.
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
                // Only shows from the backup slot start a new load right after showing.
                // Primary-slot shows return without loading.
                loadFullAds(activity, screenName, isReload = false)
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
                loadFullAds(activity, screenName, isReload = false)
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
                loadFullAds(activity, screenName, isReload = false)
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
                loadFullAds(activity, screenName, isReload = false)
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
            // Nothing was ready in either slot, so a load is started for later requests.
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


}
