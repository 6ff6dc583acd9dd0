/*
 * Turns a Socket.IO acknowledgement into a GlobalScope coroutine that runs BitaInviteJob.invitar
 * with this adapter and the ack arguments, so call returns at once.
 */
package app.bita.sync;

import io.socket.client.Ack;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DataCallbackAdapter implements Ack {
    public final Function1 callback;

    @Override
    public void call(Object... data) {
        // A null arguments array throws here, before any coroutine starts.
        Intrinsics.checkNotNullParameter(data, "data");
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> new BitaInviteJob(this, data).invitar((kotlin.coroutines.Continuation) continuation));
    }

    public DataCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
