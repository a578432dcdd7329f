/*
 * Android TV remote screen with three panels, a button remote, a swipe touchpad and a number pad,
 * chosen by tab views; each button or gesture becomes an integer key code sent through
 * AndroidTVManager. onCreateView inflates and binds the views, then initView reads counters from
 * SharedPrefsUtil and attaches the swipe listener to the touchpad panel. Every key press goes
 * through clickButton, which first asks checkShowAds whether a premium screen or full-screen ad
 * should take the press. Non-paying users see an ad every few presses, or after an expired trial
 * get the premium screen in place of the key. onclick ignores all taps while no TV is connected.
 */
package com.welnoren.remoteall.ui.tablayout.remote.androidtv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.welnoren.remoteall.utils.remoteutils.androidtv.AndroidTVManager;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.connectsdk.TVConnectController;
import com.connectsdk.util.ViewUtils;
import com.remotetv.control.universal.tv.android.R;

import kotlin.Unit;

public class RemoteAndroidTVFragment extends BaseRemoteFragment {
    @BindView(R.id.kw)
    public ConstraintLayout ctRemoteAndroidTV;
    @BindView(R.id.lo)
    public ConstraintLayout ctTouchpadAndroidTV;
    @BindView(R.id.kh)
    public ConstraintLayout ctNumberAndroidTV;
    @BindView(R.id.wn)
    public LinearLayout llRemote;
    @BindView(R.id.x4)
    public LinearLayout llTouchPad;
    @BindView(R.id.wi)
    public LinearLayout llNumber;
    public int numberCloseIap = 5;
    /**
     * Read from prefs in initView; a stored 0 is replaced by 2.
     */
    public int numberCheckShowAds = 2;
    public boolean isTier2 = false;
    /**
     * Presses since the last full-screen ad; reset to 0 whenever one is shown.
     */
    public int numberClick = 0;
    /**
     * Ad interval in presses, reread from prefs on every check; a stored 0 falls back to 5.
     */
    public long number_ads_remote = 5;
    /**
     * Toggle for the expired-trial path: true sends the next blocked press to the premium screen,
     * false to a full-screen ad.
     */
    public boolean isShowIap = true;
    public int numberCheck = 0;
    public long numberCheckShowIap = 6;
    public int type = 0;
    public boolean power = true;
    public boolean isMute = false;
    public boolean is3DMode = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.d1, container, false);
        // Binding must come before initView, which sets a listener on the bound touchpad panel and
        // would otherwise touch an unset field.
        ButterKnife.bind(this, rootView);
        FirebaseTracking.trackOnCreate(getContext(), "screen_remote_android_tv");
        initView();
        TrackingUtils.logEvent(getContext(), "activity_main_remote_androidtv");
        return rootView;

    }

    /**
     * Loads ad and premium settings into fields, then wires the touchpad gestures to key presses.
     */
    public final void initView() {

        numberCheckShowAds = SharedPrefsUtil.getInstance().getNumberShowFeedback();
        numberCheckShowIap = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CHECK_SHOW_IAP_ADS, Long.class);
        isTier2 = SharedPrefsUtil.getInstance().getCheckTier2();
        // A stored 0 means no usable value, so the default of 2 is used.
        if (numberCheckShowAds == 0) {
            numberCheckShowAds = 2;
        }
        SharedPrefsUtil.getInstance().getCountUseApp();

        // Swipes send D-pad key codes, a tap sends D-pad center
        ctTouchpadAndroidTV.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            public void onSwipeTop() {
                super.onSwipeTop();
                TrackingUtils.logEvent(getContext(), "function_remote_touchpad_up");
                clickButton(19);
            }

            public void onSwipeBottom() {
                super.onSwipeBottom();
                TrackingUtils.logEvent(getContext(), "function_remote_touchpad_down");
                clickButton(20);
            }

            public void onSwipeLeft() {
                super.onSwipeLeft();
                TrackingUtils.logEvent(getContext(), "function_remote_touchpad_left");
                clickButton(21);
            }

            public void onSwipeRight() {
                super.onSwipeRight();
                clickButton(22);
            }

            public void onCancel() {
                super.onCancel();
            }

            public void onDownS() {
                super.onDownS();
            }

            public void onClickOk() {
                super.onClickOk();
                clickButton(23);
            }
        });
    }

    /**
     * Returns true only on the expired-trial path, where the press is swallowed; showing the
     * periodic ad still returns false, so that key goes out too.
     */
    public final boolean checkShowAds() {
        try {
            // Paying users skip every counter, so neither numberClick nor KEY_CLICK_TRAIL changes
            // for them.
            if (IapUtils.isPayment()) {
                return false;
            }
            // Reread on each press, so a changed pref applies without reopening the screen.
            number_ads_remote = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);
            int numberRemote = (int) number_ads_remote;
            if (SharedPrefsUtil.getInstance().isShowAds()) {
                // Without this, numberClick >= 0 would hold on every press and show an ad each
                // time.
                if (number_ads_remote == 0) {
                    number_ads_remote = 5;
                    numberRemote = (int) number_ads_remote;
                }
                if (!IapUtils.isPayment()) {
                    numberClick = numberClick + 1;
                    // Example with interval 5: presses 1 to 4 only count, press 5 shows the ad,
                    // resets the counter to 0 and still sends its key.
                    if (numberClick >= numberRemote) {
                        ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0L);
                        // The dismiss action is actionCommon, which does nothing, so closing the
                        // ad triggers no further step here.
                        ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommon()));
                        numberClick = 0;
                    }
                }
            } else {
                // Trial expired: the press is replaced by the premium screen or an ad, and true
                // tells clickButton not to send the key.
                if (SharedPrefsUtil.getInstance().isExpiredClickTrail()) {
                    // While getCloseAds is below 3 every blocked press opens the premium screen;
                    // from 3 on, presses alternate between premium screen and ad.
                    if (SharedPrefsUtil.getInstance().getCloseAds() < 3) {
                        gotoPremium("screen_android_tv");
                    } else {
                        // Alternate between the premium screen and a full-screen ad
                        if (isShowIap) {
                            isShowIap = false;
                            gotoPremium("screen_android_tv");
                        } else {
                            isShowIap = true;
                            ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0L);
                            ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommon()));
                            numberClick = 0;
                        }
                    }
                    return true;
                }
                // Trial not yet expired: count this press toward the trial and let the key
                // through.
                int clickTrail = SharedPrefsUtil.getInstance().get("KEY_CLICK_TRAIL", Integer.class);
                clickTrail = clickTrail + 1;
                SharedPrefsUtil.getInstance().put("KEY_CLICK_TRAIL", clickTrail);
                return false;
            }
        } catch (Exception e) {
            // Any exception in the lookups or ad calls ends here and falls to return false, so the
            // key is still sent.
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Empty action that returns Unit so it can serve as the lambda given to CommonAdsAction.
     */
    public final Unit actionCommon() {
        return Unit.INSTANCE;
    }

    @OnClick({R.id.wn, R.id.x4, R.id.wi, R.id.a_k, R.id.a_i, R.id.a_9, R.id.a_8, R.id.a_j, R.id.a_b, R.id.wj, R.id.x2, R.id.wk, R.id.a_2, R.id.k6, R.id.jw, R.id.k3, R.id.we, R.id.kn, R.id.ap9, R.id.ap4, R.id.a_h, R.id.a_d, R.id.a_g, R.id.a_e, R.id.a__, R.id.a_p, R.id.a_6, R.id.a_o, R.id.a_n, R.id.a_0, R.id.a9z, R.id.a_m, R.id.a_l, R.id.a9y, R.id.a_5})
    public void onclick(View v) {
        // With no device or no connection every id is ignored, tab switches included.
        if (TVConnectController.getInstance().getConnectableDevice() == null
                || !TVConnectController.getInstance().isConnected()) {
            return;
        }
        // Tab ids call setContent; every other id sends a key code through clickButton and so
        // through the ad check.
        switch (v.getId()) {
            case R.id.a9y:
                clickButton(15);
                break;
            case R.id.a9z:
                clickButton(12);
                break;
            case R.id.a_0:
                clickButton(11);
                break;
            case R.id.a_2:
                clickButton(82);
                break;
            // These four ids all send the same code.
            case R.id.jw:
            case R.id.k3:
            case R.id.ap4:
            case R.id.ap9:
                clickButton(4);
                break;
            case R.id.we:
                clickButton(87);
                break;
            // Same code as a downward swipe on the touchpad.
            case R.id.a__:
                clickButton(20);
                break;
            case R.id.k6:
                clickButton(172);
                break;
            case R.id.x2:
                clickButton(178);
                break;
            case R.id.x4:
                setContent(1);
                break;
            case R.id.a_d:
                clickButton(21);
                break;
            case R.id.a_e:
                clickButton(23);
                break;
            case R.id.a_g:
                clickButton(22);
                break;
            case R.id.a_h:
                clickButton(19);
                break;
            case R.id.a_i:
                clickButton(25);
                break;
            case R.id.a_j:
                clickButton(164);
                break;
            case R.id.a_k:
                clickButton(24);
                break;
            case R.id.a_l:
                clickButton(14);
                break;
            case R.id.a_m:
                clickButton(13);
                break;
            case R.id.a_n:
                clickButton(10);
                break;
            case R.id.a_o:
                clickButton(9);
                break;
            case R.id.a_p:
                clickButton(7);
                break;
            case R.id.kn:
                clickButton(26);
                break;
            case R.id.wj:
                clickButton(127);
                break;
            case R.id.wk:
                clickButton(88);
                break;
            case R.id.wi:
                setContent(2);
                break;
            case R.id.a_5:
                clickButton(16);
                break;
            case R.id.a_8:
                clickButton(167);
                break;
            case R.id.a_9:
                clickButton(166);
                break;
            case R.id.a_6:
                clickButton(8);
                break;
            case R.id.a_b:
                clickButton(3);
                break;
            case R.id.wn:
                setContent(0);
                break;
        }
    }

    /**
     * Shows one panel and highlights its tab: 0 remote, 1 touchpad, 2 number pad; for example 1
     * makes the touchpad visible and gives its tab the selected background.
     */
    public final void setContent(int i) {
        // All panels and tab backgrounds are reset first so only the chosen one ends up
        // highlighted; the remote panel becomes INVISIBLE and keeps its layout space, while the
        // other two become GONE.
        ctRemoteAndroidTV.setVisibility(View.INVISIBLE);
        ctTouchpadAndroidTV.setVisibility(View.GONE);
        ctNumberAndroidTV.setVisibility(View.GONE);
        llRemote.setBackgroundResource(R.drawable.xs);
        llTouchPad.setBackgroundResource(R.drawable.xz);
        llNumber.setBackgroundResource(R.drawable.xn);

        // Any value other than 0, 1 or 2 leaves all three panels hidden and no tab highlighted.
        switch (i) {
            case 0:
                ctRemoteAndroidTV.setVisibility(View.VISIBLE);
                llRemote.setBackgroundResource(R.drawable.xv);
                break;
            case 1:
                ctTouchpadAndroidTV.setVisibility(View.VISIBLE);
                llTouchPad.setBackgroundResource(R.drawable.y2);
                break;
            case 2:
                ctNumberAndroidTV.setVisibility(View.VISIBLE);
                llNumber.setBackgroundResource(R.drawable.xp);
                break;
        }
    }

    /**
     * Common path for every key, from buttons and touchpad alike: ad check, haptic feedback, then
     * the send.
     */
    public final void clickButton(int button) {
        // A true result means a premium screen or ad took the press, so neither feedback nor key
        // follows.
        if (checkShowAds()) {
            return;
        }
        if (getContext() != null) {
            ViewUtils.provideHapticFeedback(getContext(), 100);
        }
        // The manager is looked up from the current context on every press.
        AndroidTVManager.getInstance(getContext()).sendKeyPress(button);
    }
}
