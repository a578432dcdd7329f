/*
 * Each value is the constant's name in lower case; the longest, flow_custom_first_ads_inter, has
 * 27 characters.
 */
package com.meltato.sdk.common.sdk_ads.model.dto

/**
 * Firebase event names (at most 40 characters).
 */
enum class TrackingEventName(val value: String) {
    AD_STATUS("ad_status"),
    AD_TRACK("ad_track"),
    FLOW_START("flow_start"),
    FLOW_CUSTOM_FIRST_ADS_INTER("flow_custom_first_ads_inter"),
    LOAD_OPEN_TIME("load_open_time"),
    SDK_VERSION("sdk_version")
}
