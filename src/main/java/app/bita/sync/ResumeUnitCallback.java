/*
 * Socket.IO listener that resumes a waiting coroutine with Unit when the event fires, ignoring the
 * event's arguments.
 */
package app.bita.sync;

import io.socket.emitter.Emitter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResumeUnitCallback implements Emitter.Listener {
    public final Continuation continuation;

    @Override
    public final void call(Object... args) {
        continuation.resumeWith(Unit.INSTANCE);
    }

    public ResumeUnitCallback(Continuation continuation) {
        this.continuation = continuation;
    }
}
