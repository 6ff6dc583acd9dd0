package app.bita.sync;

import r0.Unit;
import r0.q.b.Function1;
import r0.q.c.Lambda;

/**
 * One-shot "authenticate" reply: marks the socket client as connected, then runs the original
 * callback.
 */
public final class ConnectedHandler extends Lambda<Unit> implements Function1<Object[], Unit> {
    public final AuthenticateHandler owner;

    @Override
    public Unit invoke(Object[] it) {
        AuthenticateHandler owner = this.owner;
        owner.owner.connected = true;
        owner.callback.invoke();
        return Unit.INSTANCE;
    }

    public ConnectedHandler(AuthenticateHandler owner) {
        super(1);
        this.owner = owner;
    }
}
