package com.welnoren.remoteall.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.remotetv.control.universal.tv.android.R;

/**
 * "Casting…" spinner shown while the TV loads the media. The cast screen closes it from its
 * success and error callbacks; the back key also closes it.
 */
public class CastingDialog extends BaseDialog {
    public LottieAnimationView lavLoadingGift;
    public TextView tvHelp;

    public CastingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ca;
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
        lavLoadingGift = findViewById(R.id.ue);
        tvHelp = findViewById(R.id.ao9);
        if (lavLoadingGift != null) {
            lavLoadingGift.playAnimation();
        }
    }
}
