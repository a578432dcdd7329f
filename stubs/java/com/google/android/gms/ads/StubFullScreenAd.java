// Stand-in for Google Mobile Ads (not served on Maven Central): the common part of the loaded
// full-screen ads (app open, interstitial). show() reports, in order on the main looper: showed,
// impression (with a paid event), dismissed. A second show of the same ad, or a show on a
// finishing activity, reports a failure to show, as the real SDK does.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class StubFullScreenAd {
    private final String adUnitId;
    private final ResponseInfo responseInfo = StubAds.responseInfo();
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected StubFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        final boolean again = shown;
        shown = true;
        StubAds.post(() -> {
            FullScreenContentCallback cb = fullScreenContentCallback;
            if (again || activity == null || activity.isFinishing()) {
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(again ? 1 : 3,
                            again ? "The ad has already been shown." : "The activity is not available.",
                            StubAds.DOMAIN));
                }
                return;
            }
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            OnPaidEventListener paid = onPaidEventListener;
            if (paid != null) {
                paid.onPaidEvent(StubAds.paidValue());
            }
            StubAds.post(() -> {
                FullScreenContentCallback dismiss = fullScreenContentCallback;
                if (dismiss != null) {
                    dismiss.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
