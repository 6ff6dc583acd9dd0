package app.lantern.transport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import p0.f.b.a;

/**
 * Forwards the a(Object...) callback's arguments as one array to the Kotlin handler.
 */
public final class CallbackListener implements a {
    public final Function1<Object[], Unit> handler;

    @Override
    public final void a(Object... it) {
        this.handler.invoke(it);
    }

    public CallbackListener(Function1 handler) {

        this.handler = handler;
    }
}
