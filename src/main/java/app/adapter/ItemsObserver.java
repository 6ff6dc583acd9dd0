/*
 * Observer that adopts each emitted photo list as the report screen's fotos and refreshes the
 * counters. It then points the image adapter at that same list and redraws it.
 */
package app.adapter;

import androidx.lifecycle.Observer;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.List;

public final class ItemsObserver implements Observer<List<BitaItem>> {
    public final ReporteFragment owner;
    public final ImageAdapter adapter;

    public ItemsObserver(ReporteFragment reporteFragment, ImageAdapter imageAdapter) {
        this.owner = reporteFragment;
        this.adapter = imageAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<BitaItem> list) {
        List<BitaItem> it = list;
        ReporteFragment reporteFragment = this.owner;
        reporteFragment.fotos = it;
        this.owner.refreshCounters();
        // Both now reference one list object, so a change made through either reference is seen by
        // the other.
        this.adapter.items = this.owner.fotos;
        this.adapter.notifyDataSetChanged();
    }
}
