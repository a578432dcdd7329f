// Stand-in for Facebook Audience Network (not served on Maven Central): the plain template view
// both render() calls build: headline, body and call to action in a vertical LinearLayout.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

final class StubFanTemplate {
    private StubFanTemplate() {
    }

    static View render(Context context, NativeAdBase ad, int heightPx) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (heightPx > 0) {
            root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightPx));
        }
        TextView headline = new TextView(context);
        headline.setText(ad.getAdHeadline());
        TextView body = new TextView(context);
        body.setText(ad.getAdBodyText());
        Button action = new Button(context);
        action.setText(ad.getAdCallToAction());
        View.OnClickListener click = v -> ad.logClick();
        action.setOnClickListener(click);
        root.setOnClickListener(click);
        root.addView(headline);
        root.addView(body);
        root.addView(action);
        ad.logImpression();
        return root;
    }
}
