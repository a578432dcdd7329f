// Stand-in for Google Mobile Ads (not served on Maven Central): SDK start; the listener is told
// on the main looper that initialization is complete.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            StubAds.post(() -> listener.onInitializationComplete(new InitializationStatus()));
        }
    }
}
