/*
 * Handles incoming GCM intents on the IntentService worker thread and turns ordinary data messages
 * into a notification that opens MainActivity. Only a message with a non-empty "message" extra
 * produces a notification. An optional "url_scheme" extra becomes the intent's data URI. Whatever
 * the content, completeWakefulIntent is called for the intent on every path that returns normally.
 */
package com.lorsara.android.io;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lorsara.android.R;
import com.lorsara.android.ui.MainActivity;

public class GcmIntentService extends IntentService {
    /**
     * A single fixed id, so each new notification replaces the previous one instead of stacking.
     */
    public static int notificationId = 999;

    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        if (!extras.isEmpty()) {
            // Other message types, such as send errors or deleted messages, produce nothing.
            if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                Intent messageIntent = new Intent(this, MainActivity.class);

                String urlScheme = extras.getString("url_scheme");
                String message = extras.getString("message");

                if (!TextUtils.isEmpty(message)) {
                    if (urlScheme != null) {
                        messageIntent.setData(Uri.parse(urlScheme));
                    }

                    // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent,
                    // so tapping opens the latest message's URI rather than a stale one.
                    PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                            messageIntent, PendingIntent.FLAG_CANCEL_CURRENT);

                    NotificationCompat.Builder builder =
                            new NotificationCompat.Builder(this);
                    builder.setContentIntent(contentIntent)
                            .setSmallIcon(R.drawable.status_icon)
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true)
                            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                            .setContentTitle(getString(R.string.app_name))
                            .setContentText(message);
                    Notification notification = builder.build();
                    // DEFAULT_ALL adds the default sound, vibration and lights on top of the
                    // builder's settings.
                    notification.defaults |= Notification.DEFAULT_ALL;
                    NotificationManager notificationManager = (NotificationManager)
                            getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(notificationId, notification);
                }
            }
        }
        // Placed outside the checks so that empty and non-message intents are completed too.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }
}
