/*
 * Takes an action string and records a LOAD_OPEN_TIME event tagged with position first and type
 * normal. admob's flags are left unchanged.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.content.Context

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager

class LoadFirstAdsNormalTracker2(
    private val admob: AppOpenAdmob,
    private val startLoadTime: Long
) : (String) -> Unit {
    override fun invoke(it: String) {
        // time is now minus startLoadTime in milliseconds; load_id repeats startLoadTime, for
        // example 500 and 4000 for a load started at 4000.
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
