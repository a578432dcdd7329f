// Stand-in for Facebook Audience Network (not served on Maven Central): the common part of the FAN
// ad stand-ins. A load succeeds on the main looper unless the System property "stub.ads.fail" is
// "true" (or the placement id is blank), which reports a no-fill.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class StubFanAd implements Ad {
    private final String placementId;
    private boolean loaded;
    private boolean destroyed;

    protected StubFanAd(String placementId) {
        this.placementId = placementId;
    }

    String getPlacementId() {
        return placementId;
    }

    boolean isAdInvalidated() {
        return destroyed;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    protected void load(AdListener listener) {
        post(() -> {
            if (destroyed) {
                return;
            }
            if (Boolean.getBoolean("stub.ads.fail") || placementId == null || placementId.trim().isEmpty()) {
                if (listener != null) listener.onError(this, AdError.NO_FILL);
                return;
            }
            loaded = true;
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    protected void markShown() {
        loaded = false;
    }

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
