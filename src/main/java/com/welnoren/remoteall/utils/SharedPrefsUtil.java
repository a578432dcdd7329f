package com.welnoren.remoteall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meltato.sdk.common.sdk_ads.utils.BaseAdsPreferences;
import com.meltato.sdk.common.sdk_ads.utils.UtilsAds;
import com.welnoren.remoteall.RemoteAllApplication;
import com.welnoren.remoteall.model.ObjectIDTest;
import com.welnoren.remoteall.model.PeriodHour;
import com.welnoren.remoteall.ui.iap.IapUtils;

import java.util.List;

/**
 * The app's settings store. get(key, type) gives false / 0 / 0L / "" for a key never written, so
 * callers can unbox the result; other types are kept as JSON.
 *
 * Ads and trial (never for a paying user): a tier-2 user (KEY_TIER, from remote config "isTier2" or
 * the country) runs in trial mode: the remote pages let KEY_NUMBER_ADS_TRIAL clicks through
 * (counted in KEY_CLICK_TRAIL), then send the user to premium (isExpiredClickTrail). Everyone else,
 * and a tier-2 user when no trial is set or remote config "disable_premium" (kept by the ads module)
 * is on, runs in ads mode (isShowAds): an interstitial every KEY_NUMBER_ADS_REMOTE clicks.
 */
public class SharedPrefsUtil {
    public static final String PREFS_NAME = "remote_all_prefs";
    public static final String KEY_CLICK_TRAIL = "KEY_CLICK_TRAIL";
    public static final String KEY_CLOSE_IAP = "KEY_CLOSE_IAP";

    private static SharedPrefsUtil instance;

    private final Context context;
    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private SharedPrefsUtil(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Works from Application.onCreate on: the store opens on first use with the application.
     */
    public static synchronized SharedPrefsUtil getInstance() {
        Context app = RemoteAllApplication.getInstance();
        if (instance == null || (app != null && instance.context != app)) {
            if (app == null) {
                throw new IllegalStateException("SharedPrefsUtil used before the application was created");
            }
            instance = new SharedPrefsUtil(app);
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, Class<T> clazz) {
        Object value = prefs.getAll().get(key);
        if (clazz == Boolean.class) {
            return (T) (value instanceof Boolean ? value : Boolean.FALSE);
        } else if (clazz == Integer.class) {
            return (T) Integer.valueOf(value instanceof Number ? ((Number) value).intValue() : 0);
        } else if (clazz == Long.class) {
            return (T) Long.valueOf(value instanceof Number ? ((Number) value).longValue() : 0L);
        } else if (clazz == Float.class) {
            return (T) Float.valueOf(value instanceof Number ? ((Number) value).floatValue() : 0f);
        } else if (clazz == String.class) {
            return (T) (value == null ? "" : String.valueOf(value));
        }
        if (!(value instanceof String) || ((String) value).isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson((String) value, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public <T> void put(String key, T value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    public String getKeyLanguage() {
        return get(Const.KEY_LANGUAGE_SAVE, String.class);
    }

    public int getCountUseApp() {
        return get(Const.KEY_USE_APP, Integer.class);
    }

    public boolean getCheckTier2() {
        return get(Const.KEY_TIER, Boolean.class);
    }

    public boolean getKeyIntro() {
        return get(Const.KEY_INTRO, Boolean.class);
    }

    public boolean getCheckWeek() {
        return get(Const.IS_USE_SUB_WEEK, Boolean.class);
    }

    public int getNumberShowFeedback() {
        return get(Const.KEY_NUMBER_CHECK_SHOW_FEEDBACK, Integer.class);
    }

    /**
     * How often the user has closed the premium screen after the trial ran out.
     */
    public int getCloseAds() {
        return get(KEY_CLOSE_IAP, Integer.class);
    }

    /**
     * The product ids to use instead of the built-in ones, or null when none are stored.
     */
    public List<ObjectIDTest> getListID() {
        String json = get(Const.KEY_LIST_ID_TEST_SUB, String.class);
        if (json.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(json, new TypeToken<List<ObjectIDTest>>() {
            }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Null until setPeriodHour has stored one.
     */
    public PeriodHour getPeriodHour() {
        return get(Const.KEY_PERIOD_HOUR, PeriodHour.class);
    }

    public void setPeriodHour(PeriodHour periodHour) {
        put(Const.KEY_PERIOD_HOUR, periodHour);
    }

    /**
     * Trial clicks allowed before the remote pages ask for premium; 0 means no trial.
     */
    public long getNumberTrial() {
        return get(Const.KEY_NUMBER_ADS_TRIAL, Long.class);
    }

    /**
     * Ads mode: the user pays for nothing (neither the subscription nor remove-ads) and is not in
     * the tier-2 click trial, or that trial cannot run (no trial clicks, premium disabled).
     */
    public boolean isShowAds() {
        if (IapUtils.isPayment() || UtilsAds.INSTANCE.checkIsPurchase()) {
            return false;
        }
        boolean premiumDisabled = BaseAdsPreferences.Companion.getInstance().getBoolean("ADS_KEY_DISABLE_PREMIUM", false);
        return !getCheckTier2() || getNumberTrial() <= 0 || premiumDisabled;
    }

    /**
     * A click trial is configured and its clicks are used up.
     */
    public boolean isExpiredClickTrail() {
        long trial = getNumberTrial();
        return trial > 0 && get(KEY_CLICK_TRAIL, Integer.class) >= trial;
    }
}
