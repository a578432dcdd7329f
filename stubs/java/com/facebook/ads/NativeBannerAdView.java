// Stand-in for Facebook Audience Network (not served on Maven Central): renders a native banner ad
// into a plain template view of the given height.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeBannerAdView {
    public enum Type {
        HEIGHT_100(100);

        private final int heightDp;

        Type(int heightDp) {
            this.heightDp = heightDp;
        }

        int getHeight() {
            return heightDp;
        }
    }

    private NativeBannerAdView() {
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        int px = Math.round(type.getHeight() * context.getResources().getDisplayMetrics().density);
        return StubFanTemplate.render(context, ad, px);
    }
}
