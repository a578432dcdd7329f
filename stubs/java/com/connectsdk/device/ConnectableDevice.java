// Stand-in for ConnectSDK (outside library, not served): one TV from the DiscoveryManager settings
// file, with its services. connect() goes through the pairing its entry names: NONE is ready at
// once; FIRST_SCREEN asks the user to confirm on the TV (onPairingRequired) and is ready after the
// entry's "confirmDelayMs"; PIN_CODE / MIXED ask for the PIN (onPairingRequired) and
// sendPairingKey(pin) makes it ready when the pin equals the entry's "pin", else the connection
// fails. Listeners are called on the main looper. Every call is kept in getCommandLog(). Requests to
// the TV run on one background thread of this device, in the order given, as over one connection.
package com.connectsdk.device;

import com.connectsdk.core.Util;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConnectableDevice {
    private final String id;
    private final String friendlyName;
    private final String modelName;
    private final String ipAddress;
    private final List<DeviceService> services = new ArrayList<>();
    private final DeviceService.PairingType devicePairingType;
    private final String pin;
    private final long confirmDelayMs;

    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private final List<String> commandLog = Collections.synchronizedList(new ArrayList<String>());
    private final ExecutorService requests = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "connectsdk");
        t.setDaemon(true);
        return t;
    });
    private DeviceService.PairingType requestedPairingType;
    private boolean connected;
    private boolean waitingForPin;
    private int connectGeneration;

    public ConnectableDevice(String id, String friendlyName, String modelName, String ipAddress,
                             DeviceService.PairingType pairingType, String pin, long confirmDelayMs) {
        this.id = id;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.ipAddress = ipAddress;
        this.devicePairingType = pairingType;
        this.pin = pin;
        this.confirmDelayMs = confirmDelayMs;
    }

    public void addService(DeviceService service) {
        services.add(service);
    }

    public String getId() {
        return id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /** The ids of all services, joined by ", " (e.g. "AndroidTV2, Chromecast"). */
    public String getServiceId() {
        StringBuilder sb = new StringBuilder();
        for (DeviceService service : services) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(service.getServiceName());
        }
        return sb.toString();
    }

    public ServiceDescription getServiceDescription() {
        return services.isEmpty() ? null : services.get(0).getServiceDescription();
    }

    public DeviceService getServiceByName(String serviceName) {
        for (DeviceService service : services) {
            if (service.getServiceName().equals(serviceName)) {
                return service;
            }
        }
        return null;
    }

    public List<DeviceService> getServices() {
        return new ArrayList<>(services);
    }

    /** The first service that offers the capability, or null. */
    public <T> T getCapability(Class<T> capability) {
        for (DeviceService service : services) {
            if (capability.isInstance(service) && service.hasCapability(capability.getSimpleName())) {
                return capability.cast(service);
            }
        }
        return null;
    }

    public boolean hasCapability(String capability) {
        for (DeviceService service : services) {
            if (service.hasCapability(capability)) {
                return true;
            }
        }
        return false;
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    /** The pairing the app asks for; the TV still pairs the way its entry says. */
    public void setPairingType(DeviceService.PairingType pairingType) {
        requestedPairingType = pairingType;
        log("setPairingType " + pairingType);
    }

    public DeviceService.PairingType getPairingType() {
        return requestedPairingType;
    }

    public synchronized boolean isConnected() {
        return connected;
    }

    public synchronized void connect() {
        log("connect");
        final int generation = ++connectGeneration;
        if (connected || devicePairingType == DeviceService.PairingType.NONE) {
            becomeReady(generation);
            return;
        }
        final DeviceService service = services.isEmpty() ? null : services.get(0);
        final DeviceService.PairingType type = devicePairingType;
        waitingForPin = type == DeviceService.PairingType.PIN_CODE || type == DeviceService.PairingType.MIXED;
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                for (ConnectableDeviceListener l : listeners) {
                    l.onPairingRequired(ConnectableDevice.this, service, type);
                }
            }
        });
        if (type == DeviceService.PairingType.FIRST_SCREEN) {
            // The user confirms on the TV.
            Util.runOnUIDelayed(new Runnable() {
                @Override
                public void run() {
                    becomeReady(generation);
                }
            }, confirmDelayMs);
        }
    }

    public synchronized void sendPairingKey(String pairingKey) {
        log("sendPairingKey " + pairingKey);
        if (!waitingForPin) {
            return;
        }
        waitingForPin = false;
        if (pin != null && pin.equals(pairingKey)) {
            becomeReady(connectGeneration);
        } else {
            log("pairing failed");
            final ServiceCommandError error = new ServiceCommandError(401, "Wrong pairing key");
            Util.runOnUI(new Runnable() {
                @Override
                public void run() {
                    for (ConnectableDeviceListener l : listeners) {
                        l.onConnectionFailed(ConnectableDevice.this, error);
                    }
                }
            });
        }
    }

    public synchronized void disconnect() {
        log("disconnect");
        connectGeneration++;
        waitingForPin = false;
        if (!connected) {
            return;
        }
        connected = false;
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                for (ConnectableDeviceListener l : listeners) {
                    l.onDeviceDisconnected(ConnectableDevice.this);
                }
            }
        });
    }

    private synchronized void becomeReady(int generation) {
        if (generation != connectGeneration) {
            return;
        }
        connected = true;
        log("ready");
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                for (ConnectableDeviceListener l : listeners) {
                    l.onDeviceReady(ConnectableDevice.this);
                }
            }
        });
    }

    /** What this TV was asked, oldest first (e.g. "connect", "KeyControl.up", "ECP POST /keypress/Up"). */
    public List<String> getCommandLog() {
        synchronized (commandLog) {
            return new ArrayList<>(commandLog);
        }
    }

    public void log(String entry) {
        commandLog.add(entry);
    }

    /** Runs a request to this TV on its queue, after the ones given before it. */
    public void runInBackground(Runnable runnable) {
        requests.execute(runnable);
    }

    @Override
    public String toString() {
        return friendlyName + " (" + getServiceId() + " " + ipAddress + ")";
    }
}
