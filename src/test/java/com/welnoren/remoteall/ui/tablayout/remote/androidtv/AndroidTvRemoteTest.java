package com.welnoren.remoteall.ui.tablayout.remote.androidtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.TVConnectController;
import com.connectsdk.discovery.DiscoveryManager;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.remote.BrandRemoteSupport;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.remoteutils.androidtv.AndroidTVManager;
import com.welnoren.remoteall.utils.remoteutils.androidtv.keystore.AsyncKeystore;
import com.welnoren.remoteall.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.AndroidTv;

/** Android TV: the connect screen pairs with the PIN the TV shows, then the remote page sends key codes. */
@RunWith(RobolectricTestRunner.class)
public class AndroidTvRemoteTest {
    AndroidTv tv;

    @Before
    public void setUp() {
        AndroidTVManager.instance = null;
        AsyncKeystore.keyStoreManager = null;
        TVConnectController.getInstance().disconnect();
        TVConnectController.getInstance().isIRMode = false;
        IapUtils.setPayment(true);
        SharedPrefsUtil.getInstance().put(Const.KEY_RATED, true);
    }

    @After
    public void tearDown() throws Exception {
        if (AndroidTVManager.instance != null) AndroidTVManager.instance.disconnect();
        if (tv != null) tv.stop();
        System.clearProperty(DiscoveryManager.DEVICES_FILE_PROPERTY);
    }

    static void await(BooleanSupplier c) throws Exception {
        // Key stores and TLS are slow on a busy machine: a deadline, not a count.
        Start.idleUntil(30000, 20, c);
        ShadowLooper.idleMainLooper();
        assertTrue(c.getAsBoolean());
    }

    static void discover(String service, int port) throws Exception {
        File f = File.createTempFile("devices", ".json");
        Files.write(f.toPath(), ("[{\"name\":\"Bravia\",\"ip\":\"127.0.0.1\",\"manufacturer\":\"Sony\",\"services\":[{\"id\":\""
                + service + "\",\"port\":" + port + "}]}]").getBytes());
        System.setProperty(DiscoveryManager.DEVICES_FILE_PROPERTY, f.getPath());
        DiscoveryManager.getInstance().rescan();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the connect screen and taps the TV's row, as the user does. */
    static ConnectActivity tapTv() {
        ConnectActivity a = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = a.findViewById(R.id.a8l);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return a;
    }

    /** Types the code into the PIN dialog the connect screen shows and presses OK. */
    static void enterPin(String pin) throws Exception {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.nh)).setText(pin);
        d.findViewById(R.id.an5).performClick();
    }

    /** Presses buttons of the Android TV remote page by id; each must be on show, as for a user. */
    static void press(int... ids) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        Fragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemoteAndroidTVFragment) page = f;
        }
        for (int id : ids) {
            BrandRemoteSupport.tap(page.getView(), id); // ButterKnife lets the next click through after a post
        }
    }

    @Test
    public void pinPairsKeysArriveAsKeyCodesAndReconnectSkipsPin() throws Exception {
        tv = new AndroidTv(true);
        tv.start();
        discover("AndroidTV2", tv.port());
        ConnectActivity connect = tapTv();
        await(() -> tv.pin != null);
        enterPin(tv.pin);
        // The screen closes when onConnected, posted after the manager's thread sets connected, runs.
        await(connect::isFinishing);
        assertTrue(AndroidTVManager.getInstance(connect).isConnected());
        assertTrue(tv.log.contains("paired"));

        // up down left right OK back home vol+ vol- mute ch+ ch- (the 123 tab) 0 (the remote tab) power
        press(R.id.a_h, R.id.a__, R.id.a_d, R.id.a_g, R.id.a_e, R.id.jw, R.id.a_b, R.id.a_k, R.id.a_i,
                R.id.a_j, R.id.a_9, R.id.a_8, R.id.wi, R.id.a_p, R.id.wn, R.id.kn);
        String expected = "[key 19, key 20, key 21, key 22, key 23, key 4, key 3, key 24, key 25, key 164, key 166, key 167, key 7, key 26]";
        await(() -> keys().toString().equals(expected));

        // Next time (the key read back from the app's files) the TV knows the phone: no PIN.
        AsyncKeystore.keyStoreManager = null;
        ShadowDialog.reset();
        tv.pin = null;
        int opened = tv.log.lastIndexOf("remote open");
        ConnectActivity again = tapTv();
        await(() -> tv.log.lastIndexOf("remote open") > opened && AndroidTVManager.getInstance(again).isConnected());
        assertNull(tv.pin);
        assertNull(ShadowDialog.getLatestDialog());
    }

    List<String> keys() {
        List<String> keys = new ArrayList<>();
        for (String s : tv.log) if (s.startsWith("key ")) keys.add(s);
        return keys;
    }

    @Test
    public void oldProtocolPairsAndSendsKeys() throws Exception {
        tv = new AndroidTv(false);
        tv.start();
        discover("AndroidTV", tv.port());
        ConnectActivity connect = tapTv();
        await(() -> tv.pin != null);
        enterPin(tv.pin);
        await(() -> AndroidTVManager.getInstance(connect).isConnected());
        press(R.id.a_e, R.id.k6);
        await(() -> keys().toString().equals("[key 23, key 172]"));
    }

    @Test
    public void wrongPinOrUnreachableTvDoesNotConnect() throws Exception {
        tv = new AndroidTv(true);
        tv.start();
        discover("AndroidTV2", tv.port());
        ConnectActivity connect = tapTv();
        await(() -> tv.pin != null);
        // A code of the right form that is not the one on the TV
        String wrong = tv.pin.substring(0, 2) + String.format("%04X", (Integer.parseInt(tv.pin.substring(2), 16) + 1) & 0xffff);
        enterPin(wrong);
        await(connect::isFinishing);
        assertFalse(AndroidTVManager.getInstance(connect).isConnected());
        assertTrue(tv.paired.isEmpty());
        press(R.id.a_e);
        Thread.sleep(200);
        assertEquals(0, keys().size());

        // Nothing listens at the discovered port: the connect screen ends without a PIN dialog.
        tv.stop();
        tv = null;
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        discover("AndroidTV2", closed);
        ShadowDialog.reset();
        ConnectActivity unreachable = tapTv();
        await(unreachable::isFinishing);
        assertFalse(AndroidTVManager.getInstance(unreachable).isConnected());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
