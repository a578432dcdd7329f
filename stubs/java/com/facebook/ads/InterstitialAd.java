// Stand-in for Facebook Audience Network (not served on Maven Central): a FAN interstitial.
// show() on a loaded ad reports displayed, impression and then dismissed on the main looper, and
// returns false when no ad is loaded.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends StubFanAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        if (config != null) {
            listener = config.listener;
        }
        load(listener);
    }

    public boolean show() {
        if (!isAdLoaded()) {
            return false;
        }
        markShown();
        final InterstitialAdListener l = listener;
        post(() -> {
            if (l == null) return;
            l.onInterstitialDisplayed(this);
            l.onLoggingImpression(this);
            post(() -> l.onInterstitialDismissed(this));
        });
        return true;
    }

    public static class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }

    public static class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }
}
