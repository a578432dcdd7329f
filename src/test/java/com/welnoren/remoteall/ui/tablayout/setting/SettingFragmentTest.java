/*
 * Covers the settings page reached from the main screen's header icon: the version label, the
 * Wi-Fi status label, the vibration switch, and the share, guide and policy rows. openSettings
 * builds a new MainActivity, idles the looper, clicks the icon, checks the pager and title, and
 * returns page 3 as a SettingFragment. The vibration test calls it again to see what a freshly
 * opened page shows, which tells a stored setting from one held only by the view.
 */
package com.welnoren.remoteall.ui.tablayout.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.view.View;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.howty.HowToYouActivity;
import com.welnoren.remoteall.utils.Const;
import com.connectsdk.util.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The settings page of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /** Opens the main screen and, from the header's menu icon, its settings page, as a user does. */
    public static SettingFragment openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.s6).getVisibility());
        main.findViewById(R.id.s6).performClick();
        ShadowLooper.idleMainLooper();
        // Page 3 of the pager is settings; the title check confirms the header changed with it.
        assertEquals(3, main.vpHome.getCurrentItem());
        assertEquals(main.getString(R.string.l_settings), main.tvTitle.getText().toString());
        return (SettingFragment) main.pagerHomeAdapter.getItem(3);
    }

    @Test
    public void menuIconOpensSettingsShowingTheManifestVersion() throws Exception {
        SettingFragment settings = openSettings();
        Context app = RuntimeEnvironment.getApplication();
        // The label must equal the versionName that the package manager reports for the app.
        assertEquals(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName,
                settings.tvSettingFrVersion.getText().toString());
    }

    @Test
    public void wifiStatusFollowsTheNetwork() {
        SettingFragment settings = openSettings();
        Context app = RuntimeEnvironment.getApplication();
        // CONNECTED runs first and DISCONNECTED second, so the second pass proves the label also
        // changes back.
        for (NetworkInfo.State state : new NetworkInfo.State[] {NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED}) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                    ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, state);
            // The NetworkInfo travels as EXTRA_NETWORK_INFO on the Wi-Fi state action; idling the
            // looper delivers the broadcast before the label is read.
            app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
            ShadowLooper.idleMainLooper();
            assertEquals(app.getString(state == NetworkInfo.State.CONNECTED ? R.string.fw : R.string.nm),
                    settings.tvSettingFrWifi.getText().toString());
        }
    }

    @Test
    public void vibrationSwitchIsKeptAndStopsKeyHaptics() {
        SettingFragment settings = openSettings();
        // Vibration is on when settings first opens.
        assertTrue(settings.tbVibrate.isChecked());
        settings.tbVibrate.performClick();
        Context app = RuntimeEnvironment.getApplication();
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // With the switch off, a haptic call through ViewUtils must leave the vibrator idle.
        ViewUtils.provideHapticFeedback(app, 100);
        assertFalse(shadowOf(vibrator).isVibrating());
        // A newly opened settings page shows the switch off, so the choice is stored and not just
        // held by the old view.
        assertFalse(openSettings().tbVibrate.isChecked());
        ShadowLooper.idleMainLooper();
        // Turning it back on from a fresh page makes the same haptic call vibrate again.
        openSettings().tbVibrate.performClick();
        ViewUtils.provideHapticFeedback(app, 100);
        assertTrue(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void shareGuideAndPolicyRowsStartTheirIntents() {
        SettingFragment settings = openSettings();
        Context app = RuntimeEnvironment.getApplication();
        settings.rlSettingFrShare.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share row starts a chooser, and the share intent it wraps sits under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));

        ShadowLooper.idleMainLooper(); // ButterKnife lets one click through a frame
        settings.rlSettingFrUse.performClick();
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HowToYouActivity.class.getName(), guide.getComponent().getClassName());
        // The guide gets KEY_HTY 0; the default of -1 makes the check fail when the extra is
        // absent.
        assertEquals(0, guide.getIntExtra(Const.KEY_HTY, -1));

        ShadowLooper.idleMainLooper();
        settings.rlSettingFrPolicy.performClick();
        Intent policy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        // The policy row opens a link with ACTION_VIEW; only its https scheme is checked.
        assertEquals("https", policy.getData().getScheme());
    }
}
