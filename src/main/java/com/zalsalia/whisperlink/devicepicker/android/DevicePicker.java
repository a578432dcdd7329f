/*
 * Drives a device-selection dialog for a host view: it binds to the platform service, feeds a
 * DeviceListArrayAdapter with service ids, data sources, filters and the listener, and opens the
 * dialog through DialogUtil when the view is clicked. Platform connect and disconnect callbacks
 * move dataState between 0 and 1 and set up or tear down the adapter. The adapter reports back
 * through onDeviceListChanged, which enables the host view, resizes an open dialog and tells the
 * listener when devices appear or disappear. Closing the dialog reports the selection.
 */
package com.zalsalia.whisperlink.devicepicker.android;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.zalsalia.whisperlink.service.Device;
import com.zalsalia.whisperlink.services.android.WhisperLinkPlatform;
import com.zalsalia.whisperlink.services.android.WhisperLinkPlatformListener;
import com.zalsalia.whisperlink.util.Log;
import com.zalsalia.whisperlink.util.WhisperLinkUtil;
import com.zalsalia.whisperlink.util.Log$LogHandler$PerfIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class DevicePicker implements DeviceListContainer {
    private static final String TAG = "DevicePicker";
    public final Context context;
    public final View view;
    public final DeviceListArrayAdapter deviceListAdapter;
    public final AdapterView.OnItemClickListener actionListener;
    public final PopupWindow.OnDismissListener dismissListener;
    public List<String> sids;
    public boolean isMultiSelect = false;
    public DeviceListListener listener;
    public final List<DeviceDataSource> dataSources = new ArrayList<DeviceDataSource>();
    /**
     * 0 until the platform reports a connection, set to 1 by onWhisperPlayReady and back to 0 on
     * disconnect or tearDown; onAttachedToWindow only sets up the adapter when it is 1.
     */
    public volatile int dataState = 0;
    public View anchorView;
    public String headerTitle;
    public String headerSubTitle;
    public View emptyView;
    public List<Device> initialDevices;
    /**
     * The dialog currently in use, or null; each opening gets a fresh instance from
     * DialogUtil.getInstance, and dismissDialog clears it.
     */
    public DialogUtil dialogUtil;

    /** Current number of devices being shown in the picker popup to the user. */
    public int currentCount = 0;

    public DevicePicker(final Context context, final View view) {
        super();
        Log.debug(TAG, "DevicePicker");
        this.context = context;
        this.view = view;
        dataState = 0;
        this.deviceListAdapter = new DeviceListArrayAdapter(context);
        this.deviceListAdapter.setContainer(this);

        this.actionListener = new DevicePicker$ItemClickListener(this);
        this.dismissListener = new DevicePicker$DismissListener(this);
        // whisperLinkPlatformListener is declared further down, but field initializers run before
        // the constructor body, so a non-null listener is passed to bind here.
        if (!WhisperLinkPlatform.bind(context, whisperLinkPlatformListener)) {
            dataState = 0;
        }
        headerTitle = context.getResources().getString(Util.getResIdentifier(context, "string", "title_text"));
        headerSubTitle = context.getResources().getString(Util.getResIdentifier(context, "string", "title_description"));
    }

    @Override
    public View getView() {
        return view;
    }

    /**
     * Enables the view if the device list has entries, disables it otherwise.
     */
    public final void checkAndUpdateState() {
        Log.debug(TAG, "checkAndUpdateState");
        if (view != null) {
            // With 0 devices the host view is disabled; with 1 or more it is enabled.
            view.setEnabled(deviceListAdapter.getCount() > 0);
        }
    }

    @Override
    public void dismissDialog() {
        Log.debug(TAG, "dismissDialog");
        if (dialogUtil != null) {
            dialogUtil.dismiss();
            // Clearing the reference stops onDeviceListChanged from calling updateUI on a
            // dismissed dialog.
            dialogUtil = null;
        }
    }

    /** Invoked by "onClick" to show device picker popup window */
    public final void invokeDeviceDialog() {
        Log.debug(TAG, "invokeDeviceDialog");
        // Checked here to avoid posting while a dialog is open, and again inside the runnable
        // because two clicks can post two runnables before either one runs.
        if (dialogUtil != null && dialogUtil.isShowing()) {
            return;
        }
        // show the dialog on the UI thread
        Util.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (dialogUtil != null && dialogUtil.isShowing()) {
                    return;
                }
                // The adapter is reconfigured from the picker's current fields on every opening,
                // so setters called since the last opening take effect now.
                setupAdapter();
                dialogUtil = DialogUtil.getInstance(context);
                dialogUtil.invokeDeviceDialog(context, anchorView, deviceListAdapter, actionListener, dismissListener, headerTitle, headerSubTitle, emptyView);

                Log.perf(TAG, "DevicePicker_ShowDialog", "Perf Logging", Log$LogHandler$PerfIndicator.END);
            }
        });
    }

    public void onAttachedToWindow() {
        // we make changes for more than one piece of state, synchronize
        synchronized (this) {
            Log.debug(TAG, "onAttachedToWindow");
            if (!WhisperLinkPlatform.bind(context, whisperLinkPlatformListener)) {
                dataState = 0;
            }
            // When the platform is not yet connected, the adapter is left alone and
            // onWhisperPlayReady sets it up once the connection arrives.
            if (dataState == 1) {
                deviceListAdapter.setUp();
            }
        }
    }

    public void tearDown() {
        // we make changes for more than one piece of state, synchronize
        synchronized (this) {
            Log.debug(TAG, "tearDown");
            // Adapter teardown, the state reset and the unbind happen under the same lock, so
            // onAttachedToWindow cannot interleave with them.
            deviceListAdapter.tearDown();
            dataState = 0;
            WhisperLinkPlatform.unbind(whisperLinkPlatformListener);
        }
    }

    public void setMaxRows(int maxRows) {
        deviceListAdapter.setMaxRows(maxRows);
    }

    public void onClick(View anchorView) {
        this.anchorView = anchorView;
        invokeDeviceDialog();
    }

    public void setServiceIds(List<String> sids) {
        this.sids = sids;
        deviceListAdapter.setServiceIds(sids);
    }

    public final void setTransports(Set<String> transports) {
        deviceListAdapter.setTransports(transports);
    }

    /**
     * Sets the listener used in device picker.
     *
     * @param listener
     */
    public void setListener(DeviceListListener listener) {
        this.listener = listener;
        deviceListAdapter.setListener(listener);
    }

    public void setTitleText(String title) {
        headerTitle = title;
    }

    public void setSubTitleText(String subTitle) {
        headerSubTitle = subTitle;
    }

    /**
     * Setup the device adapter: set sids, dataSource, listener, selection mode and initial devices.
     */
    public final void setupAdapter() {
        // The listener is detached while the data sources are removed and re-added, and is
        // restored afterwards.
        deviceListAdapter.setListener(null);
        deviceListAdapter.removeAllDataSource();
        deviceListAdapter.setServiceIds(this.sids);
        for (final DeviceDataSource dataSource : dataSources) {
            deviceListAdapter.addDataSource(dataSource);
        }
        deviceListAdapter.setListener(listener);
        deviceListAdapter.setMultiSelect(isMultiSelect);
        // With no initial devices the list defaults to one entry, the local device; the fixed-size
        // list from Arrays.asList is stored back into the field, so later openings reuse it.
        if (this.initialDevices == null || this.initialDevices.isEmpty()) {
            this.initialDevices = Arrays.asList(new Device[] {
                WhisperLinkUtil.getLocalDevice(false)
            });
        }
        deviceListAdapter.setInitialDevices(this.initialDevices);
    }

    public final void sendDismissEvent() {
        Log.debug(TAG, "sendDismissEvent");
        // The adapter is detached first; the listener then receives the anchor view together with
        // the device and service id selections read from the adapter.
        deviceListAdapter.onDetachFromWindow();
        if (listener != null) {
            listener.onDeviceDialogClose(anchorView, deviceListAdapter.getSelection(), deviceListAdapter.getServiceIdSelection());
        }
    }

    @Override
    public void onDeviceListChanged() {
        checkAndUpdateState();

        // currentCount carries the previous count between calls. Example: going from 0 to 3
        // devices calls onDeviceAvailabilityChanged(view, true), 3 to 5 calls nothing, and 5 to 0
        // calls it with false.
        final int oldCount = currentCount;
        final int newCount = deviceListAdapter.getCount();
        this.currentCount = newCount;
        Log.debug(TAG, "onDeviceListChanged, old:" + oldCount + "; new:" + newCount);

        // the listener is only told about transitions between an empty and a non-empty list
        try {
            if (dialogUtil != null) {
                dialogUtil.updateUI();
            }
            if (listener != null) {
                if (oldCount == 0 && newCount > 0) {
                    listener.onDeviceAvailabilityChanged(view, true);
                } else if (newCount == 0 && oldCount > 0) {
                    listener.onDeviceAvailabilityChanged(view, false);
                }
            }
        } catch (Throwable t) {
            Log.warning(TAG, "error invoking DeviceListListener event", t);
        }
    }

    public void setInitialDevices(List<Device> initialDevices) {
        this.initialDevices = initialDevices;
    }

    public void setMultipleSelect(boolean isMultiple) {
        this.isMultiSelect = isMultiple;
    }

    public final void onWhisperPlayDisconnected() {
        Log.debug(TAG, "onWhisperPlayDisconnected");
        // The adapter is torn down without unbinding; the platform listener stays registered, so a
        // later onConnected sets the adapter up again.
        dataState = 0;
        deviceListAdapter.tearDown();
    }

    public void onWhisperPlayReady() {
        Log.debug(TAG, "onWhisperPlayReady");
        dataState = 1;
        deviceListAdapter.setUp();
    }

    /**
     * WhisperPlay Services Listener that handles data source lifecycle events.
     */
    public final WhisperLinkPlatformListener whisperLinkPlatformListener = new WhisperLinkPlatformListener() {
        @Override
        public void onConnectFailed(final int errorCode) {
            Log.debug(TAG, "onConnectFailed");
        }

        @Override
        public void onConnected() {
            Log.debug(TAG, "onConnected");
            onWhisperPlayReady();
        }

        @Override
        public void onDisconnected() {
            Log.debug(TAG, "onDisconnected");
            onWhisperPlayDisconnected();
        }

        @Override
        public void onDisconnectFailed(final int errorCode) {
            Log.debug(TAG, "onDisconnectFailed");
        }
    };

    public void setCustomFilter(DeviceListFilter customFilter) {
        this.deviceListAdapter.setCustomFilter(customFilter);
    }

    public void setComparator(Comparator<Device> comparator) {
        this.deviceListAdapter.setComparator(comparator);
    }
}
