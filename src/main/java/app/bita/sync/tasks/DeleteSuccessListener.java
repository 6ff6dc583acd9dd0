/*
 * Shared success listener that takes a write task's Void result and discards it, doing no further
 * work.
 */
package app.bita.sync.tasks;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DeleteSuccessListener<TResult> implements OnSuccessListener {
    public static final DeleteSuccessListener INSTANCE = new DeleteSuccessListener<>();

    @Override
    public void onSuccess(final Object o) {
        final Void v = (Void) o;
    }
}
