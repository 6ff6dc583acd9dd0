/*
 * Storage operations on Configuracion rows: read one, insert or replace, delete one and delete
 * all.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

public interface ConfiguracionDao {
    void delete(Configuracion configuracion);

    void deleteAll();

    Configuracion get();

    void insertOrReplace(Configuracion... configuracionArr);
}
