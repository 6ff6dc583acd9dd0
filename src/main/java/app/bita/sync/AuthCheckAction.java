package app.bita.sync;

import r0.Unit;
import r0.q.b.Function0;
import r0.q.b.Function1;
import r0.q.c.Lambda;

/**
 * Runs the current-user lookup only when the source has a store, then hands the user to the
 * callback.
 */
public final class AuthCheckAction extends Lambda<Unit> implements Function0<Unit> {
    public final DocumentStore source;
    public final Function1 callback;

    @Override
    public Unit invoke() {
        if (source.getStore() != null) {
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
