/*
 * Checks what Back on the main screen does, using Robolectric with a looper the test advances by
 * hand. A security manager turns System.exit into a SecurityException, so each test can see the
 * exact moment the app ends its process. With an interstitial loaded, Back shows the ad, then the
 * thanks view (x3), and exits about two seconds later. With no ad loaded, Back exits at once. The
 * ad tracking events logged to analytics are counted to confirm which ad path ran.
 */
package com.welnoren.remoteall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meltato.sdk.common.sdk_ads.AdsTestSupport;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

/** Back on the main screen leaves the app, through the exit interstitial and the thanks view when an ad is loaded. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityExitTest {
    /** The app ends its process with System.exit(0); here that call throws instead, so the test sees when it happens. */
    private static final SecurityManager NO_EXIT = new SecurityManager() {
        // Both checkPermission overloads allow everything, so installing this manager blocks
        // nothing except process exit.
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // The exception leaves through whatever looper task or call made System.exit, which is
            // how exitTime and the no-ad test catch it.
            throw new SecurityException("System.exit(" + status + ")");
        }
    };

    @Before
    public void setUp() throws Exception {
        // Singletons and logged events are cleared first so that fullAds counts only the events
        // from this test.
        AdsTestSupport.resetSingletons();
        FirebaseAnalytics.clearLoggedEvents();
        System.setSecurityManager(NO_EXIT);
    }

    @After
    public void tearDown() {
        // The manager is removed before anything else so later tests and the runner can exit
        // normally.
        System.setSecurityManager(null);
        // This also clears the remote config file property, so a config set in one test does not
        // carry into the next.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    /**
     * Counts ad_track events whose action_name is "full", whose position is "_back_ads" and whose
     * status_result equals result. For example, once the ad has been dismissed, fullAds("showed")
     * is 1.
     */
    private static long fullAds(String result) {
        return FirebaseAnalytics.getLoggedEvents().stream().filter(e -> e.name.equals("ad_track")
                && "full".equals(e.params.getString("action_name")) && "_back_ads".equals(e.params.getString("status_Ad_position"))
                && result.equals(e.params.getString("status_result"))).count();
    }

    /** Idles the main looper in 100 ms steps (at most 3 s) until the app calls System.exit; returns the clock then (-1: no exit). */
    private static long exitTime() {
        // Thirty steps of 100 ms give at most three seconds of looper time, longer than the
        // two-second delay expected.
        for (int i = 0; i < 30; i++) {
            try {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            } catch (SecurityException exit) {
                // The clock is read while the exit exception unwinds, so it is the time at which
                // the exit task ran.
                return SystemClock.uptimeMillis();
            }
        }
        return -1;
    }

    @Test
    public void backShowsTheLoadedInterstitialThenThanksThenExits() throws Exception {
        // The splash fetches the ads config; the main screen then loads its interstitial.
        AdsTestSupport.remoteConfig("{\"disable_show_first_ads\":false}");
        Start.showWindow(Robolectric.buildActivity(StartAppActivity.class).setup().get());
        // Ten rounds of 250 ms advance the clock 2.5 s. The 5 ms real sleeps give background work,
        // such as the config fetch, time to finish.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        // Waits until the splash's open ad has either loaded or failed, because both results let
        // the flow continue.
        AdsTestSupport.await("ad_track", "action_name", "open", "status_result", "loaded|load_fail");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 100 times (10 s of looper time) until the main screen's interstitial reports
        // as loaded.
        for (int i = 0; i < 100 && !ConfigAds.Companion.getInstance().hasExistFullAds(null, null); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue("no interstitial loaded", ConfigAds.Companion.getInstance().hasExistFullAds(null, null));

        main.onBackPressed();
        // Straight after Back, the thanks view is still hidden, because the interstitial comes
        // first.
        assertEquals(View.GONE, main.findViewById(R.id.x3).getVisibility());
        // Ten milliseconds of looper time let the ad callbacks run. The asserts below expect the
        // ad to have been shown and dismissed by then.
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        assertEquals(1, fullAds("showed"));
        // Dismissed: the thanks view shows, and the app ends two seconds later.
        assertEquals(View.VISIBLE, main.findViewById(R.id.x3).getVisibility());
        long thanks = SystemClock.uptimeMillis();
        // The activity is not finishing yet, which proves the finish waits for the delay and does
        // not happen on dismissal.
        assertFalse(main.isFinishing());
        long exit = exitTime() - thanks;
        // Allows 50 ms either side of the two-second delay, measured from the moment the thanks
        // view showed.
        assertTrue("exited after " + exit + " ms", exit >= 1950 && exit <= 2050);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithNoAdLoadedExitsAtOnce() {
        // Nothing fetches an ads config here, so no interstitial can be loaded.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(ConfigAds.Companion.getInstance().hasExistFullAds(null, null));
        try {
            main.onBackPressed();
            // Reached only if onBackPressed returns normally, which means System.exit was never
            // called during it.
            fail("the app did not exit");
        } catch (SecurityException exit) {
            // The activity was already finishing when exit ran. The thanks view never showed, and
            // no full ad was even attempted.
            assertTrue(main.isFinishing());
            assertEquals(View.GONE, main.findViewById(R.id.x3).getVisibility());
            assertEquals(0, fullAds("before_show"));
        }
    }
}
