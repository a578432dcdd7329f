package com.meltato.sdk.common.sdk_ads;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StubAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.welnoren.remoteall.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

/** The main screen's ad slot ("home3"): the screen's banner config picks banner, native or native banner. */
@RunWith(RobolectricTestRunner.class)
public class BannerNativeAdsTest {
    /**
     * Set by openMain; awaitAdIn and the tests read it, so openMain has to run first.
     */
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

    /** Starts the app with this fetched config and opens the main screen. */
    private void openMain(String fetchedConfig) throws Exception {
        AdsTestSupport.startApp(fetchedConfig);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String home3(String type) {
        // home3("banner_ad") yields one banner_ads_config entry for screen home3 with
        // bannerAdsType and adsType both "banner_ad", enabled, on admob, with idAds
        // "home3_banner_ad", the ad unit id the banner test expects.
        return "{\"banner_ads_config\":[{\"screenName\":\"home3\",\"bannerAdsType\":\"" + type + "\",\"adsDetails\":[{\"adsType\":\""
                + type + "\",\"enableAds\":true,\"adsName\":\"admob\",\"idAds\":\"home3_" + type + "\"}]}]}";
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first, the view itself is tested before its children, so the first match in
        // preorder wins; null means no view of the type anywhere below.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the slot holds the stand-in's ad view; only that slot of the container shows. */
    private <T extends View> T awaitAdIn(int slot, Class<T> type) throws InterruptedException {
        View view = main.main_ads_native.findViewById(slot);
        // waitFor idles the main looper with its clock still and throws an AssertionError naming
        // the view type on timeout.
        AdsTestSupport.waitFor(type.getSimpleName() + " in the slot", () -> find(view, type) != null);
        // The requested slot must be VISIBLE and the other two slot ids GONE.
        for (int id : new int[]{R.id.customBanner_banner, R.id.customBanner_nativeAds, R.id.customBanner_nativeBanner}) {
            assertEquals(id == slot ? View.VISIBLE : View.GONE, main.main_ads_native.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, main.main_ads_native.getVisibility());
        return find(view, type);
    }

    /** The shipped config: a native ad in the native slot. */
    @Test
    public void nativeSlotShowsTheNativeAd() throws Exception {
        openMain("{}");
        awaitAdIn(R.id.customBanner_nativeAds, NativeAdView.class);
    }

    @Test
    public void bannerTypeShowsABannerAndDropsTheLoadingView() throws Exception {
        openMain(home3("banner_ad"));
        assertEquals("home3_banner_ad", awaitAdIn(R.id.customBanner_banner, AdView.class).getAdUnitId());
        // The loading view gets its own wait rather than a direct assert, since it need not be
        // gone when the banner appears.
        AdsTestSupport.waitFor("loading view hidden", () -> main.main_ads_native.findViewById(R.id.bannerAds_loading).getVisibility() == View.GONE);
    }

    @Test
    public void nativeBannerTypeShowsANativeAdInItsSlot() throws Exception {
        openMain(home3("native_banner_ad"));
        awaitAdIn(R.id.customBanner_nativeBanner, NativeAdView.class);
    }

    /** No fill (backup ad too): the slot is hidden, the failure is tracked as such and the fail callback runs once; a screen without config hides the whole container. */
    @Test
    public void failedLoadHidesTheSlotAndCallsFail() throws Exception {
        System.setProperty(StubAds.FAIL_PROPERTY, "true");
        openMain("{}");
        View slot = main.main_ads_native.findViewById(R.id.customBanner_nativeAds);
        AdsTestSupport.waitFor("native slot hidden", () -> slot.getVisibility() == View.GONE);
        assertNull(find(slot, NativeAdView.class));
        assertFalse("a failed load is not tracked as a close", FirebaseAnalytics.getLoggedEvents().stream().anyMatch(e -> e.name.equals("ad_track")
                && "load_ads".equals(e.params.getString("action_ads")) && "close".equals(e.params.getString("status_result"))));

        // failed[0] counts fail callbacks for home3 and failed[1] those for a screen with no
        // config; arrays let the lambdas increment them.
        int[] failed = {0, 0};
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(main, main.main_ads_native, "home3", "home3", AdsLayoutType.NORMAL_LAYOUT,
                () -> { failed[0]++; return Unit.INSTANCE; }, null);
        AdsTestSupport.waitFor("fail callback", () -> failed[0] > 0);
        // Settling before the assert lets a late second call of the fail callback show up as a
        // count above 1.
        AdsTestSupport.settle();
        assertEquals(1, failed[0]);
        // For a configured screen the failure hides only the slot; the container stays visible.
        assertEquals(View.VISIBLE, main.main_ads_native.getVisibility());

        ConfigAds.Companion.getInstance().handleShowBannerAdsType(main, main.main_ads_native, "no_such_screen", "no_such_screen",
                AdsLayoutType.NORMAL_LAYOUT, () -> { failed[1]++; return Unit.INSTANCE; }, null);
        AdsTestSupport.waitFor("fail callback without config", () -> failed[1] > 0);
        assertEquals(View.GONE, main.main_ads_native.getVisibility());
    }
}
