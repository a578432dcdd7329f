/*
 * Hosts the photo cast screen: a header bar, optional ads, and a ViewPager2 whose tabs come from
 * MediaPagerAdapter, with labels chosen by the media type in the launching intent. bindView looks
 * up the views, wires the back and premium buttons, shows or skips ads by purchase state and
 * attaches the tab mediator. It also registers with EventBus, and onDestroy unregisters, so a
 * "payment" event can hide ads while the screen is open. initData separately loads the photo list
 * into listObject. Both photo fragments cast their host to this class in onAttach and use it to
 * post work to the UI thread.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.DisconnectDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.cast.adapters.MediaPagerAdapter;
import com.welnoren.remoteall.ui.tablayout.cast.async.AsyncLoadPhoto;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.DataMediaListener;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.connectsdk.TVConnectController;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhotoListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key whose value decides the tab labels: PHOTO_OFFLINE selects the photo labels
     * and any other value selects the video labels.
     */
    public static String TYPE_MEDIA = "TYPE_MEDIA";
    /**
     * The all-photos tab also writes this value into the shared play-data holder as the cast type.
     */
    public static String PHOTO_OFFLINE = "PHOTO_OFFLINE";
    public static String AUDIO_OFFLINE = "AUDIO_OFFLINE";
    public String type_media = "";
    public String TAG = "Medialist-class";
    public ViewPager2 vpMediaListAct;
    public TabLayout tlMediaListAct;
    // video
    public String[] titleVideo;
    /**
     * Each label array holds two entries looked up by tab position, so only positions 0 and 1 have
     * a label.
     */
    public String[] titlePhoto;
    public ImageView imvConnect;
    public ImageView imvBack;
    public ImageView imvMenu;
    public ImageView imvArrow;
    public LinearLayout imvPremium;
    public TextView tvTitle;
    /**
     * Filled by initData's loader only when it returns at least one photo; it stays null on an
     * empty or failed load.
     */
    public ArrayList<MediaObject> listObject;
    public RelativeLayout rlBannerAds;
    public ViewGroup main_ads_native;
    public View shine;
    public CardView cardVip;

    @Override
    public int getIdLayout() {
        return R.layout.ad;
    }

    @Override
    public void initData() {
        AsyncLoadPhoto task = new AsyncLoadPhoto(this, new DataMediaListener() {
            @Override
            public void success(ArrayList<MediaObject> data) {
                // A non-empty result is copied into a new list before endLoading; an empty result
                // goes to empty() instead.
                if (data.size() > 0) {
                    listObject = new ArrayList<>();
                    listObject.addAll(data);
                    endLoading();
                } else {
                    empty();
                }


            }

            @Override
            public void error(String err) {

            }
        });
        task.execute();
    }

    public final void empty() {

    }

    public final void endLoading() {

    }

    @Override
    public void bindView() {
        TrackingUtils.logEvent(this, "activity_cast_photo");
        titlePhoto = new String[]{getResources().getString(R.string.wc), getResources().getString(R.string.wa)};
        titleVideo = new String[]{getString(R.string.wd), getString(R.string.wb)};
        Intent intent = getIntent();
        // Null when the launching intent lacks the extra.
        type_media = intent.getStringExtra(TYPE_MEDIA);
        try {
            // Registration is paired with the unregister in onDestroy; any exception in the
            // lookups below is caught and printed, which leaves the rest of this setup undone.
            EventBus.getDefault().register(this);
            cardVip = findViewById(R.id.hd);
            shine = findViewById(R.id.aay);
            loadAnimationPre(shine, cardVip, true);
            tvTitle = findViewById(R.id.anv);
            imvBack = findViewById(R.id.rd);
            imvMenu = findViewById(R.id.s6);
            imvArrow = findViewById(R.id.rb);
            imvPremium = findViewById(R.id.sb);
            imvConnect = findViewById(R.id.s1);
            rlBannerAds = findViewById(R.id.a9g);
            main_ads_native = findViewById(R.id.yn);
            vpMediaListAct = findViewById(R.id.apq);
            tlMediaListAct = findViewById(R.id.aef);
            imvBack.setVisibility(View.VISIBLE);
            imvMenu.setVisibility(View.GONE);
            imvArrow.setVisibility(View.GONE);
            tvTitle.setText(getString(2131886242));
            imvBack.setOnClickListener(this);
            imvPremium.setOnClickListener(this);
            // Paid users get neither the banner container nor the premium button; other users load
            // ads and see the banner area.
            if (IapUtils.isPayment()) {
                rlBannerAds.setVisibility(View.GONE);
                imvPremium.setVisibility(View.GONE);
            } else {
                setUpAds();
                rlBannerAds.setVisibility(View.VISIBLE);
            }
            MediaPagerAdapter mediaPagerAdapter = new MediaPagerAdapter(this);
            vpMediaListAct.setAdapter(mediaPagerAdapter);
            // Keeps pages within two positions of the current one alive, so neighbouring tab
            // fragments are built and start loading before the user swipes to them.
            vpMediaListAct.setOffscreenPageLimit(2);
            TabLayoutMediator mediator = new TabLayoutMediator(tlMediaListAct, vpMediaListAct, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    // Runs for each tab when the mediator attaches; the comparison ignores case,
                    // so "photo_offline" also selects the photo labels.
                    if (type_media.equalsIgnoreCase(PHOTO_OFFLINE)) {
                        tab.setText(titlePhoto[position]);
                    } else {
                        tab.setText(titleVideo[position]);
                    }
                }
            });
            mediator.attach();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        try {
            if (event != null) {
                // Only the "payment" message is handled, and only when the purchase state confirms
                // it; the native ad container and premium button are then hidden, while
                // rlBannerAds is left as it was.
                if (event.getMessage() != null && event.getMessage().equals("payment")) {
                    if (IapUtils.isPayment()) {
                        main_ads_native.setVisibility(View.GONE);
                        imvPremium.setVisibility(View.GONE);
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
        TrackingUtils.logEvent(this, "media_list_load_ads");
        // Shows a banner in main_ads_native for the "home3" placement with two no-op callbacks,
        // then requests a full-screen ad for "home".
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(
                this, main_ads_native, "home3", "home3",
                AdsLayoutType.NORMAL_LAYOUT, () -> callbackFail(), () -> callbackDone());
        ConfigAds.Companion.getInstance().loadFullAds(this, "home", ScreenAds.IN_APP, "home", true);
    }

    /**
     * Returns Unit.INSTANCE because the lambdas passed to the Kotlin ad API must return Unit;
     * nothing else happens on failure or completion.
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
    }

    @Override
    public void onBackPressed() {
        // Back goes through BaseActivity's onFinish instead of the default handling, the same path
        // the back icon takes.
        onFinish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rd:
                onFinish();
                break;
            case R.id.s1:
                // When a TV is connected, the disconnect dialog opens with its device name and a
                // listener that does nothing. Otherwise the connect screen opens with KEY_MENU set
                // to false and a custom transition.
                if (TVConnectController.getInstance().isConnected()) {
                    DisconnectDialog disconnect = new DisconnectDialog(this, TVConnectController.getInstance().getDeviveName());
                    disconnect.setDisconnectDialogListener(new DisconnectDialog.DisconnectDialogListener() {
                        @Override
                        public void disconnect() {

                        }
                    });
                    disconnect.show();
                } else {
                    Intent intent = new Intent(this, ConnectActivity.class);
                    intent.putExtra(Const.KEY_MENU, false);
                    startActivity(intent);
                    overridePendingTransition(R.anim.ah, R.anim.ai);
                }
                break;
            case R.id.sb:
                gotoPremium("screen_photo");
                break;
        }
    }

}
