/*
 * Routes app-open ads between a Max loader and an Admob loader, which initData creates and the
 * listener setters keep in step. Callers get one process-wide instance through getInstance, load
 * with loadFirstAds or loadInAppAds, then call showAdIfAvailable. That method rejects finished
 * activities and calls that come too soon after the last attempt, then picks a network and
 * delegates to it. mCurrentAdsName records which network the last load targeted, and isAdAvailable
 * reads it when useCurrentAds is true.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.app.Activity
import android.app.Application
import android.content.Context
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.listener.LoadOpenAdsListener
import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsScriptName
import com.meltato.sdk.common.sdk_ads.model.dto.OpenAdsItemDetails
import java.lang.ref.WeakReference

/**
 * The context is held weakly, and getInstance always supplies the Application here.
 */
class AppOpenController(private val mContext: WeakReference<Context>) {
    companion object {
        private const val LOG_TAG = "AppOpenController"

        private var instance: AppOpenController? = null

        /**
         * Synchronized so that concurrent first calls create only one controller, and initData
         * runs once while the lock is still held.
         */
        @Synchronized
        fun getInstance(myApplication: Application): AppOpenController {
            if (instance == null) {
                instance = AppOpenController(WeakReference(myApplication))
                instance?.initData()
                return instance!!
            }
            return instance!!
        }
    }

    private var mMaxAds: AppOpenMax? = null
    private var mAdmobAds: AppOpenAdmob? = null
    private var mLoadCallback: LoadOpenAdsListener? = null
    private var mShowAdsCallback: ShowOpenAdsListener? = null
    /**
     * Holds the time in milliseconds of the last show attempt that passed the interval check;
     * starting at 0 lets the first attempt pass for any realistic interval.
     */
    var mLastTimeShowOpenAds: Long = 0
    /**
     * loadFirstAds sets this to the Max or Admob value, while loadInAppAds sets "default_ads",
     * which sends isAdAvailable(useCurrentAds = true) to its check-both branch.
     */
    private var mCurrentAdsName: String = AdsName.AD_MOB.value

    fun initData() {
        // init data and controller
        mMaxAds = AppOpenMax(mContext)
        mAdmobAds = AppOpenAdmob(mContext)
    }

    /**
     * The listener reaches only loaders that already exist, so it must be set after initData,
     * which getInstance already calls.
     */
    fun setLoadCallback(callback: LoadOpenAdsListener?) {
        mLoadCallback = callback
        mMaxAds?.mLoadCallback = callback
        mAdmobAds?.mLoadCallback = callback
    }

    fun setShowAdsCallback(callback: ShowOpenAdsListener?) {
        mShowAdsCallback = callback
        mMaxAds?.mShowAdsCallback = callback
        mAdmobAds?.mShowAdsCallback = callback
    }

    /**
     * When useCurrentAds is false, or any name other than Max or Admob is stored, an ad on either
     * network counts; otherwise only the stored network is checked.
     */
    fun isAdAvailable(
        forceCheck: Boolean = false,
        useCurrentAds: Boolean = false,
    ): Boolean {
        return if (useCurrentAds) {
            if (mCurrentAdsName == AdsName.AD_MOB.value) {
                isAdAdmobAvailable(forceCheck)
            } else if (mCurrentAdsName == AdsName.AD_MAX.value) {
                isAdMaxAvailable(forceCheck)
            } else {
                // For default ads
                mAdmobAds?.isAdAvailable(forceCheck) == true ||  mMaxAds?.isAdAvailable(forceCheck) == true
            }
        } else {
            mAdmobAds?.isAdAvailable(forceCheck) == true || mMaxAds?.isAdAvailable(forceCheck) == true
        }
    }

    fun isAdMaxAvailable(
        forceCheck: Boolean = false,
    ): Boolean {
        return mMaxAds?.isAdAvailable(forceCheck) == true
    }

    fun isAdAdmobAvailable(
        forceCheck: Boolean = false,
    ): Boolean {
        return mAdmobAds?.isAdAvailable(forceCheck) == true
    }

