package app.bitacora.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmpresaDaoImpl implements EmpresaDao {
    public final n0.y.l __db;

    public final n0.y.g<EmpresaData> __insertionAdapterOfEmpresaData;

    public final n0.y.q __preparedStmtOfDeleteAll;

    // The delete-by-entity adapter built below is kept in no field and is never used.
    public EmpresaDaoImpl(n0.y.l database) {
        this.__db = database;
        this.__insertionAdapterOfEmpresaData = new n0.y.g<EmpresaData>(database) {
            @Override
            public String createQuery() {
                // Replace semantics mean a record with an existing id overwrites every column of
                // that row.
                return "INSERT OR REPLACE INTO `EmpresaData` (`id`,`timestamp`,`valid`,`descripcion`,`json`,`syncdate`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(n0.a0.a.f stmt, EmpresaData value) {
                if (value.getId() == null) {
                    stmt.J(1);
                } else {
                    stmt.z(1, value.getId());
                }
                stmt.m0(2, value.getTimestamp());
                // The boolean is stored as 1 or 0; readers treat any non-zero value as true.
                stmt.m0(3, value.getValid() ? 1 : 0);
                if (value.getDescripcion() == null) {
                    stmt.J(4);
                } else {
                    stmt.z(4, value.getDescripcion());
                }
                if (value.getJson() == null) {
                    stmt.J(5);
                } else {
                    stmt.z(5, value.getJson());
                }
                stmt.m0(6, value.getSyncdate());
            }
        };
        new n0.y.f(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `EmpresaData` WHERE `id` = ?";
            }

            @Override
            public void bind(n0.a0.a.f stmt, Object o) {
                EmpresaData value = (EmpresaData) o;
                if (value.getId() == null) {
                    stmt.J(1);
                } else {
                    stmt.z(1, value.getId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new n0.y.q(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM EmpresaData";
            }
        };
    }

    // Writes the whole batch in one transaction; any failure rolls back all items.
    public void insertAll(EmpresaData... empresaDatas) {
        this.__db.b();
        this.__db.a();
        this.__db.h();
        try {
            this.__insertionAdapterOfEmpresaData.insert(empresaDatas);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    // Removes every company row in a transaction; the shared statement is released afterwards for
    // reuse.
    public void deleteAll() {
        this.__db.b();
        n0.a0.a.f stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.a();
        this.__db.h();
        try {
            stmt.C();
            this.__db.l();
        } finally {
            this.__db.i();
            this.__preparedStmtOfDeleteAll.release(stmt);
        }
    }

    // Returns null when no row has the id; a null id always returns null because the comparison
    // with NULL never matches.
    public EmpresaData get(String id) {
        n0.y.n _statement = n0.y.n.u("SELECT * FROM EmpresaData WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            _statement.J(1);
        } else {
            _statement.z(1, id);
        }
        this.__db.b();
        EmpresaData _result = null;
        Cursor _cursor = n0.y.u.b.a(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = n0.t.h0.a.n(_cursor, "id");
            int _cursorIndexOfTimestamp = n0.t.h0.a.n(_cursor, "timestamp");
            int _cursorIndexOfValid = n0.t.h0.a.n(_cursor, "valid");
            int _cursorIndexOfDescripcion = n0.t.h0.a.n(_cursor, "descripcion");
            int _cursorIndexOfJson = n0.t.h0.a.n(_cursor, "json");
            int _cursorIndexOfSyncdate = n0.t.h0.a.n(_cursor, "syncdate");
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
            _statement.I();
        }
    }

    // Observable query that re-runs whenever the EmpresaData table changes.
    public LiveData<EmpresaData> observeById(String id) {
        final n0.y.n _statement = n0.y.n.u("SELECT * FROM EmpresaData WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            _statement.J(1);
        } else {
            _statement.z(1, id);
        }
        // The table name passed here decides which writes trigger a refresh; the false flag means
        // the query does not run inside a transaction.
        return this.__db.e_4.b(new String[]{"EmpresaData"}, false, new Callable<EmpresaData>() {
            public EmpresaData call() throws Exception {
                EmpresaData _result = null;
                Cursor _cursor = n0.y.u.b.a(EmpresaDaoImpl.this.__db, _statement, false, null);
                try {
                    int _cursorIndexOfId = n0.t.h0.a.n(_cursor, "id");
                    int _cursorIndexOfTimestamp = n0.t.h0.a.n(_cursor, "timestamp");
                    int _cursorIndexOfValid = n0.t.h0.a.n(_cursor, "valid");
                    int _cursorIndexOfDescripcion = n0.t.h0.a.n(_cursor, "descripcion");
                    int _cursorIndexOfJson = n0.t.h0.a.n(_cursor, "json");
                    int _cursorIndexOfSyncdate = n0.t.h0.a.n(_cursor, "syncdate");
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
                    // A null value is emitted when the row is missing or gets deleted.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The query statement is released only when this callable is finalized, because it is
            // re-run on every table change.
            public void finalize() {
                _statement.I();
            }
        });
    }

    public EmpresaData getEarliest() {
        // Rows with equal timestamps come back in no set order.
        n0.y.n _statement = n0.y.n.u("SELECT * FROM EmpresaData ORDER BY timestamp LIMIT 1 ", 0);
        this.__db.b();
        EmpresaData _result = null;
        Cursor _cursor = n0.y.u.b.a(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = n0.t.h0.a.n(_cursor, "id");
            int _cursorIndexOfTimestamp = n0.t.h0.a.n(_cursor, "timestamp");
            int _cursorIndexOfValid = n0.t.h0.a.n(_cursor, "valid");
            int _cursorIndexOfDescripcion = n0.t.h0.a.n(_cursor, "descripcion");
            int _cursorIndexOfJson = n0.t.h0.a.n(_cursor, "json");
            int _cursorIndexOfSyncdate = n0.t.h0.a.n(_cursor, "syncdate");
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
            _statement.I();
        }
    }

    public List<EmpresaData> getAll() {
        List<EmpresaData> _result;
        n0.y.n _statement = n0.y.n.u("SELECT * FROM EmpresaData", 0);
        this.__db.b();
        Cursor _cursor = n0.y.u.b.a(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = n0.t.h0.a.n(_cursor, "id");
            int _cursorIndexOfTimestamp = n0.t.h0.a.n(_cursor, "timestamp");
            int _cursorIndexOfValid = n0.t.h0.a.n(_cursor, "valid");
            int _cursorIndexOfDescripcion = n0.t.h0.a.n(_cursor, "descripcion");
            int _cursorIndexOfJson = n0.t.h0.a.n(_cursor, "json");
            int _cursorIndexOfSyncdate = n0.t.h0.a.n(_cursor, "syncdate");
            // The list is presized to the row count, and an empty table yields an empty list, not
            // null.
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
            _statement.I();
        }
    }

    public List<EmpresaData> notSync() {
        List<EmpresaData> _result;
        // Rows with syncdate below the fixed cutoff count as unsynced; the cutoff is written into
        // the SQL and never changes.
        n0.y.n _statement = n0.y.n.u("SELECT * FROM EmpresaData WHERE syncdate<1625157386485", 0);
        this.__db.b();
        Cursor _cursor = n0.y.u.b.a(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = n0.t.h0.a.n(_cursor, "id");
            int _cursorIndexOfTimestamp = n0.t.h0.a.n(_cursor, "timestamp");
            int _cursorIndexOfValid = n0.t.h0.a.n(_cursor, "valid");
            int _cursorIndexOfDescripcion = n0.t.h0.a.n(_cursor, "descripcion");
            int _cursorIndexOfJson = n0.t.h0.a.n(_cursor, "json");
            int _cursorIndexOfSyncdate = n0.t.h0.a.n(_cursor, "syncdate");
            // Empty list when every row is at or after the cutoff.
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
            _statement.I();
        }
    }
}
