/*
 * Checks that a DeviceConnectService work pass keeps the controller's held TV while the devices
 * file still lists it, and that a pass after the file is emptied clears the controller and
 * disconnects the TV. The test connects the listed device, hands it to TVConnectController, then
 * calls onHandleWork directly twice, idling the main looper each time so posted results land
 * before the asserts.
 */
package com.connectsdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.welnoren.remoteall.ui.connecttv.ConnectActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The background pass enqueued at app start keeps a listed TV and drops one that has gone. */
@RunWith(RobolectricTestRunner.class)
public class DeviceConnectServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Clearing the property and the controller keeps this test's devices file and held TV from
        // reaching the next test.
        System.clearProperty(DiscoveryManager.DEVICES_FILE_PROPERTY);
        ConnectActivityTest.resetController();
    }

    @Test
    public void heldTvIsDroppedOnceItLeavesTheList() throws Exception {
        File file = tmp.newFile("devices.json");
        ConnectActivityTest.writeDevices(file, ConnectActivityTest.tv("Den Sony", "Sony", "NONE"));
        ConnectableDevice sony = DiscoveryManager.getInstance().getCompatibleDevices().get("Den Sony@127.0.0.1");
        sony.connect();
        ShadowLooper.idleMainLooper();
        TVConnectController.getInstance().setConnectableDevice(sony);
        DeviceConnectService service = Robolectric.buildService(DeviceConnectService.class).create().get();

        service.onHandleWork(new Intent());
        ShadowLooper.idleMainLooper();
        assertSame(sony, TVConnectController.getInstance().getConnectableDevice());

        // Rewriting the same file with an empty list makes the second pass see the TV as gone.
        Files.write(file.toPath(), "{\"devices\": []}".getBytes(StandardCharsets.UTF_8));
        service.onHandleWork(new Intent());
        ShadowLooper.idleMainLooper();
        assertNull(TVConnectController.getInstance().getConnectableDevice());
        assertFalse(sony.isConnected());
    }
}
