package com.connectsdk.util;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.welnoren.remoteall.utils.SharefUtils;

public class ViewUtils {

    /**
     * Vibrates for the given milliseconds on a key press, unless vibration is turned off in the
     * settings screen.
     */
    public static void provideHapticFeedback(Context context, int milliseconds) {
        if (context == null || !SharefUtils.getInstance(context).getHapticFeedBack()) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }
}
