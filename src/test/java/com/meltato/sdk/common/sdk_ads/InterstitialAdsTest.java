package com.meltato.sdk.common.sdk_ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.ads.StubAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Interstitials between screens: the main screen's connect icon asks for the "goto_connect" ad, then opens the connect screen. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    private MainActivity main;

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

    /** Starts the app with this fetched FullAdsDetails for "goto_connect" and opens the main screen once an interstitial load has ended. */
    private void openMain(boolean enableAds, int nextTimeShow) throws Exception {
        openMain(enableAds, nextTimeShow, "admob");
    }

    private void openMain(boolean enableAds, int nextTimeShow, String inAppAdsName) throws Exception {
        AdsTestSupport.startApp("{\"full_ads_config\":{\"fullAdsDetails\":[{\"screenName\":\"goto_connect\",\"enableAds\":" + enableAds
                + ",\"nextTimeShow\":" + nextTimeShow + ",\"targetAdsName\":\"" + inAppAdsName + "\"}],\"startAdsName\":\"admob\",\"startId\":\"full_start\","
                + "\"inAppAdsName\":\"" + inAppAdsName + "\",\"inAppId\":\"full_in_app\"}}");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdsTestSupport.await("ad_track", "action_name", "full", "status_result", "loaded|load_fail");
    }

    /** One tap on the connect icon; asserts the connect screen opened within the same looper turn. */
    private void tapConnect(String when) {
        main.findViewById(com.remotetv.control.universal.tv.android.R.id.s1).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("connect screen not opened " + when, next);
        assertEquals(ConnectActivity.class.getName(), next.getComponent().getClassName());
    }

    private static long count(String status) {
        return FirebaseAnalytics.getLoggedEvents().stream().filter(e -> e.name.equals("ad_track")
                && "full".equals(e.params.getString("action_name")) && status.equals(e.params.getString("status_result"))
                && "_goto_connect".equals(e.params.getString("status_Ad_position"))).count();
    }

    /** Every 3rd request shows the stand-in's interstitial; the connect screen opens after each request (after the ad's dismiss on the 3rd). */
    @Test
    public void everyNthRequestShowsTheInterstitialAndEachGoesOn() throws Exception {
        openMain(true, 3);
        for (int i = 1; i <= 4; i++) {
            tapConnect("on request " + i);
            assertEquals("ads shown after request " + i, i >= 3 ? 1 : 0, count("showed"));
        }
        assertEquals(1, count("close"));
        assertEquals(2, count("rate_show_ads_block"));
        // The 4th comes within block_time_show_full_ads (30 s) of the shown ad.
        assertEquals(1, count("ads_show_fast"));
    }

    /** enableAds false: a loaded ad is not shown, the connect screen opens at once. */
    @Test
    public void disabledScreenShowsNoAd() throws Exception {
        openMain(false, 1);
        tapConnect("with the screen's ads disabled");
        assertEquals(0, count("showed"));
        assertEquals(1, count("object_ads_disable"));
    }

    /** No fill: nothing is ready, the connect screen opens at once and a new load is started. */
    @Test
    public void noAdReadyGoesOnAtOnce() throws Exception {
        System.setProperty(StubAds.FAIL_PROPERTY, "true");
        openMain(true, 1);
        long loads = FirebaseAnalytics.getLoggedEvents().stream().filter(e -> "full".equals(e.params.getString("action_name"))
                && "load_fail".equals(e.params.getString("status_result"))).count();
        tapConnect("with no ad loaded");
        assertEquals(0, count("showed"));
        assertEquals(1, count("ads_not_exist"));
        AdsTestSupport.waitFor("a new load after the miss", () -> FirebaseAnalytics.getLoggedEvents().stream()
                .filter(e -> "full".equals(e.params.getString("action_name")) && "load_fail".equals(e.params.getString("status_result"))).count() > loads);
    }

    /** MAX in-app ads with no fill at first: once MAX has fill again, a later request loads a MAX ad and the next one shows it. */
    @Test
    public void maxNoFillIsLoadedAgainOnALaterRequest() throws Exception {
        System.setProperty(StubAds.FAIL_PROPERTY, "true");
        openMain(true, 1, "max");
        tapConnect("with no ad loaded");
        AdsTestSupport.waitFor("a MAX no fill", () -> countMax("load_fail") > 0);
        System.clearProperty(StubAds.FAIL_PROPERTY);
        tapConnect("after the no fill");
        AdsTestSupport.waitFor("a MAX ad loaded after the no fill", () -> countMax("loaded") > 0);
        tapConnect("with a MAX ad loaded");
        assertEquals(1, count("showed"));
    }

    private static long countMax(String status) {
        return FirebaseAnalytics.getLoggedEvents().stream().filter(e -> e.name.equals("ad_track") && "full".equals(e.params.getString("action_name"))
                && "max".equals(e.params.getString("ads_name")) && status.equals(e.params.getString("status_result"))).count();
    }
}
