/*
 * Takes an action string, clears admob.mHasBidFirstAds, then records a LOAD_OPEN_TIME event tagged
 * with position first and type normal.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.content.Context

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager

class LoadFirstAdsNormalTracker(
    private val admob: AppOpenAdmob,
    private val startLoadTime: Long
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Cleared on every call, whatever the action string, before the event is sent; time is
        // elapsed milliseconds since startLoadTime.
        admob.mHasBidFirstAds = false
        TrackingManager.trackingAllApp(
            admob.mContext.get() as Context?,
            TrackingEventName.LOAD_OPEN_TIME,
            "time" to "${System.currentTimeMillis() - startLoadTime}",
            "load_id" to "${startLoadTime}",
            "action" to "$it",
            "ads_position" to "first",
            "ads_type" to "normal"
        )
    }
}
