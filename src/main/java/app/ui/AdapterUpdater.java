/*
 * Forwards DiffUtil list-update callbacks to a TareasAdapter as the matching RecyclerView notify
 * calls, passing positions, counts and change payloads through unchanged.
 */
package app.ui;

import androidx.recyclerview.widget.ListUpdateCallback;

import app.adapter.TareasAdapter;

public final class AdapterUpdater implements ListUpdateCallback {
    public final TareasAdapter adapter;

    public AdapterUpdater(TareasAdapter tareasAdapter) {
        this.adapter = tareasAdapter;
    }

    @Override
    public void onRemoved(int i, int i2) {
        this.adapter.notifyItemRangeRemoved(i, i2);
    }

    @Override
    public void onMoved(int i, int i2) {
        this.adapter.notifyItemMoved(i, i2);
    }

    @Override
    public void onInserted(int i, int i2) {
        this.adapter.notifyItemRangeInserted(i, i2);
    }

    /**
     * The payload DiffUtil computed for the changed range reaches the adapter as is, and it may be
     * null.
     */
    @Override
    public void onChanged(int i, int i2, Object obj) {
        this.adapter.notifyItemRangeChanged(i, i2, obj);
    }
}
