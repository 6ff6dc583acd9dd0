/*
 * Declares the Room database for the app as an abstract class; Room provides the concrete subclass
 * that implements each abstract getter. Every getter returns the data-access object for one group
 * of tables, and callers reach storage only through these getters. Getter names do not always
 * match the returned type, so pick a getter by its return type. For example, getJobDao returns
 * EntradaDao and getPhotoDao returns ReporteChacheFileDataSource.
 */
package com.talvilia.arqle.bitacoraconstruccion.controller;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraItemDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorageDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReporteDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ResourcesDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobDataDao;
import com.talvilia.arqle.bitacoraconstruccion.modelos.AnotacionDao;
import com.talvilia.arqle.bitacoraconstruccion.modelos.TareasDao;

import app.bitacora.data.ContratistaDao;
import app.bitacora.data.EmpresaDao;
import app.bitacora.data.UserInfoDao;
import app.bitacora.data.EntradaDao;
import app.bitacora.data.ProyectoDao;
import app.bitacora.data.WheatherDao;
import app.bitacora.data.BitaQueuerDao;
import app.bitacora.data.FotoDao;
import app.bitacora.data.ReporteChacheFileDataSource;
import app.utils.FileUploadDao;

import androidx.room.RoomDatabase;

/**
 * Esta es la clase de creacion de la base de datos.
 */
public abstract class AppDatabase extends RoomDatabase {
    public abstract EntradaDao getJobDao();
    public abstract BitacoraItemDao getBitacoraItemDao();
    public abstract EmpresaDao getLinkDao();
    public abstract ProyectoDao getKeyDao();
    public abstract FotoDao getOptionDao();
    public abstract BitaQueuerDao getSyncDao();
    public abstract ContratistaDao getConfigDao();
    public abstract TareasDao getTareasDao();
    public abstract AnotacionDao getAnotacionDao();
    public abstract WheatherDao getRegistryDao();
    public abstract UserInfoDao getSupportDao();
    public abstract ReporteChacheFileDataSource getPhotoDao();
    public abstract ReporteDao getReporteDao();
    public abstract ResourcesDao getResourcesDao();
    /**
     * Gives access to the upload job queue; UploadJobDataDao_Impl implements it with
     * insert-or-replace, delete, and the sync=0 query.
     */
    public abstract UploadJobDataDao getUploadJobDataDao();
    public abstract ReferenciasStorageDao getReferenciasStorageDao();
    public abstract FileUploadDao getFileDao();
}
