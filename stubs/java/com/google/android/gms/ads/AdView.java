// Stand-in for Google Mobile Ads (not served on Maven Central): a banner view, a plain
// FrameLayout. loadAd() reports on the main looper: onAdLoaded then onAdImpression (with a paid
// event), or onAdFailedToLoad (see StubAds).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;
    private String adUnitId;
    private AdSize adSize;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener listener) { adListener = listener; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public void setAdSize(AdSize size) { adSize = size; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }
    public ResponseInfo getResponseInfo() { return responseInfo; }

    /**
     * The real AdView throws IllegalStateException when the ad size or unit id is unset. This stub
     * never checks the size, reports a blank unit id as a load failure, and adds no ad content to
     * the view.
     */
    public void loadAd(AdRequest request) {
        StubAds.post(() -> {
            if (destroyed) {
                return;
            }
            AdListener listener = adListener;
            LoadAdError error = StubAds.loadError(adUnitId);
            if (error != null) {
                if (listener != null) listener.onAdFailedToLoad(error);
                return;
            }
            responseInfo = StubAds.responseInfo();
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
            if (onPaidEventListener != null) {
                onPaidEventListener.onPaidEvent(StubAds.paidValue());
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
