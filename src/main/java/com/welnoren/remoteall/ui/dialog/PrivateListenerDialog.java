package com.welnoren.remoteall.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.remotetv.control.universal.tv.android.R;

/**
 * Explains Roku private listening (the TV's sound plays on this phone) the first time it is turned
 * on. The remote starts the audio service itself; "Got it" only closes the dialog.
 */
public class PrivateListenerDialog extends BaseDialog {
    public TextView tvTitle;
    public Button btnGotIt;

    public PrivateListenerDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cp;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.aol);
        btnGotIt = findViewById(R.id.fj);
        btnGotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
