/*
 * A ten-second countdown whose one-second ticks do nothing. When it runs out, it logs a Flurry
 * load timeout for the splash screen. It then runs the pending first-ad action once.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.os.CountDownTimer
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

internal class FlurryTimeoutTimer(
	private val activity: Activity,
	private val ads: ConfigAds
): CountDownTimer(10000, 1000) {
	override fun onTick(millisUntilFinished: Long) {
	}

	/**
	 * This runs only if cancel() is not called within the ten seconds; a cancelled timer logs
	 * nothing and leaves firstLoadAds alone.
	 */
	override fun onFinish() {
		TrackingManager.run {
			logEventAds(
				activity,
				ActionAdsName.LOAD_FLURRY,
				StatusAdsResult.TIME_OUT,
				"Flurry",
				"Splash"
			)
			LoggerAds.d("ConfigAds_ RemoteConfig timer onFinish")
			trackingFlowApp(activity, "action_name" to "init_flurry_timeout")
		}
		if(ads.firstLoadAds != null) {
			ads.firstLoadAds?.invoke()
			// Clearing it after the call means a later finish cannot run the action again;
			// FirstAdsAction also clears it itself.
			ads.firstLoadAds = null
		}
	}
}
