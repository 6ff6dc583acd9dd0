/*
 * Orders reports by date, oldest first; compareValues places null dates before any date.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ReporteFechaComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t, T t2) {
    return ComparisonsKt.compareValues(((Reporte) t).getFecha(), ((Reporte) t2).getFecha());
  }
}
