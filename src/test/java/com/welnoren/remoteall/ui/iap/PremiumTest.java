/*
 * Covers the first-start premium intro, the premium screen's delayed exit key and its plan
 * buttons. passIntro starts the splash, catches the intro it launches and stops the splash as
 * Android would. It then clicks through three distinct slides and returns whatever the intro
 * starts next. The first two tests assert on that target, which changes when the stored tier flag
 * is true. The third test opens premium from the main screen and waits for its prices to read "-".
 * It then clicks each plan while a billing listener collects error codes, expecting one error per
 * plan and no payment. waitFor and nextStarted poll with real sleeps because some results arrive
 * from other threads.
 */
package com.welnoren.remoteall.ui.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.meltato.sdk.common.sdk_ads.billing.BillingHelper;
import com.meltato.sdk.common.sdk_ads.billing.BillingProcessor;
import com.meltato.sdk.common.sdk_ads.billing.PurchaseInfo;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.StartAppActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The premium intro and the premium screen, with the billing stand-in (unpaid). */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    /**
     * Polls up to 200 times. Each round advances the main looper by 100 ms of clock and sleeps 20
     * ms of real time, so the worst case is about 4 s real and 20 s of looper time. On timeout it
     * returns silently, so callers must assert the outcome themselves.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static Intent nextStarted() throws InterruptedException {
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable of the enclosing method.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull("nothing was started", next[0]);
        return next[0];
    }

    /**
     * Runs the first start: the splash opens the premium intro, which is shown over it (the splash then
     * stops, as Android orders it), and its three slides are passed. Returns what the intro starts.
     */
    private static Intent passIntro() throws InterruptedException {
        ActivityController<StartAppActivity> splash = Robolectric.buildActivity(StartAppActivity.class).setup();
        com.welnoren.remoteall.Start.showWindow(splash.get());
        Intent intent = nextStarted();
        assertEquals(PremiumIntroActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PremiumIntroActivity> controller = Robolectric.buildActivity(PremiumIntroActivity.class, intent).setup();
        splash.pause().stop();
        ShadowLooper.idleMainLooper();
        PremiumIntroActivity intro = controller.get();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(intro.getMBinding().tvTitleIntro.getText().toString());
            intro.getMBinding().btnContinue.performClick();
            ShadowLooper.idleMainLooper();
        }
        // Three distinct titles prove that each click moved to a new slide rather than showing the
        // same one again.
        assertEquals(3, titles.stream().distinct().count());
        Intent next = nextStarted();
        controller.pause().stop();
        return next;
    }

    @Test
    public void introThreeSlidesThenTheMainScreen() throws Exception {
        assertEquals(MainActivity.class.getName(), passIntro().getComponent().getClassName());
    }

    /** A tier-2 user goes from the intro to premium, whose exit key shows after 3 s and goes on to main. */
    @Test
    public void tier2IntroLeadsToPremiumWhoseExitKeyGoesOnToMain() throws Exception {
        // With KEY_TIER stored as true before the intro runs, the intro is expected to start
        // premium instead of main.
        SharedPrefsUtil.getInstance().put(Const.KEY_TIER, true);
        Intent intent = passIntro();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // Advancing 2900 ms and then 200 ms more brackets the 3 s delay: the exit key must not be
        // visible at 2.9 s and must be visible at 3.1 s.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertFalse(premium.getMBinding().imvPremiumV2ActExit.getVisibility() == View.VISIBLE);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, premium.getMBinding().imvPremiumV2ActExit.getVisibility());
        premium.getMBinding().imvPremiumV2ActExit.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void pricesFromBillingAndEachPlanStartsAPurchaseThatLeavesTheAppUnpaid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.sb).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        // Waits until the month price reads "-"; the lifetime price and the formatted yearly line
        // are then expected to carry the same "-".
        waitFor(() -> "-".contentEquals(premium.getMBinding().tvPriceMonth.getText()));
        assertEquals("-", premium.getMBinding().tvPriceMonth.getText().toString());
        assertEquals("-", premium.getMBinding().tvPriceLifetime.getText().toString());
        assertEquals(premium.getString(R.string.se, "-"), premium.getMBinding().tvYearlySub.getText().toString());

        List<Integer> cancelled = new ArrayList<>();
        // Each plan click is expected to end in onBillingError. The listener records the error
        // codes so the loop can wait for one new entry per click.
        BillingHelper.getInstance().addHandlerListener(new BillingProcessor.IBillingHandler() {
            public void onBillingInitialized() { }
            public void onProductPurchased(String productId, PurchaseInfo details) { }
            public void onBillingError(int errorCode, Throwable error) { cancelled.add(errorCode); }
            public void onPurchaseHistoryRestored() { }
        });
        for (View plan : new View[] {premium.getMBinding().ctPremiumV2ActYear, premium.getMBinding().ctPremiumV2ActMonth, premium.getMBinding().ctPremiumV2ActOnetime}) {
            // before is captured in each round, so the wait ends only once this click's own error
            // has arrived.
            int before = cancelled.size();
            plan.performClick();
            waitFor(() -> cancelled.size() > before);
        }
        assertEquals(3, cancelled.size());
        assertFalse(IapUtils.isPayment());
    }
}