    /**
     * Loads the chosen network's first ad, then always preloads the Admob ad from
     * ConfigAds.otherOpenAds with forceRefresh true, so an Admob ad is also requested when Max was
     * picked.
     */
    fun loadFirstAds(
        itemAds: OpenAdsItemDetails,
        forceRefresh: Boolean = false,
        trackingScreen: String,
    ) {
        if (itemAds.adsName == AdsName.AD_MAX.value) {
            mMaxAds?.fetchAd(itemAds.idAds, forceRefresh, trackingScreen)
            mCurrentAdsName = AdsName.AD_MAX.value
        } else {
            mAdmobAds?.loadFirstAds(itemAds.idAds, forceRefresh, trackingScreen)
            mCurrentAdsName = AdsName.AD_MOB.value
        }
        mAdmobAds?.fetchAd(
            ConfigAds.getInstance().otherOpenAds.idAds,
            true,
            "fm_home",
            AdsScriptName.OPEN_ADMOB_DEFAULT_NORMAL
        )
    }

    fun showAdIfAvailable(
        activity: Activity,
        timeInterval: Long = 1000L,
        trackingScreen: String = "in_app",
        data: OpenAdsItemDetails? = null,
        callback: ShowOpenAdsListener? = null,
        onShow: (() -> Unit)?
    ) {
        if (activity.isDestroyed || activity.isFinishing) {
            callback?.onAdsShowFail()
            return
        }
        // Example: with timeInterval 1000 and a previous attempt 400 ms ago, the call fails
        // without touching the timestamp, so rejected calls don't extend the wait.
        if (System.currentTimeMillis() - mLastTimeShowOpenAds < timeInterval) {
            callback?.onAdsShowFail()
            return
        }
        // The timestamp is updated before the availability check, so a call that then finds no ad
        // still starts a new interval.
        mLastTimeShowOpenAds = System.currentTimeMillis()
        // The default arguments make this check both networks whatever mCurrentAdsName holds; on a
        // miss, a load is requested with forceRefresh true.
        if (!isAdAvailable()) {
            callback?.onAdsShowFail()
            loadInAppAds(data, true, trackingScreen)
            return
        }

        // onShow runs before the network choice and is then handed to the chosen loader as well.
        onShow?.invoke()
        // Max is used when Max has an ad and either data asks for it or Admob has none; every
        // other case goes to Admob.
        if ((data?.adsName == AdsName.AD_MAX.value || !isAdAdmobAvailable()) && isAdMaxAvailable()) {
            mMaxAds?.showAdIfAvailable(activity, timeInterval, trackingScreen, callback, onShow)
        } else {
            mAdmobAds?.showAdIfAvailable(
                activity,
                timeInterval,
                trackingScreen,
                callback,
                onShow
            )
        }
    }

    fun isShowingAd(): Boolean {
        return (mMaxAds?.isShowingAd == true) || (mAdmobAds?.isShowingAd == true)
    }

    /**
     * Shows straight away through showAdIfAvailable, using timeout as the minimum interval and
     * passing no onShow.
     */
    fun loadAndShowAds(
        activity: Activity,
        dataMax: OpenAdsItemDetails? = null,
        timeout: Long,
        trackingScreen: String = "in_app",
        callbackLoad: LoadOpenAdsListener? = null,
        callback: ShowOpenAdsListener? = null,
    ) {
        showAdIfAvailable(activity, timeout, trackingScreen, dataMax, callback, null)
    }

    /**
     * Max is used only when data names it; null data or any other name goes to Admob, with an
     * empty id when data is null.
     */
    fun loadInAppAds(
        data: OpenAdsItemDetails? = null,
        forceRefresh: Boolean = false,
        trackingScreen: String,
    ) {
        if (data?.adsName == AdsName.AD_MAX.value) {
            mMaxAds?.fetchAd(data.idAds, forceRefresh, trackingScreen)
        } else {
            mAdmobAds?.loadInAppAds(data?.idAds ?: "", forceRefresh, trackingScreen)
        }
        mCurrentAdsName = "default_ads"
    }
}
