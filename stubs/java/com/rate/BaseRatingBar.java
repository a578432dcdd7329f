// Stand-in for the rating-bar widget library com.rate (BaseRatingBar), which no public registry
// serves. Built on android.widget.RatingBar; it reports the rating the user sets.
package com.rate;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A star rating bar that tells its listener each new rating, whole stars by default.
 */
public class BaseRatingBar extends RatingBar {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private OnRatingChangeListener mListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "stepSize") == null) {
            setStepSize(1f);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "numStars") == null) {
            setNumStars(5);
        }
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (mListener != null) {
                mListener.onRatingChange(BaseRatingBar.this, rating, fromUser);
            }
        });
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }
}
