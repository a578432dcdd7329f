package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.os.CountDownTimer
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.model.intertial.InterstitialAds
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.ironsource.mediationsdk.IronSource
import java.lang.ref.WeakReference

/**
 * This class holds the interstitial objects, the per-screen configuration and the one-shot dismiss
 * callbacks used when showing a full-screen ad.
 */
class ConfigAds {
    /**
     * This counter rises once per ad started by showFullFirstAds and is never reset here.
     */
    var fullAddShowCount: Int = 0
    /**
     * The backup set is consulted only after every network on mInterstitialAds has been found not
     * ready.
     */
    var mBackUpInterstitialAds: InterstitialAds? = null
    var mFullAdDto: FullAdsDto? = null
    var mInterstitialAds: InterstitialAds? = null
    var mLoadDataAdsTimer: CountDownTimer? = null
    /**
     * The dismiss callbacks are one-shot: handleShowFullAdsFail invokes them and then sets them to
     * null.
     */
    var onSplashAdsDismiss: CommonAdsAction? = null
    var onFullAdsDismiss: CommonAdsAction? = null

    // Shows the first full-screen ad for the screen, trying each network in turn
    // and falling back to the backup ads.
    fun showFullFirstAds(
        activity: Activity?,
        screenName: String?,
        adsPlacement: String?,
        onShowAds: (() -> Unit)?
    ) {
        // This return skips tracking and skips handleShowFullAdsFail, so any pending dismiss
        // callbacks stay set.
        if (activity == null) return

        val mContext: Activity? = WeakReference(activity).get()
        // BEFORE_SHOW is tracked before any check. Every call past the null-activity return
        // therefore logs this event plus exactly one outcome event.
        TrackingManager.trackingAllAds(
            activity = activity,
            actionAdsName = ActionAdsName.FULL,
            actionStatusResult = StatusAdsResult.BEFORE_SHOW,
            adsPlacementTracking = adsPlacement,
            actionWithAdsType = ActionWithAds.SHOW_ADS,
            adsName = "before_show_first_ads_name",
            adsScriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value
        )
        // When no context is available, the dismiss callbacks are released through
        // handleShowFullAdsFail. This keeps a caller waiting on them from stalling.
        if (mContext == null) {
            LoggerAds.d("ConfigAds_ showFullAds context null")
            TrackingManager.trackingAllAds(
                activity = activity,
                actionAdsName = ActionAdsName.FULL,
                actionStatusResult = StatusAdsResult.ACTIVITY_DESTROY,
                adsPlacementTracking = adsPlacement,
                actionWithAdsType = ActionWithAds.SHOW_ADS,
                adsName = "before_show_first_ads_name",
                adsScriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value
            )
            handleShowFullAdsFail()
            return
        }

        // No ad is started while another is reported showing. The fail handler is still called,
        // but it fires callbacks only if isAdsShowing() is false.
        if (isAnOtherAdsShowing()) {
            TrackingManager.trackingAllAds(
                activity = activity,
                actionAdsName = ActionAdsName.FULL,
                actionStatusResult = StatusAdsResult.ADS_SHOWING,
                adsPlacementTracking = adsPlacement,
                actionWithAdsType = ActionWithAds.SHOW_ADS,
                adsName = "before_show_first_ads_name",
                adsScriptName = AdsScriptName.INTERSTITIAL_START_NORMAL.value
            )
            handleShowFullAdsFail()

            LoggerAds.d("ConfigAds_ showFullAds block is ads showing")
            return
        }
        LoggerAds.d("ConfigAds_ showFullAds tracking show FullAds,fullAddshowCount=$fullAddShowCount")
        try {
            // Only when this check passes is the network chain tried. The order is IronSource, Ad
            // Manager, AdMob, FAN, MAX on mInterstitialAds, then the same four (no IronSource) on
            // mBackUpInterstitialAds. The first ready one is shown and the method returns, so at
            // most one ad is started per call.
            if (UtilsAds.checkHasShowAds(mContext)) {
                // The first entry whose screenName matches wins, and later duplicates are ignored.
                // A null mFullAdDto or details list yields null here, and so does a null
                // screenName with no null-named entry. That null is reported as OBJECT_ADS_EMPTY.
                val obj = mFullAdDto?.fullAdsDetails?.firstOrNull {
                    it.screenName == screenName
                }

                if (obj == null) {
                    TrackingManager.trackingAllAds(
                        activity = activity,
                        actionAdsName = ActionAdsName.FULL,
                        actionStatusResult = StatusAdsResult.OBJECT_ADS_EMPTY,
                        adsPlacementTracking = adsPlacement,
                        actionWithAdsType = ActionWithAds.SHOW_ADS,
                        adsName = "before_show_first_ads_name",
                        adsScriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                    )
                    mIsFullAdsShowingAds = false
                    LoggerAds.d("ConfigAds_ showFullAds objsize null ")
                    handleShowFullAdsFail()
                    return
                }
                // A screen entry that exists but has enableAds off is tracked separately from a
                // missing entry.
                if (!obj.enableAds) {
                    TrackingManager.trackingAllAds(
                        activity = activity,
                        actionAdsName = ActionAdsName.FULL,
                        actionStatusResult = StatusAdsResult.OBJECT_ADS_DISABLE,
                        adsPlacementTracking = adsPlacement,
                        actionWithAdsType = ActionWithAds.SHOW_ADS,
                        adsName = "before_show_first_ads_name",
                        adsScriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                    )
                    mIsFullAdsShowingAds = false
                    LoggerAds.d("ConfigAds_ showFullAds ads disable")
                    handleShowFullAdsFail()
                    return
                }

                // kiểm tra iron source trước
                if (IronSource.isInterstitialReady()) {
                    // Every success branch below has the same steps. It bumps fullAddShowCount,
                    // sets mIsFullAdsShowingAds, tracks START_SHOW, shows the ad, then decrements
                    // firstTimeShow. Keep these together when adding a network, so the count and
                    // the tracking stay in step with what is actually shown.
                    fullAddShowCount++
                    mIsFullAdsShowingAds = true
                    TrackingManager.trackingAllAds(
                        activity = activity,
                        actionAdsName = ActionAdsName.FULL,
                        actionStatusResult = StatusAdsResult.START_SHOW,
                        adsPlacementTracking = adsPlacement,
                        actionWithAdsType = ActionWithAds.SHOW_ADS,
                        adsName = AdsName.AD_IRON.value,
                        adsScriptName = AdsScriptName.INTERSTITIAL_IRON_START_NORMAL.value
                    )
                    // Unlike the other branches, IronSource is shown before onShowAds runs.
                    // Elsewhere the caller's callback runs first. Swapping these changes when the
                    // caller's work happens relative to the ad appearing.
                    mInterstitialAds?.showIronAds(screenName, adsPlacement)
                    onShowAds?.invoke()
                    LoggerAds.d("ConfigAds_ showFullAds show AD_IRON")
                    // The counter is decremented only while positive, so it floors at 0. For
                    // example, 2 becomes 1, then 0, then stays 0. A show call that throws skips
                    // this decrement.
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
                            activity = activity,
                            actionAdsName = ActionAdsName.FULL,
                            actionStatusResult = StatusAdsResult.START_SHOW,
                            adsPlacementTracking = adsPlacement,
                            actionWithAdsType = ActionWithAds.SHOW_ADS,
                            adsName = AdsName.AD_MANAGER.value,
                            adsScriptName = AdsScriptName.INTERSTITIAL_ADMANAGER_START_NORMAL.value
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
                                activity = activity,
                                actionAdsName = ActionAdsName.FULL,
                                actionStatusResult = StatusAdsResult.START_SHOW,
                                adsPlacementTracking = adsPlacement,
                                actionWithAdsType = ActionWithAds.SHOW_ADS,
                                adsName = AdsName.AD_MOB.value,
                                adsScriptName = AdsScriptName.INTERSTITIAL_ADMOB_START_NORMAL.value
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
                                    activity = activity,
                                    actionAdsName = ActionAdsName.FULL,
                                    actionStatusResult = StatusAdsResult.START_SHOW,
                                    adsPlacementTracking = adsPlacement,
                                    actionWithAdsType = ActionWithAds.SHOW_ADS,
                                    adsName = AdsName.AD_FAN.value,
                                    adsScriptName = AdsScriptName.INTERSTITIAL_FAN_START_NORMAL.value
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
                                        activity = activity,
                                        actionAdsName = ActionAdsName.FULL,
                                        actionStatusResult = StatusAdsResult.START_SHOW,
                                        adsPlacementTracking = adsPlacement,
                                        actionWithAdsType = ActionWithAds.SHOW_ADS,
                                        adsName = AdsName.AD_MAX.value,
                                        adsScriptName = AdsScriptName.INTERSTITIAL_MAX_START_NORMAL.value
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
                                            activity = activity,
                                            actionAdsName = ActionAdsName.FULL,
                                            actionStatusResult = StatusAdsResult.START_SHOW,
                                            adsPlacementTracking = adsPlacement,
                                            actionWithAdsType = ActionWithAds.SHOW_ADS,
                                            adsName = "backup_" + AdsName.AD_MANAGER.value,
                                            adsScriptName = AdsScriptName.INTERSTITIAL_ADMANAGER_DEFAULT_NORMAL.value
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
                                                activity = activity,
                                                actionAdsName = ActionAdsName.FULL,
                                                actionStatusResult = StatusAdsResult.START_SHOW,
                                                adsPlacementTracking = adsPlacement,
                                                actionWithAdsType = ActionWithAds.SHOW_ADS,
                                                adsName = "backup_" + AdsName.AD_MOB.value,
                                                adsScriptName = AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.value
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
                                                    activity = activity,
                                                    actionAdsName = ActionAdsName.FULL,
                                                    actionStatusResult = StatusAdsResult.START_SHOW,
                                                    adsPlacementTracking = adsPlacement,
                                                    actionWithAdsType = ActionWithAds.SHOW_ADS,
                                                    adsName = "backup_" + AdsName.AD_FAN.value,
                                                    adsScriptName = AdsScriptName.INTERSTITIAL_FAN_DEFAULT_NORMAL.value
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
                                                        activity = activity,
                                                        actionAdsName = ActionAdsName.FULL,
                                                        actionStatusResult = StatusAdsResult.START_SHOW,
                                                        adsPlacementTracking = adsPlacement,
                                                        actionWithAdsType = ActionWithAds.SHOW_ADS,
                                                        adsName = "backup_" + AdsName.AD_MAX.value,
                                                        adsScriptName = AdsScriptName.INTERSTITIAL_MAX_DEFAULT_NORMAL.value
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
                                                        activity = activity,
                                                        actionAdsName = ActionAdsName.FULL,
                                                        actionStatusResult = StatusAdsResult.ADS_NOT_EXIST,
                                                        adsPlacementTracking = adsPlacement,
                                                        actionWithAdsType = ActionWithAds.SHOW_ADS,
                                                        adsName = "before_show_first_ads_name",
                                                        adsScriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                                                    )
                                                    // When nothing is ready, a load is requested for
                                                    // this screen before failing, so a later call may
                                                    // find an ad. This call still releases the dismiss
                                                    // callbacks.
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
                // This branch covers a false result from checkHasShowAds, tracked as
                // NO_INTERNET_OR_PURCHASED. No ad is attempted and no load is requested.
                TrackingManager.trackingAllAds(
                    activity = activity,
                    actionAdsName = ActionAdsName.FULL,
                    actionStatusResult = StatusAdsResult.NO_INTERNET_OR_PURCHASED,
                    adsPlacementTracking = adsPlacement,
                    actionWithAdsType = ActionWithAds.SHOW_ADS,
                    adsName = "before_show_first_ads_name",
                    adsScriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
                )
                mIsFullAdsShowingAds = false
                LoggerAds.d("ConfigAds_ showFullAds internet")
                handleShowFullAdsFail()
            }
        } catch (e: Exception) {
            // This catches anything thrown by the checks or show calls inside the try. If a show
            // call throws, fullAddShowCount and the START_SHOW event already recorded remain. Only
            // the showing flag is reset before the callbacks are released. A null message is
            // logged as the text "null".
            TrackingManager.trackingAllAds(
                activity = activity,
                actionAdsName = ActionAdsName.FULL,
                actionStatusResult = StatusAdsResult.EXCEPTION,
                adsPlacementTracking = adsPlacement,
                actionWithAdsType = ActionWithAds.SHOW_ADS,
                adsName = "before_show_first_ads_name",
                adsScriptName = AdsScriptName.INTERSTITIAL_DEFAULT_NORMAL.value
            )
            mIsFullAdsShowingAds = false
            LoggerAds.d(e.message.toString())
            handleShowFullAdsFail()
        }
    }

    /**
     * This releases the pending dismiss callbacks when no ad ended up on screen. Splash runs
     * before full. Each field is cleared right after its action runs, so each one fires at most
     * once. A callback that the action itself assigns to the same field is cleared too. If an
     * action throws, its field stays set and the later callback does not run. While isAdsShowing()
     * is true nothing is released, and the callbacks are left for the showing ad to handle.
     */
    fun handleShowFullAdsFail() {
        if (isAdsShowing()) return
        onSplashAdsDismiss?.action?.invoke()
        onSplashAdsDismiss = null
        onFullAdsDismiss?.action?.invoke()
        onFullAdsDismiss = null
    }

    /**
     * Setting the field to null after cancelling makes repeated calls no-ops. It also lets a fresh
     * timer be assigned without touching the cancelled one.
     */
    fun cancelCountDown() {
        mLoadDataAdsTimer?.cancel()
        mLoadDataAdsTimer = null
    }
}
