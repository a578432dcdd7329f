/*
 * Tests the connect screen against a discovery that reads TVs from a JSON devices file, with every
 * entry at 127.0.0.1. writeDevices writes the file, points discovery at it through a system
 * property and rescans. tv builds one entry with a pin of 4321 and a confirm delay of 500 ms,
 * which the pairing tests rely on. resetController clears the shared controller's connection and
 * flags before and after each test. Other test classes also use writeDevices, tv, resetController
 * and tapRow.
 */
package com.welnoren.remoteall.ui.connecttv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.remotetv.control.universal.tv.android.R;
import com.welnoren.remoteall.ui.dialog.PinCodeDialog;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The connect screen: the TVs of the devices settings file, refresh, pairing, Wi-Fi panel. */
@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private ActivityController<ConnectActivity> controller;

    /** Writes the devices settings file (entries at 127.0.0.1), points discovery at it and reads it. */
    public static void writeDevices(File file, String entries) throws Exception {
        // Wraps the entries in a "devices" array. The entries are joined by the caller and must
        // already be separated by commas.
        Files.write(file.toPath(), ("{\"devices\": [" + entries + "]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(DiscoveryManager.DEVICES_FILE_PROPERTY, file.getPath());
        // Rescanning makes discovery read the new file. The idle then delivers the posted results
        // to listeners.
        DiscoveryManager.getInstance().rescan();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each entry gets pin 4321 and confirmDelayMs 500. The PIN test types 4321 to succeed, and the
     * confirm test idles 500 ms for the TV to accept.
     */
    public static String tv(String name, String service, String pairing) {
        return "{\"name\": \"" + name + "\", \"ip\": \"127.0.0.1\", \"service\": \"" + service
                + "\", \"pairing\": \"" + pairing + "\", \"pin\": \"4321\", \"confirmDelayMs\": 500}";
    }

    /**
     * Disconnects, then sets the singleton's mode and selection flags back to their initial values
     * so no state from an earlier test leaks in.
     */
    public static void resetController() {
        TVConnectController c = TVConnectController.getInstance();
        c.disconnect();
        c.isIRMode = false;
        c.isClickItem = false;
        c.isContainDevice = false;
        c.nameTvContain = "";
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() {
        resetController();
    }

    @After
    public void tearDown() {
        System.clearProperty(DiscoveryManager.DEVICES_FILE_PROPERTY);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        resetController();
    }

    private ConnectActivity open() {
        controller = Robolectric.buildActivity(ConnectActivity.class, new Intent()).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /**
     * A RecyclerView binds its view holders only during layout, so the list is measured and laid
     * out at 1080 × 1920 before any row is looked up.
     */
    private static RecyclerView rows(ConnectActivity a) {
        RecyclerView list = a.findViewById(R.id.a8l);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // ado holds a row's name and adp holds its IP address.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps a row and lets the connection run; returns the device the tap picked. */
    public static ConnectableDevice tapRow(ConnectActivity a, int position) {
        rows(a).findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // A row groups the services of one TV. The first service in the row's list is returned,
        // which is not always the service that connects.
        return a.deviceListAdapter.list.get(position).getArrType().get(0);
    }

    @Test
    public void listsTvsGroupedByNameWithIpAndRefreshRelists() throws Exception {
        File file = tmp.newFile("devices.json");
        // Four entries become two rows. The two LG names differ only in case, so they share one
        // row with two services. The DIAL "FireTV Stick" entry gets no row of its own.
        String found = tv("Living Room LG", "webOS TV", "NONE") + ","
                + "{\"name\": \"living room lg\", \"ip\": \"127.0.0.1\", \"service\": \"DLNA\"},"
                + tv("Den Sony", "Sony", "NONE") + ","
                + "{\"name\": \"FireTV Stick\", \"ip\": \"127.0.0.1\", \"service\": \"DIAL\"}";
        writeDevices(file, found);
        ConnectActivity a = open();

        RecyclerView list = rows(a);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Living Room LG", rowText(list, 0, R.id.ado));
        assertEquals("127.0.0.1", rowText(list, 0, R.id.adp));
        assertEquals(2, a.deviceListAdapter.list.get(0).getArrType().size());
        assertEquals("Den Sony", rowText(list, 1, R.id.ado));
        // The DIAL entry still records its address in IpAddressFireTV.
        assertEquals("127.0.0.1", ConnectActivity.IpAddressFireTV);

        // A TV that turns up later is listed once the user refreshes.
        writeDevices(file, found + "," + tv("Kitchen Fire", "FireTV", "NONE"));
        // A rescan alone does not change the list until the user refreshes.
        assertEquals(2, rows(a).getAdapter().getItemCount());
        a.findViewById(R.id.sh).performClick();
        // Refresh (sh) empties the list at once, then relists once 2000 ms of looper time has
        // passed.
        assertEquals(0, rows(a).getAdapter().getItemCount());
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        list = rows(a);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Kitchen Fire", rowText(list, 2, R.id.ado));
    }

    @Test
    public void noDevicesFileListsNothing() {
        ConnectActivity a = open();
        assertEquals(0, rows(a).getAdapter().getItemCount());
        // Without a devices file, discovery finds nothing and the controller records no contained
        // device.
        assertFalse(TVConnectController.getInstance().isContainDevice);
    }

    /** A row of several services connects through webOS TV, wherever it stands. */
    @Test
    public void tapConnectsTheRowsWebOsService() throws Exception {
        // The DLNA service comes first and the webOS service second, so tapRow returns the DLNA
        // device. The webOS device is fetched by its id, "lg-webos".
        writeDevices(tmp.newFile("devices.json"), "{\"name\": \"LG\", \"ip\": \"127.0.0.1\", \"service\": \"DLNA\"},"
                + "{\"name\": \"LG\", \"ip\": \"127.0.0.1\", \"service\": \"webOS TV\", \"id\": \"lg-webos\"}");
        ConnectActivity a = open();
        ConnectableDevice dlna = tapRow(a, 0);
        ConnectableDevice webOs = DiscoveryManager.getInstance().getCompatibleDevices().get("lg-webos");
        // The DLNA device never received a connect command, so the tap chose the webOS service of
        // the row.
        assertFalse(dlna.getCommandLog().contains("connect"));
        assertTrue(webOs.isConnected());
        assertEquals(webOs, TVConnectController.getInstance().getConnectableDevice());
    }

    @Test
    public void confirmOnTvShowsPairingDialogThenConnects() throws Exception {
        // FIRST_SCREEN pairing asks the user to accept on the TV, which the fake TV does after its
        // 500 ms confirm delay.
        writeDevices(tmp.newFile("devices.json"), tv("Den Sony", "Sony", "FIRST_SCREEN"));
        ConnectActivity a = open();
        ConnectableDevice d = tapRow(a, 0);

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(d.isConnected());
        // Advancing exactly the confirm delay of the entry lets the TV accept, after which the
        // controller reports a connection.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(TVConnectController.getInstance().isConnected());
        assertEquals(d, TVConnectController.getInstance().getConnectableDevice());
        assertEquals("Connected", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /** The PIN typed into PinCodeDialog reaches the TV: the right one connects, a wrong one fails. */
    @Test
    public void pinCodeDialogPinReachesTv() throws Exception {
        writeDevices(tmp.newFile("devices.json"), tv("Den Sony", "Sony", "PIN_CODE"));
        ConnectActivity a = open();

        ConnectableDevice d = tapRow(a, 0);
        // 1111 is not the entry's pin of 4321, so pairing fails. The screen stays open and no
        // device is set on the controller.
        enterPin("1111");
        assertTrue(d.getCommandLog().contains("sendPairingKey 1111"));
        assertTrue(d.getCommandLog().contains("pairing failed"));
        assertFalse(d.isConnected());
        assertNull(TVConnectController.getInstance().getConnectableDevice());
        assertFalse(a.isFinishing());

        // Tapping the same row again opens a new PIN dialog for the same device.
        tapRow(a, 0);
        enterPin("4321");
        assertTrue(d.isConnected());
        assertEquals(d, TVConnectController.getInstance().getConnectableDevice());
        assertTrue(a.isFinishing());
    }

    private static void enterPin(String pin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog is taken as the latest one shown, so it must be the PIN dialog opened by the
        // last tap.
        assertTrue(dialog instanceof PinCodeDialog && dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.nh)).setText(pin);
        // nh is the PIN field and an5 submits it. The idle lets the pairing result reach the
        // screen.
        dialog.findViewById(R.id.an5).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noWifiPanelFollowsWifiState() {
        ConnectActivity a = open();
        // wh is the no-Wi-Fi panel and w7 is the devices area. Exactly one of them is visible for
        // each Wi-Fi state.
        View noWifi = a.findViewById(R.id.wh);
        View devices = a.findViewById(R.id.w7);
        wifi(NetworkInfo.State.DISCONNECTED);
        assertEquals(View.VISIBLE, noWifi.getVisibility());
        assertEquals(View.GONE, devices.getVisibility());
        wifi(NetworkInfo.State.CONNECTED);
        assertEquals(View.GONE, noWifi.getVisibility());
        assertEquals(View.VISIBLE, devices.getVisibility());
    }

    private static void wifi(NetworkInfo.State state) {
        // The detailed state is chosen to match the coarse state, so both say connected or both
        // say disconnected.
        NetworkInfo info = ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, 1, 0, true, state);
        // The state is sent as the system's network-state broadcast, which the screen listens for.
        // The idle delivers it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
        ShadowLooper.idleMainLooper();
    }
}
