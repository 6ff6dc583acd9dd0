/*
 * Sorts objects, which must be ArchivoAdjunto or the cast throws, by timestamp newest first:
 * compareValues is handed the second argument's timestamp first, which reverses the ascending
 * order.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto;

import java.util.Comparator;

public final class AttachmentTimestampComparator<T> implements Comparator<T> {
    // Newest attachment first
    @Override
    public final int compare(T t, T t2) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ArchivoAdjunto) t2).getTimestamp(), ((ArchivoAdjunto) t).getTimestamp());
    }
}
