/*
 * Pager callback that tells the report editor which report is shown each time a page is selected,
 * reading it from the adapter's list by position.
 */
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;

import app.adapter.ReporteAdapter;

public final class ReporteChangeListener extends ViewPager2.OnPageChangeCallback {
  public final ReportEditorFragment callback;
  public final ReporteAdapter adapter;

  public ReporteChangeListener(ReportEditorFragment reportEditorFragment, ReporteAdapter reporteAdapter) {
    this.callback = reportEditorFragment;
    this.adapter = reporteAdapter;
  }

  @Override
  public void onPageSelected(int position) {
    // The position indexes the adapter's reportes list directly, so that list must match the
    // pager's pages.
    Reporte thisReporte = (Reporte) this.adapter.reportes.get(position);
    this.callback.selectReport(thisReporte);
  }
}
