/*
 * The app's Room database: it creates, drops, checks and empties twenty SQLite tables and hands
 * out seventeen DAO objects that run queries against it. Room calls createOpenHelper, and the
 * RoomOpenHelper delegate built there supplies the schema hooks. createAllTables runs for a new
 * file, dropAllTables for a destructive migration, onValidateSchema checks the live tables against
 * the expected ones, and onOpen stores the connection and starts invalidation tracking. The same
 * twenty table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table added or renamed in one of these must
 * change in all five. Each DAO getter builds its object once, caches it in a volatile field and
 * reuses it afterwards.
 */
package com.talvilia.arqle.bitacoraconstruccion.controller;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraItemDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraItemDao_Impl;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorageDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorageDao_Impl;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReporteDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReporteDao_Impl;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ResourcesDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ResourcesDao_Impl;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobDataDao;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobDataDao_Impl;
import com.talvilia.arqle.bitacoraconstruccion.modelos.AnotacionDao;
import com.talvilia.arqle.bitacoraconstruccion.modelos.AnotacionDao_Impl;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ConfiguracionDao;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ConfiguracionDao_Impl;
import com.talvilia.arqle.bitacoraconstruccion.modelos.TareasDao;
import com.talvilia.arqle.bitacoraconstruccion.modelos.TareasDao_Impl;

