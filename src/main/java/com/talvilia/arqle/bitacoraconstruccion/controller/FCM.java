package com.talvilia.arqle.bitacoraconstruccion.controller;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.talvilia.arqle.bitacoraconstruccion.MainActivity;
import com.talvilia.arqle.bitacoraconstruccion.R;

import e.g.d.h0.h0;

import n0.k.b.m;
import n0.k.b.q;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives push messages and shows them as a notification on channel "Bita".
 */
public final class FCM extends FirebaseMessagingService {
    public FCM() {
    }

    @Override
    public void onMessageReceived(h0 remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        h0.a notification = remoteMessage.M();
        // Messages without a notification payload are ignored entirely, even if they carry data.
        if (notification != null) {
            h0.a it = notification;

            Object[] args = new Object[]{new StringBuilder().append("Message Notification Body: ").append(it.b).toString()};
            Intrinsics.checkNotNullParameter(args, "args");
            String msg = "";
            int index = 0;

            // Une los argumentos, cada uno seguido de un tabulador
            for (int count = args.length; index < count; ++index) {
                Object arg = args[index];
                msg = msg + arg + "\t";
            }
            Log.d("BitaLog", msg);
            // A "url" entry in the data payload makes the notification open that link in a viewer
            // instead of the main screen.
            if(remoteMessage.L().containsKey("url")){

                h0.a notif = remoteMessage.M();
                if(notif != null){
                    String url = (String) remoteMessage.L().get("url");
                    // If the url value is null, nothing is shown at all; the return below still
                    // skips the default notification.
                    if(url != null){
                        PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent("android.intent.action.VIEW", Uri.parse(url)), 0);
                        m noti = new m(this, "Bita");
                        noti.s.icon = R.mipmap.ic_launcher;
                        Intrinsics.checkNotNullExpressionValue(notif, "notification");
                        // String.valueOf turns a missing title into the text "null" rather than
                        // failing.
                        noti.e(String.valueOf(notif.a));
                        noti.d(notif.b);
                        noti.g = intent;
                        noti.j = 0;
                        Intrinsics.checkNotNullExpressionValue(noti, "NotificationCompat.Build\u2026nCompat.PRIORITY_DEFAULT)");
                        // The notification id is always 1, so each new message replaces the
                        // previous one instead of stacking.
                        new q(this).a( 1, noti.a());
                    }
                }
                return;
            }

            PendingIntent intent = android.app.PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),0);
            m noti = new m(this, "Bita");
            noti.s.icon = R.mipmap.ic_launcher;
            noti.e(String.valueOf(it.a));
            noti.d(String.valueOf(it.b));
            noti.g = intent;
            noti.j = 0;
            Intrinsics.checkNotNullExpressionValue(noti, "NotificationCompat.Build\u2026nCompat.PRIORITY_DEFAULT)");
            new q(this).a( 1, noti.a());
        }

    }
}
