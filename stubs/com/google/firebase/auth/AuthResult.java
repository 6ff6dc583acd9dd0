// Stand-in for firebase-auth's com.google.firebase.auth.AuthResult (firebase-auth is not served
// here): the result of a successful sign-in or account creation by the FirebaseAuth stand-in.
package com.google.firebase.auth;

public interface AuthResult {
    FirebaseUser getUser();
}
