/*
 * Routes a tap on a device row to the picker's adapter; only the tapped row view is passed on,
 * while the position and id are just logged.
 */
package com.zalsalia.whisperlink.devicepicker.android;

import android.view.View;
import android.widget.AdapterView;

import com.zalsalia.whisperlink.util.Log;

public class DevicePicker$ItemClickListener
  implements AdapterView.OnItemClickListener
{
  public final DevicePicker picker;
  
  DevicePicker$ItemClickListener(DevicePicker picker)
  {
    this.picker = picker;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Log.debug("DevicePicker", "onItemClick:" + position + ";" + id);
    picker.deviceListAdapter.handleOnClick(view);
  }
}
