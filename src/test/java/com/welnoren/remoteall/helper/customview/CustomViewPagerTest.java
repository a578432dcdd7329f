/*
 * Checks that the main screen's pager moves for the bottom bar but not for a finger drag. It lays
 * out the decor view at a fixed 1080 by 1920 px and feeds the pager synthesized touch events
 * through dispatchTouchEvent.
 */
package com.welnoren.remoteall.helper.customview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CustomViewPagerTest {

    /** The main pager ignores a swipe; its pages change through the bottom bar only. */
    @Test
    public void mainPagerIgnoresSwipeButFollowsBottomBar() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        View root = main.getWindow().getDecorView();
        // swipeLeft takes its coordinates from the pager's width and height, which stay zero until
        // layout, so the tree is measured and laid out by hand first.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        CustomViewPager pager = main.findViewById(R.id.app);
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.w5).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
        c.pause().stop().destroy();
    }

    static void swipeLeft(CustomViewPager pager) {
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The drag starts at 90% of the width and moves left by 8% ten times, 80% in all. For a
        // 1080 px wide pager that runs from 972 px to 108 px.
        float x = pager.getWidth() * 0.9f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x -= pager.getWidth() * 0.08f;
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y, 0));
        // 600 ms of looper time lets any settling scroll finish before the current item is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }
}
