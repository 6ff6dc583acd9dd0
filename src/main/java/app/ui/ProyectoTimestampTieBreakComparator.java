/*
 * Comparator that defers to a wrapped comparator and, only on a tie, puts the item with the larger
 * timestamp first.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.Comparator;

public final class ProyectoTimestampTieBreakComparator<T> implements Comparator<T> {
    public final Comparator comparator;

    public ProyectoTimestampTieBreakComparator(Comparator comparator2) {
        this.comparator = comparator2;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        int compare = this.comparator.compare(t, t2);
        // The operands are swapped for the tie-break: timestamps 100 and 200 give a positive
        // result, so the item with 200 sorts first.
        return compare == 0 ? kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((BitaItem) t2).getTimestamp()), Long.valueOf(((BitaItem) t).getTimestamp())) : compare;
    }
}
