/*
 * Gathers static helpers around the WhisperLink platform. The local-device lookups read the
 * PlatformManager singleton and return null when it or its local device is not set. Each registrar
 * helper opens a fresh registrar connection, makes one call and closes the connection in a finally
 * block. getDevice and verifyConnectivity log a TException and carry on, while the callback
 * helpers pass it to the caller. The remaining methods are checks on sids, security bit fields and
 * protocol names, plus builders for descriptions, the binary protocol and a default server.
 */
package com.zalsalia.whisperlink.util;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;

import com.zalsalia.whisperlink.platform.PlatformManager;
import com.zalsalia.whisperlink.service.Description;
import com.zalsalia.whisperlink.service.Device;
import com.zalsalia.whisperlink.service.DeviceCallback;
import com.zalsalia.whisperlink.service.Registrar$Client$Factory;
import com.zalsalia.whisperlink.service.Registrar$Iface;
import com.zalsalia.whisperlink.service.Security;
import com.zalsalia.whisperlink.services.WPProcessor;
import com.zalsalia.whisperlink.services.WPServer;
import com.zalsalia.whisperlink.services.WPServer$Args;

import java.util.Arrays;
import java.util.List;

/**
 * Helpers over the WhisperLink platform: the local device, registrar calls, service
 * descriptions, protocols and formatting of device ids for logs.
 */
public final class WhisperLinkUtil {
    public static final String TAG = "WhisperLinkUtil";
    public static final String REGISTRAR_SID = "wl.registrar";
    public static final String DEVICE_MANAGER_SID = "wl.devicemanager";
    /**
     * Callback services have sids that start with this prefix.
     */
    public static final String CALLBACK_SID_PREFIX = "wl.cb.";
    /**
     * The Thrift protocols this side can speak, by the names used in connection requests.
     */
    public static final List<String> SUPPORTED_PROTOCOLS = Arrays.asList("binary");

    private WhisperLinkUtil() {
    }

    public static Device getLocalDevice(boolean withRoutes) {
        PlatformManager pm = PlatformManager.getPlatformManager();
        if (pm == null || pm.localDevice == null) {
            return null;
        }
        if (withRoutes) {
            return pm.localDevice;
        }
        // Returns a new Device with uuid and name but no routes, so changes to it never touch the
        // platform's object. withRoutes hands out the shared instance itself.
        return new Device(pm.localDevice.getUuid(), pm.localDevice.getFriendlyName());
    }

    public static String getLocalDeviceUUID() {
        Device local = getLocalDevice(false);
        return local == null ? null : local.getUuid();
    }

    public static boolean isLocalDevice(Device device) {
        if (device == null || device.getUuid() == null) {
            return false;
        }
        // A null local uuid, as when the platform is not set up, makes equals return false.
        return device.getUuid().equals(getLocalDeviceUUID());
    }

    public static Description getRegistrarServiceDescription() {
        return new Description(REGISTRAR_SID);
    }

    public static Description getDeviceManagerServiceDescription() {
        return new Description(DEVICE_MANAGER_SID);
    }

    /**
     * A connected registrar connection; the caller closes it.
     */
    public static Connection getRegistrarConnection() throws TException {
        Connection connection = new Connection(getRegistrarServiceDescription(), new Registrar$Client$Factory());
        // Connects before returning, so a failure to connect surfaces as a TException from this
        // call.
        connection.connect();
        return connection;
    }

    public static void addRegistrarCallback(DeviceCallback callback) throws TException {
        Connection connection = getRegistrarConnection();
        try {
            ((Registrar$Iface) connection.getClient()).addRegistrarListener(callback);
        } finally {
            // Closes even when the registrar call throws, and the exception still reaches the
            // caller.
            connection.close();
        }
    }

    public static void removeRegistrarCallback(DeviceCallback callback) throws TException {
        Connection connection = getRegistrarConnection();
        try {
            ((Registrar$Iface) connection.getClient()).removeRegistrarListener(callback);
        } finally {
            connection.close();
        }
    }

    /**
     * The device the registrar knows under this uuid, or null when it knows none or cannot be
     * asked.
     */
    public static Device getDevice(String uuid) {
        Connection connection = null;
        // The connection stays null if connecting throws, which is why finally checks it before
        // closing.
        try {
            connection = getRegistrarConnection();
            return ((Registrar$Iface) connection.getClient()).getDevice(uuid);
        } catch (TException e) {
            Log.error(TAG, "getDevice failed for " + uuid, e);
            return null;
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
    }

    /**
     * Asks the registrar to check that the devices can still be reached; failures are logged.
     */
    public static void verifyConnectivity(List<Device> devices) {
        // A null or empty list returns early without opening a registrar connection.
        if (devices == null || devices.isEmpty()) {
            return;
        }
        Connection connection = null;
        try {
            connection = getRegistrarConnection();
            ((Registrar$Iface) connection.getClient()).verifyConnectivity(devices);
        } catch (TException e) {
            Log.error(TAG, "verifyConnectivity failed", e);
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
    }

    public static boolean isCallback(Description description) {
        // Needs a non-null sid that starts with wl.cb., so wl.cb.player counts and wl.registrar
        // does not.
        return description != null && description.getSid() != null
                && description.getSid().startsWith(CALLBACK_SID_PREFIX);
    }

    /**
     * A connection to another device is encrypted when the service asks for external encryption.
     */
    public static boolean connectionRequiresEncryption(int security) {
        return ThriftEnumBitFieldUtil.contains(security, Security.EXTERNAL_ENCRYPTION);
    }

    /**
     * A connection inside this device is encrypted when the service asks for internal encryption.
     */
    public static boolean serviceRequiresInternalEncryption(int security) {
        return ThriftEnumBitFieldUtil.contains(security, Security.INTERNAL_ENCRYPTION);
    }

    public static boolean isProtocolSupported(String protocol) {
        // Matches by exact string, so only binary is accepted; Binary and null are not.
        return protocol != null && SUPPORTED_PROTOCOLS.contains(protocol);
    }

    public static TProtocol getDefaultProtocol(TTransport transport) {
        // Binary is the single entry of SUPPORTED_PROTOCOLS, so this default always matches what
        // isProtocolSupported accepts.
        return new TBinaryProtocol(transport);
    }

    public static WPServer createDefaultServer(String name, WPProcessor[] processors) {
        WPServer$Args args = new WPServer$Args() {
        };
        args.mmName = name;
        args.mmHandlers = Arrays.asList(processors);
        // Gives one worker thread per processor, and an empty array gives zero. A null array
        // already fails with NullPointerException at Arrays.asList.
        args.mmMaxWorkerThreads = processors.length;
        return new WPServer(args);
    }

    public static String getFormattedDeviceUuid(Device device) {
        // String.valueOf turns a null uuid into the text null, so a device without a uuid prints
        // the same as a missing device.
        return device == null ? "null" : String.valueOf(device.getUuid());
    }

    public static String printDeviceUuid(Device device) {
        return getFormattedDeviceUuid(device);
    }

    public static String getFormattedDeviceUuidAndRoutes(Device device) {
        if (device == null) {
            return "null";
        }
        // Appends the channel ids only when routes exist, for example abc [inet]. With no routes
        // only the uuid is shown.
        return device.getUuid() + (device.getRoutesSize() == 0 ? "" : " " + device.getRoutes().keySet());
    }
}
