/*
 * Shows a screen whose WebView opens a fixed channel-store web page, together with a back arrow
 * and a premium badge that is hidden for paying users. bindView finds the views, sets their
 * visibility, starts an animation on the shine and VIP card views, and configures the WebView.
 * onResume checks payment again, so the badge also disappears if the payment status changed while
 * the screen was paused. The hardware back key first steps back through the WebView's history and
 * leaves the screen only when there is no earlier page.
 */
package com.welnoren.remoteall.ui.tablayout.remote.channel;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.remotetv.control.universal.tv.android.R;

public class AddChannelActivity extends BaseActivity {
    public ImageView imvBack, imvMenu;
    public CardView cardVip;
    public LinearLayout imvPremium;
    public View shine;
    public WebView mWebView;


    @Override
    public void onResume() {
        super.onResume();
        // imvPremium stays null until bindView assigns it; this check keeps onResume from failing
        // in that case.
        if (imvPremium != null) {
            if (IapUtils.isPayment()) {
                imvPremium.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getIdLayout() {
        return R.layout.a2;
    }

    @Override
    public void bindView() {
        imvBack = findViewById(R.id.rd);
        cardVip = findViewById(R.id.hd);
        imvMenu = findViewById(R.id.s6);
        shine = findViewById(R.id.aay);

        mWebView = findViewById(R.id.apx);
        imvPremium = findViewById(R.id.sb);
        imvMenu.setVisibility(View.GONE);
        imvBack.setVisibility(View.VISIBLE);
        if (IapUtils.isPayment()) {
            imvPremium.setVisibility(View.GONE);
        }
        loadAnimationPre(shine, cardVip, true);

        mWebView.loadUrl("https://channelstore.roku.com/browse");
        // Because a WebViewClient is set, links open inside this WebView instead of going to an
        // external browser; JavaScript is turned on for the page as well.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // The on-screen arrow calls onBackPressed directly, so unlike the hardware key it leaves
        // the screen without stepping back through web pages.
        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();

            // Returning true marks the key as consumed, so the activity does not also close.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
