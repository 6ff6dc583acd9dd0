// Stand-in for firebase-auth's com.google.firebase.auth.GoogleAuthProvider (firebase-auth is not
// served here): turns a Google id token into a credential for FirebaseAuth.signInWithCredential. How
// the token names the account is described at the top of FirebaseAuth.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        if ((idToken == null || idToken.isEmpty()) && (accessToken == null || accessToken.isEmpty())) {
            throw new IllegalArgumentException("Must specify an idToken or an accessToken.");
        }
        return new AuthCredential(idToken, accessToken);
    }
}
