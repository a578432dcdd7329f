/*
 * Static helpers that send Firebase Analytics events for screens, TV connection, casting, remote
 * buttons and purchases. Most methods build a Bundle of string parameters and log it under a
 * shared event name such as "connect" or "purchase". Several also first log a bare event whose
 * name embeds the screen, product or device count. Each method fetches
 * FirebaseAnalytics.getInstance(context) anew and keeps no state between calls. Exceptions thrown
 * while tracking are printed and swallowed, not passed to the caller.
 */
package com.welnoren.remoteall.utils.tracking;

import android.content.Context;
import android.os.Bundle;

import com.welnoren.remoteall.utils.TVType;
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds;
import com.connectsdk.TVConnectController;
import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class FirebaseTracking {
    /**
     * Logs two events: a bare one named after the screen, then "screen_active" with the screen
     * name and whether a connection is available at that moment.
     */
    public static void trackOnCreate(Context context, String screenName) {
        try {
            logEvent(context, screenName);
            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_name",screenName);
            bundle.putBoolean("status_internet", UtilsAds.isConnectionAvailable(context));
            firebase_analytics.logEvent("screen_active", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void connect(Context context, String action) {
        try {
            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "action");
            bundle.putString("action_name", action);
            String type = TVType.getTVType();
            bundle.putString("type_tv", type);
            // When the TV type is unknown (null or "Other"), the device name comes from
            // TVConnectController so the event still names the device; otherwise the type doubles
            // as the device name.
            if (type == null || type.equals("Other")) {
                bundle.putString("name_device", TVConnectController.getInstance().nameTvContain);
            } else {
                bundle.putString("name_device", type);
            }
            firebase_analytics.logEvent("connect", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the start of a connection flow, recording only where it began.
     */
    public static void connectFrom(Context context, String from) {
        try {
            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "start");
            bundle.putString("from", from);
            firebase_analytics.logEvent("connect", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void connectSize(Context context, int deviceNumber) {
        try {
            // The count is part of the event name, so deviceNumber 3 gives "connect_size_3"; it is
            // also sent as the string parameter device_number.
            String eventName = "connect_size_" + deviceNumber;
            logEvent(context, eventName);
            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "start");
            bundle.putString("action_name", "device_loaded");
            bundle.putString("device_number", deviceNumber + "");
            firebase_analytics.logEvent("connect", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackCast(Context context, String type, String feature, String typeUrl, String eventName) {
        try {
            logEvent(context, eventName);
            // All cast tracking goes under the single event name "feature", told apart by
            // action_name.
            String keyEvent = "feature";
            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "start");
            bundle.putString("action_name", eventName);
            // The feature string is both the key and the value, so each feature shows up as its
            // own parameter name.
            bundle.putString(feature, feature);
            firebase_analytics.logEvent(keyEvent, bundle);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs an event with an empty Bundle; the other methods here use it for name-only events such
     * as the screen name or "payment_<productId>".
     */
    public static void logEvent(Context context, String eventName){
        try {
            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            firebase_analytics.logEvent(eventName, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records which screen and entry point opened the purchase flow, as a "purchase" event with
     * action_type "start".
     */
    public static void trackPurchaseFrom(Context context, String from, String nameScreen) {
        try {
            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "start");
            bundle.putString("from", from);
            bundle.putString("purchase_screen", nameScreen);
            firebase_analytics.logEvent("purchase", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Before payment
    public static void trackActionPurchase(Context context, String productId, String nameFrom) {
        try {
            // A null or empty source is recorded as "not_get_data", so name_from is always filled.
            String from  = (nameFrom == null || nameFrom.isEmpty() ) ? "not_get_data" : nameFrom;
            // For example, productId "premium" first logs the bare event "action_premium", then
            // the detailed "purchase" event below.
            String eventName = "action_" + productId;
            logEvent(context, eventName);

            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "action");
            bundle.putString("action_name", "package_selection");
            bundle.putString("package_name", productId);
            bundle.putString("name_from", from);
            firebase_analytics.logEvent("purchase", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each remote key press goes under one "remote_control" event, with the pressed key carried in
     * button_name.
     */
    public static void remoteButton(Context context, String actionName) {
        try {
            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_name", "button_click");
            bundle.putString("button_name", actionName);
            firebase_analytics.logEvent("remote_control", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as trackActionPurchase but with the "payment_" prefix. It adds the purchase
     * result and order id to the "purchase" event.
     */
    public static void trackPurchase(Context context, String purchaseResult, String productId, String nameFrom , String orderId){
        try {
            String from  = (nameFrom == null || nameFrom.isEmpty() ) ? "not_get_data" : nameFrom;
            String eventName = "payment_" + productId;
            logEvent(context,eventName);

            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "action");
            bundle.putString("purchase_status", purchaseResult);
            bundle.putString("name_from", from);
            bundle.putString("package_name", productId);
            bundle.putString("oder_id", orderId);
            firebase_analytics.logEvent("purchase", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a notification action as a "purchase" event whose purchase_status is the fixed text
     * "purchase_result", with the action and product as parameters.
     */
    public static void trackNotify(Context context, String actionNoti, String productID){
        try {
            FirebaseAnalytics firebase_analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "action");
            bundle.putString("purchase_status", "purchase_result");
            bundle.putString("action_name", actionNoti);
            bundle.putString("package_name", productID);
            firebase_analytics.logEvent("purchase", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
