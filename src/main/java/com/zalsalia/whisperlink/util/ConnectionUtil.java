/*
 * Helpers for sharing this device's service list with a remote device. getLocalDeviceServices asks
 * the local registrar for this device and its registered services. exchangeServices sends that
 * bundle to a remote device manager through the explorer tied to a channel; Connection calls it
 * when a peer answers with code 505. Both close their Connection in finally and report failure as
 * null or false instead of throwing.
 */
package com.zalsalia.whisperlink.util;

import org.apache.thrift.TException;

import com.zalsalia.whisperlink.service.Description;
import com.zalsalia.whisperlink.service.Device;
import com.zalsalia.whisperlink.service.DeviceManager$Client$Factory;
import com.zalsalia.whisperlink.service.DeviceManager$Iface;
import com.zalsalia.whisperlink.service.DeviceServices;
import com.zalsalia.whisperlink.service.Registrar$Iface;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class ConnectionUtil {
    /**
     * 10 seconds, that is 10000 ms, narrowed to int when passed to Connection.connect(int).
     */
    public static final long SERVICE_EXCHANGE_TIMEOUT = TimeUnit.SECONDS.toMillis(10);

    /**
     * Returns null when no services are registered, when the registrar does not know the local
     * device, or when any Thrift call fails.
     */
    public static DeviceServices getLocalDeviceServices() {
        Connection connection = null;
        try {
            connection = WhisperLinkUtil.getRegistrarConnection();
            Registrar$Iface client = (Registrar$Iface) connection.getClient();
            List<Description> localServices = client.getLocalRegisteredServices();
            if (localServices == null || localServices.isEmpty()) {
                return null;
            }
            Device localDevice = client.getDevice(WhisperLinkUtil.getLocalDeviceUUID());
            if (localDevice == null) {
                return null;
            }
            DeviceServices deviceServices = new DeviceServices(localDevice, localServices);
            return deviceServices;
        } catch (TException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.close();
            }
        }
    }

    /**
     * Returns true only when the remote exchangeDeviceServices call completes. A null device, an
     * empty channel, a channel with no explorer id, missing local services or any Thrift error
     * gives false.
     */
    public static boolean exchangeServices(Device device, String channel) {
        if (device == null || StringUtil.isEmpty(channel)) {
            return false;
        }
        String explr = TransportUtil.getExplorerIdByTransportId(channel);
        if (StringUtil.isEmpty(explr)) {
            return false;
        }
        DeviceServices myDevice = getLocalDeviceServices();
        if (myDevice == null) {
            return false;
        }
        // A new connection for each exchange, opened with the 10 s timeout and closed in finally.
        Connection deviceManagerConnection = new Connection(device, WhisperLinkUtil.getDeviceManagerServiceDescription(), new DeviceManager$Client$Factory());
        try {
            ((DeviceManager$Iface) deviceManagerConnection.connect((int) SERVICE_EXCHANGE_TIMEOUT)).exchangeDeviceServices(myDevice, explr);
            return true;
        } catch (TException e) {
            return false;
        } finally {
            deviceManagerConnection.close();
        }
    }
}
