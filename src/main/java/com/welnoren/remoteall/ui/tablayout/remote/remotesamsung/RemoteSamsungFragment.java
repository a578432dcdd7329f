/*
 * Turns taps and touchpad swipes into remote key codes and sends them to a connected TV through a
 * SamsungRemoteManeger, with paid-feature gating in between. ButterKnife binds the views in
 * onCreateView, and initView then wires swipe gestures to the same sendKeySamsung path that
 * buttons use. Each button press goes through onclick, which first fetches the manager into the
 * shared samsungRemote field and checks the device type. sendKeySamsung reads that field, asks
 * checkShowAds whether to send, and opens the connect screen when there is no live connection.
 * setContent switches between the remote, touchpad and number-pad panels.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotesamsung;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoren.remoteall.helper.base.BaseRemoteFragment;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.NotSupportTVDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.OnSwipeTouchListener;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TVType;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.remoteutils.other.ButtonKeyCode;
import com.welnoren.remoteall.utils.remoteutils.other.SamSungRemoteController;
import com.welnoren.remoteall.utils.remoteutils.other.SamsungRemoteManeger;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.connectsdk.TVConnectController;
import com.remotetv.control.universal.tv.android.R;

import kotlin.Unit;

/**
 * Keeps counters and flags in instance fields, so click counts and the premium/ad alternation
 * restart whenever a new fragment instance is created.
 */
public class RemoteSamsungFragment extends BaseRemoteFragment {

    /**
     * Bound by ButterKnife.bind in onCreateView; these view fields are null until that call.
     */
    @BindView(R.id.ll_input_samsung)
    public LinearLayout ll_input_samsung;

    @BindView(R.id.ll_record)
    public LinearLayout ll_record;

    @BindView(R.id.ll_remote_ch_up_ss)
    public LinearLayout ll_remote_ch_up_ss;

    @BindView(R.id.ll_remote_channel_ss)
    public LinearLayout ll_remote_channel_ss;

    @BindView(R.id.ll_remote_mute_ss)
    public LinearLayout ll_remote_mute_ss;
    @BindView(R.id.ll_remote_ch_down_ss)
    public LinearLayout ll_remote_ch_down_ss;
    @BindView(R.id.ll_remote_vol_up_ss)
    public LinearLayout ll_remote_vol_up_ss;
    @BindView(R.id.ll_remote_vol_dow_ss)
    public LinearLayout ll_remote_vol_dow_ss;

    @BindView(R.id.ll_remote_program_ss)
    public LinearLayout ll_remote_program_ss;

    @BindView(R.id.ll_remote_number_ss)
    public LinearLayout ll_remote_number_ss;


    /**
     * setContent switches between the three panels ctRemoteSS, ctTouchpadSS and ctNumberSS;
     * initView also installs the swipe listener on ctTouchpadSS.
     */
    @BindView(R.id.ctTouchpadSS)
    public ConstraintLayout ctTouchpadSS;

    @BindView(R.id.ctRemoteSS)
    public ConstraintLayout ctRemoteSS;

    @BindView(R.id.ctNumberSS)
    public ConstraintLayout ctNumberSS;


    @BindView(R.id.llGreenSamsung)
    public LinearLayout llGreenSamsung;
    @BindView(R.id.llYellowSamsung)
    public LinearLayout llYellowSamsung;
    @BindView(R.id.llRedSamsung)
    public LinearLayout llRedSamsung;
    @BindView(R.id.llBlueSamsung)
    public LinearLayout llBlueSamsung;

    /**
     * Tab backgrounds for the three panels; setContent gives them their selected or unselected
     * drawables.
     */
    @BindView(R.id.llRemote)
    public LinearLayout llRemote;

    @BindView(R.id.llTouchPad)
    public LinearLayout llTouchPad;

    @BindView(R.id.llNumber)
    public LinearLayout llNumber;

    @BindView(R.id.rlt_zero)
    public RelativeLayout rlt_zero;

    @BindView(R.id.rlt_eight)
    public RelativeLayout rlt_eight;

    @BindView(R.id.rlt_four)
    public RelativeLayout rlt_four;

    @BindView(R.id.rlt_five)
    public RelativeLayout rlt_five;

    @BindView(R.id.rlt_nine)
    public RelativeLayout rlt_nine;

    @BindView(R.id.rlt_six)
    public RelativeLayout rlt_six;

    @BindView(R.id.rlt_one)
    public RelativeLayout rlt_one;

    @BindView(R.id.rlt_seven)
    public RelativeLayout rlt_seven;

    @BindView(R.id.rlt_three)
    public RelativeLayout rlt_three;

    @BindView(R.id.rlt_two)
    public RelativeLayout rlt_two;

    @BindView(R.id.ll_remote_setting_ss)
    public LinearLayout ll_remote_setting_ss;

