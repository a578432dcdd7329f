package com.zalsalia.whisperlink.devicepicker.android;

import com.zalsalia.whisperlink.util.Log;
import com.zalsalia.whisperlink.util.ThreadUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache of DefaultDeviceDataSource. Manage the creation and reference counting
 * and releasing of DefaultDeviceDataSource objects based on serviceId list
 */
public abstract class DefaultDeviceDataSourceCache {

    /**
     * The reference count is guarded by the entry's own lock. The data source is created with the
     * entry.
     */
    public static class DataSourceEntry {
        public DefaultDeviceDataSource defaultDeviceDataSource = null;
        public int refCount = 0;

        DataSourceEntry(List<String> sids) {
            defaultDeviceDataSource = new DefaultDeviceDataSource(sids);
        }

        public final void decrementRefCount() {
            synchronized (this) {
                refCount--;
                Log.debug("DefaultDeviceDataSourceCache", "decrementRefCount: sid " + defaultDeviceDataSource.getServiceIds() + " new refCount " + refCount);
            }
        }

        public final void incrementRefCount() {
            synchronized (this) {
                refCount++;
                Log.debug("DefaultDeviceDataSourceCache", "incrementRefCount: sid " + defaultDeviceDataSource.getServiceIds() + " new refCount " + refCount);
            }
        }

        public final boolean isInUse() {
            boolean isInUse = false;
            synchronized (this) {
                isInUse = refCount > 0;
            }
            return isInUse;
        }

        /**
         * Runs on a worker rather than under the map lock. tearDown itself posts again to the WP
         * thread.
         */
        public final void tearDownDataSource() {
            ThreadUtils.runInWorker("DefaultDeviceDataSourceCache_tearDn", new Runnable() {
                @Override
                public void run() {
                    defaultDeviceDataSource.tearDown();
                }
            });
        }
    }

    /**
     * Keyed with List.equals, so lists differing only in order, such as [A, B] and [B, A], get
     * separate sources. Access is guarded by synchronizing on this map.
     */
    public static Map<List<String>, DataSourceEntry> dataSourceMap = new HashMap<List<String>, DataSourceEntry>();

    /**
     * Gets the proper DefaultDeviceDataSource based on the service IDs list provided. It will
     * return the same DefaultDeviceDataSource object in case the service IDs list has not changed
     * else it will return a different one.
     *
     * @param serviceIds The IDs of the services to filter. Can be {@code null}.
     *
     * @return The proper DefaultDeviceDataSource object based on the service IDs list provided.
     */
    public static DefaultDeviceDataSource getDataSource(List<String> serviceIds) {

        Log.debug("DefaultDeviceDataSourceCache", "getDataSource: dataSourceMap instance:" + dataSourceMap);

        // Empty is normalized to null, so null and empty lists share one entry.
        if (serviceIds != null && serviceIds.isEmpty()) {
            serviceIds = null;
        }

        DefaultDeviceDataSource retValue = null;
        synchronized (dataSourceMap) {
            DataSourceEntry dataSourceEntry = dataSourceMap.get(serviceIds);
            if (dataSourceEntry == null) {
                Log.debug("DefaultDeviceDataSourceCache", "getDataSource: creating new data source:" + serviceIds);
                dataSourceEntry = new DataSourceEntry(serviceIds);
                dataSourceMap.put(serviceIds, dataSourceEntry);
            }
            // Each call takes a reference that must be released by one removeDataSource call.
            dataSourceEntry.incrementRefCount();
            retValue = dataSourceEntry.defaultDeviceDataSource;
        }

        return retValue;
    }

    /**
     * Releases one reference to the defaultDeviceDataSource. The
     * DefaultDeviceDataSource is torn down only after the last remove call.
     *
     * @param defaultDeviceDataSource The defaultDeviceDataSource to remove
     */
    public static void removeDataSource(DefaultDeviceDataSource defaultDeviceDataSource) {
        if (defaultDeviceDataSource == null) {
            return;
        }

        // getServiceIds equals the key the entry was stored under. A null key stays null.
        List<String> sids = defaultDeviceDataSource.getServiceIds();
        synchronized (dataSourceMap) {
            DataSourceEntry dataSourceEntry = dataSourceMap.get(sids);
            if (dataSourceEntry != null) {
                dataSourceEntry.decrementRefCount();

                // Removing the entry before tearing the source down makes a later getDataSource
                // build a fresh source rather than reuse one being torn down.
                if (!dataSourceEntry.isInUse()) {
                    dataSourceMap.remove(sids);
                    // Now, tear down the defaultDeviceDataSource as no one is using it.
                    dataSourceEntry.tearDownDataSource();
                }
                Log.debug("DefaultDeviceDataSourceCache", "removeDataSource: after remove dataSourceMap instance:" + dataSourceMap);
            }
        }
    }
}
