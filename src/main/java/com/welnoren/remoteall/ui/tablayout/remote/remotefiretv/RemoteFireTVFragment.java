/*
 * Turns remote-control taps into key commands that are sent to a TV over a shared ADB connection,
 * addressed by ConnectActivity.IpAddressFireTV. onCreateView binds the views and then calls
 * initView, which builds the static fireTVManager, shows a connect dialog if no connection exists
 * yet, and registers this fragment to handle the d-pad. Every button press goes through
 * checkShowAds first. That gate may show a full-screen ad or the premium screen, and may swallow
 * the press; otherwise AsyncTaskRunner opens "shell:" plus the key on a background thread. Speech
 * results take a different route: each character is sent as a separate HTTP keypress request.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remotefiretv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoren.remoteall.helper.base.BaseRemoteFragment;
import com.welnoren.remoteall.helper.customview.ViewRemoteTv;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.DialogConnectFireTV;
import com.welnoren.remoteall.ui.dialog.KeyboardFireTVDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.FileUtils;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.remoteutils.firetv.FireTVButtonKeyEvent;
import com.welnoren.remoteall.utils.remoteutils.firetv.FireTVManager;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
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
import java.util.Queue;

import kotlin.Unit;

public class RemoteFireTVFragment extends BaseRemoteFragment implements ViewRemoteTv.IClickTab1 {

    /**
     * Matched in onActivityResult to pick out speech-recognition results from other activity
     * results.
     */
    public final int REQ_CODE_SPEECH_INPUT = 68;
    /**
     * Static so that the static AsyncTaskRunner and FireTVButtonPressDialog can reach the
     * connection without a fragment instance; each initView replaces it, so the last fragment to
     * initialise owns it.
     */
    public static FireTVManager fireTVManager;
    public int posThem = 1;
    @BindView(R.id.apg)
    public ViewRemoteTv view_remote_fire_tv;
    /**
     * Presses counted since the last full-screen ad in ad mode; reset to 0 each time an ad is
     * shown.
     */
    public int numberClick = 0;
    /**
     * Presses allowed between ads; checkShowAds reloads it from prefs on every call and treats 0
     * as 5.
     */
    public long number_ads_remote = 5;
    /**
     * Once the trial has expired and the close count is at least 3, this flips on each gated press
     * so the premium screen and a full-screen ad alternate.
     */
    public boolean isShowIap = true;
    public int numberCheck = 0;
    public long numberCheckShowIap = 6;
    /**
     * Loaded from prefs in initView, with 0 replaced by 2.
     */
    public int numberCheckShowAds = 2;
    public boolean isTier2 = false;

    @BindView(R.id.wn)
    public LinearLayout llRemote;

    @BindView(R.id.x4)
    public LinearLayout llTouchPad;


    @BindView(R.id.kv)
    public ConstraintLayout ctRemote;

    @BindView(R.id.lp)
    public ConstraintLayout ctTouchpadFireTv;

    public RemoteFireTVFragment() {
    }

    @Override
    public void clickLeft() {
        FireTVButtonPress(FireTVButtonKeyEvent.LEFT.getValue());
    }

    @Override
    public void clickRight() {
        FireTVButtonPress(FireTVButtonKeyEvent.RIGHT.getValue());

    }

    @Override
    public void clickTop() {
        FireTVButtonPress(FireTVButtonKeyEvent.UP.getValue());
    }


    @Override
    public void clickDowns() {

    }

    @Override
    public void clickBottom() {
        FireTVButtonPress(FireTVButtonKeyEvent.DOWN.getValue());
    }

    @Override
    public void clickOK() {
        FireTVButtonPress(FireTVButtonKeyEvent.OK.getValue());
    }

    @Override
    public void clickCancel() {

    }

    // Sends the key command (params[1]) as an adb shell command to the Fire TV.
    public static class AsyncTaskRunner extends AsyncTask<String, String, Void> {

        /**
         * Private, so runners are only created by the two press methods of this class.
         */
        private AsyncTaskRunner() {
        }

        /**
         * Only params[1] is read; the IP and "false" passed by callers are ignored here. If
         * fireTVManager or its connection is null, the resulting exception is caught and printed,
         * and the key is silently dropped.
         */
        @Override
        public Void doInBackground(String... params) {
            try {
                fireTVManager.getAdbConnection().open("shell:" + params[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * A true result from checkShowAds means the press was consumed by the ad or premium flow, so
     * no key is sent. The tracking event name embeds the raw key string.
     */
    public void FireTVButtonPress(String key) {
        if (checkShowAds()) {
            return;
        }
        try {
            AsyncTaskRunner runner = new AsyncTaskRunner();
            runner.execute(ConnectActivity.IpAddressFireTV, key, "false");
            ViewUtils.provideHapticFeedback(getContext(), 100);
            FirebaseTracking.remoteButton(getActivity(), "remote_five_tv_click_" + key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static variant for dialogs that hold only a Context; it skips the ad gate and tracking, so
     * presses from dialogs are never counted or blocked.
     */
    public static void FireTVButtonPressDialog(String key, Context context) {
        try {
            AsyncTaskRunner runner = new AsyncTaskRunner();
            runner.execute(ConnectActivity.IpAddressFireTV, key, "false");
            ViewUtils.provideHapticFeedback(context, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // ButterKnife must bind before initView, which calls setLister1 on view_remote_fire_tv.
        View view = inflater.inflate(R.layout.d2, container, false);
        ButterKnife.bind(this, view);
        initView();
        FirebaseTracking.trackOnCreate(getContext(), "screen_remote_fire_tv");
        TrackingUtils.logEvent(getContext(), "activity_main_remote_firetv");

        return view;

    }

    /**
     * Returns true only in the trial-expired branch, which blocks the key. In ad mode it returns
     * false even when an ad is shown, so the key still goes through. Example with
     * number_ads_remote 5: presses 1 to 4 pass, press 5 shows an ad and resets the counter, press
     * 6 counts as 1. Paying users skip everything.
     */
    public final boolean checkShowAds() {
        try {

            if (IapUtils.isPayment()) {
                return false;
            }

            number_ads_remote = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);
            int numberAds = (int) number_ads_remote;

            if (!SharedPrefsUtil.getInstance().isShowAds()) {
                // While the trial is still running, each press only increments KEY_CLICK_TRAIL and
                // returns false.
                if (SharedPrefsUtil.getInstance().isExpiredClickTrail()) {
                    // Below 3 closes, every press opens the premium screen; at 3 or more, it
                    // alternates between premium and a full-screen ad via isShowIap.
                    if (SharedPrefsUtil.getInstance().getCloseAds() >= 3) {
                        if (isShowIap == true) {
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

                    return true;
                } else {
                    int click = SharedPrefsUtil.getInstance().get("KEY_CLICK_TRAIL", Integer.class);
                    click++;
                    SharedPrefsUtil.getInstance().put("KEY_CLICK_TRAIL", click);
                }
                return false;

            } else {
                // A stored 0 would make every press show an ad, so it falls back to 5.
                if (number_ads_remote == 0) {
                    number_ads_remote = 5;
                    numberAds = (int) number_ads_remote;
                }

                if (!IapUtils.isPayment()) {
                    numberClick++;
                    if (numberClick < numberAds) {
                        return false;
                    }

                    // The dismiss callback is the no-op actionCommon; the counter resets whether
                    // or not the ad actually displays.
                    ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0);
                    ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> {
                        return actionCommon();
                    }));
                    numberClick = 0;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }


    /**
     * Kotlin-style lambda body for CommonAdsAction; it returns Unit and has no other effect.
     */
    public final Unit actionCommon() {
        return Unit.INSTANCE;
    }

    /**
     * Checks getActivity so a detached fragment does not try to open the premium screen.
     */
    public final void gotoPremium() {
        if (getActivity() != null) {
            gotoPremium("screen_fire_tv");
        }
    }

    /**
     * The wn and x4 tabs switch panes, t4 only opens the keyboard dialog, and the rest send keys
     * through the ad gate.
     */
    @OnClick({R.id.wn, R.id.x4,

            R.id.t3, R.id.t2, R.id.t5, R.id.t7, R.id.t8, R.id.t6, R.id.t4,
            R.id.t9
    })
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.wn:
                FirebaseTracking.remoteButton(getActivity(), "remote_five_tv_click_remote");

                setContent(0);
                break;

            case R.id.x4:
                FirebaseTracking.remoteButton(getActivity(), "remote_five_tv_click_touch");
                setContent(1);
                break;


            case R.id.t2:
                FireTVButtonPress(FireTVButtonKeyEvent.BACK.getValue());
                break;
            case R.id.t3:
                FireTVButtonPress(FireTVButtonKeyEvent.HOME.getValue());
                break;
            case R.id.t4:
                new KeyboardFireTVDialog(getActivity()).show();
                break;
            case R.id.t5:
                FireTVButtonPress(FireTVButtonKeyEvent.MENU.getValue());
                break;
            case R.id.t6:
                FireTVButtonPress(FireTVButtonKeyEvent.FASTFORWARD.getValue());
                break;
            case R.id.t7:
                FireTVButtonPress(FireTVButtonKeyEvent.PLAYPAUSE.getValue());
                break;
            case R.id.t8:
                FireTVButtonPress(FireTVButtonKeyEvent.REWIND.getValue());
                break;
            case R.id.t9:
                // Sends a raw shell keyevent and then opens the keyboard dialog; the dialog opens
                // even if the ad gate swallowed the key.
                FireTVButtonPress("input keyevent 84");
                new KeyboardFireTVDialog(getActivity()).show();
                break;
        }
    }

    /**
     * Both panes and tabs are first reset to their unselected state, then the chosen one is shown
     * and highlighted. The remote pane uses INVISIBLE, so it keeps its layout space, while the
     * touchpad uses GONE. Any pos other than 0 or 1 leaves both panes hidden.
     */
    public final void setContent(int pos) {
        ctRemote.setVisibility(View.INVISIBLE);

        ctTouchpadFireTv.setVisibility(View.GONE);

        llRemote.setBackgroundResource(R.drawable.xs);
        llTouchPad.setBackgroundResource(R.drawable.xz);

        switch (pos) {
            case 0:
                ctRemote.setVisibility(View.VISIBLE);
                llRemote.setBackgroundResource(R.drawable.xq);
                break;
            case 1:
                ctTouchpadFireTv.setVisibility(View.VISIBLE);
                llTouchPad.setBackgroundResource(R.drawable.xx);
                break;
        }
    }

    /**
     * Sends text over HTTP to the URL from CommandHelper.getDeviceURL, not over ADB, as a keypress
     * whose value is the LIT_ prefix followed by txt. Success and error results are not acted on,
     * so failures are invisible to the caller.
     */
    public final void sendStringLiteral(String txt) {
        String url_keypress = CommandHelper.getDeviceURL(getActivity());
        KeypressRequest keypressRequest = new KeypressRequest(url_keypress, KeypressKeyValues.LIT_.getValue() + txt);
        JakuRequest request = new JakuRequest(keypressRequest, null);

        RequestTask requestTask = new RequestTask(request, new RequestCallback() {
            @Override
            public void requestResult(RokuRequestTypes type, RequestTask.Result result) {

            }

            @Override
            public void onErrorResponse(RequestTask.Result result) {
                String keypressMessage = "error " + result.mException.toString();
            }
        });
        requestTask.execute(RokuRequestTypes.keypress);

        Queue<RequestTask> taskQueue = new ArrayDeque<>();

    }

    /**
     * Prefs are read before the getActivity check. The first-run guide and the connection are only
     * set up when the fragment is attached.
     */
    public final void initView() {

        isTier2 = SharedPrefsUtil.getInstance().get(Const.KEY_TIER, Boolean.class);

        view_remote_fire_tv.setLister1(this);
        numberCheckShowAds = SharedPrefsUtil.getInstance().getNumberShowFeedback();
        numberCheckShowIap = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CHECK_SHOW_IAP_ADS, Long.class);
        if (numberCheckShowAds == 0) {
            numberCheckShowAds = 2;
        }

        SharedPrefsUtil.getInstance().getCountUseApp();
        if(getActivity() == null){
            return ;
        }

        // FIRST_FIRETV is written before the guide starts, so the guide opens only once per
        // install.
        if (!SharedPrefsUtil.getInstance().get("FIRST_FIRETV", Boolean.class)) {
            SharedPrefsUtil.getInstance().put("FIRST_FIRETV", true);

            startActivity(new Intent(getActivity(), GuideFireTVActivity.class));
            FileUtils.nextScreen(getActivity());
        }


        DialogConnectFireTV dialogConnectFireTV = new DialogConnectFireTV(getActivity(), ConnectActivity.IpAddressFireTV);
        fireTVManager = new FireTVManager(getActivity());
        fireTVManager.createConnection(ConnectActivity.IpAddressFireTV);

        // The dialog is shown if no connection exists right after createConnection. The listener's
        // onSuccess later dismisses it and requests the list of third-party packages.
        if (fireTVManager.getAdbConnection() == null) {
            dialogConnectFireTV.show();
        }
        fireTVManager.setListener(new FireTVManager.UpdateDataListener() {
            @Override
            public void onSuccess() {
                if (dialogConnectFireTV.isShowing()) dialogConnectFireTV.dismiss();
                fireTVManager.getChannelsList("pm list packages -3");
            }
        });


    }


    /**
     * Only the first recognition candidate is used; it is sent one character per request, with
     * spaces encoded as %20. For example, "hi yo" becomes five requests: h, i, %20, y, o.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT:{
                if (resultCode == Activity.RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    if(result != null && result.size() > 0){
                        String ccc = result.get(0);
                        if(ccc != null){
                            for(int i = 0; i < ccc.length(); i++){
                                String txt = String.valueOf(ccc.charAt(i));
                                if(txt.equals(" ")){
                                    txt = "%20" ;
                                }
                                sendStringLiteral(txt);
                            }
                        }
                    }

                }
                break;
            }

        }
    }
}
