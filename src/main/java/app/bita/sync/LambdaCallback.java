package app.bita.sync;

import p0.f.c.a;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to a socket listener; all arguments are passed as one array.
 */
public final class LambdaCallback implements a.a_2 {
    public final Function1 block;

    @Override
    public final void a(Object... args) {
        Object obj;
        obj = this.block.invoke(args);
        // The block's result must not be null.
        Intrinsics.checkNotNullExpressionValue(obj, "invoke(...)");
    }

    public LambdaCallback(Function1 block) {
        this.block = block;
    }
}
