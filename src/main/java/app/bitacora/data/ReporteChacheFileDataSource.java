/*
 * Declares the storage operations on cached report files, implemented over Room by
 * ReporteChacheFileDao.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.modelos.ReporteChacheFile;

public interface ReporteChacheFileDataSource {
    int count();

    ReporteChacheFile findBySha(String sha);

    void insert(ReporteChacheFile... fotos);

    ReporteChacheFile getLast();
}