    @BindView(R.id.ll_remote_home_ss)
    public ConstraintLayout ll_remote_home_ss;

    @BindView(R.id.ll_remote_info_ss)
    public ConstraintLayout ll_remote_info_ss;

    @BindView(R.id.ll_remote_return)
    public ConstraintLayout ll_remote_return;
    public final int REQ_CODE_SPEECH_INPUT = 68;
    public int posThem = 1;

    public int numberCloseIap = 5;
    /**
     * Key sends counted since the last full-screen ad; checkShowAds resets it to 0 whenever it
     * shows an ad.
     */
    public int numberClick = 0;

    /**
     * Overwritten from preferences on every checkShowAds call; 5 is used when the stored value is
     * 0.
     */
    public long number_ads_remote = 5;

    /**
     * Toggle that makes checkShowAds alternate between the premium screen and a full ad once the
     * trial has expired.
     */
    public boolean isShowIap = true;
    public int numberCheck = 0;
    public long numberCheckShowIap = 6;
    /**
     * Set by onclick on every button press and read by sendKeySamsung, which includes calls made
     * from the swipe listener.
     */
    public SamsungRemoteManeger samsungRemote = null;
    /**
     * Loaded by initView from getNumberShowFeedback, falling back to 2 when that returns 0.
     */
    public int numberCheckShowAds = 2;

    public boolean isTier2 = false;

