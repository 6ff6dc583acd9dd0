// Stand-in for Cloud Functions for Firebase's com.google.firebase.functions.FirebaseFunctions
// (firebase-functions is not served here): callable functions answered in process. The only
// function is "getUserInfo" (see HttpsCallableReference).
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    private FirebaseFunctions() {
    }

    /**
     * Needs no FirebaseApp, unlike Firebase's getInstance(), which throws when none is
     * initialized.
     */
    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
