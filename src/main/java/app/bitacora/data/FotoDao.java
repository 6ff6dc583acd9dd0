/*
 * Declares FotoData access: find one by idq, list by the isbase flag, insert several, delete one
 * by idq, or delete all.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;

import java.util.List;

public interface FotoDao {

    FotoData find(String idq);

    List<FotoData> findAll(boolean isbase);

    void insertAll(FotoData... data);

    void delete(String idq);

    void deleteAll();
}
