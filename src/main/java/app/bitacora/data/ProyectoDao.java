/*
 * Contract for reading and writing ProyectoData rows beyond BaseDao: one list comes back as
 * LiveData for observers, the others as plain values, and single-row lookups take a string id.
 */
package app.bitacora.data;

import androidx.lifecycle.LiveData;

import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectoData;

import java.util.List;

public interface ProyectoDao extends BaseDao<ProyectoData> {

    LiveData<List<ProyectoData>> getAll();

    List<ProyectoData> find();

    void deleteAll();

    ProyectoData get(String id);

    int count();
    ProyectoData find(final String id);

    ProyectoData getByIdAndTimestamp(String id, long timestamp);

    void save(ProyectoData proyecto);

    List<ProyectoData> getNotSync();

}
