/*
 * Drives a remote-control screen for a Sony TV with three panels (remote buttons, touchpad and
 * number pad), and setContent swaps between them. onCreateView binds views with ButterKnife and
 * then calls initView, which loads tuning values from SharedPrefsUtil, starts PIN pairing with the
 * connected device's IP and attaches swipe gestures to the touchpad. Every key press, whether a
 * button click in onclick or a touchpad gesture, goes through sonyButtonPress. That method first
 * runs checkShowAds, which counts presses, shows full-screen ads or opens the premium screen, and
 * sends the key code through RemoteSonyManager only if the press is not blocked. Speech results
 * arrive in onActivityResult and are typed one character at a time through sendStringLiteral,
 * which does not pass through the ad check.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotesony;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoren.remoteall.helper.base.BaseRemoteFragment;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.OnSwipeTouchListener;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.remoteutils.sony.DialogPinCode;
import com.welnoren.remoteall.utils.remoteutils.sony.RemoteSonyManager;
import com.welnoren.remoteall.utils.remoteutils.sony.SonyButtonKeyCode;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.connectsdk.TVConnectController;
import com.connectsdk.util.CommandHelper;
import com.connectsdk.util.RequestCallback;
import com.connectsdk.util.RequestTask;
import com.connectsdk.util.RokuRequestTypes;
import com.connectsdk.util.ViewUtils;
import com.jaku.core.JakuRequest;
import com.jaku.core.KeypressKeyValues;
import com.jaku.request.KeypressRequest;
import com.remotetv.control.universal.tv.android.R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

import kotlin.Unit;

public class RemoteSonyFragment extends BaseRemoteFragment {

    /**
     * Request code that onActivityResult matches to pick out speech recognizer results.
     */
    public final int REQ_CODE_SPEECH_INPUT = 68;
    @BindView(R.id.ctTouchpadSony)
    public ConstraintLayout ctTouchpadSony;
    @BindView(R.id.ctRemoteSony)
    public ConstraintLayout ctRemoteSony;
    @BindView(R.id.ctNumberSony)
    public ConstraintLayout ctNumberSony;
    @BindView(R.id.x4)
    public LinearLayout llTouchPad;
    @BindView(R.id.wn)
    public LinearLayout llRemote;
    @BindView(R.id.wi)
    public LinearLayout llNumber;
    public int posThem = 1;
    public int numberCloseIap = 5;
    /**
     * Presses counted since the last full ad in the ads-enabled branch; it lives in memory only,
     * so it starts again at zero with each new fragment instance.
     */
    public int numberClick = 0;
    /**
     * Number of presses between full ads; checkShowAds overwrites it from preferences on every
     * press.
     */
    public long number_ads_remote = 5;
    /**
     * Flips on each blocked press once the trial has expired and the ad-close count is at least 3,
     * so the premium screen and a full ad take turns.
     */
    public boolean isShowIap = true;
    public int numberCheck = 0;
    public long numberCheckShowIap = 6;
    /**
     * Starts true, so the first press of the play/pause button sends Pause; it follows presses of
     * that button only, not the TV's real state.
     */
    public boolean isPlayingSony = true;
    public int numberCheckShowAds = 2;
    public boolean isTier2 = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d6, container, false);
        // Binding must come before initView, because initView attaches the touch listener to the
        // bound ctTouchpadSony view.
        ButterKnife.bind(this, view);
        initView();
        TrackingUtils.logEvent(getContext(), "activity_main_remote_sony");
        FirebaseTracking.trackOnCreate(getContext(), "screen_remote_sony");

        return view;
    }

    // Returns true when the button press must not be sent to the TV.
    public final boolean checkShowAds() {
        try {
            // Paying users skip every counter and ad and always get their press sent.
            if (IapUtils.isPayment()) {
                return false;
            }
            // Read fresh on each press, so a changed preference takes effect on the next press
            // without reopening the screen.
            number_ads_remote = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);
            int adsInterval = (int) number_ads_remote;
            if (SharedPrefsUtil.getInstance().isShowAds()) {
                // A stored 0 falls back to 5 for this press only; the fallback is not written back
                // to preferences.
                if (number_ads_remote == 0) {
                    number_ads_remote = 5;
                    adsInterval = (int) number_ads_remote;
                }
                if (!IapUtils.isPayment()) {
                    // Example with an interval of 5: presses 1 to 4 just raise the count, press 5
                    // shows a full ad and resets the count to 0, and that press is still sent to
                    // the TV because this branch returns false.
                    numberClick++;
                    if (numberClick >= adsInterval) {
                        ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0L);
                        ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(this::actionCommon));
                        numberClick = 0;
                    }
                }
            } else {
                // Once the click trial has expired with ads turned off, every press is blocked and
                // instead leads to the premium screen or a full ad.
                if (SharedPrefsUtil.getInstance().isExpiredClickTrail()) {
                    // With fewer than 3 ad closes the user always gets the premium screen; from 3
                    // on, the premium screen and a full ad alternate through isShowIap.
                    if (SharedPrefsUtil.getInstance().getCloseAds() >= 3) {
                        if (isShowIap) {
                            isShowIap = false;
                            gotoPremium();
                        } else {
                            isShowIap = true;
                            ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0L);
                            ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(this::actionCommon));
                            numberClick = 0;
                        }
                    } else {
                        gotoPremium();
                    }
                    // Returning true stops sonyButtonPress before any key reaches the TV.
                    return true;
                } else {
                    // While the trial is still running, each press is counted in preferences under
                    // KEY_CLICK_TRAIL and the press goes through.
                    int numberClickTrail = SharedPrefsUtil.getInstance().get("KEY_CLICK_TRAIL", Integer.class);
                    numberClickTrail++;
                    SharedPrefsUtil.getInstance().put("KEY_CLICK_TRAIL", numberClickTrail);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Passed through CommonAdsAction as the ad-dismiss callback; it returns the Kotlin Unit value
     * and nothing else happens when an ad closes.
     */
    public final Unit actionCommon() {
        return Unit.INSTANCE;
    }

    public final void gotoPremium() {
        gotoPremium("screen_remote_sony");
    }

    /**
     * Single path for sending a Sony key code: the ad and trial check first, then tracking and
     * haptic feedback, then the command.
     */
    public final void sonyButtonPress(String value) {
        if (checkShowAds()) {
            return;
        }
        // Tracking and vibration need an attached activity, so they are skipped when the fragment
        // is detached.
        if (getActivity() != null) {
            FirebaseTracking.remoteButton(getActivity(), "remote_sony_click_" + value);
            ViewUtils.provideHapticFeedback(getActivity(), 100);
        }
        // Both callbacks are empty, so neither success nor an unauthorized reply changes the
        // screen.
        RemoteSonyManager.getInstance().remoteButton(getActivity(), value, new RemoteSonyManager.CommandListener() {
            @Override
            public void onCommandSucceeded() {
            }

            @Override
            public void onUnauthorizedError() {
            }
        });
    }

    @OnClick({R.id.a_n, R.id.a_o, R.id.a_m, R.id.a9z, R.id.a_6, R.id.a_5, R.id.a9y, R.id.a_l, R.id.a_0, R.id.a_p, R.id.xk, R.id.xc, R.id.xi, R.id.xj, R.id.wi, R.id.wn, R.id.x4, R.id.xd, R.id.xe, R.id.xf, R.id.xg, R.id.xh, R.id.xl, R.id.xm, R.id.xn, R.id.xo, R.id.xp, R.id.xr, R.id.xs, R.id.xt, R.id.xu, R.id.xv, R.id.xw, R.id.xx, R.id.xy, R.id.xz, R.id.y0, R.id.xb, R.id.xq})
    public void onclick(View view) {
        // Maps each bound view ID to a Sony key code sent through sonyButtonPress, except for the
        // three tab views, which switch panels.
        int id = view.getId();
        switch (id) {
            case R.id.a_n:
                sonyButtonPress(SonyButtonKeyCode.Num3.getValue());
                break;
            case R.id.a_o:
                sonyButtonPress(SonyButtonKeyCode.Num2.getValue());
                break;
            case R.id.a_m:
                sonyButtonPress(SonyButtonKeyCode.Num6.getValue());
                break;
            case R.id.a9z:
                sonyButtonPress(SonyButtonKeyCode.Num5.getValue());
                break;
            case R.id.a_6:
                sonyButtonPress(SonyButtonKeyCode.Num1.getValue());
                break;
            case R.id.a_5:
                sonyButtonPress(SonyButtonKeyCode.Num9.getValue());
                break;
            case R.id.a9y:
                sonyButtonPress(SonyButtonKeyCode.Num8.getValue());
                break;
            case R.id.a_l:
                sonyButtonPress(SonyButtonKeyCode.Num7.getValue());
                break;
            case R.id.a_0:
                sonyButtonPress(SonyButtonKeyCode.Num4.getValue());
                break;
            case R.id.a_p:
                sonyButtonPress(SonyButtonKeyCode.Num0.getValue());
                break;
            case R.id.xk:
                sonyButtonPress(SonyButtonKeyCode.Left.getValue());
                break;
            case R.id.xc:
                sonyButtonPress(SonyButtonKeyCode.Blue.getValue());
                break;
            case R.id.xi:
                sonyButtonPress(SonyButtonKeyCode.Green.getValue());
                break;
            case R.id.xj:
                sonyButtonPress(SonyButtonKeyCode.Home.getValue());
                break;
            // Switching panels is logged but does not go through checkShowAds, so it never counts
            // as a press or triggers an ad.
            case R.id.wi:
                FirebaseTracking.remoteButton(getActivity(), "remote_sony_click_number");
                setContent(2);
                break;
            case R.id.wn:
                FirebaseTracking.remoteButton(getActivity(), "remote_sony_click_remote");
                setContent(0);
                break;
            case R.id.x4:
                FirebaseTracking.remoteButton(getActivity(), "remote_sony_click_touch");
                setContent(1);
                break;
            case R.id.xd:
                sonyButtonPress(SonyButtonKeyCode.Help.getValue());
                break;
            case R.id.xe:
                sonyButtonPress(SonyButtonKeyCode.Down.getValue());
                break;
            case R.id.xf:
                sonyButtonPress(SonyButtonKeyCode.Dot.getValue());
                break;
            case R.id.xg:
                sonyButtonPress(SonyButtonKeyCode.ChannelDown.getValue());
                break;
            case R.id.xh:
                sonyButtonPress(SonyButtonKeyCode.ChannelUp.getValue());
                break;
            case R.id.xl:
                sonyButtonPress(SonyButtonKeyCode.SyncMenu.getValue());
                break;
            case R.id.xm:
                sonyButtonPress(SonyButtonKeyCode.Mute.getValue());
                break;
            case R.id.xn:
                sonyButtonPress(SonyButtonKeyCode.Next.getValue());
                break;
            case R.id.xo:
                sonyButtonPress(SonyButtonKeyCode.Confirm.getValue());
                break;
            case R.id.xp:
                sonyButtonPress(SonyButtonKeyCode.Options.getValue());
                break;
            case R.id.xr:
                sonyButtonPress(SonyButtonKeyCode.Prev.getValue());
                break;
            case R.id.xs:
                sonyButtonPress(SonyButtonKeyCode.Red.getValue());
                break;
            case R.id.xt:
                sonyButtonPress(SonyButtonKeyCode.Back.getValue());
                break;
            case R.id.xu:
                sonyButtonPress(SonyButtonKeyCode.Right.getValue());
                break;
            case R.id.xv:
                sonyButtonPress(SonyButtonKeyCode.Input.getValue());
                break;
            case R.id.xw:
                sonyButtonPress(SonyButtonKeyCode.Stop.getValue());
                break;
            case R.id.xx:
                sonyButtonPress(SonyButtonKeyCode.Up.getValue());
                break;
            case R.id.xy:
                sonyButtonPress(SonyButtonKeyCode.VolumeDown.getValue());
                break;
            case R.id.xz:
                sonyButtonPress(SonyButtonKeyCode.VolumeUp.getValue());
                break;
            case R.id.y0:
                sonyButtonPress(SonyButtonKeyCode.Yellow.getValue());
                break;
            case R.id.xb:
                sonyButtonPress(SonyButtonKeyCode.Audio.getValue());
                break;
            case R.id.xq:
                // The flag flips on every tap of this button, even when checkShowAds blocks the
                // command.
                if (isPlayingSony){
                    sonyButtonPress(SonyButtonKeyCode.Pause.getValue());
                    isPlayingSony = false;
                }else {
                    sonyButtonPress(SonyButtonKeyCode.Play.getValue());
                    isPlayingSony = true;
                }
                break;

        }

    }

    /**
     * Resets all three panels to hidden and all three tabs to their unselected backgrounds, then
     * shows one panel and highlights its tab: 0 for remote, 1 for touchpad, 2 for number pad.
     */
    public final void setContent(int position) {
        // The remote panel is made INVISIBLE, so it keeps its layout space, while the other two
        // are GONE and take none.
        ctRemoteSony.setVisibility(View.INVISIBLE);
        ctTouchpadSony.setVisibility(View.GONE);
        ctNumberSony.setVisibility(View.GONE);
        llTouchPad.setBackgroundResource(R.drawable.xz);
        llRemote.setBackgroundResource(R.drawable.xs);
        llNumber.setBackgroundResource(R.drawable.xn);
        // Any position other than 0, 1 or 2 leaves every panel hidden and no tab highlighted.
        switch (position) {
            case 0:
                ctRemoteSony.setVisibility(View.VISIBLE);
                llRemote.setBackgroundResource(R.drawable.xu);
                break;
            case 1:
                ctTouchpadSony.setVisibility(View.VISIBLE);
                llTouchPad.setBackgroundResource(R.drawable.y1);
                break;
            case 2:
                ctNumberSony.setVisibility(View.VISIBLE);
                llNumber.setBackgroundResource(R.drawable.xo);
        }

    }

    /**
     * Sends one literal text keypress to the device URL from CommandHelper, using the jaku
     * keypress request run by RequestTask; the empty callbacks mean a failed send goes unnoticed.
     */
    public final void sendStringLiteral(String string) {
        String ipAddress = CommandHelper.getDeviceURL(getActivity());
        // The LIT_ key value is prefixed to the text, so the request carries the characters
        // themselves rather than a named key.
        KeypressRequest request = new KeypressRequest(ipAddress, KeypressKeyValues.LIT_.getValue() + string);
        JakuRequest finalRequest = new JakuRequest(request, null);
        new RequestTask(finalRequest, new RequestCallback() {
            @Override
            public void requestResult(RokuRequestTypes requestType, RequestTask.Result result) {
            }

            @Override
            public void onErrorResponse(RequestTask.Result result) {
            }
        }).execute(RokuRequestTypes.keypress);
        Deque<String> deque = new ArrayDeque<>();

    }

    /**
     * Loads screen settings from preferences, starts pairing with the connected TV and wires
     * touchpad gestures. It must run after ButterKnife.bind, because it uses the bound touchpad
     * view.
     */
    public final void initView() {
        isTier2 = SharedPrefsUtil.getInstance().get(Const.KEY_TIER, Boolean.class);
        numberCheckShowAds = SharedPrefsUtil.getInstance().getNumberShowFeedback();
        numberCheckShowIap = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CHECK_SHOW_IAP_ADS, Long.class);
        // A stored 0 falls back to 2.
        if (numberCheckShowAds == 0) {
            numberCheckShowAds = 2;
        }

        // Pairing starts only when a connectable device with a known IP exists; otherwise the
        // buttons are still shown, but no access request is made here.
        if (TVConnectController.getInstance().getConnectableDevice() != null && TVConnectController.getInstance().getConnectableDevice().getIpAddress() != null) {
            RemoteSonyManager.getInstance().accessControlWithPIN(getActivity(), null, RemoteSonyManager.TEST_IP, TVConnectController.getInstance().getConnectableDevice().getIpAddress(), new RemoteSonyManager.NetworkListener() {
                @Override
                public void onFailedToConnect() {
                    // getString needs the fragment to be attached, and the try keeps a callback
                    // that arrives after detaching from throwing out of the listener.
                    try {
                        Toast.makeText(getContext(), getString(R.string.hh), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDeviceRegistrationCompleted(boolean isCompleted) {

                }

                @Override
                public void onDevicePincodeGenerated(boolean isCompleted) {
                    // The PIN entry dialog opens whenever a PIN is reported, whatever the
                    // isCompleted value.
                    new DialogPinCode(getActivity()).show();
                }
            });
        }
        // Tap and swipe gestures send Confirm and the four directions through sonyButtonPress, so
        // they are counted and gated by ads just like the buttons.
        ctTouchpadSony.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            public void onClickOk() {
                super.onClickOk();
                sonyButtonPress(SonyButtonKeyCode.Confirm.getValue());
            }

            public void onSwipeRight() {
                super.onSwipeRight();
                sonyButtonPress(SonyButtonKeyCode.Right.getValue());
            }

            public void onSwipeLeft() {
                super.onSwipeLeft();
                sonyButtonPress(SonyButtonKeyCode.Left.getValue());
            }

            public void onSwipeBottom() {
                super.onSwipeBottom();
                sonyButtonPress(SonyButtonKeyCode.Down.getValue());
            }

            public void onSwipeTop() {
                super.onSwipeTop();
                sonyButtonPress(SonyButtonKeyCode.Up.getValue());
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (result != null && result.size() > 0) {
                        // Only the first, top-ranked match is typed; the other candidates are
                        // ignored.
                        String speech = result.get(0);
                        if (speech != null) {
                            // Spaces are sent URL-encoded, one character per keypress.
                            for (int i = 0; i < speech.length(); i++) {
                                String ss = String.valueOf(speech.charAt(i));
                                if (ss.equals(" ")) {
                                    ss = "%20";
                                }
                                // Example: "hi you" becomes six separate requests: h, i, %20, y,
                                // o, u.
                                sendStringLiteral(ss);
                            }
                        }
                    }
                }
            }
        }
    }
}
