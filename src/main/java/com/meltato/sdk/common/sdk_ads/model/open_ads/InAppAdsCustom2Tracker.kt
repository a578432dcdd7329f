/*
 * Takes an action string and records a LOAD_OPEN_TIME event tagged with position in_app and type
 * custom_2.
 */
package com.meltato.sdk.common.sdk_ads.model.open_ads

import android.content.Context

import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.meltato.sdk.common.sdk_ads.tracking.TrackingManager

class InAppAdsCustom2Tracker(
    private val admob: AppOpenAdmob,
    private val startLoadTime: Long
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The cast to Context? lets a null from mContext.get() pass through instead of throwing.
        // time counts milliseconds since startLoadTime.
        TrackingManager.trackingAllApp(
            admob.mContext.get() as Context?,
            TrackingEventName.LOAD_OPEN_TIME,
            "time" to "${System.currentTimeMillis() - startLoadTime}",
            "load_id" to "${startLoadTime}",
            "action" to "$it",
            "ads_position" to "in_app",
            "ads_type" to "custom_2"
        )
    }
}
