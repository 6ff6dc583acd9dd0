// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo
// (firebase-config is not served here): the state of the FirebaseRemoteConfig stand-in.
package com.google.firebase.remoteconfig;

/**
 * This interface offers only getLastFetchStatus. Firebase's interface also offers
 * getFetchTimeMillis and getConfigSettings.
 */
public interface FirebaseRemoteConfigInfo {
    int getLastFetchStatus();
}
