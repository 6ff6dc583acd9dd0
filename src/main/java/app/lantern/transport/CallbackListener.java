package app.lantern.transport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.socket.client.Ack;

/**
 * Forwards the call(Object...) arguments as one array to the Kotlin handler.
 */
public final class CallbackListener implements Ack {
    public final Function1<Object[], Unit> handler;

    @Override
    public final void call(Object... it) {
        this.handler.invoke(it);
    }

    public CallbackListener(Function1 handler) {

        this.handler = handler;
    }
}
