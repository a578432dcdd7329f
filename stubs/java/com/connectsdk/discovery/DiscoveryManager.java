// Stand-in for ConnectSDK (outside library, not served): discovery. Instead of SSDP/mDNS it reports
// the TVs listed in a settings file, so a run or a test points the app at TVs (or TV stand-ins) on
// this machine; no address is fixed in code.
//
// Where the file is: the System property "connectsdk.devices.file" (a path) if set, else
// "connectsdk_devices.json" in the app's files dir (Context.getFilesDir()). No file = no TVs.
// start() reads it at once; rescan() reads it again and reports what was added, changed or removed.
//
// Format (JSON; a bare array of entries works too):
// {"devices": [
//   {"name": "Living Room Roku", "ip": "127.0.0.1", "port": 8060, "service": "Roku",
//    "manufacturer": "Roku", "model": "Roku Express", "pairing": "NONE"},
//   {"name": "LG OLED", "ip": "127.0.0.1", "port": 3000, "service": "webOS TV", "manufacturer": "LG Electronics",
//    "pairing": "PIN_CODE", "pin": "1234", "channels": [{"name": "News", "number": "1"}]},
//   {"name": "Bravia", "ip": "127.0.0.1", "services": [{"id": "AndroidTV2", "port": 6467}, {"id": "Chromecast", "port": 8009}],
//    "manufacturer": "Sony", "pairing": "FIRST_SCREEN", "confirmDelayMs": 1000}
// ]}
// Keys: name (friendly name), ip, port, service or services (ids such as "Roku", "webOS TV",
// "Netcast TV", "Samsung", "Sony", "AndroidTV", "AndroidTV2", "FireTV", "DIAL", "Chromecast", "DLNA"),
// manufacturer, model, pairing (NONE | FIRST_SCREEN | PIN_CODE | MIXED, default NONE), pin,
// confirmDelayMs (FIRST_SCREEN, default 2000), mediaDurationMs (length of cast media, default 60000),
// channels, id (default name@ip). A missing port is the protocol's (Roku 8060, webOS TV 3000, ...).
// Listeners are called on the main looper.
package com.connectsdk.discovery;

import android.content.Context;

