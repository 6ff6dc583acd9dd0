/*
 * Maps ProyectoData objects to and from rows of the ProyectoData SQLite table through Room helper
 * classes, all bound to the one RoomDatabase given to the constructor. Writes go through
 * insertion, deletion or shared-statement helpers built once in the constructor, and each runs
 * inside a transaction that is marked successful only after its statement finishes. Reads build a
 * query, run it with DBUtil, look up the eight column positions by name, and turn each row into a
 * ProyectoData with the same eight-argument constructor. Every synchronous method runs Room's
 * suspending-transaction check first, and each synchronous read closes its cursor and releases its
 * query in a finally block.
 */
package app.bitacora.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectoData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

public final class ProyectoDataDaoImpl implements ProyectoDao {
  /**
   * The database that every helper and query in this class runs against.
   */
  public final RoomDatabase __db;

  /**
   * Insertion helper whose statement replaces a conflicting row instead of failing; insertAll and
   * the varargs save both use it.
   */
  public final EntityInsertionAdapter<ProyectoData> __insertionAdapterOfProyectoData;

  /**
   * Deletion helper that removes the row whose id equals the given object's id.
   */
  public final androidx.room.EntityDeletionOrUpdateAdapter<ProyectoData> __deletionAdapterOfProyectoData;

