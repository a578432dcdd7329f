/*
 * Checks how often the IR remote's volume-up button asks for an interstitial, and when it sends
 * the user to PremiumActivity, given the ad and trial counts saved in SharedPrefsUtil before the
 * main screen opens. Each test sets these values, calls openRemote, then counts Firebase events
 * with press and reads started intents with started. setUp and tearDown switch IR mode on and off,
 * clear the logged events and reset the payment flag, so counts start at zero in every test.
 */
package com.welnoren.remoteall.ui.tablayout.remote.ir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.connectsdk.TVConnectController;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.iap.PremiumActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The ad and trial gate (checkShowAds) of a remote page, pressed on the IR remote in the main screen. */
@RunWith(RobolectricTestRunner.class)
public class IRRemoteFragmentTest {
    /**
     * Kept so tearDown can pause, stop and destroy the activity; it stays null if a test fails
     * before openRemote.
     */
    private ActivityController<MainActivity> controller;
    private View volumeUp;

    @Before
    public void setUp() {
        // IR mode is on before openRemote builds the activity.
        TVConnectController.getInstance().isIRMode = true;
        // Logged events are static and outlive a test; clearing them keeps the counts from press
        // per test.
        FirebaseAnalytics.clearLoggedEvents();
    }

    @After
    public void tearDown() {
        TVConnectController.getInstance().isIRMode = false;
        IapUtils.setPayment(false);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private void openRemote() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // 1.5 s of looper time lets the main screen finish what it posts at start, including the
        // screens it opens by itself.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Drains every intent started so far, so started later sees only what the presses open.
        while (app.getNextStartedActivity() != null) {
            // drop what the main screen opened by itself (premium offer)
        }
        volumeUp = controller.get().findViewById(R.id.a_k);
    }

    /** Presses volume up once; returns the number of interstitials asked for so far. */
    private int press() {
        volumeUp.performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The count is cumulative: it covers every event logged since setUp, not only this press.
        int ads = 0;
        for (FirebaseAnalytics.Event e : FirebaseAnalytics.getLoggedEvents()) {
            if ("_remote".equals(e.params.getString("status_Ad_position"))
                    && "before_show".equals(e.params.getString("status_result"))) {
                ads++;
            }
        }
        return ads;
    }

    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void adsModeShowsAnAdEveryNthPress() {
        SharedPrefsUtil.getInstance().put(Const.KEY_NUMBER_ADS_REMOTE, 3L);
        openRemote();
        assertEquals(0, press());
        assertEquals(0, press());
        assertEquals(1, press());
        assertEquals(1, press());
        assertEquals(1, press());
        assertEquals(2, press());
        assertNull(started());
    }

    @Test
    public void payingUserIsNeverStopped() {
        SharedPrefsUtil.getInstance().put(Const.KEY_NUMBER_ADS_REMOTE, 1L);
        SharedPrefsUtil.getInstance().put(Const.KEY_TIER, true);
        SharedPrefsUtil.getInstance().put(Const.KEY_NUMBER_ADS_TRIAL, 1L);
        openRemote();
        // Payment is set after the screen opens, yet every press then passes with no ad and no
        // premium screen, even with counts of 1.
        IapUtils.setPayment(true);
        for (int i = 0; i < 3; i++) {
            assertEquals(0, press());
        }
        assertNull(started());
    }

    @Test
    public void trialLetsClicksThroughThenSendsToPremium() {
        SharedPrefsUtil.getInstance().put(Const.KEY_TIER, true);
        // With a trial count of 2 the first two presses open nothing; the third opens the premium
        // screen and asks for no ad.
        SharedPrefsUtil.getInstance().put(Const.KEY_NUMBER_ADS_TRIAL, 2L);
        openRemote();
        press();
        press();
        assertNull(started());
        assertEquals(0, press());
        Intent premium = started();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        // The extra tells the premium screen which page sent the user.
        assertEquals("screen_ir_remote", premium.getStringExtra("KEY_TO_IAP"));
        // after the user closed the premium screen three times, blocked presses alternate premium / ad
        SharedPrefsUtil.getInstance().put("KEY_CLOSE_IAP", 3);
        assertEquals(0, press());
        assertEquals(PremiumActivity.class.getName(), started().getComponent().getClassName());
        // The next blocked press asks for an ad instead and opens nothing.
        assertEquals(1, press());
        assertNull(started());
    }
}
