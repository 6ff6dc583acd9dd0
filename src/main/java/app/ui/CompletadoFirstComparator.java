/*
 * Orders BitaItems by their task completado value: items with 0 come before items with any other
 * value, because false compares below true.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.Comparator;

public final class CompletadoFirstComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(Boolean.valueOf(((BitaItem) t).asTarea().getCompletado() != 0), Boolean.valueOf(((BitaItem) t2).asTarea().getCompletado() != 0));
    }
}
