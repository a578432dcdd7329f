package com.meltato.sdk.common.sdk_ads

/**
 * Analytics parameter names used in the ads revenue bundles.
 */
object AnalyticsEvent {
    object Param {
        const val AD_PLATFORM = "ad_platform"
        const val AD_REVENUE = "ad_revenue"
    }
}
