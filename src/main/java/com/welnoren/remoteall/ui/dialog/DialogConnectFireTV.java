/*
 * Dialog that shows a message with the given IP address appended after a space, plus a cancel
 * button that closes it. It relies on BaseDialog for the layout, window style and initView call.
 */
package com.welnoren.remoteall.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.remotetv.control.universal.tv.android.R;

public class DialogConnectFireTV extends BaseDialog {

    public Context context;
    public String ipAddress;
    public TextView tv_connectFireTV, tv_cancel;

    public DialogConnectFireTV(@NonNull Context context, String ipAddress) {
        super(context);
        this.context = context;
        this.ipAddress = ipAddress;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        tv_connectFireTV = findViewById(R.id.ao8);
        tv_cancel = findViewById(R.id.ao5);

        // The address is joined as given, so a null ipAddress shows as the text "null".
        tv_connectFireTV.setText(context.getString(R.string.fx) + " " + ipAddress);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.cb;
    }

}
