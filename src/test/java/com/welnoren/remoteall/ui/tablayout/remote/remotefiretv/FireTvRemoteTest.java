/*
 * Runs the Fire TV path end to end under Robolectric against a FireTv object that takes adb
 * connections on the loopback address and logs what it receives. connectFromList writes a devices
 * file, rescans and picks the single listed TV on ConnectActivity; MainActivity then brings up the
 * Fire TV remote and channel pages, which reach the TV through FireTVManager. setUp clears
 * FireTVManager's static connection, address and channel list and ConnectActivity's saved address,
 * because these statics would otherwise carry a connection into the next test. Shell commands are
 * read back from tv.log through shell.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotefiretv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.TVConnectController;
import com.connectsdk.discovery.DiscoveryManager;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.DialogConnectFireTV;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.remote.channel.ChannelFragment;
import com.welnoren.remoteall.utils.remoteutils.firetv.FireTVManager;
import com.welnoren.remoteall.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.FireTv;

/** Fire TV: the address from DIAL discovery, adb to the TV, keys, text and the app list. */
@RunWith(RobolectricTestRunner.class)
public class FireTvRemoteTest {
    /**
     * Started fresh in setUp and stopped in tearDown; the second test stops it early to model a
     * missing TV.
     */
    FireTv tv;

    @Before
    public void setUp() throws Exception {
        FireTVManager.sharedConnection = null;
        FireTVManager.sharedIp = null;
        FireTVManager.channels = new ArrayList<>();
        ConnectActivity.IpAddressFireTV = "";
        TVConnectController.getInstance().disconnect();
        TVConnectController.getInstance().isIRMode = false;
        // Payment is on, so presses are not held back by the ad or trial checks.
        IapUtils.setPayment(true);
        tv = new FireTv();
        tv.start();
    }

    @After
    public void tearDown() throws Exception {
        tv.stop();
        System.clearProperty(DiscoveryManager.DEVICES_FILE_PROPERTY);
    }

    static void await(BooleanSupplier c) throws Exception {
        // Waits up to 30 s, runs the looper once more and then asserts, so a timeout fails here
        // even though idleUntil's result is ignored.
        Start.idleUntil(30000, 20, c);
        ShadowLooper.idleMainLooper();
        assertTrue(c.getAsBoolean());
    }

    /** Discovery lists the Fire TV and its DIAL entry; the user picks the TV on the connect screen. */
    static void connectFromList() throws Exception {
        File f = File.createTempFile("devices", ".json");
        // Two entries at one address, one DIAL and one FireTV, yet the connect list below must
        // show exactly one item for them.
        Files.write(f.toPath(), ("[{\"name\":\"FireTV Stick\",\"ip\":\"127.0.0.1\",\"service\":\"DIAL\"},"
                + "{\"name\":\"Fire TV\",\"ip\":\"127.0.0.1\",\"service\":\"FireTV\",\"manufacturer\":\"Amazon\"}]").getBytes());
        // DiscoveryManager reads its devices from the file named by this property; tearDown clears
        // it.
        System.setProperty(DiscoveryManager.DEVICES_FILE_PROPERTY, f.getPath());
        DiscoveryManager.getInstance().rescan();
        ShadowLooper.idleMainLooper();
        ConnectActivity a = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = a.findViewById(R.id.a8l);
        // measure(0, 0) passes UNSPECIFIED specs; the explicit layout then gives the list room to
        // create its first holder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the TV finishes ConnectActivity; waiting for that lets the choice be stored
        // before the caller goes on.
        await(a::isFinishing);
    }

    /**
     * Returns the first attached fragment of the given type, or fails the test with an
     * AssertionError that names the type.
     */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Down time and event time are both now and meta state is 0; the event goes straight to the
     * view's dispatchTouchEvent.
     */
    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    List<String> shell() {
        List<String> out = new ArrayList<>();
        // Keeps only shell commands, with the six-character prefix shell: cut off, and skips the
        // package listing the channel page sends, so key and text commands can be counted.
        for (String s : tv.log) if (s.startsWith("shell:") && !s.contains("pm list")) out.add(s.substring(6));
        return out;
    }

