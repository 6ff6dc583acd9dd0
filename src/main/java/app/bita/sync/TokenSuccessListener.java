package app.bita.sync;

import e.g.a.b.n.OnSuccessListener;
import e.g.d.r.r;
import r0.q.c.Intrinsics;

/**
 * Stores a fresh auth token in the sync state and sends it to the socket as "authenticate".
 */
public final class TokenSuccessListener<TResult> implements OnSuccessListener {
    public final TokenRequest owner;

    @Override
    public void onSuccess(Object result) {
        r tokenResult = (r) result;
        Sync sync = owner.sync;
        Intrinsics.d(tokenResult, "it");
        String token = tokenResult.a;
        // The token must not be null; Intrinsics.c throws if it is.
        Intrinsics.c(token);
        Intrinsics.e(token, "<set-?>");
        sync.lastEvent = token;
        Sync current = owner.sync;
        // The value sent is the one just stored, so the send must come after that assignment.
        current.socket.a("authenticate", current.lastEvent);
    }

    public TokenSuccessListener(TokenRequest owner) {
        this.owner = owner;
    }
}
