/*
 * Fragment for an infrared TV remote with three panels (button remote, swipe touchpad, number pad)
 * that the tabs switch between. Button clicks and touchpad gestures both end in clickButton, which
 * first runs the ad and premium gate in checkShowAds. It then looks up the key in the
 * IRCommandsControl command map and hands the stored string to sendCommandAsync, which parses it
 * and transmits it through the platform IR service off the main thread. The ad click counter is a
 * field and starts at zero for each new fragment, while the trial click count is kept in
 * SharedPrefsUtil. ButterKnife binding in onCreateView must come before initView, which attaches
 * the swipe listener to a bound layout.
 */
package com.welnoren.remoteall.ui.tablayout.remote.ir;

import android.hardware.ConsumerIrManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.welnoren.remoteall.utils.remoteutils.ircontrol.IRCommandsControl;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.connectsdk.TVConnectController;
import com.connectsdk.util.ViewUtils;
import com.remotetv.control.universal.tv.android.R;

import kotlin.Unit;

public class IRRemoteFragment extends BaseRemoteFragment {

    public static IRRemoteFragment newInstance() {
        return new IRRemoteFragment();
    }

    @BindView(R.id.kw)
    public ConstraintLayout ctRemoteAndroidTv;
    @BindView(R.id.lo)
    public ConstraintLayout ctTouchpadAndroidTv;
    @BindView(R.id.kh)
    public ConstraintLayout ctNumberAndroidTv;
    @BindView(R.id.wn)
    public LinearLayout llRemote;
    @BindView(R.id.x4)
    public LinearLayout llTouchPad;
    @BindView(R.id.wi)
    public LinearLayout llNumber;

    public int numberCloseIap = 5;
    public int numberCheckShowAds = 2;
    public boolean isTier2 = false;
    /**
     * Clicks counted since the last full-screen ad; checkShowAds resets it to zero whenever it
     * shows one.
     */
    public int numberClick = 0;
    /**
     * Number of clicks between ads, reloaded from preferences on every checkShowAds call; a stored
     * 0 is treated as 5.
     */
    public long number_ads_remote = 5;

