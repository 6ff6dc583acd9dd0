package app.utils;

import com.google.firebase.firestore.FirebaseFirestore;
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.AccountSubscriptionState;

import e.g.a.b.n.OnSuccessListener;
import e.g.a.b.n.Task;
import e.g.a.b.n.TaskExecutors;
import e.g.d.z.DocumentSnapshot;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Resumes the given continuation with true only if the user's subscription document exists and
 * maps to a valid state.
 */
public final class SubscriptionCheckCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Continuation continuation;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation continuation1 = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(continuation1, "completion");
        SubscriptionCheckCoroutine coroutine = new SubscriptionCheckCoroutine(this.continuation, continuation1);
        coroutine.scope = (CoroutineScope) scope;

        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit result = Unit.INSTANCE;
        // Rethrows if the previous step failed, before any work is done.
        o0.a.a.u0(obj);

        SolidApplication.Companion companion = SolidApplication.companion;

        String uid = SolidApplication.userSnapshot.getUid();

        // A uid shorter than 3 characters is treated as no signed-in user, so the answer is false
        // without a Firestore read.
        if (uid.length() < 3) {
            continuation.resumeWith((Object) false);
            return result;
        }

        Task<DocumentSnapshot> task = FirebaseFirestore.b().a("subscriptions").e(uid).d();
        // The result arrives asynchronously; no failure listener is attached, so a failed read
        // never resumes the continuation.
        task.h(TaskExecutors.a, new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                DocumentSnapshot doc = (DocumentSnapshot) data;
                Boolean notSubscribed = Boolean.FALSE;
                if (doc.a()) {
                    AccountSubscriptionState state = (AccountSubscriptionState) doc.c(AccountSubscriptionState.class);
                    // A stored document that cannot be mapped leaves the continuation pending
                    if (state != null) {
                        if (state.valid()) {
                            continuation.resumeWith((Object) true);
                        } else {
                            continuation.resumeWith(notSubscribed);
                        }
                    }
                } else {
                    // A missing document means no subscription.
                    continuation.resumeWith(notSubscribed);
                }
            }
        });
        return result;
    }

    /**
     * resultContinuation receives the boolean answer; completion is the coroutine's own
     * completion.
     */
    public SubscriptionCheckCoroutine(Continuation resultContinuation, Continuation completion) {
        super(2, completion);
        this.continuation = resultContinuation;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        SubscriptionCheckCoroutine coroutine = new SubscriptionCheckCoroutine(this.continuation, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
