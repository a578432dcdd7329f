/*
 * Defers showing an app-open ad. When invoked, it asks admob to show one for the stored activity,
 * delay, screen and listener, passing null as the final argument.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.app.Activity

import com.meltato.sdk.common.sdk_ads.listener.ShowOpenAdsListener
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

class LoadAndShowAdsAction(
    private val admob: AppOpenAdmob,
    private val activity: Activity,
    private val delayTime: Long,
    private val trackingScreen: String,
    private val showAdsCallback: ShowOpenAdsListener
) : () -> Unit {
    override fun invoke() {
        LoggerAds.d("AppOpenManager loadAndShowAds ads Available")
        admob.showAdIfAvailable(
            activity,
            delayTime,
            trackingScreen,
            showAdsCallback,
            null
        )
    }
}
