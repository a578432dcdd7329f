/*
 * Shows a TV remote screen that turns direction, playback and volume buttons, touchpad swipes and
 * spoken phrases into keypress requests sent in the background to the connected device's URL.
 * Every bound button click passes through onclick. It first checks for a device with key control
 * and a live connection, then routes to performKeyPress, the keyboard dialog, voice input or
 * private listening. Most actions first call checkShowAds, which counts clicks in numberClick and
 * may show a full-screen ad or the premium screen in place of the action. Private listening starts
 * and binds the RemoteAudio service. The mService and isBound fields, kept by
 * remoteAudioConnection, decide whether the volume keys go to the TV or change the phone's volume.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoren.remoteall.helper.base.BaseRemoteFragment;
import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.NotSupportTVDialog;
import com.welnoren.remoteall.ui.dialog.PrivateListenerDialog;
import com.welnoren.remoteall.ui.dialog.TextInputDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio.IRemoteAudioInterface;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio.IRemoteAudioInterface$Stub;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio.RemoteAudio;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.OnSwipeTouchListener;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TVType;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.connectsdk.TVConnectController;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.util.CommandHelper;
import com.connectsdk.util.RequestCallback;
import com.connectsdk.util.RequestTask;
import com.connectsdk.util.RokuRequestTypes;
import com.connectsdk.util.RxRequestTask;
import com.connectsdk.util.ViewUtils;
import com.jaku.core.JakuRequest;
import com.jaku.core.KeypressKeyValues;
import com.jaku.request.KeypressRequest;
import com.remotetv.control.universal.tv.android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnTouchListener only to swap the direction pad's background while its arrow and
 * OK views are pressed. Because onTouch returns false, clicks on those same views still reach
 * onclick.
 */
public class RemoteRokuFragment extends BaseRemoteFragment implements View.OnTouchListener {
    /**
     * Set in onAttach by casting the host context, so this fragment can only be attached to a
     * MainActivity. Used as the Context for services, tracking, dialogs and the device URL.
     */
    public MainActivity mainActivity;
    /**
     * Views below are bound by ButterKnife in onCreateView and stay null until then, so initView
     * and checkIap must run after binding.
     */
    @BindView(R.id.l1)
    public ConstraintLayout ctRokuBack;
    @BindView(R.id.l3)
    public ConstraintLayout ctRokuForward;
    @BindView(R.id.l7)
    public ConstraintLayout ctRokuInfo;
    @BindView(R.id.l8)
    public ConstraintLayout ctRokuKeyBoard;
    @BindView(R.id.l9)
    public ConstraintLayout ctRokuMute;
    @BindView(R.id.l_)
    public ConstraintLayout ctRokuPause;
    @BindView(R.id.la)
    public ConstraintLayout ctRokuPower;
    @BindView(R.id.lb)
    public ConstraintLayout ctRokuPre;
    @BindView(R.id.lc)
    public ConstraintLayout ctRokuRemote;
    @BindView(R.id.ld)
    public ConstraintLayout ctRokuReplay;
    @BindView(R.id.lf)
    public ConstraintLayout ctRokuTouchpad;
    @BindView(R.id.lg)
    public ConstraintLayout ctRokuVoice;
    @BindView(R.id.lh)
    public ConstraintLayout ctRokuVolumeDown;
    @BindView(R.id.k7)
    public ConstraintLayout ctHeadPhone;
    @BindView(R.id.li)
    public ConstraintLayout ctRokuVolumeUp;
    /**
     * Lock badges over premium features; checkIap hides six of them once a purchase is recorded.
     */
    @BindView(R.id.su)
    public ImageView imvVipTouchPad;
    @BindView(R.id.sq)
    public ImageView imvVipKeyboard;
    @BindView(R.id.ss)
    public ImageView imvVipMute;
    @BindView(R.id.sv)
    public ImageView imvVipVoice;
    @BindView(R.id.st)
    public ImageView imvVipPower;
    @BindView(R.id.sw)
    public ImageView imvVipVol;
    /**
     * Image switched by updatePrivateListening to show whether remote audio is active.
     */
    @BindView(R.id.s3)
    public ImageView imvHeadPhone;

