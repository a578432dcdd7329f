/*
 * Builds a settings screen whose rows, bound by ButterKnife, all go through one click handler. The
 * rows open Wi-Fi settings, a language dialog, a share chooser, a how-to screen, rate and feedback
 * dialogs or a policy page, or send a find-remote keypress to the connected TV. onCreateView
 * inflates and binds the layout, then calls initView. initView registers a Wi-Fi state receiver,
 * fills the labels from stored preferences and wires the vibrate checkbox; onDestroy unregisters
 * that receiver. onResume re-checks on every resume whether the find-remote row is shown.
 * Keypresses go through performKeypress and performRequest, which use RxJava to run the request
 * off the main thread.
 */
package com.welnoren.remoteall.ui.tablayout.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welnoren.remoteall.helper.base.BaseRemoteFragment;
import com.welnoren.remoteall.ui.StartAppActivity;
import com.welnoren.remoteall.ui.dialog.language.DialogLanguage;
import com.welnoren.remoteall.ui.dialog.language.ObjectLanguage;
import com.welnoren.remoteall.ui.dialog.rate.DialogFeedback;
import com.welnoren.remoteall.ui.dialog.rate.RateDialog;
import com.welnoren.remoteall.ui.howty.HowToYouActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.FileUtils;
import com.welnoren.remoteall.utils.LanguageUtils;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.SharefUtils;
import com.welnoren.remoteall.utils.TVType;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.connectsdk.TVConnectController;
import com.connectsdk.util.CommandHelper;
import com.connectsdk.util.RokuRequestTypes;
import com.connectsdk.util.RxRequestTask;
import com.jaku.core.JakuRequest;
import com.jaku.core.KeypressKeyValues;
import com.jaku.request.KeypressRequest;
import com.remotetv.control.universal.tv.android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseRemoteFragment {

    @BindView(R.id.a9p)
    public RelativeLayout rlSettingFrVibrate;

    @BindView(R.id.acy)
    public CheckBox tbVibrate;

    @BindView(R.id.a9q)
    public RelativeLayout rlSettingFrWifi;

    @BindView(R.id.ap6)
    public View viewLine;

    @BindView(R.id.a9j)
    public RelativeLayout rlSettingFrLanguage;
    @BindView(R.id.a9m)
    public RelativeLayout rlSettingFrShare;

    @BindView(R.id.ant)
    public TextView tvSettingFrWifi;
    @BindView(R.id.anr)
    public TextView tvSettingFrLanguage;

    @BindView(R.id.a9l)
    public RelativeLayout rlSettingFrRate;

    @BindView(R.id.a9n)
    public RelativeLayout rlSettingFrUse;
    @BindView(R.id.a9i)
    public RelativeLayout rlSettingFrFeedback;

    @BindView(R.id.a9k)
    public RelativeLayout rlSettingFrPolicy;

    @BindView(R.id.a9o)
    public RelativeLayout rlSettingFrVersion;

    /**
     * Shown or hidden by checkShowFindRemote on each resume.
     */
    @BindView(R.id.w8)
    public RelativeLayout llFindRemote;

    @BindView(R.id.ans)
    public TextView tvSettingFrVersion;

    public boolean statusWifi = false;



    /**
     * Updates the Wi-Fi label on each broadcast it receives. For NETWORK_STATE_CHANGED_ACTION, a
     * NetworkInfo state of CONNECTED shows R.string.fw and any other state shows R.string.nm. It
     * writes tvSettingFrWifi directly, so it is registered in initView, after the views are bound,
     * and removed in onDestroy.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    tvSettingFrWifi.setText(getText(R.string.fw));
                } else {
                    tvSettingFrWifi.setText(getText(R.string.nm));
                }
            } else{
                tvSettingFrWifi.setText(getText(R.string.nm));
            }
        }

    };

    /**
     * The system needs a public no-argument constructor to re-create the fragment.
     */
    public SettingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onResume() {
        super.onResume();
        checkShowFindRemote();
    }

    /**
     * Shows the find-remote row only when a TV is connected and TVType.getTVType() equals
     * TVType.RokuTV. Otherwise the row is set to GONE, so it takes no space in the list. If the
     * view is not bound, the null checks skip both branches.
     */
    public final void checkShowFindRemote() {
        if (llFindRemote != null && TVConnectController.getInstance().isConnected() && TVType.getTVType().equals(TVType.RokuTV)) {
            llFindRemote.setVisibility(View.VISIBLE);
        } else if (llFindRemote != null){
            llFindRemote.setVisibility(View.GONE);

        }

    }

    /**
     * Registers the receiver on the host activity for the network-state action only. onDestroy
     * unregisters it from that same activity.
     */
    public final void registerReceiverWifi() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        getActivity().registerReceiver(receiver, filter);
    }


    /**
     * Sends one remote key to the connected device. The device URL from CommandHelper and the
     * key's string value form a KeypressRequest, which is wrapped in a JakuRequest with a null
     * second argument and passed on as a keypress request. A screen event is logged before
     * sending.
     */
    public final void performKeypress(KeypressKeyValues value) {
        FirebaseTracking.trackOnCreate(getContext(), "screen_setting");

        String url = CommandHelper.getDeviceURL(getActivity());
        KeypressRequest key = new KeypressRequest(url, value.getValue());

        JakuRequest jakuRequest = new JakuRequest(key, null);
        performRequest(jakuRequest, RokuRequestTypes.keypress);
    }

    /**
     * @param request request to send to the device
     * @param type type of request
     */
    public final void performRequest(JakuRequest request, RokuRequestTypes type) {

        // RxRequestTask runs as a callable on the io scheduler, so the network call stays off the
        // main thread. Its result comes back on the main thread and is discarded. The task
        // receives the application context, not the activity.
        Observable.fromCallable(new RxRequestTask(getActivity().getApplicationContext(), request, type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> { }
                );
    }

    /**
     * One handler for every bound clickable view, chosen by view id. The vibrate row, version row
     * and version text (a9p, a9o, ans) break at once. The Wi-Fi and language text views (ant, anr)
     * have no case, so clicking them does nothing.
     */
    @OnClick({R.id.a9p, R.id.a9q, R.id.ant, R.id.a9j, R.id.anr, R.id.a9m, R.id.a9n, R.id.a9l, R.id.a9i,
            R.id.a9k, R.id.a9o, R.id.w8, R.id.ans})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.a9p:
                break;
            // Opens the system Wi-Fi settings; the catch prints and ignores any failure to start
            // it.
            case R.id.a9q:
                try {
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // getContext() is null once the fragment is detached, so the dialog is only built
            // while attached. Choosing a language updates the label, starts StartAppActivity and
            // then passes the current activity to FileUtils.nextScreen.
            case R.id.a9j:

                if (getContext() != null) {
                    DialogLanguage dialogLanguage = new DialogLanguage(getContext());
                    dialogLanguage.setListener(new DialogLanguage.ClickLanguage() {
                        @Override
                        public void clickItem(ObjectLanguage objectLanguage) {
                            tvSettingFrLanguage.setText(objectLanguage.getName());

                            Intent intent = new Intent(getContext(), StartAppActivity.class);
                            startActivity(intent);
                            FileUtils.nextScreen(getActivity());
                        }
                    });
                    dialogLanguage.show();
                }
                break;
            // Builds a plain-text share intent and shows it through a chooser. Its text is a fixed
            // recommendation line followed by a store link built from this app's package name. Any
            // exception is printed and ignored.
            case R.id.a9m:
                try {
                    TrackingUtils.settingAction(getContext(), "share_app");

                    Intent shareIntent = new Intent(Intent.ACTION_SEND);

                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "Choose one"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Opens HowToYouActivity with Const.KEY_HTY set to 0.
            case R.id.a9n:
                TrackingUtils.settingAction(getContext(), "guidance");

                Intent intent = new Intent(getContext(), HowToYouActivity.class);
                intent.putExtra(Const.KEY_HTY, 0);
                startActivity(intent);
                break;
            case R.id.a9l:
                TrackingUtils.settingAction(getContext(), "rate_app");

                if (getContext() != null) {
                    RateDialog rateDialog = new RateDialog(getContext());
                    rateDialog.show();
                }
                break;
            case R.id.a9i:
                TrackingUtils.settingAction(getContext(), "feedback");

                DialogFeedback dialogFeedback = new DialogFeedback(getContext());
                dialogFeedback.show();
                break;
            // Opens the policy address in whatever app handles ACTION_VIEW.
            case R.id.a9k:
                TrackingUtils.settingAction(getContext(), "policy");

                Intent policyLink = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/cast-policy.html"));
                startActivity(policyLink);
                break;
            case R.id.a9o:
                break;
            // Premium users send the FIND_REMOTE key to the TV. Other users have a purchase event
            // tagged "setting" tracked, then go to the premium screen through the inherited
            // gotoPremium.
            case R.id.w8:
                    if (IapUtils.isPayment()){
                        performKeypress(KeypressKeyValues.FIND_REMOTE);
                    } else {
                        FirebaseTracking.trackPurchaseFrom(getContext(), "setting", "premium_sale");
                        gotoPremium("screen_setting");
                    }
                break;
            case R.id.ans:
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, since the fragment manager
        // adds it. ButterKnife.bind must run before initView, because initView reads the bound
        // fields.
        final View view = inflater.inflate(R.layout.ao, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * Sets the language label from the saved Const.KEY_LANGUAGE_SAVE key. A null or empty key
     * shows R.string.iv. Otherwise the list is scanned for a key equal to it, ignoring case; for
     * example, a saved "ES" matches the "es" entry and shows R.string.j8. If nothing matches, the
     * label keeps what initView set.
     */
    public final void getData(){
        List<ObjectLanguage> list = new ArrayList<>();

        list.add(new ObjectLanguage(getString(R.string.iv),""));
        list.add(new ObjectLanguage(getString(R.string.j6),"pt"));
        list.add(new ObjectLanguage(getString(R.string.j8),"es"));
        list.add(new ObjectLanguage(getString(R.string.ix),"fr"));
        list.add(new ObjectLanguage(getString(R.string.iu),"ar"));
        list.add(new ObjectLanguage(getString(R.string.iz),"hi"));
        list.add(new ObjectLanguage(getString(R.string.j1),"ja"));
        list.add(new ObjectLanguage(getString(R.string.j2),"kr"));

        String nameLanguageKey = SharedPrefsUtil.getInstance().get(Const.KEY_LANGUAGE_SAVE, String.class);

        if (nameLanguageKey == null || nameLanguageKey.isEmpty()) {
            String nameLanguageSave = getString(R.string.iv);
            tvSettingFrLanguage.setText(nameLanguageSave);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getKey().equalsIgnoreCase(nameLanguageKey)) {
                    tvSettingFrLanguage.setText(list.get(i).getName());
                    break;
                }
            }

        }
    }

    /**
     * Called once per onCreateView, after binding. Its steps set up the receiver, labels, checkbox
     * state, rate row and divider, and getData runs last.
     */
    public final void initView(View view) {
        TrackingUtils.logEvent(getActivity(),"activity_settings");

        // register receiver wifi
        registerReceiverWifi();

        // show version
        tvSettingFrVersion.setText("3.1");

        // Show current language
        String languageCode = SharedPrefsUtil.getInstance().getKeyLanguage();
        // This first label comes from LanguageUtils for the stored language code; getData, called
        // at the end, replaces it whenever the saved key matches a list entry.
        String name = LanguageUtils.checkLanguage(getContext(), languageCode);
        tvSettingFrLanguage.setText(name);

        // The checkbox takes the stored haptic feedback flag before its listener is attached
        // below, so this initial setChecked does not write the preference back.
        if (SharefUtils.getInstance(getContext()).getHapticFeedBack()) {
            tbVibrate.setChecked(true);
        } else {
            tbVibrate.setChecked(false);
        }

        // hide rate item once the app has been rated
        boolean isRated = SharedPrefsUtil.getInstance().get(Const.KEY_RATED, Boolean.class);
        // Once Const.KEY_RATED is true, the rate row is hidden; nothing in this class shows it
        // again.
        if (isRated) {
            rlSettingFrRate.setVisibility(View.GONE);
        }


        // Each toggle stores the new checked state as the haptic feedback preference.
        tbVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharefUtils.getInstance(getContext()).setHapticFeedBack(isChecked);
                tbVibrate.setChecked(isChecked);
            }
        });

        // check visibility line find remote
        if (TVConnectController.getInstance().isConnected() && TVType.isRokuTV(TVConnectController.getInstance().getConnectableDevice())) {
            // The divider is only ever switched to VISIBLE here, when a connected device passes
            // TVType.isRokuTV; no code in this class hides it.
            viewLine.setVisibility(View.VISIBLE);
        }


        getData();
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws if the receiver is not registered, and getActivity() can be
        // null. Either exception is printed, and super.onDestroy still runs.
        try {
            getActivity().unregisterReceiver(receiver);
        } catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
