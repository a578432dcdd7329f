package com.welnoren.remoteall.ui.tablayout.cast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import com.meltato.sdk.common.sdk_ads.AdsTestSupport;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.Start;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;



/** The cast hub (HomeCastFragment, the main screen's cast page) and screen mirroring for a paying user. */
@RunWith(RobolectricTestRunner.class)
public class CastHubTest {

    /** The store's first answer must be in before a test sets "paid". */
    @Before
    public void billingSettled() throws InterruptedException {
        AdsTestSupport.settleBilling();
    }

    @After
    public void unpaid() {
        IapUtils.setPayment(false);
    }

    private static Intent next() {
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && next.getComponent() == null && next.getAction().endsWith("REQUEST_PERMISSIONS")) {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();   // the system's permission dialog
        }
        return next;
    }

    /** Job: the bottom bar's cast button opens the hub; each tile opens its screen (a paying user: no interstitial first); a local-media tile first asks to read the phone's storage. */
    @Test
    public void tilesAskForTheirMediaAndOpenTheirScreens() {
        IapUtils.setPayment(true);   // test only: a paying user
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.showWindow(host);
        ShadowLooper.idleMainLooper();
        assertTrue(host.findViewById(R.id.w4).isShown());
        host.findViewById(R.id.w4).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, host.vpHome.getCurrentItem());
        assertEquals("Cast", host.tvTitle.getText().toString());
        HomeCastFragment hub = (HomeCastFragment) host.pagerHomeAdapter.getItem(2);
        for (int tile : new int[]{R.id.s9, R.id.sm, R.id.rc, R.id.s_, R.id.sj}) {
            assertTrue(hub.requireView().findViewById(tile).isShown());
        }

        hub.requireView().findViewById(R.id.s9).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, ask.requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        hub.onRequestPermissionsResult(86, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});   // the user allows
        assertEquals(PhotoListActivity.class.getName(), next().getComponent().getClassName());
        Object[][] local = {{R.id.s9, PhotoListActivity.class, "PHOTO_OFFLINE"},
                {R.id.sm, VideoAudioListActivity.class, "VIDEO_OFFLINE"}, {R.id.rc, VideoAudioListActivity.class, "AUDIO_OFFLINE"}};
        for (Object[] tile : local) {                                           // granted: straight to the screen
            hub.requireView().findViewById((Integer) tile[0]).performClick();
            Intent screen = next();
            assertEquals(((Class<?>) tile[1]).getName(), screen.getComponent().getClassName());
            assertEquals(tile[2], screen.getStringExtra(PhotoListActivity.TYPE_MEDIA));
        }
        hub.requireView().findViewById(R.id.s_).performClick();
        assertEquals(ImageOnlineActivity.class.getName(), next().getComponent().getClassName());
        hub.requireView().findViewById(R.id.sj).performClick();
        assertEquals(ScreenMirroringActivity.class.getName(), next().getComponent().getClassName());
    }

    /** Job: mirroring's start opens the phone's Wi-Fi display settings for a paying user, else its cast settings. */
    @Test
    public void mirroringStartOpensCastSettingsForAPayingUser() {
        IapUtils.setPayment(true);   // test only: a paying user
        ScreenMirroringActivity mirror = Robolectric.buildActivity(ScreenMirroringActivity.class).setup().get();
        mirror.btn_start_screen_mirroring.performClick();
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", next().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);   // a phone with only cast settings
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.CastSettings");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter("android.settings.CAST_SETTINGS");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(settings, filter);
        mirror.btn_start_screen_mirroring.performClick();
        assertEquals("android.settings.CAST_SETTINGS", next().getAction());
    }
}
