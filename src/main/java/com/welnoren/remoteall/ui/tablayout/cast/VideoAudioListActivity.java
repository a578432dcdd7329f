/*
 * Shows the device's offline audio or video files in a list so that one can be cast to a connected
 * TV. bindView reads the media type from the launching intent, sets the title, creates the
 * matching adapter, wires the header buttons and sets up ads when the user has not paid. initData
 * depends on the type and adapter set there: it starts the matching async loader, whose success
 * callback fills listAudio or listObject and the adapter, then hides the spinner. Tapping a row
 * while a TV is connected writes the chosen item and the whole list into the shared
 * ManagerDataPlay singleton and opens CastMediaActivity; otherwise it opens ConnectActivity.
 * EventBus messages refresh the connect icon and the premium button.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnoren.remoteall.callbacks.OnClickItemRecycleview;
import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.DisconnectDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.cast.adapters.AudioAdapter;
import com.welnoren.remoteall.ui.tablayout.cast.adapters.ListVideoAdapter;
import com.welnoren.remoteall.ui.tablayout.cast.async.AsyncLoadAudio;
import com.welnoren.remoteall.ui.tablayout.cast.async.AsyncLoadVideo;
import com.welnoren.remoteall.ui.tablayout.cast.async.FileUtils;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.DataAudioListener;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.DataMediaListener;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.OnItemClickListener;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaAudio;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoAudioListActivity extends BaseActivity implements View.OnClickListener {

    public RecyclerView rvVideoListAct;
    public ProgressBar pg_loading;
    public TextView  tvTitle;
    /**
     * Media kind from the intent; only PhotoListActivity.AUDIO_OFFLINE selects audio, and any
     * other value is handled as video.
     */
    public String type = "";
    public ImageView imvBack, imvMenu, imvConnect;
    public LinearLayout imvPremium;
    public AudioAdapter audioAdapter;
    public ListVideoAdapter listVideoAdapter;
    /**
     * Filled only by the audio loader's success callback; clickAudio indexes it by row position,
     * so it must hold the same items, in the same order, as audioAdapter.
     */
    public ArrayList<MediaAudio> listAudio;
    /**
     * Video counterpart of listAudio, read by clickVideoOff with the tapped row's position.
     */
    public ArrayList<MediaObject> listObject;
    public ViewGroup main_ads_native;
    public View shine;
    public CardView cardVip;

    @Override
    public void onResume() {
        super.onResume();
        if (main_ads_native != null) {
            if (IapUtils.isPayment()) {
                main_ads_native.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getIdLayout() {
        return R.layout.ar;
    }

    @Override
    public void initData() {

        // Both branches start a loader whose success callback copies the result into a new list
        // and hands it to the adapter made in bindView; an empty result only hides the spinner,
        // leaving the list blank.
        if (type.equals(PhotoListActivity.AUDIO_OFFLINE)) {
            TrackingUtils.logEvent(this, "activity_cast_audio");
            new AsyncLoadAudio(this, new DataAudioListener() {
                @Override
                public void success(ArrayList<MediaAudio> list) {
                    if (list.size() > 0) {
                        // A fresh copy keeps the activity's list apart from the adapter's own
                        // list, which setData fills separately.
                        listAudio = new ArrayList<>();
                        listAudio.addAll(list);

                        if (listAudio != null) {
                            if (listAudio.size() > 0) {
                                audioAdapter.setData(listAudio);
                                pg_loading.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        empty();
                    }
                }

                @Override
                public void error(String message) {

                }
            }).execute();
        } else {
            TrackingUtils.logEvent(this, "activity_cast_video");
            new AsyncLoadVideo(this, new DataMediaListener() {
                @Override
                public void success(ArrayList<MediaObject> list) {
                    if (list.size() > 0) {
                        listObject = new ArrayList<>();
                        listObject.addAll(list);

                        if (listObject != null) {
                            if (listObject.size() > 0) {
                                listVideoAdapter.setData(listObject);
                                pg_loading.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        empty();
                    }
                }

                @Override
                public void error(String message) {

                }
            }).execute();
        }
    }

    @Override
    public void bindView() {
        cardVip = findViewById(R.id.hd);
        shine = findViewById(R.id.aay);
        loadAnimationPre(shine, cardVip, true);
        imvBack = findViewById(R.id.rd);
        imvMenu = findViewById(R.id.s6);
        imvConnect = findViewById(R.id.s1);
        imvPremium = findViewById(R.id.sb);
        rvVideoListAct = findViewById(R.id.a_u);
        pg_loading = findViewById(R.id.a7s);
        tvTitle = findViewById(R.id.anv);
        main_ads_native = findViewById(R.id.yn);

        imvBack.setVisibility(View.VISIBLE);
        imvMenu.setVisibility(View.GONE);
        imvBack.setOnClickListener(this);
        imvConnect.setOnClickListener(this);
        imvPremium.setOnClickListener(this);
        pg_loading.setVisibility(View.VISIBLE);
        if (TVConnectController.getInstance().isConnected()) {
            imvConnect.setImageResource(R.drawable.pv);
        } else {
            imvConnect.setImageResource(R.drawable.pv);
        }
        // Paid users get neither the premium button nor the ad slot; everyone else gets a banner
        // plus a preloaded full-screen ad.
        if (IapUtils.isPayment()) {
            imvPremium.setVisibility(View.GONE);
            main_ads_native.setVisibility(View.GONE);
        } else {
            setUpAds();
        }
        // Both the adapter chosen below and the loader chosen in initData branch on this value.
        type = getIntent().getStringExtra(PhotoListActivity.TYPE_MEDIA);

        if (type.equals(PhotoListActivity.AUDIO_OFFLINE)){
            tvTitle.setText(getString(R.string.cw));
            audioAdapter = new AudioAdapter(getBaseContext(), new ArrayList<>(), true, new OnClickItemRecycleview() {
                @Override
                public void onItemClick(int position) {
                    clickAudio(position);

                }
            });
            // A grid with one column, so rows stack as a plain vertical list.
            rvVideoListAct.setLayoutManager(new GridLayoutManager(getBaseContext(), 1));
            rvVideoListAct.setAdapter(audioAdapter);

        }else {
            tvTitle.setText(getString(R.string.e7));
            listVideoAdapter = new ListVideoAdapter(getBaseContext(), new ArrayList<>(), new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    clickVideoOff(position);
                }
            });
            rvVideoListAct.setLayoutManager(new GridLayoutManager(getBaseContext(), 1));
            rvVideoListAct.setAdapter(listVideoAdapter);

        }
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    /**
     * Asks the ad configuration singleton to show a banner in main_ads_native under the given
     * placement keys, with Kotlin lambdas for failure and completion, then preloads a full-screen
     * ad.
     */
    public final void setUpAds() {
        VideoAudioListActivity activity = this;
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(this,
                main_ads_native, "home3", "home3",
                AdsLayoutType.NORMAL_LAYOUT, () -> activity.callbackFail(),
                () -> activity.callbackDone());
        ConfigAds.Companion.getInstance().loadFullAds(this, "home",ScreenAds.IN_APP, "home", true);
    }

    /**
     * Returns Unit.INSTANCE so it can be the body of a Kotlin function-type lambda; no further
     * work happens here.
     */
    public final Unit callbackFail() {
        return Unit.INSTANCE;
    }

    public final Unit callbackDone() {
        return Unit.INSTANCE;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rd) {
            onBackPressed();

        } else if (id == R.id.s1) {
            if (TVConnectController.getInstance().isConnected()) {
                DisconnectDialog dialog = new DisconnectDialog(this, TVConnectController.getInstance().getDeviveName());
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                gotoActivity(ConnectActivity.class);

            }
        } else if (id == R.id.sb) {
            gotoPremium("screen_cast_video_list");

        }
    }

    /**
     * EventBus delivers this on the main thread, so views can be changed directly. Connect and
     * disconnect messages refresh the icon; a payment message hides only the premium button, and
     * onResume hides the ad slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null && event.getMessage() != null && (event.getMessage().equals("connect") || event.getMessage().equals("disconnect"))) {
            if (TVConnectController.getInstance().isConnected()) {
                imvConnect.setImageResource(R.drawable.pv);
            } else {
                imvConnect.setImageResource(R.drawable.pv);
            }


        } else if (event != null && event.getMessage() != null && event.getMessage().equals("payment")) {
            if (IapUtils.isPayment()) {
                imvPremium.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Called when a loader returns no items; it only stops the spinner.
     */
    public final void empty() {
        pg_loading.setVisibility(View.GONE);
    }

    /**
     * The intent carries no extras, so the chosen item goes through the ManagerDataPlay singleton,
     * which is written before startActivity. Example: tapping row 2 sets currentPosCast to 2 and
     * passes the whole listObject, so the cast screen has the item's neighbours as well.
     */
    public void clickVideoOff(int position) {
        if (TVConnectController.getInstance().isConnected()) {
            try {
                FirebaseTracking.logEvent(this, "video_offline_activity_click_cast");
                Intent i = new Intent(this, CastMediaActivity.class);
                ManagerDataPlay.getInstance().titleCast = listObject.get(position).getTitle();
                ManagerDataPlay.getInstance().pathCast = listObject.get(position).getMediaPath();
                ManagerDataPlay.getInstance().typeCast = CastMediaActivity.VIDEO_OFFLINE;
                ManagerDataPlay.getInstance().thumbCast = listObject.get(position).getMediaPath();
                ManagerDataPlay.getInstance().duration = listObject.get(position).getDuration();
                ManagerDataPlay.getInstance().currentPosCast = position;
                ManagerDataPlay.getInstance().setListMedia(listObject);
                startActivity(i);
                FileUtils.nextScreen(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            gotoActivity(ConnectActivity.class);

        }
    }

    /**
     * Audio counterpart of clickVideoOff: it stores the artist rather than a thumbnail and
     * duration, and passes listAudio as the shared list.
     */
    public final void clickAudio(int position) {
        if (TVConnectController.getInstance().isConnected()) {
            try {
                FirebaseTracking.logEvent(this, "audio_offline_activity_click_cast");
                Intent i = new Intent(this, CastMediaActivity.class);

                ManagerDataPlay.getInstance().titleCast = listAudio.get(position).getSongTitle();
                ManagerDataPlay.getInstance().pathCast = listAudio.get(position).getSongPath();
                ManagerDataPlay.getInstance().typeCast = CastMediaActivity.AUDIO_OFFLINE;
                ManagerDataPlay.getInstance().authorCast = listAudio.get(position).getSongArtist();

                ManagerDataPlay.getInstance().currentPosCast = position;
                ManagerDataPlay.getInstance().setListAudio(listAudio);
                startActivity(i);
                FileUtils.nextScreen(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            gotoActivity(ConnectActivity.class);

        }

    }
}
