/*
 * Drives billing through the real app start. startApp builds the splash activity, marks its window
 * visible, pumps the main looper until BillingHelper reports it is initialised, then lets pending
 * work settle. Each test then reads three things: what its callbacks wrote into the shared calls
 * list, the payment flag from IapUtils, and the events FirebaseAnalytics recorded. setUp resets
 * the SDK singletons and clears logged events. tearDown empties
 * BillingProcessor.testOwnedSubscriptions so a paid state cannot carry into the next test.
 */
package com.meltato.sdk.common.sdk_ads.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.meltato.sdk.common.sdk_ads.AdsTestSupport;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.welnoren.remoteall.Start;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.StartAppActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;

/** Billing as the app starts it (the splash initialises the SDKs): the stand-in store answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
    /**
     * Callbacks append tags here as they fire. The first test checks only membership, with
     * containsAll; the second checks the exact list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        AdsTestSupport.resetSingletons();
        FirebaseAnalytics.clearLoggedEvents();
    }

    @After
    public void tearDown() {
        BillingProcessor.testOwnedSubscriptions.clear();
    }

    private StartAppActivity startApp() throws InterruptedException {
        StartAppActivity splash = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        Start.showWindow(splash);
        // At most 100 rounds with a 10 ms real sleep each, about one second in all. The sleep
        // gives other threads real time, and the looper pump runs what they post back. On timeout
        // the loop falls through without failing.
        for (int i = 0; i < 100 && !BillingHelper.getInstance().isInitialized(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        AdsTestSupport.settle();
        return splash;
    }

    /** Prices answer the placeholder, a purchase ends without a purchase, and restore finds nothing: the app stays unpaid. */
    @Test
    public void priceQueryAndPurchaseLeaveTheAppUnpaid() throws Exception {
        StartAppActivity splash = startApp();
        BillingHelper billing = BillingHelper.getInstance();
        billing.getValueSubscribe("sub_week", price -> { calls.add("price " + price); return Unit.INSTANCE; });
        billing.subscribe(splash, "sub_week", () -> { calls.add("started"); return Unit.INSTANCE; },
                () -> { calls.add("purchased"); return Unit.INSTANCE; }, () -> { calls.add("error"); return Unit.INSTANCE; });
        AdsTestSupport.settle();
        // With no real price, the price callback gets a Pair of a dash and 0.0. The expected tag
        // is built from the same Pair's string form, so it matches the text the lambda recorded.
        assertTrue(calls.toString(), calls.containsAll(List.of("started", "price " + new Pair<>("-", 0.0), "error")));
        assertFalse(calls.contains("purchased"));
        assertFalse(IapUtils.isPayment());
    }

    /** Test-only switch to paid: the restore at start sets the premium flag, the splash skips its ad and goes to the main screen, and in-app ads are refused. */
    @Test
    public void paidUserSeesNoAds() throws Exception {
        // This is filled before startApp because the restore that sets the premium flag runs
        // during start-up.
        BillingProcessor.testOwnedSubscriptions.add("sub_week");
        StartAppActivity splash = startApp();
        assertTrue(IapUtils.isPayment());
        Intent next = null;
        // Up to 20 steps of 250 ms of looper time, five seconds in all, for the splash to start
        // its next activity.
        for (int i = 0; i < 20 && next == null; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ConfigAds.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> { calls.add("dismissed"); return Unit.INSTANCE; }));
        ConfigAds.getInstance().showFullAds(splash, "main", "main", 0L);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("dismissed"), calls);
        assertTrue(FirebaseAnalytics.getLoggedEvents().stream().noneMatch(e -> e.name.equals("paid_ad_impression")
                || "open".equals(e.params.getString("action_name"))));
    }
}
