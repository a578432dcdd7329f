// Stand-in for the rating-bar widget library com.rate (ScaleRatingBar), which no public registry
// serves. The star that is set gets a short scale bounce.
package com.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
            animate().scaleX(1.08f).scaleY(1.08f).setDuration(90)
                    .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(90).start())
                    .start();
        }
        return super.onTouchEvent(event);
    }
}
