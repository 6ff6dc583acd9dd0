package app.bita.sync;

import j0.a.CoroutineScope;
import r0.Unit;
import r0.o.Continuation;
import r0.o.k.a.SuspendLambda;
import r0.q.b.Function2;

/**
 * Coroutine body that resumes the owner's continuation with the download url.
 */
public final class UploadContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final UploadSuccessListener owner;
    public final String url;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        UploadContinuation continuation = new UploadContinuation(owner, url, completion);
        continuation.scope = scope;
        Unit unit = Unit.INSTANCE;
        o0.a.a.u0(unit);
        // This path resumes right away instead of going through invokeSuspend, so the continuation
        // is resumed once per invoke.
        continuation.owner.continuation.resumeWith(continuation.url);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        o0.a.a.u0(result);
        owner.continuation.resumeWith(url);
        return Unit.INSTANCE;
    }

    public UploadContinuation(UploadSuccessListener owner, String url, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.url = url;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UploadContinuation continuation = new UploadContinuation(owner, url, completion);
        continuation.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) continuation;
    }
}
