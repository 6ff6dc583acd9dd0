package app.bita.sync.tasks;

import e.g.a.b.n.g;

/**
 * Success listener that does nothing when the Firestore write succeeds.
 */
public final class DeleteSuccessListener<TResult> implements g {
    public static final DeleteSuccessListener INSTANCE = new DeleteSuccessListener<>();

    @Override
    public void onSuccess(final Object o) {
        final Void v = (Void) o;
    }
}
