/*
 * Runs a set of WPProcessor handlers under the Thrift TServer lifecycle without a socket loop of
 * its own. start initializes every handler and marks the server as serving. serve calls start,
 * then parks the calling thread on lock until stop sets the stop flag and wakes it. Every state
 * change happens under lock, so these calls may come from different threads.
 */
package com.zalsalia.whisperlink.services;

import org.apache.thrift.TException;
import org.apache.thrift.server.TServer;

import com.zalsalia.whisperlink.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hosts an app's WhisperLink processors (services and callbacks). start() initializes each
 * processor once and marks the server as serving; stop() ends serving.
 */
public class WPServer extends TServer {
    public static final String TAG = "WPServer";
    public final List<WPProcessor> handlers;
    public final String name;
    public final int maxWorkerThreads;
    public final Object lock = new Object();

    public WPServer(WPServer$Args args) {
        super(args);
        // Copies the list so later changes to the args list leave this server alone. A null list
        // gives an empty one.
        this.handlers = args.mmHandlers == null ? new ArrayList<WPProcessor>() : new ArrayList<>(args.mmHandlers);
        this.name = args.mmName;
        this.maxWorkerThreads = args.mmMaxWorkerThreads;
    }

    public List<WPProcessor> getHandlers() {
        return Collections.unmodifiableList(handlers);
    }

    /**
     * Starts serving; a server that is serving already is left as it is.
     */
    public void start() throws TException {
        synchronized (lock) {
            // Returning here keeps a running server's handlers from being initialized a second
            // time.
            if (isServing()) {
                return;
            }
            for (WPProcessor processor : handlers) {
                processor.initialize();
            }
            setShouldStop(false);
            setServing(true);
            Log.debug(TAG, "started " + name + " with " + handlers.size() + " processor(s)");
        }
    }

    /**
     * Starts and blocks until stop() is called.
     */
    @Override
    public void serve() {
        try {
            start();
        } catch (TException e) {
            Log.error(TAG, "cannot start " + name, e);
            return;
        }
        synchronized (lock) {
            // Loops because wait can return without a notify; only the stop flag ends the wait.
            while (!getShouldStop()) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // Keeps the interrupt visible to callers and leaves serve, but does not mark
                    // the server as stopped.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
    }

    @Override
    public void stop() {
        synchronized (lock) {
            setShouldStop(true);
            setServing(false);
            lock.notifyAll();
        }
        Log.debug(TAG, "stopped " + name);
    }

    @Override
    public String toString() {
        return "WPServer(" + name + ")";
    }
}
