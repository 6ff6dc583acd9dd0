// Stand-in for Google Analytics for Firebase's com.google.firebase.analytics.FirebaseAnalytics
// (firebase-analytics is not served here): records each logged event as one log line, tag
// "FirebaseAnalytics", text "logEvent <name> {key=value, ...}".
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context");
        }
        return INSTANCE;
    }

    /**
     * Every event name is logged as given, unlike Firebase, which drops an event whose name is not
     * 1 to 40 letters, digits or underscores starting with a letter.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder sb = new StringBuilder("logEvent ").append(name).append(" {");
        if (params != null) {
            String separator = "";
            for (String key : new TreeSet<>(params.keySet())) {
                sb.append(separator).append(key).append('=').append(params.get(key));
                separator = ", ";
            }
        }
        Log.i(TAG, sb.append('}').toString());
    }

    /** Names of event parameters. */
    public static class Param {
        public static final String QUANTITY = "quantity";

        protected Param() {
        }
    }
}
