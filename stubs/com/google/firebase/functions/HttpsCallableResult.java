// Stand-in for Cloud Functions for Firebase's com.google.firebase.functions.HttpsCallableResult
// (firebase-functions is not served here): what a function of the stand-in answered.
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
