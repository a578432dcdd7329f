package com.zalsalia.whisperlink.devicepicker.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zalsalia.whisperlink.android.util.DeviceUtil;
import com.zalsalia.whisperlink.util.Log;

/**
 * Static helpers for the picker that post work to the main thread, choose the dialog style from
 * the device type, and resolve resource ids by name through reflection on a generated R class.
 */
public abstract class Util {
    public static void runOnUIThread(Runnable runnable) {
        // The runnable is always posted, even from the main thread, so it runs later rather than
        // inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean useAlertDialog() {
        return DeviceUtil.isPhoneDevice();
    }

    public static boolean usePopupWindow(Context context) {
        return DeviceUtil.isTabletDevice() && getResIdentifier(context, "drawable", "popup_destination_picker_amazon_dark") != 0;
    }

    public static int getResIdentifier(Context context, String type, String name) {
        // Resources are resolved against a fixed package name, not the context's own package.
        return getResIdentifier(context, "com.amazon.whisperlink.devicepicker.android.resources", type, name);
    }

    /** Reads the resource id from the R class of the given package by reflection; 0 if not found. */
    public static int getResIdentifier(Context context, String packageName, String type, String name) {
        int identifier = 0;
        try {
            // For example, type "dimen" and name "dividerHeight" load the nested class R$dimen of
            // that package and read its static int field dividerHeight.
            Class resourceClass = Class.forName(packageName + ".R$" + type);
            identifier = resourceClass.getField(name).getInt(null);
        } catch (IllegalArgumentException ex) {
            Log.error("Util", "error retrieving resource", ex);
        } catch (SecurityException ex) {
            Log.error("Util", "error retrieving resource", ex);
        } catch (IllegalAccessException ex) {
            Log.error("Util", "error retrieving resource", ex);
        } catch (NoSuchFieldException ex) {
            Log.error("Util", "error retrieving resource", ex);
        } catch (ClassNotFoundException ex) {
            Log.error("Util", "error retrieving resource", ex);
        }
        Log.debug("Util", "getResIdentifier:" + type + ":" + name + "=" + identifier);
        return identifier;
    }

}
