/*
 * Opens the guide activity with an int kind extra and checks the pages it builds. Kind 1 gives
 * four pages numbered 1 to 4 with set titles, and kind 0 gives three. It also steps the pager with
 * the two arrow views. The forward arrow must be GONE on the last page and VISIBLE again after one
 * step back, and clicking the finishing view must finish the activity.
 */
package com.welnoren.remoteall.ui.howty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.utils.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The guide shows its pages (four for mirroring, three for connecting), stepped by its arrows. */
@RunWith(RobolectricTestRunner.class)
public class HowToYouActivityTest {

    /**
     * Builds the activity with the kind under Const.KEY_HTY, runs it through setup and idles the
     * main looper so posted page setup is done before the pager is read.
     */
    private static HowToYouActivity open(int kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HowToYouActivity.class).putExtra(Const.KEY_HTY, kind);
        HowToYouActivity guide = Robolectric.buildActivity(HowToYouActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return guide;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void mirroringGuideStepsThroughFourPages() {
        HowToYouActivity guide = open(1);
        assertEquals(guide.getString(R.string.ii), text(guide.getWindow().getDecorView(), R.id.anv));
        ViewPager pager = guide.findViewById(R.id.u0);
        // ViewPager attaches only the current page and one neighbour by default. A child count of
        // 4 on page 0 therefore requires every page to be kept attached, which lets the loop read
        // each page's number.
        assertEquals(4, pager.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(String.valueOf(i + 1), text(pager.getChildAt(i), R.id.an3));
        }
        assertEquals(guide.getString(R.string.ro), text(pager.getChildAt(0), R.id.anv));
        assertEquals(guide.getString(R.string.rr), text(pager.getChildAt(3), R.id.anv));

        View next = guide.findViewById(R.id.s7);
        View back = guide.findViewById(R.id.re);
        // Three forward clicks from index 0 reach index 3, the last of the four pages.
        for (int i = 0; i < 3; i++) {
            next.performClick();
        }
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        back.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        guide.findViewById(R.id.fm).performClick(); // done
        assertTrue(guide.isFinishing());

        HowToYouActivity connect = open(0);
        ViewPager pages = connect.findViewById(R.id.u0);
        assertEquals(3, pages.getChildCount());
        assertEquals(connect.getString(R.string.rs), text(pages.getChildAt(0), R.id.anv));
    }
}
