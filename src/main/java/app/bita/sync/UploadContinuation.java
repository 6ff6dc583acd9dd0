/*
 * A coroutine body that resumes the UploadSuccessListener's suspended continuation with the
 * download URL and then completes with Unit. Its scope and completion arguments are not used.
 */
package app.bita.sync;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UploadContinuation implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UploadSuccessListener owner;
    public final String url;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Each instance resumes the continuation, which Kotlin allows only once.
        owner.continuation.resumeWith(url);
        return Unit.INSTANCE;
    }

    public UploadContinuation(UploadSuccessListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }
}
