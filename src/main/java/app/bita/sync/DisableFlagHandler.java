/*
 * Handles the socket "disconnect" event registered by the SocketClient constructor. It ignores the
 * event arguments and sets the client's connected flag back to false.
 */
package app.bita.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DisableFlagHandler extends Lambda<Unit> implements Function1<Object[], Unit> {
    public final SocketClient owner;

    @Override
    public Unit invoke(Object[] it) {
        this.owner.connected = false;
        return Unit.INSTANCE;
    }

    public DisableFlagHandler(SocketClient owner) {
        super(1);
        this.owner = owner;
    }
}
