/*
 * Adapts a FirebaseUser callback: invoke hands the user unchanged to the wrapped function and
 * returns Unit.
 */
package app.bita.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.firebase.auth.FirebaseUser;

public final class ForwardingCallback extends Lambda<kotlin.Unit> implements Function1<FirebaseUser, Unit> {
    public final Function1 callback;

    @Override
    public Unit invoke(FirebaseUser value) {
        FirebaseUser user = value;
        // A null user throws here, so the wrapped callback only ever receives a non-null user.
        Intrinsics.checkNotNullParameter(user, "it");
        this.callback.invoke(user);
        return Unit.INSTANCE;
    }

    public ForwardingCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
