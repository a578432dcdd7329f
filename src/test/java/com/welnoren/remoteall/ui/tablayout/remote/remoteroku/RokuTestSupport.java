package com.welnoren.remoteall.ui.tablayout.remote.remoteroku;

import static org.junit.Assert.assertTrue;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.Start;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.RokuTv;

/** Test support: a Roku stand-in found through the devices file, connected as a user would connect it. */
public final class RokuTestSupport {
    private RokuTestSupport() {
    }

    /** Starts the TV (when tv is not null), lists it in the devices file and connects to it. */
    public static ConnectableDevice connectRoku(RokuTv tv) throws Exception {
        if (tv != null) {
            tv.start();
        }
        File file = File.createTempFile("devices", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), ("{\"devices\":[{\"name\":\"Roku Stand-in\",\"ip\":\"127.0.0.1\",\"service\":\"Roku\","
                + "\"manufacturer\":\"Roku\",\"model\":\"Roku Express\"}]}").getBytes(StandardCharsets.UTF_8));
        System.setProperty(DiscoveryManager.DEVICES_FILE_PROPERTY, file.getPath());
        DiscoveryManager.init(RuntimeEnvironment.getApplication());
        DiscoveryManager.getInstance().start();
        ShadowLooper.idleMainLooper();
        ConnectableDevice device = DiscoveryManager.getInstance().getCompatibleDevices().values().iterator().next();
        TVConnectController.getInstance().setConnectableDeviceClick(device);
        device.connect();
        await(device::isConnected);
        TVConnectController.getInstance().setConnectableDevice(device);
        return device;
    }

    public static void disconnect(RokuTv tv) {
        if (tv != null) {
            tv.stop();
        }
        TVConnectController.getInstance().setConnectableDevice(null);
        System.clearProperty(DiscoveryManager.DEVICES_FILE_PROPERTY);
    }

    public static MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The keys the TV received, in order (the channel page's queries left out). */
    public static java.util.List<String> keys(RokuTv tv) {
        java.util.List<String> keys = new java.util.ArrayList<>();
        for (String entry : new java.util.ArrayList<>(tv.log)) {
            if (entry.startsWith("POST /keypress/")) {
                keys.add(entry.substring("POST /keypress/".length()));
            }
        }
        return keys;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The looper runs at least once: what a click posted (e.g. ButterKnife's re-enabling of
        // clicks) must not be left for the next test.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertTrue("timed out", Start.idleUntil(10000, 20, condition));
    }
}
