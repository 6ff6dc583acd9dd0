package app.bitacora.data;

import android.database.Cursor;

import com.talvilia.arqle.bitacoraconstruccion.modelos.ContratistaData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContratistaDaoImpl implements ContratistaDao {
    public final n0.y.l __db;

    public final n0.y.g<ContratistaData> __insertionAdapterOfContratistaData;

    public final n0.y.q __preparedStmtOfCountByDescripcionAndIncrement;

    // The delete and clear-all statements built below are kept in no field, so they are never run
    // from this class.
    public ContratistaDaoImpl(n0.y.l database) {
        this.__db = database;
        this.__insertionAdapterOfContratistaData = new n0.y.g<ContratistaData>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so unsaved items get a new row id
                // instead of replacing row 0.
                return "INSERT OR REPLACE INTO `ContratistaData` (`id`,`descripcion`,`codigo`,`usos`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(n0.a0.a.f stmt, ContratistaData value) {
                // Ids are bound as long even though the model stores an int.
                stmt.m0(1, (long) value.getId());
                if (value.getDescripcion() == null) {
                    stmt.J(2);
                } else {
                    stmt.z(2, value.getDescripcion());
                }
                if (value.getCodigo() == null) {
                    stmt.J(3);
                } else {
                    stmt.z(3, value.getCodigo());
                }
                stmt.m0(4, (long) value.getUsos());
            }
        };
        new n0.y.f(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ContratistaData` WHERE `id` = ?";
            }

            @Override
            public void bind(n0.a0.a.f stmt, Object value) {
                stmt.m0(1, (long) ((ContratistaData) value).getId());
            }
        };
        this.__preparedStmtOfCountByDescripcionAndIncrement = new n0.y.q(database) {
            @Override
            public String createQuery() {
                // Every row with a matching descripcion is incremented, not just one.
                return "UPDATE ContratistaData SET usos = usos + 1 WHERE descripcion = ?";
            }
        };
        new n0.y.q(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ContratistaData";
            }
        };
    }

    // Inserts all items in one transaction; a failure on any item rolls back the whole batch.
    public void insertAll(ContratistaData... contratistaDatas) {
        this.__db.b();
        this.__db.a();
        this.__db.h();
        try {
            this.__insertionAdapterOfContratistaData.insert(contratistaDatas);
            // Marks the transaction successful; without it the finally block would roll back.
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    // Increments usos for the given descripcion and returns how many rows changed; 0 means none
    // matched.
    public int countByDescripcionAndIncrement(String descripcion) {
        this.__db.b();
        n0.a0.a.f stmt = this.__preparedStmtOfCountByDescripcionAndIncrement.acquire();
        // Binding NULL never matches, because "descripcion = NULL" is never true in SQL.
        if (descripcion == null) {
            stmt.J(1);
        } else {
            stmt.z(1, descripcion);
        }
        this.__db.a();
        this.__db.h();
        try {
            int _result = stmt.C();
            this.__db.l();
            return _result;
        } finally {
            this.__db.i();
            // The statement is released only after the transaction ends, so it can be reused by
            // later calls.
            this.__preparedStmtOfCountByDescripcionAndIncrement.release(stmt);
        }
    }

    // The argument is matched against descripcion, not id; a null argument therefore finds
    // nothing.
    public ContratistaData get(String id) {
        n0.y.n _statement = n0.y.n.u("SELECT * FROM ContratistaData WHERE descripcion=? "  + " LIMIT 1", 1);
        if (id == null) {
            _statement.J(1);
        } else {
            _statement.z(1, id);
        }
        this.__db.b();
        ContratistaData _result = null;
        Cursor _cursor = n0.y.u.b.a(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = n0.t.h0.a.n(_cursor, "id");
            int _cursorIndexOfDescripcion = n0.t.h0.a.n(_cursor, "descripcion");
            int _cursorIndexOfCodigo = n0.t.h0.a.n(_cursor, "codigo");
            int _cursorIndexOfUsos = n0.t.h0.a.n(_cursor, "usos");
            if (_cursor.moveToFirst()) {
                String _tmpDescripcion;
                if (_cursor.isNull(_cursorIndexOfDescripcion)) {
                    _tmpDescripcion = null;
                } else {
                    _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
                }
                String _tmpCodigo;
                if (_cursor.isNull(_cursorIndexOfCodigo)) {
                    _tmpCodigo = null;
                } else {
                    _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
                }
                // usos is read as a long; id is set afterwards because the constructor does not
                // take it.
                ContratistaData _item = new ContratistaData(_tmpDescripcion, _tmpCodigo, _cursor.getLong(_cursorIndexOfUsos));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result = _item;
            }
            // Null when no row matches.
            return _result;
        } finally {
            _cursor.close();
            _statement.I();
        }
    }
}