  /**
   * Reusable statement that deletes every row; deleteAll acquires it and must release it
   * afterwards so a later call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProyectoDataDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProyectoData = new EntityInsertionAdapter<ProyectoData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ProyectoData` (`id`,`timestamp`,`modificado`,`valid`,`descripcion`,`empresaId`,`json`,`syncdate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ProyectoData value) {
        // Positions 1 to 8 follow the column order in the INSERT text. A null id, descripcion,
        // empresaId or json is bound as SQL NULL, and the three long fields are primitives, so
        // they are bound directly.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getModificado());
        final int _tmp;
        // SQLite has no boolean type, so valid is stored as 1 for true and 0 for false; find,
        // count and getAll later filter on valid = 1.
        _tmp = value.getValid() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getDescripcion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescripcion());
        }
        if (value.getEmpresaId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmpresaId());
        }
        if (value.getJson() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getJson());
        }
        stmt.bindLong(8, value.getSyncdate());
      }
    };
    this.__deletionAdapterOfProyectoData = new androidx.room.EntityDeletionOrUpdateAdapter<ProyectoData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProyectoData` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ProyectoData value) {
        // An object with a null id binds NULL, and because id = NULL is never true in SQL, no row
        // is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A DELETE without a WHERE clause clears the whole table in one statement.
        final String _query = "DELETE FROM ProyectoData";
        return _query;
      }
    };
  }

  /**
   * Inserts all records in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the earlier ones, so either all records land or none do.
   * For example, with three records where the second fails, the first is rolled back and the third
   * is never tried. An empty array opens and commits an empty transaction.
   */
  @Override
  public void insertAll(ProyectoData... record) {
    // Room guard against mixing this blocking call with a suspending transaction; it throws
    // instead of running.
    __db.assertNotSuspendingTransaction();
    // begin transaction
    __db.beginTransaction();
    try {
      __insertionAdapterOfProyectoData.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed. It commits only if
      // setTransactionSuccessful ran; otherwise it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void save(ProyectoData record) {
    __db.assertNotSuspendingTransaction();
    // begin transaction
    __db.beginTransaction();
    try {
      __deletionAdapterOfProyectoData.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released only after
    // endTransaction, in the finally block, so it is returned even when the delete throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // begin transaction
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, and this method discards that
      // count.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @SuppressWarnings(value = "unchecked")
  @Override
  public void save(ProyectoData... entries) {
    __db.assertNotSuspendingTransaction();
    // begin transaction
    __db.beginTransaction();
    try {
      __insertionAdapterOfProyectoData.insert(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProyectoData> find() {
    final String _sql = "SELECT * FROM ProyectoData WHERE valid = 1 ORDER BY timestamp DESC";
    // Zero bind arguments, because the SQL has no placeholders; the pooled query object is
    // released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks any of the eight columns, so a schema that drops one fails here
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      // Presized with the row count so the list never has to grow while rows are added.
      final List<ProyectoData> _result = new ArrayList<ProyectoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProyectoData _item;
        final String _tmpId;
        // Text columns are checked with isNull first so a stored NULL becomes a Java null; the
        // long columns are read directly without that check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        // Any nonzero stored value becomes true, which matches the 1/0 encoding used on insert.
        _tmpValid = _tmp != 0;
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item = new ProyectoData(_tmpId,_tmpTimestamp,_tmpModificado,_tmpValid,_tmpDescripcion,_tmpEmpresaId,_tmpJson,_tmpSyncdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ProyectoData> getNotSync() {
    // The bound is part of the SQL text rather than a bind argument, so the query takes zero
    // arguments and callers cannot change it.
    final String _sql = "SELECT * FROM ProyectoData WHERE syncdate<1625157386485";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      // Each row is mapped as in find(): NULL text becomes null, and a nonzero valid becomes true.
      final List<ProyectoData> _result = new ArrayList<ProyectoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProyectoData _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp != 0;
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item = new ProyectoData(_tmpId,_tmpTimestamp,_tmpModificado,_tmpValid,_tmpDescripcion,_tmpEmpresaId,_tmpJson,_tmpSyncdate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProyectoData get(String id) {
    // LIMIT 1 caps the result at one row, so moveToFirst below is false only when nothing matched.
    final String _sql = "SELECT * FROM ProyectoData WHERE id=?  LIMIT 1";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final ProyectoData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp != 0;
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _result = new ProyectoData(_tmpId,_tmpTimestamp,_tmpModificado,_tmpValid,_tmpDescripcion,_tmpEmpresaId,_tmpJson,_tmpSyncdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM ProyectoData WHERE valid = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the 0 fallback only guards against an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<ProyectoData>> getAll() {
    final String _sql = "SELECT * FROM ProyectoData WHERE valid = 1 ORDER BY timestamp DESC";
    // This statement outlives the method and is reused on every rerun, so it is not released after
    // each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the callable is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProyectoData"}, false, new Callable<List<ProyectoData>>() {
      @Override
      public List<ProyectoData> call() throws Exception {
        // Each rerun opens and closes its own cursor, while the statement is kept for the next
        // run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
          final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final List<ProyectoData> _result = new ArrayList<ProyectoData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProyectoData _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final long _tmpModificado;
            _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
            final boolean _tmpValid;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp != 0;
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            final String _tmpEmpresaId;
            if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
              _tmpEmpresaId = null;
            } else {
              _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
            }
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJson)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJson);
            }
            final long _tmpSyncdate;
            _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
            _item = new ProyectoData(_tmpId,_tmpTimestamp,_tmpModificado,_tmpValid,_tmpDescripcion,_tmpEmpresaId,_tmpJson,_tmpSyncdate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is finalized by the garbage
      // collector.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ProyectoData getByIdAndTimestamp(String id, long timestamp) {
    final String _sql = "SELECT * FROM ProyectoData WHERE id=? AND modificado>=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Bind positions are 1-based and follow the order of ? in the SQL: 1 is the id and 2 is the
    // modificado bound.
    _argIndex = 2;
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final ProyectoData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp != 0;
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _result = new ProyectoData(_tmpId,_tmpTimestamp,_tmpModificado,_tmpValid,_tmpDescripcion,_tmpEmpresaId,_tmpJson,_tmpSyncdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ProyectoData find(String id) {
    final String _sql = "SELECT * FROM ProyectoData WHERE id=?  LIMIT 1";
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfEmpresaId = CursorUtil.getColumnIndexOrThrow(_cursor, "empresaId");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final ProyectoData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        final boolean _tmpValid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp != 0;
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        final String _tmpEmpresaId;
        if (_cursor.isNull(_cursorIndexOfEmpresaId)) {
          _tmpEmpresaId = null;
        } else {
          _tmpEmpresaId = _cursor.getString(_cursorIndexOfEmpresaId);
        }
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _result = new ProyectoData(_tmpId,_tmpTimestamp,_tmpModificado,_tmpValid,_tmpDescripcion,_tmpEmpresaId,_tmpJson,_tmpSyncdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
