// Stand-in for Facebook Audience Network (not served on Maven Central): renders a native ad into
// a plain template view.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {
    private NativeAdView() {
    }

    public static View render(Context context, NativeAd nativeAd) {
        return StubFanTemplate.render(context, nativeAd, 0);
    }
}
