/*
 * Lists TVs found on the local network by the Connect SDK discovery manager and connects to the
 * one the user taps, alongside a Wi-Fi status banner and an infrared entry point. Discovery
 * callbacks refill the connectableDevices cache, getArrayTV groups that cache by TV name into
 * TVObject rows, and the item click picks one service of the chosen row. Samsung services go
 * through setDataSamsung's socket handshake first, and other services go straight to
 * connectToDevice, whose listener shows pairing dialogs and calls connectDeviceReady once the
 * device is ready. connectDeviceReady stores the device in TVConnectController, runs an extra
 * Android TV handshake when the TV type needs it, then posts events and leaves through
 * onBackPressed.
 */
package com.welnoren.remoteall.ui.connecttv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.ConsumerIrManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.ui.connecttv.irtv.IRSearchActivity;
import com.welnoren.remoteall.ui.dialog.PinCodeDialog;
import com.welnoren.remoteall.ui.dialog.rate.RateDialog;
import com.welnoren.remoteall.ui.howty.HowToYouActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.FileUtils;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TVType;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.remoteutils.androidtv.AndroidTVManager;
import com.welnoren.remoteall.utils.remoteutils.other.SamSungRemoteController;
import com.welnoren.remoteall.utils.remoteutils.other.SamsungRemoteManeger;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.connectsdk.TVConnectController;
import com.connectsdk.core.Util;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.remotetv.control.universal.tv.android.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConnectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, DiscoveryManagerListener {
    /**
     * Intent extra key whose string value initData copies into type.
     */
    public static String FROM = "from";
    public ImageView imvBack, imvMenu, imvRefresh, imvArrow, imvPower, imvHTY;
    public TextView tvTutorial, tvTitle;
    public LinearLayout llNoWifi, llSearch, imvPremium, llConnect;
    public Button btnConnectWifi, btnIr;
    public RecyclerView rcv_list_device;
    public ProgressBar loading;
    public ProgressBar progressBar;
    public LottieAnimationView giftAds;
    public LottieAnimationView lottieSupport;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Disposed in onDestroy; nothing in this class adds subscriptions to it.
     */
    public final CompositeDisposable bin = new CompositeDisposable();
    /**
     * Built by each connectToDevice call and shown by the device listener when the TV asks for
     * FIRST_SCREEN pairing.
     */
    public AlertDialog pairingAlertDialog;
    public final String TAG = "ConnectActivity-Class";
    /**
     * Static, so it outlives this activity; getArrayTV overwrites it whenever a DIAL entry whose
     * friendly name contains "FireTV" is seen, and otherwise it keeps its last value.
     */
    public static String IpAddressFireTV = "";
    public ViewGroup main_ads_native;
    /**
     * Rebuilt by each connectToDevice call and shown for PIN_CODE or MIXED pairing; its OK button
     * sends the typed key to that call's device.
     */
    public PinCodeDialog pinCodeDialog;
    public DeviceListAdapter deviceListAdapter;
    /**
     * Flat cache of every compatible device; every discovery callback clears it and refills it
     * from DiscoveryManager rather than applying the single added or removed device.
     */
    public final ArrayList<ConnectableDevice> connectableDevices = new ArrayList<>();
    public LinearLayout llIR;
    /**
     * type holds the FROM extra, or null when the extra is absent; nameTV is the last tapped TV
     * name with spaces turned into underscores.
     */
    public String type = "", nameTV = "";
    /**
     * Read from the Const.KEY_MENU extra, false when absent.
     */
    public boolean isMenu = false;

    @Override
    public int getIdLayout() {
        return R.layout.a4;
    }

    @Override
    public void bindView() {
        FirebaseTracking.trackOnCreate(this, "screen_connect");
        loading = (ProgressBar) findViewById(R.id.yj);
        lottieSupport = (LottieAnimationView) findViewById(R.id.yl);
        tvTutorial = (TextView) findViewById(R.id.ao0);
        llNoWifi = (LinearLayout) findViewById(R.id.wh);
        llSearch = (LinearLayout) findViewById(R.id.x0);
        llConnect = (LinearLayout) findViewById(R.id.w7);
        imvRefresh = (ImageView) findViewById(R.id.sh);
        rcv_list_device = (RecyclerView) findViewById(R.id.a8l);
        imvPremium = (LinearLayout) findViewById(R.id.sb);
        imvArrow = (ImageView) findViewById(R.id.rb);
        imvMenu = (ImageView) findViewById(R.id.s6);
        imvBack = (ImageView) findViewById(R.id.rd);
        imvPower = (ImageView) findViewById(R.id.sa);
        giftAds = (LottieAnimationView) findViewById(R.id.or);
        tvTitle = (TextView) findViewById(R.id.anv);
        btnIr = (Button) findViewById(R.id.fl);
        llIR = (LinearLayout) findViewById(R.id.wb);
        imvHTY = (ImageView) findViewById(R.id.s2);

        tvTitle.setText(getString(R.string.q2));
        imvArrow.setVisibility(View.GONE);
        imvPremium.setVisibility(View.GONE);
        imvRefresh.setVisibility(View.VISIBLE);
        imvHTY.setVisibility(View.VISIBLE);
        imvMenu.setVisibility(View.GONE);
        imvPower.setVisibility(View.GONE);
        imvBack.setVisibility(View.VISIBLE);
        progressBar = findViewById(R.id.progressBar);

        rcv_list_device.setLayoutManager(new LinearLayoutManager(this));
        // initData builds the adapter and attaches it together with a new layout manager, so the
        // list ends up showing the adapter installed by that call.
        rcv_list_device.setAdapter(deviceListAdapter);
        main_ads_native = findViewById(R.id.yn);

        btnConnectWifi = findViewById(R.id.ff);
        btnConnectWifi.setOnClickListener(this);
        tvTutorial.setOnClickListener(this);
        imvRefresh.setOnClickListener(this);
        imvBack.setOnClickListener(this);
        TrackingUtils.logEvent(ConnectActivity.this, "activity_connect");

        // Paired with TrackingUtils.connectEnd in onDestroy.
        TrackingUtils.connectStart(ConnectActivity.this);
        imvHTY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConnectActivity.this, HowToYouActivity.class);
                intent.putExtra(Const.KEY_HTY, 0);
                startActivity(intent);
                FileUtils.nextScreen(ConnectActivity.this);
            }
        });

        lottieSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkOpenSupport();
            }
        });
        // The receiver registered here is unregistered in onDestroy; both must stay paired or the
        // receiver leaks or the unregister call fails.
        registerReceiverWifi();
        main_ads_native.setVisibility(View.GONE);


        // The IR hardware check runs off the main thread; llIR stays as laid out until
        // onPostExecute sets its visibility.
        checkIRAsync irChecker = new checkIRAsync();
        irChecker.execute();

        this.btnIr.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gotoActivity(IRSearchActivity.class);
            }
        });
    }

    /**
     * One-shot task that reports whether the phone has an infrared emitter and shows or hides the
     * IR entry accordingly.
     */
    public class checkIRAsync extends AsyncTask<Void, Void, Boolean> {
        private checkIRAsync() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public Boolean doInBackground(Void... voids) {
            boolean isSupported = false;
            // From KitKat on, the answer comes from ConsumerIrManager.hasIrEmitter; any exception
            // from that call leaves the result false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ConsumerIrManager irManager = (ConsumerIrManager) getApplicationContext().getSystemService(Context.CONSUMER_IR_SERVICE);
                if (irManager != null) {
                    try {
                        isSupported = irManager.hasIrEmitter();
                    } catch (Exception irEmitter) {
                        irEmitter.printStackTrace();
                    }
                }
            } else if (getSystemService("irda") != null) {
                isSupported = true;
            }
            return isSupported;
        }

        /**
         * Runs on the main thread, so touching llIR here is allowed; true shows the IR row and
         * false hides it.
         */
        public void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                ConnectActivity.this.llIR.setVisibility(View.VISIBLE);
            } else {
                ConnectActivity.this.llIR.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Opens a support chat: when the messaging app's package is installed, it builds an app deep
     * link by appending the numeric id to the base URI with ContentUris; otherwise it opens the
     * web link for the same id. Failures to resolve or launch are only logged.
     */
    public final void checkOpenSupport() {
        PackageManager packageManager = getPackageManager();
        PackageInfo info = null;
        try {
            info = packageManager.getPackageInfo("com.facebook.orca", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String id;
        if (info != null) {
            id = "123456789012345";
            try {
                final Uri uri = ContentUris.withAppendedId(Uri.parse("fb-messenger://user/"), Long.parseLong(id));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                final Uri uri = Uri.parse("https://m.me/" + "123456789012345");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onBackPressed() {
        // Back goes through onFinish from BaseActivity, and checkPremium also leaves the screen
        // through this path.
        onFinish();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getStringExtra returns null when FROM is missing, so type can be null after this line.
        type = intent.getStringExtra(FROM);
        isMenu = intent.getBooleanExtra(Const.KEY_MENU, false);
        // Registers for discovery callbacks; the listener is removed in onDestroy.
        DiscoveryManager.getInstance().addListener(this);
        connectableDevices.clear();
        // Seeds the cache with whatever the discovery manager already knows, so the list shows
        // earlier finds before any new callback arrives.
        connectableDevices.addAll(DiscoveryManager.getInstance().getCompatibleDevices().values());
        checkListDevice();
        deviceListAdapter = new DeviceListAdapter(getArrayTV(connectableDevices), this);
        rcv_list_device.setLayoutManager(new LinearLayoutManager(this));
        rcv_list_device.setAdapter(deviceListAdapter);
        // Chooses which of the tapped TV's services to connect. A single service connects
        // directly, with Samsung ones routed through setDataSamsung. With several services, an
        // AndroidTV or Chromecast pair wins first, then any "webOS TV" service, and otherwise the
        // first service. Any exception is logged and the tap does nothing further.
        deviceListAdapter.setItemClick(new DeviceListAdapter.IItemClick() {
            @Override
            public void onItemClick(TVObject device, int postion) {
                try {
                    // Drops any current connection before starting a new one and flags the
                    // controller that the connection came from a list tap.
                    TVConnectController.getInstance().disconnect();
                    TVConnectController.getInstance().isClickItem = true;
                    SharedPrefsUtil.getInstance().put(Const.KEY_NAME_DEVICE, device.getTvName());
                    nameTV = device.getTvName();
                    // Spaces become underscores, so "Living Room TV" is stored in the controller
                    // as "Living_Room_TV" and is also used in the event names logged below.
                    if (nameTV.contains(" ")) {
                        nameTV = nameTV.replaceAll(" ", "_");
                    }
                    TVConnectController.getInstance().nameTvContain = nameTV;
                    if (device.getArrType().size() == 1) {
                        if (device.getArrType().get(0) != null) {
                            if (TVType.isSamsungTV(device.getArrType().get(0))) {
                                setDataSamsung(device.getArrType().get(0));
                                return;
                            }
                            connectToDevice(device.getArrType().get(0));
                            try {
                                if (device.getArrType().get(0).getServiceId().equals("Netcast TV")) {
                                    FirebaseTracking.logEvent(ConnectActivity.this, "connect_to_net_cast_first" + nameTV);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }
                    // Prefer the AndroidTV service when the TV also advertises Chromecast
                    int countAndroid = 0, position = 0, isSumsang = 0;
                    // Example: services [Chromecast, AndroidTV] give countAndroid 2 and position
                    // 1, so AndroidTV is used. Two AndroidTV services alone also reach 2, and
                    // position then points at the last one.
                    for (int i = 0; i < device.getArrType().size(); i++) {
                        if (device.getArrType().get(i).getServiceId().contains("AndroidTV")) {
                            countAndroid += 1;
                            position = i;
                        }
                        if (device.getArrType().get(i).getServiceId().contains("Chromecast")) {
                            countAndroid += 1;
                        }
                    }
                    if (countAndroid >= 2) {
                        connectToDevice(device.getArrType().get(position));
                        return;
                    }

                    // The first service whose id equals "webOS TV", ignoring case, is used. Any
                    // non-null id that differs sets isSumsang to 2, so the fallback below runs
                    // only when no webOS service exists and at least one service has an id.
                    for (int i = 0; i < device.getArrType().size(); i++) {
                        if (device.getArrType().get(i).getServiceId() != null) {
                            if (device.getArrType().get(i).getServiceId().equalsIgnoreCase("webOS TV")) {
                                if (TVType.isSamsungTV(device.getArrType().get(i))) {
                                    setDataSamsung(device.getArrType().get(i));
                                    if (device.getArrType().get(0).getServiceId().equals("Netcast TV")) {
                                        FirebaseTracking.logEvent(ConnectActivity.this, "connect_to_net_cast_ss_second_" + nameTV);
                                    }
                                    return;
                                }
                                connectToDevice(device.getArrType().get(i));
                                if (device.getArrType().get(0).getServiceId().equals("Netcast TV")) {
                                    FirebaseTracking.logEvent(ConnectActivity.this, "connect_to_net_cast_second_" + nameTV);
                                }
                                return;
                            } else {
                                isSumsang = 2;
                            }
                        }
                    }

                    // Fallback: the first service is used, through the Samsung handshake when
                    // TVType says it is Samsung and otherwise through connectToDevice.
                    if (isSumsang == 2) {
                        if (device.getArrType().get(0) != null && TVType.isSamsungTV(device.getArrType().get(0))) {
                            setDataSamsung(device.getArrType().get(0));
                            try {
                                if (device.getArrType().get(0).getServiceId().equals("Netcast TV")) {
                                    FirebaseTracking.logEvent(ConnectActivity.this, "connect_to_net_cast_ss_third_" + nameTV);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return;
                        }
                        connectToDevice(device.getArrType().get(0));
                        try {
                            if (device.getArrType().get(0).getServiceId().equals("Netcast TV")) {
                                FirebaseTracking.logEvent(ConnectActivity.this, "connect_to_net_cast_ss_third_" + nameTV);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Groups the discovered services by TV name; DIAL entries only record the Fire TV address.
    public final ArrayList<TVObject> getArrayTV(ArrayList<ConnectableDevice> connectableDevices) {
        // Stays null only if the ArrayList constructor throws; the null checks below cover that
        // case.
        ArrayList<TVObject> tvDevices = null;
        try {
            tvDevices = new ArrayList<>();
            for (int i = 0; i < connectableDevices.size(); i++) {
                boolean check = false;
                ConnectableDevice connectableDevice = connectableDevices.get(i);
                // DIAL entries never become list rows; they only update IpAddressFireTV. A null
                // service id is treated as not DIAL.
                boolean isFireTV = "DIAL".equalsIgnoreCase(connectableDevice.getServiceId());
                if (isFireTV) {
                    if (connectableDevice.getFriendlyName() != null && connectableDevice.getFriendlyName().contains("FireTV")) {
                        IpAddressFireTV = connectableDevice.getIpAddress();
                    }
                    continue;
                }
                // The friendly name is preferred over the model name, and entries with neither are
                // skipped. Example: two entries both named "Bedroom TV", with webOS and Netcast
                // services, become one TVObject with two services, while "bedroom tv" would join
                // the same row because the match ignores case.
                String nameTV = connectableDevice.getFriendlyName() != null ? connectableDevice.getFriendlyName() : connectableDevice.getModelName();
                if (nameTV == null) {
                    continue;
                }
                ArrayList<ConnectableDevice> devicesType = new ArrayList<>();
                devicesType.add(connectableDevice);
                if (tvDevices.size() == 0) {
                    tvDevices.add(new TVObject(nameTV, devicesType));
                } else {

                    // Only the first row with a matching name receives the device; check is reset
                    // on every miss, so after the loop it is true only if a match ended the loop
                    // with break.
                    for (int j = 0; j < tvDevices.size(); j++) {
                        if (nameTV.equalsIgnoreCase(tvDevices.get(j).getTvName())) {
                            tvDevices.get(j).getArrType().add(connectableDevice);
                            check = true;
                            break;
                        } else {
                            check = false;
                        }
                    }
                    if (!check) {
                        tvDevices.add(new TVObject(nameTV, devicesType));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With at least one row, the controller is marked as having a device, with the first row's
        // name as the one to announce, and a connect notification is pushed.
        if (tvDevices != null && tvDevices.size() > 0) {
            try {
                TVConnectController.getInstance().isContainDevice = true;
                TVConnectController.getInstance().nameTvContain = tvDevices.get(0).getTvName();
                TVConnectController.getInstance().pushNotifyConnect(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (tvDevices != null) {
            // Logs the number of grouped rows, not the number of raw discovered entries.
            FirebaseTracking.connectSize(this, tvDevices.size());
        } else {
            FirebaseTracking.connectSize(this, 0);
        }
        return tvDevices;

    }

    /**
     * Makes connectableDevice the one being connected: it is stored as the clicked device, the
     * shared listener moves from the previous tapped device to this one so only one device reports
     * back, PIN_CODE pairing is requested and connect starts. The two pairing dialogs built
     * afterwards are only shown later by onPairingRequired.
     */
    public final void connectToDevice(ConnectableDevice connectableDevice) {
        TVConnectController.getInstance().setConnectableDeviceClick(connectableDevice);
        FirebaseTracking.connect(this, "start_connect");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tappedDevice != null) {
                    tappedDevice.removeListener(connectableDeviceListener);
                }
                tappedDevice = connectableDevice;
                connectableDevice.addListener(connectableDeviceListener);
                connectableDevice.setPairingType(DeviceService.PairingType.PIN_CODE);
                connectableDevice.connect();
            }
        });
        pairingAlertDialog = new AlertDialog.Builder(this)
                .setTitle("Pairing with TV")
                .setMessage("Please confirm the connection on your TV")
                .setPositiveButton("Okay", null)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        hConnectToggle();

                    }
                })
                .create();
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        pinCodeDialog = new PinCodeDialog(this, false, new PinCodeDialog.DialogListener() {
            @Override
            public void onOk(String pinCode) {
                try {
                    // Sends the PIN to the device captured by this call, not to tappedDevice, so a
                    // newer call does not redirect an older dialog.
                    connectableDevice.sendPairingKey(pinCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void hConnectToggle() {
    }

    /*******************************  ACTION WHEN CONNECT   **************************************/

    private ConnectableDevice tappedDevice;

    /**
     * Shared listener for every device connection made here; a ready device leads to
     * connectDeviceReady, a failure to connectFailed, and pairing requests to the dialog that
     * matches the pairing type.
     */
    public ConnectableDeviceListener connectableDeviceListener = new ConnectableDeviceListener() {
        @Override
        public void onDeviceReady(final ConnectableDevice connectableDevice) {
            Toast.makeText(ConnectActivity.this, getString(R.string.fw), Toast.LENGTH_SHORT).show();
            connectDeviceReady(connectableDevice);
        }

        @Override
        public void onDeviceDisconnected(ConnectableDevice connectableDevice) {
        }

        @Override
        public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
            switch (pairingType) {
                case FIRST_SCREEN:
                    try {
                        if (pairingAlertDialog != null) {
                            pairingAlertDialog.show();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case PIN_CODE:
                case MIXED:
                    try {
                        if (pinCodeDialog != null) {
                            pinCodeDialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case NONE:
                default:
                    break;
            }
        }

        @Override
        public void onCapabilityUpdated(ConnectableDevice connectableDevice, List<String> added, List<String> removed) {
        }

        @Override
        public void onConnectionFailed(ConnectableDevice connectableDevice, ServiceCommandError error) {
            connectFailed(connectableDevice);
        }
    };

    /**
     * Detaches the listener from the controller's current device, which may differ from the failed
     * device passed in, and logs the failure. It shows no message and keeps the screen open.
     */
    public void connectFailed(ConnectableDevice device) {
        if (TVConnectController.getInstance().getConnectableDevice() != null) {
            TVConnectController.getInstance().getConnectableDevice().removeListener(connectableDeviceListener);
        }
        FirebaseTracking.connect(this, "connect_failed");
        TrackingUtils.connectStatus(ConnectActivity.this, false);
    }

    public final void checkListDevice() {
    }

    /**
     * Shows a waiting sheet with a transparent outer container during the Samsung handshake;
     * connectDeviceReady dismisses it. It is not shown if the activity is already destroyed.
     */
    public void showPhotoBottomSheet() {
        try {
            bottomSheetDialog = new BottomSheetDialog(this);
            bottomSheetDialog.setContentView(R.layout.b6);
            ImageView btnCancel = bottomSheetDialog.findViewById(R.id.s0);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });

            bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.mg);
                    if (bottomSheet != null) {
                        bottomSheet.setBackgroundResource(android.R.color.transparent);
                    }
                }
            });
            if (!isDestroyed()) {
                bottomSheetDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Tries the secure port 8002 first and falls back to 8001.
    public final void setDataSamsung(ConnectableDevice connectableDevice) {
        showPhotoBottomSheet();
        // The two connect calls pass different boolean flags along with the port. After a failure
        // on both ports nothing else happens and the sheet stays open.
        final SamSungRemoteController samSungRemoteController = SamSungRemoteController.getInstance(this);
        samSungRemoteController.connect(connectableDevice.getIpAddress(), 8002, false, new SamsungRemoteManeger.SamsungConnectListener() {
            @Override
            public void onSuccess() {
                try {
                    connectToDevice(connectableDevice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                samSungRemoteController.connect(connectableDevice.getIpAddress(), 8001, true, new SamsungRemoteManeger.SamsungConnectListener() {
                    @Override
                    public void onSuccess() {
                        try {
                            connectToDevice(connectableDevice);
                            // The 8001 path calls connectDeviceReady directly after starting the
                            // SDK connection, while the 8002 path waits for the listener's
                            // onDeviceReady.
                            connectDeviceReady(connectableDevice);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
            }
        });
    }

    /**
     * Runs on the UI thread because the SDK and the Samsung callbacks can arrive on other threads.
     * It makes the device the controller's active one, leaves IR mode, then either runs the
     * Android TV handshake or logs the connection and finishes through checkPremium.
     */
    public final void connectDeviceReady(ConnectableDevice connectableDevice) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    TVConnectController.getInstance().setConnectableDevice(connectableDevice);
                    TVConnectController.getInstance().isIRMode = false;
                    if (TVType.getTVType().equals(TVType.AndroidTV)) {
                        connectToAndroidTv();
                    } else {
                        FirebaseTracking.connect(ConnectActivity.this, "connected");
                        checkPremium();
                    }
                    try {
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void checkPremium() {
        // The events are posted before onBackPressed closes this screen, so subscribers elsewhere
        // learn of the connection first.
        EventBus.getDefault().post(new MessageEvent("connect"));
        EventBus.getDefault().post(new MessageEvent("check_premium"));
        onBackPressed();
    }

    /**
     * Only a successful handshake with no earlier rating shows the rate dialog, and checkPremium
     * then waits for its button. Otherwise, failures included, checkPremium runs at once.
     */
    public final void checkDoneConnect(boolean isDone) {
        if (!SharedPrefsUtil.getInstance().get(Const.KEY_RATED, Boolean.class) && isDone) {
            RateDialog dialog = new RateDialog(ConnectActivity.this);
            dialog.setClickButton(new RateDialog.ButtonClick() {
                @Override
                public void clickButton() {
                    checkPremium();
                }
            });
            dialog.show();
        } else {
            checkPremium();
        }
    }

    /**
     * Shows a PIN dialog for the Android TV remote protocol: OK passes the code to
     * AndroidTVManager as its secret, and Cancel disconnects the handshake.
     */
    public void showAndroidPairingCode() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    Dialog dialog = new PinCodeDialog(ConnectActivity.this, true, new PinCodeDialog.DialogListener() {
                        @Override
                        public void onCancel() {
                            AndroidTVManager.getInstance(ConnectActivity.this).disconnect();
                        }

                        @Override
                        public void onOk(String pinCode) {
                            try {
                                AndroidTVManager.getInstance(ConnectActivity.this).setSecret(pinCode);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    if (!isDestroyed()) {
                        dialog.show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The port comes from the AndroidTV service for older sets and from AndroidTV2 for newer ones,
     * as TVType decides. When the type is not Android TV or neither service exists, the connection
     * is treated as done at once.
     */
    public final void connectToAndroidTv() {
        ConnectableDevice device = TVConnectController.getInstance().getConnectableDevice();
        if (device==null)
            return;
        if (TVType.isAndroidTV() && (device.getServiceByName("AndroidTV") != null || device.getServiceByName("AndroidTV2") != null)) {
            boolean isNewAndroidTV = TVType.isNewAndroidTV();
            int port;
            if (!isNewAndroidTV) {
                port = device.getServiceByName("AndroidTV").getServiceDescription().getPort();
            } else {
                port = device.getServiceByName("AndroidTV2").getServiceDescription().getPort();
            }
            AndroidTVManager.getInstance(this).connect(device.getIpAddress(), port, isNewAndroidTV);
            AndroidTVManager.getInstance(this).setListener(new AndroidTVManager.ConnectionListener() {
                @Override
                public void onConnected() {
                    checkDoneConnect(true);
                }

                @Override
                public void onConnectionFailed() {
                    checkDoneConnect(false);
                }

                @Override
                public void onPinRequested() {
                    showAndroidPairingCode();
                }
            });

        } else {
            checkDoneConnect(true);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ao0:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/cq4yuqzNwRc")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sh:
                // The refresh button clears the list and doubles the animation speed, then after
                // 2000 ms restores the speed and regroups the cached devices.
                giftAds.setSpeed(2.0f);
                deviceListAdapter.setData(new ArrayList<>());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        giftAds.setSpeed(1.0f);
                        deviceListAdapter.setData(getArrayTV(connectableDevices));
                        checkListDevice();
                    }
                }, 2000);
                break;

            case R.id.ff:
                try {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rd:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * Only refreshes the cache; the visible list is rebuilt on the next update, removal or refresh
     * tap.
     */
    @Override
    public void onDeviceAdded(DiscoveryManager manager, final ConnectableDevice device) {
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                connectableDevices.clear();
                connectableDevices.addAll(DiscoveryManager.getInstance().getCompatibleDevices().values());
            }

        });
    }

    @Override
    public void onDeviceUpdated(DiscoveryManager manager, final ConnectableDevice device) {
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {

                connectableDevices.clear();
                connectableDevices.addAll(DiscoveryManager.getInstance().getCompatibleDevices().values());
                deviceListAdapter.setData(getArrayTV(connectableDevices));
                checkListDevice();
            }
        });
    }

    @Override
    public void onDeviceRemoved(DiscoveryManager manager, final ConnectableDevice device) {
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {

                connectableDevices.clear();
                connectableDevices.addAll(DiscoveryManager.getInstance().getCompatibleDevices().values());
                // The list is emptied at once and rebuilt from the cache 2000 ms later, the same
                // sequence as the refresh button.
                deviceListAdapter.setData(new ArrayList<TVObject>());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        giftAds.setSpeed(1.0f);
                        deviceListAdapter.setData(getArrayTV(connectableDevices));
                        checkListDevice();
                    }
                }, 2000);
            }
        });
    }

    /**
     * On a discovery error, the adapter only redraws its current data; the cache is left as it is.
     */
    @Override
    public void onDiscoveryFailed(DiscoveryManager manager, final ServiceCommandError error) {
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                try {
                    if (deviceListAdapter !=null)
                        deviceListAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * The no-Wi-Fi panel is shown unless a NETWORK_STATE_CHANGED broadcast reports CONNECTED; any
     * other action also shows it, though the filter registered below lets only that one action
     * through.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.getState() == NetworkInfo.State.CONNECTED) {
                    llNoWifi.setVisibility(View.GONE);
                    llConnect.setVisibility(View.VISIBLE);
                } else {
                    TrackingUtils.logEvent(ConnectActivity.this, "activity_connect_no_wifi");
                    llConnect.setVisibility(View.GONE);
                    llNoWifi.setVisibility(View.VISIBLE);
                }
            } else {
                llConnect.setVisibility(View.GONE);
                llNoWifi.setVisibility(View.VISIBLE);
            }
        }
    };

    public final void registerReceiverWifi() {
        final IntentFilter theFilter = new IntentFilter();
        theFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(receiver, theFilter);
    }

    /**
     * Undoes what the screen set up: subscriptions, the Wi-Fi receiver, the discovery listener and
     * the device listener. The receiver must have been registered in bindView for the unregister
     * call to succeed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        bin.dispose();

        unregisterReceiver(receiver);
        DiscoveryManager.getInstance().removeListener(this);
        if (tappedDevice != null) {
            tappedDevice.removeListener(connectableDeviceListener);
        }
        TrackingUtils.connectEnd(this);

    }
}
