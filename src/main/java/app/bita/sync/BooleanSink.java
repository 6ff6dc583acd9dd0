/*
 * Accepts a Boolean, unboxes it and returns Unit with no other effect, so instance works as a
 * do-nothing Boolean callback.
 */
package app.bita.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanSink extends Lambda<kotlin.Unit> implements Function1<Boolean, Unit> {
    public static final BooleanSink instance;

    @Override
    public Unit invoke(Boolean value) {
        ((Boolean) value).booleanValue();
        return Unit.INSTANCE;
    }

    static {
        BooleanSink sink = new BooleanSink();
        instance = sink;
    }

    public BooleanSink() {
        super(1);
    }
}
