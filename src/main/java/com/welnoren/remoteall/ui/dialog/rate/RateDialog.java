/*
 * Shows a star rating bar that starts at 5. Pressing OK with 5 stars starts the in-app review flow
 * through UtilsRateApp and sets the rated flag, while 0 to 4 stars opens DialogFeedback instead.
 * Both the OK button and the text button call the listener and then dismiss. The context is cast
 * to Activity, so it must be one.
 */
package com.welnoren.remoteall.ui.dialog.rate;

import android.app.Activity;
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

import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.rate.BaseRatingBar;
import com.rate.ScaleRatingBar;
import com.remotetv.control.universal.tv.android.R;

public class RateDialog extends Dialog {
    public Context context;
    public ButtonClick mListener;
    public ScaleRatingBar srbRateDl;
    /**
     * Starting at 5 means pressing OK without touching the bar takes the review path.
     */
    public int mRating = 5;

    public RateDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }
    public void setClickButton (ButtonClick mListener){
        this.mListener = mListener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cs);
        Button btnOk = findViewById(R.id.fo);
        TextView tvOk = findViewById(R.id.an2);
        srbRateDl = findViewById(R.id.abq);
        // Review info is prepared when the dialog is created, before OK is pressed; a non-Activity
        // context throws ClassCastException here.
        UtilsRateApp.getIntance((Activity) context).activateReviewInfor();
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A half-star value such as 4.5 has already been truncated to 4, so it leads to
                // feedback. Any value outside 0 to 5 does neither, but the listener is still
                // called.
                if (mRating == 0 || mRating == 1 || mRating == 2 || mRating == 3 || mRating == 4) {
                    // The feedback dialog is shown on the same context before this dialog
                    // dismisses itself.
                    new DialogFeedback(context).show();
                } else if (mRating == 5) {
                   UtilsRateApp.getIntance((Activity) context).startReviewFlow();
                   SharedPrefsUtil.getInstance().put(Const.KEY_RATED,true);
                }
                if (mListener != null) {
                    mListener.clickButton();
                }
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.clickButton();
                }
                dismiss();
            }
        });
        srbRateDl.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar baseRatingBar, float rating, boolean fromUser) {
                // The cast truncates toward zero, so 4.9 becomes 4.
                mRating = (int) rating;
            }
        });
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.j;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        getWindow().setAttributes(params);

    }
    public interface ButtonClick {
        void clickButton();
    }

}
