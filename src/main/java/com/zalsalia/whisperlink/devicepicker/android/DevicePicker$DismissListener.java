/*
 * Forwards the dismissal of the picker's popup or dialog to DevicePicker.sendDismissEvent, which
 * detaches the adapter and reports the final selection.
 */
package com.zalsalia.whisperlink.devicepicker.android;

import android.widget.PopupWindow;

import com.zalsalia.whisperlink.util.Log;

public class DevicePicker$DismissListener
  implements PopupWindow.OnDismissListener
{
  public final DevicePicker picker;
  
  DevicePicker$DismissListener(DevicePicker picker)
  {
    this.picker = picker;
  }
  
  public void onDismiss()
  {
    Log.debug("DevicePicker", "OnDismissListener.onDismiss");
    picker.sendDismissEvent();
  }
}
