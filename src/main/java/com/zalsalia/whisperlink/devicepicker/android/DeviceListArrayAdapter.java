/*
 * Backs the device picker list: each row wraps a discovered device in a DeviceModel, and the
 * selection lives in a separate list, so rows and selection change independently.
 * DeviceListArrayAdapterHelper feeds rows in from its data sources. getView draws each row either
 * as a radio button or as a text row with a checkmark. Clicks reach handleOnClick, which updates
 * the selection, tells the listener, and in single-select mode dismisses the container. Each
 * change ends in notifyDataSetChanged, which also calls the container back. The static layout is
 * set in the constructor and must be set before any row is inflated.
 */
package com.zalsalia.whisperlink.devicepicker.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalsalia.whisperlink.service.Device;
import com.zalsalia.whisperlink.util.Log;
import com.zalsalia.whisperlink.util.Log$LogHandler$PerfIndicator;
import com.zalsalia.whisperlink.util.WhisperLinkUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class DeviceListArrayAdapter extends ArrayAdapter<DeviceModel> {

  /**
   * Shared by every instance and overwritten on each getLayout call, so the most recently built
   * adapter's context decides which layout all adapters inflate.
   */
  public static int layout;

  public final DeviceListArrayAdapterHelper helper;

  public DeviceListContainer container = null;
  /**
   * Zero or a negative value means no cap on the rows reported by getCount.
   */
  public int maxRows = 0;
  public Comparator<Device> deviceComparator;
  public boolean isMultiSelect = false;
  public final ClickListener clickListener = new ClickListener();
  /**
   * Membership is tested with contains and remove. A DeviceModel built fresh in setSelected
   * matches an existing entry only when DeviceModel's equals treats the two as equal.
   */
  public final List<DeviceModel> selectedList;
  public DeviceListListener listener;
  public final Context context;

  private static final String TAG = "DeviceListArrayAdapter";

  /**
   * Caches a row's child views in the row's tag. The checkmark path fills text1, text2 and
   * checkmark, while the radio path fills only radioBtn.
   */
  private static class ViewHolder {

    public TextView text1;
    public TextView text2;
    public ImageView checkmark;
    public RadioButton radioBtn;
  }

  public class ClickListener implements View.OnClickListener {

    private ClickListener() {
    }

    @Override
    public void onClick(View v) {
      Log.debug(TAG, "ClickListener:onClick:" + v);
      // The tag is the DeviceModel that getRadioButtonView stored on the radio button for the row.
      handleOnClick((DeviceModel) v.getTag());
    }
  }

  public DeviceListArrayAdapter(Context context) {
    // getLayout runs before the superclass constructor and assigns the static layout that the view
    // builders inflate later.
    super(context, getLayout(context));
    this.context = context;
    selectedList = new ArrayList<>();
    helper = new DeviceListArrayAdapterHelper(context, this);
  }

  /* Returns layout type based on the device. Two layout types available - one for popup window
   * and one for the regular row */
  public static int getLayout(Context context) {
    String layoutName;
    if (Util.usePopupWindow(context)) {
      layoutName = "devicepicker_popup_row";
    } else {
      layoutName = "devicepicker_row";
    }
    layout = Util.getResIdentifier(context, "layout", layoutName);
    return layout;
  }

  public void add(Device object) {
    super.add(new DeviceModel(object));
  }

  /**
   * Adds a new device data source to the list
   *
   * @param devicesource
   */
  public void addDataSource(DeviceDataSource devicesource) {
    Log.debug(TAG, "addDataSource");
    helper.addDataSource(devicesource);
  }

  @Override
  public void clear() {
    Log.debug(TAG, "clear");
    // Dropping the selection along with the items keeps selected entries from referring to rows
    // that no longer exist.
    removeAllSelection();
    super.clear();
  }

  public final View getCheckMarkView(int position, View convertView, ViewGroup parent) {
    final DeviceModel object = getItem(position);

    if (convertView == null) {
      LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
      convertView = inflater.inflate(layout, null);

      final ViewHolder holder = new ViewHolder();
      holder.text1 = (TextView) convertView.findViewById(android.R.id.text1);
      holder.text2 = (TextView) convertView.findViewById(android.R.id.text2);
      holder.checkmark = (ImageView) convertView.findViewById(android.R.id.checkbox);

      // handleOnClick(View) reads the row's model back from this tag.
      holder.text1.setTag(object);

      convertView.setTag(holder);
    } else {
      // if view is already set, then update the tag of the Textview with the current item
      ((ViewHolder) convertView.getTag()).text1.setTag(object);
    }

    final ViewHolder holder = (ViewHolder) convertView.getTag();
    holder.text1.setText(object.getDevice().getFriendlyName());

    // Layouts without a second text line return null here, so text2 is hidden only when it exists.
    if (null != holder.text2) {
      holder.text2.setVisibility(View.GONE);
    }

    if (null != holder.checkmark) {
      //  Differentiate checkmarks for selected and unselected devices
      holder.checkmark.setImageResource(Util.getResIdentifier(context, "drawable",
          "btn_check_buttonless_off_amazon_dark"));
      // Both states use the same drawable, so only the visibility marks a selected device.
      // INVISIBLE keeps the row width stable.
      if (isSelected(object)) {
        holder.checkmark.setVisibility(View.VISIBLE);
      } else {
        holder.checkmark.setVisibility(View.INVISIBLE);
      }
    }
    return convertView;
  }

  @Override
  public int getCount() {
    int count = super.getCount();
    // With maxRows 5 and 8 items this returns 5. With maxRows 0, or with 3 items, it returns the
    // real count.
    return (maxRows > 0 && count > maxRows) ? maxRows : count;
  }

  public final Device getDevice(DeviceModel deviceModel) {
    // Prefers the latest Device registered under the same UUID, and falls back to the copy
    // captured when the row was added.
    Device newDev = WhisperLinkUtil.getDevice(deviceModel.getDevice().getUuid());
    return newDev == null ? deviceModel.getDevice() : newDev;
  }

  public int getPosition(Device item) {
    // Wraps the device so lookup uses DeviceModel equality. The helper treats a negative result as
    // "not yet listed" to avoid adding duplicates.
    return super.getPosition(new DeviceModel(item));
  }

  public final View getRadioButtonView(int position, View convertView, ViewGroup parent) {
    final DeviceModel object = getItem(position);

    if (convertView == null) {
      LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
      convertView = inflater.inflate(layout, null);
      final ViewHolder holder = new ViewHolder();
      holder.radioBtn = (RadioButton) convertView.findViewById(Util.getResIdentifier(context, "id",
          "radioBtn"));
      convertView.setTag(holder);
    }
    final ViewHolder holder = (ViewHolder) convertView.getTag();
    if (holder.radioBtn != null) {
      holder.radioBtn.setTag(object);
      holder.radioBtn.setText(object.getDevice().getFriendlyName());
      // The checked state comes from selectedList, not from the widget, so a recycled view shows
      // the current item's selection.
      holder.radioBtn.setChecked(isSelected(object));
      // The click goes to handleOnClick(DeviceModel) through the model in the button's tag.
      holder.radioBtn.setOnClickListener(clickListener);
    }

    return convertView;
  }

  public List<Device> getSelection() {
    Log.debug(TAG, "getSelection");
    List<Device> deviceList = new ArrayList<Device>();
    for (DeviceModel deviceModel : selectedList) {
      // Each entry is resolved through getDevice, so callers get the freshest Device known for
      // that UUID.
      deviceList.add(getDevice(deviceModel));
    }
    return deviceList;
  }

  public List<String> getServiceIdSelection() {
    Log.debug(TAG, "getServiceIdSelection");
    List<String> serviceIdList = new ArrayList<String>();
    for (DeviceModel deviceModel : selectedList) {
      // The value is null when the helper has no default data source.
      serviceIdList.add(helper.getDevicePrimarySid(deviceModel.getDevice().getUuid()));
    }
    return serviceIdList;
  }

  @Override
  public View getView(int position, View oldView, ViewGroup newView) {
    // The radio layout is used only when alert dialogs are in use and the inflated layout contains
    // a radioBtn view. Otherwise rows get checkmarks.
    return (Util.useAlertDialog() && isRadioButtonLayout()) ? getRadioButtonView(position, oldView, newView)
        : getCheckMarkView(position, oldView, newView);
  }

  public void handleOnClick(View v) {
    Log.debug(TAG, "handleOnClick");
    // Fails fast with a message, because this path runs only while a container hosts the list.
    Objects.requireNonNull(container, "DeviceListContainer is null");
    TextView text1 = ((ViewHolder) v.getTag()).text1;
    // Checkmark rows carry the model on text1, and radio rows carry it on radioBtn.
    DeviceModel deviceModel = (text1 != null) ? (DeviceModel) ((ViewHolder) v.getTag()).text1
        .getTag() : (DeviceModel) ((ViewHolder) v.getTag()).radioBtn.getTag();

    handleOnClick(deviceModel);
  }

  public final void handleOnClick(final DeviceModel deviceModel) {
    // containerView may be null here and is passed to the listener as-is.
    View containerView = (container == null) ? null : container.getView();
    if (!isMultiSelect) {
      // select only one device and unselect others
      removeAllSelection();
      // setSelected wraps the device in a new DeviceModel rather than reusing the clicked
      // instance.
      setSelected(deviceModel.getDevice(), true);
      if (null != listener) {
        String uuid = deviceModel.getDevice().getUuid();
        // A listener exception is logged and swallowed, so the dismiss and refresh that follow
        // still run.
        try {
          listener.onDeviceSelected(containerView, getDevice(deviceModel),
              helper.getDevicePrimarySid(uuid));
        } catch (Exception e) {
          Log.warning(TAG, "error invoking DeviceListListener event", e);
        }
      }

      // Scheduling dismiss dialog  on UI thread.
      if (container != null) {
        // The dismiss is posted to the UI thread because this method may be called from elsewhere.
        Util.runOnUIThread(new Runnable() {
          @Override public void run() {
            container.dismissDialog();
          }
        });
      }
    } else {
      // toggle the device selection
      toggleSelection(deviceModel);
      // Read after the toggle, so it reflects the new state that picks which listener event fires.
      boolean isSelected = isSelected(deviceModel);
      if (null != listener) {
        String uuid = deviceModel.getDevice().getUuid();
        try {
          if (isSelected) {
            listener.onDeviceSelected(containerView, getDevice(deviceModel),
                helper.getDevicePrimarySid(uuid));
          } else {
            listener.onDeviceUnselected(containerView, getDevice(deviceModel),
                helper.getDevicePrimarySid(uuid));
          }
        } catch (Exception e) {
          Log.warning(TAG, "error invoking DeviceListListener event", e);
        }
      }
    }

    // Runs in both modes, redrawing checkmarks and radio states and telling the container the list
    // changed.
    notifyDataSetChanged();
  }

  public final boolean isRadioButtonLayout() {
    LayoutInflater inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    View newView = inflater.inflate(layout, null);
    // Inflates a throwaway view and reports whether the current layout has a view with the id
    // "radioBtn".
    return (RadioButton) newView.findViewById(Util.getResIdentifier(context, "id", "radioBtn")) != null;
  }

  public final boolean isSelected(DeviceModel deviceModel) {
    return selectedList.contains(deviceModel);
  }

  @Override
  public void notifyDataSetChanged() {
    Log.debug(TAG, "notifyDataSetChanged");
    super.notifyDataSetChanged();
    if (null != container) {
      // Keeps the hosting container in step with every data or selection change.
      container.onDeviceListChanged();
    }
  }

  /**
   * Should be called to let the adapter know that the activity/fragment hosting the devicepicker
   * has detach from its parent
   */
  public void onDetachFromWindow() {
    Log.debug(TAG, "onDetachFromWindow");
    helper.onDetachFromWindow();
  }

  public void removeAllDataSource() {
    helper.removeAllDataSource();
  }

  public final void removeAllSelection() {
    // Only the selection is cleared. The listed devices stay.
    selectedList.clear();
  }

  /**
   * Sets the comparator used to sort the devices.
   *
   * @param comparator
   * @see DeviceListArrayAdapter#deviceComparator
   */
  public void setComparator(Comparator<Device> comparator) {
    Log.debug(TAG, "setComparator");
    this.deviceComparator = comparator;
  }

  public void setContainer(DeviceListContainer container) {
    Log.debug(TAG, "setContainer");
    this.container = container;
  }

  public void setCustomFilter(DeviceListFilter customFilter) {
    Log.debug(TAG, "setCustomFilter");
    helper.setCustomFilter(customFilter);
  }

  /**
   * @param deviceList
   * @see DeviceListArrayAdapter#selectedList
   */
  public void setInitialDevices(List<Device> deviceList) {
    Log.debug(TAG, "setInitialDevices");
    // A null list is ignored and causes no refresh.
    if (deviceList == null) {
      return;
    }
    for (Device device : deviceList) {
      setSelected(device, true);
    }
    // One refresh after the whole batch rather than one per device.
    notifyDataSetChanged();
  }

  /**
   * This listener will be called every time a device is selected/unselected by the user.
   *
   * @param listener
   */
  public void setListener(DeviceListListener listener) {
    Log.debug(TAG, "setListener");
    this.listener = listener;
  }

  public void setMaxRows(int maxRows) {
    this.maxRows = maxRows;
  }

  /**
   * This will denote if mulitple devices can be selected at the same time. If this property is set
   * to false, it means that only one device can be selected at one time. In other words, as the
   * user selects from one device, this adapter will remove selection of all other devices.
   *
   * @param isMultiSelect
   * @see DeviceListArrayAdapter#isMultiSelect
   */
  public void setMultiSelect(boolean isMultiSelect) {
    Log.debug(TAG, "setMultiSelect");
    this.isMultiSelect = isMultiSelect;
  }

  /**
   * This will either select or unselect the provided device.
   *
   * @param device
   * @param isSelected
   */
  public void setSelected(Device device, boolean isSelected) {
    Log.debug(TAG, "setSelected:" + WhisperLinkUtil.printDeviceUuid(device)
        + ";" + isSelected);
    DeviceModel model = new DeviceModel(device);
    if (isSelected) {
      // The check prevents a duplicate entry when a device is selected twice.
      if (!isSelected(model)) {
        selectedList.add(model);
      }
    } else {
      selectedList.remove(model);
    }
  }

  /**
   * This will set the serviceIds of the apps for whom we need to populate the devices. They are
   * passed on to the {@link DeviceListArrayAdapterHelper#defaultDS}.
   *
   * @param serviceIds
   */
  public void setServiceIds(List<String> serviceIds) {
    Log.debug(TAG, "setServiceIds");
    helper.setServiceIds(serviceIds);
  }

  public void setTransports(Set<String> transportIds) {
    helper.setTransports(transportIds);
  }

  public void setUp() {
    Log.debug(TAG, "setUp");
    helper.setUp();
  }

  public void sort() {
    Log.perf(TAG, "DevicePicker_Sort", "Perf Logging", Log$LogHandler$PerfIndicator.START);

    Comparator<Device> comparator = deviceComparator;
    // With no comparator set, the items keep the order they were added in.
    if (comparator != null) {
      sort(comparator);
    }

    Log.perf(TAG, "DevicePicker_Sort", "Perf Logging", Log$LogHandler$PerfIndicator.END);
  }

  public void tearDown() {
    Log.debug(TAG, "tearDown");
    helper.tearDown();
  }

  public final void toggleSelection(DeviceModel device) {
    // Works on the given model instance directly, unlike setSelected, which builds a new one.
    if (isSelected(device)) {
      selectedList.remove(device);
    } else {
      selectedList.add(device);
    }
  }
}
