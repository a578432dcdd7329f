/*
 * Shows the screen-mirroring entry screen: a header, a help link, a start button and, for unpaid
 * users, a native ad. Starting mirroring depends on purchase state: paid users are sent to the
 * system's wireless display or cast settings, and others are tracked and sent to the premium
 * screen. Purchase state is read in bindView, again in onResume, and on each "payment" EventBus
 * event, so ads disappear after buying. The EventBus registration made in bindView is removed in
 * onDestroy.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.ui.howty.HowToYouActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.FileUtils;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.remotetv.control.universal.tv.android.R;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScreenMirroringActivity extends BaseActivity {
    public LinearLayout imvPremium;
    public ViewGroup main_ads_native;
    public ImageView imvMenu;
    public ImageView imvBack;
    public ImageView imvArrow;
    public ImageView imvVipMirror;
    public TextView tvHowToYou;
    public TextView btn_start_screen_mirroring;
    public TextView tvTitle;

    @Override
    public int getIdLayout() {
        return R.layout.an;
    }

    @Override
    public void bindView() {
        EventBus.getDefault().register(this);
        imvPremium = findViewById(R.id.sb);
        main_ads_native = findViewById(R.id.yn);
        imvMenu = findViewById(R.id.s6);
        imvBack = findViewById(R.id.rd);
        imvArrow = findViewById(R.id.rb);
        imvVipMirror = findViewById(R.id.sr);
        tvHowToYou = findViewById(R.id.amz);
        btn_start_screen_mirroring = findViewById(R.id.gv);
        tvTitle = findViewById(R.id.anv);
        // Arrow, premium button and menu are hidden here whatever the purchase state, leaving only
        // back and the title in the header.
        imvArrow.setVisibility(View.GONE);
        imvPremium.setVisibility(View.GONE);
        imvMenu.setVisibility(View.GONE);
        imvBack.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.pp));
        imvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the help screen with KEY_HTY set to 1, then applies the shared screen transition.
        tvHowToYou.setOnClickListener((v) -> {
            Intent intent = new Intent(ScreenMirroringActivity.this, HowToYouActivity.class);
            intent.putExtra(Const.KEY_HTY, 1);
            startActivity(intent);
            FileUtils.nextScreen(ScreenMirroringActivity.this);
        });
        btn_start_screen_mirroring.setOnClickListener(v -> {
            // Unpaid users never reach the settings screens from this button; the purchase source
            // is recorded as "mirror"/"premium_sale" before the premium screen opens, tagged
            // "screen_screen_mirror".
            if (IapUtils.isPayment()) {
                openScreenMirroring();
            } else {
                FirebaseTracking.trackPurchaseFrom(ScreenMirroringActivity.this, "mirror", "premium_sale");
                gotoPremium("screen_screen_mirror");
            }
        });
        TrackingUtils.logEvent(this, "activity_cast_mirror");
        // Paid users lose both the native ad area and the VIP badge; unpaid users see the area and
        // get a banner loaded into it.
        if (IapUtils.isPayment()) {
            main_ads_native.setVisibility(View.GONE);
            imvVipMirror.setVisibility(View.GONE);

        } else {
            main_ads_native.setVisibility(View.VISIBLE);
            setUpAds();

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume before bindView has found the views; the re-check means a
        // purchase completed while this screen was paused hides the ads on return.
        if (main_ads_native != null && imvVipMirror != null) {
            if (IapUtils.isPayment()) {
                main_ads_native.setVisibility(View.GONE);
                imvVipMirror.setVisibility(View.GONE);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        try {
            if (event != null) {
                if (event.getMessage() != null && event.getMessage().equals("payment")) {
                    // Unlike onResume, an event hides only the ad area and leaves the VIP badge
                    // visible until the next resume.
                    if (IapUtils.isPayment()) {
                        main_ads_native.setVisibility(View.GONE);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void setUpAds() {
        // Uses the same banner placement as the photo list screen, but no full-screen ad is
        // requested here.
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(
                this, main_ads_native, "home3", "home3",
                AdsLayoutType.NORMAL_LAYOUT, () -> callbackFail(), () -> callbackDone());
    }

    public final Unit callbackFail() {
        return Unit.INSTANCE;
    }

    public final Unit callbackDone() {
        return Unit.INSTANCE;
    }

    @Override
    public void initData() {

    }

    public final void openScreenMirroring() {
        // wifi display settings first, cast settings as fallback
        try {
            // startActivity throws ActivityNotFoundException when no installed activity handles
            // this settings action, which moves control on to the cast settings action.
            Intent castIntent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            startActivity(castIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            try {
                Intent intent = new Intent("android.settings.CAST_SETTINGS");
                startActivity(intent);
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key and the header back icon both end in onFinish.
        onFinish();
    }
}
