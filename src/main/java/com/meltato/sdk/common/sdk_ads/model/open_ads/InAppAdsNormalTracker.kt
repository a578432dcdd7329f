/*
 * Takes an action string and records a LOAD_OPEN_TIME event tagged with position in_app and type
 * normal.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.content.Context

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager

class InAppAdsNormalTracker(
    private val admob: AppOpenAdmob,
    private val startLoadTime: Long
) : (String) -> Unit {
    override fun invoke(it: String) {
        // load_id is the start time, so events from one load share it, and time is the elapsed
        // milliseconds: started 2000, called 2300 gives 300.
        TrackingManager.trackingAllApp(
            admob.mContext.get() as Context?,
            TrackingEventName.LOAD_OPEN_TIME,
            "time" to "${System.currentTimeMillis() - startLoadTime}",
            "load_id" to "${startLoadTime}",
            "action" to "$it",
            "ads_position" to "in_app",
            "ads_type" to "normal"
        )
    }
}
