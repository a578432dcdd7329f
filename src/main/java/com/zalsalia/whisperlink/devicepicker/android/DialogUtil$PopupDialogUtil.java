/*
 * Shows the device list in a ListPopupWindow anchored to the clicked view, with an optional
 * inflated header as its prompt view. invokeDeviceDialog stores the context and adapter, sizes and
 * styles the popup from resources and shows it. updateUI later relies on those stored fields to
 * resize the popup as the list fills or empties.
 */
package com.zalsalia.whisperlink.devicepicker.android;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class DialogUtil$PopupDialogUtil
  extends DialogUtil
{
  /**
   * Created anew by each invokeDeviceDialog; null before the first call, which isShowing and
   * dismiss both check.
   */
  public ListPopupWindow destinationPicker;
  public Context context;
  public ArrayAdapter deviceListAdapter;
  
  DialogUtil$PopupDialogUtil() {}
  
  public void dismiss()
  {
    if (destinationPicker != null) {
      destinationPicker.dismiss();
    }
  }
  
  public boolean isShowing()
  {
    return (destinationPicker != null) && (destinationPicker.isShowing());
  }
  
  public void invokeDeviceDialog(Context context, View anchorView, ArrayAdapter deviceListAdapter, AdapterView.OnItemClickListener actionListener, PopupWindow.OnDismissListener dismissListener, String title, String subtitle, View emptyView)
  {
    this.context = context;
    this.deviceListAdapter = deviceListAdapter;
    View header = setupHeader(context, title, subtitle);
    destinationPicker = new ListPopupWindow(context);
    // setupHeader returns null when the header layout resource is missing, and the popup is then
    // shown without a prompt.
    if (header != null) {
      destinationPicker.setPromptView(header);
    }
    destinationPicker.setAdapter(deviceListAdapter);
    destinationPicker.setAnchorView(anchorView);
    
    destinationPicker.setWidth(context.getResources().getDimensionPixelSize(Util.getResIdentifier(context, "dimen", "popupWindowWidth")));
    
    // The popup starts at its minimum height; updateUI switches it to wrap-content once the
    // adapter has entries.
    destinationPicker.setHeight(context.getResources().getDimensionPixelSize(Util.getResIdentifier(context, "dimen", "popupWindowMinHeight")));
    
    destinationPicker.setModal(true);
    destinationPicker.setBackgroundDrawable(context.getResources().getDrawable(Util.getResIdentifier(context, "drawable", "popup_destination_picker_amazon_dark")));
    
    int offsetId = Util.getResIdentifier(context, "dimen", "popupWindowVerticalOffset");
    // Util.getResIdentifier returns 0 for a missing resource, so the offset is only applied when
    // the resource exists.
    if (offsetId > 0) {
      destinationPicker.setVerticalOffset(context.getResources().getDimensionPixelSize(offsetId));
    }
    destinationPicker.setOnItemClickListener(actionListener);
    destinationPicker.setOnDismissListener(dismissListener);
    destinationPicker.show();
    
    // ListPopupWindow creates its ListView during show(), so the divider settings must come after
    // that call.
    ListView deviceList = destinationPicker.getListView();
    
    deviceList.setDivider(context.getResources().getDrawable(Util.getResIdentifier(context, "drawable", "divider_color")));
    
    deviceList.setDividerHeight(context.getResources().getDimensionPixelSize(Util.getResIdentifier(context, "dimen", "dividerHeight")));
    
    deviceList.setHeaderDividersEnabled(false);
    deviceList.setFooterDividersEnabled(false);
  }
  
  public void updateUI()
  {
    if (isShowing())
    {
      if (deviceListAdapter.getCount() > 0) {
        // -2 is WRAP_CONTENT
        destinationPicker.setHeight(-2);
      } else {
        destinationPicker.setHeight(context.getResources().getDimensionPixelSize(Util.getResIdentifier(context, "dimen", "popupWindowMinHeight")));
      }
      // Calling show() again on the open popup applies the new height. For example, 0 devices
      // keeps the minimum height and 2 devices switch it to wrap-content.
      destinationPicker.show();
    }
  }
  
  public final View setupHeader(Context context, String title, String subtitle)
  {
    LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    View header = null;
    
    int resId = Util.getResIdentifier(context, "layout", "list_popup_window_header");
    if (resId == 0) {
      return null;
    }
    header = inflater.inflate(resId, null);
    TextView textView = (TextView)header.findViewById(android.R.id.text1);
    textView.setText(title);
    textView = (TextView)header.findViewById(android.R.id.text2);
    textView.setText(subtitle);
    
    return header;
  }
}
