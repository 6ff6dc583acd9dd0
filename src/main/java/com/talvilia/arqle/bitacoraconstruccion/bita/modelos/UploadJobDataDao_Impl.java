/*
 * Stores and reads upload jobs in the UploadJobData table through Room. insertOrReplace writes
 * rows keyed by _id, delete and deleteAll remove rows, get reads one row by _id, and getAll reads
 * the unsynced rows, oldest first. Each write follows the same steps: check that no suspending
 * transaction is open, begin a transaction, run the statement, mark it successful, then end it in
 * finally so that a thrown exception rolls it back. Reads turn NULL text columns back into null
 * and turn 0/1 integer columns back into booleans, matching how bind writes them.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

public final class UploadJobDataDao_Impl implements UploadJobDataDao {
  /**
   * The database that every method opens transactions and cursors on; the shared statements below
   * are tied to it as well.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole UploadJobData objects with the INSERT OR REPLACE statement and the column binding
   * defined in the constructor.
   */
  private final EntityInsertionAdapter<UploadJobData> __insertionAdapterOfUploadJobData;

  /**
   * Reusable compiled statement for deleting one row by _id; each call acquires it and releases it
   * again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UploadJobDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadJobData = new EntityInsertionAdapter<UploadJobData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose _id already exists is replaced as a whole, so all ten
        // columns are bound; the placeholders are positions 1 to 10, in the same order bind uses.
        return "INSERT OR REPLACE INTO `UploadJobData` (`_id`,`timestamp`,`tryout`,`tipo`,`ref`,`item_id`,`url`,`success_url`,`sync`,`valid`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadJobData value) {
        // bindString is never passed null; a missing value is written as SQL NULL instead, and
        // get/getAll read it back as null.
        if (value.get_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.get_id());
        }
        // Timestamp and tryout are primitives, so they are bound directly and can never be NULL in
        // the row.
        stmt.bindLong(2, value.getTimestamp());
        stmt.bindLong(3, value.getTryout());
        if (value.getTipo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTipo());
        }
        if (value.getRef() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRef());
        }
        if (value.getItem_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItem_id());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getSuccess_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSuccess_url());
        }
        final int _tmp;
        // Booleans are stored as integers; for example sync true is stored as 1, which leaves the
        // row out of getAll's sync=0 filter.
        _tmp = value.getSync() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getValid() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from UploadJobData WHERE _id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UploadJobData";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(UploadJobData... upload) {
    // Fails fast if called from inside a suspending transaction, where this blocking call could
    // not join it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All varargs rows go in one transaction, so they commit together or not at all; an empty
      // array commits nothing.
      __insertionAdapterOfUploadJobData.insert(upload);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful having run rolls back the insert.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null id binds NULL, and because _id=NULL is never true in SQL, no row is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so the next caller gets it
      // unbound and free.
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public UploadJobData get(String id) {
    // LIMIT 1 stops the read after the first match, because only one row is mapped.
    final String _sql = "SELECT * from UploadJobData WHERE _id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor is neither copied nor cancellable; it must be closed, which the finally block
    // does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, by name; a column missing from the table throws here
      // instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTryout = CursorUtil.getColumnIndexOrThrow(_cursor, "tryout");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSuccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "success_url");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final UploadJobData _result;
      // With no matching row (including a null id, which matches nothing), the method returns
      // null.
      if (_cursor.moveToFirst()) {
        _result = new UploadJobData();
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
        final int _tmpTryout;
        _tmpTryout = _cursor.getInt(_cursorIndexOfTryout);
        _result.setTryout(_tmpTryout);
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        _result.setTipo(_tmpTipo);
        final String _tmpRef;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null;
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef);
        }
        _result.setRef(_tmpRef);
        final String _tmpItem_id;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItem_id = null;
        } else {
          _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        }
        _result.setItem_id(_tmpItem_id);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
        final String _tmpSuccess_url;
        if (_cursor.isNull(_cursorIndexOfSuccessUrl)) {
          _tmpSuccess_url = null;
        } else {
          _tmpSuccess_url = _cursor.getString(_cursorIndexOfSuccessUrl);
        }
        _result.setSuccess_url(_tmpSuccess_url);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        // Any nonzero stored value reads as true, not only 1.
        _tmpSync = _tmp != 0;
        _result.setSync(_tmpSync);
        final boolean _tmpValid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_1 != 0;
        _result.setValid(_tmpValid);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<UploadJobData> getAll() {
    // Returns only jobs not yet synced, ordered so the oldest timestamp comes first.
    final String _sql = "SELECT * FROM UploadJobData WHERE sync=0 ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTryout = CursorUtil.getColumnIndexOrThrow(_cursor, "tryout");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfSuccessUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "success_url");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      // Sized to the row count; with no unsynced rows the caller gets an empty list, never null.
      final List<UploadJobData> _result = new ArrayList<UploadJobData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadJobData _item;
        _item = new UploadJobData();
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
        final int _tmpTryout;
        _tmpTryout = _cursor.getInt(_cursorIndexOfTryout);
        _item.setTryout(_tmpTryout);
        final String _tmpTipo;
        if (_cursor.isNull(_cursorIndexOfTipo)) {
          _tmpTipo = null;
        } else {
          _tmpTipo = _cursor.getString(_cursorIndexOfTipo);
        }
        _item.setTipo(_tmpTipo);
        final String _tmpRef;
        if (_cursor.isNull(_cursorIndexOfRef)) {
          _tmpRef = null;
        } else {
          _tmpRef = _cursor.getString(_cursorIndexOfRef);
        }
        _item.setRef(_tmpRef);
        final String _tmpItem_id;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItem_id = null;
        } else {
          _tmpItem_id = _cursor.getString(_cursorIndexOfItemId);
        }
        _item.setItem_id(_tmpItem_id);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        final String _tmpSuccess_url;
        if (_cursor.isNull(_cursorIndexOfSuccessUrl)) {
          _tmpSuccess_url = null;
        } else {
          _tmpSuccess_url = _cursor.getString(_cursorIndexOfSuccessUrl);
        }
        _item.setSuccess_url(_tmpSuccess_url);
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        _item.setSync(_tmpSync);
        final boolean _tmpValid;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_1 != 0;
        _item.setValid(_tmpValid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps by hand to a string, long, int or boolean, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
