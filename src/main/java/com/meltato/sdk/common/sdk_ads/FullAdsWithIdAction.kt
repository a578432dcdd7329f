/*
 * Action that asks the backup interstitial to load a full ad tagged "back_up_full", using
 * mOtherFullAds' id and its adsName after UtilsAds mapping.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.model.intertial.InterstitialAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds

class FullAdsWithIdAction(private val configAds: ConfigAds, private val activity: Activity, private val trackingScreen: String) {
    fun execute() {
        // Read once per call; a null backup makes execute a no-op.
        val ads: InterstitialAds? = configAds.mBackUpInterstitialAds
        ads?.loadFullAdsWithId(activity,
            "back_up_full", configAds.mOtherFullAds.idAds,
            UtilsAds.mapAdsName(configAds.mOtherFullAds.adsName), trackingScreen
        )
    }
}
