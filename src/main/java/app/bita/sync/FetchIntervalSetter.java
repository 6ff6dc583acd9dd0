/*
 * Shared Remote Config settings block that sets the minimum fetch interval, so fetches made within
 * ten minutes of the last one reuse the cached values.
 */
package app.bita.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchIntervalSetter extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder, kotlin.Unit> {
    public static final FetchIntervalSetter INSTANCE = new FetchIntervalSetter();

    public FetchIntervalSetter() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(final com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder b) {
        Intrinsics.checkNotNullParameter(b, "$receiver");
        // The value is in seconds: 600 s is 10 minutes.
        b.setMinimumFetchIntervalInSeconds(600L);
        return kotlin.Unit.INSTANCE;
    }
}
