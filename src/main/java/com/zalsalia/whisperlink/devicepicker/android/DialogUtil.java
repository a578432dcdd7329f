/*
 * Abstract face of the picker's dialog with two variants, chosen on each call to getInstance: a
 * ListPopupWindow when Util.usePopupWindow allows it, otherwise a plain Dialog.
 */
package com.zalsalia.whisperlink.devicepicker.android;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;

public abstract class DialogUtil {
    public static DialogUtil getInstance(Context context) {
        // usePopupWindow requires both a tablet device and the popup background drawable to be
        // present.
        if (Util.usePopupWindow(context)) {
            return new DialogUtil$PopupDialogUtil();
        } else {
            return new DialogUtil$WindowDialogUtil();
        }
    }

    public abstract boolean isShowing();

    public abstract void invokeDeviceDialog(Context context, View anchorView, final ArrayAdapter deviceListAdapter,
            AdapterView.OnItemClickListener actionListener, PopupWindow.OnDismissListener dismissListener,
            final String headerTitle, final String headerSubTitle, View emptyView);

    public abstract void updateUI();

    public abstract void dismiss();
}
