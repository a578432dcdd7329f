/*
 * Asks the user to confirm ending the current TV connection, and sets up its own layout and window
 * styling without BaseDialog. Cancel only closes the dialog. Disconnect closes it, tells the
 * shared TVConnectController to disconnect, and then calls the DisconnectDialogListener if one was
 * set.
 */
package com.welnoren.remoteall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;

public class DisconnectDialog extends Dialog {

    public String textTV;
    public TextView tv_title_disconnect;
    public Button tv_cancel, tv_disconnect;

    public interface DisconnectDialogListener {
        void disconnect();
    }

    /**
     * Optional; if it is left null, the disconnect button still ends the connection but notifies
     * nothing.
     */
    public DisconnectDialogListener disconnectDialogListener;

    public void setDisconnectDialogListener(DisconnectDialogListener disconnectDialogListener) {
        this.disconnectDialogListener = disconnectDialogListener;
    }

    public DisconnectDialog(@NonNull Context context, String textTV) {
        super(context);
        this.textTV = textTV;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.gs;
        tv_title_disconnect = findViewById(R.id.aol);
        // A TextView runs a marquee scroll only while selected, so this lets a long title scroll
        // if the layout enables marquee ellipsizing.
        tv_title_disconnect.setSelected(true);
        tv_cancel = findViewById(R.id.fb);
        tv_disconnect = findViewById(R.id.fh);
        // With a null name, the title keeps the text from the layout.
        if (textTV != null) {
            tv_title_disconnect.setText("Disconnect with " + textTV);
        }


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified only after TVConnectController.disconnect has been
                // called, so it never runs before the disconnect request.
                dismiss();
                TVConnectController.getInstance().disconnect();
                if (disconnectDialogListener != null)
                    disconnectDialogListener.disconnect();
            }
        });
    }
}
