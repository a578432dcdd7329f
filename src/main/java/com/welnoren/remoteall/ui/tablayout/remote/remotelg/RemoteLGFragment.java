/*
 * Turns button taps and touchpad gestures into commands for the TV currently held by the shared
 * TVConnectController, with a monetisation gate in front of most commands. A tap arrives at
 * onclick, which first makes sure a device with key control is connected, otherwise it disconnects
 * and opens the connect screen. It then either sends a digit key directly or stores a numeric code
 * in the shared field type and calls remote(). remote() asks checkShowAds whether the tap should
 * be swallowed by an ad or premium screen, and if not, dispatches the code to the power, volume,
 * channel and key helpers. setContent switches between the remote, touchpad and number panels.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotelg;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoren.remoteall.helper.base.BaseRemoteFragment;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.KeyboardDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.remoteutils.remotelg.TouchCustom;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.connectsdk.TVConnectController;
import com.connectsdk.core.ChannelInfo;
import com.connectsdk.core.ProgramList;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.util.ViewUtils;
import com.remotetv.control.universal.tv.android.R;

import java.util.List;

import kotlin.Unit;

/**
 * Depends on state kept outside this class: the connected device and cached volume live in the
 * TVConnectController singleton, and the ad and trial counters live in SharedPrefsUtil, so they
 * outlive this fragment.
 */
public class RemoteLGFragment extends BaseRemoteFragment {

    /**
     * ButterKnife fills these views in onCreateView. They stay null until then, so setContent and
     * bindTouchpad must not run before the view exists.
     */
    @BindView(R.id.ctRemoteLG)
    public ConstraintLayout ctRemoteLG;
    @BindView(R.id.ctTouchpadLG)
    public ConstraintLayout ctTouchpadLG;
    @BindView(R.id.ctNumberLG)
    public ConstraintLayout ctNumberLG;
    /**
     * Tab buttons for the three panels. The same ids also appear in onclick, where they call
     * setContent with 0, 1 or 2.
     */
    @BindView(R.id.wn)
    public LinearLayout llRemote;
    @BindView(R.id.x4)
    public LinearLayout llTouchPad;
    @BindView(R.id.wi)
    public LinearLayout llNumber;
    public final int REQ_CODE_SPEECH_INPUT = 68;

    /**
     * Set in onAttach. Tracking calls and several null checks use it as the host activity, and
     * while it is null no screen is opened.
     */
    public MainActivity mainActivity;

    public RemoteLGFragment() {
    }

    public int posThem = 1;

    @Override
    public void onResume() {
        // Runs after onCreateView has bound ctTouchpadLG, so the touch listener always has a view
        // to attach to.
        super.onResume();
        bindTouchpad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view must be bound before initView returns, because the bound fields are used from
        // the first click onward.
        View view = inflater.inflate(R.layout.d4, container, false);
        ButterKnife.bind(this, view);
        initView();
        TrackingUtils.logEvent(getContext(), "activity_main_remote_lg");
        return view;
    }

