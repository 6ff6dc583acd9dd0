/*
 * Declares the operations on UserInfo rows: look one up by string key and insert several at once.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UserInfo;

public interface  UserInfoDao {

    UserInfo get(String id);

    void insertAll(UserInfo... userItems);
}
