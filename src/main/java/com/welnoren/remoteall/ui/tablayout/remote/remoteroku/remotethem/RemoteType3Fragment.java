/*
 * Turns on-screen buttons into Roku remote commands. Most buttons go through performKeyPress,
 * which builds a keypress request against the device URL and sends it off the main thread with
 * RxJava. If no TV is connected, the user is sent to ConnectActivity instead. A shared click
 * counter, read from preferences in checkShowAds, shows a full-screen ad every few presses unless
 * the user has paid or is on tier 2. Voice input is launched with startActivityForResult;
 * onActivityResult sends the recognized text to the TV one character at a time as literal
 * keypresses.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.TextInputDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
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

public class RemoteType3Fragment extends Fragment {
    @BindView(R.id.l5)
    public ConstraintLayout ctPush;

    @BindView(R.id.l9)
    public ConstraintLayout ctRokuMute;

    @BindView(R.id.ld)
    public ConstraintLayout ctRokuReplay;

    @BindView(R.id.ku)
    public ConstraintLayout ctRokuVolumeUp;

    @BindView(R.id.lh)
    public ConstraintLayout ctRokuVolumeDown;

    @BindView(R.id.l1)
    public ConstraintLayout ctRokuBack;

    @BindView(R.id.l_)
    public ConstraintLayout ctPause;

    @BindView(R.id.kl)
    public ConstraintLayout ctRokuPause;

    @BindView(R.id.l3)
    public ConstraintLayout ctRokuForward;

    @BindView(R.id.lb)
    public ConstraintLayout ctRokuPre;

    @BindView(R.id.la)
    public ConstraintLayout ctRokuPower;

    @BindView(R.id.l8)
    public ConstraintLayout ctRokuKeyBoard;

    @BindView(R.id.l6)
    public ConstraintLayout ctRokuHome;

    @BindView(R.id.wv)
    public LinearLayout llRokuOk;

    @BindView(R.id.wt)
    public LinearLayout llRokuDown;

    @BindView(R.id.wu)
    public LinearLayout llRokuLeft;

    @BindView(R.id.wx)
    public LinearLayout llRokuRight;

    @BindView(R.id.wz)
    public LinearLayout llRokuUp;

    @BindView(R.id.lg)
    public ConstraintLayout ctRokuVoice;

    @BindView(R.id.l7)
    public ConstraintLayout ctRokuInfo;

    /**
     * Request code passed by promptSpeechInput and matched in onActivityResult; both must use the
     * same value for the speech result to be handled.
     */
    public final int REQ_CODE_SPEECH_INPUT = 68;
    /**
     * Count of counted presses since the last full-screen ad; reset to 0 each time an ad is shown.
     */
    public int numberClick = 0;
    public long numberCheckShowAds = 2;
    /**
     * Ad threshold; overwritten from preferences on every checkShowAds call, with 0 replaced by 5.
     */
    public long number_ads_remote = 5;
    public int numberCheck = 0;
    public long numberCheckShowIap = 6;
    /**
     * Sent as a string with every remoteButton tracking event to identify this remote layout.
     */
    public int posThem = 3;
    /**
     * Loaded in initView; when true, checkShowAds returns before counting, so no ads are shown.
     */
    public boolean isTier2 = false;

    public RemoteType3Fragment() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must follow inflation, and initView must run before any click so that isTier2 is
        // loaded when checkShowAds reads it.
        View view = inflater.inflate(R.layout.d9, container, false);
        ButterKnife.bind(this, view);
        initView();
        TrackingUtils.logEvent(getContext(), "activity_main_remote_roku3");

        return view;
    }

    /**
     * Counts one press and shows a full-screen ad once the counter reaches the stored threshold.
     * Example with a stored value of 3: calls one and two only increment; call three reaches 3,
     * shows the ad and resets the counter to 0. Paid or tier-2 users return before the counter
     * changes. Any exception from preferences or the ad SDK is caught and printed, so a press is
     * never blocked by ad logic.
     */
    public final void checkShowAds() {
        try {
            number_ads_remote = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);
            if(IapUtils.isPayment() || isTier2){
                return;
            }
            // A missing or zero preference would make every press show an ad, so it falls back to
            // 5.
            if (number_ads_remote == 0) {
                number_ads_remote = 5;
            }
            if(IapUtils.isPayment()){
                return;
            }
            numberClick ++;
            // Threshold is cast to int before comparing with the int counter.
            if(numberClick >= (int) number_ads_remote){
                ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0);
                // The dismiss listener is set after showFullAds is called; its action is
                // actionCommon, which does nothing beyond returning Unit.
                ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommon()));
                numberClick = 0;
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Returns Unit so the method reference fits the Kotlin function type expected by
     * CommonAdsAction.
     */
    public final Unit actionCommon(){
        return Unit.INSTANCE;
    }

    /**
     * R.id.li shares the volume-up case. R.id.lc is registered here but has no case in the switch,
     * so its clicks trigger no action.
     */
    @OnClick({R.id.lg, R.id.l6, R.id.la, R.id.ld, R.id.l1, R.id.l7, R.id.lb, R.id.l_, R.id.l3, R.id.lh, R.id.li,
            R.id.l9, R.id.l8, R.id.wz, R.id.wt, R.id.wu, R.id.wx, R.id.wv, R.id.kl, R.id.ku, R.id.lc})
    public void onclick(View view) {
        // Volume and mute call checkShowAds here and then again inside performKeyPress when
        // connected, so each of those presses advances the ad counter twice. Other key buttons
        // advance it once, through performKeyPress.
        switch (view.getId()) {
            // Both pause views send the same PLAY key.
            case R.id.l_:
            case R.id.kl:
                TrackingUtils.remoteButton(getActivity(), "remote_pause", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_play_pause");
                performKeyPress(KeypressKeyValues.PLAY);
                break;
            case R.id.ku:
            case R.id.li:
                TrackingUtils.remoteButton(getActivity(), "remote_vol_up", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_volume_up");
                checkShowAds();
                performKeyPress(KeypressKeyValues.VOLUME_UP);
                break;
            case R.id.lh:
                TrackingUtils.remoteButton(getActivity(), "remote_vol_down", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_volume_down");
                checkShowAds();
                performKeyPress(KeypressKeyValues.VOLUME_DOWN);
                break;
            case R.id.l1:

                // The keypress is sent before the broadcast; exceptions, such as a null context
                // after detaching, are swallowed so the click handler never crashes.
                try {
                    TrackingUtils.logEvent(getContext(), "function_remote_back");
                    performKeyPress(KeypressKeyValues.BACK);
                    // Broadcast tells other components to refresh device state after leaving the
                    // current screen.
                    getContext().sendBroadcast(new Intent("wseemann.media.romote.UPDATE_DEVICE"));
                    TrackingUtils.remoteButton(getActivity(), "remote_back", posThem + "");
                } catch (Exception e) {
                    // failures are ignored
                }

                break;
            case R.id.l6:
                TrackingUtils.logEvent(getContext(), "function_remote_home");
                TrackingUtils.remoteButton(getActivity(), "remote_home", posThem + "");
                try {
                    performKeyPress(KeypressKeyValues.HOME);
                    getContext().sendBroadcast(new Intent("wseemann.media.romote.UPDATE_DEVICE"));

                } catch (Exception e) {
                    // failures are ignored
                }
                break;
            case R.id.wz:
                TrackingUtils.remoteButton(getActivity(), "remote_up", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_up");
                performKeyPress(KeypressKeyValues.UP);
                break;
            case R.id.wt:
                TrackingUtils.remoteButton(getActivity(), "remote_down", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_down");
                performKeyPress(KeypressKeyValues.DOWN);
                break;
            case R.id.wu:
                TrackingUtils.remoteButton(getActivity(), "remote_left", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_left");
                performKeyPress(KeypressKeyValues.LEFT);
                break;
            case R.id.wx:
                TrackingUtils.remoteButton(getActivity(), "remote_right", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_right");
                performKeyPress(KeypressKeyValues.RIGHT);
                break;
            case R.id.wv:
                TrackingUtils.remoteButton(getActivity(), "remote_ok", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_ok");
                performKeyPress(KeypressKeyValues.SELECT);
                break;
            case R.id.lb:
                TrackingUtils.remoteButton(getActivity(), "remote_pre", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_prev");
                performKeyPress(KeypressKeyValues.REV);
                break;
            case R.id.l3:
                TrackingUtils.remoteButton(getActivity(), "remote_forward", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_play_fwd");
                performKeyPress(KeypressKeyValues.FWD);
                break;
            case R.id.l9:
                TrackingUtils.remoteButton(getActivity(), "remote_mute", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_mute");
                checkShowAds();
                performKeyPress(KeypressKeyValues.VOLUME_MUTE);
                break;
            case R.id.ld:
                TrackingUtils.remoteButton(getActivity(), "remote_replay", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_replay");
                performKeyPress(KeypressKeyValues.INTANT_REPLAY);
                break;
            // Power goes through the connected device's KeyControl capability rather than a raw
            // keypress, so it needs its own connection check.
            case R.id.la:
                TrackingUtils.remoteButton(getActivity(), "remote_power", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_turn_off");
                if (TVConnectController.getInstance().isConnected()) {
                    checkShowAds();
                    ViewUtils.provideHapticFeedback(getContext(), 20);
                    TVConnectController.getInstance().getConnectableDevice().getCapability(KeyControl.class).power(null);
                } else {
                    startActivity(new Intent(getContext(), ConnectActivity.class));
                }
                break;
            case R.id.l7:
                TrackingUtils.remoteButton(getActivity(), "remote_info", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_info");
                performKeyPress(KeypressKeyValues.INFO);
                break;
            // Voice checks the connection before opening the recognizer, because the recognized
            // text is sent straight to the TV.
            case R.id.lg:
                TrackingUtils.remoteButton(getActivity(), "remote_voice", posThem + "");
                TrackingUtils.logEvent(getContext(), "function_remote_voice");
                if (TVConnectController.getInstance().isConnected()) {
                    checkShowAds();
                    ViewUtils.provideHapticFeedback(getContext(), 20);
                    promptSpeechInput();
                } else {
                    startActivity(new Intent(getContext(), ConnectActivity.class));
                }
                break;
            // The dialog is created only when connected; failures while showing it are printed and
            // ignored.
            case R.id.l8:
                TrackingUtils.logEvent(getContext(), "function_remote_keyboard");
                TrackingUtils.remoteButton(getActivity(), "remote_key_board", posThem + "");
                if (TVConnectController.getInstance().isConnected()) {
                    try {
                        checkShowAds();
                        ViewUtils.provideHapticFeedback(getContext(), 20);
                        new TextInputDialog(getContext()).show();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    startActivity(new Intent(getContext(), ConnectActivity.class));
                }
                break;
        }
    }


    /**
     * Asks the system speech recognizer for free-form text in the device's default locale. The
     * result arrives in onActivityResult under REQ_CODE_SPEECH_INPUT. If no app handles the
     * intent, a short toast is shown instead of crashing.
     */
    public final void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.qm));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            Toast.makeText(getContext().getApplicationContext(),
                    getString(R.string.ql),
                    Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Sends text to the Roku as one literal keypress by appending it to the LIT_ key value. The
     * text must already be URL-encoded by the caller. Unlike performKeyPress, this does not check
     * the connection or count toward ads, and it runs through RequestTask with a callback that
     * ignores both success and error.
     */
    public final void sendStringLiteral(String text) {
            String mUrl = CommandHelper.getDeviceURL(getActivity());
            KeypressRequest keypressRequest = new KeypressRequest(mUrl, KeypressKeyValues.LIT_.getValue()+text);
            JakuRequest jakuLiteralRequest = new JakuRequest(keypressRequest, null);
            RequestCallback callback = new RequestCallback() {
                @Override
                public void onErrorResponse(RequestTask.Result result) {
                    String e ="error "+result.mException.toString();

                }

                @Override
                public void requestResult(RokuRequestTypes type, RequestTask.Result result) {
                }
            };
            RequestTask task = new RequestTask(jakuLiteralRequest, callback);
            task.execute(RokuRequestTypes.keypress);

            ArrayDeque<String> literalDeque = new ArrayDeque<>();
    }




    /**
     * Loads the tier flag and ad and IAP thresholds from preferences; a stored ad threshold of 0
     * becomes 2.
     */
    public final void initView() {
        isTier2 = (boolean) SharedPrefsUtil.getInstance().get(Const.KEY_TIER, Boolean.class);
        numberCheckShowAds = SharedPrefsUtil.getInstance().getNumberShowFeedback();
        numberCheckShowIap = (long)SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CHECK_SHOW_IAP_ADS, Long.class);
        if(numberCheckShowAds == 0)
            numberCheckShowAds = 2;



    }

    /**
     * Only handles the speech request. The first (most likely) recognition result is sent one
     * character per request, keeping the characters in order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognizer returns a non-OK code or null data; both are ignored.
                if (resultCode == Activity.RESULT_OK && null != data) {

                    ArrayList result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    if (result != null && result.size() > 0) {
                        String yourQuery = (String) result.get(0);
                        if (yourQuery != null) {
                            // send the recognized text one character at a time, URL-encoded
                            for(int i = 0; i < yourQuery.length(); i ++ ){
                                String letter = String.valueOf(yourQuery.charAt(i));
                                // Spaces are sent as "%20" directly. Every other character passes
                                // through Uri.encode. Example: "a b&" sends "a", "%20", "b", "%26"
                                // as four separate requests.
                                if(letter.equals(" ")){
                                    letter = "%20";
                                    sendStringLiteral(letter);
                                    continue;
                                }
                                sendStringLiteral(Uri.encode(letter));
                            }
                        }
                    }
                }
                break;
            }

        }
    }


    /**
     * Runs the request on the IO scheduler and delivers to the main thread, discarding the value.
     * It returns early when the fragment has no context, for example after detaching, since
     * RxRequestTask needs the application context.
     */
    public final void performRequest(JakuRequest jakuRequest,
                                @NonNull RokuRequestTypes requestType) {


        if (getContext() == null || getContext().getApplicationContext() == null) {
            return;
        }

        Observable.fromCallable(
                new RxRequestTask(
                        getContext().getApplicationContext(),
                        jakuRequest,
                        requestType
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notUsed -> {
                });

    }

    /**
     * Shared path for key buttons. When connected, it counts the press for ads, gives a 20 ms
     * haptic tick and sends the key to the URL returned by CommandHelper. Otherwise it opens
     * ConnectActivity so the user can pair a device first.
     */
    public final void performKeyPress(KeypressKeyValues keyValue){
        if (TVConnectController.getInstance().isConnected()) {
            checkShowAds();
            ViewUtils.provideHapticFeedback(getContext(), 20);
            String mUrl = CommandHelper.getDeviceURL(getActivity());
            KeypressRequest keypressRequest = new KeypressRequest(mUrl, keyValue.getValue());

            JakuRequest jakuKeypressRequest = new JakuRequest(keypressRequest, null);

            performRequest(jakuKeypressRequest, RokuRequestTypes.keypress);

        } else {
            startActivity(new Intent(getContext(), ConnectActivity.class));
        }
    }

}