import app.bitacora.data.BaseMarker;
import app.bitacora.data.BitaQueuerDao;
import app.bitacora.data.BitaQueuerItemDao;
import app.bitacora.data.ContratistaDao;
import app.bitacora.data.ContratistaDaoImpl;
import app.bitacora.data.EmpresaDao;
import app.bitacora.data.EmpresaDaoImpl;
import app.bitacora.data.EntradaDao;
import app.bitacora.data.EntradaDaoImpl;
import app.bitacora.data.FotoDao;
import app.bitacora.data.FotoDataDao;
import app.bitacora.data.ProyectoDao;
import app.bitacora.data.ProyectoDataDaoImpl;
import app.bitacora.data.ReporteChacheFileDao;
import app.bitacora.data.ReporteChacheFileDataSource;
import app.bitacora.data.SyncMarker;
import app.bitacora.data.UserInfoDao;
import app.bitacora.data.UserInfoDaoImpl;
import app.bitacora.data.WheatherDao;
import app.bitacora.data.WheatherDaoImpl;
import app.utils.FileUploadDao;
import app.utils.FileUploadDaoImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends AppDatabase and overrides its abstract getters, so code asking AppDatabase for a DAO
 * gets the objects built here, each bound to this database instance through the constructor
 * argument.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Caches the WheatherDao that getRegistryDao returns, built as a WheatherDaoImpl. It is null
   * until that getter first runs. Being volatile lets the unlocked first read in the getter see a
   * fully constructed object published by another thread.
   */
  public volatile WheatherDao queuerDao;

  /**
   * Caches the ProyectoDao returned by getKeyDao, created as a ProyectoDataDaoImpl on the first
   * call and reused after that.
   */
  public volatile ProyectoDao fotoDao;

  /**
   * Caches the ContratistaDao returned by getConfigDao, created as a ContratistaDaoImpl on the
   * first call.
   */
  public volatile ContratistaDao proyectoDao;

  /**
   * Caches the EntradaDao returned by getJobDao, created as an EntradaDaoImpl on the first call.
   */
  public volatile EntradaDao contratistaDao;

  /**
   * Caches the ReporteChacheFileDataSource returned by getPhotoDao, whose concrete object is a
   * ReporteChacheFileDao built with this database.
   */
  public volatile ReporteChacheFileDataSource fileUploadDao;

  /**
   * Caches the BitaQueuerDao returned by getSyncDao, whose concrete object is a BitaQueuerItemDao.
   */
  public volatile BitaQueuerDao entradaDao;

  /**
   * Caches the FileUploadDao returned by getFileDao, created as a FileUploadDaoImpl on the first
   * call.
   */
  public volatile FileUploadDao reportCacheDao;

  /**
   * Caches the FotoDao returned by getOptionDao, whose concrete object is a FotoDataDao.
   */
  public volatile FotoDao bitaQueuerDao;

  /**
   * Caches the UserInfoDao returned by getSupportDao, created as a UserInfoDaoImpl on the first
   * call.
   */
  public volatile UserInfoDao wheatherDao;

  /**
   * Caches the EmpresaDao returned by getLinkDao, created as an EmpresaDaoImpl on the first call.
   */
  public volatile EmpresaDao empresaDao;

  /**
   * Caches the AnotacionDao returned by getAnotacionDao. Like the fields around it, it is written
   * at most once, inside the lock on this database object.
   */
  public volatile AnotacionDao anotacionDao;

  /**
   * Caches the UploadJobDataDao returned by getUploadJobDataDao, created as an
   * UploadJobDataDao_Impl.
   */
  public volatile UploadJobDataDao uploadJobDataDao;

  /**
   * Caches the ResourcesDao returned by getResourcesDao, created as a ResourcesDao_Impl.
   */
  public volatile ResourcesDao resourcesDao;

  /**
   * Caches the ReporteDao returned by getReporteDao, created as a ReporteDao_Impl.
   */
  public volatile ReporteDao reporteDao;

  /**
   * Caches the BitacoraItemDao returned by getBitacoraItemDao, created as a BitacoraItemDao_Impl.
   */
  public volatile BitacoraItemDao bitacoraItemDao;

  /**
   * Caches the ReferenciasStorageDao returned by getReferenciasStorageDao, created as a
   * ReferenciasStorageDao_Impl.
   */
  public volatile ReferenciasStorageDao referenciasStorageDao;

  /**
   * Caches the TareasDao returned by getTareasDao, created as a TareasDao_Impl.
   */
  public volatile TareasDao tareasDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection. It wraps the schema hooks
   * in a RoomOpenHelper and passes the result as the callback of a helper made by the configured
   * factory. Nothing is opened here; the hooks run later, when the helper first opens the file.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is created with schema version 26, which RoomOpenHelper compares with the
    // file's version to choose between create, migrate and plain open. The first string after the
    // delegate is the identity hash that createAllTables writes into room_master_table, and
    // RoomOpenHelper compares it with the stored value when it opens the file. The second string
    // is the legacy hash it accepts in its place. A mismatch makes the open fail instead of
    // running queries against an unknown schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(26) {
      // Runs once for a brand-new file, before onCreate notifies the callbacks. Every statement
      // uses IF NOT EXISTS, so running it against a file that already has some of these tables
      // leaves those tables as they are instead of failing.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // EntradaData is keyed by a TEXT id, and every column is NOT NULL, so an insert that binds
        // null to any of them fails with a constraint error rather than storing an empty value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EntradaData` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `modificado` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `descripcion` TEXT NOT NULL, `fecha` INTEGER NOT NULL, `short_fecha` TEXT NOT NULL, `proyectoId` TEXT NOT NULL, `json` TEXT NOT NULL, `syncdate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The INTEGER PRIMARY KEY here has no AUTOINCREMENT, so SQLite treats id as the rowid. If
        // the highest row is deleted, a new row that does not supply its own id may reuse that id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReporteChacheFile` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `entradaId` TEXT NOT NULL, `sha` TEXT NOT NULL, `proyectoId` TEXT NOT NULL, `file_path` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EmpresaData` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `descripcion` TEXT NOT NULL, `json` TEXT NOT NULL, `syncdate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This is the only table here with AUTOINCREMENT. SQLite then keeps the largest id ever
        // used in sqlite_sequence and never hands a deleted id out again, even after the newest
        // row is removed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContratistaData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `descripcion` TEXT NOT NULL, `codigo` TEXT NOT NULL, `usos` INTEGER NOT NULL)");
        // FotoData and the Foto table below are separate tables with overlapping columns. Rows in
        // one are not visible through the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FotoData` (`id` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `url` TEXT NOT NULL, `inCloud` INTEGER NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Latitude and longitude are REAL, the only floating-point columns in this schema, and
        // fecha is TEXT here while EntradaData and Reporte store fecha as INTEGER.
        // onValidateSchema expects exactly these types, so changing one needs a migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WheatherData` (`id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `fecha` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Tarea is keyed by _id, not id. The key column sits in the middle of the column list;
        // column order does not matter to the schema check, which compares columns by name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Tarea` (`descripcion` TEXT NOT NULL, `nota` TEXT NOT NULL, `completo` INTEGER NOT NULL, `creador` TEXT NOT NULL, `responsable` TEXT NOT NULL, `_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `modificado` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `projectId` TEXT NOT NULL, `empresaId` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProyectoData` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `modificado` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `descripcion` TEXT NOT NULL, `empresaId` TEXT NOT NULL, `json` TEXT NOT NULL, `syncdate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Configuracion has two columns, an INTEGER key and ultima_sincronizacion.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Configuracion` (`id` INTEGER NOT NULL, `ultima_sincronizacion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // QueuerItem keeps a TEXT id, a timestamp, a tipo and a json payload. All four are NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QueuerItem` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `tipo` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Anotacion has thirteen columns with _id as the key. It shares the timestamp, modificado,
        // valid, projectId and empresaId columns with Tarea and Foto.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Anotacion` (`tipo` TEXT NOT NULL, `target_id` TEXT NOT NULL, `url` TEXT NOT NULL, `data` TEXT NOT NULL, `completo` INTEGER NOT NULL, `descripcion` TEXT NOT NULL, `nota` TEXT NOT NULL, `_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `modificado` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `projectId` TEXT NOT NULL, `empresaId` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // BitaQueuerItem stores a tryout counter next to endpoint, data and type, keyed by a TEXT
        // id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BitaQueuerItem` (`tryout` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `id` TEXT NOT NULL, `endpoint` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Foto` (`syncdate` INTEGER NOT NULL, `descripcion` TEXT NOT NULL, `url` TEXT NOT NULL, `inCloud` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `tipo` TEXT NOT NULL, `_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `modificado` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `projectId` TEXT NOT NULL, `empresaId` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // UploadJobData is keyed by _id and carries tryout, sync and valid as INTEGER columns.
        // SQLite has no boolean type, so any flag must be stored as an integer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UploadJobData` (`_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `tryout` INTEGER NOT NULL, `tipo` TEXT NOT NULL, `ref` TEXT NOT NULL, `item_id` TEXT NOT NULL, `url` TEXT NOT NULL, `success_url` TEXT NOT NULL, `sync` INTEGER NOT NULL, `valid` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // Resource has twenty-two columns. Only _id is the primary key; resource_id is an ordinary
        // NOT NULL column, so two rows may share a resource_id as long as their _id values differ.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Resource` (`resource_id` TEXT NOT NULL, `projectId` TEXT NOT NULL, `reporteId` TEXT NOT NULL, `empresaId` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `resource_type` TEXT NOT NULL, `codigo` TEXT NOT NULL, `contenido` TEXT NOT NULL, `unidad` TEXT NOT NULL, `precio` TEXT NOT NULL, `divisa` TEXT NOT NULL, `ref` TEXT NOT NULL, `categoria` TEXT NOT NULL, `miembros` TEXT NOT NULL, `_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `modificado` INTEGER NOT NULL, `syncdate` INTEGER NOT NULL, `creator_uid` TEXT NOT NULL, `allow` TEXT NOT NULL, `valid` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // firma is the one column in Reporte declared without NOT NULL, so it may hold null.
        // onValidateSchema mirrors this with notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Reporte` (`projectId` TEXT NOT NULL, `fecha` INTEGER NOT NULL, `firma` TEXT, `firmado_por` TEXT NOT NULL, `hash` TEXT NOT NULL, `tags` TEXT NOT NULL, `clima` TEXT NOT NULL, `_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `modificado` INTEGER NOT NULL, `syncdate` INTEGER NOT NULL, `creator_uid` TEXT NOT NULL, `allow` TEXT NOT NULL, `valid` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // data is the only nullable column in BitaItem. Every other column, including referencia,
        // must be bound to a value on insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BitaItem` (`projectId` TEXT NOT NULL, `reporteId` TEXT NOT NULL, `descripcion` TEXT NOT NULL, `data` TEXT, `referencia` TEXT NOT NULL, `_id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `modificado` INTEGER NOT NULL, `syncdate` INTEGER NOT NULL, `creator_uid` TEXT NOT NULL, `allow` TEXT NOT NULL, `valid` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // FileUploadModel is keyed by _id and stores path, ext, url and a json payload, all NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FileUploadModel` (`timestamp` INTEGER NOT NULL, `url` TEXT NOT NULL, `sync` INTEGER NOT NULL, `json` TEXT NOT NULL, `ext` TEXT NOT NULL, `valid` INTEGER NOT NULL, `_id` TEXT NOT NULL, `type` TEXT NOT NULL, `path` TEXT NOT NULL, PRIMARY KEY(`_id`))");
        // UserInfo is the one table keyed by uid instead of id or _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`uid` TEXT NOT NULL, `name` TEXT NOT NULL, `photo` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        // ReferenciasStorage keeps local_path and ref_path side by side with metadata and tipo,
        // keyed by _id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReferenciasStorage` (`_id` TEXT NOT NULL, `metadata` TEXT NOT NULL, `tipo` TEXT NOT NULL, `local_path` TEXT NOT NULL, `ref_path` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
        // room_master_table is not an entity table. It is absent from dropAllTables,
        // clearAllTables and the invalidation tracker, so it survives both a destructive migration
        // and a full clear.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id means running the create step again overwrites the
        // single row instead of adding a second one. The stored hash must be the same as the
        // identity hash passed to RoomOpenHelper, or the next open fails its identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '81b11dc87ff27d9d19db5702818bc3af')");
      }

      // Called when Room rebuilds the schema destructively. It drops all twenty entity tables and
      // then notifies the callbacks. room_master_table is kept, and createAllTables afterwards
      // rewrites its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `EntradaData`");
        _db.execSQL("DROP TABLE IF EXISTS `ReporteChacheFile`");
        _db.execSQL("DROP TABLE IF EXISTS `EmpresaData`");
        _db.execSQL("DROP TABLE IF EXISTS `ContratistaData`");
        _db.execSQL("DROP TABLE IF EXISTS `FotoData`");
        _db.execSQL("DROP TABLE IF EXISTS `WheatherData`");
        _db.execSQL("DROP TABLE IF EXISTS `Tarea`");
        _db.execSQL("DROP TABLE IF EXISTS `ProyectoData`");
        _db.execSQL("DROP TABLE IF EXISTS `Configuracion`");
        _db.execSQL("DROP TABLE IF EXISTS `QueuerItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Anotacion`");
        _db.execSQL("DROP TABLE IF EXISTS `BitaQueuerItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Foto`");
        _db.execSQL("DROP TABLE IF EXISTS `UploadJobData`");
        _db.execSQL("DROP TABLE IF EXISTS `Resource`");
        _db.execSQL("DROP TABLE IF EXISTS `Reporte`");
        _db.execSQL("DROP TABLE IF EXISTS `BitaItem`");
        _db.execSQL("DROP TABLE IF EXISTS `FileUploadModel`");
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `ReferenciasStorage`");
        // The callback list may be null, so each hook checks before looping. The indexed loop
        // calls callbacks in list order; each receives the connection after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file and only forwards the event to the callbacks, so
      // they act on tables that already exist and are still empty.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. mDatabase is set first because the tracker set-up and the callbacks
      // both work through this connection. The tracker is prepared before the callbacks run, so
      // writes made by a callback's onOpen are already tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Builds the expected description of each table, reads the live one with TableInfo.read, and
      // compares the two. Tables are checked in the same order as createAllTables. The first
      // mismatch returns at once with both descriptions in the message, so later tables go
      // unchecked until that one is fixed.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the ten columns put into it. Each Column takes name, type
        // affinity, notNull, primary key position and default value. For example, ("id", "TEXT",
        // true, 1, null) means a TEXT column that is NOT NULL and the first column of the key,
        // while a position of 0, as for timestamp, means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsEntradaData = new HashMap<String, TableInfo.Column>(10);
        _columnsEntradaData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntradaData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntradaData.put("modificado", new TableInfo.Column("modificado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntradaData.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntradaData.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntradaData.put("fecha", new TableInfo.Column("fecha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntradaData.put("short_fecha", new TableInfo.Column("short_fecha", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntradaData.put("proyectoId", new TableInfo.Column("proyectoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntradaData.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntradaData.put("syncdate", new TableInfo.Column("syncdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected on this table, and every table below is
        // described the same way.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntradaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntradaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntradaData = new TableInfo("EntradaData", _columnsEntradaData, _foreignKeysEntradaData, _indicesEntradaData);
        // TableInfo.read queries the database for the table's actual columns, keys and indices. If
        // the table does not exist, it reads back with no columns and fails the comparison.
        final TableInfo _existingEntradaData = TableInfo.read(_db, "EntradaData");
        // equals compares by column name, type, nullability and key position. Renaming, retyping
        // or making a column nullable without a matching migration ends up here.
        if (!_infoEntradaData.equals(_existingEntradaData)) {
          // RoomOpenHelper turns a false result into an IllegalStateException that carries this
          // text. The text names the entity class and prints the expected and found descriptions
          // one after the other, so the differing column is easy to spot.
          return new RoomOpenHelper.ValidationResult(false, "EntradaData(com.talvilia.arqle.bitacoraconstruccion.modelos.EntradaData).\n"
                  + " Expected:\n" + _infoEntradaData + "\n"
                  + " Found:\n" + _existingEntradaData);
        }
        // The INTEGER id is key position 1, matching the INTEGER PRIMARY KEY in the create
        // statement.
        final HashMap<String, TableInfo.Column> _columnsReporteChacheFile = new HashMap<String, TableInfo.Column>(6);
        _columnsReporteChacheFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporteChacheFile.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporteChacheFile.put("entradaId", new TableInfo.Column("entradaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporteChacheFile.put("sha", new TableInfo.Column("sha", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporteChacheFile.put("proyectoId", new TableInfo.Column("proyectoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporteChacheFile.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReporteChacheFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReporteChacheFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReporteChacheFile = new TableInfo("ReporteChacheFile", _columnsReporteChacheFile, _foreignKeysReporteChacheFile, _indicesReporteChacheFile);
        final TableInfo _existingReporteChacheFile = TableInfo.read(_db, "ReporteChacheFile");
        if (!_infoReporteChacheFile.equals(_existingReporteChacheFile)) {
          return new RoomOpenHelper.ValidationResult(false, "ReporteChacheFile(com.talvilia.arqle.bitacoraconstruccion.modelos.ReporteChacheFile).\n"
                  + " Expected:\n" + _infoReporteChacheFile + "\n"
                  + " Found:\n" + _existingReporteChacheFile);
        }
        // EmpresaData is described with six columns, keyed by a TEXT id.
        final HashMap<String, TableInfo.Column> _columnsEmpresaData = new HashMap<String, TableInfo.Column>(6);
        _columnsEmpresaData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpresaData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpresaData.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpresaData.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpresaData.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmpresaData.put("syncdate", new TableInfo.Column("syncdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmpresaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmpresaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmpresaData = new TableInfo("EmpresaData", _columnsEmpresaData, _foreignKeysEmpresaData, _indicesEmpresaData);
        final TableInfo _existingEmpresaData = TableInfo.read(_db, "EmpresaData");
        if (!_infoEmpresaData.equals(_existingEmpresaData)) {
          return new RoomOpenHelper.ValidationResult(false, "EmpresaData(com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaData).\n"
                  + " Expected:\n" + _infoEmpresaData + "\n"
                  + " Found:\n" + _existingEmpresaData);
        }
        // TableInfo has no notion of AUTOINCREMENT, so this check sees ContratistaData's id only
        // as an INTEGER key. A file whose table lacks AUTOINCREMENT would still pass.
        final HashMap<String, TableInfo.Column> _columnsContratistaData = new HashMap<String, TableInfo.Column>(4);
        _columnsContratistaData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContratistaData.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContratistaData.put("codigo", new TableInfo.Column("codigo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContratistaData.put("usos", new TableInfo.Column("usos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContratistaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContratistaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContratistaData = new TableInfo("ContratistaData", _columnsContratistaData, _foreignKeysContratistaData, _indicesContratistaData);
        final TableInfo _existingContratistaData = TableInfo.read(_db, "ContratistaData");
        if (!_infoContratistaData.equals(_existingContratistaData)) {
          return new RoomOpenHelper.ValidationResult(false, "ContratistaData(com.talvilia.arqle.bitacoraconstruccion.modelos.ContratistaData).\n"
                  + " Expected:\n" + _infoContratistaData + "\n"
                  + " Found:\n" + _existingContratistaData);
        }
        // FotoData is described with five columns and id as key position 1.
        final HashMap<String, TableInfo.Column> _columnsFotoData = new HashMap<String, TableInfo.Column>(5);
        _columnsFotoData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFotoData.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFotoData.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFotoData.put("inCloud", new TableInfo.Column("inCloud", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFotoData.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFotoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFotoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFotoData = new TableInfo("FotoData", _columnsFotoData, _foreignKeysFotoData, _indicesFotoData);
        final TableInfo _existingFotoData = TableInfo.read(_db, "FotoData");
        if (!_infoFotoData.equals(_existingFotoData)) {
          return new RoomOpenHelper.ValidationResult(false, "FotoData(com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData).\n"
                  + " Expected:\n" + _infoFotoData + "\n"
                  + " Found:\n" + _existingFotoData);
        }
        // latitude and longitude are expected as REAL. A file storing them as INTEGER or TEXT
        // would fail on the type comparison.
        final HashMap<String, TableInfo.Column> _columnsWheatherData = new HashMap<String, TableInfo.Column>(6);
        _columnsWheatherData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWheatherData.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWheatherData.put("fecha", new TableInfo.Column("fecha", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWheatherData.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWheatherData.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWheatherData.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWheatherData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWheatherData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWheatherData = new TableInfo("WheatherData", _columnsWheatherData, _foreignKeysWheatherData, _indicesWheatherData);
        final TableInfo _existingWheatherData = TableInfo.read(_db, "WheatherData");
        if (!_infoWheatherData.equals(_existingWheatherData)) {
          return new RoomOpenHelper.ValidationResult(false, "WheatherData(com.talvilia.arqle.bitacoraconstruccion.modelos.WheatherData).\n"
                  + " Expected:\n" + _infoWheatherData + "\n"
                  + " Found:\n" + _existingWheatherData);
        }
        // Eleven columns. _id carries key position 1 even though it is the sixth column declared,
        // which shows that the key position is independent of the column order.
        final HashMap<String, TableInfo.Column> _columnsTarea = new HashMap<String, TableInfo.Column>(11);
        _columnsTarea.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarea.put("nota", new TableInfo.Column("nota", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarea.put("completo", new TableInfo.Column("completo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarea.put("creador", new TableInfo.Column("creador", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarea.put("responsable", new TableInfo.Column("responsable", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarea.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarea.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarea.put("modificado", new TableInfo.Column("modificado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarea.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarea.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTarea.put("empresaId", new TableInfo.Column("empresaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTarea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTarea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTarea = new TableInfo("Tarea", _columnsTarea, _foreignKeysTarea, _indicesTarea);
        final TableInfo _existingTarea = TableInfo.read(_db, "Tarea");
        if (!_infoTarea.equals(_existingTarea)) {
          return new RoomOpenHelper.ValidationResult(false, "Tarea(com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea).\n"
                  + " Expected:\n" + _infoTarea + "\n"
                  + " Found:\n" + _existingTarea);
        }
        // ProyectoData is described with eight columns keyed by a TEXT id, including empresaId and
        // syncdate.
        final HashMap<String, TableInfo.Column> _columnsProyectoData = new HashMap<String, TableInfo.Column>(8);
        _columnsProyectoData.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProyectoData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProyectoData.put("modificado", new TableInfo.Column("modificado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProyectoData.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProyectoData.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProyectoData.put("empresaId", new TableInfo.Column("empresaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProyectoData.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProyectoData.put("syncdate", new TableInfo.Column("syncdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProyectoData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProyectoData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProyectoData = new TableInfo("ProyectoData", _columnsProyectoData, _foreignKeysProyectoData, _indicesProyectoData);
        final TableInfo _existingProyectoData = TableInfo.read(_db, "ProyectoData");
        if (!_infoProyectoData.equals(_existingProyectoData)) {
          return new RoomOpenHelper.ValidationResult(false, "ProyectoData(com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectoData).\n"
                  + " Expected:\n" + _infoProyectoData + "\n"
                  + " Found:\n" + _existingProyectoData);
        }
        // Configuracion is described with two columns, the INTEGER key and ultima_sincronizacion.
        final HashMap<String, TableInfo.Column> _columnsConfiguracion = new HashMap<String, TableInfo.Column>(2);
        _columnsConfiguracion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConfiguracion.put("ultima_sincronizacion", new TableInfo.Column("ultima_sincronizacion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfiguracion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfiguracion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfiguracion = new TableInfo("Configuracion", _columnsConfiguracion, _foreignKeysConfiguracion, _indicesConfiguracion);
        final TableInfo _existingConfiguracion = TableInfo.read(_db, "Configuracion");
        if (!_infoConfiguracion.equals(_existingConfiguracion)) {
          return new RoomOpenHelper.ValidationResult(false, "Configuracion(com.talvilia.arqle.bitacoraconstruccion.modelos.Configuracion).\n"
                  + " Expected:\n" + _infoConfiguracion + "\n"
                  + " Found:\n" + _existingConfiguracion);
        }
        // QueuerItem is described with four columns. Its failure message names an entity class in
        // the controller package.
        final HashMap<String, TableInfo.Column> _columnsQueuerItem = new HashMap<String, TableInfo.Column>(4);
        _columnsQueuerItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuerItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuerItem.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQueuerItem.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQueuerItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQueuerItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQueuerItem = new TableInfo("QueuerItem", _columnsQueuerItem, _foreignKeysQueuerItem, _indicesQueuerItem);
        final TableInfo _existingQueuerItem = TableInfo.read(_db, "QueuerItem");
        if (!_infoQueuerItem.equals(_existingQueuerItem)) {
          return new RoomOpenHelper.ValidationResult(false, "QueuerItem(com.talvilia.arqle.bitacoraconstruccion.controller.QueuerItem).\n"
                  + " Expected:\n" + _infoQueuerItem + "\n"
                  + " Found:\n" + _existingQueuerItem);
        }
        // Anotacion is described with thirteen columns, and only _id has a nonzero key position.
        final HashMap<String, TableInfo.Column> _columnsAnotacion = new HashMap<String, TableInfo.Column>(13);
        _columnsAnotacion.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("target_id", new TableInfo.Column("target_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("completo", new TableInfo.Column("completo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("nota", new TableInfo.Column("nota", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("modificado", new TableInfo.Column("modificado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAnotacion.put("empresaId", new TableInfo.Column("empresaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAnotacion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAnotacion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAnotacion = new TableInfo("Anotacion", _columnsAnotacion, _foreignKeysAnotacion, _indicesAnotacion);
        final TableInfo _existingAnotacion = TableInfo.read(_db, "Anotacion");
        if (!_infoAnotacion.equals(_existingAnotacion)) {
          return new RoomOpenHelper.ValidationResult(false, "Anotacion(com.talvilia.arqle.bitacoraconstruccion.modelos.Anotacion).\n"
                  + " Expected:\n" + _infoAnotacion + "\n"
                  + " Found:\n" + _existingAnotacion);
        }
        // BitaQueuerItem is described with six columns. The TEXT id is third in the map but is
        // still key position 1.
        final HashMap<String, TableInfo.Column> _columnsBitaQueuerItem = new HashMap<String, TableInfo.Column>(6);
        _columnsBitaQueuerItem.put("tryout", new TableInfo.Column("tryout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaQueuerItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaQueuerItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaQueuerItem.put("endpoint", new TableInfo.Column("endpoint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaQueuerItem.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaQueuerItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBitaQueuerItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBitaQueuerItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBitaQueuerItem = new TableInfo("BitaQueuerItem", _columnsBitaQueuerItem, _foreignKeysBitaQueuerItem, _indicesBitaQueuerItem);
        final TableInfo _existingBitaQueuerItem = TableInfo.read(_db, "BitaQueuerItem");
        if (!_infoBitaQueuerItem.equals(_existingBitaQueuerItem)) {
          return new RoomOpenHelper.ValidationResult(false, "BitaQueuerItem(com.talvilia.arqle.bitacoraconstruccion.modelos.BitaQueuerItem).\n"
                  + " Expected:\n" + _infoBitaQueuerItem + "\n"
                  + " Found:\n" + _existingBitaQueuerItem);
        }
        // Foto is described with twelve columns, separately from FotoData above, and each table
        // must match its own description.
        final HashMap<String, TableInfo.Column> _columnsFoto = new HashMap<String, TableInfo.Column>(12);
        _columnsFoto.put("syncdate", new TableInfo.Column("syncdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("inCloud", new TableInfo.Column("inCloud", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("modificado", new TableInfo.Column("modificado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFoto.put("empresaId", new TableInfo.Column("empresaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFoto = new TableInfo("Foto", _columnsFoto, _foreignKeysFoto, _indicesFoto);
        final TableInfo _existingFoto = TableInfo.read(_db, "Foto");
        if (!_infoFoto.equals(_existingFoto)) {
          return new RoomOpenHelper.ValidationResult(false, "Foto(com.talvilia.arqle.bitacoraconstruccion.modelos.Foto).\n"
                  + " Expected:\n" + _infoFoto + "\n"
                  + " Found:\n" + _existingFoto);
        }
        // UploadJobData is described with ten columns keyed by _id.
        final HashMap<String, TableInfo.Column> _columnsUploadJobData = new HashMap<String, TableInfo.Column>(10);
        _columnsUploadJobData.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobData.put("tryout", new TableInfo.Column("tryout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobData.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobData.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobData.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobData.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobData.put("success_url", new TableInfo.Column("success_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobData.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUploadJobData.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUploadJobData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUploadJobData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUploadJobData = new TableInfo("UploadJobData", _columnsUploadJobData, _foreignKeysUploadJobData, _indicesUploadJobData);
        final TableInfo _existingUploadJobData = TableInfo.read(_db, "UploadJobData");
        if (!_infoUploadJobData.equals(_existingUploadJobData)) {
          return new RoomOpenHelper.ValidationResult(false, "UploadJobData(com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData).\n"
                  + " Expected:\n" + _infoUploadJobData + "\n"
                  + " Found:\n" + _existingUploadJobData);
        }
        // Twenty-two columns. resource_id has key position 0, so the check confirms it is not part
        // of the key; only _id at position 1 is.
        final HashMap<String, TableInfo.Column> _columnsResource = new HashMap<String, TableInfo.Column>(22);
        _columnsResource.put("resource_id", new TableInfo.Column("resource_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("reporteId", new TableInfo.Column("reporteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("empresaId", new TableInfo.Column("empresaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("resource_type", new TableInfo.Column("resource_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("codigo", new TableInfo.Column("codigo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("contenido", new TableInfo.Column("contenido", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("unidad", new TableInfo.Column("unidad", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("precio", new TableInfo.Column("precio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("divisa", new TableInfo.Column("divisa", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("ref", new TableInfo.Column("ref", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("categoria", new TableInfo.Column("categoria", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("miembros", new TableInfo.Column("miembros", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("modificado", new TableInfo.Column("modificado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("syncdate", new TableInfo.Column("syncdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("creator_uid", new TableInfo.Column("creator_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("allow", new TableInfo.Column("allow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResource.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResource = new TableInfo("Resource", _columnsResource, _foreignKeysResource, _indicesResource);
        final TableInfo _existingResource = TableInfo.read(_db, "Resource");
        if (!_infoResource.equals(_existingResource)) {
          return new RoomOpenHelper.ValidationResult(false, "Resource(com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource).\n"
                  + " Expected:\n" + _infoResource + "\n"
                  + " Found:\n" + _existingResource);
        }
        // firma is the one entry below with notNull false. If a migration declared it NOT NULL,
        // the found column would report notNull true and this table would fail the check.
        final HashMap<String, TableInfo.Column> _columnsReporte = new HashMap<String, TableInfo.Column>(15);
        _columnsReporte.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("fecha", new TableInfo.Column("fecha", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("firma", new TableInfo.Column("firma", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("firmado_por", new TableInfo.Column("firmado_por", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("clima", new TableInfo.Column("clima", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("modificado", new TableInfo.Column("modificado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("syncdate", new TableInfo.Column("syncdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("creator_uid", new TableInfo.Column("creator_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("allow", new TableInfo.Column("allow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReporte.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReporte = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReporte = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReporte = new TableInfo("Reporte", _columnsReporte, _foreignKeysReporte, _indicesReporte);
        final TableInfo _existingReporte = TableInfo.read(_db, "Reporte");
        if (!_infoReporte.equals(_existingReporte)) {
          return new RoomOpenHelper.ValidationResult(false, "Reporte(com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte).\n"
                  + " Expected:\n" + _infoReporte + "\n"
                  + " Found:\n" + _existingReporte);
        }
        // data is the one entry with notNull false, matching the create statement. Tightening or
        // loosening any other column's nullability also fails here.
        final HashMap<String, TableInfo.Column> _columnsBitaItem = new HashMap<String, TableInfo.Column>(13);
        _columnsBitaItem.put("projectId", new TableInfo.Column("projectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("reporteId", new TableInfo.Column("reporteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("descripcion", new TableInfo.Column("descripcion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("referencia", new TableInfo.Column("referencia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("modificado", new TableInfo.Column("modificado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("syncdate", new TableInfo.Column("syncdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("creator_uid", new TableInfo.Column("creator_uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("allow", new TableInfo.Column("allow", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBitaItem.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBitaItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBitaItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBitaItem = new TableInfo("BitaItem", _columnsBitaItem, _foreignKeysBitaItem, _indicesBitaItem);
        final TableInfo _existingBitaItem = TableInfo.read(_db, "BitaItem");
        if (!_infoBitaItem.equals(_existingBitaItem)) {
          return new RoomOpenHelper.ValidationResult(false, "BitaItem(com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem).\n"
                  + " Expected:\n" + _infoBitaItem + "\n"
                  + " Found:\n" + _existingBitaItem);
        }
        // FileUploadModel is described with nine columns keyed by _id.
        final HashMap<String, TableInfo.Column> _columnsFileUploadModel = new HashMap<String, TableInfo.Column>(9);
        _columnsFileUploadModel.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUploadModel.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUploadModel.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUploadModel.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUploadModel.put("ext", new TableInfo.Column("ext", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUploadModel.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUploadModel.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUploadModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFileUploadModel.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFileUploadModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFileUploadModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFileUploadModel = new TableInfo("FileUploadModel", _columnsFileUploadModel, _foreignKeysFileUploadModel, _indicesFileUploadModel);
        final TableInfo _existingFileUploadModel = TableInfo.read(_db, "FileUploadModel");
        if (!_infoFileUploadModel.equals(_existingFileUploadModel)) {
          return new RoomOpenHelper.ValidationResult(false, "FileUploadModel(com.talvilia.arqle.bitacoraconstruccion.utils.FileUploadModel).\n"
                  + " Expected:\n" + _infoFileUploadModel + "\n"
                  + " Found:\n" + _existingFileUploadModel);
        }
        // UserInfo is described with three columns, and uid is key position 1.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsUserInfo.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("photo", new TableInfo.Column("photo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserInfo(com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // ReferenciasStorage is described with six columns. It is the last table checked, so a
        // mismatch here is reported only after every earlier table has passed.
        final HashMap<String, TableInfo.Column> _columnsReferenciasStorage = new HashMap<String, TableInfo.Column>(6);
        _columnsReferenciasStorage.put("_id", new TableInfo.Column("_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferenciasStorage.put("metadata", new TableInfo.Column("metadata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferenciasStorage.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferenciasStorage.put("local_path", new TableInfo.Column("local_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferenciasStorage.put("ref_path", new TableInfo.Column("ref_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReferenciasStorage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReferenciasStorage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReferenciasStorage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReferenciasStorage = new TableInfo("ReferenciasStorage", _columnsReferenciasStorage, _foreignKeysReferenciasStorage, _indicesReferenciasStorage);
        final TableInfo _existingReferenciasStorage = TableInfo.read(_db, "ReferenciasStorage");
        if (!_infoReferenciasStorage.equals(_existingReferenciasStorage)) {
          return new RoomOpenHelper.ValidationResult(false, "ReferenciasStorage(com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorage).\n"
                  + " Expected:\n" + _infoReferenciasStorage + "\n"
                  + " Found:\n" + _existingReferenciasStorage);
        }
        // Reached only when all twenty tables matched their descriptions; the null message signals
        // no error.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "81b11dc87ff27d9d19db5702818bc3af", "03edfe1e07acb3b296e4edf6561a674a");
    // The helper configuration carries the application context, the database name and the
    // RoomOpenHelper callback. With a null name the SQLite helper opens an in-memory database
    // instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied through the configuration chooses the helper implementation. It is
    // returned unopened, and the callback hooks above run when a connection is first requested
    // from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker that tells observers when a table changes. A table left out of the name
   * list would never trigger notifications, even though queries against it still work.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so both maps are empty and each tracked name is a real table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The same twenty names as createAllTables; a new entity table must be added here to be
    // observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "EntradaData","ReporteChacheFile","EmpresaData","ContratistaData","FotoData","WheatherData","Tarea","ProyectoData","Configuracion","QueuerItem","Anotacion","BitaQueuerItem","Foto","UploadJobData","Resource","Reporte","BitaItem","FileUploadModel","UserInfo","ReferenciasStorage");
  }

  /**
   * Deletes every row from all twenty entity tables in one transaction, keeping the tables and
   * room_master_table in place. The statement order matters only in that a failure partway through
   * rolls back everything deleted before it.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread (unless the database allows main-thread queries),
    // because the deletes and the VACUUM below can take long enough to block the UI.
    super.assertNotMainThread();
    // Opening the writable database here also runs the open hooks above if no connection exists
    // yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through super keeps Room's own transaction bookkeeping in step. If any DELETE
      // throws, setTransactionSuccessful is skipped and endTransaction rolls back all the deletes.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `EntradaData`");
      _db.execSQL("DELETE FROM `ReporteChacheFile`");
      _db.execSQL("DELETE FROM `EmpresaData`");
      _db.execSQL("DELETE FROM `ContratistaData`");
      _db.execSQL("DELETE FROM `FotoData`");
      _db.execSQL("DELETE FROM `WheatherData`");
      _db.execSQL("DELETE FROM `Tarea`");
      _db.execSQL("DELETE FROM `ProyectoData`");
      _db.execSQL("DELETE FROM `Configuracion`");
      _db.execSQL("DELETE FROM `QueuerItem`");
      _db.execSQL("DELETE FROM `Anotacion`");
      _db.execSQL("DELETE FROM `BitaQueuerItem`");
      _db.execSQL("DELETE FROM `Foto`");
      _db.execSQL("DELETE FROM `UploadJobData`");
      _db.execSQL("DELETE FROM `Resource`");
      _db.execSQL("DELETE FROM `Reporte`");
      _db.execSQL("DELETE FROM `BitaItem`");
      _db.execSQL("DELETE FROM `FileUploadModel`");
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `ReferenciasStorage`");
      // Marks success only after all twenty deletes, so the clear is all or nothing.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back in every case, including when a DELETE threw, before the clean-up
      // runs.
      super.endTransaction();
      // Flush the WAL and compact the file once no transaction is open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller still has an outer transaction
      // open, the compaction is skipped instead of raising an error; the rows stay deleted either
      // way.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Returns, for each DAO class, the type-converter classes it needs, so Room can check when
   * building the database that each one has been supplied. A DAO mapped to an empty list needs
   * none. The entries that call getRequiredConverters take their lists from those implementation
   * classes.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _result = new HashMap<Class<?>, List<Class<?>>>();
    _result.put(EntradaDao.class, Collections.<Class<?>>emptyList());
    _result.put(ReporteChacheFileDataSource.class, Collections.<Class<?>>emptyList());
    _result.put(EmpresaDao.class, Collections.<Class<?>>emptyList());
    _result.put(ContratistaDao.class, Collections.<Class<?>>emptyList());
    _result.put(FotoDao.class, Collections.<Class<?>>emptyList());
    _result.put(WheatherDao.class, Collections.<Class<?>>emptyList());
    // Asks TareasDao_Impl for its converter list; the same pattern repeats for the other _Impl
    // entries below.
    _result.put(TareasDao.class, TareasDao_Impl.getRequiredConverters());
    _result.put(ProyectoDao.class, Collections.<Class<?>>emptyList());
    _result.put(ConfiguracionDao.class, ConfiguracionDao_Impl.getRequiredConverters());
    // SyncMarker and BaseMarker are keys of this map with empty lists, so Room expects no
    // converters for them.
    _result.put(SyncMarker.class, Collections.<Class<?>>emptyList());
    _result.put(AnotacionDao.class, AnotacionDao_Impl.getRequiredConverters());
    _result.put(BitaQueuerDao.class, Collections.<Class<?>>emptyList());
    _result.put(BaseMarker.class, Collections.<Class<?>>emptyList());
    _result.put(UploadJobDataDao.class, UploadJobDataDao_Impl.getRequiredConverters());
    _result.put(ReporteDao.class, ReporteDao_Impl.getRequiredConverters());
    _result.put(BitacoraItemDao.class, BitacoraItemDao_Impl.getRequiredConverters());
    _result.put(ResourcesDao.class, ResourcesDao_Impl.getRequiredConverters());
    _result.put(UserInfoDao.class, Collections.<Class<?>>emptyList());
    _result.put(FileUploadDao.class, Collections.<Class<?>>emptyList());
    _result.put(ReferenciasStorageDao.class, ReferenciasStorageDao_Impl.getRequiredConverters());
    return _result;
  }

  /**
   * Returns a single shared WheatherDao per database instance. The first check skips the lock once
   * the field is set. The second check, inside the lock, handles a race: if two threads both see
   * null, the second to enter finds the object the first stored and returns it rather than
   * building another. Every getter below follows this pattern.
   */
  @Override
  public WheatherDao getRegistryDao() {
    if (queuerDao != null) {
      return queuerDao;
    } else {
      // Locks on the database object itself, so all seventeen getters share one lock and also
      // contend with any other code that synchronizes on this instance.
      synchronized(this) {
        if(queuerDao == null) {
          queuerDao = new WheatherDaoImpl(this);
        }
        return queuerDao;
      }
    }
  }

  /**
   * Returns the single ProyectoDao for this database, built as a ProyectoDataDaoImpl under the
   * shared lock on first use.
   */
  @Override
  public ProyectoDao getKeyDao() {
    if (fotoDao != null) {
      return fotoDao;
    } else {
      synchronized(this) {
        if(fotoDao == null) {
          fotoDao = new ProyectoDataDaoImpl(this);
        }
        return fotoDao;
      }
    }
  }

  /**
   * Returns the single ContratistaDao, built as a ContratistaDaoImpl on first use and reused
   * afterwards.
   */
  @Override
  public ContratistaDao getConfigDao() {
    if (proyectoDao != null) {
      return proyectoDao;
    } else {
      synchronized(this) {
        if(proyectoDao == null) {
          proyectoDao = new ContratistaDaoImpl(this);
        }
        return proyectoDao;
      }
    }
  }

  /**
   * Returns the single EntradaDao, built as an EntradaDaoImpl on first use.
   */
  @Override
  public EntradaDao getJobDao() {
    if (contratistaDao != null) {
      return contratistaDao;
    } else {
      synchronized(this) {
        if(contratistaDao == null) {
          contratistaDao = new EntradaDaoImpl(this);
        }
        return contratistaDao;
      }
    }
  }

  /**
   * Returns the single ReporteChacheFileDataSource, backed by a ReporteChacheFileDao built on
   * first use.
   */
  @Override
  public ReporteChacheFileDataSource getPhotoDao() {
    if (fileUploadDao != null) {
      return fileUploadDao;
    } else {
      synchronized(this) {
        if(fileUploadDao == null) {
          fileUploadDao = new ReporteChacheFileDao(this);
        }
        return fileUploadDao;
      }
    }
  }

  /**
   * Returns the single BitaQueuerDao, backed by a BitaQueuerItemDao built on first use.
   */
  @Override
  public BitaQueuerDao getSyncDao() {
    if (entradaDao != null) {
      return entradaDao;
    } else {
      synchronized(this) {
        if(entradaDao == null) {
          entradaDao = new BitaQueuerItemDao(this);
        }
        return entradaDao;
      }
    }
  }

  /**
   * Returns the single FileUploadDao, built as a FileUploadDaoImpl on first use.
   */
  @Override
  public FileUploadDao getFileDao() {
    if (reportCacheDao != null) {
      return reportCacheDao;
    } else {
      synchronized(this) {
        if(reportCacheDao == null) {
          reportCacheDao = new FileUploadDaoImpl(this);
        }
        return reportCacheDao;
      }
    }
  }

  /**
   * Returns the single FotoDao, backed by a FotoDataDao built on first use.
   */
  @Override
  public FotoDao getOptionDao() {
    if (bitaQueuerDao != null) {
      return bitaQueuerDao;
    } else {
      synchronized(this) {
        if(bitaQueuerDao == null) {
          bitaQueuerDao = new FotoDataDao(this);
        }
        return bitaQueuerDao;
      }
    }
  }

  /**
   * Returns the single UserInfoDao, built as a UserInfoDaoImpl on first use.
   */
  @Override
  public UserInfoDao getSupportDao() {
    if (wheatherDao != null) {
      return wheatherDao;
    } else {
      synchronized(this) {
        if(wheatherDao == null) {
          wheatherDao = new UserInfoDaoImpl(this);
        }
        return wheatherDao;
      }
    }
  }

  /**
   * Returns the single EmpresaDao, built as an EmpresaDaoImpl on first use.
   */
  @Override
  public EmpresaDao getLinkDao() {
    if (empresaDao != null) {
      return empresaDao;
    } else {
      synchronized(this) {
        if(empresaDao == null) {
          empresaDao = new EmpresaDaoImpl(this);
        }
        return empresaDao;
      }
    }
  }

  /**
   * Returns the single AnotacionDao, built as an AnotacionDao_Impl on first use.
   */
  @Override
  public AnotacionDao getAnotacionDao() {
    if (anotacionDao != null) {
      return anotacionDao;
    } else {
      synchronized(this) {
        if(anotacionDao == null) {
          anotacionDao = new AnotacionDao_Impl(this);
        }
        return anotacionDao;
      }
    }
  }

  /**
   * Returns the single UploadJobDataDao, built as an UploadJobDataDao_Impl on first use.
   */
  @Override
  public UploadJobDataDao getUploadJobDataDao() {
    if (uploadJobDataDao != null) {
      return uploadJobDataDao;
    } else {
      synchronized(this) {
        if(uploadJobDataDao == null) {
          uploadJobDataDao = new UploadJobDataDao_Impl(this);
        }
        return uploadJobDataDao;
      }
    }
  }

  /**
   * Returns the single ResourcesDao, built as a ResourcesDao_Impl on first use.
   */
  @Override
  public ResourcesDao getResourcesDao() {
    if (resourcesDao != null) {
      return resourcesDao;
    } else {
      synchronized(this) {
        if(resourcesDao == null) {
          resourcesDao = new ResourcesDao_Impl(this);
        }
        return resourcesDao;
      }
    }
  }

  /**
   * Returns the single ReporteDao, built as a ReporteDao_Impl on first use.
   */
  @Override
  public ReporteDao getReporteDao() {
    if (reporteDao != null) {
      return reporteDao;
    } else {
      synchronized(this) {
        if(reporteDao == null) {
          reporteDao = new ReporteDao_Impl(this);
        }
        return reporteDao;
      }
    }
  }

  /**
   * Returns the single BitacoraItemDao, built as a BitacoraItemDao_Impl on first use.
   */
  @Override
  public BitacoraItemDao getBitacoraItemDao() {
    if (bitacoraItemDao != null) {
      return bitacoraItemDao;
    } else {
      synchronized(this) {
        if(bitacoraItemDao == null) {
          bitacoraItemDao = new BitacoraItemDao_Impl(this);
        }
        return bitacoraItemDao;
      }
    }
  }

  /**
   * Returns the single ReferenciasStorageDao, built as a ReferenciasStorageDao_Impl on first use.
   */
  @Override
  public ReferenciasStorageDao getReferenciasStorageDao() {
    if (referenciasStorageDao != null) {
      return referenciasStorageDao;
    } else {
      synchronized(this) {
        if(referenciasStorageDao == null) {
          referenciasStorageDao = new ReferenciasStorageDao_Impl(this);
        }
        return referenciasStorageDao;
      }
    }
  }

  /**
   * Returns the single TareasDao, built as a TareasDao_Impl on first use. Like every getter here,
   * it only creates the object; no table is touched until one of its query methods runs.
   */
  @Override
  public TareasDao getTareasDao() {
    if (tareasDao != null) {
      return tareasDao;
    } else {
      synchronized(this) {
        if(tareasDao == null) {
          tareasDao = new TareasDao_Impl(this);
        }
        return tareasDao;
      }
    }
  }
}
