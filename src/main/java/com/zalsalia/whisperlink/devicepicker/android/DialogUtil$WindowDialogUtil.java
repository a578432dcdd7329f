/*
 * Shows the device list in a plain Dialog whose content is a title layout stacked above a list
 * layout. The dialog's DialogInterface dismiss callback is adapted to the
 * PopupWindow.OnDismissListener the picker supplies, so both dialog variants report dismissal the
 * same way. The dialog can be closed with back or by touching outside it, and either path reaches
 * that listener.
 */
package com.zalsalia.whisperlink.devicepicker.android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class DialogUtil$WindowDialogUtil
  extends DialogUtil
{
  public Dialog windowDialog;
  public PopupWindow.OnDismissListener dismissListener;
  /**
   * Forwards to the dismissListener stored by the latest invokeDeviceDialog, and does nothing
   * before one has been stored.
   */
  public DialogInterface.OnDismissListener dialogDismissListener = new DialogInterface.OnDismissListener()
  {
    public void onDismiss(DialogInterface dialog)
    {
      if (dismissListener != null) {
        dismissListener.onDismiss();
      }
    }
  };
  
  DialogUtil$WindowDialogUtil() {}
  
  public void dismiss()
  {
    if (windowDialog != null) {
      windowDialog.dismiss();
    }
  }
  
  public boolean isShowing()
  {
    return (windowDialog != null) && (windowDialog.isShowing());
  }
  
  public void invokeDeviceDialog(Context context, View anchorView, ArrayAdapter adapter, AdapterView.OnItemClickListener actionListener, PopupWindow.OnDismissListener dismissListener, String title, String subtitle, View emptyView)
  {
    this.dismissListener = dismissListener;
    View contentView = setupView(context, title, subtitle);
    
    windowDialog = new Dialog(context);
    // 1 is Window.FEATURE_NO_TITLE
    windowDialog.requestWindowFeature(1);
    windowDialog.setContentView(contentView);
    
    windowDialog.setCanceledOnTouchOutside(true);
    windowDialog.setCancelable(true);
    windowDialog.setOnDismissListener(dialogDismissListener);
    
    // The empty view is looked up by the standard empty id in the inflated content and is only
    // attached to the list when the layout defines one.
    View emptyListView = windowDialog.findViewById(android.R.id.empty);
    ListView deviceList = (ListView)windowDialog.findViewById(Util.getResIdentifier(context, "id", "deviceList"));
    deviceList.setAdapter(adapter);
    deviceList.setOnItemClickListener(actionListener);
    if (emptyListView != null) {
      deviceList.setEmptyView(emptyListView);
    }
    windowDialog.show();
  }
  
  /**
   * Does nothing: this dialog is not resized when the device count changes.
   */
  public void updateUI() {}
  
  public final View setupView(Context context, String title, String subtitle)
  {
    LayoutInflater inflater = (LayoutInflater)context.getSystemService("layout_inflater");
    
    int listLayoutId = Util.getResIdentifier(context, "layout", "devicepicker_list");
    
    View listView = inflater.inflate(listLayoutId, null);
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(1);
    
    int titleLayoutId = Util.getResIdentifier(context, "layout", "devicepicker_title");
    View header = inflater.inflate(titleLayoutId, null);
    TextView textView = (TextView)header.findViewById(Util.getResIdentifier(context, "id", "title_text1"));
    textView.setText(title);
    
    textView = (TextView)header.findViewById(Util.getResIdentifier(context, "id", "title_text2"));
    textView.setText(subtitle);
    
    // The header is added first and the list second, so the title sits above the list.
    layout.addView(header);
    layout.addView(listView);
    
    View divider = listView.findViewById(Util.getResIdentifier(context, "id", "divider"));
    // The divider is optional in the list layout and is only styled when it is found.
    if (divider != null) {
      divider.setBackgroundResource(Util.getResIdentifier(context, "drawable", "divider_color"));
    }
    return layout;
  }
}
