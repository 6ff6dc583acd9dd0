/*
 * Declares storage for ReferenciasStorage rows: insert or replace, delete one by id, delete all,
 * and list all.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import java.util.List;

public interface ReferenciasStorageDao {

    void insertOrReplace( ReferenciasStorage... storages);

    void delete( String idProp);

    void deleteAll();

    List<ReferenciasStorage> getAll();
}
