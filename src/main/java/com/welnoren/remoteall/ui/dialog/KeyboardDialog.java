/*
 * Builds a text dialog whose Send handler finds the connected device through the shared
 * TVConnectController and asks it for text input. When both exist and the box is not empty, it
 * types the text and then Enter. Close and Send both dismiss the dialog.
 */
package com.welnoren.remoteall.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TextInputControl;

import com.remotetv.control.universal.tv.android.R;

/**
 * Text entry for LG TVs: Send types the text on the TV through TextInputControl and confirms it.
 */
public class KeyboardDialog extends BaseDialog {
    public EditText edtTextInput;
    public Button btnSend, btnClose;

    public KeyboardDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cj;
    }

    @Override
    public void initView() {
        edtTextInput = findViewById(R.id.nk);
        btnSend = findViewById(R.id.gs);
        btnClose = findViewById(R.id.g9);
        btnClose.setOnClickListener(v -> dismiss());
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectableDevice device = TVConnectController.getInstance().getConnectableDevice();
                // A missing device or a device without the text-input capability gives null, and
                // the text is then dropped without notice.
                TextInputControl input = device == null ? null : device.getCapability(TextInputControl.class);
                String text = edtTextInput.getText().toString();
                if (input != null && !text.isEmpty()) {
                    input.sendText(text);
                    // Enter is sent after the text, so the TV receives the characters before the
                    // confirmation.
                    input.sendEnter();
                }
                // Send closes the dialog every time, even when nothing was sent.
                dismiss();
            }
        });
    }
}
