/*
 * One-shot layout listener that, on the pager's next layout, jumps without animation to the page
 * of a target report held in a shared reference.
 */
package app.ui;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;

import app.adapter.ReporteAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ScrollToReporteListener implements View.OnLayoutChangeListener {
  public final ReporteAdapter data;
  public final ReportEditorFragment host;
  public final Ref.ObjectRef target;

  public ScrollToReporteListener(ReportEditorFragment reportPagerLoader, ReporteAdapter reporteAdapter, Ref.ObjectRef objectRef) {
    this.host = reportPagerLoader;
    this.data = reporteAdapter;
    this.target = objectRef;
  }

  @Override
  public void onLayoutChange(View view, int left, int top, int right, int bottom, int i4, int i5, int i6, int i7) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Removed first so it runs only once; later layouts leave the page alone.
    view.removeOnLayoutChangeListener(this);
    // The target is read now, at layout time, so a report put into the reference after
    // construction is still used; indexOf returns -1 when it is absent.
    int position = this.data.reportes.indexOf((Reporte) this.target.element);
    ((ViewPager2) this.host.requireView().findViewById(R.id.entrada_pager_2)).setCurrentItem(position, false);
  }
}
