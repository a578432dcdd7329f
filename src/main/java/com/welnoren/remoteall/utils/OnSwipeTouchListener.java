/*
 * Turns raw touches on a view into remote-pad events. onTouch feeds every event to a
 * GestureDetector, whose listener maps a down to onDownS, a tap to onClickOk and a fast, long move
 * to one of four swipe callbacks. onTouch itself calls onCancel when the finger lifts or the
 * gesture is cancelled. Subclasses override only the callbacks they need; the defaults do nothing.
 */
package com.welnoren.remoteall.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch pad of the remote pages: a swipe reports its direction, a tap reports onClickOk. onDownS
 * comes when the finger touches the pad and onCancel when it leaves it. Override what is needed.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    /**
     * Minimum travel in pixels along the dominant axis for a fling to count as a swipe.
     */
    private static final int SWIPE_THRESHOLD = 100;
    /**
     * Minimum speed, in pixels per second as GestureDetector reports it.
     */
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Fed to the detector first, so a tap or fling caused by the lifting event is delivered
        // before onCancel.
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onCancel();
        }
        // Always true, so the view keeps receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    public void onCancel() {
    }

    public void onDownS() {
    }

    public void onClickOk() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            onDownS();
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onClickOk();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The platform may pass a null start event, which ends the check with no swipe.
            if (e1 == null || e2 == null) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // The axis with the larger travel decides, and equal travel goes to the vertical
            // branch. Example: dx 150, dy 40 and vx 300 give onSwipeRight; with dx 80 the
            // threshold fails and nothing fires.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // Screen y grows downward, so a positive difference is a swipe toward the bottom.
                if (diffY > 0) {
                    onSwipeBottom();
                } else {
                    onSwipeTop();
                }
                return true;
            }
            return false;
        }
    }
}
