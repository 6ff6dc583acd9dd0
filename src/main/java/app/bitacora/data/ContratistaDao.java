/*
 * Declares the operations on ContratistaData rows: a single lookup, a bulk insert and a
 * usage-count increment.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.modelos.ContratistaData;

public interface ContratistaDao {
    ContratistaData get(String id);

    void insertAll(ContratistaData... contratistaDatas);

    int countByDescripcionAndIncrement(String descripcion);
}
