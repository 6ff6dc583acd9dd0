/*
 * Declares the data-access contract for BitaItem records. It has one varargs write, single and
 * bulk deletes, and lookups by id, type, project, report, reference or search term. Many lookups
 * come in an observable LiveData form and a directly returned List or single-item form. getTareas
 * alone uses a coroutine Flow.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface BitacoraItemDao {

    /**
     * Accepts any number of items, including none, in one call.
     */
    void insertOrReplace(BitaItem... item);

    LiveData<List<BitaItem>> feed();

    List<BitaItem> find();

    LiveData<List<BitaItem>> byType(String type);

    BitaItem findDescription(String descripcion);

    /**
     * Takes type first, while getByProyecto and getByProyectoLive take projectId first. Both
     * parameters are Strings, so swapped arguments still compile.
     */
    LiveData<List<BitaItem>> byTypeAndProject(String type, String projectId);

    List<BitaItem> getByProyecto(String projectId, String type);

    LiveData<List<BitaItem>> getByProyectoLive(String projectId, String type);

    List<BitaItem> getByReportId(String reportId, String projectId);

    List<BitaItem> getByReference(String reference);

    LiveData<List<BitaItem>> getByReferenceLive(String reference);

    List<BitaItem> byTypeSync(String type);

    /**
     * This overload narrows the byTypeSync query by projectId as its second argument.
     */
    List<BitaItem> byTypeSync(String type, String projectId);

    BitaItem byTypeOneSync(String _id, String type);


    List<BitaItem> findSync(String type);

    LiveData<BitaItem> getLive(String _id);

    BitaItem get(String _id);

    BitaItem read(String _id);

    void delete(String id);

    List<BitaItem> getNotSync();

    void deleteAll();

    Flow<List<BitaItem>> getTareas();


    LiveData<List<BitaItem>> getTareasParaProyecto(String idproyecto);

    List<BitaItem> findFiles(String idproyecto);

    List<BitaItem> all();

    LiveData<List<BitaItem>> find(String termino);

    LiveData<List<BitaItem>> find(String termino, String projectId);

    LiveData<List<BitaItem>> getAll();

    List<BitaItem> getByReportId(String reportId);
}
