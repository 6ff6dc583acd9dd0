package app.bita.sync;

import r0.Unit;
import r0.q.b.Function1;
import r0.q.c.Lambda;

/**
 * A shared stateless callback that takes a Boolean and ignores it.
 */
public final class BooleanSink extends Lambda implements Function1<Boolean, Unit> {
    public static final BooleanSink instance;

    @Override
    public Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        return Unit.a;
    }

    static {
        BooleanSink sink = new BooleanSink();
        instance = sink;
    }

    public BooleanSink() {
        super(1);
    }
}