    /**
     * Loads the feedback and purchase thresholds and the tier flag from preferences once per view
     * creation. A stored feedback count of 0 is read as not configured and replaced by 2.
     */
    public final void initView() {
        FirebaseTracking.trackOnCreate(getContext(), "screen_remote_lg");
        numberCheckShowAds = SharedPrefsUtil.getInstance().getNumberShowFeedback();
        numberCheckShowIap = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CHECK_SHOW_IAP_ADS, Long.class);
        if (numberCheckShowAds == 0) {
            numberCheckShowAds = 2;
        }
        isTier2 = SharedPrefsUtil.getInstance().get(Const.KEY_TIER, Boolean.class);
    }

    /**
     * Gives the touch handler the device that is connected now. Called on every resume, so a
     * connection made while the screen was away is picked up.
     */
    private void bindTouchpad() {
        TouchCustom touch = new TouchCustom(TVConnectController.getInstance().getConnectableDevice());
        ctTouchpadLG.setOnTouchListener(touch);
        // Both callbacks are left empty, so the touch handler only forwards gestures to the device
        // and gives this fragment nothing to react to.
        touch.setListener(new TouchCustom.IMoveLG() {
            @Override
            public void moveDown() {

            }

            @Override
            public void moveCancel() {

            }
        });
    }

    /**
     * Counters and thresholds for ads and purchase prompts. numberCheckShowAds and
     * numberCheckShowIap are overwritten from preferences in initView.
     */
    public int numberCloseIap = 5;
    public int numberCheckShowAds = 2;
    public int numberCheck = 0;
    public long numberCheckShowIap = 6L;

    /**
     * Decides whether a tap should be swallowed. It returns true only when ads are off and the
     * free trial has expired, after it has opened the premium screen or a full ad. In every other
     * path it returns false, so the command still goes through. Paying users always get false. Any
     * exception is caught and also yields false.
     */
    public final boolean checkShowAds() {
        try {
            if (IapUtils.isPayment()) {
                return false;
            }
            // The ad interval is read again on every tap, so a change saved in preferences takes
            // effect at once.
            number_ads_remote = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);
            int adsInterval = (int) number_ads_remote;
            if (SharedPrefsUtil.getInstance().isShowAds()) {
                // A stored interval of 0 means unset. The default of 5 stops the modulo-like
                // counter below from firing an ad on every tap.
                if (number_ads_remote == 0) {
                    number_ads_remote = 5;
                    adsInterval = (int) number_ads_remote;
                }
                if (!IapUtils.isPayment()) {
                    // numberClick counts taps across remote() calls. With an interval of 5, taps 1
                    // to 4 pass through quietly, tap 5 shows a full ad and resets the counter to
                    // 0, and the command itself still runs.
                    numberClick += 1;
                    String clickText = numberClick + "";
                    String intervalText = adsInterval + "";
                    if (numberClick >= adsInterval) {
                        ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0);
                        // Registered after showFullAds is called. The dismiss action only returns
                        // Unit, so nothing extra happens when the ad closes.
                        ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommon()));
                        numberClick = 0;
                    }
                }
            } else {
                // Reached when the ads flag is off. If the trial of free clicks has run out, this
                // tap is consumed: it returns true without sending a command.
                if (SharedPrefsUtil.getInstance().isExpiredClickTrail()) {
                    // Once the user has closed ads at least 3 times, isShowIap alternates the
                    // outcome. Starting from true, the 1st blocked tap opens premium, the 2nd
                    // shows a full ad, the 3rd opens premium again, and so on.
                    if (SharedPrefsUtil.getInstance().getCloseAds() >= 3) {
                        if (isShowIap) {
                            isShowIap = false;
                            gotoPremium();
                        } else {
                            isShowIap = true;
                            ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0);
                            ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommon()));
                            numberClick = 0;
                        }
                    } else {
                        gotoPremium();
                    }
                    // True tells remote() to stop before the haptic feedback and the device
                    // command.
                    return true;
                }
                // While the trial is still running, each tap adds one to the stored trial click
                // count, which isExpiredClickTrail presumably compares against a limit. If reading
                // the key throws, the catch below swallows it and the tap is not counted.
                int numb = SharedPrefsUtil.getInstance().get("KEY_CLICK_TRAIL", Integer.class);
                SharedPrefsUtil.getInstance().put("KEY_CLICK_TRAIL", ++numb);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casting here means this fragment may only be attached to a MainActivity. Any other host
        // throws ClassCastException in onAttach.
        mainActivity = (MainActivity) context;
    }

    /**
     * Toggle used only by the expired-trial branch of checkShowAds to alternate between the
     * premium screen and a full ad.
     */
    public boolean isShowIap = true;

    /**
     * Delegates to the base class overload with this screen's name. It does nothing while
     * mainActivity is null, and it swallows any exception so a tap never crashes the fragment.
     */
    public final void gotoPremium() {
        try {
            if (mainActivity != null) {
                gotoPremium("screen_remote_lg");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int numberClick = 0;
    public long number_ads_remote = 5;
    public boolean isTier2 = false;

    /**
     * Callback body for the ad-dismiss action. It returns Unit.INSTANCE because the ad SDK expects
     * a Kotlin function result.
     */
    public final Unit actionCommon() {
        return Unit.INSTANCE;
    }

    /**
     * Single handler for every button on the three panels and the three tab buttons. Most buttons
     * set type and call remote(). The digit buttons send NUM key codes themselves, so they skip
     * checkShowAds, the haptic pulse and the isConnected check in remote().
     */
    @OnClick({R.id.x6, R.id.w9, R.id.w1, R.id.wl, R.id.x1, R.id.k3, R.id.ap4, R.id.ap9, R.id.jw, R.id.a_n, R.id.a__, R.id.a9y, R.id.a_b, R.id.a_d, R.id.a_6, R.id.a9z, R.id.a_0, R.id.a_l, R.id.a_7, R.id.a_j, R.id.a_g, R.id.kn, R.id.a_m, R.id.a_o, R.id.k6, R.id.a_h, R.id.a_p, R.id.a_c, R.id.a_f, R.id.a_9, R.id.a_i, R.id.a_k, R.id.a_8, R.id.wi, R.id.wn, R.id.x4, R.id.a_a, R.id.a_5, R.id.a_e})
    public void onclick(View view) {
        try {
            // Guard on every tap, tab buttons included. With no device, or a device without
            // KeyControl, the session is dropped and the connect screen opens instead of the
            // action.
            if (TVConnectController.getInstance().getConnectableDevice() == null ||
                    TVConnectController.getInstance().getConnectableDevice().getCapability(KeyControl.class) == null) {
                TVConnectController.getInstance().disconnect();
                connectActivity();
                return;
            }
        } catch (Exception e) {
            // If the guard throws, the exception is only printed and the switch below still runs.
            e.printStackTrace();
        }

        switch (view.getId()) {
            case R.id.x6:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_yellow");
                // type is a shared field read by remote() right after. Setting it and calling
                // remote() must stay together, or remote() acts on the previous button's code.
                type = 23;
                remote();
                break;
            case R.id.w9:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_green");
                type = 22;
                remote();
                break;
            case R.id.w1:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_blue");
                type = 24;
                remote();
                break;
            case R.id.wl:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_red");
                type = 21;
                remote();
                break;
            case R.id.x1:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_setting");
                type = 25;
                remote();
                break;
            case R.id.k3:
            case R.id.ap4:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_exit");
                type = 26;
                remote();
                break;
            case R.id.ap9:
            case R.id.jw:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_return");
                // Type 13 is handled as the back key in remote().
                type = 13;
                remote();
                break;
            case R.id.a_n:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_three");
                // Digit keys go straight to KeyControl, relying on the guard above to have
                // confirmed that the capability exists.
                TVConnectController.getInstance().getConnectableDevice()
                        .getCapability(KeyControl.class).sendKeyCode(KeyControl.KeyCode.NUM_3, null);
                break;
            case R.id.a__:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_down");
                type = 8;
                remote();
                break;
            case R.id.a9y:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_eight");
                TVConnectController.getInstance().getConnectableDevice()
                        .getCapability(KeyControl.class).sendKeyCode(KeyControl.KeyCode.NUM_8, null);
                break;
            case R.id.a_b:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_home");
                type = 14;
                remote();
                break;
            case R.id.a_d:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_left");
                type = 5;
                remote();
                break;
            case R.id.a_6:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_one");
                TVConnectController.getInstance().getConnectableDevice()
                        .getCapability(KeyControl.class).sendKeyCode(KeyControl.KeyCode.NUM_1, null);
                break;
            case R.id.a9z:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_five");
                TVConnectController.getInstance().getConnectableDevice()
                        .getCapability(KeyControl.class).sendKeyCode(KeyControl.KeyCode.NUM_5, null);
                break;
            case R.id.a_0:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_four");
                TVConnectController.getInstance().getConnectableDevice()
                        .getCapability(KeyControl.class).sendKeyCode(KeyControl.KeyCode.NUM_4, null);
                break;
            case R.id.a_l:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_seven");
                TVConnectController.getInstance().getConnectableDevice()
                        .getCapability(KeyControl.class).sendKeyCode(KeyControl.KeyCode.NUM_7, null);
                break;
            case R.id.a_7:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_3d_mode");
                type = 16;
                remote();
                break;
            case R.id.a_j:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_mute");
                type = 12;
                remote();
                break;
            case R.id.a_g:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_right");
                type = 7;
                remote();
                break;
            case R.id.kn:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_power");
                type = 1;
                remote();
                break;
            case R.id.a_m:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_six");
                TVConnectController.getInstance().getConnectableDevice()
                        .getCapability(KeyControl.class).sendKeyCode(KeyControl.KeyCode.NUM_6, null);
                break;
            case R.id.a_o:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_two");
                TVConnectController.getInstance().getConnectableDevice()
                        .getCapability(KeyControl.class).sendKeyCode(KeyControl.KeyCode.NUM_2, null);
                break;
            case R.id.k6:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_guide");
                type = 27;
                remote();
                break;
            case R.id.a_h:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_up");
                type = 4;
                remote();
                break;
            case R.id.a_p:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_zero");
                TVConnectController.getInstance().getConnectableDevice()
                        .getCapability(KeyControl.class).sendKeyCode(KeyControl.KeyCode.NUM_0, null);
                break;
            case R.id.a_c:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_keyboard");
                type = 17;
                remote();
                break;
            case R.id.a_f:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_list");
                type = 20;
                remote();
                break;
            case R.id.a_9:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_ch_up");
                type = 10;
                remote();
                break;
            case R.id.a_i:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_volume_down");
                type = 3;
                remote();
                break;
            case R.id.a_k:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_volume_up");
                type = 2;
                remote();
                break;
            case R.id.a_8:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_ch_down");
                type = 11;
                remote();
                break;
            case R.id.wi:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_number");
                // Tab switches only change the visible panel. No command is sent to the TV.
                setContent(2);
                break;
            case R.id.wn:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_remote");
                setContent(0);
                break;
            case R.id.x4:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_touch");
                setContent(1);
                break;
            case R.id.a_a:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_enter");
                type = 15;
                remote();
                break;
            case R.id.a_5:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_nine");
                TVConnectController.getInstance().getConnectableDevice()
                        .getCapability(KeyControl.class).sendKeyCode(KeyControl.KeyCode.NUM_9, null);
                break;
            case R.id.a_e:
                FirebaseTracking.remoteButton(mainActivity, "remote_lg_click_ok");
                type = 6;
                remote();
                break;
        }

    }

    /**
     * Resets all three panels and tab backgrounds first, then shows only the selected one. Any
     * position other than 0, 1 or 2 leaves every panel hidden and every tab in its unselected
     * drawable.
     */
    public final void setContent(int position) {
        // The remote panel becomes INVISIBLE and keeps its layout space, while the other two
        // become GONE and free theirs.
        ctRemoteLG.setVisibility(View.INVISIBLE);
        ctTouchpadLG.setVisibility(View.GONE);
        ctNumberLG.setVisibility(View.GONE);

        llRemote.setBackgroundResource(R.drawable.xs);
        llTouchPad.setBackgroundResource(R.drawable.xz);
        llNumber.setBackgroundResource(R.drawable.xn);

        switch (position) {
            case 0:
                llRemote.setBackgroundResource(R.drawable.xr);
                ctRemoteLG.setVisibility(View.VISIBLE);
                break;
            case 1:
                llTouchPad.setBackgroundResource(R.drawable.xy);
                ctTouchpadLG.setVisibility(View.VISIBLE);
                break;
            case 2:
                llNumber.setBackgroundResource(R.drawable.xm);
                ctNumberLG.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Local guess at the TV's power state, starting as on. It is never read back from the device,
     * so the first power tap always sends powerOff.
     */
    public boolean power = true;

    /**
     * Flips the local flag only when connected, so taps made while disconnected do not change
     * which command the next tap sends.
     */
    public final void power() {
        if (TVConnectController.getInstance().isConnected()) {
            PowerControl control = TVConnectController.getInstance().getConnectableDevice().getCapability(PowerControl.class);
            if (power) {
                control.powerOff(null);
            } else {
                control.powerOn(null);
            }
            // The flag flips even though powerOff and powerOn get no listener, so a failed command
            // still changes what the next tap sends.
            power = !power;
        }
    }

    /**
     * Moves the volume kept in TVConnectController by 0.01 and pushes the result to the device.
     * The TV's actual level is not read. Does nothing if the device has no VolumeControl.
     */
    public final void setupVolume(boolean increase) {
        VolumeControl control = TVConnectController.getInstance().getConnectableDevice().getCapability(VolumeControl.class);
        if (control != null) {
            float volume;
            if (increase) {
                // Clamped to the 0 to 1 range the volume API uses. Starting at 0.995, an increase
                // gives 1.005, which is capped to 1.0, and a decrease from 0.004 gives -0.006,
                // which is raised to 0.
                volume = Math.min(TVConnectController.getInstance().volume + 0.01f, 1.0f);
            } else {
                volume = Math.max(TVConnectController.getInstance().volume - 0.01f, 0.f);
            }
            TVConnectController.getInstance().volume = volume;
            control.setVolume(TVConnectController.getInstance().volume, null);
        }
    }

    /**
     * Opens the connect screen from the host activity and logs where it came from. Nothing happens
     * while mainActivity is null, and exceptions are only printed.
     */
    public final void connectActivity() {
        try {
            if (mainActivity != null) {
                FirebaseTracking.connectFrom(getContext(), "from_remote_lg");
                startActivity(new Intent(mainActivity, ConnectActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Local mute state, starting as unmuted. Each mute tap sends the opposite of the last value
     * sent, not the TV's real state.
     */
    public boolean isMute = false;
    /**
     * Command code that onclick sets and remote() reads. 0 means none, and codes 9 and 19 have no
     * action.
     */
    public int type = 0;

    /**
     * Sub-codes: 1 up, 2 left, 3 Enter key, 4 right, 5 down, 6 to 9 the red, green, yellow and
     * blue keys. Any other value does nothing. If the link dropped, it opens the connect screen.
     */
    public final void controlUpDownLeftRight(int action) {
        if (TVConnectController.getInstance().isConnected()) {
            // Assumes a connected device always offers KeyControl. The onclick guard checked this,
            // but the result is not checked again here.
            KeyControl control = TVConnectController.getInstance().getConnectableDevice().getCapability(KeyControl.class);
            if (action == 1) {
                control.up(null);
            } else if (action == 2) {
                control.left(null);
            } else if (action == 3) {
                control.sendKeyCode(KeyControl.KeyCode.ENTER, null);
            } else if (action == 4) {
                control.right(null);
            } else if (action == 5) {
                control.down(null);
            } else if (action == 6) {
                control.red(null);
            } else if (action == 7) {
                control.green(null);
            } else if (action == 8) {
                control.yellow(null);
            } else if (action == 9) {
                control.blue(null);
            }
        } else {
            connectActivity();
        }
    }

    /**
     * Sub-codes: 1 mute toggle, 2 back, 3 home, 4 Enter key, 5 settings, 6 exit, 7 guide. It falls
     * back to the connect screen when not connected.
     */
    public final void controlMetuBackHomeEnter(int action) {
        if (TVConnectController.getInstance().isConnected()) {
            KeyControl control = TVConnectController.getInstance().getConnectableDevice().getCapability(KeyControl.class);
            if (action == 1) {
                // Flips the flag before the call, so the value sent is the new state.
                isMute = !isMute;
                TVConnectController.getInstance().getConnectableDevice().getCapability(VolumeControl.class).setMute(isMute, null);
            } else if (action == 2) {
                control.back(null);
            } else if (action == 3) {
                control.home(null);
            } else if (action == 4) {
                control.sendKeyCode(KeyControl.KeyCode.ENTER, null);
            } else if (action == 5) {
                control.setting_lg(null);
            } else if (action == 6) {
                control.exit_lg(null);
            } else if (action == 7) {
                control.guide_lg(null);
            }
        } else {
            connectActivity();
        }
    }

    /**
     * Checks the channel capability string before each call, so a TV without channel control
     * silently ignores the tap.
     */
    public final void channel(boolean isUp) {
        if (TVConnectController.getInstance().isConnected()) {
            if (isUp) {
                if (TVConnectController.getInstance().getConnectableDevice().hasCapability("TVControl.Channel.Up"))
                    getTVControl().channelUp(null);
            } else {
                if (TVConnectController.getInstance().getConnectableDevice().hasCapability("TVControl.Channel.Down"))
                    getTVControl().channelDown(null);
            }
        } else {
            connectActivity();
        }
    }

    /**
     * Re-fetched on each call. It can be null when the device lacks TVControl, which is why
     * channel() checks the capability first.
     */
    public final TVControl getTVControl() {
        return TVConnectController.getInstance().getConnectableDevice().getCapability(TVControl.class);
    }

    /**
     * Local 3D state, toggled and sent on each 3D tap without reading the TV's current mode.
     */
    public boolean is3DMode = false;

    /**
     * Runs the command stored in type. A tap swallowed by checkShowAds stops here. Otherwise it
     * gives a 100 ms haptic pulse and, if connected, dispatches the code. The outer catch keeps a
     * failing capability call, such as a missing TVControl, from crashing the UI.
     */
    public final void remote() {
        // Must come first so that a blocked tap neither vibrates nor reaches the TV. Every
        // remote() call also advances the ad or trial counters.
        if (checkShowAds()) {
            return;
        }
        try {
            if (getContext() != null) ViewUtils.provideHapticFeedback(getContext(), 100);
            // Checked once here. The inner isConnected checks in the branches below repeat it, so
            // in this path their connect-screen fallbacks are reached only if the link drops in
            // between.
            if (TVConnectController.getInstance().isConnected()) {
                if (type == 1) {
                    power();
                } else if (type == 2) {
                    if (TVConnectController.getInstance().isConnected()) {
                        setupVolume(true);
                    } else {
                        connectActivity();
                    }
                } else if (type == 3) {
                    if (TVConnectController.getInstance().isConnected()) {
                        setupVolume(false);
                    } else {
                        connectActivity();
                    }
                } else if (type == 4) {
                    controlUpDownLeftRight(1);
                } else if (type == 5) {
                    controlUpDownLeftRight(2);
                } else if (type == 6) {
                    controlUpDownLeftRight(3);
                } else if (type == 7) {
                    controlUpDownLeftRight(4);
                } else if (type == 8) {
                    controlUpDownLeftRight(5);
                } else if (type == 10) {
                    channel(true);
                } else if (type == 11) {
                    channel(false);
                } else if (type == 12) {
                    controlMetuBackHomeEnter(1);
                } else if (type == 13) {
                    controlMetuBackHomeEnter(2);
                } else if (type == 14) {
                    controlMetuBackHomeEnter(3);
                } else if (type == 15) {
                    controlMetuBackHomeEnter(4);
                } else if (type == 16) {
                    // Calls TVControl without a null check. If the device lacks it, the exception
                    // is caught by the outer catch.
                    if (TVConnectController.getInstance().isConnected()) {
                        is3DMode = !is3DMode;
                        TVConnectController.getInstance().getConnectableDevice().getCapability(TVControl.class).set3DEnabled(is3DMode, null);
                    } else {
                        connectActivity();
                    }
                } else if (type == 17) {
                    keyboard();
                } else if (type == 18) {
                    if (TVConnectController.getInstance().isConnected()) {
                        // The result arrives on a callback that may run after the fragment is
                        // detached, hence the getContext null checks. On success the list is not
                        // shown, only a fixed message.
                        TVConnectController.getInstance().getConnectableDevice().getCapability(TVControl.class).getChannelList(new TVControl.ChannelListListener() {
                            @Override
                            public void onSuccess(List<ChannelInfo> list) {
                                try {
                                    if (getContext() != null)
                                        Toast.makeText(getContext(), R.string.no, Toast.LENGTH_SHORT).show();
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ServiceCommandError error) {
                                try {
                                    if (getContext() != null)
                                        Toast.makeText(getContext(), "error", Toast.LENGTH_SHORT).show();
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        connectActivity();
                    }
                } else if (type == 19) {
                } else if (type == 20) {
                    // list
                    if (TVConnectController.getInstance().isConnected()) {
                        // Same pattern as the channel list: the program list is fetched, and
                        // either outcome only shows a short toast, guarded against a detached
                        // fragment.
                        TVConnectController.getInstance().getConnectableDevice().getCapability(TVControl.class).getProgramList(new TVControl.ProgramListListener() {
                            @Override
                            public void onSuccess(ProgramList list) {
                                try {
                                    if (getContext() != null)
                                        Toast.makeText(getContext(), R.string.no, Toast.LENGTH_SHORT).show();
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ServiceCommandError error) {
                                try {
                                    if (getContext() != null)
                                        Toast.makeText(getContext(), "error", Toast.LENGTH_SHORT).show();
                                } catch (Resources.NotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        connectActivity();
                    }
                } else if (type == 21) {
                    controlUpDownLeftRight(6);
                } else if (type == 22) {
                    controlUpDownLeftRight(7);
                } else if (type == 23) {
                    controlUpDownLeftRight(8);
                } else if (type == 24) {
                    controlUpDownLeftRight(9);
                } else if (type == 25) {
                    controlMetuBackHomeEnter(5);
                } else if (type == 26) {
                    controlMetuBackHomeEnter(6);
                } else if (type == 27) {
                    controlMetuBackHomeEnter(7);
                }
                // After dispatch, it returns early if the fragment has lost its context. Nothing
                // else runs after this point.
                if (TVConnectController.getInstance().isConnected()) {
                    if (getContext() == null) {
                        return;
                    }

                }
            } else {
                // Not connected, so no command is sent and the user is sent to the connect screen.
                connectActivity();
            }
        } catch (Exception e) {
            // Swallows anything thrown by the capability calls above. The tap then has no effect,
            // though checkShowAds has already counted it.
            e.printStackTrace();
        }
    }

    /**
     * Opens the text-input dialog bound to the host activity when a TV is connected, or the
     * connect screen when it is not.
     */
    public final void keyboard() {
        try {
            if (TVConnectController.getInstance().isConnected()) {
                if (mainActivity != null) {
                    KeyboardDialog dialog = new KeyboardDialog(mainActivity);
                    dialog.show();
                } else {
                    // Reached only before onAttach or after the activity reference is lost. It
                    // shows a generic error toast instead of the dialog.
                    Toast.makeText(getContext(), "error", Toast.LENGTH_LONG).show();
                }
            } else {
                connectActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
