package com.welnoren.remoteall.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.connectsdk.TVConnectController;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.TextInputControl;
import com.remotetv.control.universal.tv.android.R;

/**
 * Live keyboard for the Roku remotes: what the user types in the box is typed on the TV as it
 * changes. Added characters are sent as text, removed ones as one delete each, and the keyboard's
 * Done/Enter sends Enter. The TV's cursor is assumed to be at the end of its field.
 */
public class TextInputDialog extends BaseDialog {
    public EditText textBox;
    public Button btnClose;
    public TextView tvTutorial;
    /** What the TV's field holds, as far as this dialog has typed it. */
    private String sentText = "";

    public TextInputDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ch;
    }

    @Override
    public void initView() {
        textBox = findViewById(R.id.adn);
        btnClose = findViewById(R.id.fc);
        tvTutorial = findViewById(R.id.ao0);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textBox.setImeOptions(EditorInfo.IME_ACTION_DONE);
        textBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendChange(s.toString());
            }
        });
        textBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean enterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
                if (actionId == EditorInfo.IME_ACTION_DONE || enterKey) {
                    TextInputControl input = getTextInput();
                    if (input != null) {
                        input.sendEnter();
                    }
                    return true;
                }
                return false;
            }
        });
        textBox.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /** Brings the TV's text from sentText to text: deletes back to the common prefix, then types the rest. */
    private void sendChange(String text) {
        TextInputControl input = getTextInput();
        if (input == null) {
            sentText = text;
            return;
        }
        int common = 0;
        int max = Math.min(sentText.length(), text.length());
        while (common < max && sentText.charAt(common) == text.charAt(common)) {
            common++;
        }
        if (common > 0 && Character.isHighSurrogate(text.charAt(common - 1))) {
            common--;
        }
        for (int i = sentText.codePointCount(common, sentText.length()); i > 0; i--) {
            input.sendDelete();
        }
        if (common < text.length()) {
            input.sendText(text.substring(common));
        }
        sentText = text;
    }

    private TextInputControl getTextInput() {
        ConnectableDevice device = TVConnectController.getInstance().getConnectableDevice();
        if (device == null || !device.isConnected()) {
            return null;
        }
        return device.getCapability(TextInputControl.class);
    }
}
