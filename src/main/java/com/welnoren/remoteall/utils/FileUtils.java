/*
 * Applies the app's enter/exit animation pair; call it right after startActivity or finish on the
 * given activity.
 */
package com.welnoren.remoteall.utils;

import android.app.Activity;

import com.remotetv.control.universal.tv.android.R;

public abstract class FileUtils {

    public static void nextScreen(Activity activity) {
        activity.overridePendingTransition(R.anim.ah, R.anim.ai);
    }
}
