// Stand-in for firebase-auth's com.google.firebase.auth.GetTokenResult (firebase-auth is not served
// here): carries the id token the FirebaseAuth stand-in issued ("token-" + uid).
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
