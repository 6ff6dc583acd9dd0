package app.bita.sync;

/**
 * On a remote-config success, copies "syncVersion" into SyncConfig.version.
 */
public final class RemoteConfigListener<TResult> implements e.g.a.b.n.g {
    public final e.g.d.j0.j $remoteConfig;

    public RemoteConfigListener(final e.g.d.j0.j $remoteConfig) {
        this.$remoteConfig = $remoteConfig;
    }

    @Override
    public void onSuccess(final Object o) {
        final Boolean b = (Boolean) o;
        final e.g.d.j0.q.m handler = this.$remoteConfig.g;
        // Look up "syncVersion" in the first store, then in the second; empty if absent.
        String version = e.g.d.j0.q.m.d(handler.c, "syncVersion");
        // A value found in the first store is also passed to the handler along with that store's
        // data.
        if (version != null) {
            handler.a("syncVersion", e.g.d.j0.q.m.b(handler.c));
        } else {
            version = e.g.d.j0.q.m.d(handler.d, "syncVersion");
            // If neither store has the key, the version becomes the empty string instead of
            // staying at its default.
            if (version == null) {
                e.g.d.j0.q.m.e("syncVersion", "String");
                version = "";
            }
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(version, "remoteConfig.getString(\"syncVersion\")");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(version, "<set-?>");
        SyncConfig.version = version;
    }
}
