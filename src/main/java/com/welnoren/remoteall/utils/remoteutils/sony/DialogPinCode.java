/*
 * A dialog with a PIN field and OK/Cancel buttons. OK sends the trimmed PIN to
 * RemoteSonyManager.accessControlWithPIN, with TEST_IP as the client ip and the TV ip the manager
 * currently resolves. A completed registration closes the dialog; Cancel simply dismisses it.
 */
package com.welnoren.remoteall.utils.remoteutils.sony;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.welnoren.remoteall.ui.dialog.BaseDialog;
import com.remotetv.control.universal.tv.android.R;

/**
 * Asks for the PIN the Sony TV shows and registers with it. A refused PIN shows the failure toast
 * and leaves the dialog open for another try.
 */
public class DialogPinCode extends BaseDialog {

    public Activity activity;
    public EditText edtPinCode;
    public TextView tvOk, tvCancel;

    public DialogPinCode(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.co;
    }

    @Override
    public void initView() {
        edtPinCode = findViewById(R.id.nh);
        tvOk = findViewById(R.id.an5);
        tvCancel = findViewById(R.id.an4);
        tvCancel.setOnClickListener(v -> dismiss());
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pin = edtPinCode.getText().toString().trim();
                // An empty field does nothing, so no request goes out without a PIN; a field
                // holding only spaces counts as empty after trim.
                if (pin.isEmpty()) {
                    return;
                }
                RemoteSonyManager manager = RemoteSonyManager.getInstance();
                // A non-null PIN makes the manager send it as Basic credentials, so a 401 reply
                // comes back as onFailedToConnect.
                manager.accessControlWithPIN(activity, pin, RemoteSonyManager.TEST_IP, manager.getTvIp(), new RemoteSonyManager.NetworkListener() {
                    @Override
                    public void onFailedToConnect() {
                        Toast.makeText(activity, activity.getString(R.string.hh), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDeviceRegistrationCompleted(boolean isCompleted) {
                        // The isShowing check avoids dismissing a dialog that Cancel already
                        // closed while the request was in flight.
                        if (isShowing()) dismiss();
                    }

                    // Not reached from here: with a PIN given, the manager never reports a
                    // generated PIN.
                    @Override
                    public void onDevicePincodeGenerated(boolean isCompleted) {
                    }
                });
            }
        });
    }
}
