/*
 * Keeps the set of devices a picker may show, keyed by device uuid, and tells observers when that
 * set changes. setUp, tearDown and fillDataList post their work to the WhisperLink thread; a
 * refresh asked for before setUp is only remembered in isFillDataListRequired and carried out when
 * setUp runs. Filling asks the registrar for known devices for each filter sid, keeps those that
 * are reachable over a supported transport, and records each device's first matching sid as its
 * primary sid. setUp also starts a callback server registered with the registrar, and tearDown
 * unregisters and stops it.
 */
package com.zalsalia.whisperlink.devicepicker.android;

import org.apache.thrift.TException;
import org.apache.thrift.server.TServer;

import com.zalsalia.whisperlink.platform.PlatformManager;
import com.zalsalia.whisperlink.service.Device;
import com.zalsalia.whisperlink.service.Registrar$Iface;
import com.zalsalia.whisperlink.services.WPProcessor;
import com.zalsalia.whisperlink.services.WPServer;
import com.zalsalia.whisperlink.util.Connection;
import com.zalsalia.whisperlink.util.Log;
import com.zalsalia.whisperlink.util.SimpleFilter$ServiceIdFilter;
import com.zalsalia.whisperlink.util.StringUtil;
import com.zalsalia.whisperlink.util.ThreadUtils;
import com.zalsalia.whisperlink.util.WhisperLinkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultDeviceDataSource implements DeviceDataSource {
	/**
	 * Copy-on-write, so notifyChanged can iterate while observers are added or removed from other
	 * threads.
	 */
	public final List<DeviceDataSourceObserver> observerList;

	public final List<String> filterSids;

	/**
	 * Maps device uuid to primary sid; the empty string means the device has no primary sid.
	 */
	public final Map<String, String> deviceToSidMap;

	/**
	 * Transport names a device route must use to count as connectable; it starts as "inet" and
	 * "cloud".
	 */
	public final Set<String> supportedTransports;

	public RegistrarCB mRegistrarCB;

	public WPServer mCallbackHandler;
	public boolean showLocalDevice;
	/**
	 * Volatile because setUp and tearDown write it on the WhisperLink thread while
	 * refreshDeviceDataList reads it on the caller's thread.
	 */
	public volatile boolean isWhisperPlayReady;
	public volatile boolean isFillDataListRequired;

	public DefaultDeviceDataSource(List<String> appExtraSids) {
		this.filterSids = appExtraSids;
		this.observerList = new CopyOnWriteArrayList<DeviceDataSourceObserver>();
		this.deviceToSidMap = new ConcurrentHashMap<String, String>();
		this.supportedTransports = new HashSet<String>();
		setUpDefaultTransports();
		isWhisperPlayReady = false;
		isFillDataListRequired = true;
	}

	@Override
	public void addObserver(DeviceDataSourceObserver observer) {
		// Adding the same observer twice is ignored, so it is notified once per change.
		if (!observerList.contains(observer)) {
			observerList.add(observer);
		}
	}

	public final void fillDataList() {
		Runnable r = new Runnable() {

			public void run() {
				// Order matters: the map is refilled before observers are notified, and
				// connectivity is verified on the freshly filled list.
				fillDeviceList(filterSids);
				notifyChanged();
				WhisperLinkUtil.verifyConnectivity(getDevices());
			}
		};
		ThreadUtils.postToWPThread("DefaultDeviceDataSource_fill", r);
	}

	/**
	 * Fills the device map with the devices known to the registrar for the given sids.
	 * 获得指定sids集合的设备信息集合
	 * @param sids
	 *            the service ids to filter by; all known devices if null or empty
	 */
	public final void fillDeviceList(List<String> sids) {
		Log.debug("DefaultDeviceDataSource", "fillDeviceList");
		//获得service id的设备Map，<deviceID,sid>
		Map<String, String> deviceToSidList = getDeviceToServiceMapFromRegistrar(sids);

		// Clear and refill happen together under the lock, so a concurrent refill cannot
		// interleave its entries with this one.
		synchronized (this) {
			deviceToSidMap.clear();
			deviceToSidMap.putAll(deviceToSidList);
			// The local device is added with an empty sid, so getDevicePrimarySid returns null for
			// it.
			if (showLocalDevice && !deviceToSidMap.containsKey(WhisperLinkUtil.getLocalDeviceUUID()))
				deviceToSidMap.put(WhisperLinkUtil.getLocalDeviceUUID(), "");
		}
		Log.debug("DefaultDeviceDataSource", "Devices running, count=" + deviceToSidMap.size());
	}

	public String getDevicePrimarySid(String deviceId) {
		if (StringUtil.isEmpty(deviceId)) {
			return null;
		}
		String primarySid = deviceToSidMap.get(deviceId);
		// Both an unknown device and an entry with an empty sid give null.
		return ("".equals(primarySid) ? null : primarySid);
	}

	/**
	 * @param sids
	 * @return map<deviceID,sid>
	 */
	public final Map<String, String> getDeviceToServiceMapFromRegistrar(List<String> sids) {
		Map<String, String> retValue = new HashMap<String, String>();
		Connection registrarConnection = null;
		try {
			registrarConnection = WhisperLinkUtil.getRegistrarConnection();
			// Sids are queried in list order, and shallAddDevice skips uuids already present, so a
			// device offering both A and B with sids [A, B] maps to A.
			if (sids != null && !sids.isEmpty()) {
				for (String sid : sids) {
					List<Device> devices = ((Registrar$Iface) registrarConnection.getClient()).getKnownDevices(
							new SimpleFilter$ServiceIdFilter(sid));
					for (Device dev : devices) {
						if (shallAddDevice(retValue, dev)) {
							retValue.put(dev.getUuid(), sid);
						}
					}
				}
				// No sids given: get all known devices, without a primary sid
			} else {
				List<Device> devices = ((Registrar$Iface) registrarConnection.getClient()).getKnownDevices(null);
				for (Device dev : devices) {
					if (shallAddDevice(retValue, dev)) {
						retValue.put(dev.getUuid(), "");
					}
				}
			}
		} catch (TException e) {
			Log.error("DefaultDeviceDataSource", "Exception when filling device list:", e);
		} finally {
			// The connection is closed even when a registrar call fails; on a TException the
			// devices gathered so far are still returned.
			if (registrarConnection != null) {
				registrarConnection.close();
			}
		}
		return retValue;
	}

	@Override
	public List<Device> getDevices() {
		List<Device> result = new ArrayList<Device>();
		// The devices come from a HashSet, so their order is unspecified apart from the local
		// device moved below.
		result.addAll(getDevices(deviceToSidMap.keySet()));
		//将本机放在首位
		int locDevIdx = -1;
		for (int idx = 0; idx < result.size(); ++idx) {
			if (WhisperLinkUtil.isLocalDevice(result.get(idx))) {
				locDevIdx = idx;
				break;
			}
		}
		// Moving the local device to index 0 shifts the others right without changing their
		// relative order.
		if (locDevIdx >= 0) {
			Device locDev = result.remove(locDevIdx);
			result.add(0, locDev);
		}
		return result;
	}

	public final Set<Device> getDevices(Set<String> serviceUuids) {
		HashSet<Device> result = new HashSet<Device>();
		for (String id : serviceUuids) {
			// Uuids that WhisperLinkUtil.getDevice cannot resolve are skipped, so the result may
			// be smaller than the key set.
			Device device = WhisperLinkUtil.getDevice(id);
			if (device != null) {
				result.add(device);
			}
		}
		return result;
	}

	public List<String> getServiceIds() {
		// Returns a copy so callers cannot change the filter; the cache uses this list as its map
		// key.
		return filterSids == null ? null : new ArrayList<String>(filterSids);
	}

	public boolean isDeviceConnectableOnSupportedTransports(Device device) {
		// A device with no routes can never be connectable.
		if (device == null || device.getRoutesSize() == 0) {
			return false;
		}
		Set<String> transports = device.getRoutes().keySet();
		for (String transport : transports) {
			if (supportedTransports.contains(transport) && isTransportReadyForConnection(transport)) {
				return true;
			}
		}
		return false;
	}

	public boolean isSameServiceIds(List<String> serviceIds) {
		// Null and empty lists count as the same filter; for example, null and [] give true, while
		// [A] and [A, B] give false.
		if ((this.filterSids == null || this.filterSids.isEmpty()) && (serviceIds == null || serviceIds.isEmpty())) {
			return true;
		}
		return (this.filterSids != null && this.filterSids.equals(serviceIds));
	}

	public final boolean isTransportReadyForConnection(String connectionType) {
		if (PlatformManager.getPlatformManager() != null) {
			throw null;
		}
		return false;
	}

	public void notifyChanged() {
		for (DeviceDataSourceObserver o : observerList) {
			o.update(this);
		}
	}

	public void refreshDeviceDataList() {
		synchronized (this) {
			// The check and the write to isFillDataListRequired happen under the lock, so
			// concurrent refresh calls see a consistent flag.
			if (isWhisperPlayReady) {
				fillDataList();
			} else {
				isFillDataListRequired = true;
			}
		}
	}

	public void removeObserver(DeviceDataSourceObserver observer) {
		observerList.remove(observer);
	}

	@Deprecated
	public void setServiceIds(List<String> sids) {
		// Refreshes using the sids given to the constructor.
		refreshDeviceDataList();
	}

	public final void setTransports(Set<String> transportTypes) {
		synchronized (this) {
			supportedTransports.clear();
			// A null argument restores the default transports instead of leaving the set empty.
			if (transportTypes == null) {
				setUpDefaultTransports();
			} else {
				supportedTransports.addAll(transportTypes);
			}
		}

	}

	public void setUp() {
		Runnable r = new Runnable() {

			public void run() {
				Log.debug("DefaultDeviceDataSource", "setUp");
				isWhisperPlayReady = true;
				startRegistrarCallbackServer();
				// Runs the refill deferred by refreshDeviceDataList calls made before setUp, and
				// then clears the flag.
				if (isFillDataListRequired) {
					fillDataList();
					isFillDataListRequired = false;
				}

			}
		};
		ThreadUtils.postToWPThread("DefaultDeviceDataSource_setup", r);
	}

	public void tearDown() {
		Runnable r = new Runnable() {

			public void run() {
				Log.debug("DefaultDeviceDataSource", "tearDown");
				isWhisperPlayReady = false;
				stopRegistrarCallbackServer();
				// Clearing the flag means refresh requests made before teardown are not replayed
				// by a later setUp.
				isFillDataListRequired = false;
			}
		};
		ThreadUtils.postToWPThread("DefaultDeviceDataSource_tearDn", r);
	}

	public final void setUpDefaultTransports() {
		supportedTransports.add("inet");
		supportedTransports.add("cloud");
	}

	public final boolean shallAddDevice(Map<String, String> currentDevices, Device dev) {
		return !currentDevices.containsKey(dev.getUuid()) && isDeviceConnectableOnSupportedTransports(dev);
	}

	/**
	 * Sets whether it has to display local device in picker.
	 * 
	 * @param show
	 *            {@code true} if it has to display local device in picker,
	 *            otherwise {@code false}.
	 */
	public void showLocalDevice(boolean show) {
		this.showLocalDevice = show;
	}

	public final void startRegistrarCallbackServer() {
		if (mCallbackHandler == null) {
			// Created once and then reused; mRegistrarCB is assigned in the same expression, so
			// both are always set together.
			mCallbackHandler = WhisperLinkUtil.createDefaultServer(
					"DefaultDeviceDataSource", new WPProcessor[] { mRegistrarCB = new RegistrarCB(
							this) });
		}

		Boolean currentStatus = ((TServer) mCallbackHandler).isServing();
		// Starting and registering only when not already serving keeps a repeated setUp from
		// registering the callback twice.
		if (!currentStatus) {
			try {
				Log.debug(
						"DefaultDeviceDataSource",
						"setUp - starting callback:"
								+ this.mCallbackHandler);
				this.mCallbackHandler.start();
				WhisperLinkUtil.addRegistrarCallback(this.mRegistrarCB
						.getRegisteredCallback());
			} catch (TException e) {
				Log.error("DefaultDeviceDataSource", "Internal Error. Registrar down after got service up notification.",
						e);
			}
		}
	}

	public final void stopRegistrarCallbackServer() {
		if (mCallbackHandler != null) {
			Log.debug("DefaultDeviceDataSource", "tearDown - regular tearDown");
			try {
				// The callback is removed before the server stops, so the registrar stops calling
				// it first; a failed removal is logged and the server still stops.
				WhisperLinkUtil.removeRegistrarCallback(this.mRegistrarCB.getRegisteredCallback());
			} catch (TException e) {
				Log.error("DefaultDeviceDataSource", "exception in tearDown", e);
			}
			Log.debug("DefaultDeviceDataSource", "tearDown - stopping callback:" + this.mCallbackHandler);
			this.mCallbackHandler.stop();
		}
	}
}
