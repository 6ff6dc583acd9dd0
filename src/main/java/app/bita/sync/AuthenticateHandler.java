package app.bita.sync;

import app.lantern.transport.OnceSubscription;
import app.lantern.transport.SocketManager;

import j0.a.GlobalScope;
import p0.f.b.Socket;
import r0.Unit;
import r0.q.b.Function0;
import r0.q.b.Function1;
import r0.q.c.Lambda;

/**
 * Registers the one-time "authenticate" reply handler before emitting, so a fast reply is not
 * missed. Then it sends the cached token.
 */
public final class AuthenticateHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final SocketClient owner;
    public final Function0 callback;

    @Override
    public Unit invoke(String it) {
        SocketManager.Companion socketManager = SocketManager.Companion;
        ConnectedHandler handler = new ConnectedHandler(this);
        o0.a.a.i(GlobalScope.INSTANCE, null, null, new OnceSubscription("authenticate", handler, null), 3, null);

        String token = this.owner.token;
        Socket socket = socketManager.connect();
        // connect may return null; in that case nothing is emitted and the callback never runs.
        if (socket != null) {
            socket.emit("authenticate", token);
        }
        return Unit.INSTANCE;
    }

    public AuthenticateHandler(SocketClient owner, Function0 callback) {
        super(1);
        this.owner = owner;
        this.callback = callback;
    }
}
