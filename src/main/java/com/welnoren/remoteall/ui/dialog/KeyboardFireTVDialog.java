/*
 * Turns the typed text into an adb "input text" command through FireTVManager. It passes that
 * command, with this dialog's context, to the Fire TV remote's static press handler. OK always
 * closes the dialog, whether or not anything was sent.
 */
package com.welnoren.remoteall.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welnoren.remoteall.ui.tablayout.remote.remotefiretv.RemoteFireTVFragment;
import com.welnoren.remoteall.utils.remoteutils.firetv.FireTVManager;
import com.remotetv.control.universal.tv.android.R;

/**
 * Text entry for the Fire TV: OK types the text on the TV with "input text" over adb.
 */
public class KeyboardFireTVDialog extends BaseDialog {
    public EditText edtInput;
    public TextView tvOk;

    public KeyboardFireTVDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck;
    }

    @Override
    public void initView() {
        edtInput = findViewById(R.id.nj);
        tvOk = findViewById(R.id.aof);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = edtInput.getText().toString();
                // Only an empty box is skipped; nothing is trimmed, so a string of spaces is still
                // sent.
                if (!text.isEmpty()) {
                    RemoteFireTVFragment.FireTVButtonPressDialog(FireTVManager.inputTextCommand(text), context);
                }
                dismiss();
            }
        });
    }
}
