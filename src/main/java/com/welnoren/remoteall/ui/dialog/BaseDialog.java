/*
 * Base for dialogs that show a layout on a transparent, full-width, content-high window with a set
 * animation style. onCreate sets the content from getLayoutId first and calls initView last, so
 * subclasses can look up their views inside initView.
 */
package com.welnoren.remoteall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.remotetv.control.universal.tv.android.R;

public abstract class BaseDialog extends Dialog {
    public Context context;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().getAttributes().windowAnimations = R.style.j;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Writes a copy of the current attributes back through setAttributes so the window applies
        // them, including the animation style set directly on the attribute object above.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());

        getWindow().setAttributes(params);
        initView();
    }


    public abstract int getLayoutId();

    public abstract void initView();
}
