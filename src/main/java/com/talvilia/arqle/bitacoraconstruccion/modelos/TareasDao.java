/*
 * Data-access contract for tasks: lookups by id, project or timestamp, LiveData queries that can
 * be observed, varargs insert-or-replace, and deletion by id or of all rows.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface TareasDao {
    void delete(String id);

    void deleteAll();

    LiveData<List<Tarea>> find(String projectId);

    List<Tarea> find();

    List<Tarea> find(long timestamp);

    Tarea findByProject(String projectId);

    Tarea get(String id);

    LiveData<List<Tarea>> getAll();

    Tarea getHigher(String projectId, long timestamp);

    void insertOrReplace(Tarea... tareas);
}
