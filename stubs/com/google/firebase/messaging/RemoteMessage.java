// Stand-in for Firebase Cloud Messaging's com.google.firebase.messaging.RemoteMessage (see
// FirebaseMessaging for why the served library is not used): a push message with a data payload and
// an optional notification (title, body). Built by tests with the public constructor.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /** A message with this data; it has a notification unless title and body are both null. */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        // Firebase's RemoteMessage has no such constructor; it is built from a Bundle or with
        // RemoteMessage.Builder.
        this.data = Collections.unmodifiableMap(data == null ? new HashMap<>() : new HashMap<>(data));
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
