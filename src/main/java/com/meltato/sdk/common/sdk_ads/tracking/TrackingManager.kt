/*
 * Sends ad and app analytics to Firebase and ad revenue and purchase events to Adjust. Each
 * Firebase helper builds a Bundle, often with a status_internet flag from
 * UtilsAds.isConnectionAvailable, logs one event and catches its own exceptions.
 * trackingCustomPaidAd logs a paid impression to Firebase and then hands the amount to
 * trackCustomEventRevenue. The two overloads of that method add USD amounts to the running total
 * mSumRevenue in ConfigAds and reset it once it passes a threshold. The last three methods send
 * fixed-token Adjust events with one callback parameter.
 */
package com.meltato.sdk.common.sdk_ads.tracking

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.meltato.sdk.common.sdk_ads.ConfigAds
import com.meltato.sdk.common.sdk_ads.MyAdsApp
import com.meltato.sdk.common.sdk_ads.model.dto.ActionAdsName
import com.meltato.sdk.common.sdk_ads.model.dto.ActionWithAds
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformFormatName
import com.meltato.sdk.common.sdk_ads.model.dto.AdsPlatformName
import com.meltato.sdk.common.sdk_ads.model.dto.StatusAdsResult
import com.meltato.sdk.common.sdk_ads.model.dto.TrackingEventName
import com.meltato.sdk.common.sdk_ads.utils.LoggerAds
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale

