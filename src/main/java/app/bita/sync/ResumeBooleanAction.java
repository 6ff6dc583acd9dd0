package app.bita.sync;

import r0.Unit;
import r0.o.Continuation;
import r0.q.b.Function1;
import r0.q.c.Lambda;

/**
 * Resumes the waiting continuation with the Boolean received.
 */
public final class ResumeBooleanAction extends Lambda implements Function1<Boolean, Unit> {
    public final Continuation continuation;

    @Override
    public Object invoke(Object value) {
        // A null value throws while unboxing.
        if (!(Boolean) value) {
            continuation.resumeWith(false);
        } else {
            continuation.resumeWith(true);
        }

        return Unit.a;
    }

    public ResumeBooleanAction(Continuation continuation) {
        super(1);
        this.continuation = continuation;
    }
}
