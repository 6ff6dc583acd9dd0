/*
 * Declares access to BitaQueuerItem records: list every one, delete one item, and insert several
 * in one call.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.modelos.BitaQueuerItem;

import java.util.List;

public interface BitaQueuerDao {
    public List<BitaQueuerItem> getAll();

    void delete(BitaQueuerItem item);

    void insertAll(BitaQueuerItem... users);
}
