/*
 * Checks the three-page intro under Robolectric: the page count, the texts on the first page and
 * in the header, and how the three controls move the pager. After the last page the next button
 * must start MainActivity with KEY_MENU true, finish the intro and store KEY_INTRO as true. A
 * second intro instance must then finish during setup and start MainActivity at once. The stored
 * flag is what keeps the intro from showing twice.
 */
package com.welnoren.remoteall.ui.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The intro shows its three pages, then opens the main screen once; later opens skip it. */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /**
     * Reads the text of the TextView with the given id under root; the cast throws if that id
     * names a view of another type.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void introShowsItsPagesThenMainAndIsSeenOnce() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager pager = intro.findViewById(R.id.u0);
        assertEquals(3, pager.getAdapter().getCount());
        // With a child count equal to the adapter count, all three pages are attached, so page 0's
        // views can be read from the pager's first child.
        assertEquals(3, pager.getChildCount());
        assertEquals(intro.getString(R.string.rv), text(pager.getChildAt(0), R.id.u2));
        assertEquals(intro.getString(R.string.ge), text(pager.getChildAt(0), R.id.u3));
        // The header above the pager is checked against the same string as page 0's title, and it
        // must change to the next string after the first step.
        assertEquals(intro.getString(R.string.rv), text(intro.getWindow().getDecorView(), R.id.anw));

        Button next = intro.findViewById(R.id.fm);
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(intro.getString(R.string.rw), text(intro.getWindow().getDecorView(), R.id.anw));
        assertEquals(intro.getString(R.string.gf), text(intro.getWindow().getDecorView(), R.id.amx));
        intro.findViewById(R.id.ty).performClick(); // skip: to the last page
        assertEquals(2, pager.getCurrentItem());
        // On the last page the next button is expected to show a different label, and clicking the
        // forward control there must leave the index at 2.
        assertEquals(intro.getString(R.string.i1), next.getText().toString());
        intro.findViewById(R.id.tx).performClick(); // no page after the last
        assertEquals(2, pager.getCurrentItem());

        next.performClick();
        // getNextStartedActivity takes the oldest recorded start, so this is the intent started by
        // the final click on the last page.
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra(Const.KEY_MENU, false));
        assertTrue(intro.isFinishing());
        assertTrue(SharedPrefsUtil.getInstance().get(Const.KEY_INTRO, Boolean.class));

        // Seen once: the next open goes straight on to the main screen.
        IntroActivity again = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The second instance finishes during setup because the first run saved KEY_INTRO, and the
        // MainActivity it starts is read from the queue after that.
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
