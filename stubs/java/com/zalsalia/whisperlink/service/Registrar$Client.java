// Stand-in for the Thrift client of the WhisperLink platform's registrar service (the platform is
// not in the tree): each call is answered by the in-process platform stand-in, PlatformManager.
package com.zalsalia.whisperlink.service;

import com.zalsalia.whisperlink.platform.PlatformManager;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

import java.util.List;

/**
 * The protocols passed in are handed to TServiceClient but never written to. A Thrift client
 * normally sends each call over its output protocol and reads the reply back; this stub calls
 * PlatformManager directly instead.
 */
public class Registrar$Client extends TServiceClient implements Registrar$Iface {

    public Registrar$Client(TProtocol prot) {
        super(prot);
    }

    public Registrar$Client(TProtocol iprot, TProtocol oprot) {
        super(iprot, oprot);
    }

    private static PlatformManager platform() throws TException {
        PlatformManager pm = PlatformManager.getPlatformManager();
        if (pm == null) {
            throw new TException("WhisperLink platform is not running");
        }
        return pm;
    }

    @Override
    public List<Device> getKnownDevices(DescriptionFilter filter) throws TException {
        return platform().getKnownDevices(filter);
    }

    @Override
    public Device getDevice(String deviceId) throws TException {
        return platform().getDevice(deviceId);
    }

    @Override
    public ConnectionInfo getConnectionInfo(String deviceId) throws TException {
        return platform().getConnectionInfo(deviceId);
    }

    @Override
    public ConnectionInfo getConnectionInfo2(String deviceId) throws TException {
        return platform().getConnectionInfo(deviceId);
    }

    @Override
    public void verifyConnectivity(List<Device> devices) throws TException {
        // The in-process platform reaches every device it knows; there is nothing to probe.
        platform();
    }

    @Override
    public void addRegistrarListener(DeviceCallback callback) throws TException {
        if (callback != null && !platform().listeners.contains(callback)) {
            platform().listeners.add(callback);
        }
    }

    @Override
    public void removeRegistrarListener(DeviceCallback callback) throws TException {
        platform().listeners.remove(callback);
    }

    @Override
    public List<Description> getLocalRegisteredServices() throws TException {
        return platform().getLocalRegisteredServices();
    }
}
