/*
 * Socket.IO event listener that passes the raw event arguments array to a Kotlin function and
 * discards the result.
 */
package app.bita.sync;

import io.socket.emitter.Emitter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaCallback implements Emitter.Listener {
    public final Function1 block;

    @Override
    public final void call(Object... args) {
        Object obj;
        obj = this.block.invoke(args);
        // A null result from block throws here, inside the emitter's call.
        Intrinsics.checkNotNullExpressionValue(obj, "invoke(...)");
    }

    public LambdaCallback(Function1 block) {
        this.block = block;
    }
}
