/*
 * Turns Firebase data messages into one system notification each, except that messages of a "sale"
 * type are dropped for users for whom IapUtils.isPayment() is true. sendNotification picks where a
 * tap leads: an "update" type opens the linkStore address through ACTION_VIEW, any type containing
 * "sale" opens PremiumActivity, and anything else opens StartAppActivity. It then builds the
 * notification, attaches an image downloaded from linkImage when one is given, makes sure the
 * channel exists on Android O and later, and posts it. Any exception during this ends the method
 * silently with nothing posted.
 */
package com.welnoren.remoteall.helper.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.welnoren.remoteall.model.DataNotification;
import com.welnoren.remoteall.ui.StartAppActivity;
import com.welnoren.remoteall.ui.iap.IapUtils;
import com.welnoren.remoteall.ui.iap.PremiumActivity;
import com.welnoren.remoteall.utils.Const;
import com.welnoren.remoteall.utils.tracking.FirebaseTracking;
import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.inmobi.ads.R;

import java.util.concurrent.ExecutionException;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public boolean isShowNotification = false;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        // Only the data payload is read; a missing key yields null, which is passed on unchanged
        // into DataNotification.
        String title = message.getData().get("title");
        String type = message.getData().get("type");
        String msg = message.getData().get("message");
        String linkImage = message.getData().get("linkImage");
        String linkStore = message.getData().get("linkStore");
        // The match is a substring test, so a type such as "flash_sale" also counts; for paying
        // users these messages return before any tracking or notification.
        if(type != null && type.contains("sale")){
            if(IapUtils.isPayment()){
                return;
            }
        }

        sendNotification(new DataNotification(title, type, msg, linkImage,linkStore));
    }

    public final void sendNotification(DataNotification dataNotification) {
        try {
        Intent intent;

        // The equals call is written null-safe and needs an exact match, so "update_now" falls
        // through to the other branches.
        if("update".equals(dataNotification.getType())){
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(dataNotification.getLinkStore()));
        }else {
            if(dataNotification.getType() != null && dataNotification.getType().contains("sale")){
                FirebaseTracking.trackPurchaseFrom(this,"notification_sale", "premium_all");

                intent = new Intent(this.getApplicationContext(), PremiumActivity.class);
                // These extras tell PremiumActivity that it was opened from a sale notification
                // rather than from inside the app.
                intent.putExtra("KEY_TO_IAP", "notification_sale");
                intent.putExtra("TYPE_PUSH_NOTI",true);
                intent.putExtra(Const.KEY_SPLASH,true);
            }else{
                FirebaseTracking.trackNotify(this, "notification_firebase", "noti");

                intent = new Intent(this.getApplicationContext(), StartAppActivity.class);
            }

        }


        // Request code 0 is used for every notification here; FLAG_ONE_SHOT lets the tap fire
        // once, and FLAG_IMMUTABLE satisfies the rule on Android 12 and later that a mutability
        // flag be given.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The same id is used below to create the channel, so builder and channel stay matched.
        String channelId = getString(R.string.app_name);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // On Android O and later the channel's importance, not the priority set here, decides how
        // the notification alerts.
        NotificationCompat.Builder notificationBuilder =
                        new NotificationCompat.Builder(this, channelId)

                        .setSmallIcon(com.remotetv.control.universal.tv.android.R.drawable.z2)


                        .setContentTitle(dataNotification.getTitle())
                        .setContentText(dataNotification.getMessage())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setPriority(4);

                if(dataNotification.getLinkImage() != null) {
                    try {
                        // submit().get() blocks until the download finishes;
                        // FirebaseMessagingService delivers messages off the main thread, so
                        // waiting here is allowed, and on failure the notification is posted
                        // without the picture.
                        Bitmap bitmap = Glide.with(this).
                                asBitmap().
                                load(dataNotification.getLinkImage()).submit().get();
                        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel whose id already exists keeps its user-set behaviour, so repeating
        // this for every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 means each new notification from this service replaces the one before it.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        } catch (Exception ignored) {

        }
    }

}