    public RemoteSamsungFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d5, container, false);


        // Must run before initView, because initView calls ctTouchpadSS.setOnTouchListener on a
        // bound view.
        ButterKnife.bind(this, view);

        initView();

        TrackingUtils.logEvent(getContext(), "activity_main_remote_samsung");
        FirebaseTracking.trackOnCreate(getContext(), "screen_remote_samsung");
        return view;
    }


    /**
     * Returns true only when the key must not be sent because the premium screen or an ad replaced
     * it. Paying users get false at once. When ads are enabled, each call adds one to numberClick,
     * and a full ad is shown once the count reaches number_ads_remote. With a threshold of 5,
     * presses 1 to 4 only count, and press 5 shows the ad and resets the counter. The method still
     * returns false there, so that key is sent too. Any exception, such as a failed preference
     * read, is printed and yields false.
     */
    public final boolean checkShowAds() {
        try {
            if (IapUtils.isPayment()) {
                return false;
            }

            // The stored threshold is read again on every call, so a changed preference takes
            // effect on the next press.
            number_ads_remote = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);
            if (SharedPrefsUtil.getInstance().isShowAds()) {
                if (number_ads_remote == 0) {
                    number_ads_remote = 5;
                }
                if (!IapUtils.isPayment()) {
                    numberClick = numberClick + 1;
                    String clickPerAds = numberClick + "";
                    String numberClickNeeded = number_ads_remote + "";

                    if (numberClick >= number_ads_remote) {
                        ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0);
                        ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> {
                            return actionCommon();
                        }));
                        numberClick = 0;
                    }
                }
            } else {

                if (SharedPrefsUtil.getInstance().isExpiredClickTrail()) {

                    // Alternate between the premium screen and a full-screen ad once ads were closed often enough
                    if (SharedPrefsUtil.getInstance().getCloseAds() >= 3) {
                        if (isShowIap) {
                            isShowIap = false;
                            gotoPremium();
                        } else {
                            isShowIap = true;
                            ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0);
                            ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> {
                                return actionCommon();
                            }));
                            numberClick = 0;
                        }
                    } else {
                        gotoPremium();
                    }
                    // Both outcomes of the expired trial block the key, whichever screen was
                    // shown.
                    return true;
                }

                int clickTrail = SharedPrefsUtil.getInstance().get("KEY_CLICK_TRAIL", Integer.class);
                clickTrail = clickTrail + 1;
                SharedPrefsUtil.getInstance().put("KEY_CLICK_TRAIL", clickTrail);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Callback run when the full ad is dismissed. It does nothing beyond returning Unit, which the
     * Kotlin-typed CommonAdsAction expects.
     */
    public final Unit actionCommon() {
        return Unit.INSTANCE;
    }

    /**
     * Every listed id is handled here, including the three panel-switch tabs, so even switching
     * panels needs a manager and a supported TV type.
     */
    @OnClick({R.id.x4, R.id.wi, R.id.wn, R.id.ap4, R.id.x9, R.id.ap9, R.id.y2,
            R.id.y3, R.id.y4, R.id.y5, R.id.y9, R.id.y8,
            R.id.ya, R.id.y6, R.id.yb, R.id.y7, R.id.ye, R.id.xa, R.id.yf, R.id.yc, R.id.ln,
            R.id.w_, R.id.yg, R.id.wm, R.id.yh, R.id.x7, R.id.w2, R.id.yd,
            R.id.a_m, R.id.a_o, R.id.a_n, R.id.a_l, R.id.a_0, R.id.a9y, R.id.a9z, R.id.a_5,
            R.id.a_6, R.id.a_p, R.id.k4})
    public void onclick(View view) {

        // Refreshed on every press so that a connection made on the connect screen is picked up
        // without recreating the fragment.
        samsungRemote = SamSungRemoteController.getInstance(getContext()).getSamsungRemoteManeger();
        if (samsungRemote == null) {
            connectActivity();
            return;
        }

        // When the connected device's type resolves to "Other", the press only shows
        // NotSupportTVDialog and sends no key.
        if (TVType.getTVType(TVConnectController.getInstance().getConnectableDevice()).equals("Other")) {
            NotSupportTVDialog dialog = new NotSupportTVDialog(getContext());
            dialog.show();
            return;
        }
        switch (view.getId()) {
            // Some keys have two ids, probably one on each panel: k4 and ap4 both send EXIT, ln
            // and x9 both send KEY_SOURCE, and yc and ap9 both send BACK.
            case R.id.k4:
            case R.id.ap4:
                sendKeySamsung(ButtonKeyCode.EXIT.getValue());
                break;
            case R.id.ln:
            case R.id.x9:
                sendKeySamsung(ButtonKeyCode.KEY_SOURCE.getValue());
                break;
            case R.id.w2:
                sendKeySamsung(ButtonKeyCode.PROG_BLUE.getValue());
                break;
            case R.id.w_:
                sendKeySamsung(ButtonKeyCode.PROG_GREEN.getValue());
                break;
            // These three cases switch panels without calling sendKeySamsung, so they never go
            // through checkShowAds.
            case R.id.x4:
                FirebaseTracking.remoteButton(getContext(), "remote_samsung_click_touch");
                setContent(1);
                break;
            case R.id.wi:
                FirebaseTracking.remoteButton(getContext(), "remote_samsung_click_number");
                setContent(2);
                break;
            case R.id.wn:
                FirebaseTracking.remoteButton(getContext(), "remote_samsung_click_remote");
                setContent(0);
                break;
            case R.id.xa:
                sendKeySamsung(ButtonKeyCode.MEDIA_RECORD.getValue());
                break;
            case R.id.a9y:
                sendKeySamsung(ButtonKeyCode.KEYCODE_8.getValue());
                break;
            case R.id.a9z:
                sendKeySamsung(ButtonKeyCode.KEYCODE_5.getValue());
                break;
            case R.id.y2:
                sendKeySamsung(ButtonKeyCode.CHANNEL_DOWN.getValue());
                break;
            case R.id.y3:
                sendKeySamsung(ButtonKeyCode.CHANNEL_UP.getValue());
                break;
            case R.id.y4:
                sendKeySamsung(ButtonKeyCode.KEY_CH_LIST.getValue());
                break;
            case R.id.y5:
                sendKeySamsung(ButtonKeyCode.DPAD_DOWN.getValue());
                break;
            case R.id.y9:
                sendKeySamsung(ButtonKeyCode.VOLUME_MUTE.getValue());
                break;
            case R.id.y8:
                sendKeySamsung(ButtonKeyCode.DPAD_LEFT.getValue());
                break;
            case R.id.y6:
                sendKeySamsung(ButtonKeyCode.HOME.getValue());
                break;
            case R.id.y7:
                sendKeySamsung(ButtonKeyCode.KEY_INFO.getValue());
                break;
            case R.id.ye:
                sendKeySamsung(ButtonKeyCode.KEY_MENU.getValue());
                break;
            case R.id.yf:
                sendKeySamsung(ButtonKeyCode.DPAD_UP.getValue());
                break;
            case R.id.yc:
                sendKeySamsung(ButtonKeyCode.BACK.getValue());
                break;
            case R.id.ap9:
                sendKeySamsung(ButtonKeyCode.BACK.getValue());
                break;
            case R.id.ya:
                sendKeySamsung(ButtonKeyCode.ENTER.getValue());
                break;
            case R.id.yb:
                sendKeySamsung(ButtonKeyCode.APP_LIST.getValue());
                break;
            case R.id.yg:
                sendKeySamsung(ButtonKeyCode.VOLUME_DOWN.getValue());
                break;
            case R.id.wm:
                sendKeySamsung(ButtonKeyCode.PROG_RED.getValue());
                break;
            case R.id.yh:
                sendKeySamsung(ButtonKeyCode.VOLUME_UP.getValue());
                break;
            case R.id.x7:
                sendKeySamsung(ButtonKeyCode.PROG_YELLOW.getValue());
                break;
            case R.id.yd:
                sendKeySamsung(ButtonKeyCode.DPAD_RIGHT.getValue());
                break;
            case R.id.a_0:
                sendKeySamsung(ButtonKeyCode.KEYCODE_4.getValue());
                break;
            case R.id.a_l:
                sendKeySamsung(ButtonKeyCode.KEYCODE_7.getValue());
                break;
            case R.id.a_m:
                sendKeySamsung(ButtonKeyCode.KEYCODE_6.getValue());
                break;
            case R.id.a_n:
                sendKeySamsung(ButtonKeyCode.KEYCODE_3.getValue());
                break;
            case R.id.a_o:
                sendKeySamsung(ButtonKeyCode.KEYCODE_2.getValue());
                break;
            case R.id.a_p:
                sendKeySamsung(ButtonKeyCode.KEYCODE_0.getValue());
                break;
            case R.id.a_5:
                sendKeySamsung(ButtonKeyCode.KEYCODE_9.getValue());
                break;
            case R.id.a_6:
                sendKeySamsung(ButtonKeyCode.KEYCODE_1.getValue());
                break;
        }
    }

    /**
     * Resets every panel and tab first, then shows only the chosen one, so at most one panel is
     * visible afterwards. The remote panel is hidden with INVISIBLE rather than GONE, which keeps
     * its layout space. Any value other than 0, 1 or 2 leaves all three panels hidden and all tabs
     * unselected.
     */
    public final void setContent(int choose) {
        ctRemoteSS.setVisibility(View.INVISIBLE);
        ctTouchpadSS.setVisibility(View.GONE);
        ctNumberSS.setVisibility(View.GONE);
        llRemote.setBackgroundResource(R.drawable.xs);
        llTouchPad.setBackgroundResource(R.drawable.xz);
        llNumber.setBackgroundResource(R.drawable.xn);
        switch (choose) {
            case 0:
                ctRemoteSS.setVisibility(View.VISIBLE);
                llRemote.setBackgroundResource(R.drawable.xv);
                break;
            case 1:
                ctTouchpadSS.setVisibility(View.VISIBLE);
                llTouchPad.setBackgroundResource(R.drawable.y2);
                break;
            case 2:
                ctNumberSS.setVisibility(View.VISIBLE);
                llNumber.setBackgroundResource(R.drawable.xp);
                break;
        }
    }

    /**
     * A manager that exists but reports it is not connected gets the same handling as a missing
     * one: the connect screen opens.
     */
    public final void sendKeySamsung(String keycode) {
        if (samsungRemote != null && samsungRemote.isConnected()) {
            // The gating runs only once the connection is confirmed, so an unconnected press does
            // not count toward the ad threshold.
            if (checkShowAds()) {
                return;
            }
            samsungRemote.sendKeyEvent(keycode);
            // The event name is built from the raw key code, so each distinct key is logged under
            // its own name.
            FirebaseTracking.remoteButton(getContext(), "remote_samsung_click_" + keycode);
        } else {
            connectActivity();
        }
    }

    /**
     * The event is logged in every case, but the activity starts only while the fragment is
     * attached to an activity.
     */
    public final void connectActivity() {
        FirebaseTracking.connectFrom(getContext(), "from_remote_samsung");
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ConnectActivity.class);
            startActivity(intent);
        }
    }

    public final void gotoPremium() {
        // Passes this screen's tracking name to the base class overload.
        gotoPremium("screen_remote_samsung");
    }

    public final void initView() {

        // The tier flag is stored here and is not read anywhere else in this class.
        isTier2 = SharedPrefsUtil.getInstance().get(Const.KEY_TIER, Boolean.class);

        numberCheckShowAds = SharedPrefsUtil.getInstance().getNumberShowFeedback();
        numberCheckShowIap = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CHECK_SHOW_IAP_ADS, Long.class);
        if (numberCheckShowAds == 0) {
            numberCheckShowAds = 2;
        }
        // Swipes go through sendKeySamsung and count toward the ad threshold like button presses.
        // They use samsungRemote as onclick last set it, so until a button has been pressed the
        // field is null and a swipe opens the connect screen.
        ctTouchpadSS.setOnTouchListener(new OnSwipeTouchListener(getActivity()) {
            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                sendKeySamsung(ButtonKeyCode.DPAD_RIGHT.getValue());
            }

            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                sendKeySamsung(ButtonKeyCode.DPAD_LEFT.getValue());
            }

            @Override
            public void onSwipeBottom() {
                super.onSwipeBottom();
                sendKeySamsung(ButtonKeyCode.DPAD_DOWN.getValue());
            }

            @Override
            public void onSwipeTop() {
                super.onSwipeTop();
                sendKeySamsung(ButtonKeyCode.DPAD_UP.getValue());
            }

            // A tap on the touchpad, reported by onClickOk, is sent as ENTER, the same key that
            // button ya sends.
            @Override
            public void onClickOk() {
                super.onClickOk();
                sendKeySamsung(ButtonKeyCode.ENTER.getValue());
            }
        });


    }


}
