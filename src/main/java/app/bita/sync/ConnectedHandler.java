/*
 * Handles the reply to "authenticate". It ignores the event arguments, sets the owning
 * SocketClient's connected flag, and then runs the AuthenticateHandler callback.
 */
package app.bita.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConnectedHandler extends Lambda<Unit> implements Function1<Object[], Unit> {
    public final AuthenticateHandler owner;

    @Override
    public Unit invoke(Object[] it) {
        AuthenticateHandler owner = this.owner;
        owner.owner.connected = true;
        // The flag is already true when this callback runs.
        owner.callback.invoke();
        return Unit.INSTANCE;
    }

    public ConnectedHandler(AuthenticateHandler owner) {
        super(1);
        this.owner = owner;
    }
}
