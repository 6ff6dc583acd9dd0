/*
 * Observer that copies only the signature from each emitted report onto the fragment's own report
 * object and then refreshes counters. The fragment's other report fields are left as they are, and
 * null emissions are ignored.
 */
package app.adapter;

import androidx.lifecycle.Observer;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;

public final class ReporteObserver implements Observer<Reporte> {
    public final ReporteFragment owner;

    public ReporteObserver(ReporteFragment reporteFragment) {
        this.owner = reporteFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Reporte reporte) {
        Reporte it = reporte;
        if (it != null) {
            this.owner.reporte.setFirma(it.getFirma());
            this.owner.refreshCounters();
        }
    }
}
