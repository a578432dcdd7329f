/*
 * Drives the main screen's header against a fake TV discovery that reads a temporary devices file.
 * setUp writes three TVs, so rows 0, 1 and 2 of the connect screen are the LG, the Sony and the
 * FireTV, in that order. The connect helper taps the header connect icon, catches the started
 * intent, and opens the connect screen from it before tapping a row. Tests then check the remote
 * page and title, the disconnect dialog, and the power key. Every activity opened through open()
 * is torn down in tearDown, and the shared controller is reset on both sides of each test.
 */
package com.welnoren.remoteall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.Start;
import com.welnoren.remoteall.helper.customview.HeaderIconView;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivityTest;
import com.welnoren.remoteall.ui.dialog.DisconnectDialog;
import com.welnoren.remoteall.ui.tablayout.remote.remotelg.RemoteLGFragment;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem.RemoteRokuFragment;
import com.welnoren.remoteall.ui.tablayout.remote.remotesony.RemoteSonyFragment;
import com.welnoren.remoteall.utils.SharefUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The main screen's header: connect (through the connect screen), the remote page per TV type, disconnect, power. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTvTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Keeps every controller created by open(), so tearDown can pause, stop and destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The TV controller is a process-wide singleton, so any connection left from another test
        // is dropped first.
        ConnectActivityTest.resetController();
        ConnectActivityTest.writeDevices(tmp.newFile("devices.json"), ConnectActivityTest.tv("Living Room LG", "webOS TV", "NONE")
                + "," + ConnectActivityTest.tv("Den Sony", "Sony", "NONE") + "," + ConnectActivityTest.tv("Kitchen Fire", "FireTV", "NONE"));
        main = open(MainActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        // Clears the devices file path so discovery in a later test does not read this test's
        // file.
        System.clearProperty(DiscoveryManager.DEVICES_FILE_PROPERTY);
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        ConnectActivityTest.resetController();
    }

    /**
     * setup() runs create, start and resume. Idling then lets work posted during startup finish
     * before the activity is returned.
     */
    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    /** Header connect icon → connect screen → tap the TV's row; back on the main screen. */
    private ConnectableDevice connect(int row) {
        // With no TV connected, the s1 icon opens the connect screen. With a TV connected, the
        // same icon opens the disconnect dialog instead.
        main.findViewById(R.id.s1).performClick();
        Intent next = null;
        // Polls up to 20 × 100 ms, because the start of the connect screen may be posted rather
        // than done during the click.
        for (int i = 0; i < 20 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the connect screen did not open", next);
        assertEquals(ConnectActivity.class.getName(), next.getComponent().getClassName());
        // The connect screen is built from the caught intent, so it gets what the main screen
        // sent.
        ConnectActivity screen = open(ConnectActivity.class, next);
        ConnectableDevice d = ConnectActivityTest.tapRow(screen, row);
        // A successful connection closes the connect screen and returns the user to the main
        // screen.
        assertTrue(screen.isFinishing());
        return d;
    }

    private Class<?> remotePage() {
        // The class of the pager's first page shows which remote is shown. Before any connection
        // it is RemoteRokuFragment.
        return main.pagerHomeAdapter.getItem(0).getClass();
    }

    private String title() {
        // The header title shows the connected TV's name, or string s3 when no TV is connected.
        return ((TextView) main.findViewById(R.id.anv)).getText().toString();
    }

    /** The header's words read on their keys; the arrow (rb) shows no key and no word. */
    @Test
    public void headerWordsReadOnTheirKeysAndTheArrowHasNone() throws Exception {
        // The window has to be shown for isShown() to report true.
        Start.showWindow(main);
        View connect = main.findViewById(R.id.s1), arrow = main.findViewById(R.id.rb);
        assertTrue(connect.isShown() && arrow.isShown());
        // The label colour sits in a private field, so it is read by reflection.
        Field paint = HeaderIconView.class.getDeclaredField("textPaint");
        paint.setAccessible(true);
        // getCurrent() gives the background drawable for the key's present state. Its
        // GradientDrawable fill is the colour behind the label.
        int key = ((GradientDrawable) connect.getBackground().getCurrent()).getColor().getDefaultColor();
        // Requires a contrast ratio of at least 4.5 between the label colour and the key fill.
        assertTrue(ColorUtils.calculateContrast(((Paint) paint.get(connect)).getColor(), key) >= 4.5);
        assertNull(arrow.getBackground());
        assertNull(arrow.getContentDescription());
    }

    @Test
    public void connectingShowsTheTvTypesRemoteAndName() {
        assertEquals(RemoteRokuFragment.class, remotePage());
        // Row 1 is "Den Sony", so the Sony remote replaces the Roku page and the title becomes the
        // TV's name.
        ConnectableDevice d = connect(1);
        assertTrue(d.isConnected());
        assertEquals(RemoteSonyFragment.class, remotePage());
        assertEquals("Den Sony", title());
    }

    @Test
    public void disconnectDialogDropsTheTvAndGoesBackToTheThemeRemote() {
        ConnectableDevice d = connect(0);
        assertEquals(RemoteLGFragment.class, remotePage());

        // s1 now opens the disconnect dialog, because a TV is connected.
        main.findViewById(R.id.s1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DisconnectDialog && dialog.isShowing());
        // The dialog names the TV that is about to be dropped.
        assertEquals("Disconnect with Living Room LG", ((TextView) dialog.findViewById(R.id.aol)).getText().toString());
        // fh confirms the disconnect. The idle that follows lets the posted UI updates run.
        dialog.findViewById(R.id.fh).performClick();
        ShadowLooper.idleMainLooper();

        assertNull(TVConnectController.getInstance().getConnectableDevice());
        // The device's own command log shows that the disconnect reached the TV.
        assertTrue(!d.isConnected() && d.getCommandLog().contains("disconnect"));
        assertEquals(RemoteRokuFragment.class, remotePage());
        assertEquals(main.getString(R.string.s3), title());
    }

    @Test
    public void headerPowerTogglesLgAndTellsFireTvItIsNotSupported() {
        ConnectableDevice lg = connect(0);
        Vibrator vibrator = (Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE);
        main.findViewById(R.id.sa).performClick();
        main.findViewById(R.id.sa).performClick();
        ShadowLooper.idleMainLooper();
        List<String> log = lg.getCommandLog();
        // The log is cut from the first powerOff to the end, so entries written while connecting
        // are ignored. Two presses on sa give off, then on.
        assertEquals(Arrays.asList("PowerControl.powerOff", "PowerControl.powerOn"),
                log.subList(log.indexOf("PowerControl.powerOff"), log.size()));
        assertTrue(shadowOf(vibrator).isVibrating());

        // With vibration turned off in the settings the key press does not vibrate.
        SharefUtils.getInstance(main).setHapticFeedBack(false);
        // The vibration is cancelled so that isVibrating afterwards shows only what later presses
        // do.
        vibrator.cancel();

        TVConnectController.getInstance().disconnect();
        ShadowLooper.idleMainLooper();
        // Row 2 is "Kitchen Fire", a FireTV, on which the power key is not supported.
        ConnectableDevice fire = connect(2);
        main.findViewById(R.id.sa).performClick();
        assertEquals("Your tv not support", ShadowToast.getTextOfLatestToast());
        // The unsupported press leaves the TV connected, and with haptics off it does not vibrate.
        assertTrue(fire.isConnected());
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
