// Stand-in for firebase-common's com.google.firebase.FirebaseException (the Firebase library is not
// served here). Base class of the exceptions the Firebase stand-ins report through failed tasks.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
