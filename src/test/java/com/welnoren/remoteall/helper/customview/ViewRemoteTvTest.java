/*
 * Inflates a layout and lays the pad out at a fixed 200 by 200 px. It then sends single touch
 * events through dispatchTouchEvent, and the listener records each callback into calls. In the
 * expected list, every gesture reports down first and then one part or cancel.
 */
package com.welnoren.remoteall.helper.customview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.remotetv.control.universal.tv.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewRemoteTvTest {
    private final List<String> calls = new ArrayList<>();

    /** The Fire TV page's d-pad reports the part under the finger; sliding off it cancels. */
    @Test
    public void padReportsWhichPartWasPressed() {
        View page = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.d2, null);
        ViewRemoteTv pad = page.findViewById(R.id.apg);
        pad.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        pad.layout(0, 0, 200, 200);
        pad.setLister1(new ViewRemoteTv.IClickTab1() {
            public void clickLeft() { calls.add("left"); }
            public void clickRight() { calls.add("right"); }
            public void clickTop() { calls.add("top"); }
            public void clickDowns() { calls.add("down"); }
            public void clickBottom() { calls.add("bottom"); }
            public void clickOK() { calls.add("ok"); }
            public void clickCancel() { calls.add("cancel"); }
        });
        // Taps near the middle of each edge. (100,15) gives top, (185,100) right, (100,185) bottom
        // and (15,100) left. The centre gives ok, and the corner at (2,2) gives cancel.
        tap(pad, 100, 15);
        tap(pad, 185, 100);
        tap(pad, 100, 185);
        tap(pad, 15, 100);
        tap(pad, 100, 100);
        tap(pad, 2, 2);
        // A press that starts on the top part and slides onto the right part before release
        // reports cancel, not top or right.
        touch(pad, MotionEvent.ACTION_DOWN, 100, 15);
        touch(pad, MotionEvent.ACTION_MOVE, 185, 100);
        touch(pad, MotionEvent.ACTION_UP, 185, 100);
        assertEquals("[down, top, down, right, down, bottom, down, left, down, ok, down, cancel]", calls.toString());
    }

    private static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View v, int action, float x, float y) {
        // Each event gets the current uptime as both down time and event time, so only position is
        // varied.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}
