package com.zalsalia.whisperlink.services;

import a0.a.a.o.b;

import java.util.List;

/**
 * Arguments for setting up a WPServer
 *
 */
public abstract class WPServer$Args extends b.a<WPServer$Args> {
    /**
     * No defaults are set: the list stays null and the thread count 0 until assigned.
     */
    public List<WPProcessor> mmHandlers;
    public int mmMaxWorkerThreads;
    public String mmName;
}
