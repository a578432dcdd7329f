// Stand-in for Facebook Audience Network (not served on Maven Central): the common part of native
// and native banner ads, with plain placeholder assets. A load reports on the main looper (see
// StubFanAd); rendering the ad into a view (NativeAdView / NativeBannerAdView.render) logs the
// impression, and a tap on the rendered view reports a click.
package com.facebook.ads;

public abstract class NativeAdBase extends StubFanAd {
    private NativeAdListener listener;
    private boolean impressionLogged;

    protected NativeAdBase(String placementId) {
        super(placementId);
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        if (config != null) {
            listener = config.listener;
        }
        load(listener);
    }

    String getAdHeadline() {
        return "Stand-in ad";
    }

    String getAdBodyText() {
        return "An ad placeholder (" + getPlacementId() + ")";
    }

    String getAdCallToAction() {
        return "Open";
    }

    void logImpression() {
        if (impressionLogged || isAdInvalidated()) {
            return;
        }
        impressionLogged = true;
        final NativeAdListener l = listener;
        post(() -> {
            if (l != null) l.onLoggingImpression(this);
        });
    }

    void logClick() {
        final NativeAdListener l = listener;
        post(() -> {
            if (l != null) l.onAdClicked(this);
        });
    }

    public static class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }
}
