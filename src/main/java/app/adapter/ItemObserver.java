/*
 * Observer that stores each emitted BitaItem as the report screen's current item, then refreshes
 * that screen's counters so they match the new item.
 */
package app.adapter;

import androidx.lifecycle.Observer;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

public final class ItemObserver implements Observer<BitaItem> {
    public final ReporteFragment owner;

    public ItemObserver(ReporteFragment reporteFragment) {
        this.owner = reporteFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(BitaItem bitaItem) {
        BitaItem item = bitaItem;
        ReporteFragment reporteFragment = this.owner;
        reporteFragment.currentItem = item;
        reporteFragment.refreshCounters();
    }
}
