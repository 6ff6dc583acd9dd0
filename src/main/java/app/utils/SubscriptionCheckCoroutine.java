/*
 * Answers whether the current user has a valid subscription by resuming the given continuation
 * with true or false. run reads the uid from the application's user snapshot and rejects uids
 * shorter than three characters without a database read. Otherwise it fetches subscriptions/{uid}
 * from Firestore and, on the main thread, resolves from the stored state's valid().
 */
package app.utils;

import com.google.firebase.firestore.FirebaseFirestore;
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.AccountSubscriptionState;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.coroutines.Continuation;

public final class SubscriptionCheckCoroutine implements Runnable {
    public final Continuation continuation;

    @Override
    public final void run() {
        String uid = SolidApplication.userSnapshot.getUid();

        // A two-character uid, for example, resumes with false and returns at once.
        if (uid.length() < 3) {
            continuation.resumeWith((Object) false);
            return;
        }

        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().collection("subscriptions").document(uid).get();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot data) {
                DocumentSnapshot doc = (DocumentSnapshot) data;
                Boolean notSubscribed = Boolean.FALSE;
                // A missing document means no subscription and resumes false; an existing one
                // resumes true only when its mapped state reports valid.
                if (doc.exists()) {
                    AccountSubscriptionState state = (AccountSubscriptionState) doc.toObject(AccountSubscriptionState.class);
                    // A stored document that cannot be mapped leaves the continuation pending
                    if (state != null) {
                        if (state.valid()) {
                            continuation.resumeWith((Object) true);
                        } else {
                            continuation.resumeWith(notSubscribed);
                        }
                    }
                } else {
                    continuation.resumeWith(notSubscribed);
                }
            }
        });
    }

    /**
     * resultContinuation receives the boolean answer.
     */
    public SubscriptionCheckCoroutine(Continuation resultContinuation) {
        this.continuation = resultContinuation;
    }
}
