/*
 * Presents a Roku-style remote screen whose buttons send keypress requests to the connected
 * device. Taps reach onclick, which logs tracking events and maps the view id to a key value for
 * performKeyPress. That method opens ConnectActivity when no device is connected; otherwise it
 * counts the press toward a full-screen ad and sends the request on an IO thread through
 * performRequest. Speech results arriving in onActivityResult are typed onto the device one
 * character at a time through sendStringLiteral. initView, called from onCreateView, loads the
 * tier flag and ad thresholds from shared preferences.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.connectsdk.TVConnectController;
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

import kotlin.Unit;

public class Remoteype1Fragment extends Fragment {
    /**
     * The request code onActivityResult accepts as a speech recognition result; results with any
     * other code are ignored.
     */
    public final int REQ_CODE_SPEECH_INPUT = 68;
    /**
     * Theme position, sent as text with every remoteButton tracking call.
     */
    public int posThem = 1;
    /**
     * Connected key presses counted since the last full-screen ad, reset to 0 when an ad is shown.
     * It lives only in this instance and starts again at 0 for a new fragment.
     */
    public int numberClick = 0;
    /**
     * Ad interval in key presses. checkShowAds reloads it from preferences on every press and
     * replaces a stored 0 with 5.
     */
    public long number_ads_remote = 5;
    public int numberCheck = 0;
    public long numberCheckShowIap = 6 ;
    /**
     * Loaded in initView, which replaces a stored 0 with 2.
     */
    public int numberCheckShowAds = 2;
    /**
     * Loaded from preferences in initView. When true, checkShowAds neither counts presses nor
     * shows ads.
     */
    public boolean isTier2 = false;
    /**
     * ButterKnife fills these fields in onCreateView, and their ids match those in the onclick
     * annotation.
     */
    @BindView(R.id.l6)
    public ConstraintLayout ctRokuHome;
    @BindView(R.id.l3)
    public ConstraintLayout ctRokuForward;
    @BindView(R.id.l_)
    public ConstraintLayout ctRokuPause;
    @BindView(R.id.lb)
    public ConstraintLayout ctRokuPre;
    @BindView(R.id.wu)
    public LinearLayout llRokuLeft;
    @BindView(R.id.wz)
    public LinearLayout llRokuUp;
    @BindView(R.id.wx)
    public LinearLayout llRokuRight;
    @BindView(R.id.wt)
    public LinearLayout llRokuDown;
    @BindView(R.id.wv)
    public LinearLayout llRokuOk;
    @BindView(R.id.lc)
    public ConstraintLayout ctRokuRemote;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ButterKnife.bind runs right after inflation so the bound fields and click handlers exist
     * before the view is returned. initView then loads the preference values that checkShowAds and
     * the tier check rely on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.d7, container, false);
        ButterKnife.bind(this, view);
        initView();
        TrackingUtils.logEvent(getContext(),"activity_main_remote_roku1");
        return view;
    }


    /**
     * Paying users and tier-2 users skip counting entirely. Otherwise the interval is reread on
     * each call. For example, with 0 stored the interval becomes 5: presses one to four only raise
     * numberClick, and the fifth reaches 5, shows the ad and resets the count. Any exception is
     * caught and printed, so the key press that called this still goes ahead.
     */
    public final void checkShowAds(){
        try {
            number_ads_remote = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);

            if (!IapUtils.isPayment() && !isTier2){
            if (number_ads_remote == 0 ){
                number_ads_remote =5;
            }

            // Show a full-screen ad every adsInterval key presses
            int adsInterval = (int) number_ads_remote;
            if (!IapUtils.isPayment()) {
                numberClick = numberClick + 1;
                String clickCount = "" + numberClick;
                String intervalText = "" + adsInterval;
                if (numberClick >= adsInterval) {
                    // The dismiss callback is registered right after the ad is requested. It runs
                    // actionCommon, which does nothing further.
                    ConfigAds.Companion.getInstance().showFullAds(this.getActivity(), "remote", "remote", 0);
                    ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommon()));
                    numberClick = 0;
                }
            }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns Kotlin's Unit so it can act as the body of the lambda given to CommonAdsAction; it
     * has no side effects.
     */
    public final Unit actionCommon(){
        return Unit.INSTANCE;
    }



    @OnClick({R.id.l3,R.id.l6,R.id.l_,R.id.ld,R.id.l1,R.id.l7,R.id.lb,R.id.wt,R.id.wu,R.id.wv,R.id.wx,R.id.wz})
    public void onclick(View view){
        switch (view.getId()) {
            case R.id.l3:
                TrackingUtils.remoteButton(getActivity(), "remote_forward",  posThem + "");
                TrackingUtils.logEvent(getContext(),"function_remote_play_fwd");
                performKeyPress(KeypressKeyValues.FWD);
                break;
            case R.id.l6:
                TrackingUtils.remoteButton(getActivity(), "remote_home",  posThem + "");
                TrackingUtils.logEvent(getContext(),"function_remote_home");
                // Home also broadcasts an update-device intent, and any exception from the key
                // press or the broadcast is swallowed here.
                try {
                    performKeyPress(KeypressKeyValues.HOME);
                    getContext().sendBroadcast(new Intent("wseemann.media.romote.UPDATE_DEVICE"));
                }catch (Exception e){
                    // ignored
                }
                break;
            // The pause button sends the PLAY key value.
            case R.id.l_:
                TrackingUtils.remoteButton(getActivity(), "remote_pause",  posThem + "");
                TrackingUtils.logEvent(getContext(),"function_remote_play_pause");
                performKeyPress(KeypressKeyValues.PLAY);
                break;
            // The previous button sends the REV key value.
            case R.id.lb:
                TrackingUtils.remoteButton(getActivity(), "remote_pre",  posThem + "");
                TrackingUtils.logEvent(getContext(),"function_remote_prev");
                performKeyPress(KeypressKeyValues.REV);
                break;
            case R.id.wt:
                TrackingUtils.remoteButton(getActivity(), "remote_down",  posThem + "");
                TrackingUtils.logEvent(getContext(),"function_remote_down");
                performKeyPress(KeypressKeyValues.DOWN);
                break;
            case R.id.wu:
                TrackingUtils.remoteButton(getActivity(), "remote_left",  posThem + "");
                TrackingUtils.logEvent(getContext(),"function_remote_left");
                performKeyPress(KeypressKeyValues.LEFT);
                break;
            case R.id.wv:
                TrackingUtils.remoteButton(getActivity(), "remote_ok",  posThem + "");
                TrackingUtils.logEvent(getContext(),"function_remote_ok");
                performKeyPress(KeypressKeyValues.SELECT);
                break;
            case R.id.wx:
                TrackingUtils.remoteButton(getActivity(), "remote_right",  posThem + "");
                TrackingUtils.logEvent(getContext(),"function_remote_right");
                performKeyPress(KeypressKeyValues.RIGHT);
                break;
            case R.id.wz:
                TrackingUtils.remoteButton(getActivity(), "remote_up",  posThem + "");
                TrackingUtils.logEvent(getContext(),"function_remote_up");
                performKeyPress(KeypressKeyValues.UP);
                break;
        }
    }
    /**
     * Builds a keypress value by prefixing LIT_'s value to literalValue, so the caller must pass a
     * single character that is already URL-encoded. It sends the request through RequestTask with
     * the keypress type, and neither the result nor the error callback changes any state.
     */
    public final void sendStringLiteral(String literalValue) {
        String url = CommandHelper.getDeviceURL(getActivity());

        KeypressRequest keypressRequest = new KeypressRequest(url, KeypressKeyValues.LIT_.getValue() + literalValue);
        JakuRequest request = new JakuRequest(keypressRequest, null);

        new RequestTask(request, new RequestCallback() {
            @Override
            public void requestResult(RokuRequestTypes requestType, RequestTask.Result result) {

            }

            @Override
            public void onErrorResponse(RequestTask.Result result) {
                String msg = "error " + result.mException.toString();
            }
        }).execute(RokuRequestTypes.keypress);

        ArrayDeque<String> beginQueue = new ArrayDeque<String>();

    }

    /**
     * Reads the tier flag and both thresholds from preferences; only numberCheckShowAds gets a
     * fallback for 0.
     */
    public final void initView() {
        isTier2 = SharedPrefsUtil.getInstance().get(Const.KEY_TIER, Boolean.class);
        numberCheckShowAds = SharedPrefsUtil.getInstance().getNumberShowFeedback();
        numberCheckShowIap = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CHECK_SHOW_IAP_ADS, Long.class);
        if (numberCheckShowAds == 0){
            numberCheckShowAds = 2;
        }
    }


    /**
     * Handles only a successful speech result that has data. The first recognized phrase is sent
     * character by character. For example, "hi you" becomes six requests: h, i, %20, y, o, u.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            switch (requestCode) {
                case REQ_CODE_SPEECH_INPUT:
                    if (resultCode == Activity.RESULT_OK && null != data) {

                        ArrayList<String> result = data
                                .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                        if (result.size() > 0) {
                            String checkText = "onActivityResult: 2222" + result.get(0);
                            String txtInput = result.get(0);
                            if (txtInput != null) {
                                // Send the recognized text one character at a time, encoding spaces
                                for (int i = 0; i < txtInput.length(); i++) {
                                    String st = String.valueOf(txtInput.charAt(i));
                                    // A space becomes %20 and every other character goes through
                                    // Uri.encode, so reserved characters such as & reach the
                                    // device escaped (%26).
                                    if (st.equals(" ")) {
                                        st = "%20";
                                    } else {
                                        st = Uri.encode(st);
                                    }
                                    sendStringLiteral(st);
                                }
                            }
                        }

                    }
                    break;
            }
    }

    /**
     * Does nothing once the fragment has no context, for example after it is detached. The
     * RxRequestTask gets the application context and runs on the IO scheduler with the result
     * delivered on the main thread. The emitted value is ignored, and the subscription is never
     * disposed.
     */
    @SuppressLint("CheckResult")
    public final void performRequest(JakuRequest request, RokuRequestTypes rokuRequestType) {
        if (getContext()!=null && getContext().getApplicationContext()!=null){
            Observable.fromCallable(new RxRequestTask(getContext().getApplicationContext(),request, rokuRequestType))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                    });
        }
    }

    /**
     * Ad counting and haptic feedback happen only while a device is connected. When none is
     * connected the key is dropped and ConnectActivity is opened instead. The device URL is read
     * on every press, so a device switched elsewhere is picked up on the next key.
     */
    public final void performKeyPress(final KeypressKeyValues key) {
        if (TVConnectController.getInstance().isConnected()) {
            checkShowAds();
            ViewUtils.provideHapticFeedback(getContext(), 20);
            String url = CommandHelper.getDeviceURL(getActivity());
            String logMessage = "performKeypress: " + url ;
            KeypressRequest rokuRequest = new KeypressRequest(url, key.getValue());
            performRequest(new JakuRequest(rokuRequest, null), RokuRequestTypes.keypress);

        } else {
            Intent intent = new Intent(getContext(), ConnectActivity.class);
            startActivity(intent);
        }
    }
}
