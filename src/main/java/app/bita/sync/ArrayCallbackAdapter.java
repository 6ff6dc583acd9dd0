/*
 * Bridges a Socket.IO acknowledgement into a coroutine. Each ack call starts a GlobalScope job
 * that runs InviteSecondJob.invitar with this adapter and the ack arguments, so call returns
 * without waiting.
 */
package app.bita.sync;

import io.socket.client.Ack;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayCallbackAdapter implements Ack {
    public final Function1 callback;

    @Override
    public void call(Object... data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // The context names no dispatcher, so the job runs on the default coroutine dispatcher.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> new InviteSecondJob(this, data).invitar((kotlin.coroutines.Continuation) continuation));
    }

    public ArrayCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
