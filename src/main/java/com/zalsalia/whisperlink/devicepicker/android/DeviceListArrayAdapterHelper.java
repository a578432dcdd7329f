package com.zalsalia.whisperlink.devicepicker.android;

import android.content.Context;

import com.zalsalia.whisperlink.service.Device;
import com.zalsalia.whisperlink.util.Log;
import com.zalsalia.whisperlink.util.Log$LogHandler$PerfIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * This class provides helper methods for {@link DeviceListArrayAdapter} and operations that can be
 * performed on Android Device. This comprises of {@link DefaultDeviceDataSource}
 */
public class DeviceListArrayAdapterHelper implements DeviceDataSourceObserver {
  /**
   * Null means every device is accepted.
   */
  public DeviceListFilter customFilter;
  /**
   * This is the backing DeviceDataSource, obtained from {@link DefaultDeviceDataSourceCache}.
   */
  public DefaultDeviceDataSource defaultDS;
  public final List<DeviceDataSource> otherDS;
  public Set<String> transportIds;

  public boolean showLocalDevice = false;

  /**
   * Observes data sources and feeds their devices into the adapter on the UI thread. The default
   * source is swapped under this object's lock.
   */
  public final DeviceListArrayAdapter adapter;
  // Since the setUp() and tearDown() API is exposed to apps, we need a flag to know
  // whether or not setup is called. We use this flag to understand if the adapter is unregistered
  // right now or not.
  public volatile boolean isSetupCalled = false;
  private static final String TAG = "DeviceListArrayAdapterHelper";

  public DeviceListArrayAdapterHelper(Context context, DeviceListArrayAdapter adapter) {
    this.adapter = adapter;
    this.otherDS = new ArrayList<DeviceDataSource>();
  }

  public void addDataSource(DeviceDataSource ds) {
    Log.debug(TAG, "addDataSource");
    // Each source is registered once. Its current devices are added now, and later changes arrive
    // through update.
    if (!otherDS.contains(ds)) {
      ds.addObserver(this);
      otherDS.add(ds);
      filterAndAddToAdapter(ds.getDevices());
    }
  }

  public final void filterAndAddToAdapter(final List<Device> list) {
    Log.debug(TAG, "filterAndAddToAdapter - received device count:" + list.size());
    // Run on UI thread.
    Util.runOnUIThread(new Runnable() {
      @Override
      public void run() {
        Log.perf(TAG, "DevicePicker_CustomFilter", "Perf Logging", Log$LogHandler$PerfIndicator.START);
        for (Device device : list) {
          if (shouldAddDevice(device)) {
            adapter.add(device);
          }
        }
        Log.perf(TAG, "DevicePicker_CustomFilter", "Perf Logging", Log$LogHandler$PerfIndicator.END);
        // Sorted once per batch after all additions, then redrawn.
        adapter.sort();
        adapter.notifyDataSetChanged();
        Log.perf(TAG, "DevicePicker_AddToDialog", "Perf Logging", Log$LogHandler$PerfIndicator.END);
      }

      private boolean shouldAddDevice(Device device) {
        // Skips devices already in the adapter, so repeated updates never duplicate rows.
        return adapter.getPosition(device) < 0
            && (customFilter == null || customFilter.isApplicable(device));
      }
    });
  }


  public String getDevicePrimarySid(String uuid) {
    String nsid;
    synchronized (this) {
      // Read under the lock because setServiceIds and tearDown replace or null defaultDS. Returns
      // null when there is no default source.
      nsid = (defaultDS != null) ? defaultDS.getDevicePrimarySid(uuid) : null;
    }
    return nsid;
  }


  public void onDetachFromWindow() {
    Log.debug(TAG, "onDetach");
  }

  public void removeAllDataSource() {
    otherDS.clear();
    adapter.clear();
  }

  public void setCustomFilter(DeviceListFilter customFilter) {
    Log.debug(TAG, "setCustomFilter");
    this.customFilter = customFilter;
  }

  public void setServiceIds(final List<String> serviceIds) {
    synchronized (this) {
      Log.debug(TAG, "setServiceIds : " + serviceIds);
      // If the DefaultDeviceDataSource contains the same set of service Ids, we will not
      // create a new DefaultDeviceDataSource or
      // re-add the adapter as a listener (as it is already added).
      if (defaultDS != null && defaultDS.isSameServiceIds(serviceIds)) {
        Log.debug(TAG, "setServiceIds - reusing same defaultDS as sids are the same");
        defaultDS.refreshDeviceDataList();
      } else {
        // If a previous version of defaultDS exists, we will clean up since we
        // will now create a new defaultDS
        tearDownDefaultDataSource();

        // Set up a new defaultDS as we already tore down the old one.
        setUpDefaultDataSource(serviceIds);
      }
    }
  }

  public final void setTransports(Set<String> transportIds) {

    synchronized (this) {
      Log.debug(TAG, "setUp");
      this.transportIds = transportIds;
      if (defaultDS != null) {
        defaultDS.setTransports(transportIds);
      }
    }
  }

  public void setUp() {
    synchronized (this) {
      Log.debug(TAG, "setUp");
      if (defaultDS != null) {
        defaultDS.setUp();
      }
      isSetupCalled = true;
    }
  }

  public final void setUpDefaultDataSource(List<String> serviceIds) {
    synchronized (this) {
      Log.debug(TAG, "setUpDefaultDataSource - set up new defaultDS");
      defaultDS = DefaultDeviceDataSourceCache.getDataSource(serviceIds);
      // The observer, the local-device flag and the transports are applied before setUp and
      // setServiceIds, so the source starts with them.
      defaultDS.addObserver(this);
      defaultDS.showLocalDevice(showLocalDevice);
      defaultDS.setTransports(transportIds);
      // Covers setUp having been called while no default source existed yet.
      if (isSetupCalled) {
        defaultDS.setUp();
      }
      defaultDS.setServiceIds(serviceIds);
    }
  }

  public void tearDown() {
    synchronized (this) {
      Log.debug(TAG, "tearDown");
      // Release the default datasource.
      tearDownDefaultDataSource();
      // Sources created after this are not set up until setUp is called again.
      isSetupCalled = false;
    }
  }

  // Expects to be called from a synchronized block.
  public final void tearDownDefaultDataSource() {
    // Java locks are reentrant, so this is also fine inside the callers' synchronized blocks.
    synchronized (this) {
      Log.debug(TAG, "tearDownDefaultDataSource - clean up old defaultDS");
      if (defaultDS != null) {
        defaultDS.removeObserver(this);
        DefaultDeviceDataSourceCache.removeDataSource(defaultDS);
        // After this, getDevicePrimarySid returns null until a new source is set up.
        defaultDS = null;
      }
    }
  }

  @Override
  public void update(DeviceDataSource devicesource) {
    Log.debug(TAG, "update");
    filterAndAddToAdapter(devicesource.getDevices());
  }
}
