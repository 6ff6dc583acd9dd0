/*
 * Declares the operations on EmpresaData rows: lookup by id (one-off or observed), full and
 * unsynced listings, the oldest row, bulk insert and clearing.
 */
package app.bitacora.data;

import androidx.lifecycle.LiveData;

import com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaData;

import java.util.List;

public interface EmpresaDao {
    LiveData<EmpresaData> observeById(String id);

    EmpresaData get(String id);

    List<EmpresaData> notSync();

    List<EmpresaData> getAll();

    void deleteAll();

    void insertAll(EmpresaData... empresaDatas);

    EmpresaData getEarliest();
}
