/*
 * Exercises the Samsung remote against a SamsungTv server on 127.0.0.1. setUp clears the static
 * SamSungRemoteController instance and lists one Samsung device through BrandRemoteSupport.
 * tearDown disconnects any manager the instance holds, clears it again and stops the TV. Each test
 * starts its TV, opens the main screen and taps the listed device, then follows the connect
 * through TVConnectController and the TV's log. The instance is static, so a value left set would
 * carry a connection into the next test.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotesamsung;

import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.await;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.connectScreen;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.drag;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.openMainAndTapTv;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.page;
import static com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport;
import com.welnoren.remoteall.utils.remoteutils.other.SamSungRemoteController;
import com.welnoren.remoteall.utils.remoteutils.other.SamsungRemoteManeger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.SamsungTv;

@RunWith(RobolectricTestRunner.class)
public class RemoteSamsungFragmentTest {
    /**
     * Null until a test creates it; tearDown checks for that before stopping it.
     */
    SamsungTv tv;

    @Before
    public void setUp() throws Exception {
        // Cleared here as well as in tearDown, so each test starts with no manager, even one left
        // by code run earlier.
        SamSungRemoteController.instance = null;
        BrandRemoteSupport.listDevice("{\"name\":\"Samsung TV\",\"ip\":\"127.0.0.1\",\"service\":\"Samsung\",\"manufacturer\":\"Samsung Electronics\"}");
    }

    @After
    public void tearDown() throws Exception {
        SamSungRemoteController controller = SamSungRemoteController.instance;
        // Both the instance and its manager can be null, for example after
        // refusedOnBothPortsConnectsNothing, so each is checked before disconnect.
        if (controller != null && controller.getSamsungRemoteManeger() != null) controller.getSamsungRemoteManeger().disconnect();
        SamSungRemoteController.instance = null;
        if (tv != null) tv.stop();
    }

    /** The bottom sheet shows while the TV is asked over wss 8002; keys, number pad, touchpad and the header's power reach it. */
    @Test
    public void connectsOver8002AndKeysReachTheTv() throws Exception {
        tv = new SamsungTv();
        tv.start();
        MainActivity main = openMainAndTapTv();
        // The bottom sheet must be showing while the connect is still pending, before the await
        // below.
        assertTrue("bottom sheet while waiting", connectScreen.bottomSheetDialog.isShowing());
        await("connected", () -> TVConnectController.getInstance().isConnected());
        // The first log entry is the connect request; its text pins port 8002, the channel path
        // and the name query.
        assertTrue(tv.log.get(0), tv.log.get(0).startsWith("connect 8002 /api/v2/channels/samsung.remote.control?name="));
        assertFalse(connectScreen.bottomSheetDialog.isShowing());
        View remote = page(main, RemoteSamsungFragment.class).getView();
        tap(remote, R.id.yf);
        tap(remote, R.id.ya);
        tap(remote, R.id.y3);
        tap(remote, R.id.yh);
        tap(remote, R.id.wm);
        tap(remote, R.id.wi);
        tap(remote, R.id.a_6);
        tap(remote, R.id.x4);
        drag(remote.findViewById(R.id.ctTouchpadSS), 300, 0);
        tap(main.getWindow().getDecorView(), R.id.sa);
        // The wait stops at eight or more keys, and the equality then requires exactly these
        // eight, in this order.
        await("keys", () -> tv.keys().size() >= 8);
        assertEquals(Arrays.asList("KEY_UP", "KEY_ENTER", "KEY_CHUP", "KEY_VOLUP", "KEY_RED", "KEY_1", "KEY_RIGHT", "KEY_POWER"), tv.keys());
    }

    /** A TV that only speaks plain ws is reached on 8001; the token it granted is kept and sent on the next connect. */
    @Test
    public void fallsBackTo8001AndSendsTheKeptToken() throws Exception {
        tv = new SamsungTv(-1, SamsungTv.PLAIN_PORT);
        tv.start();
        openMainAndTapTv();
        await("connected", () -> TVConnectController.getInstance().isConnected());
        // The first connect on the plain port carries no token.
        assertFalse(tv.log.get(0), tv.log.get(0).contains("token="));
        SamsungRemoteManeger first = SamSungRemoteController.getInstance(RuntimeEnvironment.getApplication()).getSamsungRemoteManeger();
        // The manager keeps the port that answered, here the plain one.
        assertEquals(SamsungTv.PLAIN_PORT, first.port);

        // A second connect through the same instance, which must carry the token the TV granted on
        // the first.
        SamSungRemoteController.getInstance(RuntimeEnvironment.getApplication()).connect("127.0.0.1", SamsungTv.PLAIN_PORT, true, null);
        await("second connect", () -> tv.log.size() >= 2);
        // endsWith requires the token to be the last query parameter and to equal the TV's value.
        assertTrue(tv.log.get(1), tv.log.get(1).endsWith("&token=" + tv.token));
    }

    /** A TV that refuses on both ports leaves the bottom sheet up and no remote session. */
    @Test
    public void refusedOnBothPortsConnectsNothing() throws Exception {
        tv = new SamsungTv();
        // Refusal is set before start, so even the first connect attempt is refused.
        tv.refuse = true;
        tv.start();
        openMainAndTapTv();
        // Waits for two refusals, one for each port tried.
        await("two refusals", () -> tv.log.stream().filter("refused"::equals).count() == 2);
        assertTrue(connectScreen.bottomSheetDialog.isShowing());
        // After both ports fail, the controller holds no manager.
        assertNull(SamSungRemoteController.getInstance(RuntimeEnvironment.getApplication()).getSamsungRemoteManeger());
        assertFalse(TVConnectController.getInstance().isConnected());
    }
}
