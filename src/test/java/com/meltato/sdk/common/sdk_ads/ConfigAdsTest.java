package com.meltato.sdk.common.sdk_ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.ads.StubAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meltato.sdk.common.sdk_ads.model.db.CommonAdsDatabase;
import com.welnoren.remoteall.Start;
import com.welnoren.remoteall.ui.StartAppActivity;
import com.welnoren.remoteall.ui.iap.PremiumIntroActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The splash ("first ad") flow and the remote config behind it, as the app's launcher activity runs them. */
@RunWith(RobolectricTestRunner.class)
public class ConfigAdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AdsTestSupport.resetSingletons();
        FirebaseAnalytics.clearLoggedEvents();
    }

    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        System.clearProperty(StubAds.FAIL_PROPERTY);
    }

    /** Starts the splash and returns the simulated ms after which it started the next screen (-1: none within 15 s). */
    static long runSplash(boolean awaitLoad) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartAppActivity splash = Robolectric.buildActivity(StartAppActivity.class).setup().get();
        Start.showWindow(splash);
        for (long ms = 0; ms <= 15000; ms += 250) {
            // The first open-ad load waits on Room and the fetch (other threads), in real time.
            if (ms == 2500 && awaitLoad) AdsTestSupport.await("ad_track", "action_name", "open", "status_result", "loaded|load_fail");
            Thread.sleep(5);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                assertEquals(PremiumIntroActivity.class.getName(), next.getComponent().getClassName());
                return ms;
            }
        }
        return -1;
    }

    private static long count(String event, String key, String value) {
        return FirebaseAnalytics.getLoggedEvents().stream()
                .filter(e -> e.name.equals(event) && (key == null || value.equals(e.params.getString(key)))).count();
    }

    /** Fetched config turns the first ad on: the open ad is loaded, shown, dismissed, then the next screen opens. */
    @Test
    public void splashShowsOpenAdThenOpensNextScreen() throws Exception {
        AdsTestSupport.remoteConfig("{\"disable_show_first_ads\":false,\"number_ads_tab\":7}");
        long at = runSplash(true);
        assertTrue("next screen opened at " + at, at > 0 && at < 9000);
        assertEquals(1, count("paid_ad_impression", "ad_format", "open_ad"));
        // The fetched value and the XML defaults both reach the app's preferences.
        assertEquals(7L, (long) SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_TAB, Long.class));
        assertEquals(5L, (long) SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_REMOTE, Long.class));
        // The config is cached in Room.
        assertEquals("remote", Executors.newSingleThreadExecutor().submit(() -> CommonAdsDatabase.Companion.getInstance(app)
                .commonAdsDao().getFullDto()).get().getFullAdsDetails().get(3).getScreenName());
    }

    /** No fill: no ad shows, and the splash goes on at its next check after the failed load. */
    @Test
    public void splashWithoutFillGoesOn() throws Exception {
        AdsTestSupport.remoteConfig("{\"disable_show_first_ads\":false}");
        System.setProperty(StubAds.FAIL_PROPERTY, "true");
        long at = runSplash(true);
        assertTrue("next screen opened at " + at, at > 0 && at < 5000);
        assertEquals(0, count("paid_ad_impression", null, null));
    }

    /** Offline (the fetch fails, nothing cached): no first ad is loaded; the splash goes on when its 10 s wait runs out. */
    @Test
    public void splashOfflineFetchTimesOutThenGoesOn() throws Exception {
        long at = runSplash(false);
        assertTrue("next screen opened at " + at, at >= 9500 && at <= 12500);
        assertEquals(0, count("ad_track", "action_name", "open"));
    }
}
