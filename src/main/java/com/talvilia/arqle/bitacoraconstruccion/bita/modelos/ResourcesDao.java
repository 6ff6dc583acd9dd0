/*
 * Declares Resource queries: insert or replace, lookups by code, id, description and type,
 * LiveData views of all resources or one resource, queries for rows not yet synced, and delete
 * all.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface ResourcesDao {

    void insertOrReplace( Resource... resources);

    List<Resource> find(String codigo);

    List<Resource> find();

    Resource get(String resource_id);

    LiveData<List<Resource>> getAll();

    List<Resource> getAllSync();

    LiveData<List<Resource>> on(String resource_id);

    List<Resource> byDescription(String descripcion);

    List<Resource> byTypeAndDescription(String type,String desc);

    List<Resource> getResourcesClases();

    List<Resource> getNotSync();

    List<Resource> notSync();

    void deleteAll();

}
