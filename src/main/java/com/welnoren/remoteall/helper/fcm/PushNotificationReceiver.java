/*
 * Posts a reminder notification whenever this receiver gets a broadcast, unless
 * IapUtils.isPayment() is true. The text comes from three stored preferences: a counter picks
 * between a short "control" line and a question naming the saved channel and device. The
 * notification is built in one of two ways by SDK level: Android O and later creates channel "ID",
 * starts StartAppActivity in a fresh task with click extra 1 and a mutable pending intent, while
 * older versions use CLEAR_TOP, click extra 2 and FLAG_UPDATE_CURRENT. Both branches log a
 * different event and post under id 36, so a newer reminder replaces the older one.
 */
package com.welnoren.remoteall.helper.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welnoren.remoteall.ui.StartAppActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.SharedPrefsUtil;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.remotetv.control.universal.tv.android.R;

public class PushNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Paying users get no reminder; the receiver simply returns.
        if (!IapUtils.isPayment()) {
            int countPush = SharedPrefsUtil.getInstance().get(Const.KEY_NUMBER_LOAD_NOTIFY, Integer.class);
            String nameTv = SharedPrefsUtil.getInstance().get(Const.KEY_NAME_DEVICE, String.class);
            String nameChannels = SharedPrefsUtil.getInstance().get(Const.KEY_NAME_CHANNEL, String.class);
            String message;
            // For example, a count of 2 and device "Living Room" gives "Click here to control
            // Living Room"; a count of 0 or 1 with channel "News" gives "Do you want to open News
            // on Living Room". A null name is joined in as the text "null".
            if (countPush > 1) {
                nameTv = SharedPrefsUtil.getInstance().get(Const.KEY_NAME_DEVICE, String.class);
                message = "Click here to control " + nameTv;
            } else {
                message = "Do you want to open " + nameChannels + " on " + nameTv;
            }
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            long when = System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The id "ID" must equal the one given to the builder below or the notification
                // has no channel to post into.
                NotificationChannel channel = new NotificationChannel("ID", "Cast tv", NotificationManager.IMPORTANCE_DEFAULT);

                channel.setDescription("Cast tv");

                TrackingUtils.logEvent(context,"notification_push_above");

                NotificationManager mNotificationManager = context.getSystemService(NotificationManager.class);
                mNotificationManager.createNotificationChannel(channel);

                Intent openAppIntent = new Intent(context, StartAppActivity.class);
                openAppIntent.putExtra(Const.KEY_CLICK_NOTIFY, 1);
                // NEW_TASK with CLEAR_TASK removes any existing activities of the task, so
                // StartAppActivity opens as the only screen.
                openAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                // A mutability flag is required on Android 12 and later; here the mutable variant
                // is chosen.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_MUTABLE);

                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "ID")
                        .setContentTitle("Ruku Remote")
                        .setContentText(message)
                        .setSound(notificationSound)
                        .setAutoCancel(true)
                        .setWhen(when)
                        .setSmallIcon(R.drawable.z2)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.z2))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentIntent(pendingIntent);

                mNotificationManager.notify(36, mBuilder.build());
            } else {


                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                Intent openAppIntent = new Intent(context, StartAppActivity.class);
                openAppIntent.putExtra(Const.KEY_CLICK_NOTIFY, 2);
                // Extra value 2 lets StartAppActivity tell this branch apart from the value 1 set
                // on newer devices.
                openAppIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // FLAG_UPDATE_CURRENT makes an existing pending intent with request code 0 take
                // the extras of this new intent.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openAppIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                TrackingUtils.logEvent(context,"notification_push_below");

                // This constructor takes no channel id because channels do not exist before
                // Android O.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.z2)
                        .setContentTitle("Ruku Remote")
                        .setContentText(message)
                        .setSound(notificationSound)
                        .setAutoCancel(true)
                        .setWhen(when)
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.z2))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentIntent(pendingIntent);

                mNotificationManager.notify(36, mBuilder.build());
            }
        }
    }


}
