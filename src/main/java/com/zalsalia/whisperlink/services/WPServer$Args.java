/*
 * Adds the fields mmHandlers, mmMaxWorkerThreads and mmName to Thrift's server argument base,
 * whose transport is passed as null.
 */
package com.zalsalia.whisperlink.services;

import org.apache.thrift.server.TServer;

import java.util.List;

/**
 * Arguments for setting up a WPServer
 *
 */
public abstract class WPServer$Args extends TServer.AbstractServerArgs<WPServer$Args> {
    public List<WPProcessor> mmHandlers;
    public int mmMaxWorkerThreads;
    public String mmName;

    public WPServer$Args() {
        super(null);
    }
}
