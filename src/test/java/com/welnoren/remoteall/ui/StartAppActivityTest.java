/*
 * Covers the splash activity in two ways. The first checks the manifest for the launcher entry and
 * follows the splash to its next screen. The second checks that leaving the splash while it waits
 * cancels the screen it would open later. Both advance the main looper in fixed steps and read
 * started activities from the application's shadow.
 */
package com.welnoren.remoteall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.welnoren.remoteall.ui.iap.PremiumIntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartAppActivityTest {

    /** The launcher activity is the splash; on a first run, unpaid, it goes on to the premium intro. */
    @Test
    public void firstRunGoesFromSplashToPremiumIntro() throws Exception {
        // The launcher intent is limited to this package, so only the app's own launcher activity
        // matches.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(StartAppActivity.class.getName(), found.get(0).activityInfo.name);

        StartAppActivity splash = Robolectric.buildActivity(StartAppActivity.class, launcher).setup().get();
        com.welnoren.remoteall.Start.showWindow(splash);
        Intent next = null;
        // Polls up to 30 × 500 ms, or 15 s of looper time, for the splash's first started
        // activity.
        for (int i = 0; i < 30 && next == null; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the splash started nothing", next);
        // With no purchase recorded, a first run goes to the premium intro rather than the main
        // screen.
        assertEquals(PremiumIntroActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Back on the splash while it waits for its ad: the app stays closed, no screen opens later. */
    @Test
    public void backOnTheWaitingSplashOpensNothingLater() throws Exception {
        ActivityController<StartAppActivity> controller = Robolectric.buildActivity(StartAppActivity.class).setup();
        StartAppActivity splash = controller.get();
        com.welnoren.remoteall.Start.showWindow(splash);
        // Waits up to 50 × 100 ms until the splash holds a pending open-main action, which is when
        // it is waiting for its ad.
        for (int i = 0; i < 50 && splash.getMOpenMainAction() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull("the splash never began to wait", splash.getMOpenMainAction());
        splash.onBackPressed();
        // After Back, the activity is taken through the rest of its lifecycle, as the system would
        // do when the user leaves.
        controller.pause().stop().destroy();
        // For a further 15 s of looper time, every step checks that the cancelled action did not
        // start a screen.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            assertNull("a screen opened after the user left", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
