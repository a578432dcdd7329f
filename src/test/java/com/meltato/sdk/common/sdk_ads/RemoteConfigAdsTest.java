package com.meltato.sdk.common.sdk_ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meltato.sdk.common.sdk_ads.utils.PreferUtils;
import com.welnoren.remoteall.RemoteAllApplication;
import com.welnoren.remoteall.Start;
import com.welnoren.remoteall.ui.StartAppActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Remote config (fetched file and XML defaults), its Room cache across starts, and the tracking the splash's ads log. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigAdsTest {
    private final RemoteAllApplication app = (RemoteAllApplication) RuntimeEnvironment.getApplication();

    /** Splash config: the interstitial is the first ad, and the Adjust revenue batch is pushed from 0.001 USD. */
    private static final String[] FULL_FIRST = {"disable_show_first_ads", "false", "first_ads_type", "full_ad",
            "full_ads_config", "{\"fullAdsDetails\":[{\"screenName\":\"start\",\"enableAds\":true,\"nextTimeShow\":1}],"
                    + "\"startAdsName\":\"admob\",\"startId\":\"full_start\"}",
            "other_config_data", "{\"total_rev_push_event\":0.001}"};

    /** The end of the parse of a fetched config (or its failure). */
    private static final String GOT_DATA = "remote_config_success_get_data|remote_config_exception_get_data";

    @Before
    public void setUp() throws Exception {
        AdsTestSupport.resetSingletons();
    }

    @After
    public void tearDown() {
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
    }

    private static String config(String... keyValues) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) json.put(keyValues[i], keyValues[i + 1]);
        return json.toString();
    }

    private static String cacheConfig(boolean forgeUpdate) throws Exception {
        return config("disable_show_first_ads", "false", "cache_config", "{\"forgeUpdate\":" + forgeUpdate + ",\"cacheTime\":86400}");
    }

    /**
     * One start of the app's process: the module's singletons are new, the SDKs are initialised again, the fetch reads
     * {@code json} (null: offline). Runs the splash until it opens its next screen; returns the simulated ms (-1: none).
     * At 2.5 s it waits in real time for the event {@code await} names (event, then key/value pairs; default: the fetch's answer).
     */
    private long start(String json, String... await) throws Exception {
        AdsTestSupport.resetSingletons();
        app.mHasInitAds = false;
        if (json == null) System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        else AdsTestSupport.remoteConfig(json);
        FirebaseAnalytics.clearLoggedEvents();
        Adjust.clearTracked();
        ActivityController<StartAppActivity> splash = Robolectric.buildActivity(StartAppActivity.class).setup();
        Start.showWindow(splash.get());
        try {
            for (long ms = 0; ms <= 15000; ms += 250) {
                // The fetch, Room and the coroutines on IO work on other threads, in real time.
                if (ms == 2500 && await.length > 0) AdsTestSupport.await(await[0], Arrays.copyOfRange(await, 1, await.length));
                else if (ms == 2500) AdsTestSupport.await("flow_start", "action_name", "remote_config_fetch_fail|remote_config_fetch_success");
                Thread.sleep(20);
                ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
                if (shadowOf(app).getNextStartedActivity() != null) return ms;
            }
            return -1;
        } finally {
            splash.pause().stop().destroy();
        }
    }

    /** The logged events with this name whose parameters hold these key/value pairs. */
    private static long count(String event, String... params) {
        return FirebaseAnalytics.getLoggedEvents().stream().filter(e -> {
            boolean all = e.name.equals(event);
            for (int i = 0; i + 1 < params.length; i += 2) all &= params[i + 1].equals(e.params.getString(params[i]));
            return all;
        }).count();
    }

    // ---- Revenue and funnel tracking -----------------------------------------------------------------------

    /** Fetched config makes the interstitial the first ad: its funnel, its paid impression and the revenue reach analytics and Adjust. */
    @Test
    public void splashInterstitialIsTrackedWithRevenue() throws Exception {
        long at = start(config(FULL_FIRST), "ad_track", "action_name", "full", "status_result", "loaded");
        assertTrue("next screen at " + at, at > 0);
        assertEquals(1, count("flow_start", "action_name", "remote_config_success_get_data", "status_internet", "_yes"));
        for (String step : new String[]{"loaded", "before_show", "showed", "impression", "close"}) {
            assertEquals(step, 1, count("ad_track", "action_name", "full", "status_result", step,
                    "status_Ad_position", "_start_app", "from", "launcher", "status_internet", "_yes"));
        }
        assertEquals(1, count("ad_track", "status_result", "impression", "ads_name", "admob",
                "action_ads", "show_ads", "script_name", "interstitial_admob_start_normal"));
        assertEquals(1, count("ad_status", "action_name", "_force_ads", "status_result", "_succeed", "status_Ad_position", "_start"));
        Bundle paid = FirebaseAnalytics.getLoggedEvents().stream().filter(e -> e.name.equals("paid_ad_impression"))
                .findFirst().orElseThrow(AssertionError::new).params;
        assertEquals("full_start", paid.getString("ad_unit_name"));
        assertEquals("interstitial", paid.getString("ad_format"));
        assertEquals("USD", paid.getString("currency"));
        assertEquals(0.0015, paid.getDouble("value"), 1e-9);
        AdjustAdRevenue revenue = Adjust.getTrackedAdRevenues().get(0);
        assertEquals("admob_sdk", revenue.getSource());
        assertEquals(0.0015, revenue.getRevenue(), 1e-9);
        // The batch threshold comes from the fetched other_config_data (the default 0.01 would hold it back).
        assertFalse(Adjust.getTrackedEvents().isEmpty());
        assertEquals("ADJUST_REVENUE_EVENT_TOKEN", Adjust.getTrackedEvents().get(0).getEventToken());
    }

    // ---- Remote-config values and bad JSON ------------------------------------------------------------------

    /**
     * Every JSON value of the fetched config broken: no crash, the ads stay on their defaults (the open ad shows at the
     * splash from the backup unit, the Adjust batch keeps its 0.01 threshold), and the app's own keys still arrive,
     * fetched and from the XML defaults.
     */
    @Test
    public void badJsonLeavesAdsOnDefaults() throws Exception {
        String[] broken = {"disable_show_first_ads", "false", "full_ads_config", "{\"fullAdsDetails\":[",
                "other_config_data", "{\"total_rev_push_event\":", "open_ads_config", "{bad", "banner_ads_config", "[{",
                "other_ads_config", "{bad", "cache_config", "{bad",
                "use_sub_week", "true", "isTier2", "true", "list_test_sub", "sub_a,sub_b", "key_event", "promo"};
        long at = start(config(broken), "ad_track", "action_name", "open", "status_result", "loaded");
        assertTrue("next screen at " + at, at > 0);
        assertEquals(1, count("flow_start", "action_name", "remote_config_success_get_data"));
        assertEquals(1, count("ad_track", "action_name", "open", "status_result", "showed"));
        assertEquals(1, count("paid_ad_impression", "ad_unit_name", "backup_open"));
        assertEquals(1, Adjust.getTrackedAdRevenues().size());
        assertTrue(Adjust.getTrackedEvents().isEmpty());
        SharedPrefsUtil prefs = SharedPrefsUtil.getInstance();
        assertEquals(true, prefs.get(Const.IS_USE_SUB_WEEK, Boolean.class));
        assertEquals(true, prefs.get(Const.KEY_TIER, Boolean.class));
        assertEquals("sub_a,sub_b", prefs.get(Const.KEY_LIST_ID_TEST_SUB, String.class));
        assertEquals("promo", prefs.get("KEY_EVENT_NAME", String.class));
        assertEquals(10L, (long) prefs.get(Const.KEY_NUMBER_ADS_TRIAL, Long.class));
    }

    // ---- The config cached in Room -------------------------------------------------------------------------

    /** Two online starts store the config and stamp the cache (the code stamps it on the second); the third start, offline, still loads and shows the first ad from it. */
    @Test
    public void cachedConfigIsReusedOnNextStart() throws Exception {
        start(cacheConfig(false), "flow_start", "action_name", GOT_DATA);
        start(cacheConfig(false), "flow_start", "action_name", GOT_DATA);
        long at = start(null, "ad_track", "action_name", "open", "status_result", "loaded");
        assertTrue(count("flow_start", "action_name", "remote_config_fetch_fail") > 0);
        assertEquals(1, count("ad_track", "action_name", "open", "status_result", "showed"));
        assertTrue("next screen at " + at, at > 0 && at < 9000);
    }

    /** A cached start whose fetch says forgeUpdate (cache stamped over an hour ago) drops the cache: the next offline start has no first ad. */
    @Test
    public void forgeUpdateDropsTheCache() throws Exception {
        start(cacheConfig(false), "flow_start", "action_name", GOT_DATA);
        start(cacheConfig(false), "flow_start", "action_name", GOT_DATA);
        // As if the second start had been two hours ago (forgeUpdate acts only on a cache stamped over an hour ago).
        PreferUtils.INSTANCE.setCacheTime(System.currentTimeMillis() / 1000 - 7200);
        start(cacheConfig(true));
        assertEquals(1, count("flow_start", "action_name", "remote_config_fetch_success"));
        assertEquals(0, count("flow_start", "action_name", "remote_config_start_get_data"));
        long at = start(null);
        assertEquals(0, count("ad_track", "action_name", "open"));
        assertTrue("next screen at " + at, at >= 9500);
    }
}
