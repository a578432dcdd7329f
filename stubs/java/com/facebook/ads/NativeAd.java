// Stand-in for Facebook Audience Network (not served on Maven Central): a native ad (behaviour in
// NativeAdBase).
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(placementId);
    }
}
