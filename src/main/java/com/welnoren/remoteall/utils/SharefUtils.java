/*
 * Keeps one switch in its own preferences file. It reads with a default of true and writes
 * asynchronously with apply(). getInstance hands out one shared instance tied to the application
 * context.
 */
package com.welnoren.remoteall.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The vibrate-on-key-press setting of the settings page; on until the user turns it off.
 */
public class SharefUtils {
    private static final String PREFS_NAME = "remote_all_setting";
    private static final String KEY_HAPTIC_FEEDBACK = "KEY_HAPTIC_FEEDBACK";

    private static SharefUtils instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private SharefUtils(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharefUtils getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Rebuilds the instance when the given application context differs from the one it holds.
        if (instance == null || instance.appContext != appContext) {
            instance = new SharefUtils(appContext);
        }
        return instance;
    }

    public boolean getHapticFeedBack() {
        // Defaults to true, so a fresh install has vibration on.
        return prefs.getBoolean(KEY_HAPTIC_FEEDBACK, true);
    }

    public void setHapticFeedBack(boolean enabled) {
        prefs.edit().putBoolean(KEY_HAPTIC_FEEDBACK, enabled).apply();
    }
}
