// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig
// (firebase-config is not served here). There is no remote server and the app sets no in-app
// defaults, so every parameter answers Firebase's static default: 0 for getLong, false for
// getBoolean, "" for getString. fetchAndActivate() succeeds with false (nothing new activated) and
// sets the last fetch status to success (-1, Firebase's LAST_FETCH_STATUS_SUCCESS; 0 before, Firebase's
// LAST_FETCH_STATUS_NO_FETCH_YET). setConfigSettingsAsync accepts the settings and succeeds.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {
    private static final int LAST_FETCH_STATUS_SUCCESS = -1;
    private static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        // The same instance is always returned and no FirebaseApp is read. Firebase's getInstance
        // goes through the default FirebaseApp and throws IllegalStateException when none has been
        // initialized.
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        if (settings == null) {
            throw new NullPointerException("settings");
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public long getLong(String key) {
        return 0L;
    }

    public String getString(String key) {
        return "";
    }

    public FirebaseRemoteConfigInfo getInfo() {
        int status = lastFetchStatus;
        return () -> status;
    }
}
