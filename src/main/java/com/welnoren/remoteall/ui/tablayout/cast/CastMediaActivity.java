/*
 * Casts one chosen photo, video, audio, YouTube or IPTV item to the connected TV and drives its
 * playback controls. startCast reads the item and its list from the ManagerDataPlay singleton,
 * shows the matching panel, and calls castingToTV, which sets value and calls castMediaPlayer.
 * castMediaPlayer serves local files over a ServeHTTPD2 server on the phone's Wi-Fi address and
 * sends a Connect SDK MediaInfo with displayImage or playMedia. After a playMedia success,
 * controlDuration keeps the MediaControl and a one-second Timer fills the seek bar. onClick,
 * nextCast, backCast and the bottom sheets share currentPos, typeMedia and the list fields.
 */
package com.welnoren.remoteall.ui.tablayout.cast;

import android.app.DownloadManager;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.model.ImageOnlineModel;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.CastingDialog;
import com.welnoren.remoteall.ui.dialog.DisconnectDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.cast.adapters.BottomSheetPhotoOnlineAdapter;
import com.welnoren.remoteall.ui.tablayout.cast.adapters.DragAudioAdapter;
import com.welnoren.remoteall.ui.tablayout.cast.adapters.DragPhotoAdapter;
import com.welnoren.remoteall.ui.tablayout.cast.adapters.DragVideoAdapter;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.CastPhotoError;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.CastPhotoOnlineError;
import com.welnoren.remoteall.ui.tablayout.cast.callbacks.CastPlay;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaAudio;
import com.welnoren.remoteall.ui.tablayout.cast.model.MediaObject;
import com.welnoren.remoteall.utils.ServeHTTPD2;
import com.welnoren.remoteall.utils.TVType;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gardelia.to.smart.tv.utils.resize.PhotoUtils;
import com.connectsdk.TVConnectController;
import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.PlaylistControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.connectsdk.util.CommandHelper;
import com.connectsdk.util.RokuRequestTypes;
import com.connectsdk.util.RxRequestTask;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaku.core.JakuRequest;
import com.jaku.core.KeypressKeyValues;
import com.jaku.request.KeypressRequest;
import com.remotetv.control.universal.tv.android.R;
import com.wonshinhyo.dragrecyclerview.DragRecyclerView;
import com.wonshinhyo.dragrecyclerview.SimpleDragListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class CastMediaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Type tags matched against typeMedia. Most checks use equalsIgnoreCase, but the AUDIO_OFFLINE
     * animation check in startCast and the PHOTO_OFFLINE checks in castMediaPlayer use
     * case-sensitive equals, so a tag arriving in other casing takes the branches that use
     * equalsIgnoreCase and skips those.
     */
    public static String PHOTO_OFFLINE = "PHOTO_OFFLINE";
    public static String VIDEO_OFFLINE = "VIDEO_OFFLINE";
    public static String AUDIO_OFFLINE = "AUDIO_OFFLINE";
    public static String YOUTUBE_ONLINE = "YOUTUBE_ONLINE";
    public static String IMAGE_DRIVER = "IMAGE_DRIVER";
    public static String PHOTO_ONLINE = "PHOTO_ONLINE";
    public static String POSITION = "POSITION";
    public static String IPTV = "IPTV";
    public static String TYPE_MEDIA = "TYPE_MEDIA";
    public static String DATA_MEDIA_PATH = "DATA_MEDIA_PATH";
    public static String DATA_MEDIA_TITLE = "DATA_MEDIA_TITLE";
    public static String DATA_THUMB = "DATA_THUMB";
    /**
     * Port of the local ServeHTTPD2 server and of every http URL built in castMediaPlayer. It
     * starts non-zero, and castMediaPlayer asks nextFreePort for a random port only when it is 0;
     * the value is then reused for each later item.
     */
    public int port = 8093;
    /**
     * Index of the item now cast, into ManagerDataPlay's media list, list, listAudio or
     * listImageOnline depending on typeMedia. nextCast and backCast wrap it at the ends, the
     * sheets set it on a tap, and getCurrentPos and getCurrentPosAudio re-find it after a drag or
     * delete.
     */
    public int currentPos = 0;
    /**
     * Consecutive displayImage failures for PHOTO_OFFLINE. A retry through castImageOfflinePath
     * happens only while it is below 3, and a photo success resets it to 0, so a run of failures
     * gets at most three retries even when the failures span several photos.
     */
    public int numberError = 0;
    /**
     * Set true when playMedia succeeds and flipped by the play/pause button. enableMedia reads it:
     * a false value with PlayState_Subscribe support subscribes to play-state events, otherwise
     * the method polls.
     */
    public boolean isPlaying = false;
    /**
     * Rotation in degrees for the photo now cast, stepped by rotateDegreesS through 0, 90, 180,
     * 270 and back to 0, and passed to PhotoUtils.roteImage.
     */
    public float rotateDegrees = 0;
    /**
     * Progress dialog shown in bindView before the first cast. It is dismissed on the UI thread by
     * onSuccessPhoto, onErrorPhoto, onSuccessVideo or onErrorVideo, whichever runs first.
     */
    public CastingDialog castingDialog;
    /**
     * Items for PHOTO_OFFLINE and VIDEO_OFFLINE, copied from ManagerDataPlay in startCast. For
     * videos getListVideo rebuilds it from the sheet adapter, so a reorder or delete in the sheet
     * changes what nextCast and backCast play.
     */
    public ArrayList<MediaObject> list;
    /**
     * Online photos for PHOTO_ONLINE, taken from ManagerDataPlay by setImageOnline and indexed by
     * currentPos in nextCast, backCast, the rotate button and the online sheet.
     */
    public ArrayList<ImageOnlineModel> listImageOnline;

    public CardView cardVip;
    public TextView tvCastPhotoTime, tvCastPhotoTitle, tvCastVideoTime, tvCastVideoMaxTime, tvCastVideoTitle,
            tvCastAudioTitle, tvCastAudioAuthor, tvTitle;
    public ImageView imvBack, imvCastPhotoImg, imvCastPhotoList, imvCastPhotoPre, imvCastPhotoPause, imvCastPhotoNext,
            imvCastPhotoRotate, imvCastVideoQuicklyList, imvMenu, imvCastVideoStop,
            imvCastVideoPlay, imvCastVideoPause, imvCastVideoNext, imvCastVideoPre, imvCastVideoRewind,
            imvCastVideoForward, imvCastVideoImg, imvCastAudioImg;
    public ConstraintLayout ctCastVideoVolumeDown, ctCastVideoVolumeMute, ctCastVideoVolumeUp, ctLayoutPhoto,
            ctLayoutVideo, ctLayoutVideoAudio;
    public LinearLayout ctLayoutAudio, imvPremium;
    public SeekBar sbCastVideoTime;
    /**
     * Title of the item cast when a sheet opened. getCurrentPos and getCurrentPosAudio search for
     * it case-insensitively after a drag or delete to move currentPos to the item's new index;
     * with duplicate titles the first match wins.
     */
    public String titleCurrent = "";
    public DragVideoAdapter allVideoAdapter;
    public DragAudioAdapter dragAudioAdapter;
    /**
     * Tag from ManagerDataPlay.typeCast, set once in startCast; it selects the branch in nearly
     * every method here.
     */
    public String typeMedia;
    /**
     * Audio items for AUDIO_OFFLINE. Every assignment in this class makes it an ArrayList, which
     * the cast in showAudioSheet depends on.
     */
    public List<MediaAudio> listAudio = new ArrayList<>();
    /**
     * Media kind set by castingToTV and also passed to castMediaPlayer as MediaType: 0 photo, 1
     * audio, 2 video or YouTube, 3 IPTV. Seek, play/pause, rewind and forward act only when it is
     * not 0, otherwise they show the R.string.no toast.
     */
    public int value;
    /**
     * Playback control of the current session, set in controlDuration from the playMedia launch
     * object; it stays null until the first audio, video or IPTV launch succeeds, and photo casts
     * do not set it.
     */
    public MediaControl mMediaControl;
    public LaunchSession mLaunchSession;
    /**
     * Total length in milliseconds from durationListener; -1 means unknown. While it is 0 or less,
     * each polling tick asks the TV for the duration again.
     */
    public long totalTimeDuration = -1;
    /**
     * Polling timer, replaced by startUpdating and cancelled and cleared by stopUpdating; at most
     * one is kept at a time.
     */
    public Timer refreshTimer;
    /**
     * Polling period in milliseconds: one second converted with TimeUnit, so 1000.
     */
    public final int REFRESH_INTERVAL_MS = (int) TimeUnit.SECONDS.toMillis(1);
    public CountDownTimer countDownTimer;
    /**
     * True while the photo slideshow is running; the shared pause button reads it to choose
     * between starting and stopping the countdown.
     */
    public boolean isSliding = false;
    public View shine;
    public ViewGroup main_ads_native;
    public ServeHTTPD2 serveHTTPD;
    /**
     * Handles play-state events after enableMedia subscribes: the timer runs only while the TV
     * reports Playing, and every other state stops it.
     */
    public MediaControl.PlayStateListener playStateListener = new MediaControl.PlayStateListener() {

        @Override
        public void onError(ServiceCommandError error) {
            String log = "Playstate Listener error = " + error;
        }

        @Override
        public void onSuccess(MediaControl.PlayStateStatus playState) {
            String log = "Playstate changed | playState = " + playState;
            switch (playState) {
                // Finished clears the time labels and the seek bar, then falls through to the stop
                // branch below because it has no break.
                case Finished:
                    tvCastVideoTime.setText("--:--");
                    tvCastVideoMaxTime.setText("--:--");
                    sbCastVideoTime.setProgress(0);
                case Buffering:
                case Idle:
                case Paused:
                case Unknown:
                    stopUpdating();
                    break;
                case Playing:
                    // Restarts polling, then asks once for the duration so the seek bar's max is
                    // set when playback begins, if the device supports Duration.
                    startUpdating();
                    if (mMediaControl != null && TVConnectController.getInstance().getConnectableDevice().hasCapability(MediaControl.Duration)) {
                        mMediaControl.getDuration(durationListener);
                    }
                    break;
            }
        }
    };
    public PlaylistControl mPlaylistControl = null;
    public int numberClick = 0;
    /**
     * Receives the playback position in milliseconds, despite the parameter name. The seek bar's
     * max is set from durationListener in the same unit, so progress and max line up; for example
     * 65000 shows as 1:05.
     */
    public MediaControl.PositionListener positionListener = new MediaControl.PositionListener() {

        @Override
        public void onSuccess(Long duration) {
            // Last reported position in milliseconds.
            timeRuning = duration;
            tvCastVideoTime.setText(formatTime(duration.intValue()));
            sbCastVideoTime.setProgress(duration.intValue());
        }

        @Override
        public void onError(ServiceCommandError error) {

        }
    };
    public long timeRuning = 0;
    /**
     * Receives the total length in milliseconds, stores it so polling stops asking for it, and
     * sets the max label and the seek bar range.
     */
    public MediaControl.DurationListener durationListener = new MediaControl.DurationListener() {

        @Override
        public void onError(ServiceCommandError error) {
        }

        @Override
        public void onSuccess(Long duration) {
            totalTimeDuration = duration;
            String logD = "onSuccess DurationListener " + duration;
            tvCastVideoMaxTime.setText(formatTime(duration.intValue()));
            // The seek bar holds an int, so its range tops out at Integer.MAX_VALUE milliseconds,
            // about 24.8 days.
            sbCastVideoTime.setMax((int) duration.longValue());
        }
    };

    public CastMediaActivity() {
    }

    @Override
    public int getIdLayout() {
        return R.layout.a3;
    }

    @Override
    public void initData() {

    }

    /**
     * Finds the views, sets up ads and listeners, shows the casting dialog, and starts the first
     * cast; startCast comes last because it writes to the views found here.
     */
    @Override
    public void bindView() {
        TrackingUtils.logEvent(this, "activity_cast_play_cast");
        cardVip = findViewById(R.id.hd);
        shine = findViewById(R.id.aay);
        loadAnimationPre(shine, cardVip, true);

        ctCastVideoVolumeDown = findViewById(R.id.jz);
        ctCastVideoVolumeMute = findViewById(R.id.k0);
        ctCastVideoVolumeUp = findViewById(R.id.k1);

        ctLayoutPhoto = findViewById(R.id.kb);
        ctLayoutVideo = findViewById(R.id.kc);

        tvCastPhotoTitle = findViewById(R.id.amo);
        tvCastPhotoTime = findViewById(R.id.amn);
        imvCastPhotoImg = findViewById(R.id.rh);
        imvCastPhotoList = findViewById(R.id.ri);
        imvCastPhotoPre = findViewById(R.id.rl);
        imvCastPhotoPause = findViewById(R.id.rk);
        imvCastPhotoNext = findViewById(R.id.rj);
        imvCastPhotoRotate = findViewById(R.id.rm);

        tvCastVideoTime = findViewById(R.id.amq);
        tvCastVideoTitle = findViewById(R.id.amr);
        imvCastVideoQuicklyList = findViewById(R.id.rt);
        imvCastVideoStop = findViewById(R.id.rv);
        sbCastVideoTime = findViewById(R.id.a_y);
        tvCastVideoMaxTime = findViewById(R.id.amp);
        imvCastVideoPlay = findViewById(R.id.rr);
        imvCastVideoPause = findViewById(R.id.rq);
        imvCastVideoPre = findViewById(R.id.rs);
        imvCastVideoNext = findViewById(R.id.rp);
        imvCastVideoRewind = findViewById(R.id.ru);
        imvCastVideoForward = findViewById(R.id.rn);
        imvCastVideoImg = findViewById(R.id.ro);

        ctLayoutVideoAudio = findViewById(R.id.kd);
        ctLayoutAudio = findViewById(R.id.ka);
        tvCastAudioTitle = findViewById(R.id.amm);
        tvCastAudioAuthor = findViewById(R.id.aml);
        imvCastAudioImg = findViewById(R.id.rg);

        main_ads_native = findViewById(R.id.yn);

        imvBack = findViewById(R.id.rd);
        imvMenu = findViewById(R.id.s6);
        imvMenu.setVisibility(View.GONE);
        imvBack.setVisibility(View.VISIBLE);
        tvTitle = findViewById(R.id.anv);
        imvPremium = findViewById(R.id.sb);

        // Paid users get neither the banner nor the premium button, and checkShowAds returns early
        // for them, so no full-screen ad is shown either.
        if (IapUtils.isPayment()) {
            main_ads_native.setVisibility(View.GONE);
            imvPremium.setVisibility(View.GONE);
        } else {
            setUpAds();
        }

        // Dragging is enabled only if the TV supports Seek; with no device yet the seek bar keeps
        // its layout state.
        if (TVConnectController.getInstance().getConnectableDevice() != null) {
            sbCastVideoTime.setEnabled(TVConnectController.getInstance().getConnectableDevice().hasCapability(MediaControl.Seek));
        }
        sbCastVideoTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the finger is released, to the bar's progress in milliseconds. value
            // 0 means a photo is cast, which has no timeline, so the user gets a toast instead;
            // any exception, such as a null mMediaControl, is only printed.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    if (value != 0) {
                        if (TVConnectController.getInstance().isConnected()) {
                            mMediaControl.seek(seekBar.getProgress(), null);
                        }
                    } else {
                        Toast.makeText(CastMediaActivity.this, R.string.no, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The dialog stays up until the TV answers and one of the four success or error handlers
        // dismisses it.
        try {
            castingDialog = new CastingDialog(CastMediaActivity.this);
            castingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ctCastVideoVolumeMute.setOnClickListener(this);
        imvCastPhotoList.setOnClickListener(this);
        imvCastPhotoPre.setOnClickListener(this);
        imvCastPhotoPause.setOnClickListener(this);
        imvCastPhotoNext.setOnClickListener(this);
        imvCastPhotoRotate.setOnClickListener(this);
        imvCastVideoQuicklyList.setOnClickListener(this);
        imvCastVideoStop.setOnClickListener(this);
        ctCastVideoVolumeDown.setOnClickListener(this);
        ctCastVideoVolumeUp.setOnClickListener(this);
        imvCastVideoPlay.setOnClickListener(this);
        imvCastVideoPause.setOnClickListener(this);
        imvCastVideoNext.setOnClickListener(this);
        imvCastVideoPre.setOnClickListener(this);
        imvCastVideoRewind.setOnClickListener(this);
        imvCastVideoForward.setOnClickListener(this);
        imvBack.setOnClickListener(this);
        imvPremium.setOnClickListener(this);

        // Casts the item chosen before this screen opened.
        startCast();
    }

    /**
     * Sends one item to the TV by media tag. The path is local or remote, thumb feeds the preview
     * image, and title is shown and placed in the MediaInfo. If there is no connection,
     * checkConnect opens ConnectActivity and nothing is cast.
     */
    public final void castingToTV(String typeMedia, String title, String path, String thumb) {
        if (!checkConnect()) {
            return;
        }
        // The work is posted to the UI thread because it sets views and starts Glide loads; when
        // called on the UI thread, runOnUiThread runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {

                        // value is set before castMediaPlayer so the seek and play/pause gates see
                        // the new kind even while the TV has not yet answered.
                        value = 0;
                        castMediaPlayer(0, path, title);
                        // Both Glide caches are skipped, so each call decodes thumb afresh instead
                        // of reusing an earlier bitmap for the same path.
                        Glide.with(getApplicationContext()).load(thumb).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(imvCastPhotoImg);

                    } else if (typeMedia.equalsIgnoreCase(VIDEO_OFFLINE)) {

                        Glide.with(CastMediaActivity.this).load(thumb).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imvCastVideoImg);
                        value = 2;
                        if (allVideoAdapter != null) {
                            // Marks the new title in the video sheet adapter if that sheet has
                            // been opened.
                            allVideoAdapter.setTitleSelected(title);
                        }
                        castMediaPlayer(2, path, title);

                    } else if (typeMedia.equalsIgnoreCase(AUDIO_OFFLINE)) {

                        value = 1;
                        tvCastAudioTitle.setText(title);
                        // The artist is read at currentPos in listAudio, not from the title
                        // argument, so currentPos must already point at the item being cast and
                        // lie inside listAudio.
                        tvCastAudioAuthor.setText(listAudio.get(currentPos).getSongArtist());
                        castMediaPlayer(1, path, title);


                    } else if (typeMedia.equalsIgnoreCase(YOUTUBE_ONLINE)) {

                        Glide.with(CastMediaActivity.this).load(thumb).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(imvCastVideoImg);
                        value = 2;
                        castMediaPlayer(2, path, title);

                    } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {

                        value = 0;
                        castMediaPlayer(0, path, title);
                        Glide.with(CastMediaActivity.this).load(path).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(imvCastPhotoImg);

                    } else if (typeMedia.equalsIgnoreCase(IMAGE_DRIVER)) {

                        value = 0;
                        castMediaPlayer(0, path, title);

                    } else if (typeMedia.equalsIgnoreCase(IPTV)) {

                        // IPTV has no preview image or title label; the URL is passed through
                        // unchanged.
                        value = 3;
                        castMediaPlayer(3, path, title);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counts taps toward a full-screen ad: taps 1 to 4 only increment numberClick, the fifth
     * resets it to 0 and shows the ad. Paid users return before counting.
     */
    public final void checkShowAds() {
        if (IapUtils.isPayment()) return;
        numberClick++;
        if (numberClick >= 5) {
            numberClick = 0;
            showAdsFull();
        }
    }

    /**
     * Shows a banner in main_ads_native and preloads the full-screen ad under the key play_cast,
     * which showAdsFull later requests under the same key.
     */
    public final void setUpAds() {
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(this, main_ads_native, "home3", "home3",
                AdsLayoutType.NORMAL_LAYOUT, this::callbackFail, this::callbackDone);
        ConfigAds.Companion.getInstance().loadFullAds(this, "play_cast", ScreenAds.IN_APP, "play_cast", true);
    }

    /**
     * Requests the preloaded full-screen ad and registers a dismiss action that does nothing but
     * return Unit.
     */
    public final void showAdsFull() {
        ConfigAds.Companion.getInstance().showFullAds(this, "play_cast", "play_cast", 0);
        ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(CastMediaActivity.this::actionCommon));
    }

    /**
     * No-op callbacks; they return Unit.INSTANCE so they fit the Kotlin function types the ads
     * library takes as method references.
     */
    public final Unit actionCommon() {
        return Unit.INSTANCE;
    }

    public final Unit callbackFail() {
        return Unit.INSTANCE;
    }

    public final Unit callbackDone() {
        return Unit.INSTANCE;
    }

    /**
     * Reads the selection from the ManagerDataPlay singleton, picks the panel for its type, fills
     * the list field the navigation uses, and casts the item through castingToTV.
     */
    public final void startCast() {
        typeMedia = ManagerDataPlay.getInstance().typeCast;
        String title = ManagerDataPlay.getInstance().titleCast;
        String path = ManagerDataPlay.getInstance().pathCast;
        String thumb = ManagerDataPlay.getInstance().thumbCast;
        currentPos = ManagerDataPlay.getInstance().currentPosCast;
        // The result is discarded, but ManagerDataPlay's duration must be set, since longValue is
        // called on it.
        ManagerDataPlay.getInstance().duration.longValue();

        // The audio image spins with an endlessly repeating animation for as long as the screen is
        // open.
        if (typeMedia.equals(AUDIO_OFFLINE)) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.ab);
            animation.setRepeatCount(Animation.INFINITE);
            imvCastAudioImg.startAnimation(animation);
        }

        String logT = "typeMedia: " + typeMedia;
        String logTitle = "title: " + title;
        String logP = "path: " + path;

        // Photo tags show the photo panel. AUDIO_OFFLINE shows the audio panel inside the
        // video/audio container, and all other tags show the video panel.
        if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {

            setImageOff();
            list = new ArrayList<>();
            list.addAll(ManagerDataPlay.getInstance().getListMedia());

        } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {

            setImageOnline();

        } else if (typeMedia.equalsIgnoreCase(IMAGE_DRIVER)) {

            //driver


        } else {
            if (typeMedia.equalsIgnoreCase(AUDIO_OFFLINE)) {
                tvTitle.setText(getString(R.string.cw));
                ctLayoutPhoto.setVisibility(View.GONE);
                ctLayoutVideoAudio.setVisibility(View.VISIBLE);
                ctLayoutVideo.setVisibility(View.INVISIBLE);
                ctLayoutAudio.setVisibility(View.VISIBLE);
                ManagerDataPlay dataPlay = ManagerDataPlay.getInstance();
                listAudio.addAll(dataPlay.getListAudio());
            } else {
                tvTitle.setText(R.string.e7);
                ctLayoutPhoto.setVisibility(View.GONE);
                ctLayoutVideoAudio.setVisibility(View.VISIBLE);
                ctLayoutVideo.setVisibility(View.VISIBLE);
                ctLayoutAudio.setVisibility(View.GONE);

                // Only VIDEO_OFFLINE copies ManagerDataPlay's list here; YOUTUBE_ONLINE and IPTV
                // keep list unset, and nextCast stops with a toast for YouTube.
                if (typeMedia.equalsIgnoreCase(VIDEO_OFFLINE)) {
                    list = new ArrayList<>();
                    list.addAll(ManagerDataPlay.getInstance().getListMedia());
                }

            }
        }

        castingToTV(typeMedia, title, path, thumb);
    }

    /**
     * Shows the photo panel for local photos and hides the video panel.
     */
    public final void setImageOff() {
        tvTitle.setText(R.string.i2);
        ctLayoutPhoto.setVisibility(View.VISIBLE);
        ctLayoutVideo.setVisibility(View.GONE);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    /**
     * Shows the photo panel for online photos and keeps their list for navigation and the online
     * sheet.
     */
    public final void setImageOnline() {
        tvTitle.setText(R.string.dp);
        ctLayoutPhoto.setVisibility(View.VISIBLE);
        ctLayoutVideo.setVisibility(View.GONE);
        listImageOnline = ManagerDataPlay.getInstance().getListPhotoOnl();
    }

    /**
     * Serves local files over HTTP and sends the item to the TV. MediaType 0 shows an image with
     * displayImage; 1, 2 and 3 go through playMedia as audio/mp3, video/mp4 and
     * application/x-mpegurl. The server restarts on every call, and a successful playMedia hands
     * its controls to controlDuration.
     */
    public final void castMediaPlayer(int MediaType, String pathMedia, String finalTitle) {
        // nextInt(999) yields 0 to 998, so a port drawn here lies between 8000 and 8998.
        if (port == 0) port = nextFreePort(8000, 999);
        // The old server is stopped first because the new one binds the same port.
        if (serveHTTPD != null) {
            serveHTTPD.stop();
        }

        // Only shared storage is served: every external volume (phone storage, SD card) is mounted
        // under the storage directory, and app-private data lies outside it.
        File sharedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.getStorageDirectory() : new File("/storage");
        serveHTTPD = new ServeHTTPD2(port, sharedStorage);
        // A failed start is only printed; the code still builds the URL and sends it to the TV.
        try {
            serveHTTPD.start();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The TV must reach the phone at its Wi-Fi IPv4 address; formatIpAddress turns the int
        // from WifiInfo into dotted form.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        String mimeType = "";

        if (MediaType == 0) {
            tvCastPhotoTitle.setText(finalTitle);
            String mPath = pathMedia;

            // Every s220 in the path becomes s800; only paths containing s220 can take the
            // TVType.isRokuTV branch below.
            if (mPath.contains("s220")) {
                String newPath = mPath.replace("s220", "s800");
                mPath = newPath;

                // For a TV reported by TVType.isRokuTV, PhotoUtils.castPhotoOnline handles the
                // image with the system DownloadManager and this call returns; the path it passes
                // to playAgainOnline comes back through castMediaPlayer as a new photo cast.
                if (TVType.isRokuTV(TVConnectController.getInstance().getConnectableDevice())) {
                    DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    PhotoUtils.Companion.castPhotoOnline(newPath, this, downloadManager, new CastPhotoOnlineError() {
                        @Override
                        public void playAgainOnline(String path) {
                            castMediaPlayer(0, path, finalTitle);
                        }
                    });
                    return;
                }
            }

            // Only a path with neither http nor a space is prefixed with the local server address;
            // a path with a space is handled by saveImageError below.
            if (!pathMedia.contains("http") && !pathMedia.contains(" ")) {
                // With inJustDecodeBounds set, the decode reads only the image header into
                // bmOptions and allocates no bitmap.
                if (typeMedia.equals(PHOTO_OFFLINE)) {
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(new File(mPath).getAbsolutePath(), bmOptions);
                }

                mPath = "http://" + ip + ":" + port + mPath;
            }

            String logP = "path: " + mPath;
            // Every photo is announced as image/jpeg, whatever its file type.
            mimeType = "image/jpeg";
            pathMedia = mPath;
        } else if (MediaType == 1) {
            // Audio and video paths without http become local server URLs just as photos do; a
            // remote URL is passed through.
            if (!pathMedia.contains("http")) {
                pathMedia = "http://" + ip + ":" + port + pathMedia;
            }
            mimeType = "audio/mp3";
        } else if (MediaType == 2) {
            tvCastVideoTitle.setText(finalTitle);
            // The title is written and then hidden.
            tvCastVideoTitle.setVisibility(View.GONE);
            if (!pathMedia.contains("http")) {
                pathMedia = "http://" + ip + ":" + port + pathMedia;
            }
            mimeType = "video/mp4";
        } else if (MediaType == 3) {
            mimeType = "application/x-mpegurl";
        }

        // Without a device the user gets a toast and the TV is not contacted.
        if (TVConnectController.getInstance().getConnectableDevice() == null) {
            Toast.makeText(this, "not connect smart", Toast.LENGTH_SHORT).show();
            return;
        }

        // The description carries the same URL as the media itself.
        MediaInfo mediaInfo = new MediaInfo.Builder(pathMedia, mimeType)
                .setTitle(finalTitle)
                .setDescription(pathMedia)
                .build();

        if (MediaType == 0) {
            try {
                // A path with a space is first passed to saveImageError, whose playAgain recasts
                // the item at currentPos through castingToTV; this branch does not return, so the
                // displayImage below runs as well.
                if (pathMedia.contains(" ")) {
                    PhotoUtils.Companion.saveImageError(CastMediaActivity.this, pathMedia, new CastPhotoError() {
                        @Override
                        public void playAgain(String path) {
                            String mediaName = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaName();
                            String mediaPath = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaPath();
                            // The path from the callback becomes the media, and the item's stored
                            // path becomes the thumb.
                            castingToTV(typeMedia, mediaName, path, mediaPath);
                        }
                    });
                }

                // Local photos retry on error: while numberError is below 3, castImageOfflinePath
                // produces a new path that goes back through castMediaPlayer. With three failures
                // in a row the counter reaches 3, and a fourth error is only reported.
                if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
                    // A local copy of the final URL for the listener; the retry converts the
                    // served URL, not the original file path.
                    String mPath = pathMedia;
                    TVConnectController.getInstance().getConnectableDevice().getCapability(MediaPlayer.class).displayImage(mediaInfo, new MediaPlayer.LaunchListener() {
                        @Override
                        public void onError(ServiceCommandError error) {
                            onErrorPhoto(error.toString());

                            if (numberError < 3) {
                                numberError++;
                                PhotoUtils.Companion.castImageOfflinePath(mPath, CastMediaActivity.this, new CastPhotoError() {
                                    @Override
                                    public void playAgain(String path) {
                                        castMediaPlayer(MediaType, path, finalTitle);
                                    }
                                });
                            }
                        }

                        @Override
                        public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                            numberError = 0;
                            FirebaseTracking.logEvent(CastMediaActivity.this, "cast_photo_success");
                            onSuccessPhoto();
                        }
                    });
                } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE) || typeMedia.equalsIgnoreCase(IMAGE_DRIVER)) {
                    TVConnectController.getInstance().getConnectableDevice().getCapability(MediaPlayer.class).displayImage(mediaInfo, new MediaPlayer.LaunchListener() {
                        @Override
                        public void onError(ServiceCommandError error) {
                            onErrorPhoto(error.toString());
                        }

                        @Override
                        public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                            numberError = 0;
                            FirebaseTracking.logEvent(CastMediaActivity.this, "cast_photo_success");
                            onSuccessPhoto();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                onErrorPhoto(e.toString());
            }

        } else {
            String logMdeia = "path : " + pathMedia;
            try {
                // The second argument of Connect SDK's playMedia is shouldLoop, here true.
                TVConnectController.getInstance().getConnectableDevice().getCapability(MediaPlayer.class).playMedia(mediaInfo, true, new MediaPlayer.LaunchListener() {
                    @Override
                    public void onError(ServiceCommandError error) {
                        // Only a failed YouTube video is recorded with youtubeAction; every type
                        // then goes to onErrorVideo, which dismisses the dialog.
                        if (MediaType != 1) {
                            if (MediaType == 2) {
                                if (typeMedia.equalsIgnoreCase(YOUTUBE_ONLINE)) {
                                    TrackingUtils.youtubeAction(CastMediaActivity.this, false);
                                }
                            }

                        }
                        onErrorVideo(error.toString());
                    }


                    @Override
                    public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                        if (MediaType == 1) {
                            FirebaseTracking.logEvent(CastMediaActivity.this, "cast_audio_success");
                        } else if (MediaType == 2) {
                            if (typeMedia.equalsIgnoreCase(YOUTUBE_ONLINE)) {
                                TrackingUtils.youtubeAction(CastMediaActivity.this, true);
                            }

                            FirebaseTracking.logEvent(CastMediaActivity.this, "cast_video_success");
                        } else if (MediaType == 3) {
                            FirebaseTracking.logEvent(CastMediaActivity.this, "cast_iptv_success");
                        }

                        // isPlaying is set before controlDuration, so enableMedia takes its
                        // polling branch after this launch.
                        onSuccessVideo();
                        isPlaying = true;
                        controlDuration(object);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                onErrorVideo(e.toString());
            }
        }
    }


    /**
     * Draws random ports in from to from + range - 1 and returns the first that binds; it has no
     * attempt limit.
     */
    public int nextFreePort(int from, int range) {
        Random random = new Random();
        int port = from + random.nextInt(range);
        while (true) {
            if (isLocalPortFree(port)) {
                return port;
            } else {
                port = from + random.nextInt(range);
            }
        }
    }

    /**
     * A port counts as free if a ServerSocket can bind it and close again; any IOException means
     * taken.
     */
    public final boolean isLocalPortFree(int port) {
        try {
            new ServerSocket(port).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Keeps the launch session, media control and playlist control of a successful playMedia,
     * publishes the media control on the TVConnectController singleton, cancels any old timer,
     * then starts tracking through enableMedia.
     */
    public final void controlDuration(MediaPlayer.MediaLaunchObject object) {
        mLaunchSession = object.launchSession;
        mMediaControl = object.mediaControl;

        TVConnectController.getInstance().setMediaControl(mMediaControl);

        mPlaylistControl = object.playlistControl;

        stopUpdating();
        enableMedia();
    }

    /**
     * Subscribes to play-state events if the TV supports that and isPlaying is false; otherwise it
     * asks once for the duration and starts the one-second poll. Failures are only printed.
     */
    public final void enableMedia() {
        try {
            if (TVConnectController.getInstance().getConnectableDevice() != null && TVConnectController.getInstance().getConnectableDevice().hasCapability(MediaControl.PlayState_Subscribe) && !isPlaying) {
                mMediaControl.subscribePlayState(playStateListener);
            } else {
                if (mMediaControl != null) {
                    mMediaControl.getDuration(durationListener);
                }
                startUpdating();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces any running timer with one that fires at once and then every REFRESH_INTERVAL_MS.
     * The task runs on the Timer's own thread; each tick asks for the position, and for the
     * duration only while totalTimeDuration is 0 or less, both gated on the device's capabilities.
     */
    public final void startUpdating() {
        try {
            if (refreshTimer != null) {
                refreshTimer.cancel();
                refreshTimer = null;
            }
            refreshTimer = new Timer();
            refreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mMediaControl != null) {
                        if (TVConnectController.getInstance().getConnectableDevice() != null && TVConnectController.getInstance().getConnectableDevice().hasCapability(MediaControl.Position)) {
                            mMediaControl.getPosition(positionListener);
                        }
                    }
                    if (mMediaControl != null) {
                        if (TVConnectController.getInstance().getConnectableDevice() != null && TVConnectController.getInstance().getConnectableDevice().hasCapability(MediaControl.Duration)) {
                            if (totalTimeDuration <= 0) {
                                mMediaControl.getDuration(durationListener);
                            }
                        }
                    }
                }
            }, 0, REFRESH_INTERVAL_MS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns milliseconds into m:ss or h:mm:ss, truncating to whole seconds. 3725000 ms is 3725 s,
     * so hour 1, remainder 125, minute 2, second 5, giving 1:02:05; 65000 ms gives 1:05. Locale.US
     * keeps ASCII digits.
     */
    public final String formatTime(long timeMs) {
        int timeSec = (int) (timeMs / 1000);
        int hour = timeSec / 3600;
        int remainder = timeSec % 3600;
        int minute = remainder / 60;
        int second = remainder % 60;
        return hour > 0 ? String.format(Locale.US, "%d:%02d:%02d", hour, minute, second) : String.format(Locale.US, "%d:%02d", minute, second);
    }

    /**
     * Safe to call with no timer; Timer.cancel stops later ticks, and clearing the field lets
     * startUpdating create a new one.
     */
    public final void stopUpdating() {
        if (refreshTimer == null) return;
        refreshTimer.cancel();
        refreshTimer = null;
    }

    /**
     * Steps the angle by 90: from 270 it goes back to 0 instead of 360, so the value stays in 0,
     * 90, 180, 270.
     */
    public final void rotateDegreesS() {
        if (rotateDegrees == 270) {
            rotateDegrees = 0;
            return;
        }

        rotateDegrees = rotateDegrees + 90;
    }

    /**
     * Records a failed photo cast, then dismisses the casting dialog on the UI thread. Local and
     * online photos also send trackCast, labelled with the manufacturer when the service
     * description has one, else with TVType.getTVType. Tracking errors are caught so the dismissal
     * still runs.
     */
    public final void onErrorPhoto(String error) {
        TrackingUtils.logEvent(this, "activity_cast_play_cast_total_fail");
        try {
            if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
                TrackingUtils.logEvent(this, "activity_cast_play_cast_photo_fail");


                if (TVConnectController.getInstance() != null) {
                    if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() != null && TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() != null) {
                        FirebaseTracking.trackCast(this, "cast_fail", TVConnectController.getInstance().getConnectableDevice().getId(), TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer(), "cast_photo");
                    } else {
                        String tvType = TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                        FirebaseTracking.trackCast(this, "cast_fail", TVConnectController.getInstance().getConnectableDevice().getId(), tvType, "cast_photo");
                    }
                }
            } else if (typeMedia.equalsIgnoreCase(VIDEO_OFFLINE)) {
                TrackingUtils.logEvent(this, "activity_cast_play_cast_audio_fail");
            } else if (typeMedia.equalsIgnoreCase(AUDIO_OFFLINE)) {
                TrackingUtils.logEvent(this, "activity_cast_play_cast_audio_fail");
            } else if (typeMedia.equalsIgnoreCase(YOUTUBE_ONLINE)) {
                TrackingUtils.logEvent(this, "activity_cast_play_cast_youtube_fail");
            } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {
                TrackingUtils.logEvent(this, "activity_cast_play_cast_photo_online_fail");

                if (TVConnectController.getInstance().getConnectableDevice() != null && TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() != null) {
                    FirebaseTracking.trackCast(this, "cast_fail", TVConnectController.getInstance().getConnectableDevice().getId(), TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer(), "cast_photo_online");
                } else {
                    String tvType = TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                    FirebaseTracking.trackCast(this, "cast_fail", TVConnectController.getInstance().getConnectableDevice().getId(), tvType, "cast_photo_online");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is dismissed on the UI thread because this is also called from Connect SDK
        // listeners.
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (castingDialog.isShowing()) {
                            castingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records a successful photo cast, with trackCast for local and online photos labelled as in
     * onErrorPhoto, then dismisses the casting dialog on the UI thread; a tracking exception does
     * not stop the dismissal.
     */
    public final void onSuccessPhoto() {
        TrackingUtils.logEvent(this, "activity_cast_play_cast_total_ss");
        try {
            if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
                TrackingUtils.logEvent(this, "activity_cast_play_cast_photo_ss");
                if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() != null && TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() != null) {
                    FirebaseTracking.trackCast(this, "cast_success", TVConnectController.getInstance().getConnectableDevice().getId(), TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer(), "cast_photo");
                } else {
                    String tvType = TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                    FirebaseTracking.trackCast(this, "cast_success", TVConnectController.getInstance().getConnectableDevice().getId(), tvType, "cast_photo");
                }
            } else if (typeMedia.equalsIgnoreCase(VIDEO_OFFLINE)) {
                TrackingUtils.logEvent(this, "activity_cast_play_cast_audio_ss");
            } else if (typeMedia.equalsIgnoreCase(AUDIO_OFFLINE)) {
                TrackingUtils.logEvent(this, "activity_cast_play_cast_audio_ss");
            } else if (typeMedia.equalsIgnoreCase(YOUTUBE_ONLINE)) {
                TrackingUtils.logEvent(this, "activity_cast_play_cast_youtube_ss");
            } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {
                TrackingUtils.logEvent(this, "activity_cast_play_cast_photo_online_ss");
                if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() != null && TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() != null) {
                    FirebaseTracking.trackCast(this, "cast_success", TVConnectController.getInstance().getConnectableDevice().getId(), TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer(), "cast_photo_online");
                } else {
                    String tvType = TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                    FirebaseTracking.trackCast(this, "cast_success", TVConnectController.getInstance().getConnectableDevice().getId(), tvType, "cast_photo_online");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (castingDialog.isShowing()) {
                            castingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For VIDEO_OFFLINE and YOUTUBE_ONLINE sends a cast_fail event labelled by manufacturer or TV
     * type; other tags record nothing. In every case it then dismisses the casting dialog on the
     * UI thread.
     */
    public final void onErrorVideo(String error) {
        try {
            if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {

            } else if (typeMedia.equalsIgnoreCase(VIDEO_OFFLINE)) {

                if (TVConnectController.getInstance() != null) {
                    if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() != null && TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() != null) {
                        FirebaseTracking.trackCast(this, "cast_fail", TVConnectController.getInstance().getConnectableDevice().getId(), TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer(), "cast_video");
                    } else {
                        String tvType = TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                        FirebaseTracking.trackCast(this, "cast_fail", TVConnectController.getInstance().getConnectableDevice().getId(), tvType, "cast_video");
                    }
                }

            } else if (typeMedia.equalsIgnoreCase(AUDIO_OFFLINE)) {

            } else if (typeMedia.equalsIgnoreCase(YOUTUBE_ONLINE)) {

                if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() != null && TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() != null) {
                    FirebaseTracking.trackCast(this, "cast_fail", TVConnectController.getInstance().getConnectableDevice().getId(), TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer(), "cast_youtube");
                } else {
                    String tvType = TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                    FirebaseTracking.trackCast(this, "cast_fail", TVConnectController.getInstance().getConnectableDevice().getId(), tvType, "cast_youtube");
                }

            } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (castingDialog.isShowing()) {
                            castingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends trackCast for VIDEO_OFFLINE and YOUTUBE_ONLINE only, labelled by manufacturer or TV
     * type; audio and IPTV record nothing here. It then dismisses the casting dialog on the UI
     * thread.
     */
    public final void onSuccessVideo() {
        try {
            if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {

            } else if (typeMedia.equalsIgnoreCase(VIDEO_OFFLINE)) {

                if (TVConnectController.getInstance() != null) {
                    if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() != null && TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() != null) {
                        FirebaseTracking.trackCast(this, "cast_success", TVConnectController.getInstance().getConnectableDevice().getId(), TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer(), "cast_video");
                    } else {
                        String tvType = TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                        FirebaseTracking.trackCast(this, "cast_fail", TVConnectController.getInstance().getConnectableDevice().getId(), tvType, "cast_video");
                    }
                }
            } else if (typeMedia.equalsIgnoreCase(AUDIO_OFFLINE)) {

            } else if (typeMedia.equalsIgnoreCase(YOUTUBE_ONLINE)) {

                if (TVConnectController.getInstance() != null) {
                    if (TVConnectController.getInstance().getConnectableDevice().getServiceDescription() != null && TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer() != null) {
                        FirebaseTracking.trackCast(this, "cast_success", TVConnectController.getInstance().getConnectableDevice().getId(), TVConnectController.getInstance().getConnectableDevice().getServiceDescription().getManufacturer(), "cast_youtube");
                    } else {
                        String tvType = TVType.getTVType(TVConnectController.getInstance().getConnectableDevice());
                        FirebaseTracking.trackCast(this, "cast_fail", TVConnectController.getInstance().getConnectableDevice().getId(), tvType, "cast_youtube");
                    }
                }

            } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (castingDialog.isShowing()) {
                            castingDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when connected; otherwise opens ConnectActivity and returns false, so callers
     * stop before any cast or ad count.
     */
    public final boolean checkConnect() {
        if (TVConnectController.getInstance().isConnected()) {
            return true;
        }
        gotoActivity(ConnectActivity.class);
        return false;
    }

    /**
     * Routes taps by view id. Most cases check the connection before counting the tap toward an
     * ad, so a tap while disconnected opens ConnectActivity and does not count.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // jz is the volume-down view; setupVolume chooses between a keypress and
            // VolumeControl.
            case R.id.jz:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                if (TVConnectController.getInstance().isConnected()) {
                    setupVolume(false);
                }
                break;
            // Mute is sent as a VOLUME_MUTE keypress for every TV type, unlike volume up and down.
            case R.id.k0:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                performKeypress(KeypressKeyValues.VOLUME_MUTE);
                break;
            case R.id.k1:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                if (TVConnectController.getInstance().isConnected()) {
                    setupVolume(true);
                }
                break;
            // The photo list button opens the local photo sheet for PHOTO_OFFLINE and the online
            // sheet for any other tag.
            case R.id.ri:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
                    showPhotoBottomSheet();
                } else {
                    showPhotoOnlineBottomSheet();
                }
                break;
            case R.id.rj:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                nextCast();
                break;
            case R.id.rl:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                backCast();
                break;
            // rk on the photo panel and rq on the video panel share this case: for photo tags it
            // starts or stops the slideshow, for other media it toggles play and pause on the TV.
            case R.id.rk:
            case R.id.rq:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE) || typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
                    try {
                        if (!isSliding) {
                            isSliding = true;
                            tvCastPhotoTime.setVisibility(View.VISIBLE);
                            imvCastPhotoPause.setImageResource(R.drawable.vz);

                            // slideshow: next photo every 8 seconds, showing the countdown
                            countDownTimer = new CountDownTimer(8000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    tvCastPhotoTime.setText(millisUntilFinished / 1000 + "");
                                }

                                // After moving on, start() runs the same timer again, so the
                                // slideshow continues until the button cancels it or the screen is
                                // destroyed.
                                public void onFinish() {
                                    nextCast();
                                    start();
                                }
                            }.start();
                        } else {

                            tvCastPhotoTime.setVisibility(View.GONE);
                            imvCastPhotoPause.setImageResource(R.drawable.p7);
                            isSliding = false;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        if (value != 0) {
                            // The icon is updated first and isPlaying flipped after the command;
                            // the command result is not awaited.
                            if (isPlaying) {
                                imvCastPhotoPause.setImageResource(R.drawable.p7);
                                imvCastVideoPause.setImageResource(R.drawable.p7);
                                mMediaControl.pause(null);

                            } else {
                                imvCastPhotoPause.setImageResource(R.drawable.vz);
                                imvCastVideoPause.setImageResource(R.drawable.vz);
                                mMediaControl.play(null);
                            }
                            isPlaying = !isPlaying;
                        } else {
                            Toast.makeText(CastMediaActivity.this, R.string.no, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Rotate does not count toward ads. The stored angle is stepped, PhotoUtils.roteImage
            // makes the rotated image, and its startCast callback recasts it with the current
            // item's title and thumb.
            case R.id.rm:
                if (!checkConnect()) {
                    return;
                }
                rotateDegreesS();
                String pathMedia = "";
                if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
                    pathMedia = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaPath();
                } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {
                    pathMedia = listImageOnline.get(currentPos).getImageURL();
                } else if (typeMedia.equalsIgnoreCase(IMAGE_DRIVER)) {
                    //driver
                }

                PhotoUtils.Companion.roteImage(pathMedia, rotateDegrees, this, new CastPlay() {
                    @Override
                    public void startCast(String path) {

                        String title = "", thump = "";


                        if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
                            String pos = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaName();
                            // The angle is appended to the name, so a.jpg at 90 degrees becomes
                            // a.jpg90.0, since a float prints with one decimal place.
                            title = pos + rotateDegrees;
                            thump = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaPath();
                        } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {
                            title = listImageOnline.get(currentPos).getImageName();
                            thump = listImageOnline.get(currentPos).getImageURL();
                        } else if (typeMedia.equalsIgnoreCase(IMAGE_DRIVER)) {
                            //driver
                        }
                        castingToTV(typeMedia, title, path, thump);
                    }
                });
                break;
            case R.id.rs:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                backCast();
                break;
            // The separate play button does nothing; play and pause both go through the rq case.
            case R.id.rr:
                break;
            case R.id.rp:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                nextCast();
                break;
            // Rewind and forward move 15 seconds through setupPrevNext, and only when value is not
            // 0.
            case R.id.ru:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                if (value != 0) {
                    if (TVConnectController.getInstance().isConnected()) {
                        setupPrevNext(false);
                    }
                } else {
                    Toast.makeText(CastMediaActivity.this, R.string.no, Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rn:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                if (value != 0) {
                    if (TVConnectController.getInstance().isConnected()) {
                        setupPrevNext(true);
                    }
                } else {
                    Toast.makeText(CastMediaActivity.this, R.string.no, Toast.LENGTH_SHORT).show();
                }
                break;
            // The list button on the video panel opens the video or audio sheet; for other tags it
            // leaves the screen.
            case R.id.rt:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                if (typeMedia.equalsIgnoreCase(VIDEO_OFFLINE)) {
                    showButtonSheet();
                } else if (typeMedia.equalsIgnoreCase(AUDIO_OFFLINE)) {
                    showAudioSheet();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.rv:
                onBackPressed();
                break;
            case R.id.rd:
                onBackPressed();
                break;
            // Shows the disconnect dialog naming the device when connected.
            case R.id.s1:
                if (!checkConnect()) {
                    return;
                }
                checkShowAds();
                if (TVConnectController.getInstance().isConnected()) {
                    DisconnectDialog dialog = new DisconnectDialog(CastMediaActivity.this, TVConnectController.getInstance().getDeviveName());
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    gotoActivity(ConnectActivity.class);
                }
                break;
            // Premium taps count toward ads without a connection check, record where the purchase
            // began, and open the premium screen.
            case R.id.sb:
                checkShowAds();
                FirebaseTracking.trackPurchaseFrom(this,"cast_media", "premium_sale");
                gotoPremium("screen_cast_media");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the countdown keeps the slideshow from calling nextCast after the screen is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The phone's cast server goes with the screen, so the port is free for the next one.
        if (serveHTTPD != null) {
            serveHTTPD.stop();
        }
        // Stops polling the TV for the play position once the screen is gone.
        stopUpdating();
    }

    /**
     * Seeks 15000 ms from the seek bar's progress. Progress 10000 going back gives max(-5000, 0) =
     * 0; progress 100000 going forward gives 115000, which is not capped at the length. Nothing
     * happens before the first playMedia success.
     */
    public void setupPrevNext(boolean isNext) {
        if (mMediaControl != null) {
            int disp = 0;
            if (isNext) {
                disp = Math.max(sbCastVideoTime.getProgress() + 15000, 0);
            } else {
                disp = Math.max(sbCastVideoTime.getProgress() - 15000, 0);
            }
            String logMedia = "setupPrevNext: " + sbCastVideoTime.getProgress() + " ---- " + disp;
            mMediaControl.seek(disp, null);
        }

    }

    /**
     * Advances currentPos by one and wraps to 0 past the end of the list for typeMedia, then casts
     * that item. With five items and currentPos 4 it becomes 5 and wraps to 0. YouTube shows a
     * toast instead.
     */
    public final void nextCast() {
        currentPos++;
        String mediaName = "";
        String mediaPath = "";
        String thumbPath = "";
        // Local photos are read from ManagerDataPlay's list, not from the list field.
        if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
            if (ManagerDataPlay.getInstance().getListMedia() != null && ManagerDataPlay.getInstance().getListMedia().size() > 0) {
                if (currentPos >= ManagerDataPlay.getInstance().getListMedia().size()) {
                    currentPos = 0;
                }
                mediaName = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getTitle();
                mediaPath = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaPath();
                thumbPath = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaPath();
                Glide.with(getApplicationContext()).load(mediaPath).placeholder(R.drawable.zc).into(imvCastPhotoImg);
            }
        } else if (typeMedia.equalsIgnoreCase(VIDEO_OFFLINE)) {
            // The list is rebuilt from the sheet adapter first, so a reorder or delete in the
            // video sheet decides which video comes next.
            getListVideo();
            if (list != null && list.size() > 0) {
                if (currentPos >= list.size()) {
                    currentPos = 0;
                }
                mediaName = list.get(currentPos).getTitle();
                mediaPath = list.get(currentPos).getMediaPath();
                thumbPath = list.get(currentPos).getMediaPath();
            }
        } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {
            if (listImageOnline != null && listImageOnline.size() > 0) {
                if (currentPos >= listImageOnline.size()) {
                    currentPos = 0;
                }
                mediaName = listImageOnline.get(currentPos).getImageName();
                mediaPath = listImageOnline.get(currentPos).getImageURL();
                thumbPath = listImageOnline.get(currentPos).getThumbURL();
                Glide.with(CastMediaActivity.this).load(thumbPath).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(imvCastVideoImg);
            }
        } else if (typeMedia.equalsIgnoreCase(IMAGE_DRIVER)) {

        } else if (typeMedia.equalsIgnoreCase(YOUTUBE_ONLINE)) {
            Toast.makeText(CastMediaActivity.this, "Not support", Toast.LENGTH_SHORT).show();
            return;
        } else if (typeMedia.equalsIgnoreCase(AUDIO_OFFLINE)) {
            if (listAudio != null && listAudio.size() > 0) {
                if (currentPos >= listAudio.size()) {
                    currentPos = 0;
                }
                mediaName = listAudio.get(currentPos).getSongTitle();
                mediaPath = listAudio.get(currentPos).getSongPath();
                thumbPath = listAudio.get(currentPos).getSongPath();
            }
        }
        castingToTV(typeMedia, mediaName, mediaPath, thumbPath);
    }

    /**
     * Opens a bottom sheet over the video list that supports tapping, dragging and swiping. list
     * must be set and currentPos inside it, since the title is read before the range check on the
     * scroll.
     */
    public void showButtonSheet() {
        getListVideo();
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.b7);
        DragRecyclerView dragRecyclerView = bottomSheetDialog.findViewById(R.id.a8n);
        TextView tvNumber = bottomSheetDialog.findViewById(R.id.ano);
        // The header shows the number of items through string oj.
        tvNumber.setText(String.format(getString(R.string.oj), list.size()));
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // The sheet's container frame is made transparent once it is shown.
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.mg);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });
        titleCurrent = list.get(currentPos).getTitle();
        allVideoAdapter = new DragVideoAdapter(this, list, titleCurrent);
        dragRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dragRecyclerView.setAdapter(allVideoAdapter);

        if (list != null && list.size() > currentPos) {
            dragRecyclerView.scrollToPosition(currentPos);
        }

        allVideoAdapter.setHandleDragEnabled(true);
        allVideoAdapter.setLongPressDragEnabled(true);
        allVideoAdapter.setSwipeEnabled(true);

        // A tap casts the chosen video and closes the sheet; a delete removes it from the adapter
        // and re-finds the playing item by title so currentPos keeps pointing at it.
        allVideoAdapter.setListener(new DragVideoAdapter.IClickItem() {
            @Override
            public void onClickItem(MediaObject object, int position) {
                checkShowAds();
                currentPos = position;
                String title = object.getTitle();
                String path = object.getMediaPath();
                String thumb = object.getMediaPath();
                castingToTV(typeMedia, title, path, thumb);
                bottomSheetDialog.dismiss();
            }

            @Override
            public void onDeleteItem(MediaObject object, int position) {
                try {
                    if (list.size() > position) {
                        allVideoAdapter.onSwiped(position);
                        allVideoAdapter.notifyItemRemoved(position);
                        getCurrentPos();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // After a drop or swipe the playing item's index may have moved, so getCurrentPos searches
        // for it by title.
        allVideoAdapter.setOnItemDragListener(new SimpleDragListener() {
            @Override
            public void onDrop(int from, int to) {
                super.onDrop(from, to);
                String log = "onDrop " + from + " -> " + to;
                getCurrentPos();
            }

            @Override
            public void onSwiped(int position) {
                super.onSwiped(position);
                String log = "onSwiped " + position;
                allVideoAdapter.notifyDataSetChanged();
                getCurrentPos();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The same sheet for audio: the list is taken from an earlier audio sheet's adapter if there
     * was one, and currentPos must lie inside listAudio.
     */
    public void showAudioSheet() {
        getListAudio();
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.b7);
        DragRecyclerView dragRecyclerView = bottomSheetDialog.findViewById(R.id.a8n);
        TextView tvNumber = bottomSheetDialog.findViewById(R.id.ano);
        tvNumber.setText(String.format(getString(R.string.oj), listAudio.size()));
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.mg);
                bottomSheet.setBackgroundResource(android.R.color.transparent);


            }
        });
        titleCurrent = listAudio.get(currentPos).getSongTitle();
        // The cast holds because listAudio is always assigned an ArrayList in this class.
        dragAudioAdapter = new DragAudioAdapter(this, (ArrayList<MediaAudio>) listAudio, titleCurrent);
        dragRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        dragRecyclerView.setAdapter(dragAudioAdapter);

        if (listAudio != null && listAudio.size() > currentPos) {
            dragRecyclerView.scrollToPosition(currentPos);
        }

        dragAudioAdapter.setHandleDragEnabled(true);
        dragAudioAdapter.setLongPressDragEnabled(true);
        dragAudioAdapter.setSwipeEnabled(true);

        // Taps cast the chosen song and close the sheet; deletes remove it and re-find the playing
        // song's index by title.
        dragAudioAdapter.setListener(new DragAudioAdapter.IClickItem() {
            @Override
            public void onClickItem(MediaAudio object, int position) {
                checkShowAds();
                currentPos = position;
                String title = object.getSongTitle();
                String path = object.getSongPath();
                String thumb = object.getSongPath();
                castingToTV(typeMedia, title, path, thumb);
                bottomSheetDialog.dismiss();
            }

            @Override
            public void onDeleteItem(MediaAudio object, int position) {
                try {
                    if (listAudio.size() > position) {
                        dragAudioAdapter.onSwiped(position);
                        dragAudioAdapter.notifyItemRemoved(position);
                        getCurrentPosAudio();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dragAudioAdapter.setOnItemDragListener(new SimpleDragListener() {
            @Override
            public void onDrop(int from, int to) {
                super.onDrop(from, to);
                String log = "onDrop " + from + " -> " + to;
                getCurrentPosAudio();
            }

            @Override
            public void onSwiped(int position) {
                super.onSwiped(position);
                String log = "onSwiped " + position;
                dragAudioAdapter.notifyDataSetChanged();
                getCurrentPosAudio();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Back from the system or the screen's own buttons goes through onFinish.
     */
    @Override
    public void onBackPressed() {
        onFinish();
    }

    /**
     * Opens a three-column grid of local photos with drag and swipe turned off, since their order
     * does not change here; a tap casts the photo at the tapped position in list.
     */
    public void showPhotoBottomSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.b7);
        DragRecyclerView dragRecyclerView = bottomSheetDialog.findViewById(R.id.a8n);
        TextView tvNumber = bottomSheetDialog.findViewById(R.id.ano);
        tvNumber.setText(String.format(getString(R.string.io), list.size()));
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.mg);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });

        titleCurrent = list.get(currentPos).getTitle();
        DragPhotoAdapter dragPhotoAdapter = new DragPhotoAdapter(this, list, titleCurrent);

        dragRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        dragRecyclerView.setAdapter(dragPhotoAdapter);
        dragPhotoAdapter.setHandleDragEnabled(false);
        dragPhotoAdapter.setLongPressDragEnabled(false);
        dragPhotoAdapter.setSwipeEnabled(false);

        dragPhotoAdapter.setListener(new DragPhotoAdapter.IClickItem() {
            @Override
            public void onClickItem(MediaObject object, int position) {
                checkShowAds();
                currentPos = position;
                String title = list.get(position).getTitle();
                String path = list.get(position).getMediaPath();
                String thumb = list.get(position).getMediaPath();
                castingToTV(typeMedia, title, path, thumb);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * The online photo grid; a tap casts the full image URL, which is also passed as the thumb.
     */
    public void showPhotoOnlineBottomSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.b7);
        DragRecyclerView dragRecyclerView = bottomSheetDialog.findViewById(R.id.a8n);
        TextView tvNumber = bottomSheetDialog.findViewById(R.id.ano);
        tvNumber.setText(String.format(getString(R.string.io), listImageOnline.size()));
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.mg);
                bottomSheet.setBackgroundResource(android.R.color.transparent);
            }
        });
        // currentPos must lie inside listImageOnline, since the highlighted title is read before
        // the sheet opens.
        titleCurrent = listImageOnline.get(currentPos).getImageName();
        BottomSheetPhotoOnlineAdapter bottomSheetPhotoOnlineAdapter = new BottomSheetPhotoOnlineAdapter(this, listImageOnline, titleCurrent);

        dragRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        dragRecyclerView.setAdapter(bottomSheetPhotoOnlineAdapter);
        bottomSheetPhotoOnlineAdapter.setHandleDragEnabled(false);
        bottomSheetPhotoOnlineAdapter.setLongPressDragEnabled(false);
        bottomSheetPhotoOnlineAdapter.setSwipeEnabled(false);

        bottomSheetPhotoOnlineAdapter.setListener(new BottomSheetPhotoOnlineAdapter.IClickItem() {
            @Override
            public void onClickItem(ImageOnlineModel object, int position) {
                checkShowAds();
                currentPos = position;
                String name = object.getImageName();
                String path = object.getImageURL();
                String thumb = object.getImageURL();
                castingToTV(typeMedia, name, path, thumb);
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Moves currentPos back by one and wraps to the last index below 0, then casts that item. With
     * five items and currentPos 0 it becomes -1 and wraps to 4. YouTube shows a toast instead.
     */
    public final void backCast() {
        currentPos--;
        String mediaName = "";
        String mediaPath = "";
        String thumbPath = "";
        if (typeMedia.equalsIgnoreCase(PHOTO_OFFLINE)) {
            if (ManagerDataPlay.getInstance().getListMedia() != null && ManagerDataPlay.getInstance().getListMedia().size() > 0) {
                if (currentPos < 0) {
                    currentPos = ManagerDataPlay.getInstance().getListMedia().size() - 1;
                }
                mediaName = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaName();
                mediaPath = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaPath();
                thumbPath = ManagerDataPlay.getInstance().getListMedia().get(currentPos).getMediaPath();
                Glide.with(this).load(thumbPath).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(imvCastVideoImg);
            }
        } else if (typeMedia.equalsIgnoreCase(VIDEO_OFFLINE)) {
            // Like nextCast, the video list is refreshed from the sheet adapter first so the
            // sheet's order applies.
            getListVideo();
            if (list != null && list.size() > 0) {
                if (currentPos < 0) {
                    currentPos = list.size() - 1;
                }
                mediaName = list.get(currentPos).getTitle();
                mediaPath = list.get(currentPos).getMediaPath();
                thumbPath = list.get(currentPos).getMediaPath();
            }
        } else if (typeMedia.equalsIgnoreCase(PHOTO_ONLINE)) {
            if (listImageOnline != null && listImageOnline.size() > 0) {
                if (currentPos < 0) {
                    currentPos = listImageOnline.size() - 1;
                }
                mediaName = listImageOnline.get(currentPos).getImageName();
                mediaPath = listImageOnline.get(currentPos).getImageURL();
                thumbPath = listImageOnline.get(currentPos).getThumbURL();
                Glide.with(this).load(thumbPath).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(imvCastVideoImg);
            }
        } else if (typeMedia.equalsIgnoreCase(IMAGE_DRIVER)) {

        } else if (typeMedia.equalsIgnoreCase(YOUTUBE_ONLINE)) {
            Toast.makeText(CastMediaActivity.this, "Not support", Toast.LENGTH_SHORT).show();
            return;
        } else if (typeMedia.equalsIgnoreCase(AUDIO_OFFLINE)) {
            if (listAudio != null && listAudio.size() > 0) {
                if (currentPos < 0) {
                    currentPos = listAudio.size() - 1;
                }
                mediaName = listAudio.get(currentPos).getSongTitle();
                mediaPath = listAudio.get(currentPos).getSongPath();
                thumbPath = listAudio.get(currentPos).getSongPath();
            }
        }
        castingToTV(typeMedia, mediaName, mediaPath, thumbPath);
    }

    /**
     * Rebuilds list as a copy of the video sheet adapter's data; before any sheet is opened, list
     * keeps the copy from startCast.
     */
    public final void getListVideo() {
        if (allVideoAdapter != null) {
            if (allVideoAdapter.getData() != null) {
                String logSize = " size :" + allVideoAdapter.getData().size();
                list = new ArrayList<>();
                List<MediaObject> listLiv = allVideoAdapter.getData();
                list.addAll(listLiv);
            }
        }
    }

    /**
     * Rebuilds listAudio from the audio sheet adapter, so its order and deletions apply; with no
     * adapter yet, listAudio keeps what startCast added.
     */
    public final void getListAudio() {
        if (dragAudioAdapter != null) {
            if (dragAudioAdapter.getData() != null) {
                String logSize = " size :" + dragAudioAdapter.getData().size();
                listAudio = new ArrayList<>();
                List<MediaAudio> listLiv = dragAudioAdapter.getData();
                listAudio.addAll(listLiv);
            }
        }
    }

    /**
     * TVs reported as RokuTV get VOLUME_UP or VOLUME_DOWN keypresses. Others step the volume
     * stored on TVConnectController by 0.01 within 0 to 1 and send it, so 0.995 going up becomes
     * 1.0. An exception from the type check is printed and falls through to VolumeControl.
     */
    public void setupVolume(boolean isUp) {
        try {
            if (TVType.getTVType(TVConnectController.getInstance().getConnectableDevice()).equalsIgnoreCase("RokuTV")) {
                if (isUp) {
                    performKeypress(KeypressKeyValues.VOLUME_UP);
                } else {
                    performKeypress(KeypressKeyValues.VOLUME_DOWN);
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        final VolumeControl volumeControl = TVConnectController.getInstance().getConnectableDevice().getCapability(VolumeControl.class);
        if (volumeControl == null) {
            return;
        } else {
            if (isUp) {
                TVConnectController.getInstance().volume = Math.min(TVConnectController.getInstance().volume + 0.01f, 1.0f);
            } else {
                TVConnectController.getInstance().volume = Math.max(TVConnectController.getInstance().volume - 0.01f, 0.0f);
            }
            volumeControl.setVolume(TVConnectController.getInstance().volume, null);
        }

    }

    /**
     * Sends a KeypressRequest to the device URL from CommandHelper, only while connected.
     */
    public final void performKeypress(KeypressKeyValues keyValues) {
        if (TVConnectController.getInstance().isConnected()) {
            String deviceURL = CommandHelper.getDeviceURL(CastMediaActivity.this);
            String logD = "performKeypress: " + deviceURL;
            KeypressRequest keypressRequest = new KeypressRequest(deviceURL, keyValues.getValue());
            JakuRequest jakuRequest = new JakuRequest(keypressRequest, null);
            performRequest(jakuRequest, RokuRequestTypes.keypress);
        }
    }

    /**
     * Runs the request on the io scheduler and observes on the main thread; the result is ignored.
     */
    public final void performRequest(JakuRequest request, RokuRequestTypes rokuRequestType) {
        if (getApplicationContext() != null) {
            Observable.fromCallable(new RxRequestTask(getApplicationContext(), request, rokuRequestType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    });
        }
    }

    /**
     * Refreshes list from the adapter and sets currentPos to the first item whose title equals
     * titleCurrent ignoring case; if none matches, currentPos stays as it was.
     */
    public final void getCurrentPos() {
        getListVideo();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getTitle().equalsIgnoreCase(titleCurrent)) {
                currentPos = i;
                break;
            }
        }
    }

    /**
     * The audio form of getCurrentPos: it refreshes listAudio and finds titleCurrent among the
     * song titles, leaving currentPos unchanged when nothing matches.
     */
    public final void getCurrentPosAudio() {
        getListAudio();
        for (int i = 0; i < listAudio.size(); i++) {
            if (listAudio.get(i).getSongTitle().equalsIgnoreCase(titleCurrent)) {
                currentPos = i;
                break;
            }
        }
    }

    /**
     * Holds the cast screen for the photo retry path (CastPhotoErrorHandler).
     */
    public static class CastMediaErrorHandler {
        /**
         * The screen passed to the constructor; it is set once and never reassigned here.
         */
        public CastMediaActivity activity;

        public CastMediaErrorHandler(CastMediaActivity activity) {
            this.activity = activity;
        }
    }
}
