package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.meltato.sdk.common.sdk_ads.model.dto.FullAdsDto
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.model.intertial.InterstitialAds

class ConfigAds () {

    @JvmField
    var mEnableAutoReloadFullAds: Boolean = false

    @JvmField
    var mFullAdDto: FullAdsDto? = null

    @JvmField
    var mInterstitialAds: InterstitialAds? = null

    @JvmField
    var mIsReadyShowFirstAds: Boolean = false

    @JvmField
    var mBlockTimeShowAds: Long = 0L

    // action
    fun loadFullAds(
        activity: Activity?,
        screenAds: String,
        screenType: ScreenAds = ScreenAds.IN_APP,
        trackingScreen: String = screenAds,
        loadById: Boolean = true
    ) {
        // A null activity leaves both flags untouched.
        if (activity == null) return
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        // With no mInterstitialAds this load is skipped, yet the id load below still runs.
        mInterstitialAds?.loadFullAds(
            activity,
            screenAds,
            mFullAdDto,
            screenType,
            trackingScreen
        )
        // START and START_CUSTOM screens never load by id, whatever loadById says.
        if (screenType != ScreenAds.START && screenType != ScreenAds.START_CUSTOM) {
            if (loadById) {
                loadFullAdsWithId(activity, trackingScreen)
            }
        }
    }

    fun showFullAds(activity: Activity?, screen: String, trackingScreen: String, delay: Long) {
        if (activity == null) return
        mIsReadyShowFirstAds = false
        mEnableAutoReloadFullAds = false
        // The show runs on the main thread after delay ms, but both flags are cleared at once,
        // before it fires.
        Handler(Looper.getMainLooper()).postDelayed({
            showFullAdsWithDelay(activity, screen, trackingScreen = trackingScreen)
        }, delay)

    }
}
