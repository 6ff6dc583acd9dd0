/*
 * Declares WheatherData access: find one record by pIds and fId, and insert several.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.modelos.WheatherData;

public interface WheatherDao {

    public WheatherData findByProjectAndFecha(String pIds, String fId);


    void insertAll(WheatherData... data);
}
