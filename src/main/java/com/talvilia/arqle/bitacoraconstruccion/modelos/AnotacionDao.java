/*
 * Declares the storage operations for Anotacion records: lookups of one row, list queries, bulk
 * insert-or-replace, and deletions. The LiveData methods notify their observers when the data
 * changes, while the List and single-object methods return one snapshot per call.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface AnotacionDao {
    Anotacion get(String id);

    Anotacion findByProject(String id);

    LiveData<List<Anotacion>> find(String id);

    List<Anotacion> find(long ts);

    LiveData<List<Anotacion>> getAll();

    List<Anotacion> find();

    void delete(String id);

    /**
     * Takes any number of annotations in a single call.
     */
    void insertOrReplace(Anotacion... ee);

    void deleteAll();

    Anotacion getHigher(String projectId, long time);

}
