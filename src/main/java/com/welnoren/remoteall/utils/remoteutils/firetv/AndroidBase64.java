/*
 * Lets adblib use Android's Base64, with NO_WRAP so the output has no line breaks.
 */
package com.welnoren.remoteall.utils.remoteutils.firetv;

import android.util.Base64;

import com.tananaev.adblib.AdbBase64;

public class AndroidBase64 implements AdbBase64 {

    @Override
    public String encodeToString(byte[] b) {
        return Base64.encodeToString(b, Base64.NO_WRAP);
    }
}
