/*
 * Exercises three notification sources and reads each posted notification back from the shadow
 * NotificationManager by id. Push messages go straight into the messaging service's
 * onMessageReceived. The reminder alarm is scheduled by MainActivity and fired through its
 * PendingIntent. The listening notification comes from the RemoteAudio service while the main
 * screen is in the background. tap unwraps a notification's content PendingIntent into the intent
 * a tap would start. setUp lets billing settle first; tearDown resets the payment flag and the
 * sound flag, both singleton state.
 */
package com.welnoren.remoteall.helper.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.meltato.sdk.common.sdk_ads.AdsTestSupport;
import com.connectsdk.TVConnectController;
import com.google.firebase.messaging.RemoteMessage;
import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.ui.StartAppActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.iap.PremiumActivity;
import com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.remoteaudio.RemoteAudio;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/** Push messages, the daily reminder and the private-listening notification, and what a tap on each opens. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() throws InterruptedException {
        AdsTestSupport.settleBilling();
    }

    @After
    public void tearDown() {
        IapUtils.setPayment(false);
        TVConnectController.getInstance().isSound = false;
    }

    private void push(String type) {
        // A fresh service is built for each push; only the type field changes between calls.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("title", "Remote").addData("type", type)
                .addData("message", "News for you").addData("linkStore", "market://details?id=" + app.getPackageName()).build());
        // The looper is drained so anything the service posts to the main thread has run before
        // notifications are read.
        ShadowLooper.idleMainLooper();
    }

    /** The screen a tap on notification id opens. */
    private Intent tap(int id) {
        // If no notification has this id, n is null and reading its contentIntent throws.
        Notification n = shadowOf(notifications).getNotification(id);
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void pushUpdateOpensStoreSaleOpensPremiumOtherOpensSplash() {
        push("update");
        // Every push type here is read at id 0, so each push replaces the one before and tap(0)
        // reads the latest.
        Intent store = tap(0);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertEquals("News for you", shadowOf(shadowOf(notifications).getNotification(0)).getContentText());

        push("sale");
        assertEquals(PremiumActivity.class.getName(), tap(0).getComponent().getClassName());
        assertEquals("notification_sale", tap(0).getStringExtra("KEY_TO_IAP"));

        push("news");
        assertEquals(StartAppActivity.class.getName(), tap(0).getComponent().getClassName());

        // A paying user gets no sale push.
        notifications.cancelAll();
        // Notifications were cleared just above, so a size of zero below means the sale push
        // posted nothing for this user.
        IapUtils.setPayment(true); // test only: a paying user
        push("sale");
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void dailyReminderFromMainNamesTheTvAndNotForPayers() throws Exception {
        // Device and channel names are stored before MainActivity starts; the reminder texts below
        // name them.
        SharedPrefsUtil.getInstance().put(Const.KEY_NAME_DEVICE, "Den Sony");
        SharedPrefsUtil.getInstance().put(Const.KEY_NAME_CHANNEL, "Netflix");
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm is RTC_WAKEUP, repeats every INTERVAL_DAY and is set for 19:10 local time.
        // Because the trigger must lie in the future, a 19:10 already past today means tomorrow.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(10, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());

        // The alarm goes off: its broadcast reaches the manifest's receiver.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        // The reminder uses id 36, apart from push id 0 and listening id 99.
        Notification n = shadowOf(notifications).getNotification(36);
        assertEquals("Do you want to open Netflix on Den Sony", shadowOf(n).getContentText());
        assertEquals(StartAppActivity.class.getName(), tap(36).getComponent().getClassName());
        // 1 is expected on the reminder's intent; 0 is only the default returned when the extra is
        // missing.
        assertEquals(1, tap(36).getIntExtra(Const.KEY_CLICK_NOTIFY, 0));

        // From the second open of the main screen on, the text only names the TV; the alarm is replaced, not added.
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(1, alarms.getScheduledAlarms().size());
        alarms.getNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        assertEquals("Click here to control Den Sony", shadowOf(shadowOf(notifications).getNotification(36)).getContentText());

        notifications.cancelAll();
        IapUtils.setPayment(true); // test only: a paying user
        // The first alarm's operation is sent again. With the payment flag now set, no
        // notification 36 appears.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(notifications).getNotification(36));
    }

    @Test
    public void privateListeningNotificationOpensMain() {
        // lifecycle-process's provider (Robolectric does not install manifest providers), as RemoteAudioTest starts it.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED) {
            // setupContentProvider starts the process lifecycle owner. The state check skips this
            // when it is already past INITIALIZED.
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildService(RemoteAudio.class).create();
        // The sound flag is set before the screen stops; tearDown clears it again.
        TVConnectController.getInstance().isSound = true;
        // The app goes to the background while the TV's sound plays on the phone.
        main.pause().stop();
        // ProcessLifecycleOwner reports the app stopped only after a short delay. One second of
        // looper time lets that reach the service and post notification 99.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent open = tap(99);
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP plus SINGLE_TOP, so a tap returns to an existing
        // main screen instead of stacking a new one.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, open.getFlags());
    }
}
