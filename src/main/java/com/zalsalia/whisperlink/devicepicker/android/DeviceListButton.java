package com.zalsalia.whisperlink.devicepicker.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsalia.whisperlink.service.Device;
import com.zalsalia.whisperlink.util.Log;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * A UI component for selecting a {@link Device} to interact with. Clicking the button opens a
 * {@link DevicePicker}, to which all configuration calls are delegated.
 */
@Deprecated
public class DeviceListButton extends View {

  public DevicePicker devicePicker;
  public Context context;


  public DeviceListButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DeviceListButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // The picker is created during construction, so the setters work before the view is attached.
    init(context);
  }

  public final void init(Context context) {
    this.context = context;
    devicePicker = new DevicePicker(context, this);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The picker is attached before the background, description and click handler are set.
    devicePicker.onAttachedToWindow();
    // Drawable and string ids are looked up by name at runtime.
    this.setBackground(getContext().getResources().getDrawable(Util.getResIdentifier(context,
        "drawable", "ic_whisperplay")));
    this.setContentDescription(context.getString(Util.getResIdentifier(context,
        "string", "fling_button_content_description")));
    this.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        devicePicker.onClick(v);
      }
    });
  }

  @Override
  public void onDetachedFromWindow() {
    Log.debug("DeviceListButton", "onDetachedFromWindow");
    // Detaching tears down the picker before the view's own detach runs.
    tearDown();
    super.onDetachedFromWindow();
  }

  /**
   * Set the sort algorithm that will be used to sort the Devices that are displayed.
   *
   * @param comparator
   */
  public void setComparator(Comparator<Device> comparator) {
    devicePicker.setComparator(comparator);
  }

  /**
   * This enables a {@code DeviceListButton} to filter out {@code Device}s from the devices
   * displayed.
   *
   * @param deviceFilter
   */
  public void setCustomFilter(DeviceListFilter deviceFilter) {
    devicePicker.setCustomFilter(deviceFilter);
  }

  /**
   * Sets the devices that are initially selected.
   *
   * @param devices
   */
  public void setInitialDevices(List<Device> devices) {
    devicePicker.setInitialDevices(devices);
  }

  /**
   * Sets the listener notified through
   * {@link DeviceListListener#onDeviceSelected(View, Device, String)} and
   * {@link DeviceListListener#onDeviceUnselected(View, Device, String)}.
   *
   * @param listener
   */
  public void setListener(DeviceListListener listener) {
    devicePicker.setListener(listener);
  }

  /**
   * Set the maximum number of rows to show.
   *
   * @param rows
   */
  public void setMaxRows(int rows) {
    devicePicker.setMaxRows(rows);
  }

  /**
   * Configure the {@link DeviceListButton} to allow the selection of single or multiple devices.
   *
   * @param multipleSelect
   */
  public void setMultipleSelect(boolean multipleSelect) {
    devicePicker.setMultipleSelect(multipleSelect);
  }

  /**
   * This method allows developers to provide the serviceIds they want to communicate with.
   *
   * @param serviceIds
   */
  public void setServiceIds(List<String> serviceIds) {
    devicePicker.setServiceIds(serviceIds);
  }

  /**
   * Allow the developers to set a sub-title text for the picker.
   *
   * @param subTitle
   */
  public void setSubTitleText(String subTitle) {
    devicePicker.setSubTitleText(subTitle);
  }


  /**
   * Allows the developers to set a title for the picker.
   *
   * @param title
   */
  public void setTitleText(String title) {
    devicePicker.setTitleText(title);
  }

  /**
   * This method allows developers to provide the transports they want to discover the devices on.
   *
   * @param transports
   */
  public final void setTransports(Set<String> transports) {
    devicePicker.setTransports(transports);
  }

  /**
   * Tears down the underlying device picker.
   */
  public void tearDown() {
    Log.debug("DeviceListButton", "tearDown");
    devicePicker.tearDown();
  }

}
