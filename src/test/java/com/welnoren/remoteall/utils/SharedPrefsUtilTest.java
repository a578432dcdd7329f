package com.welnoren.remoteall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.welnoren.remoteall.ui.iap.IapUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPrefsUtilTest {
    private final SharedPrefsUtil prefs = SharedPrefsUtil.getInstance();

    @After
    public void tearDown() {
        IapUtils.setPayment(false);
    }

    /** Callers unbox what get returns: an absent key reads as false / 0 / "", the objects as null. */
    @Test
    public void absentKeysGiveUnboxableDefaults() {
        boolean intro = prefs.get(Const.KEY_INTRO, Boolean.class);
        int theme = prefs.get(Const.KEY_POS_THEME, Integer.class);
        long adsRemote = prefs.get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);
        assertFalse(intro);
        assertEquals(0, theme);
        assertEquals(0L, adsRemote);
        assertEquals("", prefs.get(Const.KEY_NAME_DEVICE, String.class));
        assertEquals("", prefs.getKeyLanguage());
        assertNull(prefs.getPeriodHour());
        assertNull(prefs.getListID());
        // the splash stores the list of test products as remote config gives it
        prefs.put(Const.KEY_LIST_ID_TEST_SUB, "[{\"param\":\"test_year_all\",\"orderId\":\"sub.year\"}]");
        assertEquals("sub.year", prefs.getListID().get(0).getOrderId());
    }

    /** Ads mode for everyone but a tier-2 user with a click trial; never for a paying user. */
    @Test
    public void adsModeAndTrialRules() {
        prefs.put(Const.KEY_NUMBER_ADS_TRIAL, 3L);
        assertTrue(prefs.isShowAds());
        prefs.put(Const.KEY_TIER, true);
        assertFalse(prefs.isShowAds());
        prefs.put("KEY_CLICK_TRAIL", 2);
        assertFalse(prefs.isExpiredClickTrail());
        prefs.put("KEY_CLICK_TRAIL", 3);
        assertTrue(prefs.isExpiredClickTrail());
        // premium switched off by remote config (stored by the ads module): back to ads
        RuntimeEnvironment.getApplication().getSharedPreferences("common_sdk_ads_app_sf", Context.MODE_PRIVATE)
                .edit().putBoolean("ADS_KEY_DISABLE_PREMIUM", true).commit();
        assertTrue(prefs.isShowAds());
        IapUtils.setPayment(true);
        assertFalse(prefs.isShowAds());
        // no trial configured: a tier-2 user gets ads and the trial never runs out
        IapUtils.setPayment(false);
        RuntimeEnvironment.getApplication().getSharedPreferences("common_sdk_ads_app_sf", Context.MODE_PRIVATE)
                .edit().clear().commit();
        prefs.put(Const.KEY_NUMBER_ADS_TRIAL, 0L);
        assertTrue(prefs.isShowAds());
        assertFalse(prefs.isExpiredClickTrail());
    }
}
