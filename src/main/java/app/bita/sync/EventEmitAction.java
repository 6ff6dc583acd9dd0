package app.bita.sync;

import app.lantern.transport.CallbackListener;
import app.lantern.transport.SocketManager;

import r0.q.b.a;
import r0.q.c.j;
import r0.q.c.k;

/**
 * Zero-argument action that emits one socket event with a payload and a reply callback; it returns
 * the unit value whether or not anything was sent.
 */
public final class EventEmitAction extends k implements a<r0.l> {
    public final r0.q.b.l $callback;
    public final Object $data;
    public final String $event;

    public EventEmitAction(final String $event, final Object $data, final r0.q.b.l $callback) {
        super(0);
        this.$event = $event;
        this.$data = $data;
        this.$callback = $callback;
    }

    @Override
    public Object invoke() {
        final SocketManager.Companion instance = SocketManager.Companion;
        j.e($event, "event");
        final Object any = $data;
        j.e(any, "data");
        final r0.q.b.l callback = $callback;
        j.e(callback, "cb");
        // When the connection is null the event is dropped silently and the callback is never
        // called.
        final p0.f.b.k socket = instance.connect();
        if (socket != null) {
            socket.a($event, any, new CallbackListener(callback));
        }
        return r0.l.a;
    }
}
