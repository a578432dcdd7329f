/*
 * Collects free-text feedback and turns it into an email. Empty input is refused with a toast.
 * Otherwise the dialog appends a string resource and the app's version code, hands the message to
 * sendFeedBack, shows a toast and closes. The skip text closes the dialog without sending.
 * sendFeedBack is static and also sets the rated flag in shared preferences, so any caller of it
 * counts the user as having rated.
 */
package com.welnoren.remoteall.ui.dialog.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.remotetv.control.universal.tv.android.R;

public class DialogFeedback extends Dialog {

    public Context context;

    public DialogFeedback(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cf);
        Button btnSend = findViewById(R.id.fd);
        TextView tvSkip = findViewById(R.id.an0);
        EditText edFeedBack = findViewById(R.id.nf);
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is refused; text made only of spaces passes.
                if (edFeedBack.getText().toString().isEmpty()) {
                    Toast.makeText(context,"Not be empty",Toast.LENGTH_SHORT).show();
                    return;
                }
                PackageInfo pInfo = null;
                // If the package lookup fails, pInfo stays null and the version code falls back to
                // 0 instead of stopping the send.
                try {
                    pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                int versionCode =  pInfo != null ? pInfo.versionCode : 0;

                // The body is the user text, then that string, then the number. For example,
                // "Nice" with version 12 gives "Nice", the string, then "12".
                sendFeedBack(context, "support@feedback.example", edFeedBack.getText().toString() + context.getResources().getString(R.string.p3)+"" + versionCode);
                // This toast appears as soon as the chooser is started, whether or not the user
                // actually sends the mail.
                Toast.makeText(context,context.getResources().getString(R.string.r7),Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.j;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        getWindow().setAttributes(params);
    }

    public static void sendFeedBack(Context context, String emailID, String msg) {
       // The rated flag is written before the intent is built, so it is stored even if starting
       // the chooser throws.
       SharedPrefsUtil.getInstance().put(Const.KEY_RATED, true);

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/email");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailID});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.p5));
        emailIntent.putExtra(Intent.EXTRA_TEXT, msg);
        Intent chooser = Intent.createChooser(emailIntent, "Send Feedback:");
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

}
