/*
 * Success handler that copies the Remote Config string "syncVersion" into the shared
 * SyncConfig.version field.
 */
package app.bita.sync;

public final class RemoteConfigListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener<Boolean> {
    public final com.google.firebase.remoteconfig.FirebaseRemoteConfig $remoteConfig;

    public RemoteConfigListener(final com.google.firebase.remoteconfig.FirebaseRemoteConfig $remoteConfig) {
        this.$remoteConfig = $remoteConfig;
    }

    @Override
    public void onSuccess(final Boolean b) {
        // Look up "syncVersion"; empty if absent.
        String version = this.$remoteConfig.getString("syncVersion");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(version, "remoteConfig.getString(\"syncVersion\")");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(version, "<set-?>");
        // Static field, so every later reader in the process sees the new value.
        SyncConfig.version = version;
    }
}
