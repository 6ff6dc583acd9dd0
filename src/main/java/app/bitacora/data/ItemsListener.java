/*
 * Callback contract for items added to or removed from a collection, one or more per call.
 */
package app.bitacora.data;

public interface ItemsListener<T> {
    void onAdded(T... added);

    void onRemoved(T... removed);
}
