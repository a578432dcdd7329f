package com.welnoren.remoteall.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welnoren.remoteall.utils.NumericKeyBoardTransformationMethod;
import com.remotetv.control.universal.tv.android.R;

/**
 * Asks for the PIN the TV shows while pairing. Android TV shows a hexadecimal code (digits and
 * A-F), so isAndroidTV gives a capitalised text field; the other TVs show digits only and get the
 * number pad. OK hands the code to the listener; Cancel, back or tapping outside call onCancel.
 * The same instance may be shown again, so the field is cleared each time it opens.
 */
public class PinCodeDialog extends BaseDialog {

    public interface DialogListener {
        void onOk(String pinCode);

        void onCancel();
    }

    public final boolean isAndroidTV;
    public final DialogListener dialogListener;
    public EditText edtPinCode;
    public TextView tvCancel, tvOk;

    public PinCodeDialog(@NonNull Context context, boolean isAndroidTV, DialogListener dialogListener) {
        super(context);
        this.context = context;
        this.isAndroidTV = isAndroidTV;
        this.dialogListener = dialogListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.co;
    }

    @Override
    public void initView() {
        edtPinCode = findViewById(R.id.nh);
        tvCancel = findViewById(R.id.an4);
        tvOk = findViewById(R.id.an5);
        if (isAndroidTV) {
            edtPinCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            edtPinCode.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        } else {
            // Number pad, but the digits stay readable.
            edtPinCode.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            edtPinCode.setTransformationMethod(new NumericKeyBoardTransformationMethod());
        }
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (dialogListener != null) {
                    dialogListener.onCancel();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() runs the cancel listener above.
                cancel();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pinCode = edtPinCode.getText().toString().trim();
                if (pinCode.isEmpty()) {
                    return;
                }
                dismiss();
                if (dialogListener != null) {
                    dialogListener.onOk(pinCode);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (edtPinCode != null) {
            edtPinCode.setText("");
            edtPinCode.requestFocus();
        }
    }
}
