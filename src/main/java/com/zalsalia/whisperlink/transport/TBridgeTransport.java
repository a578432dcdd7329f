package com.zalsalia.whisperlink.transport;

import org.apache.thrift.transport.TTransport;

import com.zalsalia.whisperlink.service.Device;

/**
 * A layered transport bound to a target device.
 */
public class TBridgeTransport extends TLayeredTransport {

    // Target Device of this Transport
    public Device mTargetDevice;

    // Defines if the underlying transport is used on the server side
    public boolean mIsServer = false;

    /**
     * Constructor
     * 
     * @param delegate
     *            Underlying transport
     * @param device
     *            Target device
     */
    public TBridgeTransport(TTransport delegate, Device device) {
        // Defaults to the client side.
        this(delegate, device, false);
    }

    /**
     * Constructor
     * 
     * @param delegate
     *            Underlying transport
     * @param device
     *            Target device
     * @param isServer
     *            Defines if the underlying transport is used on the server side
     */
    public TBridgeTransport(TTransport delegate, Device device, boolean isServer) {
        // The delegate is kept by the layered base class. The target device and the server flag
        // are only stored here.
        super(delegate);
        mTargetDevice = device;
        mIsServer = isServer;
    }
}
