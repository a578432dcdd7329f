package com.zalsalia.whisperlink.services;

/**
 * Marks a processor whose service serves data to other devices.
 */
public interface DataProvider {
    public boolean isDataProvider();
}
