/*
 * Declares the operations on EntradaData rows: a single lookup, clearing all rows and a bulk
 * insert.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.modelos.EntradaData;

public interface EntradaDao {
    EntradaData get(String id);

    void deleteAll();

    void insertAll(EntradaData... users);
}
