/*
 * Provides one shared Kotlin function value that takes a Double and does nothing with it, for
 * places that require a one-argument Double callback.
 */
package app.ui.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DoubleNoOp extends Lambda<Unit> implements Function1<Double, Unit> {
    public static final DoubleNoOp DEFAULT = new DoubleNoOp();

    public DoubleNoOp() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Double d) {
        // Unboxing makes a null argument throw NullPointerException; otherwise the value is
        // discarded.
        double doubleValue = d.doubleValue();
        return Unit.INSTANCE;
    }
}
