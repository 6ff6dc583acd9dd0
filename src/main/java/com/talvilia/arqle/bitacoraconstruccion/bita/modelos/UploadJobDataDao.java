/*
 * Declares storage for UploadJobData records: insert or replace, delete by id or all, list all,
 * get one.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import java.util.List;

public interface UploadJobDataDao {

    void insertOrReplace( UploadJobData... jobs);

    void delete( String id);

    List<UploadJobData> getAll();

     void deleteAll();

     UploadJobData get(String id);
}
