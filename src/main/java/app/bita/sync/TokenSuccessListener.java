/*
 * Handles a fetched Firebase auth token. It stores the token on the owning Sync with setLastEvent,
 * then emits "authenticate" on that Sync's socket.
 */
package app.bita.sync;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.GetTokenResult;
import kotlin.jvm.internal.Intrinsics;

public final class TokenSuccessListener implements OnSuccessListener {
    public final Sync owner;

    @Override
    public void onSuccess(Object result) {
        GetTokenResult tokenResult = (GetTokenResult) result;
        Sync sync = owner;
        Intrinsics.checkNotNullExpressionValue(tokenResult, "it");
        String token = tokenResult.getToken();
        // The token must not be null; checkNotNull throws if it is.
        Intrinsics.checkNotNull(token);
        Intrinsics.checkNotNullParameter(token, "<set-?>");
        sync.setLastEvent(token);
        Sync current = owner;
        // The order matters: the emitted value is read back from Sync through getLastEvent, not
        // taken from the local token.
        current.getSocket().emit("authenticate", current.getLastEvent());
    }

    public TokenSuccessListener(Sync owner) {
        this.owner = owner;
    }
}
