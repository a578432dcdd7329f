/*
 * Sends analytics events to Firebase Analytics for connections, remote buttons, casting, YouTube
 * and settings. Each static method gets the FirebaseAnalytics instance for the given context,
 * fills a Bundle with string parameters and logs one event. The connect and youtube events share
 * one event name across stages by setting action_type: start, action or end for connect, and start
 * or action for youtube. Every exception is caught and its stack trace printed, so a failed log
 * never reaches the caller. No state is kept between calls.
 */
package com.welnoren.remoteall.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class TrackingUtils {

    /**
     * Logs the given event name with an empty Bundle, so the event carries no custom parameters.
     */
    public static void logEvent(Context context, final String event) {
        try {
            FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Marks the start of a connection flow with the connect event and action_type start, to be
     * paired with connectEnd.
     */
    public static void connectStart(Context context) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "start");
            analytics.logEvent("connect", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reports a device connection outcome under the connect event with action_type action. For
     * example, status true sends device_connect_result as _succeed, and false sends _failed.
     */
    public static void connectStatus(Context context, boolean status) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "action");
            bundle.putString("action_name", "device_connection");
            if (status) {
                bundle.putString("device_connect_result", "_succeed");
            } else {
                bundle.putString("device_connect_result", "_failed");
            }
            analytics.logEvent("connect", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void connectEnd(Context context) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "end");
            analytics.logEvent("connect", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs a remote event that records which button was pressed as actionName and the remote theme
     * in use.
     */
    public static void remoteButton(Context context, String actionName, String remote) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_name", actionName);
            bundle.putString("remote_theme", remote);
            analytics.logEvent("remote", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Logs a cast event whose only parameter is the action name.
     */
    public static void castClick(Context context, String actionName) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_name", actionName);
            analytics.logEvent("cast", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static void youtubeStart(Context context) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "start");
            analytics.logEvent("youtube", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Records whether a URL was found for the selected video under the youtube event with
     * action_type action. For example, urlStatus true sends url_found as _yes, and false sends
     * _no.
     */
    public static void youtubeAction(Context context, boolean urlStatus) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_type", "action");
            bundle.putString("action_name", "video_selection");
            if (urlStatus) {
                bundle.putString("url_found", "_yes");
            } else {
                bundle.putString("url_found", "_no");
            }
            analytics.logEvent("youtube", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs a setting event whose only parameter is the action name.
     */
    public static void settingAction(Context context, String actionName) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
            Bundle bundle = new Bundle();
            bundle.putString("action_name", actionName);
            analytics.logEvent("setting", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
