/*
 * Drives a networked TV device from a remote-control pad on the screen. Each button press reaches
 * onclick, which logs tracking events and then either sends a key press or launches an app. A key
 * press goes through performKeyPress: it checks the connection, counts toward a full-screen ad in
 * checkShowAds, gives haptic feedback and hands the request to performRequest, which runs it on an
 * io thread. initView runs from onCreateView after binding. It reads tier and ad settings and
 * loads the channel list in the background into channelsArray, which openChannelRemote scans for
 * app ids. Speech results that come back under REQ_CODE_SPEECH_INPUT are sent one character per
 * request through sendStringLiteral.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.remotethem;

import static android.app.Activity.RESULT_OK;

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
import com.welnoren.remoteall.utils.ChannelTask;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.TypeRemote;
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
import com.jaku.model.Channel;
import com.jaku.request.KeypressRequest;
import com.jaku.request.LaunchAppRequest;
import com.remotetv.control.universal.tv.android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class RemoteType2Fragment extends Fragment {
    /**
     * onActivityResult matches this request code to treat a returned result as speech-recognition
     * output.
     */
    public final int REQ_CODE_SPEECH_INPUT = 68;

    @BindView(R.id.l6)
    public ConstraintLayout ctRokuHome;
    @BindView(R.id.ld)
    public ConstraintLayout ctRokuReplay;
    @BindView(R.id.l1)
    public ConstraintLayout ctRokuBack;
    @BindView(R.id.l7)
    public ConstraintLayout ctRokuInfo;
    @BindView(R.id.lb)
    public ConstraintLayout ctRokuPre;
    @BindView(R.id.l_)
    public ConstraintLayout ctRokuPause;
    @BindView(R.id.l3)
    public ConstraintLayout ctRokuForward;
    @BindView(R.id.kg)
    public ConstraintLayout ctNetFlix;
    @BindView(R.id.k2)
    public ConstraintLayout ctDisney;
    @BindView(R.id.k8)
    public ConstraintLayout ctHulu;
    @BindView(R.id.lk)
    public ConstraintLayout ctSling;
    @BindView(R.id.wz)
    public LinearLayout llRokuUp;
    @BindView(R.id.wt)
    public LinearLayout llRokuDown;
    @BindView(R.id.wu)
    public LinearLayout llRokuLeft;
    @BindView(R.id.wx)
    public LinearLayout llRokuRight;
    @BindView(R.id.wv)
    public LinearLayout llRokuOk;
    /**
     * Counts ad-eligible key presses since the last full-screen ad. It lives only in this fragment
     * instance and resets to 0 each time an ad is shown.
     */
    public int numberClick = 0;
    /**
     * Loaded in initView from getNumberShowFeedback, with a stored 0 replaced by 2.
     */
    public long numberCheckShowAds = 2;

    /**
     * Ad threshold. checkShowAds reads it again from preferences on every call and uses 5 when the
     * stored value is 0.
     */
    public long number_ads_remote = 5;
    public int numberCheck = 0;
    public long numberCheckShowIap = 6;
    public int posThem = 2;
    /**
     * Read in initView. When it is true, checkShowAds returns before counting, so numberClick
     * stays frozen.
     */
    public boolean isTier2 = false;
    /**
     * Replaced as a whole by onLoadFinished. Until the background load finishes it is empty, and
     * the three looked-up app buttons fall back to HOME.
     */
    public List<Channel> channelsArray = new ArrayList<>();
    /**
     * Holds the channel-load subscription so onDestroy can dispose it and stop onLoadFinished from
     * running after the fragment is gone.
     */
    public CompositeDisposable bin = new CompositeDisposable();

    /**
     * A public no-argument constructor is required so the framework can recreate the fragment.
     */
    public RemoteType2Fragment() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.d8, container, false);
        // Binding installs the click listeners that route every pad button to onclick.
        ButterKnife.bind(this, view);
        initView();
        TrackingUtils.logEvent(getContext(), "activity_main_remote_roku2");
        return view;
    }

    /**
     * Counts one press and shows a full-screen ad when the count reaches the stored threshold.
     * With a threshold of 3, presses 1 and 2 show nothing, and press 3 shows the ad and resets the
     * count to 0. Paying users and tier-2 users return before counting. Any exception is printed
     * and swallowed, so the key press that called this still goes ahead.
     */
    public final void checkShowAds() {
        try {
            number_ads_remote = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_REMOTE, Long.class);
            if (IapUtils.isPayment() || isTier2) {
                return;
            }
            if (number_ads_remote == 0) {
                number_ads_remote = 5;
            }
            // A stored value above Integer.MAX_VALUE would wrap in this narrowing cast.
            int number = (int) number_ads_remote;
            if (!IapUtils.isPayment()) {
                numberClick++;
                if (numberClick >= number) {
                    ConfigAds.Companion.getInstance().showFullAds(getActivity(), "remote", "remote", 0);
                    // The dismiss callback is registered after the show call, and actionCommon
                    // does nothing when it is invoked.
                    ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(this::actionCommon));
                    // Resetting after the show means the next ad needs another full run of
                    // presses.
                    numberClick = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns Unit so the method reference fits the Kotlin function type that CommonAdsAction
     * expects. It has no other effect.
     */
    public final Unit actionCommon() {
        return Unit.INSTANCE;
    }

    /**
     * These sixteen ids must match the cases in the switch below and the listener blocks in the
     * binding class.
     */
    @OnClick({
            R.id.l6,
            R.id.ld,
            R.id.l1,
            R.id.l7,
            R.id.lb,
            R.id.l_,
            R.id.l3,
            R.id.kg,
            R.id.k2,
            R.id.k8,
            R.id.lk,
            R.id.wz,
            R.id.wt,
            R.id.wu,
            R.id.wx,
            R.id.wv,

    })
    public void onclick(View v) {
        // Each case sends a remoteButton event tagged with posThem. Key cases also log a function
        // event and then send a key, while the four app cases go to openChannelRemote.
        switch (v.getId()) {
            case R.id.l6:
                TrackingUtils.remoteButton(getActivity(), "remote_home", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_home");
                // The try swallows any failure from the press or the broadcast, including
                // getContext() returning null after the fragment detaches.
                try {
                    performKeyPress(KeypressKeyValues.HOME);
                    // The broadcast goes out even when performKeyPress opened ConnectActivity
                    // instead of sending the key.
                    getContext().sendBroadcast(new Intent("wseemann.media.romote.UPDATE_DEVICE"));

                } catch (Exception e) {

                }
                break;

            case R.id.ld:
                TrackingUtils.remoteButton(getActivity(), "remote_replay", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_replay");
                performKeyPress(KeypressKeyValues.INTANT_REPLAY);
                break;
            case R.id.l1:
                try {
                    TrackingUtils.remoteButton(getActivity(), "remote_back", String.valueOf(posThem));
                    TrackingUtils.logEvent(getContext(), "function_remote_back");
                    performKeyPress(KeypressKeyValues.BACK);
                    getContext().sendBroadcast(new Intent("wseemann.media.romote.UPDATE_DEVICE"));

                } catch (Exception e) {

                }
                break;
            case R.id.l7:
                TrackingUtils.remoteButton(getActivity(), "remote_info", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_info");
                performKeyPress(KeypressKeyValues.INFO);
                break;
            case R.id.lb:
                TrackingUtils.remoteButton(getActivity(), "remote_pre", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_prev");
                performKeyPress(KeypressKeyValues.REV);
                break;
            // This button sends the PLAY key, and its function event is logged as play/pause.
            case R.id.l_:
                TrackingUtils.remoteButton(getActivity(), "remote_pause", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_play_pause");
                performKeyPress(KeypressKeyValues.PLAY);
                break;
            case R.id.l3:
                TrackingUtils.remoteButton(getActivity(), "remote_forward", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_play_fwd");
                performKeyPress(KeypressKeyValues.FWD);
                break;
            // App buttons do not pass through performKeyPress's connection check when an id is
            // found, because performLaunch sends directly.
            case R.id.kg:
                TrackingUtils.remoteButton(getActivity(), "remote_net_flix", String.valueOf(posThem));
                openChannelRemote(TypeRemote.NETFLIX);
                break;
            case R.id.k2:
                TrackingUtils.remoteButton(getActivity(), "remote_disney", String.valueOf(posThem));
                openChannelRemote(TypeRemote.DISNEY);
                break;
            case R.id.k8:
                TrackingUtils.remoteButton(getActivity(), "remote_hulu", String.valueOf(posThem));
                openChannelRemote(TypeRemote.HULU);
                break;
            case R.id.lk:
                TrackingUtils.remoteButton(getActivity(), "remote_sling", String.valueOf(posThem));
                openChannelRemote(TypeRemote.SLING);
                break;
            case R.id.wz:
                TrackingUtils.remoteButton(getActivity(), "remote_up", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_up");
                performKeyPress(KeypressKeyValues.UP);

                break;
            case R.id.wt:
                TrackingUtils.remoteButton(getActivity(), "remote_down", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_down");
                performKeyPress(KeypressKeyValues.DOWN);
                break;
            case R.id.wu:
                TrackingUtils.remoteButton(getActivity(), "remote_left", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_left");
                performKeyPress(KeypressKeyValues.LEFT);
                break;
            case R.id.wx:
                TrackingUtils.remoteButton(getActivity(), "remote_right", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_right");
                performKeyPress(KeypressKeyValues.RIGHT);
                break;
            // OK maps to the SELECT key.
            case R.id.wv:
                TrackingUtils.remoteButton(getActivity(), "remote_ok", String.valueOf(posThem));
                TrackingUtils.logEvent(getContext(), "function_remote_ok");
                performKeyPress(KeypressKeyValues.SELECT);
                break;
        }
    }

    /**
     * Sends one literal keystroke made of the LIT_ prefix value plus arg. The caller must
     * URL-encode arg first. There is no connection check, no ad counting and no haptic feedback,
     * and both the result and the error are discarded.
     */
    public final void sendStringLiteral(String arg) {
        String keyPack = CommandHelper.getDeviceURL(getActivity());
        KeypressRequest keypressRequest = new KeypressRequest(keyPack, KeypressKeyValues.LIT_.getValue() + arg);
        JakuRequest jakuRequest = new JakuRequest(keypressRequest, null);
        RequestTask requestTask = new RequestTask(jakuRequest, new RequestCallback() {

            @Override
            public void requestResult(RokuRequestTypes types, RequestTask.Result result) {

            }

            @Override
            public void onErrorResponse(RequestTask.Result result) {
                String mes = "error " + result.mException.toString();
            }

        });
        // One request is started per call, so a ten-character phrase issues ten requests.
        requestTask.execute(RokuRequestTypes.keypress);
        new ArrayDeque<>();
    }

    /**
     * Loads tier and ad settings from SharedPrefsUtil, then starts the channel load.
     */
    public final void initView() {
        isTier2 = SharedPrefsUtil.getInstance().get(Const.KEY_TIER, Boolean.class);
        numberCheckShowAds = SharedPrefsUtil.getInstance().getNumberShowFeedback();
        numberCheckShowIap = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_CHECK_SHOW_IAP_ADS, Long.class);
        if (numberCheckShowAds == 0) {
            numberCheckShowAds = 2;
        }

        try {
            if (bin != null) {
                // ChannelTask runs on an io thread and its list is delivered on the main thread,
                // where onLoadFinished stores it.
                bin.add(Observable.fromCallable(new ChannelTask(getContext()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(channels -> onLoadFinished(channels)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Clearing before addAll makes a repeated load replace the list instead of appending to it. A
     * null list makes addAll throw, which is caught, leaving the list empty.
     */
    public final void onLoadFinished(List<Channel> channels) {
        try {
            channelsArray.clear();
            channelsArray.addAll(channels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scans the whole channel list on every click, matching titles exactly and case-sensitively.
     * If a title appears twice, the later entry's id wins. For example, entries with ids A then B
     * under the same title give B. A type whose id is not found sends HOME instead.
     */
    public void openChannelRemote(TypeRemote typeRemote) {
        String iDHulu = "";
        String iDSling = "";
        String iDDisney = "";

        if (channelsArray != null && channelsArray.size() > 0) {
            for (int i = 0; i < channelsArray.size(); i++) {
                if (channelsArray.get(i).getTitle().equals("Disney Plus")) {
                    iDDisney = channelsArray.get(i).getId();
                }
                if (channelsArray.get(i).getTitle().equals("Sling TV")) {
                    iDSling = channelsArray.get(i).getId();
                }
                if (channelsArray.get(i).getTitle().equals("Hulu")) {
                    iDHulu = channelsArray.get(i).getId();
                }
            }
        }

        // This type launches with a fixed id and never consults the list.
        if (typeRemote == TypeRemote.NETFLIX) {
            performLaunch("12");
        } else if (typeRemote == TypeRemote.HULU) {
            // An empty id means no matching title was loaded, so the fallback HOME press goes
            // through the connection check and ad counting.
            if (iDHulu.isEmpty()) {
                performKeyPress(KeypressKeyValues.HOME);
            } else {
                performLaunch(iDHulu);
            }
        } else if (typeRemote == TypeRemote.SLING) {
            if (iDSling.isEmpty()) {
                performKeyPress(KeypressKeyValues.HOME);
            } else {
                performLaunch(iDSling);
            }
        } else if (typeRemote == TypeRemote.DISNEY) {
            if (iDDisney.isEmpty()) {
                performKeyPress(KeypressKeyValues.HOME);
            } else {
                performLaunch(iDDisney);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels a channel load still in flight.
        bin.dispose();
    }

    /**
     * Acts only on a successful speech result carrying data. It takes the first candidate from
     * EXTRA_RESULTS and ignores the rest.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQ_CODE_SPEECH_INPUT) {
            if (resultCode == RESULT_OK && null != data) {
                ArrayList<String> contentData = data
                        .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                if (contentData != null && contentData.size() > 0) {
                    String content = contentData.get(0);
                    if (content != null) {
                        // Send the recognized text one character at a time, spaces URL-encoded
                        for (int i = 0; i < content.length(); i++) {
                            String text = String.valueOf(content.charAt(i));
                            // Other characters are percent-encoded as UTF-8, so "é" becomes
                            // "%C3%A9". For example, "hi 5" becomes "h", "i", "%20", "5", which is
                            // four requests.
                            if (text.equals(" ")) {
                                text = "%20";
                            } else {
                                text = Uri.encode(text);
                            }

                            sendStringLiteral(text);
                        }
                    }

                }

            }
        }
    }

    /**
     * Returns silently when the fragment has no context. The application context it passes
     * outlives the fragment, and the subscription is not added to bin, so the request finishes
     * even after onDestroy. Its result is ignored.
     */
    public final void performRequest(JakuRequest request, RokuRequestTypes requestTypes) {
        if (getContext() != null) {
            if (getContext().getApplicationContext() == null) {
                return;
            }
            Observable.fromCallable(new RxRequestTask(getContext().getApplicationContext(), request, requestTypes))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                    });
        }
    }

    /**
     * Order matters here: the ad count and haptic feedback happen before the request. When not
     * connected, nothing is sent or counted and ConnectActivity is opened instead.
     */
    public final void performKeyPress(KeypressKeyValues keyVal) {
        if (TVConnectController.getInstance().isConnected()) {
            checkShowAds();
            ViewUtils.provideHapticFeedback(getContext(), 20);
            String keyPack = CommandHelper.getDeviceURL(getActivity());
            KeypressRequest keypressRequest = new KeypressRequest(keyPack, keyVal.getValue());
            performRequest(new JakuRequest(keypressRequest, null), RokuRequestTypes.keypress);
        } else {
            startActivity(new Intent(getContext(), ConnectActivity.class));
        }
    }

    /**
     * Launches the app with the given id on the device URL. There is no connection check or ad
     * counting, and any error is ignored.
     */
    public final void performLaunch(String id) {
        String keyPack = CommandHelper.getDeviceURL(getActivity());
        LaunchAppRequest keypressRequest = new LaunchAppRequest(keyPack, id);
        JakuRequest jakuRequest = new JakuRequest(keypressRequest, null);

        RequestTask requestTask = new RequestTask(jakuRequest, new RequestCallback() {

            @Override
            public void requestResult(RokuRequestTypes types, RequestTask.Result result) {

            }

            @Override
            public void onErrorResponse(RequestTask.Result result) {
            }

        });
        requestTask.execute(RokuRequestTypes.launch);
    }


}
