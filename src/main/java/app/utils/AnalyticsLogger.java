/*
 * Sends one Firebase Analytics event per call, named by the caller's key and carrying a count of 1
 * and the current time in epoch milliseconds.
 */
package app.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsLogger {
    public final Context context;

    public AnalyticsLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void logEvent(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Bundle bundle = new Bundle();
        bundle.putInt("count", 1);
        bundle.putLong("time", new Date().getTime());
        // The analytics instance is fetched from the stored context on every call and is not held
        // in a field.
        FirebaseAnalytics.getInstance(this.context).logEvent(key, bundle);
    }
}
