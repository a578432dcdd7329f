// Stand-in for Google Mobile Ads (not served on Maven Central): shared behaviour of the ad
// stand-ins of this package. An ad load succeeds unless the System property "stub.ads.fail" is
// "true" (or the ad unit id is blank), and every callback is posted to the main looper. Each
// impression reports a paid event of PAID_VALUE_MICROS micros in USD.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class StubAds {
    public static final String FAIL_PROPERTY = "stub.ads.fail";
    public static final long PAID_VALUE_MICROS = 1500L;
    static final String DOMAIN = "com.google.android.gms.ads";

    private StubAds() {
    }

    /** Null when a load of this ad unit succeeds, else the error the load reports. */
    public static LoadAdError loadError(String adUnitId) {
        if (adUnitId == null || adUnitId.trim().isEmpty()) {
            return new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Invalid request: missing ad unit id.", DOMAIN, null);
        }
        if (Boolean.getBoolean(FAIL_PROPERTY)) {
            return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", DOMAIN, null);
        }
        return null;
    }

    public static AdValue paidValue() {
        return new AdValue("USD", PAID_VALUE_MICROS);
    }

    public static ResponseInfo responseInfo() {
        return new ResponseInfo("stub-" + System.nanoTime(), "com.google.ads.mediation.admob.AdMobAdapter");
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
