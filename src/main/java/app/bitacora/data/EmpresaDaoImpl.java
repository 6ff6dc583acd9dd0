/*
 * Implements EmpresaDao against a Room database with hand-written SQL and manual mapping from
 * cursor to object. The single-row reads (get, getEarliest and the observed query) and the list
 * reads (getAll and notSync) map the same six columns into the EmpresaData constructor, so a
 * column change must be mirrored in each of them. Writes open a transaction, mark it successful
 * only after the statement runs, and end it in finally. Each pooled query or shared statement is
 * handed back after use, except in observeById, where the query is kept for repeated runs while
 * the LiveData is in use.
 */
package app.bitacora.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmpresaDaoImpl implements EmpresaDao {
    // Database used by every method; it provides transactions, the query pool and the invalidation
    // tracker behind observeById.
    public final androidx.room.RoomDatabase __db;

    // Built once in the constructor; it compiles the INSERT OR REPLACE and binds one EmpresaData
    // per execution.
    public final androidx.room.EntityInsertionAdapter<EmpresaData> __insertionAdapterOfEmpresaData;

    // Reused by every deleteAll call; acquire and release must stay paired so the compiled
    // statement can be reused.
    public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public EmpresaDaoImpl(androidx.room.RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfEmpresaData = new androidx.room.EntityInsertionAdapter<EmpresaData>(database) {
            @Override
            public String createQuery() {
                // id is a string bound as given, with no nullif mapping. OR REPLACE deletes a row
                // that clashes on a unique key and writes the new values in its place.
                return "INSERT OR REPLACE INTO `EmpresaData` (`id`,`timestamp`,`valid`,`descripcion`,`json`,`syncdate`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, EmpresaData value) {
                // Strings are bound through bindNull or bindString by hand; the two longs and the
                // boolean are bound directly.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                stmt.bindLong(2, value.getTimestamp());
                // valid is stored as the integer 1 or 0; the readers below turn any nonzero value
                // back into true.
                stmt.bindLong(3, value.getValid() ? 1 : 0);
                if (value.getDescripcion() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDescripcion());
                }
                if (value.getJson() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getJson());
                }
                stmt.bindLong(6, value.getSyncdate());
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `EmpresaData` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object o) {
                EmpresaData value = (EmpresaData) o;
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM EmpresaData";
            }
        };
    }

    // All rows go in within one transaction, so a failure part-way leaves none of them written; an
    // empty array writes nothing.
    public void insertAll(EmpresaData... empresaDatas) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfEmpresaData.insert(empresaDatas);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Removes every row in a transaction and ignores the number of deleted rows.
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // If this throws, the transaction is not marked successful and endTransaction rolls it
            // back.
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The release runs even after a failure, so the next deleteAll can reuse the
            // statement.
            this.__preparedStmtOfDeleteAll.release(stmt);
        }
    }

    public EmpresaData get(String id) {
        // Matches on id; a null id binds NULL, and `id = NULL` never matches in SQL, so get(null)
        // returns null.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM EmpresaData WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Room check that this blocking read is not made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        EmpresaData _result = null;
        // The cursor is used without copying or a cancellation signal and is closed in finally.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfValid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            int _cursorIndexOfDescripcion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
            int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            int _cursorIndexOfSyncdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
            // An empty result leaves _result null, so a missing id returns null rather than
            // throwing.
            if (_cursor.moveToFirst()) {
                String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                // A zero or NULL value in valid reads as false; any other integer reads as true.
                boolean _tmpValid = false;
                if (_cursor.getInt(_cursorIndexOfValid) != 0) {
                    _tmpValid = true;
                }
                String _tmpDescripcion;
                if (_cursor.isNull(_cursorIndexOfDescripcion)) {
                    _tmpDescripcion = null;
                } else {
                    _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
                }
                String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                // Argument order must match the constructor: id, timestamp, valid, descripcion,
                // json, syncdate.
                _result = new EmpresaData(_tmpId, _cursor.getLong(_cursorIndexOfTimestamp), _tmpValid, _tmpDescripcion, _tmpJson, _cursor.getLong(_cursorIndexOfSyncdate));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Unlike get, this returns immediately. The LiveData runs the callable below while it is
    // observed and runs it again after Room reports a change to the EmpresaData table, emitting
    // null when no row matches.
    public LiveData<EmpresaData> observeById(String id) {
        // The query is final because the callable captures it and rebinds nothing, reusing the
        // same bound id on every re-run.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM EmpresaData WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Only changes to the tables named in this array trigger a re-run; false means the
        // callable does not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"EmpresaData"}, false, new Callable<EmpresaData>() {
            public EmpresaData call() throws Exception {
                EmpresaData _result = null;
                // EmpresaDaoImpl.this is needed because this code runs inside the anonymous
                // Callable.
                Cursor _cursor = androidx.room.util.DBUtil.query(EmpresaDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
                    int _cursorIndexOfValid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
                    int _cursorIndexOfDescripcion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
                    int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
                    int _cursorIndexOfSyncdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
                    if (_cursor.moveToFirst()) {
                        String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        boolean _tmpValid = false;
                        if (_cursor.getInt(_cursorIndexOfValid) != 0) {
                            _tmpValid = true;
                        }
                        String _tmpDescripcion;
                        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
                            _tmpDescripcion = null;
                        } else {
                            _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
                        }
                        String _tmpJson;
                        if (_cursor.isNull(_cursorIndexOfJson)) {
                            _tmpJson = null;
                        } else {
                            _tmpJson = _cursor.getString(_cursorIndexOfJson);
                        }
                        _result = new EmpresaData(_tmpId, _cursor.getLong(_cursorIndexOfTimestamp), _tmpValid, _tmpDescripcion, _tmpJson, _cursor.getLong(_cursorIndexOfSyncdate));
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the statement has to survive for later
                    // re-runs.
                    _cursor.close();
                }
            }

            // The pooled query is returned only when the callable object is finalized, not after
            // each run.
            public void finalize() {
                _statement.release();
            }
        });
    }

    public EmpresaData getEarliest() {
        // ORDER BY timestamp ascends by default, so LIMIT 1 yields the row with the smallest
        // timestamp. An empty table returns null, and a tie on timestamp returns one of the tied
        // rows.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM EmpresaData ORDER BY timestamp LIMIT 1 ", 0);
        this.__db.assertNotSuspendingTransaction();
        EmpresaData _result = null;
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfValid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            int _cursorIndexOfDescripcion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
            int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            int _cursorIndexOfSyncdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
            // The mapping is the same as in get; only the SQL differs.
            if (_cursor.moveToFirst()) {
                String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                boolean _tmpValid = false;
                if (_cursor.getInt(_cursorIndexOfValid) != 0) {
                    _tmpValid = true;
                }
                String _tmpDescripcion;
                if (_cursor.isNull(_cursorIndexOfDescripcion)) {
                    _tmpDescripcion = null;
                } else {
                    _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
                }
                String _tmpJson;
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _result = new EmpresaData(_tmpId, _cursor.getLong(_cursorIndexOfTimestamp), _tmpValid, _tmpDescripcion, _tmpJson, _cursor.getLong(_cursorIndexOfSyncdate));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns every row in whatever order SQLite yields without ORDER BY; an empty table gives an
    // empty list, never null.
    public List<EmpresaData> getAll() {
        List<EmpresaData> _result;
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM EmpresaData", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfValid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            int _cursorIndexOfDescripcion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
            int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            int _cursorIndexOfSyncdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
            // The list is presized to the row count, so adding rows does not grow it.
            _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop after the last row.
            while (_cursor.moveToNext()) {
                String _tmpJson;
                String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                // timestamp is read into a local here, while syncdate is read inline in the
                // constructor call; both are plain longs.
                long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                boolean _tmpValid = false;
                if (_cursor.getInt(_cursorIndexOfValid) != 0) {
                    _tmpValid = true;
                }
                String _tmpDescripcion;
                if (_cursor.isNull(_cursorIndexOfDescripcion)) {
                    _tmpDescripcion = null;
                } else {
                    _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
                }
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _result.add(new EmpresaData(_tmpId, _tmpTimestamp, _tmpValid, _tmpDescripcion, _tmpJson, _cursor.getLong(_cursorIndexOfSyncdate)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Selects rows whose syncdate is strictly below the numeric literal written in the SQL. The
    // cutoff is part of the query text, not a bound parameter, so changing it means editing this
    // string. For example, a row with syncdate 0 is always included.
    public List<EmpresaData> notSync() {
        List<EmpresaData> _result;
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM EmpresaData WHERE syncdate<1625157386485", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            int _cursorIndexOfValid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
            int _cursorIndexOfDescripcion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
            int _cursorIndexOfJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "json");
            int _cursorIndexOfSyncdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
            // The row mapping from here on is identical to getAll, including the presized list and
            // the empty-list result when nothing matches.
            _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String _tmpJson;
                String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                boolean _tmpValid = false;
                if (_cursor.getInt(_cursorIndexOfValid) != 0) {
                    _tmpValid = true;
                }
                String _tmpDescripcion;
                if (_cursor.isNull(_cursorIndexOfDescripcion)) {
                    _tmpDescripcion = null;
                } else {
                    _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
                }
                if (_cursor.isNull(_cursorIndexOfJson)) {
                    _tmpJson = null;
                } else {
                    _tmpJson = _cursor.getString(_cursorIndexOfJson);
                }
                _result.add(new EmpresaData(_tmpId, _tmpTimestamp, _tmpValid, _tmpDescripcion, _tmpJson, _cursor.getLong(_cursorIndexOfSyncdate)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