    /**
     * Toggled on each blocked click once the close-ads count reaches 3, so the premium screen and
     * a full-screen ad take turns.
     */
    public boolean isShowIap = true;
    public int type = 0;
    public boolean power = true;
    public boolean isMute = false;
    public boolean is3DMode = false;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before initView runs, because initView uses ctTouchpadAndroidTv.
        View view =  inflater.inflate(R.layout.d1,container,false);
        ButterKnife.bind(this, view);
        initView();
        TrackingUtils.logEvent(getContext(), "activity_main_remote_ir");
        return view;
    }
    public final void initView() {
        numberCheckShowAds = SharedPrefsUtil.getInstance().getNumberShowFeedback();
        isTier2 = SharedPrefsUtil.getInstance().getCheckTier2();
        // A stored 0 means no value was set, so the default of 2 is used instead.
        if (numberCheckShowAds == 0) {
            numberCheckShowAds = 2;
        }
        SharedPrefsUtil.getInstance().getCountUseApp();
        // Each swipe direction sends the matching arrow command and a tap sends ok; every gesture
        // is logged first and then passes through the same gate as button clicks.
        ctTouchpadAndroidTv.setOnTouchListener(new OnSwipeTouchListener(getContext()) {
            public void onSwipeTop() {
                super.onSwipeTop();
                TrackingUtils.logEvent(IRRemoteFragment.this.getContext(), "function_remote_touchpad_up");
                clickButton("up");
            }
            public void onSwipeBottom() {
                super.onSwipeBottom();
                TrackingUtils.logEvent(IRRemoteFragment.this.getContext(), "function_remote_touchpad_down");
                clickButton("down");
            }
            public void onSwipeLeft() {
                super.onSwipeLeft();
                TrackingUtils.logEvent(IRRemoteFragment.this.getContext(), "function_remote_touchpad_left");
                clickButton("left");
            }
            public void onSwipeRight() {
                super.onSwipeRight();
                TrackingUtils.logEvent(IRRemoteFragment.this.getContext(), "function_remote_touchpad_right");
                clickButton("right");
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
                TrackingUtils.logEvent(IRRemoteFragment.this.getContext(), "function_remote_touchpad_ok");
                clickButton("ok");
            }
        });

    }
    /**
     * Returns true only when the click must not send a command, which happens only in the
     * expired-trial branch. Paying users get false at once. When ads are enabled, the command
     * still goes out and every Nth click also shows a full-screen ad. For example, with
     * number_ads_remote at 5, clicks one to four only raise numberClick, and the fifth click shows
     * the ad and sets numberClick back to 0. Any exception is caught and gives false, so the
     * command is sent.
     */
    public final boolean checkShowAds() {
        try {
            if (IapUtils.isPayment()) {
                return false;
            }
            number_ads_remote = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);
            if (SharedPrefsUtil.getInstance().isShowAds()) {
                if (number_ads_remote == 0) {
                    number_ads_remote = 5;
                }

                if (!IapUtils.isPayment()) {
                    numberClick = numberClick + 1;
                    if (numberClick >= (int) number_ads_remote) {
                        ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0);
                        ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(this::actionCommon));
                        numberClick = 0;
                    }
                }
            } else {
                // Once the trial has expired, every click is blocked and opens either the premium
                // screen or an ad.
                if (SharedPrefsUtil.getInstance().isExpiredClickTrail()) {
                    // With fewer than 3 closed ads only the premium screen is shown. From 3 on,
                    // isShowIap alternates it with a full-screen ad.
                    if (SharedPrefsUtil.getInstance().getCloseAds() >= 3) {
                        if (isShowIap) {
                            isShowIap = false;
                            gotoPremium();
                        } else {
                            isShowIap = true;
                            ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0);
                            ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(this::actionCommon));
                            numberClick = 0;
                        }
                    } else {
                        gotoPremium();
                    }
                    return true;
                } else {
                    // While the trial is still running, each click adds one to the stored trial
                    // click count and the command is sent.
                    int clickTrail = SharedPrefsUtil.getInstance().get("KEY_CLICK_TRAIL", Integer.class);
                    SharedPrefsUtil.getInstance().put("KEY_CLICK_TRAIL", clickTrail + 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void gotoPremium() {
        gotoPremium("screen_ir_remote");
    }

    /**
     * Callback for when the full-screen ad is dismissed. It only returns Unit so that it fits the
     * Kotlin function type that CommonAdsAction expects.
     */
    public final Unit actionCommon() {
        return Unit.INSTANCE;
    }

    @OnClick({R.id.wn, R.id.x4, R.id.wi, R.id.a_k, R.id.a_i, R.id.a_9, R.id.a_8, R.id.a_j, R.id.a_b, R.id.wj, R.id.x2, R.id.wk, R.id.a_2, R.id.k6, R.id.jw, R.id.k3, R.id.we, R.id.kn,
            R.id.ap9, R.id.ap4, R.id.a_h, R.id.a_d, R.id.a_g, R.id.a_e, R.id.a__, R.id.a_p, R.id.a_6, R.id.a_o, R.id.a_n, R.id.a_0, R.id.a9z, R.id.a_m, R.id.a_l, R.id.a9y, R.id.a_5})
    public void onclick(View view) {
        // When IR mode is off, every listed view is ignored, including the three tab buttons that
        // call setContent.
        if (!TVConnectController.getInstance().isIRMode) {
            return;
        }
        // Maps each view id to a key in the IR command map. Some keys have two buttons: ap4 and k3
        // both send chlist, and ap9 and jw both send back.
        switch (view.getId()) {
            case R.id.a_0:
                clickButton("button4");
                break;
            case R.id.a_2:
                clickButton("menu");
                break;
            case R.id.a_5:
                clickButton("button9");
                break;
            case R.id.a_6:
                clickButton("button1");
                break;
            case R.id.a_9:
                clickButton("chup");
                break;
            case R.id.a_h:
                clickButton("up");
                break;
            case R.id.a_i:
                clickButton("voldown");
                break;
            case R.id.a_k:
                clickButton("volup");
                break;
            case R.id.a_l:
                clickButton("button7");
                break;
            case R.id.a_n:
                clickButton("button3");
                break;
            case R.id.ap4:
            case R.id.k3:
                clickButton("chlist");
                break;
            case R.id.ap9:
            case R.id.jw:
                clickButton("back");
                break;
            case R.id.a_e:
                clickButton("ok");
                break;

            case R.id.a_8:
                clickButton("chdown");
                break;
            case R.id.a_d:
                clickButton("left");
                break;
            case R.id.a_o:
                clickButton("button2");
                break;
            case R.id.a_m:
                clickButton("button6");
                break;
            case R.id.a9y:
                clickButton("button8");
                break;
            case R.id.a9z:
                clickButton("button5");
                break;

            case R.id.a_g:
                clickButton("right");
                break;
            case R.id.a_b:
                clickButton("home");
                break;
            case R.id.kn:
                clickButton("power");
                break;
            case R.id.a_p:
                clickButton("button0");
                break;
            case R.id.a__:
                clickButton("down");
                break;
            case R.id.x2:
                clickButton("av");
                break;
            case R.id.x4:
                setContent(1);
                break;
            case R.id.wn:
                setContent(0);
                break;

            case R.id.k6:
                clickButton("guide");
                break;
            case R.id.a_j:
                clickButton("mute");
                break;

            case R.id.wj:
                clickButton("pause");
                break;
            case R.id.wk:
                clickButton("pre");
                break;
            case R.id.we:
                clickButton("next");
                break;
            case R.id.wi:
                setContent(2);
                break;
        }
    }

    /**
     * Selects panel 0 (remote), 1 (touchpad) or 2 (number pad). All panels are hidden and all tab
     * backgrounds reset before the chosen one is shown and highlighted, so exactly one panel is
     * visible. Any other index leaves every panel hidden.
     */
    public final void setContent(int i) {
        // The remote panel uses INVISIBLE, so it keeps its layout space, while the other two use
        // GONE and take no space.
        ctRemoteAndroidTv.setVisibility(View.INVISIBLE);
        ctTouchpadAndroidTv.setVisibility(View.GONE);
        ctNumberAndroidTv.setVisibility(View.GONE);
        llRemote.setBackgroundResource(R.drawable.xs);
        llTouchPad.setBackgroundResource(R.drawable.xz);
        llNumber.setBackgroundResource(R.drawable.xn);
        switch (i) {
            case 0:
                ctRemoteAndroidTv.setVisibility(View.VISIBLE);
                llRemote.setBackgroundResource(R.drawable.xv);
                break;
            case 1:
                ctTouchpadAndroidTv.setVisibility(View.VISIBLE);
                llTouchPad.setBackgroundResource(R.drawable.y2);
                break;
            case 2:
                ctNumberAndroidTv.setVisibility(View.VISIBLE);
                llNumber.setBackgroundResource(R.drawable.xp);
                break;
        }

    }

    public final void clickButton(String s) {
        // The ad gate runs before the key is checked, so clicks on keys with no IR code still
        // count toward ads and the trial.
        if (checkShowAds()) {
            return;
        }
        if (getContext() != null){
            ViewUtils.provideHapticFeedback(getContext(), 100);
        }
        // A key that is missing from the command map is dropped without feedback to the user
        // beyond the haptic pulse.
        if (!IRCommandsControl.getInstance(getContext()).commands.containsKey(s)){
            return;
        }
        // The stored command string is sent on a background task so the IR transmit does not block
        // the UI thread.
        new sendCommandAsync().execute(IRCommandsControl.getInstance(getContext()).commands.get(s));
    }

    /**
     * Inner task that sends a single IR command string, passed as the first execute argument. Its
     * constructor is private, so only the fragment creates it.
     */
    public class sendCommandAsync extends AsyncTask<String, Void, Void> {
        private sendCommandAsync() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(String... strings) {
            String command = strings[0];
            Object irda;
            // From KitKat on, the public ConsumerIrManager is used. On older versions a vendor
            // "irda" service is called by reflection with the raw command string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    if (getContext() == null) {
                        return null;
                    }

                    ConsumerIrManager irManager = (ConsumerIrManager) getContext().getSystemService("consumer_ir");
                    // Nothing is sent when the device has no IR emitter or the key mapped to a
                    // null command.
                    if (irManager != null && irManager.hasIrEmitter() && command != null) {
                        // Command format: carrier frequency followed by the on/off pattern, comma separated
                        String[] data = command.split(",");
                        // The first field is the carrier frequency and the rest form the pattern.
                        // For example, "38000,100,200" gives frequency 38000 and pattern [100,
                        // 200].
                        int[] pattern = new int[data.length - 1];
                        for (int i = 0; i < pattern.length; i++) {
                            pattern[i] = Integer.parseInt(data[i + 1]);
                        }
                        int frequency = Integer.parseInt(data[0]);
                        // IllegalArgumentException from transmit is logged. A malformed number
                        // from parseInt falls through to the outer catch, which drops it silently.
                        try {
                            irManager.transmit(frequency, pattern);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }
            } else {
                irda = getContext().getSystemService("irda");
                if (irda == null) {
                    return null;
                }
                try {
                    // Looks up a write_irsend(String) method on the irda service at runtime, and
                    // logs the failure if the method is not there or the call fails.
                    java.lang.reflect.Method write_irsend = irda.getClass().getMethod(
                            "write_irsend", String.class);
                    write_irsend.invoke(irda, command);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {

        }
    }
}
