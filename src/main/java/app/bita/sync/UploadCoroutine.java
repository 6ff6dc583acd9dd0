package app.bita.sync;

import kotlinx.coroutines.CoroutineScope;
import o0.a.a;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Builds a fresh instance for this scope and runs its body at once.
        UploadCoroutine coroutine = new UploadCoroutine(this.state, this.path, continuation);
        coroutine.scope = (CoroutineScope) value;
        Unit unit = Unit.INSTANCE;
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
        Unit unit = Unit.INSTANCE;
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
        Intrinsics.checkNotNullParameter(completion, "completion");
        UploadCoroutine coroutine = new UploadCoroutine(this.state, this.path, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
