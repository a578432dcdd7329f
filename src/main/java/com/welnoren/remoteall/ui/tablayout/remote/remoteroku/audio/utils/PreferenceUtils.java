/*
 * Reads the "serial_number" default preference, ignores the value and returns null for every
 * context, which CommandHelper absorbs through its catch.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.utils;

import android.content.Context;
import android.preference.PreferenceManager;

import jaku.model.Device;

public abstract class PreferenceUtils {

    public static Device getConnectedDevice(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).getString("serial_number", null);
        return null;
    }
}
