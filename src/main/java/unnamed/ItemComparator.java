/*
 * Comparator over BitaItem values. Kind 0 orders by timestamp, smallest first. Kind 1 orders notes
 * by the position of their tipo in DefaultCategories.categorias.
 */
package unnamed;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import app.ui.DefaultCategories;

import java.util.Comparator;

public final class ItemComparator<T> implements Comparator<T> {
    public final int kind;

    public ItemComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(T t1, T t2) {
        switch (this.kind) {
            case 0:
                return kotlin.comparisons.ComparisonsKt.compareValues(Long.valueOf(((BitaItem) t1).getTimestamp()), Long.valueOf(((BitaItem) t2).getTimestamp()));
            case 1:
                BitaItem it = (BitaItem) t1;
                // A tipo that is not in categorias gets index -1, so it sorts ahead of every
                // listed category.
                return kotlin.comparisons.ComparisonsKt.compareValues(Integer.valueOf(DefaultCategories.categorias.indexOf(it.asNota().getTipo())), Integer.valueOf(DefaultCategories.categorias.indexOf(((BitaItem) t2).asNota().getTipo())));
            default:
                throw null;
        }
    }
}
