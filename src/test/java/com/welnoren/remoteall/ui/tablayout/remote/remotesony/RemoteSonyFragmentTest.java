/*
 * Tests pairing and control of a Sony TV served by SonyTv on port 50280 of 127.0.0.1. setUp clears
 * the RemoteSonyManager instance and its saved preferences, lists the device with that port and
 * starts the TV; tearDown stops the TV and clears the instance again, so no registration or
 * instance carries over between tests. The first test goes through the UI: PIN dialog, remote
 * page, touchpad, header power and the channels page. The second calls the manager directly with
 * listeners that record events, and the third stops the TV to check the failure path.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotesony;

import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.await;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.drag;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.openMainAndTapTv;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.page;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport;
import com.welnoren.remoteall.ui.tablayout.remote.channel.ChannelFragment;
import com.welnoren.remoteall.utils.remoteutils.sony.DialogPinCode;
import com.welnoren.remoteall.utils.remoteutils.sony.RemoteSonyManager;
import com.welnoren.remoteall.utils.remoteutils.sony.SonyButtonKeyCode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.SonyTv;

@RunWith(RobolectricTestRunner.class)
public class RemoteSonyFragmentTest {
    /**
     * Used by both the device JSON and the SonyTv constructor, and set on the manager in the
     * second test; all three must agree on the port.
     */
    static final int PORT = 50280;
    SonyTv tv;

    @Before
    public void setUp() throws Exception {
        RemoteSonyManager.instance = null;
        // commit writes at once, so the kept registration is gone before the device is listed.
        RuntimeEnvironment.getApplication().getSharedPreferences(RemoteSonyManager.PREFS, Context.MODE_PRIVATE).edit().clear().commit();
        BrandRemoteSupport.listDevice("{\"name\":\"Bravia\",\"ip\":\"127.0.0.1\",\"service\":\"Sony\",\"port\":" + PORT + ",\"manufacturer\":\"Sony\"}");
        tv = new SonyTv(PORT);
        tv.start();
    }

    @After
    public void tearDown() {
        tv.stop();
        RemoteSonyManager.instance = null;
    }

    /**
     * Casts the latest dialog Robolectric saw; callers first check that it is a DialogPinCode, or
     * the cast throws.
     */
    static DialogPinCode pinDialog() {
        return (DialogPinCode) ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the dialog's PIN field and clicks its OK view.
     */
    static void enterPin(String pin) {
        pinDialog().edtPinCode.setText(pin);
        pinDialog().tvOk.performClick();
    }

    /** The PIN the TV shows, typed into the app's PIN dialog, registers (a wrong one is refused with the toast); keys, touchpad and power arrive as IRCC codes; the channels tab lists and launches the TV's apps. */
    @Test
    public void pinPairingThenKeysAsIrccCodes() throws Exception {
        MainActivity main = openMainAndTapTv();
        View remote = page(main, RemoteSonyFragment.class).getView();
        // Waits until the TV has made a PIN and the app shows its PIN dialog.
        await("PIN dialog", () -> tv.pin != null && ShadowDialog.getLatestDialog() instanceof DialogPinCode && pinDialog().isShowing());
        // Picks a PIN that surely differs from the TV's: 1111 if the TV's is 0000, otherwise 0000.
        enterPin(tv.pin.equals("0000") ? "1111" : "0000");
        // unreachableTvShowsTheFailureToast waits for the same string resource, so both failures
        // show one message.
        await("refusal toast", () -> main.getString(R.string.hh).equals(ShadowToast.getTextOfLatestToast()));
        // The dialog stays open after a wrong PIN, so the right one can be typed into it.
        assertTrue(pinDialog().isShowing());
        enterPin(tv.pin);
        await("registered", () -> !pinDialog().isShowing());
        // The TV logs the registration with the name RemoteAll and the manager's TEST_IP value.
        assertTrue(tv.log.toString(), tv.log.contains("registered RemoteAll:" + RemoteSonyManager.TEST_IP));

        tap(remote, R.id.xk);
        tap(remote, R.id.xj);
        tap(remote, R.id.wi);
        tap(remote, R.id.a_6);
        tap(remote, R.id.x4);
        drag(remote.findViewById(R.id.ctTouchpadSony), 0, -300);
        tap(main.getWindow().getDecorView(), R.id.sa);
        await("codes", () -> tv.irccCodes().size() >= 5);
        // Volley sends on several threads, so the order may change.
        assertEquals(new HashSet<>(Arrays.asList(SonyButtonKeyCode.Left.getValue(), SonyButtonKeyCode.Home.getValue(), SonyButtonKeyCode.Num1.getValue(),
                SonyButtonKeyCode.Up.getValue(), SonyButtonKeyCode.Power.getValue())), new HashSet<>(tv.irccCodes()));
        // The sets ignore order and duplicates; this size check catches a code that was sent
        // twice.
        assertEquals(5, tv.irccCodes().size());

        RecyclerView apps = page(main, ChannelFragment.class).binding.rcvListChannelLg;
        // Waits until BrandRemoteSupport.layout(apps) has two rows before clicking the first one.
        await("app list", () -> BrandRemoteSupport.layout(apps).getChildCount() == 2);
        apps.getChildAt(0).performClick();
        // Clicking row 0 must send a launch of that package name to the TV.
        await("launch", () -> tv.log.contains("launch com.sony.dtv.com.netflix.ninja"));
    }

    /** The kept cookie registers again without a PIN; a TV that no longer knows it refuses keys (onUnauthorizedError). */
    @Test
    public void keptCookieIsReusedAndAForgottenOneRefused() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // A copy-on-write list lets the listener add events from another thread while await reads
        // them.
        List<String> events = new CopyOnWriteArrayList<>();
        RemoteSonyManager.NetworkListener listener = new RemoteSonyManager.NetworkListener() {
            public void onFailedToConnect() { events.add("failed"); }
            public void onDeviceRegistrationCompleted(boolean done) { events.add("registered"); }
            public void onDevicePincodeGenerated(boolean shown) { events.add("pin"); }
        };
        RemoteSonyManager manager = RemoteSonyManager.getInstance();
        // Points the manager at the TV's port directly, since the calls below do not go through
        // the UI.
        manager.port = PORT;
        // A null PIN makes the TV generate one; the listener records "pin".
        manager.accessControlWithPIN(ctx, null, RemoteSonyManager.TEST_IP, "127.0.0.1", listener);
        await("pin", () -> events.size() == 1);
        // Sending the TV's PIN completes registration.
        manager.accessControlWithPIN(ctx, tv.pin, RemoteSonyManager.TEST_IP, "127.0.0.1", listener);
        await("registered", () -> events.size() == 2);
        // A null PIN now registers at once with the kept cookie, and no new "pin" event is
        // recorded.
        manager.accessControlWithPIN(ctx, null, RemoteSonyManager.TEST_IP, "127.0.0.1", listener);
        await("registered twice", () -> events.size() == 3);
        assertEquals(Arrays.asList("pin", "registered", "registered"), events);

        // Changing the cookie the TV expects makes the app's kept one unknown to it.
        tv.cookie = "auth=other";
        manager.remoteButton(ctx, SonyButtonKeyCode.Mute.getValue(), new RemoteSonyManager.CommandListener() {
            public void onCommandSucceeded() { events.add("sent"); }
            public void onUnauthorizedError() { events.add("unauthorized"); }
        });
        await("answer", () -> events.size() == 4);
        assertEquals("unauthorized", events.get(3));
        // The refused Mute code never reaches the TV's list.
        assertFalse(tv.irccCodes().contains(SonyButtonKeyCode.Mute.getValue()));
    }

    /** A TV that does not answer: the remote page shows the failure toast and no PIN dialog. */
    @Test
    public void unreachableTvShowsTheFailureToast() throws Exception {
        // The TV is stopped before the screen opens, so the first request the page makes fails.
        tv.stop();
        MainActivity main = openMainAndTapTv();
        page(main, RemoteSonyFragment.class);
        await("failure toast", () -> main.getString(R.string.hh).equals(ShadowToast.getTextOfLatestToast()));
        // This also passes when no dialog was shown at all, since instanceof is false for null.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogPinCode);
    }
}
