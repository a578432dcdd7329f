package com.welnoren.remoteall.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.remotetv.control.universal.tv.android.R;

/**
 * Tells the user that the connected TV (type "Other") cannot be driven by this remote; OK closes it.
 */
public class NotSupportTVDialog extends BaseDialog {
    public Button btnOk;

    public NotSupportTVDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cn;
    }

    @Override
    public void initView() {
        btnOk = findViewById(R.id.fn);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
