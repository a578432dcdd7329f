/*
 * Shows the photos in the shared ManagerDataPlay media list as a three-column grid and starts
 * casting the one that is tapped. bindView wires the views, shows a loading bar, and either hides
 * the ad container for paying users or loads ads; half a second later it fills the adapter from
 * ManagerDataPlay. Tapping a photo writes the cast details into ManagerDataPlay before opening
 * CastMediaActivity, or opens ConnectActivity when no TV is connected. onResume and the payment
 * event hide the ad container once a payment is recorded.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.DisconnectDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.cast.adapters.ListPhotoAdapter;
import com.welnoren.remoteall.ui.tablayout.cast.async.FileUtils;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.OnItemClickListener;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailPhotoActivity extends BaseActivity implements View.OnClickListener {
    public ImageView imvBack;
    public RecyclerView rvDetailPhotoAct;
    public ProgressBar pg_loading;
    public ViewGroup main_ads_native;

    @Override
    public int getIdLayout() {
        return R.layout.a6;
    }

    @Override
    public void initData() {
    }

    public final void setUpAds() {
        TrackingUtils.logEvent(this, "screen_photo_onl_load_ads");
        // The banner goes into main_ads_native, then a full-screen ad is requested for the home
        // placement.
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(this, main_ads_native, "home3", "home3", AdsLayoutType.NORMAL_LAYOUT, this::callbackFail ,this::callbackDone);
        ConfigAds.Companion.getInstance().loadFullAds(this, "home", ScreenAds.IN_APP, "home", true);
    }

    /**
     * Returning Unit.INSTANCE lets this Java method stand in for a Kotlin function type; neither
     * callback does any work.
     */
    public final Unit callbackFail() {
        return Unit.INSTANCE;
    }

    public final Unit callbackDone() {
        return Unit.INSTANCE;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Payment is checked again each time the screen returns, so ads stay hidden after a
        // purchase made while this screen was in the background.
        if (IapUtils.isPayment()){
            if (main_ads_native != null) {
                main_ads_native.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindView() {
        TrackingUtils.logEvent(this, "activity_cast_album_photo");
        imvBack = findViewById(R.id.rd);
        rvDetailPhotoAct = findViewById(R.id.a_s);
        pg_loading = findViewById(R.id.a7s);
        main_ads_native = findViewById(R.id.yn);
        imvBack.setOnClickListener(this);
        pg_loading.setVisibility(View.VISIBLE);
        if (IapUtils.isPayment()){
            main_ads_native.setVisibility(View.GONE);
        } else {
            setUpAds();
        }
        // The adapter starts with an empty list and is filled later by the delayed task; a click
        // passes the grid position, which clickPhotoOff uses as an index into the same
        // ManagerDataPlay list that setData receives.
        final ListPhotoAdapter listPhotoAdapter = new ListPhotoAdapter(getBaseContext(), new ArrayList<MediaObject>(), new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                clickPhotoOff(pos);
            }
        });
        rvDetailPhotoAct.setAdapter(listPhotoAdapter);
        rvDetailPhotoAct.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        // A Handler created on the main thread runs this there 500 ms later; it hides the loading
        // bar in every case and calls setData only for a non-empty list, so an empty list leaves
        // the grid blank.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pg_loading.setVisibility(View.GONE);
                if (ManagerDataPlay.getInstance().getListMedia().size() > 0) {
                    listPhotoAdapter.setData(ManagerDataPlay.getInstance().getListMedia());
                }
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rd:
                onBackPressed();
                break;

            // With a connected TV a DisconnectDialog showing the device name opens; otherwise the
            // connect screen opens.
            case R.id.s1:
                if (TVConnectController.getInstance().isConnected()) {
                    final DisconnectDialog disconnectDialog = new DisconnectDialog(this, TVConnectController.getInstance().getDeviveName());
                    if (!disconnectDialog.isShowing()) {
                        disconnectDialog.show();
                    }
                } else {
                    gotoActivity(ConnectActivity.class);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back delegates to onFinish from BaseActivity instead of the default handling.
        onFinish();
    }

    /**
     * Delivered on the main thread because it changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Connection events are ignored here; only a payment hides the ads
        if (!(event != null && event.getMessage() != null && (event.getMessage().equals("connect") || event.getMessage().equals("disconnect")))) {
            if (event != null && event.getMessage() != null && event.getMessage().equals("payment")) {
                if (IapUtils.isPayment()){
                    main_ads_native.setVisibility(View.GONE);
                }
            }
        }
    }

    public void clickPhotoOff(int pos) {
        // Only a connected TV leads to storing the cast fields; otherwise ConnectActivity opens
        // and ManagerDataPlay is left unchanged.
        if (TVConnectController.getInstance().isConnected()) {
            try {
                Intent intent = new Intent(this, CastMediaActivity.class);
                // Title, path, type PHOTO_OFFLINE, thumbnail (the same path) and position go into
                // the ManagerDataPlay singleton, because the intent carries no extras. An invalid
                // pos makes get throw, and the catch prints it without opening CastMediaActivity.
                ManagerDataPlay.getInstance().titleCast = (ManagerDataPlay.getInstance().getListMedia().get(pos)).getMediaName();
                ManagerDataPlay.getInstance().pathCast = (ManagerDataPlay.getInstance().getListMedia().get(pos)).getMediaPath();
                ManagerDataPlay.getInstance().typeCast = CastMediaActivity.PHOTO_OFFLINE;
                ManagerDataPlay.getInstance().thumbCast = (ManagerDataPlay.getInstance().getListMedia().get(pos)).getMediaPath();
                ManagerDataPlay.getInstance().currentPosCast = pos;
                startActivity(intent);
                FileUtils.nextScreen(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            gotoActivity(ConnectActivity.class);
        }
    }
}
