/*
 * Stores and reads Anotacion rows in a Room database. One insertion adapter writes all thirteen
 * columns with INSERT OR REPLACE, and two shared statements delete either one row by _id or the
 * whole table. Each read binds its arguments into a pooled RoomSQLiteQuery and runs it through
 * DBUtil.query. It then looks up every column index by name and copies each row into a new
 * Anotacion through its setters, turning SQL NULL text into null and integer flags into booleans.
 * Blocking methods first check they are not inside a suspending transaction and release the cursor
 * and query in finally blocks; the two LiveData methods instead rerun their query whenever the
 * Anotacion table is invalidated.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

/**
 * Implements AnotacionDao over one RoomDatabase held for the object's whole life; the write
 * statements are created once in the constructor and shared by every later call.
 */
public final class AnotacionDao_Impl implements AnotacionDao {
  /**
   * Database that every statement and query here runs against; its
   * beginTransaction/setTransactionSuccessful/endTransaction calls wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT OR REPLACE statement and binds an Anotacion's thirteen fields into it for
   * insertOrReplace.
   */
  private final EntityInsertionAdapter<Anotacion> __insertionAdapterOfAnotacion;

  /**
   * Shared DELETE-by-_id statement; each acquire must be matched by a release so the same instance
   * can be handed out to the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Shared statement that empties the table; like the single delete, it follows the
   * acquire/release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only creates the adapter and the two shared statements, each tied to this database; no SQL is
   * executed here, the text of each comes from its createQuery.
   */
  public AnotacionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnotacion = new EntityInsertionAdapter<Anotacion>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions used in bind below, from tipo at 1 to
        // empresaId at 13; OR REPLACE makes a row that clashes with an existing key replace it
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `Anotacion` (`tipo`,`target_id`,`url`,`data`,`completo`,`descripcion`,`nota`,`_id`,`timestamp`,`modificado`,`valid`,`projectId`,`empresaId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Anotacion value) {
        // Every nullable String column follows this pattern: null binds SQL NULL, otherwise the
        // text is bound, so bindString is never handed a null.
        if (value.getTipo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTipo());
        }
        if (value.getTarget_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTarget_id());
        }
        if (value.getUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUrl());
        }
        if (value.getData() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getData());
        }
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        _tmp = value.getCompleto() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (value.getDescripcion() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescripcion());
        }
        if (value.getNota() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getNota());
        }
        if (value.get_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.get_id());
        }
        // timestamp and modificado are primitive longs, so they are bound directly with no null
        // branch.
        statement.bindLong(9, value.getTimestamp());
        statement.bindLong(10, value.getModificado());
        final int _tmp_1;
        // valid uses the same 1/0 encoding as completo at position 5.
        _tmp_1 = value.getValid() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        if (value.getProjectId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getProjectId());
        }
        if (value.getEmpresaId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getEmpresaId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Anotacion WHERE _id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Anotacion";
        return _query;
      }
    };
  }

  /**
   * Reports no type converters, since every column is a String, a long or a boolean stored as an
   * integer and handled inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes every given Anotacion in a single transaction, so either all rows are committed or, if
   * one insert throws, the whole batch is rolled back; an empty array opens and commits an empty
   * transaction.
   */
  @Override
  public void insertOrReplace(final Anotacion... r) {
    // Throws when the call is made inside a suspending Room transaction, which this blocking write
    // must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnotacion.insert(r);
      // Must run before endTransaction; without it endTransaction rolls the batch back instead of
      // committing it.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose _id equals id; a null id binds NULL, and because _id=NULL is never true
   * in SQL, no row is removed in that case.
   */
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The argument is bound before the transaction opens; in finally the transaction ends first
    // and the shared statement is released after, so it goes back even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the shared statement is returned whether or not the
      // delete succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Anotacion> find(final long modificado) {
    final String _sql = "SELECT * FROM Anotacion WHERE modificado>? LIMIT 100";
    // Takes a pooled query object sized for one argument; it is released in the finally block so
    // the pool can reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modificado);
    __db.assertNotSuspendingTransaction();
    // The false flag asks DBUtil not to copy the cursor into memory first, and no cancellation
    // signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws
      // instead of silently reading the wrong field.
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
      final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      // The cursor's row count presizes the list, which the LIMIT keeps to 100 at most.
      final List<Anotacion> _result = new ArrayList<Anotacion>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Anotacion _item;
        _item = new Anotacion();
        final String _tmpTipo;
        // Each text column is tested with isNull first so a SQL NULL becomes a Java null rather
        // than being read as text.
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        _item.setTipo(_tmpTipo);
        final String _tmpTarget_id;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTarget_id = null;
        } else {
          _tmpTarget_id = _cursor.getString(_cursorIndexOfTargetId);
        }
        _item.setTarget_id(_tmpTarget_id);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final boolean _tmpCompleto;
        final int _tmp;
        // Flags come back as integers: 0 gives false and any other value, 1 or for example 2,
        // gives true.
        _tmp = _cursor.getInt(_cursorIndexOfCompleto);
        _tmpCompleto = _tmp != 0;
        _item.setCompleto(_tmpCompleto);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpNota;
        if (_cursor.isNull(_cursorIndexOfNota)) {
          _tmpNota = null;
        } else {
          _tmpNota = _cursor.getString(_cursorIndexOfNota);
        }
        _item.setNota(_tmpNota);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndex_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndex_id);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        // Long columns have no NULL test and go straight into the primitive setters.
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final boolean _tmpValid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_1 != 0;
        _item.setValid(_tmpValid);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _item.setEmpresaId(_tmpEmpresaId);
        // Rows are added in cursor order, so the list keeps whatever order SQLite returned.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and pooled query are both released whether the mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Anotacion> find() {
    final String _sql = "SELECT * FROM Anotacion LIMIT 100";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
      final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final List<Anotacion> _result = new ArrayList<Anotacion>(_cursor.getCount());
      // An empty table skips the loop and returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final Anotacion _item;
        _item = new Anotacion();
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        _item.setTipo(_tmpTipo);
        final String _tmpTarget_id;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTarget_id = null;
        } else {
          _tmpTarget_id = _cursor.getString(_cursorIndexOfTargetId);
        }
        _item.setTarget_id(_tmpTarget_id);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _item.setData(_tmpData);
        final boolean _tmpCompleto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleto);
        // Same integer-to-boolean rule as for every completo read: non-zero means true.
        _tmpCompleto = _tmp != 0;
        _item.setCompleto(_tmpCompleto);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final String _tmpNota;
        if (_cursor.isNull(_cursorIndexOfNota)) {
          _tmpNota = null;
        } else {
          _tmpNota = _cursor.getString(_cursorIndexOfNota);
        }
        _item.setNota(_tmpNota);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndex_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndex_id);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final boolean _tmpValid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_1 != 0;
        _item.setValid(_tmpValid);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _item.setEmpresaId(_tmpEmpresaId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so an exception from a setter still frees the cursor and query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Anotacion>> getAll() {
    final String _sql = "SELECT * FROM Anotacion LIMIT 100";
    // The query object is acquired once here and reused by every rerun of call(), which is why
    // call() closes only its cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names which invalidations trigger a rerun; false means each rerun does not
    // wrap the read in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Anotacion"}, false, new Callable<List<Anotacion>>() {
      @Override
      public List<Anotacion> call() throws Exception {
        // Each rerun opens a fresh cursor over the same query object.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
          final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
          // A new list is built on every rerun, so observers always receive a fresh list rather
          // than an edited earlier one.
          final List<Anotacion> _result = new ArrayList<Anotacion>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Anotacion _item;
            _item = new Anotacion();
            final String _tmpTipo;
            if (_cursor.isNull(_cursorIndexOfTipo)) {
              _tmpTipo = null;
            } else {
              _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
            }
            _item.setTipo(_tmpTipo);
            final String _tmpTarget_id;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTarget_id = null;
            } else {
              _tmpTarget_id = _cursor.getString(_cursorIndexOfTargetId);
            }
            _item.setTarget_id(_tmpTarget_id);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _item.setData(_tmpData);
            final boolean _tmpCompleto;
            final int _tmp;
            // Same encoding as elsewhere: 0 is false, anything else true.
            _tmp = _cursor.getInt(_cursorIndexOfCompleto);
            _tmpCompleto = _tmp != 0;
            _item.setCompleto(_tmpCompleto);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final String _tmpNota;
            if (_cursor.isNull(_cursorIndexOfNota)) {
              _tmpNota = null;
            } else {
              _tmpNota = _cursor.getString(_cursorIndexOfNota);
            }
            _item.setNota(_tmpNota);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndex_id)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndex_id);
            }
            _item.set_id(_tmp_id);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final long _tmpModificado;
            _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
            _item.setModificado(_tmpModificado);
            final boolean _tmpValid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp_1 != 0;
            _item.setValid(_tmpValid);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpEmpresaId;
            if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
              _tmpEmpresaId = null;
            } else {
              _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
            }
            _item.setEmpresaId(_tmpEmpresaId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the query stays acquired for later reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Anotacion>> find(final String projectId) {
    final String _sql = "SELECT * FROM Anotacion WHERE projectId=? ORDER BY timestamp DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, before the LiveData exists, so every rerun filters by the same
    // projectId.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Only changes to the Anotacion table cause a rerun; other tables leave this list untouched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Anotacion"}, false, new Callable<List<Anotacion>>() {
      @Override
      public List<Anotacion> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
          final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
          final List<Anotacion> _result = new ArrayList<Anotacion>(_cursor.getCount());
          // Rows are taken in the ORDER BY timestamp DESC order, so the list keeps newest-first.
          while(_cursor.moveToNext()) {
            final Anotacion _item;
            _item = new Anotacion();
            final String _tmpTipo;
            if (_cursor.isNull(_cursorIndexOfTipo)) {
              _tmpTipo = null;
            } else {
              _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
            }
            _item.setTipo(_tmpTipo);
            final String _tmpTarget_id;
            if (_cursor.isNull(_cursorIndexOfTargetId)) {
              _tmpTarget_id = null;
            } else {
              _tmpTarget_id = _cursor.getString(_cursorIndexOfTargetId);
            }
            _item.setTarget_id(_tmpTarget_id);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpData;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpData = null;
            } else {
              _tmpData = _cursor.getString(_cursorIndexOfData);
            }
            _item.setData(_tmpData);
            final boolean _tmpCompleto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleto);
            // Same integer-to-boolean rule for completo.
            _tmpCompleto = _tmp != 0;
            _item.setCompleto(_tmpCompleto);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final String _tmpNota;
            if (_cursor.isNull(_cursorIndexOfNota)) {
              _tmpNota = null;
            } else {
              _tmpNota = _cursor.getString(_cursorIndexOfNota);
            }
            _item.setNota(_tmpNota);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndex_id)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndex_id);
            }
            _item.set_id(_tmp_id);
            final long _tmpTimestamp;
            // timestamp, the ORDER BY key above, is read as a plain long with no NULL test.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final long _tmpModificado;
            _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
            _item.setModificado(_tmpModificado);
            final boolean _tmpValid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp_1 != 0;
            _item.setValid(_tmpValid);
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpEmpresaId;
            if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
              _tmpEmpresaId = null;
            } else {
              _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
            }
            _item.setEmpresaId(_tmpEmpresaId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes only the cursor; the bound query is released in finalize below.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Anotacion findByProject(final String projectId) {
    final String _sql = "SELECT * FROM Anotacion WHERE projectId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Checked after binding and before the query runs, as in the other blocking reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
      final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final Anotacion _result;
      // moveToFirst is false on an empty cursor, which leads to the null result below instead of
      // an Anotacion with default fields.
      if(_cursor.moveToFirst()) {
        _result = new Anotacion();
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        // Fields are copied straight into the single result instead of into a list item.
        _result.setTipo(_tmpTipo);
        final String _tmpTarget_id;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTarget_id = null;
        } else {
          _tmpTarget_id = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTarget_id(_tmpTarget_id);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final boolean _tmpCompleto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleto);
        _tmpCompleto = _tmp != 0;
        _result.setCompleto(_tmpCompleto);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _result.setDescripcion(_tmpDescripcion);
        final String _tmpNota;
        if (_cursor.isNull(_cursorIndexOfNota)) {
          _tmpNota = null;
        } else {
          _tmpNota = _cursor.getString(_cursorIndexOfNota);
        }
        _result.setNota(_tmpNota);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndex_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndex_id);
        }
        _result.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _result.setModificado(_tmpModificado);
        final boolean _tmpValid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_1 != 0;
        _result.setValid(_tmpValid);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _result.setEmpresaId(_tmpEmpresaId);
      } else {
        // No matching row: callers receive null and must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Anotacion get(final String id) {
    final String _sql = "SELECT * FROM Anotacion WHERE _id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
      final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final Anotacion _result;
      // Only the first row is read; LIMIT 1 means there is never a second.
      if(_cursor.moveToFirst()) {
        _result = new Anotacion();
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        _result.setTipo(_tmpTipo);
        final String _tmpTarget_id;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTarget_id = null;
        } else {
          _tmpTarget_id = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTarget_id(_tmpTarget_id);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final boolean _tmpCompleto;
        final int _tmp;
        // Same integer-to-boolean rule for completo: non-zero is true.
        _tmp = _cursor.getInt(_cursorIndexOfCompleto);
        _tmpCompleto = _tmp != 0;
        _result.setCompleto(_tmpCompleto);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _result.setDescripcion(_tmpDescripcion);
        final String _tmpNota;
        if (_cursor.isNull(_cursorIndexOfNota)) {
          _tmpNota = null;
        } else {
          _tmpNota = _cursor.getString(_cursorIndexOfNota);
        }
        _result.setNota(_tmpNota);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndex_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndex_id);
        }
        _result.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _result.setModificado(_tmpModificado);
        final boolean _tmpValid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_1 != 0;
        _result.setValid(_tmpValid);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _result.setEmpresaId(_tmpEmpresaId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in finally so a failed lookup still returns the query to the pool.
      _statement.release();
    }
  }

  @Override
  public Anotacion getHigher(final String id, final long modificado) {
    final String _sql = "SELECT * FROM Anotacion WHERE _id=? AND modificado >= ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Arguments are bound in placeholder order: position 1 is the _id text, position 2 the long
    // mark.
    _argIndex = 2;
    _statement.bindLong(_argIndex, modificado);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
      final int _cursorIndex_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final Anotacion _result;
      // An unknown _id and a modificado below the mark both leave the cursor empty and both give
      // null, so the caller cannot tell the two apart.
      if(_cursor.moveToFirst()) {
        _result = new Anotacion();
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        _result.setTipo(_tmpTipo);
        final String _tmpTarget_id;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTarget_id = null;
        } else {
          _tmpTarget_id = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTarget_id(_tmpTarget_id);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpData;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getString(_cursorIndexOfData);
        }
        _result.setData(_tmpData);
        final boolean _tmpCompleto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleto);
        _tmpCompleto = _tmp != 0;
        _result.setCompleto(_tmpCompleto);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _result.setDescripcion(_tmpDescripcion);
        final String _tmpNota;
        if (_cursor.isNull(_cursorIndexOfNota)) {
          _tmpNota = null;
        } else {
          _tmpNota = _cursor.getString(_cursorIndexOfNota);
        }
        _result.setNota(_tmpNota);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndex_id)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndex_id);
        }
        _result.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        // The returned modificado is always greater than or equal to the mark that was passed in.
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _result.setModificado(_tmpModificado);
        final boolean _tmpValid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_1 != 0;
        _result.setValid(_tmpValid);
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        _result.setEmpresaId(_tmpEmpresaId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