object TrackingManager {
    /**
     * Maps an action and status to logEventCustomAds names: REWARDED becomes _ads_reward, FULL
     * becomes _force_ads, and other actions pass their own value; LOADED becomes _succeed and
     * LOAD_FAIL becomes _fail. For example, FULL, LOAD_FAIL and screen home log action_name
     * _force_ads, status_result _fail and status_Ad_position _home.
     */
    fun logEventAds(
        context: Context?,
        actionName: ActionAdsName,
        statusResult: StatusAdsResult,
        type: String,
        screen: String
    ) {
        try {
            when {
                actionName ==  ActionAdsName.REWARDED
                        && statusResult ==  StatusAdsResult.LOADED -> {
                    logEventCustomAds(context, "_ads_reward", "_succeed", screen)
                }
                actionName ==  ActionAdsName.REWARDED
                        && statusResult ==  StatusAdsResult.LOAD_FAIL -> {
                    logEventCustomAds(context, "_ads_reward", "_fail", screen)
                }
                actionName ==  ActionAdsName.FULL
                        && statusResult ==  StatusAdsResult.LOADED -> {
                    logEventCustomAds(context, "_force_ads", "_succeed", screen)
                }
                actionName ==  ActionAdsName.FULL
                        && statusResult ==  StatusAdsResult.LOAD_FAIL -> {
                    logEventCustomAds(context, "_force_ads", "_fail", screen)
                }
                else -> {
                    // Statuses other than LOADED and LOAD_FAIL log nothing, for every action.
                    when (statusResult) {
                        StatusAdsResult.LOADED -> {
                            logEventCustomAds(context, actionName.value, "_succeed", screen)
                        }
                        StatusAdsResult.LOAD_FAIL -> {
                            logEventCustomAds(context, actionName.value, "_fail", screen)
                        }
                        else -> {

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun logEventCustomAds(
        context: Context?, actionName: String,
        statusResult: String, screen: String
    ) {
        try {
            // A null context leaves this null, so the Bundle is still built but the safe call
            // below skips logging.
            val firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it) }
            val params = Bundle()
            params.putString("status_internet", if (UtilsAds.isConnectionAvailable(context)) {
                "_yes"
            } else {
                "_no"
            })
            params.putString("action_name", actionName)
            // The screen is stored with a leading underscore, matching the other
            // underscore-prefixed values.
            params.putString("status_Ad_position", "_$screen")
            params.putString("status_result", statusResult)
            firebaseAnalytics?.logEvent(TrackingEventName.AD_STATUS.value, params)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun trackingFlowApp(context: Context?, vararg param: Pair<String, String?>){
        try {
            // Unlike logEventCustomAds, a null context falls back to MyAdsApp.context(), so the
            // event is still logged.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context ?: MyAdsApp.context())
            val eventParams = Bundle().apply {
                putString("model_device", MyAdsApp.getInstance().mDeviceModel)
                // Caller pairs are written after model_device, so a pair with that key replaces
                // it; a null value is stored as unknown.
                param.forEach { (key, value) ->
                    putString(key, (value ?: "unknown"))
                }
            }
            // Written after the caller pairs, so it overrides any status_internet the caller
            // passes.
            eventParams.putString("status_internet", if (UtilsAds.isConnectionAvailable(context)) {
                "_yes"
            } else {
                "_no"
            })
            firebaseAnalytics.logEvent(TrackingEventName.FLOW_START.value, eventParams)
            val logMessage = "trackingFlowApp: $eventParams"
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Logs eventName with the same device and connection fields as trackingFlowApp, but here
     * status_internet is written before the caller pairs, so a caller value for it wins.
     */
    fun trackingAllApp(
        context: Context?,
        eventName: TrackingEventName,
        vararg param: Pair<String, String?>
    ) {
        try {
            val eventParams = Bundle()
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context ?: MyAdsApp.context())
            eventParams.apply {
                putString("model_device", MyAdsApp.getInstance().mDeviceModel)
                putString("status_internet", if (UtilsAds.isConnectionAvailable(context)) {
                    "_yes"
                } else {
                    "_no"
                })
                param.forEach { (key, value) ->
                    putString(key, (value ?: "unknown"))
                }
            }
            firebaseAnalytics.logEvent(eventName.value, eventParams)
            val logMessage = "trackingAllApp: $eventParams"
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Logs one AD_TRACK event describing an ad action: its status, flow, exact action, platform,
     * custom id, script and the screen key held in ConfigAds at call time. It also writes the same
     * values to LoggerAds.
     */
    fun trackingAllAds(
        context: Context?, action: ActionAdsName,
        status: StatusAdsResult, flowName: String?,
        exactlyName: ActionWithAds, adsPlatform: String? = null, adsCustomId: Long = 0,
        scriptName : String?
    ) {
        try {
            val eventParams = Bundle()
            val firebaseAnalytics =  FirebaseAnalytics.getInstance(context ?: MyAdsApp.context())
            eventParams.apply {

                putString("status_internet", if (UtilsAds.isConnectionAvailable(context)) {
                    "_yes"
                } else {
                    "_no"
                })
                putString("action_name", action.value)
                // A null flowName is stored as _null.
                putString("status_Ad_position", "_$flowName")
                putString("status_result", status.value)
                putString("from", ConfigAds.getInstance().mKeyFromScreen)
                putString("action_ads", exactlyName.value)
                putString("ads_name", adsPlatform ?: "unknown")
                putString("ads_custom_id", adsCustomId.toString())
                // A null scriptName is stored as the text null, whereas a null adsPlatform becomes
                // unknown.
                putString("script_name", scriptName.toString())

            }

            firebaseAnalytics.logEvent(TrackingEventName.AD_TRACK.value, eventParams)
            val logMessage = "trackingAllAds: ${action.value},$flowName,${exactlyName.value},$adsPlatform,${status.value},${adsCustomId},script_name=$scriptName"
            LoggerAds.d(logMessage)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Logs an ad_impression event with the given revenue, always labeled USD; a null context skips
     * it and any exception is dropped silently. Unlike trackingCustomPaidAd, it does not feed
     * Adjust.
     */
    fun measureAdRevenue(
        context: Context?,
        platform: String,
        adUnitName: String,
        adFormat: String,
        adSource: String,
        value: Double,
    ) {
        try {
            val firebaseAnalytics = context?.let { FirebaseAnalytics.getInstance(it) }
            val params = Bundle()
            params.putString("ad_platform", platform)
            params.putString("ad_unit_name", adUnitName)
            params.putString("ad_format", adFormat)
            params.putString("ad_source", adSource)
            params.putDouble("value", value)
            params.putString("currency", "USD")
            firebaseAnalytics?.logEvent("ad_impression", params)
        } catch (_: Exception) {

        }
    }

    /**
     * Logs paid_ad_impression to Firebase and then forwards the revenue to the Double overload of
     * trackCustomEventRevenue; a null currency becomes USD for both.
     */
    fun trackingCustomPaidAd(
        context: Context?,
        adsPlatformName: AdsPlatformName,
        revenue: Double,
        currency: String?,
        adUnitName: String?,
        adSource: String?,
        adsPlatformFormatName: AdsPlatformFormatName
    ) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context ?: MyAdsApp.context())
            val bundle = Bundle()
            bundle.apply {
                putString("ad_platform", adsPlatformName.value)
                putString("currency", currency ?: "USD")
                putDouble("value", revenue)
                // A null unit name or source is put into the Bundle as null rather than replaced
                // with a default.
                putString("ad_unit_name", adUnitName)
                putString("ad_source", adSource)
                putString("ad_format", adsPlatformFormatName.value)
            }
            firebaseAnalytics.logEvent("paid_ad_impression", bundle)
        } catch (_: Exception) {

        }
        // Runs outside the try, so Adjust is called even when Firebase logging failed, and errors
        // from it are not caught here.
        trackCustomEventRevenue(revenue, currency ?: "USD")
    }


    fun trackCustomEventRevenue(revenueMicros: Long, currencyCode : String, token : String = "ADJUST_REVENUE_EVENT_TOKEN") {
        val event = AdjustEvent(token)
        // Converts to whole units as a Float: 4000 becomes 0.004 and 2500000 becomes 2.5.
        val revenue = revenueMicros.toFloat() / 1000000

        // USD revenue is added to mSumRevenue instead of being sent at once. An event goes out
        // only when the sum exceeds total_rev_push_event, or 0.01 if that key is missing or not a
        // Double. The event carries the accumulated sum, and then the sum resets. With 0.004
        // per impression and the default threshold, the third call sends about 0.012.
        if (currencyCode.lowercase(Locale.ROOT) == "USD".lowercase(Locale.ROOT)){
            // The total is shared with the Double overload, so both feed one running sum and
            // either may send it.
            ConfigAds.getInstance().mSumRevenue += revenue
            if (ConfigAds.getInstance().mSumRevenue > (ConfigAds.getInstance().mOtherConfig["total_rev_push_event"] as? Double ?: 0.01)) {
                event.setRevenue(ConfigAds.getInstance().mSumRevenue.toDouble(), currencyCode)
                Adjust.trackEvent(event)
                ConfigAds.getInstance().mSumRevenue = 0.0f
            }
        } else {
            // Other currencies skip accumulation and send each amount at once.
            event.setRevenue(revenue.toDouble(), currencyCode)
            Adjust.trackEvent(event)
        }
    }


    /**
     * Same flow as the Long overload, but the revenue is already in whole units; it is narrowed to
     * Float before joining the sum.
     */
    fun trackCustomEventRevenue(revenue: Double, currencyCode: String, token : String = "ADJUST_REVENUE_EVENT_TOKEN") {
        val event = AdjustEvent(token)
        // The lowercase comparison makes usd or Usd take the accumulating path too.
        if (currencyCode.lowercase(Locale.ROOT) == "USD".lowercase(Locale.ROOT)){
            ConfigAds.getInstance().mSumRevenue += revenue.toFloat()
            if (ConfigAds.getInstance().mSumRevenue > (ConfigAds.getInstance().mOtherConfig["total_rev_push_event"] as? Double ?: 0.01)) {
                event.setRevenue(ConfigAds.getInstance().mSumRevenue.toDouble(), currencyCode)
                Adjust.trackEvent(event)
                ConfigAds.getInstance().mSumRevenue = 0.0f
            }
        } else {
            event.setRevenue(revenue, currencyCode)
            Adjust.trackEvent(event)
        }
    }

    /**
     * This and the next two methods differ only in the Adjust event token. Each attaches param_id
     * as the callback parameter param_name and, having no try block, lets an exception from Adjust
     * reach the caller.
     */
    fun trackEventPurchaseSuccess(param_id: String) {
        val event = AdjustEvent("ADJUST_PURCHASE_EVENT_TOKEN")
        event.addCallbackParameter("param_name", param_id)
        Adjust.trackEvent(event)
    }

    fun trackAllSuccess(param_id: String) {
        val event = AdjustEvent("ADJUST_ALL_SUCCESS_EVENT_TOKEN")
        event.addCallbackParameter("param_name", param_id)
        Adjust.trackEvent(event)
    }

    fun trackEventSubSuccess(param_id: String) {
        val event = AdjustEvent("ADJUST_SUBSCRIPTION_EVENT_TOKEN")
        event.addCallbackParameter("param_name", param_id)
        Adjust.trackEvent(event)
    }

}
