/*
 * Receives Firebase Cloud Messaging messages and shows the notification part as a local
 * notification on the "Bita" channel. Messages without a notification part are ignored. If the
 * data payload has a "url" key, tapping the notification opens that address with a VIEW intent;
 * otherwise it opens MainActivity. Both branches post with id 1, so a new message replaces the one
 * shown before.
 */
package com.talvilia.arqle.bitacoraconstruccion.controller;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.talvilia.arqle.bitacoraconstruccion.MainActivity;
import com.talvilia.arqle.bitacoraconstruccion.R;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.RemoteMessage;

import kotlin.jvm.internal.Intrinsics;

public final class FCM extends FirebaseMessagingService {
    public FCM() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Throws if the platform passes a null message.
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            RemoteMessage.Notification it = notification;

            // Builds the debug log line from one argument followed by a tab; for example, body
            // "Hola" gives "Message Notification Body: Hola\t".
            Object[] args = new Object[]{new StringBuilder().append("Message Notification Body: ").append(it.getBody()).toString()};
            Intrinsics.checkNotNullParameter(args, "args");
            String msg = "";
            int index = 0;

            // Une los argumentos, cada uno seguido de un tabulador
            for (int count = args.length; index < count; ++index) {
                Object arg = args[index];
                msg = msg + arg + "\t";
            }
            Log.d("BitaLog", msg);
            // Only the key's presence picks this branch; if the value is null, nothing is shown
            // and the return below still skips the MainActivity notification.
            if(remoteMessage.getData().containsKey("url")){

                RemoteMessage.Notification notif = remoteMessage.getNotification();
                if(notif != null){
                    String url = (String) remoteMessage.getData().get("url");
                    if(url != null){
                        // Request code 0 with FLAG_IMMUTABLE; an immutable PendingIntent is
                        // required on recent Android versions.
                        PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent("android.intent.action.VIEW", Uri.parse(url)), PendingIntent.FLAG_IMMUTABLE);
                        NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "Bita");
                        noti.setSmallIcon(R.mipmap.ic_launcher);
                        Intrinsics.checkNotNullExpressionValue(notif, "notification");
                        // String.valueOf turns a missing title into the text "null", while the
                        // body here is passed unchanged.
                        noti.setContentTitle(String.valueOf(notif.getTitle()));
                        noti.setContentText(notif.getBody());
                        noti.setContentIntent(intent);
                        // 0 equals NotificationCompat.PRIORITY_DEFAULT.
                        noti.setPriority(0);
                        Intrinsics.checkNotNullExpressionValue(noti, "NotificationCompat.Build\u2026nCompat.PRIORITY_DEFAULT)");
                        // Fixed id 1 overwrites any notification this service showed earlier.
                        NotificationManagerCompat.from(this).notify( 1, noti.build());
                    }
                }
                return;
            }

            // The default branch opens the app's main screen; String.valueOf turns a missing title
            // or body into "null".
            PendingIntent intent = android.app.PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder noti = new NotificationCompat.Builder(this, "Bita");
            noti.setSmallIcon(R.mipmap.ic_launcher);
            noti.setContentTitle(String.valueOf(it.getTitle()));
            noti.setContentText(String.valueOf(it.getBody()));
            noti.setContentIntent(intent);
            noti.setPriority(0);
            Intrinsics.checkNotNullExpressionValue(noti, "NotificationCompat.Build\u2026nCompat.PRIORITY_DEFAULT)");
            NotificationManagerCompat.from(this).notify( 1, noti.build());
        }

    }
}
