/*
 * Passes the signed-in Firebase user to a callback, but only when the DocumentStore's store is
 * non-null. The user lookup is handed to CurrentUserAction, which reads this object's callback
 * field.
 */
package app.bita.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthCheckAction extends Lambda<Unit> implements Function0<Unit> {
    public final DocumentStore source;
    public final Function1 callback;

    @Override
    public Unit invoke() {
        if (source.getStore() != null) {
            // When no user is signed in, nothing signals the caller.
            CurrentUserAction action = new CurrentUserAction(this);
            action.invoke();
        }
        return Unit.INSTANCE;
    }

    public AuthCheckAction(DocumentStore source, Function1 callback) {
        super(0);
        this.source = source;
        this.callback = callback;
    }
}
