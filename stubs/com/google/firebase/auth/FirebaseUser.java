// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseUser (firebase-auth is not served
// here): an account known to the FirebaseAuth stand-in (uid, e-mail, display name, photo URL).
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;

    /**
     * The class is concrete here with a package-private constructor, whereas Firebase's
     * FirebaseUser is abstract.
     */
    FirebaseUser(String uid, String email, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    @Nullable
    public String getEmail() {
        return email;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
