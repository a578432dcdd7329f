/*
 * Receives an image or video shared by another app, previews it, and lets the user cast it to a
 * connected TV. onCreate binds the views, registers with EventBus and starts the ads, then
 * initData reads the intent's MIME type and URI, sets TYPE, and runs a background task that turns
 * the URI into MediaObject entries kept in listObject. Tapping the cast button copies that list
 * into the ManagerDataPlay singleton and opens CastMediaActivity, or opens ConnectActivity when no
 * TV is connected. Back navigation reopens MainActivity and finishes this screen.
 */
package com.welnoren.remoteall.ui.action;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.cast.CastMediaActivity;
import com.welnoren.remoteall.ui.tablayout.cast.ManagerDataPlay;
import com.welnoren.remoteall.ui.tablayout.cast.PhotoListActivity;
import com.welnoren.remoteall.ui.tablayout.cast.async.FileUtils;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.DataMediaListener;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.ListFileSuccess;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.bumptech.glide.Glide;
import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayList;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaActionActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView imv_photoAction;
    public TextView tv_title;
    public ImageView imvMenu;
    public LinearLayout imvPremium;
    public Uri uri;
    /**
     * Stays 0 until initData sees a type, then becomes 1 for image types and 2 for any other type;
     * onClick sends 1 to the photo cast path and every other value to the video path.
     */
    public int TYPE = 0;
    public ProgressBar progressBar;
    public LinearLayout linear_videoView;
    /**
     * Assigned only when a background load returns at least one item, so it stays null if the load
     * comes back empty.
     */
    public ArrayList<MediaObject> listObject;
    public TextView btn_startCast;
    public ImageView imv_back;
    public ViewGroup main_ads_native;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac);

        // EventBus rejects registration of a class without @Subscribe methods, which is why the
        // empty onMessageEvent exists; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        FirebaseTracking.logEvent(this, "media_action_on_create");

        imv_photoAction = findViewById(R.id.tb);
        imv_back = findViewById(R.id.rd);
        imvMenu = findViewById(R.id.s6);
        imvPremium = findViewById(R.id.sb);
        imvMenu.setVisibility(View.GONE);
        imvPremium.setVisibility(View.GONE);
        imv_back.setVisibility(View.VISIBLE);

        tv_title = findViewById(R.id.anv);

        main_ads_native = findViewById(R.id.yn);

        btn_startCast = findViewById(R.id.gu);
        linear_videoView = findViewById(R.id.vo);
        progressBar = findViewById(com.ironsource.adapters.facebook.R.id.progressBar);

        imv_back.setOnClickListener(this);
        btn_startCast.setOnClickListener(this);
        // Ads are requested before initData, so they load even when the intent carries no type and
        // initData returns early.
        setUpAds();
        this.initData();
    }

    public final void initData() {
        // An intent without a MIME type leaves TYPE at 0, uri null and nothing loaded or
        // previewed.
        if (getIntent().getType() == null || getIntent().getType().isEmpty()) {
            return;
        }

        if ((getIntent().getType()).contains("image")) {
            TYPE = 1;
            // getData is preferred; otherwise only the first ClipData item is used, even when
            // several items were shared.
            if (getIntent().getData() != null) {
                uri = getIntent().getData();
            } else if (getIntent().getClipData() != null) {
                uri = getIntent().getClipData().getItemAt(0).getUri();
            }
            imv_photoAction.setVisibility(View.VISIBLE);
            linear_videoView.setVisibility(View.GONE);
            tv_title.setText(getString(2131886242));
            // Glide shows the preview straight from the URI, independently of the MediaObject list
            // the task builds next.
            Glide.with(MediaActionActivity.this).load(uri).into(imv_photoAction);

            // AsyncTask delivers onPostExecute on the main thread, so this success callback can
            // touch views without runOnUiThread.
            new AsyncLoadPhotoAction(this, new DataMediaListener() {
                @Override
                public void success(ArrayList<MediaObject> list) {
                    // With an empty result listObject keeps its previous value (null on first
                    // load), and openActivityMediaPlayer then does nothing.
                    if (list.size() > 0) {
                        listObject = new ArrayList<>();
                        listObject.addAll(list);

                    } else {
                        empty();
                    }
                }

                @Override
                public void error(String error) {

                }
            }, uri).execute();
        } else {
            TYPE = 2;
            imv_photoAction.setVisibility(View.GONE);
            linear_videoView.setVisibility(View.VISIBLE);
            if (getIntent().getData() != null) {
                uri = getIntent().getData();
            } else if (getIntent().getClipData() != null) {
                uri = getIntent().getClipData().getItemAt(0).getUri();
            }

            tv_title.setText(getString(R.string.e7));
            new AsyncLoadVideoAction(this, uri, new DataMediaListener() {
                @Override
                public void success(ArrayList<MediaObject> list) {
                    // The callback already runs on the main thread via onPostExecute, so
                    // runOnUiThread executes this block immediately.
                    runOnUiThread(() -> {
                        if (list.size() > 0) {
                            listObject = new ArrayList<>();
                            listObject.addAll(list);

                            VideoView videoView = findViewById(R.id.a5o);
                            // Only the first loaded item is played, and its media path is treated
                            // as a local file path.
                            videoView.setVideoPath(list.get(0).getMediaPath());
                            MediaController mediaController = new MediaController(MediaActionActivity.this);
                            videoView.setMediaController(mediaController);
                            // Preparation completes asynchronously, so the prepared listener
                            // registered right after start still receives the callback that hides
                            // the spinner.
                            videoView.start();
                            // Hide the loading indicator once the video is ready
                            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    runOnUiThread(() -> progressBar.setVisibility(View.GONE));
                                }
                            });
                        } else {
                            // Nothing will be prepared in this case, so the spinner shown by the
                            // task is hidden here instead.
                            progressBar.setVisibility(View.GONE);
                            empty();
                        }
                    });


                }

                @Override
                public void error(String error) {

                }
            }).execute();
        }

    }

    public final void setUpAds() {

        // Shows a banner inside main_ads_native with no-op success and failure callbacks; the same
        // "home3" key serves as both placement arguments here and in the full-screen preload
        // below.
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(
                this,
                main_ads_native,
                "home3",
                "home3",
                AdsLayoutType.NORMAL_LAYOUT,
                this::callbackFail,
                this::callbackDone);

        ConfigAds.Companion.getInstance().loadFullAds(this, "home3", ScreenAds.IN_APP, "home3", false);
    }

    /**
     * The ad SDK takes Kotlin function callbacks that return Unit, so these two only return
     * Unit.INSTANCE.
     */
    public final Unit callbackDone() {
        return Unit.INSTANCE;
    }

    public final Unit callbackFail() {
        return Unit.INSTANCE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering is wrapped so a failure there cannot interrupt destruction.
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Purchase state is re-checked every time the screen resumes, so a purchase completed on
        // another screen hides the ad container on return.
        if (IapUtils.isPayment()) {
            if (main_ads_native != null){
                main_ads_native.setVisibility(View.GONE);
            }
        } else {
            if (main_ads_native != null){
                main_ads_native.setVisibility(View.VISIBLE);
            }        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
    }

    @Override
    public void onClick(View v) {
        // Only two view IDs are handled: the back icon and the cast button registered in onCreate.
        switch (v.getId()) {
            case R.id.rd:
                startActivity(new Intent(this, MainActivity.class));
                FileUtils.nextScreen(this);
                finish();
                break;
            case R.id.gu:
                // Connection is checked here and again inside openActivityMediaPlayer and
                // clickVideoOff, which also route to ConnectActivity when disconnected.
                boolean isConnected = TVConnectController.getInstance().isConnected();
                if (isConnected) {
                    if (TYPE == 1) {
                        openActivityMediaPlayer();
                    } else {
                        // Video casting always starts at position 0, the first loaded item.
                        clickVideoOff(0);
                    }
                } else {
                    startActivity(new Intent(this, ConnectActivity.class));
                    FileUtils.nextScreen(this);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, MainActivity.class));
        FileUtils.nextScreen(this);
        finish();
    }

    public final void openActivityMediaPlayer() {
        // A null or empty list makes the tap do nothing, for example when the image load failed.
        if (listObject != null) {
            if (!listObject.isEmpty() && listObject.size() > 0) {
                boolean isConnected = TVConnectController.getInstance().isConnected();
                if (isConnected) {
                    try {
                        FirebaseTracking.logEvent(MediaActionActivity.this, "photo_action_activity_click_cast");
                        Intent intent = new Intent(this, CastMediaActivity.class);
                        // The intent carries no extras; the cast data is handed over only through
                        // these ManagerDataPlay singleton fields, which must be filled before
                        // startActivity.
                        ManagerDataPlay.getInstance().titleCast = listObject.get(0).getMediaName();
                        ManagerDataPlay.getInstance().pathCast = listObject.get(0).getMediaPath();
                        // Photos are tagged with PhotoListActivity.PHOTO_OFFLINE, whereas
                        // clickVideoOff uses CastMediaActivity.VIDEO_OFFLINE.
                        ManagerDataPlay.getInstance().typeCast = PhotoListActivity.PHOTO_OFFLINE;
                        // The image itself doubles as its thumbnail, so thumbCast equals pathCast.
                        ManagerDataPlay.getInstance().thumbCast = listObject.get(0).getMediaPath();
                        ManagerDataPlay.getInstance().currentPosCast = 0;
                        ManagerDataPlay.getInstance().setListMedia(listObject);
                        startActivity(intent);
                        FileUtils.nextScreen(this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    startActivity(new Intent(this, ConnectActivity.class));
                    FileUtils.nextScreen(this);
                }
            }
        }

    }

    /**
     * position must be a valid index into listObject; an out-of-range value or a null list throws
     * inside the outer try and is only logged.
     */
    public void clickVideoOff(int position) {
        try {
            if (listObject.isEmpty()) {
                return;
            }

            FirebaseTracking.logEvent(MediaActionActivity.this, "video_offline_activity_click_cast");

            boolean isConnected = TVConnectController.getInstance().isConnected();
            if (isConnected) {
                try {
                    Intent intent = new Intent(this, CastMediaActivity.class);
                    // Unlike the photo path, the title comes from getTitle and a duration is also
                    // copied into the singleton.
                    ManagerDataPlay.getInstance().titleCast = listObject.get(position).getTitle();
                    ManagerDataPlay.getInstance().pathCast = listObject.get(position).getMediaPath();
                    ManagerDataPlay.getInstance().typeCast = CastMediaActivity.VIDEO_OFFLINE;
                    ManagerDataPlay.getInstance().thumbCast = listObject.get(position).getMediaPath();
                    ManagerDataPlay.getInstance().duration = listObject.get(position).getDuration();
                    ManagerDataPlay.getInstance().currentPosCast = position;
                    ManagerDataPlay.getInstance().setListMedia(listObject);
                    startActivity(intent);
                    FileUtils.nextScreen(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                startActivity(new Intent(this, ConnectActivity.class));
                FileUtils.nextScreen(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void empty() {

    }

    /**
     * As a non-static inner class it keeps a reference to the enclosing activity as well as the
     * activity passed in.
     */
    public class AsyncLoadPhotoAction extends AsyncTask<Void, Void, ArrayList<MediaObject>> {
        public Activity activity;
        public DataMediaListener dataMediaListener;
        public Uri uri;

        public AsyncLoadPhotoAction(Activity activity, DataMediaListener dataMediaListener, Uri uri) {
            this.activity = activity;
            this.dataMediaListener = dataMediaListener;
            this.uri = uri;
        }

        @Override
        public ArrayList<MediaObject> doInBackground(Void... voids) {
            try {
                ArrayList<MediaObject> listData = new ArrayList<>();

                // listData is returned as soon as this call returns, so only items delivered
                // through onSuccess before getPhotoFromAction returns reach onPostExecute.
                FileUtils.getPhotoFromAction(activity, uri, new ListFileSuccess() {
                    @Override
                    public void onSuccess(ArrayList<MediaObject> listChild) {
                        listData.addAll(listChild);
                    }
                });

                return listData;

            } catch (Exception e) {
                e.printStackTrace();
                // error runs on the background thread; afterwards the empty list below still
                // reaches success through onPostExecute, which leads to empty().
                if (dataMediaListener != null)
                    dataMediaListener.error(e.toString());
            }

            return new ArrayList<>();
        }

        @Override
        public void onPostExecute(ArrayList<MediaObject> s) {
            super.onPostExecute(s);
            // Hands the finished list to the listener on the main thread; a null listener drops
            // the result.
            if (dataMediaListener != null)
                dataMediaListener.success(s);
        }
    }

    public class AsyncLoadVideoAction extends AsyncTask<Void, Void, ArrayList<MediaObject>> {
        public Activity activity;
        public DataMediaListener dataMediaListener;
        public Uri uri;

        public AsyncLoadVideoAction(Activity activity, Uri uri, DataMediaListener dataMediaListener) {
            this.activity = activity;
            this.dataMediaListener = dataMediaListener;
            this.uri = uri;
        }

        @Override
        public ArrayList<MediaObject> doInBackground(Void... voids) {
            // Views may only be touched on the UI thread
            runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
            try {
                ArrayList<MediaObject> listData = new ArrayList<>();

                // Videos go through the same getPhotoFromAction helper as images; this task
                // differs only in showing the progress bar first.
                FileUtils.getPhotoFromAction(activity, uri, new ListFileSuccess() {
                    @Override
                    public void onSuccess(ArrayList<MediaObject> listChild) {
                        listData.addAll(listChild);
                    }
                });

                return listData;

            } catch (Exception e) {
                e.printStackTrace();
                if (dataMediaListener != null)
                    dataMediaListener.error(e.toString());
            }

            return new ArrayList<>();
        }

        @Override
        public void onPostExecute(ArrayList<MediaObject> s) {
            super.onPostExecute(s);
            // success receives either the loaded list or the empty fallback, never null, so the
            // size check in initData is always reached.
            if (dataMediaListener != null)
                dataMediaListener.success(s);
        }
    }

}
