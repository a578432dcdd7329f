/*
 * Holds the state shared by app-open ad loaders of any ad type T: listeners, loading and bid
 * flags, the ad unit id and the list of loaded ads, while subclasses decide availability in
 * isAdAvailable. setShowingAd keeps the showing flag and, on the main looper, arms or cancels a
 * one-minute timer through mAdsLoadingRunner; wasLoadTimeLessThanNHoursAgo checks a load
 * timestamp's age.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.meltato.sdk.common.sdk_ads.listener.LoadOpenAdsListener
import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import java.lang.ref.WeakReference
import java.util.Date

abstract class BaseOpenAds<T>(val context: WeakReference<Context>) {
    companion object {
        private const val LOG_TAG = "BaseOpenAds"
        private var instance: AppOpenController? = null

    }
    var mShowAdsCallback: ShowOpenAdsListener? = null
    var mLoadCallback: LoadOpenAdsListener? = null
    var mIsLoadingAds = false
    var mHasBidFirstAds = false
    var mAdsId: String = ""
    val mListOpenAd = arrayListOf<T>()

    private val mAdsLoadingHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    internal var isShowingAd: Boolean = false

    private var mAdsLoadingRunner: Runnable = object : Runnable {
        override fun run() {
            setShowingAd(false)
        }
    }

    abstract fun isAdAvailable(force: Boolean = false): Boolean
    fun isShowingAd(): Boolean {
        return isShowingAd
    }
    fun setShowingAd(showingAd: Boolean) {
        LoggerAds.d("BaseOpenAds Open ads: set isAdsShowing=$showingAd")
        if (showingAd){
            // Clears the showing flag again if nothing resets it within a minute
            this.mAdsLoadingHandler?.removeCallbacks(this.mAdsLoadingRunner)
            this.mAdsLoadingHandler?.postDelayed(this.mAdsLoadingRunner, 60000)
        } else {
            // Cancelling here stops an earlier timer from firing during a later showing period.
            this.mAdsLoadingHandler?.removeCallbacks(this.mAdsLoadingRunner)
        }

        this.isShowingAd = showingAd
    }
    fun wasLoadTimeLessThanNHoursAgo(numHours: Long, mLoadTime: Long): Boolean {
        val dateDifference: Long = Date().time - mLoadTime
        val numMilliSecondsPerHour: Long = 3600000
        // With numHours 4 and a load 3 hours ago, 10800000 is below 14400000, so the result is
        // true; a future load time gives a negative difference and also true.
        return dateDifference < numMilliSecondsPerHour * numHours
    }
}
