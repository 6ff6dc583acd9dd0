// Stand-in for Cloud Functions for Firebase's com.google.firebase.functions.HttpsCallableReference
// (firebase-functions is not served here). Functions answered in process:
// - "getUserInfo": data {"ids": [uid, ...]} answers {"users": [{"uid", "name", "photo", "email"}, ...]}
//   (HashMap / ArrayList of HashMap<String, String>) for the ids the FirebaseAuth stand-in knows, in
//   the order asked, unknown ids left out; "name" is the display name and "photo" the photo URL, ""
//   when the account has none. Other data fails with FirebaseException("INVALID_ARGUMENT").
// - any other name fails with FirebaseException("NOT_FOUND").
// The returned task is already complete; its listeners run on the main thread.
package com.google.firebase.functions;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        if ("getUserInfo".equals(name)) {
            return getUserInfo(data);
        }
        // Failures here are plain FirebaseException objects whose message is the code. Firebase
        // reports FirebaseFunctionsException, whose getCode() gives the code.
        return Tasks.forException(new FirebaseException("NOT_FOUND"));
    }

    private static Task<HttpsCallableResult> getUserInfo(Object data) {
        Object ids = data instanceof Map ? ((Map<?, ?>) data).get("ids") : null;
        if (!(ids instanceof Iterable)) {
            return Tasks.forException(new FirebaseException("INVALID_ARGUMENT"));
        }
        ArrayList<HashMap<String, String>> users = new ArrayList<>();
        for (Object id : (Iterable<?>) ids) {
            FirebaseUser user = id == null ? null : FirebaseAuth.userForUid(id.toString());
            if (user == null) {
                continue;
            }
            HashMap<String, String> info = new HashMap<>();
            Uri photo = user.getPhotoUrl();
            info.put("uid", user.getUid());
            info.put("name", user.getDisplayName() == null ? "" : user.getDisplayName());
            info.put("photo", photo == null ? "" : photo.toString());
            info.put("email", user.getEmail() == null ? "" : user.getEmail());
            users.add(info);
        }
        HashMap<String, Object> result = new HashMap<>();
        result.put("users", users);
        return Tasks.forResult(new HttpsCallableResult(result));
    }
}
