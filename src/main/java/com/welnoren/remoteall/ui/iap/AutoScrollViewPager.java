/*
 * Pages from a main-thread Handler that reposts one Runnable after each step. Scrolling runs only
 * while autoScroll and attached are both true. schedule removes any pending post before adding
 * one, so at most one step is ever queued. Touch down cancels the pending step, and lift or cancel
 * starts a fresh full interval.
 */
package com.welnoren.remoteall.ui.iap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that turns to the next page by itself every few seconds while it is on screen,
 * wrapping to the first after the last, and waits while the user touches it.
 */
public class AutoScrollViewPager extends ViewPager {
    public static final long DEFAULT_INTERVAL = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL;
    private boolean autoScroll = true;
    private boolean attached = false;

    private final Runnable scrollNext = new Runnable() {
        @Override
        public void run() {
            // With no adapter or only one page nothing moves, but the timer keeps running so pages
            // added later start scrolling.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                int next = getCurrentItem() + 1;
                // Example: with 4 pages, from index 3 next is 4, which equals the count, so it
                // wraps to 0.
                setCurrentItem(next >= getAdapter().getCount() ? 0 : next, true);
            }
            schedule();
        }
    };

    public AutoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
        schedule();
    }

    public void startAutoScroll() {
        autoScroll = true;
        schedule();
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollNext);
    }

    private void schedule() {
        handler.removeCallbacks(scrollNext);
        if (autoScroll && attached) {
            handler.postDelayed(scrollNext, interval);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before super so no queued step runs after the view has left the window.
        attached = false;
        handler.removeCallbacks(scrollNext);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(scrollNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
