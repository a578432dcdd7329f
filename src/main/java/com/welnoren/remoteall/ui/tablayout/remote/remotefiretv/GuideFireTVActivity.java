package com.welnoren.remoteall.ui.tablayout.remote.remotefiretv;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.remotetv.control.universal.tv.android.R;

/**
 * Shown on the first visit of the Fire TV remote: how to turn on ADB debugging on the TV. Close
 * returns to the remote.
 */
public class GuideFireTVActivity extends AppCompatActivity {

    public ImageView imvClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a7);
        imvClose = findViewById(R.id.t0);
        imvClose.setOnClickListener(v -> finish());
    }
}