    /**
     * The five direction pad views get this fragment as their touch listener in initView, for
     * press highlighting.
     */
    @BindView(R.id.wt)
    public LinearLayout llRokuDown;
    @BindView(R.id.wu)
    public LinearLayout llRokuLeft;
    @BindView(R.id.wv)
    public LinearLayout llRokuOk;
    @BindView(R.id.l6)
    public LinearLayout ctRokuHome;
    @BindView(R.id.ww)
    public LinearLayout llRokuRemote;
    @BindView(R.id.wy)
    public LinearLayout llRokuTouchPad;
    @BindView(R.id.wx)
    public LinearLayout llRokuRight;
    @BindView(R.id.wz)
    public LinearLayout llRokuUp;

    public int numberCloseIap = 5;

    /**
     * Request code passed to startActivityForResult for speech recognition and matched again in
     * onActivityResult.
     */
    public final int REQ_CODE_SPEECH_INPUT = 68;

    /**
     * Remote interface of the bound audio service, non-null from onServiceConnected until a
     * disconnect, the private-listener toggle or onDestroy clears it. While it is non-null, the
     * volume buttons adjust the phone's AudioManager instead of sending keys to the TV.
     */
    public IRemoteAudioInterface mService = null;
    /**
     * Records whether a binding exists. The private-listener button uses it to choose between
     * first-time binding with the explanation dialog and toggling or rebinding.
     */
    public Boolean isBound = false;
    public AudioManager audioManager;
    /**
     * Receives binding callbacks for RemoteAudio; every outcome ends in updatePrivateListening, so
     * the headphone icon and the shared isSound flag follow the service state.
     */
    public ServiceConnection remoteAudioConnection = new ServiceConnection() {

        // Called when the connection with the service is established
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Gets the remote audio interface of the bound service
            mService = IRemoteAudioInterface$Stub.asInterface(service);
            // Once bound, the service is given the current device URL before the toggle, so the
            // toggle acts on the connected TV; the icon is then refreshed from the state the
            // service reports.
            isBound = true;
            try {
                String deviceIRL = CommandHelper.getDeviceURL(mainActivity);
                mService.setDevice(deviceIRL);
                mService.toggleRemoteAudio();
                updatePrivateListening();
            } catch (RemoteException e) {
                // A failure in the setup calls is only logged, and the binding stays recorded with
                // isBound true and mService set.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Called when the connection with the service disconnects unexpectedly
        @Override
        public void onServiceDisconnected(ComponentName className) {
            // An unexpected disconnect clears the interface, so the volume keys go back to sending
            // TV keypresses.
            isBound = false;
            mService = null;
            updatePrivateListening();
        }

        @Override
        public void onBindingDied(ComponentName name) {
            // Same reset as a disconnect when the binding can no longer deliver a connection.
            isBound = false;
            mService = null;
            updatePrivateListening();
        }

        @Override
        public void onNullBinding(ComponentName name) {
            // Called when the service's onBind returns null; the same reset applies, so no
            // interface is ever held.
            isBound = false;
            mService = null;
            updatePrivateListening();
        }
    };
    /**
     * Clicks counted by checkShowAds since the last full ad; reset to 0 each time a full ad is
     * requested.
     */
    public int numberClick = 0;
    /**
     * Click threshold for showing an ad, reloaded from preferences on each check; a stored 0 falls
     * back to 5.
     */
    public long number_ads_remote = 5;
    /**
     * Alternates once the click trial has expired and ads have been closed at least three times:
     * true sends the next gated click to the premium screen, false sends it to a full ad.
     */
    public boolean isShowIap = true;
    public long numberCheckShowIap = 6;
    public int posThem = 0;
    public boolean isTier2 = false;


    /**
     * Runs on the main thread because checkIap changes view visibility. Only a message equal to
     * "payment" triggers it; other events posted on the bus are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null && event.getMessage() != null) {
            if (event.getMessage().equals("payment")) {
                checkIap();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus joined in initView, so events stop reaching the destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        // Unbinds only while an interface is held. unbindService throws IllegalArgumentException
        // for a connection that is not registered, which is caught and logged before the state is
        // reset.
        if (mService != null && mainActivity != null) {
            try {
                mainActivity.unbindService(remoteAudioConnection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            isBound = false;
            mService = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks purchase state each time the screen returns, so a purchase made on another
        // screen hides the lock badges.
        checkIap();
    }

    /**
     * Only hides badges. Nothing in this class shows them again, so once hidden they stay hidden
     * for this view.
     */
    public final void checkIap() {
        if (IapUtils.isPayment()) {
            imvVipTouchPad.setVisibility(View.GONE);
            imvVipPower.setVisibility(View.GONE);
            imvVipKeyboard.setVisibility(View.GONE);
            imvVipVoice.setVisibility(View.GONE);
            imvVipVol.setVisibility(View.GONE);
            imvVipMute.setVisibility(View.GONE);
        }
    }

    //prevent two tap button at the same time
    public static void preventTwoClick(final View view) {
        try {
            view.setEnabled(false);
            // The re-enable is queued on the view's own message queue, so for 500 ms further
            // clicks on this view are dropped.
            view.postDelayed(() -> view.setEnabled(true), 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d0, container, false);
        // Binding must come before initView, which sets listeners on the bound views.
        ButterKnife.bind(this, view);
        TrackingUtils.logEvent(mainActivity, "activity_main_remote_roku");
        FirebaseTracking.trackOnCreate(getContext(), "screen_remote_roku");
        initView();

        return view;
    }

    /**
     * Starting the service before binding keeps it running after unbind until stopService is
     * called, which the private-listener button does when turning listening off. BIND_AUTO_CREATE
     * creates the service if it is not already running.
     */
    public final void bindToRemoteAudio() {
        Intent serviceIntent = new Intent(mainActivity, RemoteAudio.class);
        mainActivity.startService(serviceIntent);
        mainActivity.bindService(serviceIntent, remoteAudioConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Reads the live state from the service rather than trusting isBound. With no interface, the
     * icon shows the inactive image and TVConnectController's shared isSound flag is cleared.
     */
    public void updatePrivateListening() {
        if (mService != null) {
            try {
                if (mService.isRemoteAudioActive()) {
                    imvHeadPhone.setImageResource(R.drawable.r_);
                    TVConnectController.getInstance().isSound = true;
                } else {
                    imvHeadPhone.setImageResource(R.drawable.r9);
                    TVConnectController.getInstance().isSound = false;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            imvHeadPhone.setImageResource(R.drawable.r9);
            TVConnectController.getInstance().isSound = false;
        }
    }

    /**
     * Gates an action behind ads or the premium screen and returns true only when the caller must
     * stop; a false return lets the action go ahead even if an ad was just shown. Paying users
     * always get false. With ads on, each call raises numberClick and, at the threshold, shows a
     * full ad and resets the count. For example, with threshold 5, calls 1 to 4 pass silently,
     * call 5 shows an ad, and call 6 counts as 1 again.
     */
    public final boolean checkShowAds() {
        try {
            if (IapUtils.isPayment()) {
                return false;
            }
            if (SharedPrefsUtil.getInstance().isShowAds()) {
                //show ads
                number_ads_remote = SharedPrefsUtil.getInstance()
                        .get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);
                // A stored 0 is replaced by 5; with 0 the comparison below would pass on every
                // click.
                if (number_ads_remote == 0) {
                    number_ads_remote = 5;
                }
                int dem = (int) number_ads_remote;
                if (IapUtils.isPayment()) {
                    return false;
                }
                numberClick++;

                String numberRequest = "" + numberClick;
                String number_config_request = "" + dem;
                // numberClick is compared after its increment, so the ad appears on the dem-th
                // click, not the one after it.
                if (numberClick >= dem) {
                    //show ads
                    ConfigAds.Companion.getInstance().showFullAds(getActivity(),
                            "remote", "remote", 0);
                    //call back tracking tracking ads impression
                    ConfigAds.Companion.getInstance()
                            .setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommon()));
                    numberClick = 0;
                }
            } else {
                // With ads off, clicks are free until the click trial expires. After that every
                // gated click returns true and is blocked, sending the user to premium or, once
                // ads have been closed three or more times, alternating between premium and a full
                // ad.
                if (SharedPrefsUtil.getInstance().isExpiredClickTrail()) {
                    int numberClose = SharedPrefsUtil.getInstance().getCloseAds();
                    // For example, with getCloseAds at 3 or more, successive blocked clicks go
                    // premium, ad, premium, ad, starting from isShowIap's initial true. Below 3,
                    // every blocked click goes to premium.
                    if (numberClose >= 3) {
                        if (isShowIap) {
                            isShowIap = false;
                            gotoPremium();
                        } else {
                            isShowIap = true;
                            //show ads
                            ConfigAds.Companion.getInstance().showFullAds(getActivity(),
                                    "remote", "remote", 0);
                            //call back tracking tracking ads impression
                            ConfigAds.Companion.getInstance()
                                    .setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommon()));
                            numberClick = 0;
                        }

                    } else {
                        gotoPremium();
                    }
                    return true;
                } else {
                    // Before expiry, each gated click only adds one to the stored trial counter,
                    // and the action goes ahead.
                    int clickTrail = SharedPrefsUtil.getInstance().get("KEY_CLICK_TRAIL", Integer.class);
                    clickTrail++;
                    SharedPrefsUtil.getInstance().put("KEY_CLICK_TRAIL", clickTrail);
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a MainActivity.
        mainActivity = (MainActivity) context;
    }

    /**
     * Opens ConnectActivity from the host activity; does nothing before attach, and any failure is
     * logged.
     */
    public final void gotoConnect() {
        try {
            if (mainActivity != null) {
                FirebaseTracking.connectFrom(getContext(), "from_remote_roku");
                Intent intent = new Intent(mainActivity, ConnectActivity.class);
                mainActivity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns Unit.INSTANCE so the method can serve as the Kotlin-typed lambda given to
     * CommonAdsAction.
     */
    public final Unit actionCommon() {
        //tracking tracking ads impression
        SharedPrefsUtil.getInstance().put("KEY_FULL_ADS_CENTER", true);
        return Unit.INSTANCE;
    }

    /**
     * Each listed view passes three gates before its case runs. A missing device, or one without
     * KeyControl, is disconnected and sent to the connect screen. A dropped connection goes
     * through showAdsConnect. A device type of "Other" gets the not-supported dialog. Only then is
     * the view disabled for 500 ms and dispatched.
     */
    @OnClick({R.id.ww, R.id.wy, R.id.wt, R.id.wx, R.id.wz, R.id.l6, R.id.l_, R.id.l1, R.id.l8, R.id.l9,
            R.id.lb, R.id.lg, R.id.l7, R.id.la, R.id.k7, R.id.lh, R.id.li, R.id.l3, R.id.ld, R.id.wv, R.id.wu,})
    public void onclick(View view) {
        try {
            if (TVConnectController.getInstance().getConnectableDevice() == null ||
                    TVConnectController.getInstance().getConnectableDevice().getCapability(
                KeyControl.class) == null) {
                TVConnectController.getInstance().disconnect();
                gotoConnect();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When not connected, showAdsConnect opens the connect screen, after a full ad when ads
        // are on.
        if (!(TVConnectController.getInstance().isConnected())) {
            showAdsConnect();
            return;
        } else {
            if (TVType.getTVType(TVConnectController.getInstance().getConnectableDevice()).equals("Other")) {
                new NotSupportTVDialog(mainActivity).show();
                return;
            }
        }
        preventTwoClick(view);
        switch (view.getId()) {
            // Direction and playback cases log two tracking events and send through
            // performKeyPress, which runs its own connection and ad checks.
            case R.id.wt:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_down");
                TrackingUtils.logEvent(mainActivity, "function_remote_down");
                performKeyPress(KeypressKeyValues.DOWN);
                break;
            case R.id.wx:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_right");
                TrackingUtils.logEvent(mainActivity, "function_remote_right");
                performKeyPress(KeypressKeyValues.RIGHT);
                break;
            case R.id.wz:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_up");
                TrackingUtils.logEvent(mainActivity, "function_remote_up");
                performKeyPress(KeypressKeyValues.UP);
                break;
            case R.id.wu:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_left");
                TrackingUtils.logEvent(mainActivity, "function_remote_left");
                performKeyPress(KeypressKeyValues.LEFT);
                break;
            case R.id.wv:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_ok");
                TrackingUtils.logEvent(mainActivity, "function_remote_ok");
                performKeyPress(KeypressKeyValues.SELECT);
                break;
            // The two tab buttons swap which panel is visible, and INVISIBLE keeps the hidden
            // panel's layout space. The checkShowAds result is ignored, so the tab switches even
            // when that call would block.
            case R.id.ww:
                TrackingUtils.logEvent(mainActivity, "remote_roku_click_remote");
                checkShowAds();
                llRokuRemote.setBackgroundResource(R.drawable.xt);
                llRokuTouchPad.setBackgroundResource(R.drawable.xz);
                ctRokuTouchpad.setVisibility(View.INVISIBLE);
                ctRokuRemote.setVisibility(View.VISIBLE);
                break;
            case R.id.wy:
                checkShowAds();
                TrackingUtils.logEvent(mainActivity, "remote_roku_click_tab");
                TrackingUtils.logEvent(mainActivity, "function_remote_touchpad");
                llRokuRemote.setBackgroundResource(R.drawable.xs);
                llRokuTouchPad.setBackgroundResource(R.drawable.y0);
                ctRokuTouchpad.setVisibility(View.VISIBLE);
                ctRokuRemote.setVisibility(View.INVISIBLE);
                break;
            case R.id.l_:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_pause");
                TrackingUtils.logEvent(mainActivity, "function_remote_play_pause");
                performKeyPress(KeypressKeyValues.PLAY);
                break;
            // After BACK, a broadcast with a fixed action string is sent. If anything before it
            // throws, the rest is skipped, including the tracking call, and the exception is
            // swallowed.
            case R.id.l1:
                try {
                    TrackingUtils.logEvent(mainActivity, "function_remote_back");
                    performKeyPress(KeypressKeyValues.BACK);
                    mainActivity.sendBroadcast(new Intent("wseemann.media.romote.UPDATE_DEVICE"));
                    FirebaseTracking.remoteButton(mainActivity, "remote_roku_back");
                } catch (Exception e) {

                }
                break;
            // Mute sends its keypress without any tracking event.
            case R.id.l9:
                performKeyPress(KeypressKeyValues.VOLUME_MUTE);
                break;
            case R.id.la:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_power");
                TrackingUtils.logEvent(mainActivity, "function_remote_turn_off");
                // Power checks the ad gate itself, then sends power through the device's
                // KeyControl capability rather than a keypress request.
                if (TVConnectController.getInstance().isConnected() && TVConnectController.getInstance().getConnectableDevice() != null) {
                    if (checkShowAds()) {
                        return;
                    }
                    TVConnectController.getInstance().getConnectableDevice().getCapability(KeyControl.class).power(null);
                } else {
                    showAdsConnect();
                }
                break;


            case R.id.l8:
                TrackingUtils.logEvent(mainActivity, "function_remote_keyboard");
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_key_board");
                // The text input dialog opens only if the gate passes, after 20 haptic feedback;
                // failures are logged.
                if (TVConnectController.getInstance().isConnected()) {
                    try {
                        if (checkShowAds()) {
                            return;
                        }
                        ViewUtils.provideHapticFeedback(mainActivity, 20);
                        TextInputDialog textInputDialog = new TextInputDialog(mainActivity);
                        textInputDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showAdsConnect();
                }
                break;
            case R.id.lb:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_pre");
                TrackingUtils.logEvent(mainActivity, "function_remote_prev");
                performKeyPress(KeypressKeyValues.REV);
                break;
            case R.id.lg:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_voice");
                TrackingUtils.logEvent(mainActivity, "function_remote_voice");
                // checkShowAds runs here and again inside promptSpeechInput, so one voice tap adds
                // two to numberClick.
                if (TVConnectController.getInstance().isConnected()) {
                    if (checkShowAds()) {
                        return;
                    }
                    ViewUtils.provideHapticFeedback(mainActivity, 20);
                    promptSpeechInput();
                } else {
                    showAdsConnect();
                }
                break;
            case R.id.l7:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_info");
                TrackingUtils.logEvent(mainActivity, "function_remote_info");
                performKeyPress(KeypressKeyValues.INFO);
                break;
            case R.id.l3:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_forward");
                TrackingUtils.logEvent(mainActivity, "function_remote_play_fwd");
                performKeyPress(KeypressKeyValues.FWD);
                break;
            case R.id.ld:
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_replay");
                TrackingUtils.logEvent(mainActivity, "function_remote_replay");
                performKeyPress(KeypressKeyValues.INTANT_REPLAY);
                break;
            // Same pattern as BACK: the HOME keypress, then the fixed broadcast, with exceptions
            // swallowed.
            case R.id.l6:
                TrackingUtils.logEvent(mainActivity, "function_remote_home");
                try {
                    FirebaseTracking.remoteButton(mainActivity, "remote_roku_home");
                    performKeyPress(KeypressKeyValues.HOME);
                    mainActivity.sendBroadcast(new Intent("wseemann.media.romote.UPDATE_DEVICE"));
                } catch (Exception e) {

                }
                break;
            // Three paths follow the ad gate. If never bound, the explanation dialog is shown and
            // the service is bound. If bound with an interface, audio is toggled in the service,
            // the interface is dropped, and the service is stopped and unbound. If bound but the
            // interface is already cleared, the service is bound again.
            case R.id.k7:

                FirebaseTracking.remoteButton(mainActivity, "remote_roku_private_listener");
                TrackingUtils.logEvent(mainActivity,"function_remote_private_listener");
                if (checkShowAds()) {
                    return;
                }
                if (isBound) {
                    try {
                        if (mService != null) {
                            mService.toggleRemoteAudio();
                            // Clearing mService before unbinding lets updatePrivateListening below
                            // show the inactive state at once. isBound stays true after this
                            // manual unbind, so the next tap takes the rebind path.
                            mService = null;
                            Intent serviceIntent = new Intent(mainActivity, RemoteAudio.class);
                            mainActivity.stopService(serviceIntent);
                            mainActivity.unbindService(remoteAudioConnection);
                        } else {
                            bindToRemoteAudio();
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                } else {
                    new PrivateListenerDialog(mainActivity).show();
                    bindToRemoteAudio();
                }
                // Refreshes the icon for all three paths; after a fresh bind, onServiceConnected
                // refreshes it again once connected.
                updatePrivateListening();
                break;
            case R.id.lh:
                if (checkShowAds()) {
                    return;
                }
                // While private listening is on (service connected), the volume keys change this
                // phone's volume instead of sending a volume key to the TV. Nothing happens if
                // audioManager was never obtained.
                if (mService != null) {
                    if (audioManager != null) {
                        FirebaseTracking.remoteButton(mainActivity, "remote_roku_vol_down_prv_listener");
                        TrackingUtils.logEvent(mainActivity,"function_remote_volume_down_prv_listener");
                        // adjustVolume changes the stream the system considers most relevant;
                        // FLAG_PLAY_SOUND plays the feedback tone.
                        audioManager.adjustVolume(AudioManager.ADJUST_LOWER, AudioManager.FLAG_PLAY_SOUND);
                    }
                } else {
                    FirebaseTracking.remoteButton(mainActivity, "remote_roku_vol_down");
                    TrackingUtils.logEvent(mainActivity,"function_remote_volume_down");
                    performKeyPress(KeypressKeyValues.VOLUME_DOWN);
                }
                break;
            case R.id.li:
                if (checkShowAds()) {
                    return;
                }
                // Same routing as volume down, raising the phone volume or sending VOLUME_UP to
                // the TV.
                if (mService != null) {
                    if (audioManager != null) {
                        FirebaseTracking.remoteButton(mainActivity, "remote_roku_vol_up_prv_listener");
                        TrackingUtils.logEvent(mainActivity,"function_remote_volume_up_prv_listener");
                        audioManager.adjustVolume(AudioManager.ADJUST_RAISE, AudioManager.FLAG_PLAY_SOUND);
                    }
                } else {
                    FirebaseTracking.remoteButton(mainActivity, "remote_roku_vol_up");
                    TrackingUtils.logEvent(mainActivity,"function_remote_volume_up");
                    performKeyPress(KeypressKeyValues.VOLUME_UP);
                }
                break;
        }
    }

    /**
     * Calls the String overload inherited from BaseRemoteFragment with this screen's name and logs
     * the purchase source; does nothing before attach, and failures are logged.
     */
    public final void gotoPremium() {
        try {
            if (mainActivity != null) {
                ViewUtils.provideHapticFeedback(mainActivity, 20);
                gotoPremium("screen_remote_roku");
                FirebaseTracking.trackPurchaseFrom(getContext(), "remote_roku",
                    "premium_sale");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Launches the system speech recognizer in free-form mode with the device's default language
     * tag; results arrive in onActivityResult under REQ_CODE_SPEECH_INPUT. With no recognizer
     * installed, a short toast is shown instead.
     */
    public final void promptSpeechInput() {
        if (checkShowAds()) {
            return;
        }
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.qm));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(mainActivity.getApplicationContext(), getString(R.string.ql), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends one piece of text as a literal keypress by appending it to the LIT_ key value; the
     * caller must already have encoded it. Unlike performKeyPress, it runs no connection or ad
     * check, and its callbacks take no action on success or failure.
     */
    public final void sendStringLiteral(String str) {
        String deviceIURL = CommandHelper.getDeviceURL(mainActivity);
        KeypressRequest req = new KeypressRequest(deviceIURL, KeypressKeyValues.LIT_.getValue() + str);
        JakuRequest mRequest = new JakuRequest(req, null);
        RequestTask requestTask = new RequestTask(mRequest, new RequestCallback() {
            @Override
            public void requestResult(RokuRequestTypes requestTypesm,
                                      RequestTask.Result result) {
            }

            @Override
            public void onErrorResponse(RequestTask.Result result) {
                String msg = "error " + result.mException.toString();
            }
        });
        // Starts the request with the keypress request type.
        requestTask.execute(RokuRequestTypes.keypress);
        final ArrayDeque<String> mCmdQueue = new ArrayDeque<>();
    }

    /**
     * Must run after onAttach and after ButterKnife binding, since it uses mainActivity and the
     * bound views. The registration check keeps a recreated view from registering twice, which
     * EventBus rejects with an exception.
     */
    public final void initView() {
        isTier2 = SharedPrefsUtil.getInstance().getCheckTier2();
        if (!EventBus.getDefault().isRegistered(this)) {//第一次初始化的时候注册
            EventBus.getDefault().register(this);
        }

        // When the stored flag is false, the badge over mute is hidden whatever the purchase
        // state.
        if (!SharedPrefsUtil.getInstance().get(Const.KEY_CHECK_PRIVATE_LISTENER, Boolean.class)) {
            imvVipMute.setVisibility(View.GONE);
        }

        // Touchpad swipes map to arrow keys and a tap to SELECT. Each goes through
        // performKeyPress, so they get the connection and ad checks but not the device-type gates
        // in onclick.
        ctRokuTouchpad.setOnTouchListener(new OnSwipeTouchListener(mainActivity) {
            @Override
            public void onSwipeTop() {
                super.onSwipeTop();
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_touchpad_up");
                TrackingUtils.logEvent(mainActivity,"function_remote_touchpad_up");
                performKeyPress(KeypressKeyValues.UP);
            }

            @Override
            public void onSwipeBottom() {
                super.onSwipeBottom();
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_touchpad_down");
                TrackingUtils.logEvent(mainActivity,"function_remote_touchpad_down");
                performKeyPress(KeypressKeyValues.DOWN);
            }

            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_touchpad_left");
                TrackingUtils.logEvent(mainActivity,"function_remote_touchpad_left");
                performKeyPress(KeypressKeyValues.LEFT);
            }

            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_touchpad_right");
                TrackingUtils.logEvent(mainActivity,"function_remote_touchpad_right");
                performKeyPress(KeypressKeyValues.RIGHT);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }

            @Override
            public void onDownS() {
                super.onDownS();
            }

            @Override
            public void onClickOk() {
                super.onClickOk();
                FirebaseTracking.remoteButton(mainActivity, "remote_roku_tab_ok");
                TrackingUtils.logEvent(mainActivity,"function_remote_touchpad_ok");
                performKeyPress(KeypressKeyValues.SELECT);
            }
        });
        // These views keep their click bindings as well; onTouch only changes the pad background.
        llRokuOk.setOnTouchListener(this);
        llRokuLeft.setOnTouchListener(this);
        llRokuRight.setOnTouchListener(this);
        llRokuDown.setOnTouchListener(this);
        llRokuUp.setOnTouchListener(this);


        //load ads
        ConfigAds.Companion.getInstance().loadFullAds(mainActivity,
                "remote", ScreenAds.IN_APP, "remote", true);
        ConfigAds.Companion.getInstance().loadRewardedAds(mainActivity,"home");

        if (mainActivity != null) {
            // audioManager stays null if mainActivity is null; the volume keys then do nothing
            // during private listening.
            audioManager = (AudioManager) mainActivity.getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * Sets the dismiss callback before showing, so closing the ad opens the connect screen. With
     * ads off, the connect screen opens directly.
     */
    public final void showAdsConnect() {
        if (SharedPrefsUtil.getInstance().isShowAds()) {
            //show ads
            ConfigAds.Companion.getInstance()
                    .setOnFullAdsDismiss(new CommonAdsAction(() -> actionConnectRemote()));
            ConfigAds.Companion.getInstance().showFullAds(mainActivity,
                    "goto_connect", "goto_connect", 0);
        } else {
            gotoConnect();
        }
    }

    /**
     * Returns Unit.INSTANCE to fit the CommonAdsAction lambda, opening the connect screen after
     * the ad closes.
     */
    public final Unit actionConnectRemote() {
        gotoConnect();
        return Unit.INSTANCE;
    }

    /**
     * Handles only speech results, sending each recognized character as its own literal request.
     * For example, "hi you" becomes h, i, %20, y, o, u, six separate requests.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT:

                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first result in the returned list is used.
                    if (result.size() > 0) {
                        String tmp = "onActivityResult: 2222" + result.get(0);
                        String input = result.get(0);
                        if (input != null) {
                            for (int i = 0; i < input.length(); i++) {
                                String c = String.valueOf(input.charAt(i));
                                // Each character is sent percent-encoded because it becomes part
                                // of the keypress request URL.
                                if (c.equals(" "))
                                    c = "%20";
                                else
                                    c = Uri.encode(c);
                                sendStringLiteral(c);
                            }
                        }
                    }
                }
                break;
        }
    }


    /**
     * Returns early without an attached context. The request runs on the IO scheduler and is
     * observed on the main thread, and the Boolean result is discarded.
     */
    public final void performRequest(JakuRequest jakuRequest, RokuRequestTypes requestTypesm) {
        if (mainActivity == null || mainActivity.getApplicationContext() == null) {
            return;
        }
        //Perform the request in a background thread
        Observable.fromCallable(new RxRequestTask(mainActivity.getApplicationContext(), jakuRequest,
                requestTypesm))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                });
    }

    /**
     * Checks the connection, then the ad gate, then gives 20 haptic feedback and builds a keypress
     * request from the device URL and the key's value for performRequest. When disconnected, it
     * opens the connect screen directly, without the ad that showAdsConnect would show.
     */
    public final void performKeyPress(KeypressKeyValues kp) {
        if (TVConnectController.getInstance().isConnected()) {
            if (checkShowAds()) {
                return;
            }
            ViewUtils.provideHapticFeedback(mainActivity, 20);
            String player_address = CommandHelper.getDeviceURL(mainActivity);
            String tmp = "performKeypress: " + player_address;
            KeypressRequest keypressRequest = new KeypressRequest(player_address, kp.getValue());
            performRequest(new JakuRequest(keypressRequest, null), RokuRequestTypes.keypress);
        } else {
            gotoConnect();
        }
    }


    /**
     * On press, the pad background changes to the image for that view; on release it returns to
     * the neutral image. Returning false leaves the event unconsumed, so click handling still
     * runs.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            checkTouch(view);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            ctRokuRemote.setBackgroundResource(R.drawable.hu);

        }

        return false;
    }

    /**
     * Only the five pad views have cases; any other id leaves the background unchanged.
     */
    public final void checkTouch(View view) {
        switch (view.getId()) {
            case R.id.wt:
                ctRokuRemote.setBackgroundResource(R.drawable.hv);
                break;
            case R.id.wx:
                ctRokuRemote.setBackgroundResource(R.drawable.hy);
                break;
            case R.id.wu:
                ctRokuRemote.setBackgroundResource(R.drawable.hw);
                break;
            case R.id.wz:
                ctRokuRemote.setBackgroundResource(R.drawable.hz);
                break;
            case R.id.wv:
                ctRokuRemote.setBackgroundResource(R.drawable.hx);
                break;
        }
    }

}
