/*
 * Deferred socket emit: the constructor captures an event name, a payload and a reply callback,
 * and invoke sends them through the shared socket connection.
 */
package app.bita.sync;

import app.lantern.transport.CallbackListener;
import app.lantern.transport.SocketManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument action that emits one socket event with Function0 payload and Function0 reply callback; it returns
 * the unit value whether or not anything was sent.
 */
public final class EventEmitAction extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final kotlin.jvm.functions.Function1 $callback;
    public final Object $data;
    public final String $event;

    public EventEmitAction(final String $event, final Object $data, final kotlin.jvm.functions.Function1 $callback) {
        super(0);
        this.$event = $event;
        this.$data = $data;
        this.$callback = $callback;
    }

    @Override
    public kotlin.Unit invoke() {
        // All three captured values are checked for null before connecting, so a null event,
        // payload or callback throws before any socket is requested.
        final SocketManager.Companion instance = SocketManager.companion;
        Intrinsics.checkNotNullParameter($event, "event");
        final Object any = $data;
        Intrinsics.checkNotNullParameter(any, "data");
        final kotlin.jvm.functions.Function1 callback = $callback;
        Intrinsics.checkNotNullParameter(callback, "cb");
        final io.socket.client.Socket socket = instance.connect();
        // When connect yields no socket the event is dropped silently and the callback is never
        // called.
        if (socket != null) {
            // The callback, wrapped in CallbackListener, goes as the last emit argument after the
            // event name and payload.
            socket.emit($event, any, new CallbackListener(callback));
        }
        return kotlin.Unit.INSTANCE;
    }
}