import com.connectsdk.core.ChannelInfo;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public static final String DEVICES_FILE_PROPERTY = "connectsdk.devices.file";
    public static final String DEVICES_FILE_NAME = "connectsdk_devices.json";

    private static DiscoveryManager instance;

    private final Context context;
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final Map<String, String> entries = new LinkedHashMap<>();
    private boolean started;

    private DiscoveryManager(Context context) {
        this.context = context;
    }

    /** Each call starts a fresh manager for the given app (a new process or test). */
    public static synchronized void init(Context context) {
        instance = new DiscoveryManager(context.getApplicationContext());
    }

    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call DiscoveryManager.init(Context) first");
        }
        return instance;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    public synchronized Map<String, ConnectableDevice> getCompatibleDevices() {
        return new LinkedHashMap<>(devices);
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public void start() {
        synchronized (this) {
            started = true;
        }
        rescan();
    }

    public synchronized void stop() {
        started = false;
    }

    public File getDevicesFile() {
        String path = System.getProperty(DEVICES_FILE_PROPERTY);
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        return new File(context.getFilesDir(), DEVICES_FILE_NAME);
    }

    /** Reads the settings file and reports the TVs added, changed and gone since the last read. */
    public synchronized void rescan() {
        if (!started) {
            return;
        }
        Map<String, JSONObject> found = new LinkedHashMap<>();
        try {
            File file = getDevicesFile();
            if (file.isFile()) {
                String text = read(file).trim();
                JSONArray list = text.startsWith("[") ? new JSONArray(text) : new JSONObject(text).optJSONArray("devices");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject entry = list.getJSONObject(i);
                    found.put(entry.optString("id", str(entry, "name") + "@" + entry.getString("ip")), entry);
                }
            }
        } catch (IOException | JSONException e) {
            final ServiceCommandError error = new ServiceCommandError(0, "Cannot read " + getDevicesFile() + ": " + e);
            for (final DiscoveryManagerListener l : listeners) {
                Util.runOnUI(() -> l.onDiscoveryFailed(this, error));
            }
            return;
        }
        for (String id : new ArrayList<>(devices.keySet())) {
            if (!found.containsKey(id)) {
                entries.remove(id);
                report(devices.remove(id), 2);
            }
        }
        for (Map.Entry<String, JSONObject> e : found.entrySet()) {
            String id = e.getKey();
            String text = e.getValue().toString();
            if (text.equals(entries.get(id))) {
                continue;
            }
            try {
                ConnectableDevice device = toDevice(id, e.getValue());
                boolean known = devices.containsKey(id);
                devices.put(id, device);
                entries.put(id, text);
                report(device, known ? 1 : 0);
            } catch (JSONException ex) {
                final ServiceCommandError error = new ServiceCommandError(0, "Bad device entry " + id + ": " + ex);
                for (final DiscoveryManagerListener l : listeners) {
                    Util.runOnUI(() -> l.onDiscoveryFailed(this, error));
                }
            }
        }
    }

    /** kind: 0 added, 1 updated, 2 removed. */
    private void report(final ConnectableDevice device, final int kind) {
        for (final DiscoveryManagerListener l : listeners) {
            Util.runOnUI(() -> {
                if (kind == 0) {
                    l.onDeviceAdded(this, device);
                } else if (kind == 1) {
                    l.onDeviceUpdated(this, device);
                } else {
                    l.onDeviceRemoved(this, device);
                }
            });
        }
    }

    private static ConnectableDevice toDevice(String id, JSONObject e) throws JSONException {
        String ip = e.getString("ip");
        String name = str(e, "name");
        String manufacturer = str(e, "manufacturer");
        String model = str(e, "model");
        DeviceService.PairingType pairing = DeviceService.PairingType.valueOf(e.optString("pairing", "NONE").toUpperCase(Locale.US));
        ConnectableDevice device = new ConnectableDevice(id, name, model, ip, pairing, str(e, "pin"), e.optLong("confirmDelayMs", 2000));
        List<ChannelInfo> channels = new ArrayList<>();
        JSONArray channelList = e.optJSONArray("channels");
        for (int i = 0; channelList != null && i < channelList.length(); i++) {
            JSONObject c = channelList.optJSONObject(i);
            channels.add(c != null ? new ChannelInfo(str(c, "name"), str(c, "number")) : new ChannelInfo(channelList.getString(i), String.valueOf(i + 1)));
        }
        long mediaDuration = e.optLong("mediaDurationMs", 60000);
        JSONArray services = e.optJSONArray("services");
        if (services == null) {
            services = new JSONArray().put(e.getString("service"));
        }
        for (int i = 0; i < services.length(); i++) {
            JSONObject s = services.optJSONObject(i);
            String serviceId = s != null ? s.getString("id") : services.getString(i);
            int port = s != null && s.has("port") ? s.getInt("port") : e.optInt("port", defaultPort(serviceId));
            ServiceDescription description = new ServiceDescription(serviceId, ip, port, name, manufacturer, model);
            device.addService(new DeviceService(device, description, mediaDuration, channels));
        }
        return device;
    }

    /** The port the protocol fixes, for entries that name none. */
    private static int defaultPort(String serviceId) {
        switch (serviceId) {
            case "Roku":
                return 8060;
            case "webOS TV":
                return 3000;
            case "Netcast TV":
                return 8080;
            case "Samsung":
                return 8002;
            case "Sony":
                return 80;
            case "AndroidTV":
                return 6466;
            case "AndroidTV2":
                return 6467;
            case "FireTV":
                return 5555;
            case "Chromecast":
                return 8009;
            default:
                return 0;
        }
    }

    private static String str(JSONObject o, String key) {
        return o.isNull(key) ? null : o.optString(key, null);
    }

    private static String read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
