package app.bita.sync;

import j0.a.CoroutineScope;
import o0.a.a;
import r0.Unit;
import r0.o.Continuation;
import r0.o.k.a.SuspendLambda;
import r0.q.b.Function2;
import r0.q.c.Intrinsics;

/**
 * Reports a finished file upload to its target, then resumes the outer coroutine.
 */
public final class UploadCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final FileUpload.UrlListener state;
    public final String path;

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.e(continuation, "completion");
        // Builds a fresh instance for this scope and runs its body at once.
        UploadCoroutine coroutine = new UploadCoroutine(this.state, this.path, continuation);
        coroutine.scope = (CoroutineScope) value;
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.u0(result);
        FileUpload.UrlListener listener = state;
        // The target is told about the upload before the outer continuation resumes, so the order
        // of calls is kept.
        listener.target.onUploaded(listener.firstArg, listener.secondArg, this.path);
        Continuation completion = state.outer.completion;
        Unit unit = Unit.a;
        completion.resumeWith(unit);
        return unit;
    }

    public UploadCoroutine(FileUpload.UrlListener state, String path, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.e(completion, "completion");
        UploadCoroutine coroutine = new UploadCoroutine(this.state, this.path, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
