/*
 * Orders photos newest first: the arguments are swapped, so the larger timestamp compares as
 * smaller.
 */
package app.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemFechaComparator<T> implements Comparator<T> {
  @Override
  public final int compare(T t, T t2) {
    return ComparisonsKt.compareValues(((PhotoPickerAdapter.Photo) t2).timestamp, ((PhotoPickerAdapter.Photo) t).timestamp);
  }
}
