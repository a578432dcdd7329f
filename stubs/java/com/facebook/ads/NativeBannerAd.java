// Stand-in for Facebook Audience Network (not served on Maven Central): a native banner ad
// (behaviour in NativeAdBase).
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }
}
