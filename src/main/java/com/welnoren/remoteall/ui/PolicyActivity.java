/*
 * Shows an HTML page bundled in the app's assets inside a WebView with JavaScript switched on, and
 * a tap on one text view acts like the back button.
 */
package com.welnoren.remoteall.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.remotetv.control.universal.tv.android.R;

public class PolicyActivity extends AppCompatActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.af);
        webView = findViewById(R.id.apx);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/policy/index_policy.html");
        TextView textView= findViewById(R.id.an6);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By default this finishes the activity and returns to the previous screen.
                onBackPressed();
            }
        });
    }
}
