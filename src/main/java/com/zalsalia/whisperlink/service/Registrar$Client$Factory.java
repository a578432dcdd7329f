/*
 * Builds Registrar$Client instances from Thrift protocols, either from one protocol or from
 * separate input and output protocols.
 */
package com.zalsalia.whisperlink.service;

import org.apache.thrift.TServiceClientFactory;
import org.apache.thrift.protocol.TProtocol;

/**
 * Factory for Registrar client instances.
 */
public class Registrar$Client$Factory implements TServiceClientFactory {
    public Registrar$Client getClient(TProtocol prot) {
        return new Registrar$Client(prot);
    }

    public Registrar$Client getClient(TProtocol iprot, TProtocol oprot) {
        return new Registrar$Client(iprot, oprot);
    }
}
