package com.meltato.sdk.common.sdk_ads

/**
 * Runs the pending data-get action once, then clears it so that repeat calls do nothing.
 */
internal suspend fun notifyDataGetSuccess(ads: ConfigAds) {
	ads.onDataGetSuccessListener?.action?.invoke()
	ads.onDataGetSuccessListener = null
}
