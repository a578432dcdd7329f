// Stand-in for the AppLovin MAX SDK (not served on Maven Central): the common part of the MAX
// full-screen ads. loadAd() reports on the main looper: loaded, or a no-fill when the System
// property "stub.ads.fail" is "true". showAd() reports displayed (with the revenue callback) and
// then hidden; showing an ad that is not ready reports a display failure.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public abstract class MaxFullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    MaxFullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        post(() -> {
            if (Boolean.getBoolean("stub.ads.fail") || adUnitId == null || adUnitId.trim().isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No Fill"));
                return;
            }
            ready = true;
            if (listener != null) listener.onAdLoaded(new MaxAd(adUnitId, format, null));
        });
    }

    public void showAd() {
        final boolean wasReady = ready;
        ready = false;
        final MaxAd ad = new MaxAd(adUnitId, format, null);
        post(() -> {
            if (!wasReady) {
                if (listener != null) listener.onAdDisplayFailed(ad, new MaxError(-24, "Ad not ready"));
                return;
            }
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            post(() -> {
                if (listener != null) listener.onAdHidden(ad);
            });
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
