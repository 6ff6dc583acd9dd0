/*
 * Ordering used for project task lists: items whose task completado value is 0 sort ahead of all
 * others, since false compares below true.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.Comparator;

public final class ProyectoCompletadoFirstComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(Boolean.valueOf(((BitaItem) t).asTarea().getCompletado() != 0), Boolean.valueOf(((BitaItem) t2).asTarea().getCompletado() != 0));
    }
}
