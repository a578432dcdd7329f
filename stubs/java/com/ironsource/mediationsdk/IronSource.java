// Stand-in for the ironSource SDK (not served on Maven Central), interstitial part. After init,
// loadInterstitial() reports ready on the main looper, or a no-fill when the System property
// "stub.ads.fail" is "true". showInterstitial() reports opened, show succeeded, the impression
// data (to the impression listeners) and then closed; with no ad ready it reports a show failure.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IronSource {
    public static final double IMPRESSION_REVENUE_USD = 0.0015;

    public enum AD_UNIT {
        INTERSTITIAL
    }

    private static final List<ImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();
    private static volatile InterstitialListener interstitialListener;
    private static volatile String appKey;
    private static volatile boolean interstitialReady;

    private IronSource() {
    }

    /**
     * Only stores the key, ignoring the context and ad units, whereas the real SDK starts its
     * initialization here.
     */
    public static void init(Context context, String key, AD_UNIT... adUnits) {
        appKey = key;
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.add(listener);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            InterstitialListener l = interstitialListener;
            if (appKey == null || appKey.trim().isEmpty() || Boolean.getBoolean("stub.ads.fail")) {
                if (l != null) l.onInterstitialAdLoadFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_FILL, "No Fill"));
                return;
            }
            interstitialReady = true;
            if (l != null) l.onInterstitialAdReady();
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        final boolean wasReady = interstitialReady;
        interstitialReady = false;
        post(() -> {
            InterstitialListener l = interstitialListener;
            if (!wasReady) {
                if (l != null) l.onInterstitialAdShowFailed(new IronSourceError(IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "No ads to show"));
                return;
            }
            if (l != null) {
                l.onInterstitialAdOpened();
                l.onInterstitialAdShowSucceeded();
            }
            // Every impression carries these same fixed values, revenue always 0.0015, whereas the
            // real SDK reports the serving network's actual data.
            ImpressionData data = new ImpressionData("interstitial", "ironSource", "Bidding",
                    "DefaultInterstitial", IMPRESSION_REVENUE_USD);
            for (ImpressionDataListener listener : impressionListeners) {
                listener.onImpressionSuccess(data);
            }
            post(() -> {
                InterstitialListener closing = interstitialListener;
                if (closing != null) closing.onInterstitialAdClosed();
            });
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
