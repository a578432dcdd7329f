// Stand-in for the Thrift client of a WhisperLink device's device manager service (the platform is
// not in the tree): the exchange is recorded by the in-process platform stand-in, PlatformManager.
package com.zalsalia.whisperlink.service;

import com.zalsalia.whisperlink.platform.PlatformManager;

import org.apache.thrift.TException;
import org.apache.thrift.TServiceClient;
import org.apache.thrift.protocol.TProtocol;

public class DeviceManager$Client extends TServiceClient implements DeviceManager$Iface {

    public DeviceManager$Client(TProtocol prot) {
        super(prot);
    }

    public DeviceManager$Client(TProtocol iprot, TProtocol oprot) {
        super(iprot, oprot);
    }

    @Override
    public void exchangeDeviceServices(DeviceServices deviceServices, String explorerId) throws TException {
        PlatformManager pm = PlatformManager.getPlatformManager();
        if (pm == null) {
            throw new TException("WhisperLink platform is not running");
        }
        pm.exchangeDeviceServices(deviceServices);
    }
}
