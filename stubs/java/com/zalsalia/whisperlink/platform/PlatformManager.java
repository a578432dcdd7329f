// Stand-in for the WhisperLink platform manager (the on-device WhisperLink service host, not in
// the tree). It runs in process: the local device and an in-memory registrar of known devices,
// their services and registrar listeners.
package com.zalsalia.whisperlink.platform;

import com.zalsalia.whisperlink.service.ConnectionInfo;
import com.zalsalia.whisperlink.service.Description;
import com.zalsalia.whisperlink.service.DescriptionFilter;
import com.zalsalia.whisperlink.service.Device;
import com.zalsalia.whisperlink.service.DeviceCallback;
import com.zalsalia.whisperlink.service.DeviceServices;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlatformManager {
    private static volatile PlatformManager instance;

    public final AndroidPlatformContext context;
    public final Device localDevice;
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, List<Description>> services = new LinkedHashMap<>();
    public final List<DeviceCallback> listeners = new CopyOnWriteArrayList<>();

    private PlatformManager(AndroidPlatformContext context) {
        this.context = context;
        String name = context != null && context.context != null ? context.context.getPackageName() : "local";
        this.localDevice = new Device(UUID.randomUUID().toString().replace("-", ""), name);
        devices.put(localDevice.getUuid(), localDevice);
    }

    public static PlatformManager getPlatformManager() {
        return instance;
    }

    public static synchronized void initialize(AndroidPlatformContext context) {
        if (instance == null) {
            instance = new PlatformManager(context);
        }
    }

    public synchronized void addServices(Device device, List<Description> offered) {
        devices.put(device.getUuid(), device);
        List<Description> list = services.get(device.getUuid());
        if (list == null) {
            list = new ArrayList<>();
            services.put(device.getUuid(), list);
        }
        if (offered != null) {
            list.addAll(offered);
        }
    }

    public synchronized void exchangeDeviceServices(DeviceServices deviceServices) {
        addServices(deviceServices.getDevice(), deviceServices.getServices());
    }

    public synchronized List<Device> getKnownDevices(DescriptionFilter filter) {
        List<Device> result = new ArrayList<>();
        for (Device device : devices.values()) {
            if (filter == null || filter.getSid() == null) {
                result.add(device);
                continue;
            }
            List<Description> offered = services.get(device.getUuid());
            if (offered != null) {
                for (Description description : offered) {
                    if (filter.matches(description)) {
                        result.add(device);
                        break;
                    }
                }
            }
        }
        return result;
    }

    public synchronized Device getDevice(String uuid) {
        return devices.get(uuid);
    }

    public synchronized ConnectionInfo getConnectionInfo(String uuid) {
        ConnectionInfo info = new ConnectionInfo();
        info.setSource(localDevice);
        info.setDestination(devices.get(uuid));
        return info;
    }

    public synchronized List<Description> getLocalRegisteredServices() {
        List<Description> local = services.get(localDevice.getUuid());
        return local == null ? new ArrayList<>() : new ArrayList<>(local);
    }
}
