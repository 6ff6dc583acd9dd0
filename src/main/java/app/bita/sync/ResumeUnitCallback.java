package app.bita.sync;

import p0.f.c.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Resumes the waiting continuation when the event fires. The event arguments are ignored.
 */
public final class ResumeUnitCallback implements a.a_2 {
    public final Continuation continuation;

    @Override
    public final void a(Object[] args) {
        continuation.resumeWith(Unit.INSTANCE);
    }

    public ResumeUnitCallback(Continuation continuation) {
        this.continuation = continuation;
    }
}
