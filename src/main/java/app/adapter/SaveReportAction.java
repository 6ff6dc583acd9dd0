/*
 * Callback run with a Quota value. It asks for weather data when the fragment's report has none
 * yet, then saves the report through Store3.
 */
package app.adapter;

import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3;

import app.utils.Quota;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SaveReportAction extends Lambda<Unit> implements Function1<Quota, Unit> {
    public final ReporteFragment owner;

    public SaveReportAction(ReporteFragment reporteFragment) {
        super(1);
        this.owner = reporteFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Quota quota) {
        // An empty clima list is the only trigger; a report that already has weather entries is
        // saved without a new request.
        if (this.owner.reporte.getClima().size() == 0) {
            this.owner.requestClimaIfNeeded();
        }
        Store3.Companion.salvarReporte(this.owner.reporte);
        return Unit.INSTANCE;
    }
}
