/*
 * Passes every rewarded ad entry from the repository, or an empty list if there is none, to the
 * rewarded ads loader for the given screen.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity

class LoadRewardedAdsTask(
    private val ads: ConfigAds,
    private val activity: Activity,
    private val screen: String,
) {
    suspend fun run() {
        val listRewardedAds =
            ads.mRepository?.getAllRewarded()
                ?: emptyList()
        ads.mRewardedAds?.loadRewardAds(activity, screen, ArrayList(listRewardedAds))
    }
}
