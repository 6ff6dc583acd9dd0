/*
 * Stores and reads Resource rows through Room. An insertion adapter binds all 22 fields of a
 * Resource to positional parameters of one INSERT OR REPLACE statement, and a shared statement
 * empties the table. Each read method runs one SELECT and rebuilds a fresh Resource from every
 * cursor row, column by column. Three converter fields turn ref, miembros and allow into single
 * text columns on write and back into objects on read, so writing and reading must keep using the
 * same converter for each column. Blocking reads acquire a pooled query and release it in finally,
 * while getAll and on return LiveData that re-runs its query whenever Resource changes.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room 2.3-shaped implementation of ResourcesDao, written by hand in the generator's form.
 * ResourcesDao.java carries no @Query annotations (lost in decompilation), so the SQL below is
 * reconstructed from the method names, the callers and the sibling DAOs; getNotSync and notSync use
 * the same unsynced cutoff as BitaItem, ProyectoData and EmpresaData.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourcesDao_Impl implements ResourcesDao {
  // The database every method works through. It supplies transactions for the two writes, runs the
  // SELECTs, and provides the invalidation tracker behind the two LiveData methods. Both reusable
  // statements built in the constructor are tied to this same instance, so one DAO never mixes
  // databases.
  private final RoomDatabase __db;

  // Holds the compiled INSERT OR REPLACE statement and calls bind once per entity. Because the
  // statement is reused, inserting an array of Resources binds and executes it repeatedly rather
  // than recompiling the SQL for each element.
  private final EntityInsertionAdapter<Resource> __insertionAdapterOfResource;

  // Turns a Ref into the text of the ref column with fromStringList and back with toStringList.
  // The same instance serves the insert binding and every read method, so a change to its text
  // format changes what all of them produce from rows already stored.
  private final RefConverter __refConverter = new RefConverter();

  // Packs the List of Persona held in miembros into one text column and unpacks it on read.
  // Whatever text form it writes is what every query later hands back to toStringList, so both
  // directions must stay in agreement.
  private final MiembrosListConverter __miembrosListConverter = new MiembrosListConverter();

  // Converts the allow list of strings to and from the allow text column. It works like the other
  // two converters: fromStringList runs on insert, toStringList on every read, and a null result
  // on write is stored as SQL NULL.
  private final AllowListConverter __allowListConverter = new AllowListConverter();

  // Wraps the parameterless DELETE used by deleteAll. It is acquired and released around each
  // call, so the compiled statement is reused across calls instead of being rebuilt every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the insertion adapter and the delete statement to __db and supplies their SQL text.
  // No query runs here, so building the DAO does not touch table contents.
  public ResourcesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, a new row that collides with an existing row on a primary or unique key
    // deletes the old row and inserts the new one. Inserting a Resource whose key is already
    // stored therefore acts as a full overwrite of every column, not a merge of changed fields.
    this.__insertionAdapterOfResource = new EntityInsertionAdapter<Resource>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers used in bind: 22 column names, 22
        // placeholders, and index n in bind fills the nth name. Adding or removing a field means
        // changing the column list, the placeholder count and every later bind index together.
        return "INSERT OR REPLACE INTO `Resource` (`resource_id`,`projectId`,`reporteId`,`empresaId`,`descripcion`,`resource_type`,`codigo`,`contenido`,`unidad`,`precio`,`divisa`,`ref`,`categoria`,`miembros`,`_id`,`timestamp`,`modificado`,`syncdate`,`creator_uid`,`allow`,`valid`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Resource value) {
        if (value.getResource_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getResource_id());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectId());
        }
        if (value.getReporteId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReporteId());
        }
        if (value.getEmpresaId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmpresaId());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescripcion());
        }
        if (value.getResource_type() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getResource_type());
        }
        if (value.getCodigo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCodigo());
        }
        if (value.getContenido() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContenido());
        }
        if (value.getUnidad() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUnidad());
        }
        if (value.getPrecio() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrecio());
        }
        if (value.getDivisa() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDivisa());
        }
        // ref is not bound directly: the converter first turns it into text, and only that text,
        // or NULL when the converter returns null, reaches parameter 12.
        final String _tmp;
        _tmp = __refConverter.fromStringList(value.getRef());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        if (value.getCategoria() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCategoria());
        }
        // The member list is flattened into one string by its converter and stored in column 14. A
        // null result from the converter is written as SQL NULL.
        final String _tmp_1;
        _tmp_1 = __miembrosListConverter.fromStringList(value.getMiembros());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        // _id is a separate column from resource_id at index 1. get and on look rows up by this
        // column, so a Resource stored without _id cannot be found by either of them.
        if (value.get_id() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.get_id());
        }
        // timestamp, modificado and syncdate are primitive longs, so they are always bound as
        // numbers and never as NULL. timestamp decides the newest-first order of the listing
        // queries.
        stmt.bindLong(16, value.getTimestamp());
        stmt.bindLong(17, value.getModificado());
        // syncdate is the only value getNotSync and notSync test: a Resource written here with a
        // syncdate below their fixed cutoff, such as 0, will be returned by both of them.
        stmt.bindLong(18, value.getSyncdate());
        if (value.getCreator_uid() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreator_uid());
        }
        final String _tmp_2;
        // The allow list goes through its converter into one text value at parameter 20, following
        // the same null rule as ref and miembros.
        _tmp_2 = __allowListConverter.fromStringList(value.getAllow());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        final int _tmp_3;
        // The boolean is stored as 1 or 0. Most reads require valid=1, so saving a Resource with
        // valid false hides it from find, getAll, getAllSync, byDescription, byTypeAndDescription
        // and getResourcesClases, while get, on and the two unsynced queries still return it.
        _tmp_3 = value.getValid() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        // type is its own column at index 22, apart from resource_type at index 6;
        // byTypeAndDescription filters on resource_type, not on this one.
        if (value.getType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getType());
        }
      }
    };
    // The statement takes no parameters and removes every row, whatever its valid flag or
    // syncdate.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Resource";
        return _query;
      }
    };
  }

  // Writes all given Resources inside one transaction. If any insert throws,
  // setTransactionSuccessful is never reached and endTransaction rolls the whole batch back, so
  // either every element is stored or none is. An empty array just opens and commits an empty
  // transaction.
  @Override
  public void insertOrReplace(final Resource... resources) {
    // Room's guard rejects this blocking call when the current thread already holds a suspending
    // transaction, where waiting on a blocking transaction could stall. Every blocking method in
    // this DAO begins with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the cached insert once per array element, in array order.
      // When two elements share a key, the later one replaces the earlier within the same
      // transaction.
      __insertionAdapterOfResource.insert(resources);
      // Marks the transaction for commit only after every insert has returned. Moving this before
      // the insert would commit a partial batch when an insert fails partway.
      __db.setTransactionSuccessful();
    } finally {
      // Ends the transaction on every path: it commits when marked successful and rolls back
      // otherwise, including when an exception is propagating.
      __db.endTransaction();
    }
  }

  // Empties the Resource table. The shared statement is acquired before the transaction opens and
  // released only after it ends, so the compiled statement goes back for reuse even when the
  // delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows this returns is not used; the method reports nothing back, and
      // an empty table simply deletes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally, after endTransaction, returns the shared statement so the next
      // deleteAll can reuse it; skipping the release would keep it held.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns valid Resources whose codigo equals the argument, newest timestamp first. A null
  // argument is bound as NULL, and codigo=NULL is never true in SQL, so null yields an empty list
  // rather than the rows whose codigo is null.
  @Override
  public List<Resource> find(final String codigo) {
    final String _sql = "SELECT * FROM Resource WHERE codigo=? AND valid=1 ORDER BY timestamp DESC";
    // Takes a pooled query sized for one argument. It must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (codigo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codigo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on __db; false asks for the cursor as returned, without copying it. Nothing
    // is read yet, so the try block that follows is what guarantees the cursor gets closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query rather than assumed from SELECT *
      // order, so the mapping survives reordered table columns. A missing column throws here
      // before any row is read.
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
      final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
      final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the row count; when no row matches, the loop never runs and an empty list, not
      // null, is returned.
      final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resource _item;
        _item = new Resource();
        final String _tmpResource_id;
        // Every text column is checked for SQL NULL before getString, so a NULL in the table
        // arrives as a Java null field rather than being read as text.
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResource_id = null;
        } else {
          _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResource_id(_tmpResource_id);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _item.setEmpresaId(_tmpEmpresaId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpResource_type;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResource_type = null;
        } else {
          _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
        }
        _item.setResource_type(_tmpResource_type);
        final String _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
        final String _tmpContenido;
        if (_cursor.isNull(_cursorIndexOfContenido)) {
          _tmpContenido = null;
        } else {
          _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
        }
        _item.setContenido(_tmpContenido);
        final String _tmpUnidad;
        if (_cursor.isNull(_cursorIndexOfUnidad)) {
          _tmpUnidad = null;
        } else {
          _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        }
        _item.setUnidad(_tmpUnidad);
        final String _tmpPrecio;
        if (_cursor.isNull(_cursorIndexOfPrecio)) {
          _tmpPrecio = null;
        } else {
          _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
        }
        _item.setPrecio(_tmpPrecio);
        final String _tmpDivisa;
        if (_cursor.isNull(_cursorIndexOfDivisa)) {
          _tmpDivisa = null;
        } else {
          _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
        }
        _item.setDivisa(_tmpDivisa);
        final Ref _tmpRef;
        final String _tmp;
        // The ref text, or null, is always passed to the converter, so what Resource.ref holds for
        // a NULL column depends on how toStringList handles null.
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRef);
        }
        _tmpRef = __refConverter.toStringList(_tmp);
        _item.setRef(_tmpRef);
        final String _tmpCategoria;
        if (_cursor.isNull(_cursorIndexOfCategoria)) {
          _tmpCategoria = null;
        } else {
          _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        }
        _item.setCategoria(_tmpCategoria);
        final List<Persona> _tmpMiembros;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMiembros)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
        }
        _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
        _item.setMiembros(_tmpMiembros);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        // The three long columns are read without a NULL check, matching the primitive longs bound
        // on insert.
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_2);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_3;
        // valid comes back as an int and any nonzero value maps to true: 1 gives true, 0 gives
        // false. Under this query's WHERE clause only 1 can appear.
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_3 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen in finally, so a
      // mapping failure on any row still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every valid Resource, newest timestamp first, as a snapshot taken at call time; getAll
  // runs the same SQL but keeps its result up to date. Rows with equal timestamps have no order
  // fixed by the query.
  @Override
  public List<Resource> find() {
    final String _sql = "SELECT * FROM Resource WHERE valid=1 ORDER BY timestamp DESC";
    // No arguments, so the pooled query is acquired with zero bind slots and nothing is bound
    // before running it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
      final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
      final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // One list entry is built per cursor row, in the cursor's timestamp order; the list keeps
      // that order and is never sorted again here.
      final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resource _item;
        _item = new Resource();
        final String _tmpResource_id;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResource_id = null;
        } else {
          _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResource_id(_tmpResource_id);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _item.setEmpresaId(_tmpEmpresaId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpResource_type;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResource_type = null;
        } else {
          _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
        }
        _item.setResource_type(_tmpResource_type);
        final String _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
        final String _tmpContenido;
        if (_cursor.isNull(_cursorIndexOfContenido)) {
          _tmpContenido = null;
        } else {
          _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
        }
        _item.setContenido(_tmpContenido);
        final String _tmpUnidad;
        if (_cursor.isNull(_cursorIndexOfUnidad)) {
          _tmpUnidad = null;
        } else {
          _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        }
        _item.setUnidad(_tmpUnidad);
        final String _tmpPrecio;
        if (_cursor.isNull(_cursorIndexOfPrecio)) {
          _tmpPrecio = null;
        } else {
          _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
        }
        _item.setPrecio(_tmpPrecio);
        final String _tmpDivisa;
        if (_cursor.isNull(_cursorIndexOfDivisa)) {
          _tmpDivisa = null;
        } else {
          _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
        }
        _item.setDivisa(_tmpDivisa);
        final Ref _tmpRef;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRef);
        }
        // Each row gets a fresh Ref from the converter; list elements share no objects built from
        // different rows.
        _tmpRef = __refConverter.toStringList(_tmp);
        _item.setRef(_tmpRef);
        final String _tmpCategoria;
        if (_cursor.isNull(_cursorIndexOfCategoria)) {
          _tmpCategoria = null;
        } else {
          _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        }
        _item.setCategoria(_tmpCategoria);
        final List<Persona> _tmpMiembros;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMiembros)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
        }
        _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
        _item.setMiembros(_tmpMiembros);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_2);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_3;
        // Filtering happened in SQL, so this mapping, like the other fields, simply copies the
        // stored value into the new Resource.
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_3 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one Resource by comparing the argument with the _id column, not resource_id, and
  // ignores the valid flag, so rows with valid 0 are returned too. LIMIT 1 keeps only the first
  // match when several rows share the _id.
  @Override
  public Resource get(final String resource_id) {
    final String _sql = "SELECT * FROM Resource WHERE _id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL, which never equals any _id, so get(null) always returns
    // null.
    if (resource_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resource_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
      final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
      final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final Resource _result;
      // When the query matched no row moveToFirst is false and the method returns null; callers
      // must handle a missing Resource.
      if(_cursor.moveToFirst()) {
        _result = new Resource();
        final String _tmpResource_id;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResource_id = null;
        } else {
          _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
        }
        _result.setResource_id(_tmpResource_id);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _result.setReporteId(_tmpReporteId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _result.setEmpresaId(_tmpEmpresaId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _result.setDescripcion(_tmpDescripcion);
        final String _tmpResource_type;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResource_type = null;
        } else {
          _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
        }
        _result.setResource_type(_tmpResource_type);
        final String _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        }
        _result.setCodigo(_tmpCodigo);
        final String _tmpContenido;
        if (_cursor.isNull(_cursorIndexOfContenido)) {
          _tmpContenido = null;
        } else {
          _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
        }
        _result.setContenido(_tmpContenido);
        final String _tmpUnidad;
        if (_cursor.isNull(_cursorIndexOfUnidad)) {
          _tmpUnidad = null;
        } else {
          _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        }
        _result.setUnidad(_tmpUnidad);
        final String _tmpPrecio;
        if (_cursor.isNull(_cursorIndexOfPrecio)) {
          _tmpPrecio = null;
        } else {
          _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
        }
        _result.setPrecio(_tmpPrecio);
        final String _tmpDivisa;
        if (_cursor.isNull(_cursorIndexOfDivisa)) {
          _tmpDivisa = null;
        } else {
          _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
        }
        _result.setDivisa(_tmpDivisa);
        final Ref _tmpRef;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRef);
        }
        // The single result is mapped with the same converters and null checks as the listing
        // queries, so it holds the same values find would produce for that row.
        _tmpRef = __refConverter.toStringList(_tmp);
        _result.setRef(_tmpRef);
        final String _tmpCategoria;
        if (_cursor.isNull(_cursorIndexOfCategoria)) {
          _tmpCategoria = null;
        } else {
          _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        }
        _result.setCategoria(_tmpCategoria);
        final List<Persona> _tmpMiembros;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMiembros)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
        }
        _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
        _result.setMiembros(_tmpMiembros);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _result.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _result.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _result.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _result.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_2);
        _result.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_3 != 0;
        _result.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
      } else {
        // Reached only when the cursor was empty; the finally block still closes it and releases
        // the query.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData of all valid Resources, newest first, that re-runs the query whenever the
  // invalidation tracker reports a change to Resource, such as an insertOrReplace or deleteAll.
  // The query is acquired once here and reused by every re-run.
  @Override
  public LiveData<List<Resource>> getAll() {
    final String _sql = "SELECT * FROM Resource WHERE valid=1 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch, and false means each re-run is not wrapped in a
    // transaction. The callable is not invoked until the LiveData has an observer.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Resource"}, false, new Callable<List<Resource>>() {
      @Override
      public List<Resource> call() throws Exception {
        // Runs each time the LiveData refreshes. It has no assertNotSuspendingTransaction call
        // because Room invokes it from its own executor rather than from the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
          final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
          final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
          final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
          final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
          final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
          final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
          final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
          final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // A new list is built on every refresh, so observers receive a fresh list each time
          // rather than an updated earlier one.
          final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Resource _item;
            _item = new Resource();
            final String _tmpResource_id;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResource_id = null;
            } else {
              _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
            }
            _item.setResource_id(_tmpResource_id);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpEmpresaId;
            if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
              _tmpEmpresaId = null;
            } else {
              _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
            }
            _item.setEmpresaId(_tmpEmpresaId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final String _tmpResource_type;
            if (_cursor.isNull(_cursorIndexOfResourceType)) {
              _tmpResource_type = null;
            } else {
              _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
            }
            _item.setResource_type(_tmpResource_type);
            final String _tmpCodigo;
            if (_cursor.isNull(_cursorIndexOfCodigo)) {
              _tmpCodigo = null;
            } else {
              _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
            }
            _item.setCodigo(_tmpCodigo);
            final String _tmpContenido;
            if (_cursor.isNull(_cursorIndexOfContenido)) {
              _tmpContenido = null;
            } else {
              _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
            }
            _item.setContenido(_tmpContenido);
            final String _tmpUnidad;
            if (_cursor.isNull(_cursorIndexOfUnidad)) {
              _tmpUnidad = null;
            } else {
              _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
            }
            _item.setUnidad(_tmpUnidad);
            final String _tmpPrecio;
            if (_cursor.isNull(_cursorIndexOfPrecio)) {
              _tmpPrecio = null;
            } else {
              _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
            }
            _item.setPrecio(_tmpPrecio);
            final String _tmpDivisa;
            if (_cursor.isNull(_cursorIndexOfDivisa)) {
              _tmpDivisa = null;
            } else {
              _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
            }
            _item.setDivisa(_tmpDivisa);
            final Ref _tmpRef;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRef);
            }
            // The converters are shared with the calling DAO, so refreshes on the library's
            // executor use the same instances as blocking calls on other threads.
            _tmpRef = __refConverter.toStringList(_tmp);
            _item.setRef(_tmpRef);
            final String _tmpCategoria;
            if (_cursor.isNull(_cursorIndexOfCategoria)) {
              _tmpCategoria = null;
            } else {
              _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
            }
            _item.setCategoria(_tmpCategoria);
            final List<Persona> _tmpMiembros;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMiembros)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
            }
            _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
            _item.setMiembros(_tmpMiembros);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            _item.set_id(_tmp_id);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final long _tmpModificado;
            _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
            _item.setModificado(_tmpModificado);
            final long _tmpSyncdate;
            _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
            _item.setSyncdate(_tmpSyncdate);
            final String _tmpCreator_uid;
            if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
              _tmpCreator_uid = null;
            } else {
              _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
            }
            _item.setCreator_uid(_tmpCreator_uid);
            final List<String> _tmpAllow;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_2);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp_3 != 0;
            _item.setValid(_tmpValid);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query itself stays acquired because the
          // next refresh runs it again.
          _cursor.close();
        }
      }

      // Releases the pooled query when this callable is garbage-collected, so it stays held for as
      // long as the LiveData and its callable are reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of getAll with identical SQL, returning one snapshot list. Room rejects
  // queries on the main thread unless the database was built to allow them, so callers run this on
  // a background thread.
  @Override
  public List<Resource> getAllSync() {
    final String _sql = "SELECT * FROM Resource WHERE valid=1 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
      final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
      final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The snapshot holds copies of the rows at query time; later inserts or deletes do not
      // change a list already returned.
      final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resource _item;
        _item = new Resource();
        final String _tmpResource_id;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResource_id = null;
        } else {
          _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResource_id(_tmpResource_id);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _item.setEmpresaId(_tmpEmpresaId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpResource_type;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResource_type = null;
        } else {
          _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
        }
        _item.setResource_type(_tmpResource_type);
        final String _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
        final String _tmpContenido;
        if (_cursor.isNull(_cursorIndexOfContenido)) {
          _tmpContenido = null;
        } else {
          _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
        }
        _item.setContenido(_tmpContenido);
        final String _tmpUnidad;
        if (_cursor.isNull(_cursorIndexOfUnidad)) {
          _tmpUnidad = null;
        } else {
          _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        }
        _item.setUnidad(_tmpUnidad);
        final String _tmpPrecio;
        if (_cursor.isNull(_cursorIndexOfPrecio)) {
          _tmpPrecio = null;
        } else {
          _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
        }
        _item.setPrecio(_tmpPrecio);
        final String _tmpDivisa;
        if (_cursor.isNull(_cursorIndexOfDivisa)) {
          _tmpDivisa = null;
        } else {
          _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
        }
        _item.setDivisa(_tmpDivisa);
        final Ref _tmpRef;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRef);
        }
        // Any format change in RefConverter shows up here and in every other read, since all of
        // them decode ref through the same call.
        _tmpRef = __refConverter.toStringList(_tmp);
        _item.setRef(_tmpRef);
        final String _tmpCategoria;
        if (_cursor.isNull(_cursorIndexOfCategoria)) {
          _tmpCategoria = null;
        } else {
          _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        }
        _item.setCategoria(_tmpCategoria);
        final List<Persona> _tmpMiembros;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMiembros)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
        }
        _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
        _item.setMiembros(_tmpMiembros);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_2);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_3 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Same cleanup as the other blocking reads: the cursor is closed and the query released even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Observes the rows whose _id equals the argument, returned as a list without LIMIT or valid
  // filter. The list is empty when no row matches and may hold several rows if _id values repeat.
  @Override
  public LiveData<List<Resource>> on(final String resource_id) {
    final String _sql = "SELECT * FROM Resource WHERE _id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, when the LiveData is created; every later refresh reuses this
    // binding, so watching another id requires a new call.
    if (resource_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resource_id);
    }
    // Any change to the Resource table triggers a re-run, even one that does not touch the watched
    // _id, so observers can receive a list equal to the previous one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Resource"}, false, new Callable<List<Resource>>() {
      @Override
      public List<Resource> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
          final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
          final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
          final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
          final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
          final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
          final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
          final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
          final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // An empty list means no stored row carries that _id; an observer sees this until a
          // matching row is inserted.
          final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Resource _item;
            _item = new Resource();
            final String _tmpResource_id;
            if (_cursor.isNull(_cursorIndexOfResourceId)) {
              _tmpResource_id = null;
            } else {
              _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
            }
            _item.setResource_id(_tmpResource_id);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpEmpresaId;
            if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
              _tmpEmpresaId = null;
            } else {
              _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
            }
            _item.setEmpresaId(_tmpEmpresaId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final String _tmpResource_type;
            if (_cursor.isNull(_cursorIndexOfResourceType)) {
              _tmpResource_type = null;
            } else {
              _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
            }
            _item.setResource_type(_tmpResource_type);
            final String _tmpCodigo;
            if (_cursor.isNull(_cursorIndexOfCodigo)) {
              _tmpCodigo = null;
            } else {
              _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
            }
            _item.setCodigo(_tmpCodigo);
            final String _tmpContenido;
            if (_cursor.isNull(_cursorIndexOfContenido)) {
              _tmpContenido = null;
            } else {
              _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
            }
            _item.setContenido(_tmpContenido);
            final String _tmpUnidad;
            if (_cursor.isNull(_cursorIndexOfUnidad)) {
              _tmpUnidad = null;
            } else {
              _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
            }
            _item.setUnidad(_tmpUnidad);
            final String _tmpPrecio;
            if (_cursor.isNull(_cursorIndexOfPrecio)) {
              _tmpPrecio = null;
            } else {
              _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
            }
            _item.setPrecio(_tmpPrecio);
            final String _tmpDivisa;
            if (_cursor.isNull(_cursorIndexOfDivisa)) {
              _tmpDivisa = null;
            } else {
              _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
            }
            _item.setDivisa(_tmpDivisa);
            final Ref _tmpRef;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRef)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRef);
            }
            _tmpRef = __refConverter.toStringList(_tmp);
            _item.setRef(_tmpRef);
            final String _tmpCategoria;
            if (_cursor.isNull(_cursorIndexOfCategoria)) {
              _tmpCategoria = null;
            } else {
              _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
            }
            _item.setCategoria(_tmpCategoria);
            final List<Persona> _tmpMiembros;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMiembros)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
            }
            _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
            _item.setMiembros(_tmpMiembros);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            _item.set_id(_tmp_id);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final long _tmpModificado;
            _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
            _item.setModificado(_tmpModificado);
            final long _tmpSyncdate;
            _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
            _item.setSyncdate(_tmpSyncdate);
            final String _tmpCreator_uid;
            if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
              _tmpCreator_uid = null;
            } else {
              _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
            }
            _item.setCreator_uid(_tmpCreator_uid);
            final List<String> _tmpAllow;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_2);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp_3 != 0;
            _item.setValid(_tmpValid);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in getAll, only the cursor is closed here; the query is released by finalize below.
          _cursor.close();
        }
      }

      // Same lifetime rule as getAll: the one-argument query is returned to the pool only when
      // this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns valid Resources whose descripcion equals the argument exactly, newest first. A null
  // argument matches nothing, because descripcion=NULL is never true.
  @Override
  public List<Resource> byDescription(final String descripcion) {
    final String _sql = "SELECT * FROM Resource WHERE descripcion=? AND valid=1 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (descripcion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, descripcion);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
      final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
      final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Rows with the same descripcion but different codigo or resource_type all appear; only
      // descripcion and valid are tested.
      final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resource _item;
        _item = new Resource();
        final String _tmpResource_id;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResource_id = null;
        } else {
          _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResource_id(_tmpResource_id);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _item.setEmpresaId(_tmpEmpresaId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpResource_type;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResource_type = null;
        } else {
          _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
        }
        _item.setResource_type(_tmpResource_type);
        final String _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
        final String _tmpContenido;
        if (_cursor.isNull(_cursorIndexOfContenido)) {
          _tmpContenido = null;
        } else {
          _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
        }
        _item.setContenido(_tmpContenido);
        final String _tmpUnidad;
        if (_cursor.isNull(_cursorIndexOfUnidad)) {
          _tmpUnidad = null;
        } else {
          _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        }
        _item.setUnidad(_tmpUnidad);
        final String _tmpPrecio;
        if (_cursor.isNull(_cursorIndexOfPrecio)) {
          _tmpPrecio = null;
        } else {
          _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
        }
        _item.setPrecio(_tmpPrecio);
        final String _tmpDivisa;
        if (_cursor.isNull(_cursorIndexOfDivisa)) {
          _tmpDivisa = null;
        } else {
          _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
        }
        _item.setDivisa(_tmpDivisa);
        final Ref _tmpRef;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRef);
        }
        _tmpRef = __refConverter.toStringList(_tmp);
        _item.setRef(_tmpRef);
        final String _tmpCategoria;
        if (_cursor.isNull(_cursorIndexOfCategoria)) {
          _tmpCategoria = null;
        } else {
          _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        }
        _item.setCategoria(_tmpCategoria);
        final List<Persona> _tmpMiembros;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMiembros)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
        }
        _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
        _item.setMiembros(_tmpMiembros);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_2);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_3 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns valid Resources matching both arguments, newest first: type is compared with
  // resource_type and desc with descripcion. For example a row with resource_type "A" and
  // descripcion "B" is returned for ("A","B") but not for ("A","C"). Either argument being null
  // makes the result empty.
  @Override
  public List<Resource> byTypeAndDescription(final String type, final String desc) {
    final String _sql = "SELECT * FROM Resource WHERE resource_type=? AND descripcion=? AND valid=1 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Parameter numbers follow the order of the question marks in the SQL: 1 is resource_type, 2
    // is descripcion. Swapping the arguments silently compares each against the wrong column.
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Moves on to the second placeholder; the acquired query was sized for two arguments, so both
    // slots are bound before the query runs.
    _argIndex = 2;
    if (desc == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, desc);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
      final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
      final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resource _item;
        _item = new Resource();
        final String _tmpResource_id;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResource_id = null;
        } else {
          _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResource_id(_tmpResource_id);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _item.setEmpresaId(_tmpEmpresaId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpResource_type;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResource_type = null;
        } else {
          _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
        }
        _item.setResource_type(_tmpResource_type);
        final String _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
        final String _tmpContenido;
        if (_cursor.isNull(_cursorIndexOfContenido)) {
          _tmpContenido = null;
        } else {
          _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
        }
        _item.setContenido(_tmpContenido);
        final String _tmpUnidad;
        if (_cursor.isNull(_cursorIndexOfUnidad)) {
          _tmpUnidad = null;
        } else {
          _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        }
        _item.setUnidad(_tmpUnidad);
        final String _tmpPrecio;
        if (_cursor.isNull(_cursorIndexOfPrecio)) {
          _tmpPrecio = null;
        } else {
          _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
        }
        _item.setPrecio(_tmpPrecio);
        final String _tmpDivisa;
        if (_cursor.isNull(_cursorIndexOfDivisa)) {
          _tmpDivisa = null;
        } else {
          _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
        }
        _item.setDivisa(_tmpDivisa);
        final Ref _tmpRef;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRef);
        }
        // The type column read further down is not what the WHERE clause tested; only
        // resource_type was compared with the first argument.
        _tmpRef = __refConverter.toStringList(_tmp);
        _item.setRef(_tmpRef);
        final String _tmpCategoria;
        if (_cursor.isNull(_cursorIndexOfCategoria)) {
          _tmpCategoria = null;
        } else {
          _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        }
        _item.setCategoria(_tmpCategoria);
        final List<Persona> _tmpMiembros;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMiembros)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
        }
        _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
        _item.setMiembros(_tmpMiembros);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_2);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_3 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one Resource per distinct descripcion among valid rows, sorted by descripcion
  // ascending. With SELECT * and no aggregate, SQLite fills the other columns from some row of
  // each group, so which codigo, precio or timestamp represents a description is not fixed by the
  // query.
  @Override
  public List<Resource> getResourcesClases() {
    // Rows whose descripcion is NULL form one group of their own, and SQLite sorts NULL first in
    // ascending order, so such a group comes first in the list.
    final String _sql = "SELECT * FROM Resource WHERE valid=1 GROUP BY descripcion ORDER BY descripcion ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
      final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
      final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list size equals the number of distinct descriptions, not the number of valid rows;
      // three valid rows sharing one descripcion yield one entry.
      final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resource _item;
        _item = new Resource();
        final String _tmpResource_id;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResource_id = null;
        } else {
          _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResource_id(_tmpResource_id);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _item.setEmpresaId(_tmpEmpresaId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpResource_type;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResource_type = null;
        } else {
          _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
        }
        _item.setResource_type(_tmpResource_type);
        final String _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
        final String _tmpContenido;
        if (_cursor.isNull(_cursorIndexOfContenido)) {
          _tmpContenido = null;
        } else {
          _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
        }
        _item.setContenido(_tmpContenido);
        final String _tmpUnidad;
        if (_cursor.isNull(_cursorIndexOfUnidad)) {
          _tmpUnidad = null;
        } else {
          _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        }
        _item.setUnidad(_tmpUnidad);
        final String _tmpPrecio;
        if (_cursor.isNull(_cursorIndexOfPrecio)) {
          _tmpPrecio = null;
        } else {
          _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
        }
        _item.setPrecio(_tmpPrecio);
        final String _tmpDivisa;
        if (_cursor.isNull(_cursorIndexOfDivisa)) {
          _tmpDivisa = null;
        } else {
          _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
        }
        _item.setDivisa(_tmpDivisa);
        final Ref _tmpRef;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRef);
        }
        // Because each group's values come from a single row, the ref, miembros and allow decoded
        // here all belong to that same row.
        _tmpRef = __refConverter.toStringList(_tmp);
        _item.setRef(_tmpRef);
        final String _tmpCategoria;
        if (_cursor.isNull(_cursorIndexOfCategoria)) {
          _tmpCategoria = null;
        } else {
          _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        }
        _item.setCategoria(_tmpCategoria);
        final List<Persona> _tmpMiembros;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMiembros)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
        }
        _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
        _item.setMiembros(_tmpMiembros);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_2);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_3 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every Resource whose syncdate is below the literal in the SQL, with no valid filter,
  // so hidden rows are included. The comparison is strict: a row with syncdate 0 qualifies, while
  // one whose syncdate equals the literal does not.
  @Override
  public List<Resource> getNotSync() {
    // The cutoff is a constant inside the SQL text, not a parameter, so it does not move with time
    // or with anything the caller passes; changing it means editing this string and the one in
    // notSync.
    final String _sql = "SELECT * FROM Resource WHERE syncdate<1625157386485";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
      final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
      final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // No ORDER BY is given, so the rows arrive in whatever order SQLite returns them; callers
      // should not rely on a particular order.
      final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resource _item;
        _item = new Resource();
        final String _tmpResource_id;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResource_id = null;
        } else {
          _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResource_id(_tmpResource_id);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _item.setEmpresaId(_tmpEmpresaId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpResource_type;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResource_type = null;
        } else {
          _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
        }
        _item.setResource_type(_tmpResource_type);
        final String _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
        final String _tmpContenido;
        if (_cursor.isNull(_cursorIndexOfContenido)) {
          _tmpContenido = null;
        } else {
          _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
        }
        _item.setContenido(_tmpContenido);
        final String _tmpUnidad;
        if (_cursor.isNull(_cursorIndexOfUnidad)) {
          _tmpUnidad = null;
        } else {
          _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        }
        _item.setUnidad(_tmpUnidad);
        final String _tmpPrecio;
        if (_cursor.isNull(_cursorIndexOfPrecio)) {
          _tmpPrecio = null;
        } else {
          _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
        }
        _item.setPrecio(_tmpPrecio);
        final String _tmpDivisa;
        if (_cursor.isNull(_cursorIndexOfDivisa)) {
          _tmpDivisa = null;
        } else {
          _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
        }
        _item.setDivisa(_tmpDivisa);
        final Ref _tmpRef;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRef);
        }
        _tmpRef = __refConverter.toStringList(_tmp);
        _item.setRef(_tmpRef);
        final String _tmpCategoria;
        if (_cursor.isNull(_cursorIndexOfCategoria)) {
          _tmpCategoria = null;
        } else {
          _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        }
        _item.setCategoria(_tmpCategoria);
        final List<Persona> _tmpMiembros;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMiembros)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
        }
        _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
        _item.setMiembros(_tmpMiembros);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        // The value compared in the WHERE clause is copied back unchanged, so each returned
        // Resource shows the syncdate that made it qualify.
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_2);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_3 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs exactly the same SQL as getNotSync and maps rows the same way, so both methods return the
  // same rows; editing the cutoff in only one of them makes them disagree.
  @Override
  public List<Resource> notSync() {
    final String _sql = "SELECT * FROM Resource WHERE syncdate<1625157386485";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resource_type");
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfContenido = CursorUtil.getColumnIndexOrThrow(_cursor, "contenido");
      final int _cursorIndexOfUnidad = CursorUtil.getColumnIndexOrThrow(_cursor, "unidad");
      final int _cursorIndexOfPrecio = CursorUtil.getColumnIndexOrThrow(_cursor, "precio");
      final int _cursorIndexOfDivisa = CursorUtil.getColumnIndexOrThrow(_cursor, "divisa");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfCategoria = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria");
      final int _cursorIndexOfMiembros = CursorUtil.getColumnIndexOrThrow(_cursor, "miembros");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The result is empty when every stored row has a syncdate at or above the cutoff, including
      // when the table has no rows.
      final List<Resource> _result = new ArrayList<Resource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Resource _item;
        _item = new Resource();
        final String _tmpResource_id;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResource_id = null;
        } else {
          _tmpResource_id = _cursor.getString(_cursorIndexOfResourceId);
        }
        _item.setResource_id(_tmpResource_id);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _item.setEmpresaId(_tmpEmpresaId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpResource_type;
        if (_cursor.isNull(_cursorIndexOfResourceType)) {
          _tmpResource_type = null;
        } else {
          _tmpResource_type = _cursor.getString(_cursorIndexOfResourceType);
        }
        _item.setResource_type(_tmpResource_type);
        final String _tmpCodigo;
        if (_cursor.isNull(_cursorIndexOfCodigo)) {
          _tmpCodigo = null;
        } else {
          _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
        }
        _item.setCodigo(_tmpCodigo);
        final String _tmpContenido;
        if (_cursor.isNull(_cursorIndexOfContenido)) {
          _tmpContenido = null;
        } else {
          _tmpContenido = _cursor.getString(_cursorIndexOfContenido);
        }
        _item.setContenido(_tmpContenido);
        final String _tmpUnidad;
        if (_cursor.isNull(_cursorIndexOfUnidad)) {
          _tmpUnidad = null;
        } else {
          _tmpUnidad = _cursor.getString(_cursorIndexOfUnidad);
        }
        _item.setUnidad(_tmpUnidad);
        final String _tmpPrecio;
        if (_cursor.isNull(_cursorIndexOfPrecio)) {
          _tmpPrecio = null;
        } else {
          _tmpPrecio = _cursor.getString(_cursorIndexOfPrecio);
        }
        _item.setPrecio(_tmpPrecio);
        final String _tmpDivisa;
        if (_cursor.isNull(_cursorIndexOfDivisa)) {
          _tmpDivisa = null;
        } else {
          _tmpDivisa = _cursor.getString(_cursorIndexOfDivisa);
        }
        _item.setDivisa(_tmpDivisa);
        final Ref _tmpRef;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRef);
        }
        // Rows that qualify here may have been written with valid 0; decoding is the same as for
        // the valid rows returned by the other queries.
        _tmpRef = __refConverter.toStringList(_tmp);
        _item.setRef(_tmpRef);
        final String _tmpCategoria;
        if (_cursor.isNull(_cursorIndexOfCategoria)) {
          _tmpCategoria = null;
        } else {
          _tmpCategoria = _cursor.getString(_cursorIndexOfCategoria);
        }
        _item.setCategoria(_tmpCategoria);
        final List<Persona> _tmpMiembros;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMiembros)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMiembros);
        }
        _tmpMiembros = __miembrosListConverter.toStringList(_tmp_1);
        _item.setMiembros(_tmpMiembros);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_2);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_3 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released in finally, just as in getNotSync.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no converter instances supplied by the database; its three
  // converters are created in its own field initializers instead.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
