/*
 * Dialog with a checkbox and an OK button. When the box is ticked, OK stores KEY_SHOW_DIALOG as
 * true in the shared preferences; either way it then closes the dialog.
 */
package com.welnoren.remoteall.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.remotetv.control.universal.tv.android.R;

public class DialogAllowDebug extends BaseDialog{
    public CheckBox imv_check;
    public Button tv_ok;

    public DialogAllowDebug(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // By this point BaseDialog.onCreate has already inflated the layout and run initView; the
        // full-width, content-high size is then applied again.
        super.onCreate(savedInstanceState);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());

        getWindow().setAttributes(params);
    }

    @Override
    public void initView() {
        imv_check = findViewById(R.id.sz);
        tv_ok = findViewById(R.id.aoe);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the box unticked writes nothing, so any value already saved under
                // KEY_SHOW_DIALOG stays as it was.
                if (imv_check.isChecked()) {
                    SharedPrefsUtil.getInstance().put("KEY_SHOW_DIALOG", Boolean.TRUE);
                }
                dismiss();

            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.c9;
    }


}
