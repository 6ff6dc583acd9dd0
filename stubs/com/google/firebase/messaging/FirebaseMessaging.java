// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.FirebaseMessaging. The served
// firebase-messaging 22.0.0 is not used: it needs a FirebaseApp initialized with project options and
// component discovery from the merged manifest, neither of which this build has, and its
// firebase-common would clash with the other Firebase stand-ins. This stand-in has no server:
// getToken() answers one registration token made up for this process ("standin-fcm-" + random).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = "standin-fcm-" + UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
