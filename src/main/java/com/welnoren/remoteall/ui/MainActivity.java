/*
 * Runs the app's home screen: bindView registers for EventBus, starts the ads SDK and wires the
 * views, a non-swipeable pager and a bottom tab bar. Tab and power taps go through checkShowAds,
 * which counts clicks and either switches the page at once or shows a full-screen ad and switches
 * only when that ad is dismissed. Connect, disconnect and payment changes arrive as EventBus
 * strings and refresh the title, pager or premium views. Each creation also reschedules a daily
 * repeating broadcast to PushNotificationReceiver, whose hour getTimePush derives from stored
 * per-slot open counts, and back press ends the whole process, after an exit ad when one is
 * loaded.
 */
package com.welnoren.remoteall.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welnoren.remoteall.RemoteAllApplication;
import com.welnoren.remoteall.helper.base.BaseActivity;
import com.welnoren.remoteall.helper.customview.CustomViewPager;
import com.welnoren.remoteall.helper.fcm.PushNotificationReceiver;
import com.welnoren.remoteall.model.MessageEvent;
import com.welnoren.remoteall.model.PeriodHour;
import com.welnoren.remoteall.ui.connecttv.ConnectActivity;
import com.welnoren.remoteall.ui.dialog.DisconnectDialog;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.iap.PremiumActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TVType;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.welnoren.remoteall.utils.remoteutils.androidtv.AndroidTVManager;
import com.welnoren.remoteall.utils.remoteutils.other.ButtonKeyCode;
import com.welnoren.remoteall.utils.remoteutils.other.SamSungRemoteController;
import com.welnoren.remoteall.utils.remoteutils.other.SamsungRemoteManeger;
import com.welnoren.remoteall.utils.remoteutils.sony.RemoteSonyManager;
import com.welnoren.remoteall.utils.remoteutils.sony.SonyButtonKeyCode;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.meltato.sdk.common.sdk_ads.ConfigAds;
import com.meltato.sdk.common.sdk_ads.model.dto.AdsLayoutType;
import com.meltato.sdk.common.sdk_ads.model.dto.CommonAdsAction;
import com.meltato.sdk.common.sdk_ads.model.dto.ScreenAds;
import com.connectsdk.TVConnectController;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.PowerControl;
import com.connectsdk.util.ViewUtils;
import com.google.gson.Gson;
import com.remotetv.control.universal.tv.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen with four pager pages (remote, channel, cast, and settings from the header's menu
 * icon; the YouTube tab only logs), a title bar showing the connected TV, a power button routed
 * by TV type, interstitial ads paced by a click counter, and a daily push alarm whose hour is
 * learned from when the app is opened.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public ViewGroup main_ads_native;
    public LinearLayout llRemote;
    public TextView tvRemote;
    public ImageView imvRemote;
    public boolean headerVisibility = true;
    public LinearLayout llChannel;
    public TextView tvChannel;
    public ImageView imvChannel;
    public LinearLayout llCast;
    public TextView tvCast;
    public ImageView imvCast;
    public LinearLayout llYoutube;
    public TextView tvYoutube;
    public ImageView imvYoutube;
    public ImageView imvVipChannel;
    public ImageView imvBack;
    public LinearLayout imvPremium;
    public ImageView imvPower;
    public ImageView imvConnect;
    public CustomViewPager vpHome;
    public PagerHomeAdapter pagerHomeAdapter;
    /**
     * These values are also the pager page indices, since setBottomBar passes them straight to
     * setCurrentItem.
     */
    public final int TYPE_REMOTE = 0;
    public final int TYPE_CHANNEL = 1;
    public final int TYPE_CAST = 2;
    public final int TYPE_YOUTUBE = 3;

    /**
     * Pending tab selection; it is set before checkShowAds so the page switch can be applied
     * later, either at once or from the ad dismiss callback.
     */
    public int typeClick = TYPE_REMOTE;
    public LinearLayout llHeader;
    public TextView tvTitle;
    public CardView cardVip;
    public View shine;

    /**
     * Tab clicks needed before a full-screen ad is shown; initView overwrites it from preferences
     * and falls back to 5 when the stored value is 0.
     */
    public long numberCheckShowAds = 5L;
    public int numberCloseIap = 5;
    public View viewHide;
    /**
     * Lets a "check_premium" event trigger checkGotoPremium at most once per activity instance.
     */
    public boolean isShowIapConnect = true;
    public ConstraintLayout llThanksAds;
    public LinearLayout llBRemote, llBChannel, llBCast, llBYoutube;
    public int typePower = 0;
    /**
     * Assumed current TV power state for LG; starts true, so the first press sends power off.
     */
    public boolean power = true;
    /**
     * Ensures TrackingUtils.youtubeStart is logged only on the first YouTube tab tap of this
     * instance.
     */
    public boolean isStartYoutube = false;
    /**
     * Clicks counted since the last dismissed interstitial; dismissAds resets it to 0.
     */
    public int numberClick = 0;

    public boolean isShowIap = true;

    @Override
    public void initData() {
    }

    @Override
    public int getIdLayout() {
        return R.layout.ab;
    }

    @Override
    public void bindView() {
        // The subscriber must be unregistered in onDestroy, otherwise EventBus keeps a reference
        // to the destroyed activity.
        EventBus.getDefault().register(this);
        RemoteAllApplication.getInstance().intAdsSDK();
        FirebaseTracking.trackOnCreate(this, "screen_main");
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event != null && event.getMessage() != null && (event.getMessage().equals("connect") || event.getMessage().equals("disconnect"))) {
            loadTitle();
            loadPager(false);
        } else if (event != null && event.getMessage() != null && event.getMessage().equals("payment")) {
            if (IapUtils.isPayment()) {
                imvPremium.setVisibility(View.GONE);
                if (main_ads_native != null) {
                    main_ads_native.setVisibility(View.GONE);
                    imvVipChannel.setVisibility(View.GONE);
                }
            }
        } else if (event != null && event.getMessage() != null && event.getMessage().equals("check_premium")) {
            // The guard flag is cleared before the call, so repeated "check_premium" events do
            // nothing further.
            if (viewHide != null && isShowIapConnect) {
                isShowIapConnect = false;
                checkGotoPremium();
            }
        }
    }

    public final void checkGotoPremium() {
        // The premium screen opens only when the tier-2 flag is set and nothing is bought; in
        // every other case the overlay is just hidden.
        if (SharedPrefsUtil.getInstance().getCheckTier2() && !IapUtils.isPayment()) {
            if (viewHide != null) {
                viewHide.setVisibility(View.VISIBLE);
                // The overlay stays visible for one second before it is hidden again and
                // PremiumActivity is started; the Handler is created on the main thread, so the
                // Runnable runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewHide.setVisibility(View.GONE);
                        gotoActivity(PremiumActivity.class);
                    }
                }, 1000);
            }
        } else if (viewHide != null) {
            viewHide.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks the purchase on every resume, so ad and premium views hide after a purchase
        // made on another screen.
        if (IapUtils.isPayment() && main_ads_native != null && imvVipChannel != null) {
            main_ads_native.setVisibility(View.GONE);
            imvVipChannel.setVisibility(View.GONE);
            imvPremium.setVisibility(View.GONE);
            loadAnimationPre(shine, cardVip, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void initView() {
        // shine and cardVip are looked up first because loadAnimationPre needs them a few lines
        // below.
        cardVip = findViewById(R.id.hd);
        shine = findViewById(R.id.aay);
        viewHide = findViewById(R.id.ap5);
        llThanksAds = findViewById(R.id.x3);

        loadAnimationPre(shine, cardVip, true);
        main_ads_native = findViewById(R.id.yn);
        imvVipChannel = findViewById(R.id.sp);
        llRemote = findViewById(R.id.wn);
        tvRemote = findViewById(R.id.anp);
        imvRemote = findViewById(R.id.si);
        llChannel = findViewById(R.id.w5);
        tvChannel = findViewById(R.id.amt);
        imvChannel = findViewById(R.id.ry);
        llCast = findViewById(R.id.w4);
        tvCast = findViewById(R.id.amk);
        imvCast = findViewById(R.id.rf);
        llYoutube = findViewById(R.id.x8);
        tvYoutube = findViewById(R.id.ao4);
        imvYoutube = findViewById(R.id.sx);
        imvBack = findViewById(R.id.rd);
        imvPremium = findViewById(R.id.sb);
        imvPower = findViewById(R.id.sa);
        imvConnect = findViewById(R.id.s1);
        vpHome = findViewById(R.id.app);
        llHeader = findViewById(R.id.wa);
        tvTitle = findViewById(R.id.anv);
        llBRemote = findViewById(R.id.vz);
        llBChannel = findViewById(R.id.vy);
        llBCast = findViewById(R.id.vx);
        llBYoutube = findViewById(R.id.w0);

        // The connect button and two header icons are always made visible here, whatever the
        // layout's default is.
        imvConnect.setVisibility(View.VISIBLE);
        findViewById(R.id.s6).setVisibility(View.VISIBLE);
        findViewById(R.id.sk).setVisibility(View.VISIBLE);
        imvBack.setOnClickListener(this);
        imvPremium.setOnClickListener(this);
        imvPower.setOnClickListener(this);
        vpHome.setOnClickListener(this);
        imvConnect.setOnClickListener(this);
        llRemote.setOnClickListener(this);
        llCast.setOnClickListener(this);
        llChannel.setOnClickListener(this);
        llYoutube.setOnClickListener(this);
        imvPower.setVisibility(View.VISIBLE);
        if (IapUtils.isPayment()) {
            imvPremium.setVisibility(View.GONE);
            imvVipChannel.setVisibility(View.GONE);
        }
        // Connect icon: pv when a TV is connected, pu otherwise; loadTitle uses the same pair
        // later.
        if (TVConnectController.getInstance().isConnected()) {
            imvConnect.setImageResource(R.drawable.pv);
        } else {
            imvConnect.setImageResource(R.drawable.pu);
        }

        // Preloads the "main" full-screen ad so checkShowAds and the exit path can show one
        // without waiting.
        ConfigAds.Companion.getInstance().loadFullAdsWithId(this, "main");

        if (!IapUtils.isPayment()) {
            main_ads_native.setVisibility(View.VISIBLE);
            setUpAds();
        } else {
            main_ads_native.setVisibility(View.GONE);
        }

        // Posted to the UI queue, so the pager, title and tab bar are set up after initView
        // returns.
        Util.runOnUI(new Runnable() {
            @Override
            public void run() {
                loadPager(true);
                loadTitle();
                setBottomBar();
            }
        });

        numberCheckShowAds = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_ADS_TAB, Long.class);
        // A stored 0 means no usable value, so the default of 5 clicks is restored.
        if (numberCheckShowAds == 0) {
            numberCheckShowAds = 5L;
        }

        // Called on every creation; the alarm is rescheduled each time the home screen is built.
        setAlarm();

    }

    public final void loadPager(boolean isFirst) {
        int posTheme = SharedPrefsUtil.getInstance().get(Const.KEY_POS_THEME, Integer.class);
        // A new adapter is built each time, so pages are recreated with the current theme position
        // and connection state.
        pagerHomeAdapter = new PagerHomeAdapter(getSupportFragmentManager(), posTheme);
        vpHome.setAdapter(pagerHomeAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        vpHome.setOffscreenPageLimit(3);
        // Swiping is off; pages change only through setCurrentItem from setBottomBar or the
        // settings case.
        vpHome.setPagingEnabled(false);
        setButtonPower();
        setBottomBar();
    }

    public void setAlarm() {
        // Counts how many times the alarm has been scheduled; it is stored incremented below.
        int numberLoadNotify = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_LOAD_NOTIFY, Integer.class);
        Calendar calendar = Calendar.getInstance();

        int hour = 19;
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 10);
        //dieu kien show thong bao sau 2 lan push
        if (numberLoadNotify > 1) {
            hour = getTimePush();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, 10);
            String mess2 = "get time : " + hour;
        }
        TrackingUtils.logEvent(this, "main_load_notify_number_" + numberLoadNotify);
        TrackingUtils.logEvent(this, "main_load_notify_hour_" + hour);

        calendar.set(Calendar.SECOND, 00);
        calendar.set(Calendar.MILLISECOND, 0);
        // If today's target time has passed (say it is 20:00 and the target is 19:10), the first
        // trigger moves to tomorrow at 19:10.
        if (Calendar.getInstance().after(calendar)) {
            calendar.add(Calendar.DATE, 1);
        }
        SharedPrefsUtil.getInstance().put(Const.KEY_NUMBER_LOAD_NOTIFY, (numberLoadNotify + 1));
        String msg = (numberLoadNotify + 1) + "";
        Intent intent = new Intent(MainActivity.this, PushNotificationReceiver.class);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Request code 10000 and the same explicit intent are used on every call, so the same
            // PendingIntent is returned and setRepeating replaces any earlier alarm instead of
            // adding one.
            pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 10000, intent, PendingIntent.FLAG_MUTABLE);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // RTC_WAKEUP with INTERVAL_DAY repeats once a day at about the chosen wall-clock time
            // and wakes the device for it.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            pendingIntent = PendingIntent.getBroadcast(MainActivity.this, 10000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    /**
     * Counts the current app open in its three-hour slot and picks the push hour from the stored counts.
     */
    public final int getTimePush() {
        // periodHour stays null only if parsing fails before the prefs read.
        PeriodHour periodHour = null;
        // hour starts at 20, so that is the value returned when the hour text can't be parsed.
        int hour = 20;
        int result = 19;
        try {
            int pos = 0;

            SimpleDateFormat sdf = new SimpleDateFormat("HH", Locale.getDefault());
            String currentDateandTime = sdf.format(new Date());
            // Hour of day in 24-hour form, 0 to 23, from the device clock and default locale.
            int currentHour = Integer.parseInt(currentDateandTime);
            periodHour = SharedPrefsUtil.getInstance().getPeriodHour();
            // On first use no counts exist yet: the store is seeded with one open in the 18–21
            // slot and 19 is returned, and the current open is not counted in its own slot.
            if (periodHour == null) {
                periodHour = new PeriodHour();
                periodHour.setPeriod1821(1);
                hour = 19;
                SharedPrefsUtil.getInstance().setPeriodHour(periodHour);
            } else {
                // xac dinh nguoi dung mo app trong khung gio nao
                if (currentHour >= 0 && currentHour < 3) {
                    periodHour.setPeriod03(periodHour.getPeriod03() + 1);
                } else if (currentHour >= 3 && currentHour < 6) {
                    periodHour.setPeriod36(periodHour.getPeriod36() + 1);
                } else if (currentHour >= 6 && currentHour < 9) {
                    periodHour.setPeriod69(periodHour.getPeriod69() + 1);
                } else if (currentHour >= 9 && currentHour < 12) {
                    periodHour.setPeriod912(periodHour.getPeriod912() + 1);
                } else if (currentHour >= 12 && currentHour < 15) {
                    periodHour.setPeriod1215(periodHour.getPeriod1215() + 1);
                } else if (currentHour >= 15 && currentHour < 18) {
                    periodHour.setPeriod1518(periodHour.getPeriod1518() + 1);
                } else if (currentHour >= 18 && currentHour < 21) {
                    periodHour.setPeriod1821(periodHour.getPeriod1821() + 1);
                } else if (currentHour >= 21 && currentHour < 24) {
                    periodHour.setPeriod2124(periodHour.getPeriod2124() + 1);
                }
                // The updated counts are saved before the pick, so this open already counts toward
                // the result.
                SharedPrefsUtil.getInstance().setPeriodHour(periodHour);
                // pick the last slot opened more often than the 18h-21h slot (and more than once), else 22h
                List<Integer> list = new ArrayList<>();
                list.add(periodHour.getPeriod03());
                list.add(periodHour.getPeriod36());
                list.add(periodHour.getPeriod69());
                list.add(periodHour.getPeriod912());
                list.add(periodHour.getPeriod1215());
                list.add(periodHour.getPeriod1518());
                list.add(periodHour.getPeriod1821());
                list.add(periodHour.getPeriod2124());
                // Each slot is compared with the 18–21 count, not with the largest count.
                int period1821 = periodHour.getPeriod1821();
                pos = 7;
                // Later indices overwrite earlier ones. Example: counts 0,0,0,3,0,4,2,1 give hits
                // at indices 3 and 5, so pos is 5 and the hour is 16; counts 0,0,0,0,0,0,5,1 give
                // no hit, so pos stays 7.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) > period1821 && list.get(i) > 1) {
                        pos = i;
                    }
                }
                // Each slot maps to one hour after its start, for example the 9–12 slot gives 10
                // and the 21–24 slot gives 22.
                switch (pos) {
                    case 0:
                        hour = 1;
                        break;
                    case 1:
                        hour = 4;
                        break;
                    case 2:
                        hour = 7;
                        break;
                    case 3:
                        hour = 10;
                        break;
                    case 4:
                        hour = 13;
                        break;
                    case 5:
                        hour = 16;
                        break;
                    case 6:
                        hour = 19;
                        break;
                    case 7:
                        hour = 22;
                        break;
                }
                result = hour;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = hour;
        }
        String json = new Gson().toJson(periodHour);
        return result;
    }

    public final void loadTitle() {
        // The header shows the device name when connected, else a default string, and updates the
        // connect icon to match.
        if (TVConnectController.getInstance().isConnected()) {
            tvTitle.setText(TVConnectController.getInstance().getDeviveName());
            imvConnect.setImageResource(R.drawable.pv);
        } else {
            tvTitle.setText(getString(R.string.s3));
            imvConnect.setImageResource(R.drawable.pu);
        }
    }

    public final void setUpAds() {
        // Shows the "home3" banner in main_ads_native; both callbacks are Kotlin function types,
        // so each Java lambda must return Unit.
        ConfigAds.Companion.getInstance().handleShowBannerAdsType(this, main_ads_native, "home3", "home3", AdsLayoutType.NORMAL_LAYOUT, () -> callbackFail(), () -> callbackDone());
        // Also loads the "main" full-screen ad for in-app use.
        ConfigAds.Companion.getInstance().loadFullAds(this, "main", ScreenAds.IN_APP, "main", true);
    }

    /**
     * No action on banner failure; it only satisfies the callback's Unit return type.
     */
    public final Unit callbackFail() {
        return Unit.INSTANCE;
    }

    /**
     * No action on banner success; it only satisfies the callback's Unit return type.
     */
    public final Unit callbackDone() {
        return Unit.INSTANCE;
    }

    public void clickShowAdsConnect() {
        // When ads are enabled, navigation to ConnectActivity happens only in the dismiss
        // callback, which is registered before the ad is shown; otherwise the connect screen opens
        // at once.
        if (SharedPrefsUtil.getInstance().isShowAds()) {
            ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> actionCommonConnect()));
            ConfigAds.Companion.getInstance().showFullAds(this, "goto_connect", "goto_connect", 0L);
        } else {
            goToConnectTv();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rd:
                onBackPressed();
                break;
            case R.id.s1:
                if (TVConnectController.getInstance().isConnected()) {
                    // Connected: offers to disconnect from the named device; not connected: goes
                    // to the connect screen, possibly behind an ad.
                    Dialog dialog = new DisconnectDialog(this, TVConnectController.getInstance().getDeviveName());
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                } else {
                    clickShowAdsConnect();
                }
                break;
            case R.id.s6:
                // Settings, the last page, has no bottom-bar tab: the header's menu icon opens it.
                tvTitle.setText(getString(R.string.l_settings));
                vpHome.setCurrentItem(pagerHomeAdapter.getCount() - 1);
                break;
            case R.id.sb:
                FirebaseTracking.trackPurchaseFrom(this, "main", "premium_sale");
                gotoPremium("screen_main");
                break;
            case R.id.wn:
                // For each tab the selection is recorded first and applied by setBottomBar, at
                // once or after an interstitial closes.
                typeClick = TYPE_REMOTE;
                checkShowAds();
                break;
            case R.id.w5:
                typeClick = TYPE_CHANNEL;
                checkShowAds();
                break;
            case R.id.w4:
                typeClick = TYPE_CAST;
                checkShowAds();
                break;
            case R.id.x8:
                if (!isStartYoutube) {
                    TrackingUtils.youtubeStart(this);
                    isStartYoutube = true;
                }
                // TYPE_YOUTUBE has no case in setBottomBar, so this tap only counts toward the ad
                // and shows every tab as unselected without changing the page.
                typeClick = TYPE_YOUTUBE;
                checkShowAds();
                break;
            case R.id.sa:
                // Power needs a connected device with KeyControl; a connected device without it is
                // disconnected and the user is sent to reconnect.
                if (TVConnectController.getInstance().isConnected()) {
                    if (TVConnectController.getInstance().getConnectableDevice() != null && TVConnectController.getInstance().getConnectableDevice().getCapability(KeyControl.class) != null) {
                        clickPower();
                    } else {
                        TVConnectController.getInstance().disconnect();
                        goToConnectTv();
                    }
                } else {
                    goToConnectTv();
                }
                break;
        }
    }

    public final void goToConnectTv() {
        // Logs the connect source as "from_main" before opening ConnectActivity.
        FirebaseTracking.connectFrom(this, "from_main");
        gotoActivity(ConnectActivity.class);
    }

    public final void powerLG() {
        if (TVConnectController.getInstance().isConnected()) {
            // Uses the connect SDK's PowerControl and toggles the local power flag after each
            // send; the TV's actual state is not read back.
            PowerControl powerControl = TVConnectController.getInstance().getConnectableDevice().getCapability(PowerControl.class);
            if (power) {
                powerControl.powerOff(null);
            } else {
                powerControl.powerOn(null);
            }
            power = !power;
        }
    }

    public final void powerRoku() {
        if (TVConnectController.getInstance().isConnected() && TVConnectController.getInstance().getConnectableDevice() != null) {
            // Roku power goes through KeyControl.power with no response listener; without a
            // connection the user is sent to connect.
            TVConnectController.getInstance().getConnectableDevice().getCapability(KeyControl.class).power(null);
        } else {
            goToConnectTv();
        }
    }

    public final void powerSamsung() {
        // Samsung uses its own remote manager and connection, not the connect SDK device; it also
        // advances the ad click counter through checkShowAds before sending POWER.
        SamsungRemoteManeger samsungRemoteManeger = SamSungRemoteController.getInstance(this).getSamsungRemoteManeger();
        if (samsungRemoteManeger != null && samsungRemoteManeger.isConnected()) {
            checkShowAds();
            samsungRemoteManeger.sendKeyEvent(ButtonKeyCode.POWER.getValue());
        } else {
            goToConnectTv();
        }
    }

    public final void powerAndroidTV() {
        // Sends the Android key code for power through the Android TV manager singleton.
        AndroidTVManager.getInstance(this).sendKeyPress(KeyEvent.KEYCODE_POWER);
    }

    public final void powerSony() {
        // Sends the Sony power code; both listener callbacks are empty, so the result is ignored.
        RemoteSonyManager.getInstance().remoteButton(this, SonyButtonKeyCode.Power.getValue(), new RemoteSonyManager.CommandListener() {
            @Override
            public void onCommandSucceeded() {

            }

            @Override
            public void onUnauthorizedError() {

            }
        });
    }

    public final void setButtonPower() {
        // -1 stays when the type string matches no case, and "null" maps to 6; neither has an icon
        // case, so the current icon is kept.
        int typeDevice = -1;
        if (TVConnectController.getInstance().getConnectableDevice() != null && TVConnectController.getInstance().getConnectableDevice().isConnected()) {
            // TVType returns a type name string; the switch maps it to an index shared with
            // clickPower.
            switch (TVType.getTVType(TVConnectController.getInstance().getConnectableDevice())) {
                case "RokuTV":
                    typeDevice = 0;
                    break;
                case "LG":
                    typeDevice = 1;
                    break;
                case "SamsungTV":
                    typeDevice = 2;
                    break;
                case "FireTV":
                    typeDevice = 3;
                    break;
                case "SonyTV":
                    typeDevice = 4;
                    break;
                case "AndroidTV":
                    typeDevice = 5;
                    break;
                case "null":
                    typeDevice = 6;
                    break;
            }
            switch (typeDevice) {
                case 0:
                    // Roku uses jz, the same icon shown when nothing is connected; Samsung and
                    // Android TV share k0.
                    imvPower.setImageResource(R.drawable.jz);
                    break;
                case 1:
                    imvPower.setImageResource(R.drawable.jy);
                    break;
                case 2:
                    imvPower.setImageResource(R.drawable.k0);
                    break;
                case 3:
                    imvPower.setImageResource(R.drawable.jx);
                    break;
                case 4:
                    imvPower.setImageResource(R.drawable.k1);
                    break;
                case 5:
                    imvPower.setImageResource(R.drawable.k0);
                    break;
            }
        } else {
            // With no connected device the default jz icon is shown.
            imvPower.setImageResource(R.drawable.jz);
        }
    }

    public final void clickPower() {
        int typeDevice = -1;
        // The ad counter advances only for users who haven't paid; the power command itself is
        // sent either way.
        if (!IapUtils.isPayment()) {
            checkShowAds();
        }
        ViewUtils.provideHapticFeedback(this, 100);
        // The type mapping matches setButtonPower: Roku, LG, Samsung, Sony and Android TV each get
        // a sender, Fire TV gets a toast, and any other type does nothing.
        if (TVConnectController.getInstance().getConnectableDevice() != null && TVConnectController.getInstance().getConnectableDevice().isConnected()) {
            switch (TVType.getTVType(TVConnectController.getInstance().getConnectableDevice())) {
                case "RokuTV":
                    typeDevice = 0;
                    break;
                case "LG":
                    typeDevice = 1;
                    break;
                case "SamsungTV":
                    typeDevice = 2;
                    break;
                case "FireTV":
                    typeDevice = 3;
                    break;
                case "SonyTV":
                    typeDevice = 4;
                    break;
                case "AndroidTV":
                    typeDevice = 5;
                    break;
                case "null":
                    typeDevice = 6;
                    break;
            }
            switch (typeDevice) {
                case 0:
                    powerRoku();
                    break;
                case 1:
                    powerLG();
                    break;
                case 2:
                    powerSamsung();
                    break;
                case 3:
                    Toast.makeText(this, "Your tv not support", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    powerSony();
                    break;
                case 5:
                    powerAndroidTV();
                    break;
            }
        }
    }

    public final void checkShowAds() {
        try {
            // With ads disabled the tab switches at once. With the default threshold of 5, clicks
            // 1 to 4 switch immediately and the 5th shows the "main" interstitial, with the switch
            // deferred to dismissAds.
            if (SharedPrefsUtil.getInstance().isShowAds()) {
                numberClick++;
                String msg = (numberClick + "");
                String msg2 = (numberCheckShowAds + "");
                if (numberClick >= numberCheckShowAds) {
                    // The dismiss callback is registered before showFullAds so that closing the ad
                    // resets the counter and applies the pending tab.
                    ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> dismissAds()));
                    ConfigAds.Companion.getInstance().showFullAds(this, "main", "main", 0L);
                } else {
                    setBottomBar();
                }
            } else {
                setBottomBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final Unit dismissAds() {
        try {
            // Called when the interstitial closes: the counter starts over and the tab chosen
            // before the ad is applied.
            numberClick = 0;
            setBottomBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public final Unit actionCommonConnect() {
        // Dismiss callback for the connect-button ad; returns Unit because the ads SDK takes a
        // Kotlin function.
        goToConnectTv();
        return Unit.INSTANCE;
    }


    public void setPosRemote() {
        // Selects the remote tab and page directly, without counting toward the interstitial.
        typeClick = TYPE_REMOTE;
        setBottomBar();
    }

    public void setBottomBar() {
        // All tabs are first reset to the unselected icon and grey color, then only the tab
        // matching typeClick is highlighted.
        imvRemote.setImageResource(R.drawable.x0);
        imvChannel.setImageResource(R.drawable.pd);
        imvCast.setImageResource(R.drawable.xw);
        tvRemote.setTextColor(getResources().getColor(R.color.cz));
        tvChannel.setTextColor(getResources().getColor(R.color.cz));
        tvCast.setTextColor(getResources().getColor(R.color.cz));
        tvYoutube.setTextColor(getResources().getColor(R.color.cz));

        // Each branch also logs a click event, sets the header title and moves the pager to the
        // page whose index equals the tab constant.
        switch (typeClick) {
            case TYPE_CHANNEL:
                TrackingUtils.logEvent(MainActivity.this, "activity_main_click_channel");
                tvTitle.setText(getString(R.string.rd));
                vpHome.setCurrentItem(TYPE_CHANNEL);
                imvChannel.setImageResource(R.drawable.pe);
                tvChannel.setTextColor(getResources().getColor(R.color.m6));
                break;
            case TYPE_REMOTE:
                TrackingUtils.logEvent(MainActivity.this, "activity_main_click_remote");
                // The remote tab's title depends on the connection, matching loadTitle.
                if (TVConnectController.getInstance().isConnected()) {
                    tvTitle.setText(TVConnectController.getInstance().getDeviveName());
                } else {
                    tvTitle.setText(getString(R.string.s3));
                }
                vpHome.setCurrentItem(TYPE_REMOTE);
                imvRemote.setImageResource(R.drawable.x1);
                tvRemote.setTextColor(getResources().getColor(R.color.m6));
                break;
            case TYPE_CAST:
                TrackingUtils.logEvent(MainActivity.this, "activity_main_click_cast");
                tvTitle.setText(getString(R.string.s5));
                vpHome.setCurrentItem(TYPE_CAST);
                imvCast.setImageResource(R.drawable.xc);
                tvCast.setTextColor(getResources().getColor(R.color.m6));
                break;
            default:
                break;
        }
    }

    public final void showAdsBack() {
        // With ads on, dismissing the "back_ads" interstitial leads to funBackAds; with ads off,
        // the thanks screen and exit follow at once.
        if (SharedPrefsUtil.getInstance().isShowAds()) {
            ConfigAds.Companion.getInstance().showFullAds(this, "back_ads", "back_ads", 0L);
            ConfigAds.Companion.getInstance().setOnFullAdsDismiss(new CommonAdsAction(() -> backAds()));
        } else {
            funBackAds();
        }

    }

    public final Unit backAds() {
        funBackAds();
        return Unit.INSTANCE;
    }

    public final void funBackAds() {
        // Shows the thanks overlay for two seconds, then finishAffinity closes every activity in
        // the task and System.exit ends the process.
        llThanksAds.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
                System.exit(0);
            }
        }, 2000);
    }

    @Override
    public void onBackPressed() {
        // An exit ad is shown only when the ads SDK reports a loaded full-screen ad; otherwise the
        // app closes at once without the thanks overlay.
        if (ConfigAds.Companion.getInstance().hasExistFullAds(null, null)) {
            showAdsBack();
        } else {
            finishAffinity();
            System.exit(0);
        }
    }

}
