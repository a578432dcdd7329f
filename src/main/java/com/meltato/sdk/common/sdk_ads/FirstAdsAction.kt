/*
 * When invoked, it clears the pending first-load hook, cancels the timers and starts
 * mTimerLoadAds, then loads the first start-screen ad: an interstitial when a full-ad config
 * exists and firstAdsType asks for it, otherwise an open ad.
 */
package com.meltato.sdk.common.sdk_ads

import android.app.Activity
import com.meltato.sdk.common.sdk_ads.model.dto.AdsType
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds

internal class FirstAdsAction(
	private val ads: ConfigAds,
	private val activity: Activity
): () -> Unit {
	override fun invoke() {
		// Cleared first so that FlurryTimeoutTimer, which invokes firstLoadAds only when it is
		// non-null, cannot run this action a second time.
		ads.firstLoadAds = null
		ads.cancelAllTimer()
		ads.mTimerLoadAds?.start()
		LoggerAds.d("ConfigAds_ getData firstLoadAds")
		val typeShowAds = when {
			// With no full-ad config, the open ad is chosen whatever firstAdsType says.
			ads.mFullAdDto == null -> AdsType.OPEN_AD.value
			else -> ads.firstAdsType
		}

		when {
			typeShowAds == AdsType.FULL_AD.value -> {
				ads.mInterstitialAds?.loadFullFirstAds(
					activity,
					ScreenAds.START,
					ads.mFullAdDto,
					ConfigAdsFullLoadedCallback(ads),
					ConfigAdsFullFailedCallback(ads),
					"start_app"
				)
			}

			else -> ads.loadOpenAds("start_app")
		}
	}
}
