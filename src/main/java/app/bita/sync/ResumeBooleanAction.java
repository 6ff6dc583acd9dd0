/*
 * Resumes a suspended coroutine with the Boolean it receives, bridging a Boolean callback to a
 * suspend call.
 */
package app.bita.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResumeBooleanAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final Continuation continuation;

    @Override
    public Unit invoke(Boolean value) {
        // Both branches resume with the received value, and a null argument throws when it is
        // unboxed here.
        if (!(Boolean) value) {
            continuation.resumeWith(false);
        } else {
            continuation.resumeWith(true);
        }

        return Unit.INSTANCE;
    }

    public ResumeBooleanAction(Continuation continuation) {
        super(1);
        this.continuation = continuation;
    }
}
