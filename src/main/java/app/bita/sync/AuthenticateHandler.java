/*
 * Authenticates the shared socket with the token held by the owning SocketClient. It first starts
 * a one-shot ConnectedHandler subscription to the "authenticate" event on a GlobalScope coroutine,
 * then emits "authenticate" with the token. When the server answers, ConnectedHandler marks the
 * client connected and runs this object's callback.
 */
package app.bita.sync;

import app.lantern.transport.OnceSubscription;
import app.lantern.transport.SocketManager;

import kotlinx.coroutines.GlobalScope;
import io.socket.client.Socket;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthenticateHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final SocketClient owner;
    public final Function0 callback;

    @Override
    public Unit invoke(String it) {
        SocketManager.Companion socketManager = SocketManager.companion;
        ConnectedHandler handler = new ConnectedHandler(this);
        // The subscription is requested before the emit below. It runs asynchronously, and the
        // incoming string argument is never used.
        BuildersKt.async(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OnceSubscription("authenticate", handler).subscribe());

        String token = this.owner.token;
        Socket socket = socketManager.connect();
        // If connect() yields no socket, nothing is emitted and the callback never runs.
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
