/*
 * Storage contract for one item type that also acts as an ItemsListener, so added items go
 * straight into insertAll.
 */
package app.bitacora.data;

/**
 * Base de los DAO que guardan elementos de un tipo: insertAll y save(T...) insertan o reemplazan;
 * los nombres de ItemsListener (onAdded, onRemoved) que usan sus llamadores son esos mismos.
 */
public interface BaseDao<T> extends ItemsListener<T> {
    void insertAll(T... items);

    void save(T... items);

    /**
     * A default method, so a DAO only has to implement insertAll and save.
     */
    @Override
    default void onAdded(T... added) {
        insertAll(added);
    }

    @Override
    default void onRemoved(T... removed) {
        save(removed);
    }
}
