/*
 * Posts and removes a "Now Playing" notification under id 99 that opens MainActivity when tapped.
 * buildNotification picks its path by API level: from Android O it registers a low-importance
 * channel and builds an ongoing notification on it, below O a plain one. Both paths log a tracking
 * event, post the notification and return a separately built copy; removeNotify cancels that same
 * id.
 */
package com.welnoren.remoteall.ui.tablayout.remote.remoteroku.audio.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welnoren.remoteall.ui.MainActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.TrackingUtils;
import com.remotetv.control.universal.tv.android.R;

public abstract class NotificationUtils {

    public static Notification buildNotification(Context context) {
        Notification builder;
        long millis = System.currentTimeMillis();

        // Channels exist only from Android O, and a notification posted there without a registered
        // channel is not shown, so the channel is created before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;

            // This channel id must match the one passed to the builder below; creating an already
            // existing channel again on later calls is allowed.
            NotificationChannel channel = new NotificationChannel("Ruku Remote", "Ruku Remote", importance);
            String idEvent = "notification_above_private_listener";
            TrackingUtils.logEvent(context,idEvent);
            channel.enableVibration(true);
            channel.setSound(null,null);
            channel.setVibrationPattern(null);
            NotificationManager mNotificationManager = context.getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(channel);

            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra(Const.KEY_CLICK_NOTIFY, 1);
            // A fresh action per call makes this Intent unequal to earlier ones, so the
            // PendingIntent with request code 0 is a new one rather than a reused one holding old
            // extras.
            intent.setAction(Long.toString(System.currentTimeMillis()));
            // If MainActivity is already in the task, activities above it are cleared and that
            // instance receives the intent in onNewIntent instead of a new instance starting.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Android 12 and later require an explicit mutability flag on a PendingIntent.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE);

            // Ongoing keeps the user from swiping it away, so only a cancel such as removeNotify
            // removes it; the below-O branch does not set this.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Ruku Remote")
                    .setContentTitle("Ruku Remote")
                    .setContentText("Now Playing")
                    .setOngoing(true)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setWhen(millis)
                    .setSmallIcon(R.mipmap.c)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.c))
                    .setContentIntent(pIntent);

            // Id 99 makes repeated calls replace the notification rather than stack; removeNotify
            // cancels 99, so both must change together.
            mNotificationManager.notify(99, mBuilder.build());
            builder = mBuilder.build();
        }else{
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent = new Intent(context, MainActivity.class);
            // Extra value 2 here versus 1 above marks which branch built the notification.
            intent.putExtra(Const.KEY_CLICK_NOTIFY, 2);
            intent.setAction(Long.toString(System.currentTimeMillis()));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            String idEvent = "notification_below_private_listener";
            TrackingUtils.logEvent(context,idEvent);

            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(R.mipmap.c)
                            .setContentTitle("Ruku Remote")
                            .setContentText("Now Playing")
                            .setWhen(millis)
                            .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.c))
                            .setContentIntent(pIntent);

            mNotificationManager.notify(99, mBuilder.build());
            builder = mBuilder.build();
        }
        return builder;
    }

    public static void removeNotify(Context context) {
        // Any exception is printed and swallowed, so callers need no handling; cancelling id 99
        // when nothing is posted does nothing.
        try {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(99);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
