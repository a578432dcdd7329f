/*
 * Checks the header views that screens share. Each test builds one activity, reads visibility and
 * text of header views by id, clicks them, and takes the started activity from the application's
 * shadow. Screens built through a controller are paused, stopped and destroyed before another
 * starts, so they do not stay alive beside it.
 */
package com.welnoren.remoteall.helper.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.howty.HowToYouActivity;
import com.welnoren.remoteall.ui.iap.PremiumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** The guide shows its header (title, back, connect; not the buttons of other screens) and back leaves it. */
    @Test
    public void guideShowsHeaderAndBackLeaves() {
        HowToYouActivity guide = Robolectric.buildActivity(HowToYouActivity.class).setup().get();
        assertEquals(guide.getString(R.string.ij), ((TextView) guide.findViewById(R.id.anv)).getText().toString());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.rd).getVisibility());
        // Header buttons that belong to other screens must be GONE here, not merely INVISIBLE.
        for (int id : new int[]{R.id.s6, R.id.sb, R.id.sa, R.id.sh, R.id.s2, R.id.sk}) {
            assertEquals(View.GONE, guide.findViewById(id).getVisibility());
        }
        guide.findViewById(R.id.s1).performClick();
        // Started activities queue on the application shadow and getNextStartedActivity takes the
        // oldest, so each click's result is read before the next click.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), next.getComponent().getClassName());
        // Clicking the view asserted VISIBLE above finishes the guide rather than starting another
        // screen.
        guide.findViewById(R.id.rd).performClick();
        assertTrue(guide.isFinishing());
    }

    /** The connect screen shows refresh and how-to; how-to opens the guide. */
    @Test
    public void connectHeaderOpensGuide() {
        ActivityController<ConnectActivity> c = Robolectric.buildActivity(ConnectActivity.class).setup();
        ConnectActivity connect = c.get();
        assertEquals(View.VISIBLE, connect.findViewById(R.id.sh).getVisibility());
        assertEquals(View.GONE, connect.findViewById(R.id.sa).getVisibility());
        connect.findViewById(R.id.s2).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HowToYouActivity.class.getName(), next.getComponent().getClassName());
        c.pause().stop().destroy();
    }

    /** The main screen's premium button opens the premium screen, which reads where it came from. */
    @Test
    public void premiumButtonOpensPremiumWithScreenName() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.sb).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        c.pause().stop().destroy();
        // The premium screen is built from the captured intent, so it sees the extras the main
        // screen put in; getNameScreenFrom reads them.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("screen_main", premium.getNameScreenFrom());
        // The exit view is read through the binding to show the premium layout was inflated and
        // bound.
        assertNotNull(premium.getMBinding().imvPremiumV2ActExit);
    }
}
