/*
 * Orders BitaItems by the position of their labor type in ItemTypes, e.g. labor (0) before equipos
 * (1) before materiales (2). A type not in the list gives -1 and sorts first.
 */
package app.adapter;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.ArrayList;
import java.util.Comparator;

public final class LaborTypeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        BitaItem it = (BitaItem) first;
        ArrayList<String> arrayList = ItemTypes.types;
        return kotlin.comparisons.ComparisonsKt.compareValues(arrayList.indexOf(it.asLabor().getTipo()), arrayList.indexOf(((BitaItem) second).asLabor().getTipo()));
    }
}