    @Test
    public void remotePageSendsKeysTextAndListsApps() throws Exception {
        connectFromList();
        // The connect screen stores the chosen TV's address in this static.
        assertEquals("127.0.0.1", ConnectActivity.IpAddressFireTV);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RemoteFireTVFragment remote = page(main, RemoteFireTVFragment.class);
        // first visit: the guide; while adb connects, the connect dialog
        boolean guide = false;
        // Reads every started intent; the guide has to be among them.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            guide |= GuideFireTVActivity.class.getName().equals(i.getComponent().getClassName());
        }
        assertTrue(guide);
        Dialog connecting = ShadowDialog.getLatestDialog();
        assertTrue(connecting instanceof DialogConnectFireTV);
        // Connected means an adb connection exists and the connect dialog has closed.
        await(() -> RemoteFireTVFragment.fireTVManager.getAdbConnection() != null && !connecting.isShowing());
        // The first connection makes the TV log key allowed.
        assertTrue(tv.log.contains("key allowed"));

        // the installed apps on the channel page
        ChannelFragment channels = page(main, ChannelFragment.class);
        // Two third-party apps, with Netflix first, come from the pm list packages -3 command.
        await(() -> channels.fireTVChannelAdapter != null && channels.fireTVChannelAdapter.getItemCount() == 2);
        assertEquals("Netflix", channels.fireTVChannelAdapter.channels.get(0).getName());
        assertTrue(tv.log.contains("shell:pm list packages -3"));

        // d-pad: a tap on the top part and on the centre; then buttons
        View pad = remote.getView().findViewById(R.id.apg);
        // Robolectric may leave the pad at zero size; a 400 by 400 layout gives it a centre and a
        // top zone.
        if (pad.getWidth() == 0) pad.layout(0, 0, 400, 400);
        // top lies 80% of the radius above the centre: at 400 by 400, x and y are 200 and top is
        // 200 - 160 = 40.
        float x = pad.getWidth() / 2f, y = pad.getHeight() / 2f, top = y - Math.min(x, y) * 0.8f;
        touch(pad, MotionEvent.ACTION_DOWN, x, top);
        touch(pad, MotionEvent.ACTION_UP, x, top);
        // Each tap is awaited as exactly one new command before the next, which fixes the order in
        // the final list.
        await(() -> shell().size() == 1);
        touch(pad, MotionEvent.ACTION_DOWN, x, y);
        touch(pad, MotionEvent.ACTION_UP, x, y);
        await(() -> shell().size() == 2);
        for (int id : new int[]{R.id.t3, R.id.t2, R.id.t7}) {
            remote.getView().findViewById(id).performClick();
            // n is computed before the wait, because the lambda needs an effectively final value.
            int n = shell().size() + 1;
            await(() -> shell().size() == n);
        }
        // keyboard: the text typed as "input text"
        remote.getView().findViewById(R.id.t4).performClick();
        Dialog keyboard = ShadowDialog.getLatestDialog();
        ((EditText) keyboard.findViewById(R.id.nj)).setText("hi tv");
        keyboard.findViewById(R.id.aof).performClick();
        // Six commands in all: up, centre, three buttons and the text.
        await(() -> shell().size() == 6);
        // Key codes 19, 23, 3, 4 and 85 are Android's DPAD_UP, DPAD_CENTER, HOME, BACK and
        // MEDIA_PLAY_PAUSE; the typed space is sent as %s inside single quotes.
        assertEquals(Arrays.asList("input keyevent 19", "input keyevent 23", "input keyevent 3", "input keyevent 4",
                "input keyevent 85", "input text 'hi%stv'"), shell());
    }

    @Test
    public void keptKeyIsKnownNextTimeAndNoTvMeansNoConnection() throws Exception {
        // A manager built directly, with no activity involved.
        FireTVManager first = new FireTVManager(RuntimeEnvironment.getApplication());
        first.createConnection("127.0.0.1");
        await(() -> first.getAdbConnection() != null);
        // a later session (new connection) signs with the same kept key: no new "Allow"
        FireTVManager.sharedConnection = null;
        FireTVManager again = new FireTVManager(RuntimeEnvironment.getApplication());
        again.createConnection("127.0.0.1");
        await(() -> again.getAdbConnection() != null);
        // The log must hold exactly these two entries, so neither connection sent any shell
        // command.
        assertEquals(Arrays.asList("key allowed", "key known"), tv.log);

        // the TV gone: the remote page keeps its connect dialog up, no apps listed
        tv.stop();
        FireTVManager.sharedConnection = null;
        connectFromList();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog connecting = ShadowDialog.getLatestDialog();
        // Real time passes so background connect attempts can run; the dialog must still be
        // showing afterwards.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertTrue(connecting instanceof DialogConnectFireTV && connecting.isShowing());
        assertNull(RemoteFireTVFragment.fireTVManager.getAdbConnection());
        // The adapter exists but holds no apps.
        assertEquals(0, page(main, ChannelFragment.class).fireTVChannelAdapter.getItemCount());
    }
}
