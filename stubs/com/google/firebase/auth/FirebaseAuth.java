// Stand-in for Firebase Authentication's com.google.firebase.auth.FirebaseAuth (firebase-auth is not
// served here): a plain in-process sign-in service.
//
// Rules:
// - Accounts live in this singleton, in memory, for the life of the process. Each gets a random
//   28-character uid. E-mail addresses are compared case-insensitively and kept in lower case.
// - createUserWithEmailAndPassword: a new e-mail makes an account (no display name, no photo) and
//   signs it in; an e-mail already known fails with
//   FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE").
// - signInWithEmailAndPassword: an unknown e-mail fails with
//   FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND"); a known e-mail with another password
//   (or an account made by Google sign-in, which has no password) fails with
//   FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD").
// - signInWithCredential(GoogleAuthProvider.getCredential(idToken, accessToken)): the id token names
//   the Google account. When it is a JWT (header.payload.signature, as Google's id tokens are) its
//   payload claims "email", "name" and "picture" give the e-mail, display name and photo URL;
//   otherwise the whole token string is taken as the e-mail (no name, no photo). The account with
//   that e-mail is signed in; it is created when unknown, and a missing name/photo of a known
//   account is filled from the token. An empty token fails with
//   FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL").
// - Empty e-mail or password arguments throw IllegalArgumentException at the call, like Firebase.
// - A successful create/sign-in makes that user current before its task completes; signOut() clears
//   the current user.
// - getAccessToken(forceRefresh) issues the id token "token-" + uid for the current user (and fails
//   with FirebaseException when nobody is signed in).
// - Stand-in-only hooks for the other stand-ins (the sync server stand-in, the functions stand-in):
//   uidForToken(token) answers the uid of a token this stand-in issued (null for any other string);
//   userForUid(uid) answers a known account (null when unknown).
// Results are already-complete com.google.android.gms.tasks.Task objects; listeners added without an
// executor run on the main thread, as with Firebase.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();
    private final Map<String, FirebaseUser> usersByEmail = new HashMap<>();
    private final Map<String, FirebaseUser> usersByUid = new HashMap<>();
    private final Map<String, String> passwordsByUid = new HashMap<>();
    private final Map<String, String> uidsByToken = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @androidx.annotation.Nullable
    public synchronized String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Any non-empty e-mail and password are taken here, unlike Firebase, which fails the task
        // with ERROR_INVALID_EMAIL for a badly formed address and with
        // FirebaseAuthWeakPasswordException for a password shorter than six characters.
        checkNotEmpty(email);
        checkNotEmpty(password);
        synchronized (this) {
            String key = email.toLowerCase(Locale.ROOT);
            if (usersByEmail.containsKey(key)) {
                return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                        "The email address is already in use by another account."));
            }
            FirebaseUser user = new FirebaseUser(newUid(), key, null, null);
            store(user);
            passwordsByUid.put(user.getUid(), password);
            return signedIn(user);
        }
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        checkNotEmpty(email);
        checkNotEmpty(password);
        synchronized (this) {
            FirebaseUser user = usersByEmail.get(email.toLowerCase(Locale.ROOT));
            if (user == null) {
                return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "There is no user record corresponding to this identifier. The user may have been deleted."));
            }
            if (!password.equals(passwordsByUid.get(user.getUid()))) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                        "The password is invalid or the user does not have a password."));
            }
            return signedIn(user);
        }
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("credential");
        }
        String idToken = credential.idToken;
        if (idToken == null || idToken.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        String email = idToken;
        String name = null;
        String picture = null;
        // The payload is read without checking the token's signature, issuer, audience or expiry;
        // Firebase verifies the Google id token and fails the task with ERROR_INVALID_CREDENTIAL
        // when it is not valid.
        JsonObject claims = jwtClaims(idToken);
        if (claims != null && stringClaim(claims, "email") != null) {
            email = stringClaim(claims, "email");
            name = stringClaim(claims, "name");
            picture = stringClaim(claims, "picture");
        }
        synchronized (this) {
            String key = email.toLowerCase(Locale.ROOT);
            FirebaseUser user = usersByEmail.get(key);
            if (user == null) {
                user = new FirebaseUser(newUid(), key, name, picture == null ? null : Uri.parse(picture));
            } else if ((user.getDisplayName() == null && name != null) || (user.getPhotoUrl() == null && picture != null)) {
                user = new FirebaseUser(user.getUid(), user.getEmail(),
                        user.getDisplayName() != null ? user.getDisplayName() : name,
                        user.getPhotoUrl() != null ? user.getPhotoUrl() : (picture == null ? null : Uri.parse(picture)));
            }
            store(user);
            return signedIn(user);
        }
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        if (currentUser == null) {
            return Tasks.forException(new FirebaseException("Please sign in before trying to get a token."));
        }
        String token = "token-" + currentUser.getUid();
        uidsByToken.put(token, currentUser.getUid());
        return Tasks.forResult(new GetTokenResult(token));
    }

    /** Stand-in only: the uid of an id token issued by getAccessToken, or null for any other string. */
    public static String uidForToken(String token) {
        synchronized (INSTANCE) {
            return INSTANCE.uidsByToken.get(token);
        }
    }

    /** Stand-in only: the account with this uid, or null when unknown. */
    public static FirebaseUser userForUid(String uid) {
        synchronized (INSTANCE) {
            return INSTANCE.usersByUid.get(uid);
        }
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    private void store(FirebaseUser user) {
        usersByEmail.put(user.getEmail(), user);
        usersByUid.put(user.getUid(), user);
    }

    private String newUid() {
        String uid;
        do {
            StringBuilder sb = new StringBuilder(28);
            for (int i = 0; i < 28; i++) {
                sb.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
            }
            uid = sb.toString();
        } while (usersByUid.containsKey(uid));
        return uid;
    }

    private static void checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    private static JsonObject jwtClaims(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            return null;
        }
        try {
            byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JsonElement json = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8));
            return json.isJsonObject() ? json.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String stringClaim(JsonObject claims, String name) {
        JsonElement value = claims.get(name);
        if (value == null || !value.isJsonPrimitive()) {
            return null;
        }
        String s = value.getAsString();
        return s.isEmpty() ? null : s;
    }
}
