/*
 * Keeps Tarea records in a SQLite table through Room. Writes go through a shared RoomDatabase:
 * insertOrReplace hands the batch to an insertion adapter, and the two deletes run pooled prepared
 * statements, each inside its own transaction. Synchronous reads bind their arguments into a
 * pooled RoomSQLiteQuery, walk the cursor and copy every column into a new Tarea, then close the
 * cursor and release the query in a finally block. The two methods that return LiveData hand a
 * Callable to the database's invalidation tracker, which reruns the same query whenever the Tarea
 * table is written. The three statement objects built in the constructor are created once per
 * instance and borrowed for each call.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements TareasDao with hand-written column mapping. Every read converts text columns
 * null-for-null, integer flags to booleans and the two time columns to long, in the same fixed
 * column order.
 */
public final class TareasDao_Impl implements TareasDao {
  /**
   * Database every statement runs against; it also supplies the transactions and the invalidation
   * tracker that drives the LiveData queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds one Tarea per insert. Because the SQL is INSERT OR REPLACE, a row that clashes with an
   * existing row on a unique or primary key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<Tarea> __insertionAdapterOfTarea;

  /**
   * Delete-by-id statement, compiled once and borrowed through acquire and release on each call,
   * so its SQL text is not rebuilt every time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Statement that empties the whole Tarea table, shared in the same acquire and release way as
   * the delete-by-id statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TareasDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTarea = new EntityInsertionAdapter<Tarea>(__db) {
      @Override
      public String createQuery() {
        // The placeholder positions 1 to 11 follow this column list exactly, so bind below must
        // use the same order; moving a column here without moving its bind call would store values
        // in the wrong columns.
        return "INSERT OR REPLACE INTO `Tarea` (`descripcion`,`nota`,`completo`,`creador`,`responsable`,`_id`,`timestamp`,`modificado`,`valid`,`projectId`,`empresaId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tarea value) {
        // Each nullable text field goes through bindNull when it is null, so a missing value is
        // stored as SQL NULL, and the readers below turn it back into a Java null.
        if (value.getDescripcion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDescripcion());
        }
        if (value.getNota() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNota());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0. On read, any
        // non-zero value counts as true.
        final int _tmp = value.getCompleto() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getCreador() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreador());
        }
        if (value.getResponsable() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getResponsable());
        }
        if (value.get_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.get_id());
        }
        // The two time values are bound as plain integers at positions 7 and 8, with no null
        // branch, unlike the text columns.
        stmt.bindLong(7, value.getTimestamp());
        stmt.bindLong(8, value.getModificado());
        // The valid flag uses the same 1/0 encoding as completo at position 3.
        final int _tmp_1 = value.getValid() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getProjectId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getProjectId());
        }
        if (value.getEmpresaId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmpresaId());
        }
      }
    };
    // Deletes only rows whose _id equals the bound value.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tarea WHERE _id=?";
        return _query;
      }
    };
    // The SQL has no WHERE clause, so running it removes every row in the table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Tarea";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because each column here is read and written directly as text, integer
   * or boolean, with no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertOrReplace(Tarea... tarea) {
    // Room check made before any blocking work on this database.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction. If any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls everything back, so either all
    // rows are stored or none are. An empty array opens and commits a transaction that changes
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTarea.insert(tarea);
      // Only marking the transaction successful makes endTransaction commit rather than roll back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String _id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement. It is released in the finally block below so that the next
    // call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id is bound as NULL. In SQL, "_id=NULL" is never true, so that call deletes nothing.
    if (_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _id);
    }
    // The argument is bound before the transaction starts. Only the execution itself sits inside
    // the transaction.
    __db.beginTransaction();
    try {
      // The number of deleted rows is not returned. Deleting an id that does not exist simply
      // affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is not handed to another caller
      // while this transaction is still open.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound here, because the delete-all SQL has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every Tarea row in one statement. Any LiveData from find(String) or getAll is then
      // told to re-query, because the table changed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Tarea>> find(final String projectId) {
    // Returns at most the 100 newest rows of one project, newest first by timestamp. Rows past the
    // 100th are never loaded.
    final String _sql = "SELECT * FROM Tarea WHERE projectId=? ORDER BY timestamp DESC LIMIT 100";
    // Takes a pooled query with one argument slot. The query stays bound and reused for as long as
    // the LiveData lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null projectId binds NULL, and "projectId=NULL" matches nothing, so the list stays empty.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The tracker watches the Tarea table and reruns call() after each write to it, so observers
    // receive a fresh list after an insertOrReplace, delete or deleteAll. The false argument means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tarea"}, false, new Callable<List<Tarea>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Tarea> call() throws Exception {
        // Runs the bound query without copying the cursor and without a cancellation signal. The
        // cursor belongs to this method and is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
          // throws if a column is missing, so a changed schema fails here instead of mapping wrong
          // values.
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
          final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
          final int _cursorIndexOfCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "creador");
          final int _cursorIndexOfResponsable = CursorUtil.getColumnIndexOrThrow(_cursor, "responsable");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
          // Sizes the list from the row count. With the LIMIT this is at most 100.
          final List<Tarea> _result = new ArrayList<Tarea>(_cursor.getCount());
          // Each row becomes a new Tarea. The row order from ORDER BY timestamp DESC is kept in
          // the list.
          while (_cursor.moveToNext()) {
            final Tarea _item;
            _item = new Tarea();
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
            final boolean _tmpCompleto;
            final int _tmp;
            // Reads the flag as an integer and turns it into a boolean, for example 1 becomes true
            // and 0 becomes false.
            _tmp = _cursor.getInt(_cursorIndexOfCompleto);
            _tmpCompleto = _tmp != 0;
            _item.setCompleto(_tmpCompleto);
            final String _tmpCreador;
            if (_cursor.isNull(_cursorIndexOfCreador)) {
              _tmpCreador = null;
            } else {
              _tmpCreador = _cursor.getString(_cursorIndexOfCreador);
            }
            _item.setCreador(_tmpCreador);
            final String _tmpResponsable;
            if (_cursor.isNull(_cursorIndexOfResponsable)) {
              _tmpResponsable = null;
            } else {
              _tmpResponsable = _cursor.getString(_cursorIndexOfResponsable);
            }
            _item.setResponsable(_tmpResponsable);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.set_id(_tmpId);
            final long _tmpTimestamp;
            // The time columns go to long without a null branch, unlike the text columns around
            // them.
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
            // Rows are added one by one. A query with no match returns an empty list, not null.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws, but the statement stays bound for
          // the next rerun.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public LiveData<List<Tarea>> getAll() {
    // Returns up to 100 rows of any project. There is no ORDER BY, so the query does not fix which
    // 100 rows are returned or in what order.
    final String _sql = "SELECT * FROM Tarea LIMIT 100";
    // The query has no placeholders, so it is acquired with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same tracker wiring as find(String): any write to Tarea triggers a new call().
    return __db.getInvalidationTracker().createLiveData(new String[]{"Tarea"}, false, new Callable<List<Tarea>>() {
      @Override
      protected void finalize() {
        // The pooled query is given back only when the Callable is finalized, as in find(String).
        _statement.release();
      }

      @Override
      public List<Tarea> call() throws Exception {
        // Each rerun opens a new cursor over the same query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
          final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
          final int _cursorIndexOfCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "creador");
          final int _cursorIndexOfResponsable = CursorUtil.getColumnIndexOrThrow(_cursor, "responsable");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
          // The list holds as many rows as the query returned, from 0 to 100.
          final List<Tarea> _result = new ArrayList<Tarea>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tarea _item;
            _item = new Tarea();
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
            final boolean _tmpCompleto;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCompleto);
            _tmpCompleto = _tmp != 0;
            _item.setCompleto(_tmpCompleto);
            final String _tmpCreador;
            if (_cursor.isNull(_cursorIndexOfCreador)) {
              _tmpCreador = null;
            } else {
              _tmpCreador = _cursor.getString(_cursorIndexOfCreador);
            }
            _item.setCreador(_tmpCreador);
            final String _tmpResponsable;
            if (_cursor.isNull(_cursorIndexOfResponsable)) {
              _tmpResponsable = null;
            } else {
              _tmpResponsable = _cursor.getString(_cursorIndexOfResponsable);
            }
            _item.setResponsable(_tmpResponsable);
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.set_id(_tmpId);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final long _tmpModificado;
            _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
            _item.setModificado(_tmpModificado);
            final boolean _tmpValid;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
            // Any non-zero stored value for valid counts as true.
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
          // An empty table yields an empty list.
          return _result;
        } finally {
          // Only the cursor is closed here. The query is kept for later reruns.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Tarea findByProject(String projectId) {
    // Returns one row of the project, or null. With LIMIT 1 and no ORDER BY, the query does not
    // fix which of several matching rows comes back.
    final String _sql = "SELECT * FROM Tarea WHERE projectId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null projectId binds NULL, matches nothing and leads to the null result below.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Unlike the LiveData reads, this method runs the query right away on the calling thread.
    __db.assertNotSuspendingTransaction();
    // Blocking query. Both the cursor and the pooled statement are freed in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
      final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
      final int _cursorIndexOfCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "creador");
      final int _cursorIndexOfResponsable = CursorUtil.getColumnIndexOrThrow(_cursor, "responsable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final Tarea _result;
      // moveToFirst is false when no row matched. The method then returns null instead of an empty
      // Tarea.
      if(_cursor.moveToFirst()) {
        _result = new Tarea();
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
        final boolean _tmpCompleto;
        final int _tmp;
        // completo becomes true for any non-zero stored integer.
        _tmp = _cursor.getInt(_cursorIndexOfCompleto);
        _tmpCompleto = _tmp != 0;
        _result.setCompleto(_tmpCompleto);
        final String _tmpCreador;
        if (_cursor.isNull(_cursorIndexOfCreador)) {
          _tmpCreador = null;
        } else {
          _tmpCreador = _cursor.getString(_cursorIndexOfCreador);
        }
        _result.setCreador(_tmpCreador);
        final String _tmpResponsable;
        if (_cursor.isNull(_cursorIndexOfResponsable)) {
          _tmpResponsable = null;
        } else {
          _tmpResponsable = _cursor.getString(_cursorIndexOfResponsable);
        }
        _result.setResponsable(_tmpResponsable);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.set_id(_tmpId);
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
        // No match gives null, so callers must check for it before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the query to the pool. The statement must not be used after this point.
      _statement.release();
    }
  }

  @Override
  public Tarea get(String tareaId) {
    // Looks up a single row by _id. A null id binds NULL and therefore always returns null.
    final String _sql = "SELECT * FROM Tarea WHERE _id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tareaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tareaId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query synchronously. Its cursor and statement are released in finally, as in
    // findByProject.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
      final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
      final int _cursorIndexOfCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "creador");
      final int _cursorIndexOfResponsable = CursorUtil.getColumnIndexOrThrow(_cursor, "responsable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final Tarea _result;
      // With at most one row possible, the single moveToFirst decides between a filled Tarea and
      // null.
      if(_cursor.moveToFirst()) {
        _result = new Tarea();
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
        final boolean _tmpCompleto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleto);
        _tmpCompleto = _tmp != 0;
        _result.setCompleto(_tmpCompleto);
        final String _tmpCreador;
        if (_cursor.isNull(_cursorIndexOfCreador)) {
          _tmpCreador = null;
        } else {
          _tmpCreador = _cursor.getString(_cursorIndexOfCreador);
        }
        _result.setCreador(_tmpCreador);
        final String _tmpResponsable;
        if (_cursor.isNull(_cursorIndexOfResponsable)) {
          _tmpResponsable = null;
        } else {
          _tmpResponsable = _cursor.getString(_cursorIndexOfResponsable);
        }
        _result.setResponsable(_tmpResponsable);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.set_id(_tmpId);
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
        // An unknown id yields null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement returns its slot to the pool for the next acquire.
      _statement.release();
    }
  }

  @Override
  public Tarea getHigher(String tareaId, long timestamp) {
    // Returns the row with this _id only if its modificado is at least the given timestamp. For
    // example, a stored value of 1000 is returned for an argument of 1000, but the method gives
    // null for 1001.
    final String _sql = "SELECT * FROM Tarea WHERE _id=? AND modificado >= ? LIMIT 1";
    // Acquires the query with two argument slots: the id at position 1 and the time bound at
    // position 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tareaId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tareaId);
    }
    // The second placeholder takes the time bound as an integer. Its comparison with modificado is
    // inclusive (>=).
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
      final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
      final int _cursorIndexOfCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "creador");
      final int _cursorIndexOfResponsable = CursorUtil.getColumnIndexOrThrow(_cursor, "responsable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final Tarea _result;
      // A row that exists but has a modificado below the bound is filtered out by SQL, so it also
      // gives null.
      if(_cursor.moveToFirst()) {
        _result = new Tarea();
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
        final boolean _tmpCompleto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleto);
        _tmpCompleto = _tmp != 0;
        _result.setCompleto(_tmpCompleto);
        final String _tmpCreador;
        if (_cursor.isNull(_cursorIndexOfCreador)) {
          _tmpCreador = null;
        } else {
          _tmpCreador = _cursor.getString(_cursorIndexOfCreador);
        }
        _result.setCreador(_tmpCreador);
        final String _tmpResponsable;
        if (_cursor.isNull(_cursorIndexOfResponsable)) {
          _tmpResponsable = null;
        } else {
          _tmpResponsable = _cursor.getString(_cursorIndexOfResponsable);
        }
        _result.setResponsable(_tmpResponsable);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.set_id(_tmpId);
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
        // null covers both an unknown id and a row that is too old.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, whichever branch ran.
      _statement.release();
    }
  }

  @Override
  public List<Tarea> find(long modificado) {
    // Returns up to 100 rows whose modificado is strictly greater than the argument. For an
    // argument of 500, a row with 500 is left out and a row with 501 is included. There is no
    // ORDER BY, so the query does not fix which rows fill the limit.
    final String _sql = "SELECT * FROM Tarea WHERE modificado>? LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only argument is the lower time bound, bound as an integer.
    _statement.bindLong(_argIndex, modificado);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
      final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
      final int _cursorIndexOfCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "creador");
      final int _cursorIndexOfResponsable = CursorUtil.getColumnIndexOrThrow(_cursor, "responsable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      // Builds a plain list once. Unlike find(String), this result does not update when the table
      // changes later.
      final List<Tarea> _result = new ArrayList<Tarea>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tarea _item;
        _item = new Tarea();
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
        final boolean _tmpCompleto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleto);
        _tmpCompleto = _tmp != 0;
        _item.setCompleto(_tmpCompleto);
        final String _tmpCreador;
        if (_cursor.isNull(_cursorIndexOfCreador)) {
          _tmpCreador = null;
        } else {
          _tmpCreador = _cursor.getString(_cursorIndexOfCreador);
        }
        _item.setCreador(_tmpCreador);
        final String _tmpResponsable;
        if (_cursor.isNull(_cursorIndexOfResponsable)) {
          _tmpResponsable = null;
        } else {
          _tmpResponsable = _cursor.getString(_cursorIndexOfResponsable);
        }
        _item.setResponsable(_tmpResponsable);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmpId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final boolean _tmpValid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
        // Booleans are decoded the same way in every reader: non-zero means true.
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
      // No row after the bound gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released as soon as the single read is done.
      _statement.release();
    }
  }

  @Override
  public List<Tarea> find() {
    // Synchronous form of getAll: the same unordered cap of 100 rows, read once without tracking
    // later changes.
    final String _sql = "SELECT * FROM Tarea LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfNota = CursorUtil.getColumnIndexOrThrow(_cursor, "nota");
      final int _cursorIndexOfCompleto = CursorUtil.getColumnIndexOrThrow(_cursor, "completo");
      final int _cursorIndexOfCreador = CursorUtil.getColumnIndexOrThrow(_cursor, "creador");
      final int _cursorIndexOfResponsable = CursorUtil.getColumnIndexOrThrow(_cursor, "responsable");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      // Capacity comes from the cursor's row count, at most 100.
      final List<Tarea> _result = new ArrayList<Tarea>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tarea _item;
        _item = new Tarea();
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
        final boolean _tmpCompleto;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleto);
        _tmpCompleto = _tmp != 0;
        _item.setCompleto(_tmpCompleto);
        final String _tmpCreador;
        if (_cursor.isNull(_cursorIndexOfCreador)) {
          _tmpCreador = null;
        } else {
          _tmpCreador = _cursor.getString(_cursorIndexOfCreador);
        }
        _item.setCreador(_tmpCreador);
        final String _tmpResponsable;
        if (_cursor.isNull(_cursorIndexOfResponsable)) {
          _tmpResponsable = null;
        } else {
          _tmpResponsable = _cursor.getString(_cursorIndexOfResponsable);
        }
        _item.setResponsable(_tmpResponsable);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmpId);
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
      // An empty table gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool after the cursor is closed.
      _statement.release();
    }
  }
}
