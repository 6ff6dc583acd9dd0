// Stand-in for firebase-auth's com.google.firebase.auth.AuthCredential (firebase-auth is not served
// here): a credential for FirebaseAuth.signInWithCredential. The only kind made here is the Google
// one (GoogleAuthProvider.getCredential), carrying the Google id token that names the account.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
