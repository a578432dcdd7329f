/*
 * A ten-second timeout for loading the open ad; its ticks do nothing. On finish it logs a splash
 * load timeout and sets continueHandleShowFirstAds to false.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import android.os.CountDownTimer
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

internal class OpenAdsTimeoutTimer(
	private val activity: Activity,
	private val ads: ConfigAds
): CountDownTimer(10000, 1000) {

	override fun onTick(millisUntilFinished: Long) {}

	/**
	 * Skipped entirely if cancel() is called before ten seconds pass.
	 */
	override fun onFinish() {
		TrackingManager.logEventAds(
			activity,
			ActionAdsName.LOAD_OPEN,
			StatusAdsResult.TIME_OUT,
			"open_ads",
			"Splash"
		)
		LoggerAds.d("ConfigAds_ RemoteConfig load open ads timer onFinish")
		ads.continueHandleShowFirstAds = false
	}
}
