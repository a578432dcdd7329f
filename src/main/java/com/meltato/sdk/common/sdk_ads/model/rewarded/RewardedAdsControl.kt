/*
 * A single shared instance loads AdMob rewarded ads per screen and reports each step to its
 * current LoadAdsListener. The request is refused with onAdFailed when checkHasLoadAds fails or
 * when the screen's entry is absent, disabled, has a blank id or names another network. Otherwise
 * mLoadingScreens allows only one load in flight per screen, and a loaded ad is stored in
 * mRewardedAds under its screen.
 */
package com.meltato.sdk.common.sdk_ads.model.rewarded

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.meltato.sdk.common.sdk_ads.listener.LoadAdsListener
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsName
import com.meltato.sdk.common.sdk_ads.model.dto.RewardedAdsDetails
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds

/**
 * Loads and keeps the rewarded ad of a screen (rewarded_ads_config). Only AdMob units are
 * loaded here; an entry of another network, a disabled one or no entry reports onAdFailed.
 */
class RewardedAdsControl private constructor(private var iListener: LoadAdsListener) {

    // Loaded ads by screen; a new load for a screen replaces its ad.
    private val mRewardedAds = HashMap<String, RewardedAd>()
    /**
     * Each screen is removed in both load callbacks, so a failed load can be started again.
     */
    private val mLoadingScreens = HashSet<String>()

    fun loadRewardAds(activity: Activity, screen: String, list: ArrayList<RewardedAdsDetails>) {
        val details = list.firstOrNull { it.screenName == screen }
        // With no entry, the failure is reported as ("", "admob", screen), since the network falls
        // back to AdMob and the id to an empty string.
        val adsName = details?.adsName ?: AdsName.AD_MOB.value
        val idAds = details?.idAds ?: ""
        if (!UtilsAds.checkHasLoadAds(activity) || details == null || !details.enableAds ||
            idAds.isBlank() || adsName != AdsName.AD_MOB.value
        ) {
            iListener.onAdFailed(idAds, adsName, screen)
            return
        }
        // One load at a time per screen; an ad already loaded for it is kept.
        if (mRewardedAds.containsKey(screen) || !mLoadingScreens.add(screen)) return
        // onAdStartLoad fires only when a load really starts; a duplicate request returns without
        // any callback.
        iListener.onAdStartLoad(idAds, adsName, screen)
        RewardedAd.load(activity, idAds, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                mLoadingScreens.remove(screen)
                mRewardedAds[screen] = ad
                TrackingManager.logEventAds(activity, ActionAdsName.REWARDED, StatusAdsResult.LOADED, adsName, screen)
                iListener.onAdLoaded(idAds, adsName, screen)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                mLoadingScreens.remove(screen)
                LoggerAds.d("RewardedAdsControl load fail: ${error.message}")
                TrackingManager.logEventAds(activity, ActionAdsName.REWARDED, StatusAdsResult.LOAD_FAIL, adsName, screen)
                iListener.onAdFailed(idAds, adsName, screen)
            }
        })
    }

    companion object {
        @Volatile
        private var instance: RewardedAdsControl? = null

        /**
         * Always returns the same instance but replaces its listener, so the latest caller's
         * listener also receives the callbacks of loads started earlier.
         */
        fun getInstance(listener: LoadAdsListener): RewardedAdsControl {
            // Double-checked locking on the @Volatile field creates only one instance even when
            // threads race.
            return (instance ?: synchronized(this) {
                instance ?: RewardedAdsControl(listener).also { instance = it }
            }).also { it.iListener = listener }
        }
    }
}
