/*
 * Builds a DeviceManager$Client for one Thrift protocol, or for separate input and output
 * protocols, as TServiceClientFactory requires. Each call returns a new client.
 */
package com.zalsalia.whisperlink.service;

import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

/**
 * Makes device manager clients for a connection's protocol.
 */
public class DeviceManager$Client$Factory implements TServiceClientFactory<DeviceManager$Client> {
    public DeviceManager$Client getClient(TProtocol prot) {
        return new DeviceManager$Client(prot);
    }

    public DeviceManager$Client getClient(TProtocol iprot, TProtocol oprot) {
        return new DeviceManager$Client(iprot, oprot);
    }
}
