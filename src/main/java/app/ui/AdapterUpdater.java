package app.ui;

import androidx.recyclerview.widget.ListUpdateCallback;

import app.adapter.TareasAdapter;

/**
 * Forwards the diff's position ranges to the adapter's notifier, one method per operation.
 */
public final class AdapterUpdater implements ListUpdateCallback {
    public final TareasAdapter adapter;

    public AdapterUpdater(TareasAdapter tareasAdapter) {
        this.adapter = tareasAdapter;
    }

    @Override
    public void a(int i, int i2) {
        this.adapter.a_4.f(i, i2);
    }

    @Override
    public void b(int i, int i2) {
        this.adapter.a_4.c(i, i2);
    }

    @Override
    public void c(int i, int i2) {
        this.adapter.a_4.e(i, i2);
    }

    @Override
    public void onChanged(int i, int i2, Object obj) {
        this.adapter.a_4.d(i, i2, obj);
    }
}
