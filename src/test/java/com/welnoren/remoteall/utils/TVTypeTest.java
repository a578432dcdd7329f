/*
 * Feeds seven made-up TVs to DiscoveryManager through a devices file and checks the type string
 * that TVType.getTVType gives each one. It then connects one device to check the Android TV tests.
 * tearDown clears the system property that names the devices file and resets the controller, so no
 * device or connection is left for later tests.
 */
package com.welnoren.remoteall.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.welnoren.remoteall.ui.connecttv.ConnectActivityTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The TV type comes from the services a TV lists first, then from its manufacturer. */
@RunWith(RobolectricTestRunner.class)
public class TVTypeTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty(DiscoveryManager.DEVICES_FILE_PROPERTY);
        ConnectActivityTest.resetController();
    }

    /**
     * Builds one JSON device object by pasting the text in as it is, so a name, service list or
     * manufacturer must not contain an unescaped quote.
     */
    private static String entry(String name, String services, String manufacturer) {
        return "{\"name\": \"" + name + "\", \"ip\": \"127.0.0.1\", \"services\": [" + services + "], \"manufacturer\": \"" + manufacturer + "\"}";
    }

    @Test
    public void serviceWinsOverManufacturerAndManufacturerNamesTheRest() throws Exception {
        // Each entry pits services against a manufacturer. roku lists DLNA before Roku and is
        // still RokuTV despite Samsung, and lg is LG despite Sony. Entries with only DLNA or DIAL
        // fall back to the manufacturer: SONY matches in any case, Samsung Electronics still gives
        // SamsungTV, and Philips gives Other.
        ConnectActivityTest.writeDevices(tmp.newFile("devices.json"), String.join(",",
                entry("roku", "\"DLNA\", \"Roku\"", "Samsung"),
                entry("lg", "\"Netcast TV\"", "Sony"),
                entry("samsung", "\"DLNA\"", "Samsung Electronics"),
                entry("fire", "\"DIAL\"", "Amazon"),
                entry("bravia", "\"AndroidTV2\", \"Chromecast\"", "Sony"),
                entry("sony", "\"DLNA\"", "SONY"),
                entry("other", "\"DLNA\"", "Philips")));
        // A LinkedHashMap keeps the order in which getCompatibleDevices returns the devices, so
        // the string check also requires that order to match the file.
        Map<String, String> types = new LinkedHashMap<>();
        for (ConnectableDevice d : DiscoveryManager.getInstance().getCompatibleDevices().values()) {
            types.put(d.getFriendlyName(), TVType.getTVType(d));
        }
        assertEquals("{roku=RokuTV, lg=LG, samsung=SamsungTV, fire=FireTV, bravia=AndroidTV, sony=SonyTV, other=Other}",
                types.toString());
        // A null device gives the text "null" rather than throwing.
        assertEquals("null", TVType.getTVType((ConnectableDevice) null));
        // No device is connected yet, so the check on the connected device is false.
        assertFalse(TVType.isAndroidTV());

        // Compatible devices are keyed as name@ip.
        ConnectableDevice bravia = DiscoveryManager.getInstance().getCompatibleDevices().get("bravia@127.0.0.1");
        TVConnectController.getInstance().setConnectableDevice(bravia);
        // bravia lists AndroidTV2 and Chromecast and has Sony as its maker, yet it counts as a new
        // Android TV and not as a Sony TV.
        assertTrue(TVType.isAndroidTV());
        assertTrue(TVType.isNewAndroidTV());
        assertFalse(TVType.isSonyTV(bravia));
    }
}
