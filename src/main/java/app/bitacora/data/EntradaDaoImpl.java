package app.bitacora.data;

import android.database.Cursor;

import com.talvilia.arqle.bitacoraconstruccion.modelos.EntradaData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntradaDaoImpl implements EntradaDao {
    public final n0.y.l __db;
    public final n0.y.g<EntradaData> __insertionAdapterOfEntradaData;
    public final n0.y.q __preparedStmtOfDeleteAll;

    public EntradaDaoImpl(n0.y.l database) {
        this.__db = database;
        new n0.y.g<EntradaData>(database) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT variant: with it a duplicate id would fail instead of
                // overwriting.
                return "INSERT OR ABORT INTO `EntradaData` (`id`,`timestamp`,`modificado`,`valid`,`descripcion`,`fecha`,`short_fecha`,`proyectoId`,`json`,`syncdate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(n0.a0.a.f statement, EntradaData entradaData) {
                if (entradaData.getId() == null) {
                    statement.J(1);
                } else {
                    statement.z(1, entradaData.getId());
                }
                // timestamp, modificado, fecha and syncdate are primitive longs and are always
                // bound; only the string columns can be NULL.
                statement.m0(2, entradaData.getTimestamp());
                statement.m0(3, entradaData.getModificado());
                // valid is stored as an integer, 1 for true and 0 for false; get() reads any
                // nonzero value back as true.
                long j = 1;
                if (!entradaData.getValid()) {
                    j = 0;
                }
                statement.m0(4, j);
                if (entradaData.getDescripcion() == null) {
                    statement.J(5);
                } else {
                    statement.z(5, entradaData.getDescripcion());
                }
                statement.m0(6, entradaData.getFecha());
                if (entradaData.getShort_fecha() == null) {
                    statement.J(7);
                } else {
                    statement.z(7, entradaData.getShort_fecha());
                }
                if (entradaData.getProyectoId() == null) {
                    statement.J(8);
                } else {
                    statement.z(8, entradaData.getProyectoId());
                }
                if (entradaData.getJson() == null) {
                    statement.J(9);
                } else {
                    statement.z(9, entradaData.getJson());
                }
                statement.m0(10, entradaData.getSyncdate());
            }
        };
        // The adapter insertAll uses: an existing id is replaced, so re-saving an entry overwrites
        // all ten columns.
        this.__insertionAdapterOfEntradaData = new n0.y.g<EntradaData>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `EntradaData` (`id`,`timestamp`,`modificado`,`valid`,`descripcion`,`fecha`,`short_fecha`,`proyectoId`,`json`,`syncdate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(n0.a0.a.f statement, EntradaData entradaData) {
                if (entradaData.getId() == null) {
                    statement.J(1);
                } else {
                    statement.z(1, entradaData.getId());
                }
                statement.m0(2, entradaData.getTimestamp());
                statement.m0(3, entradaData.getModificado());
                long j = 1;
                if (!entradaData.getValid()) {
                    j = 0;
                }
                statement.m0(4, j);
                if (entradaData.getDescripcion() == null) {
                    statement.J(5);
                } else {
                    statement.z(5, entradaData.getDescripcion());
                }
                statement.m0(6, entradaData.getFecha());
                if (entradaData.getShort_fecha() == null) {
                    statement.J(7);
                } else {
                    statement.z(7, entradaData.getShort_fecha());
                }
                if (entradaData.getProyectoId() == null) {
                    statement.J(8);
                } else {
                    statement.z(8, entradaData.getProyectoId());
                }
                if (entradaData.getJson() == null) {
                    statement.J(9);
                } else {
                    statement.z(9, entradaData.getJson());
                }
                statement.m0(10, entradaData.getSyncdate());
            }
        };
        new n0.y.f<EntradaData>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `EntradaData` WHERE `id` = ?";
            }

            @Override
            public void bind(n0.a0.a.f statement, EntradaData entradaData) {
                if (entradaData.getId() == null) {
                    statement.J(1);
                } else {
                    statement.z(1, entradaData.getId());
                }
            }
        };
        // Shared prepared statement that removes every row in the table, with no filter.
        this.__preparedStmtOfDeleteAll = new n0.y.q(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM EntradaData";
            }
        };
        new n0.y.q(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM EntradaData WHERE id=?";
            }
        };
    }

    @Override
    public void insertAll(EntradaData... entradaDataArr) {
        this.__db.b();
        // the insert runs inside a database transaction
        this.__db.a();
        this.__db.h();
        try {
            this.__insertionAdapterOfEntradaData.insert(entradaDataArr);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.b();
        // The statement is acquired before the transaction and handed back in finally, after the
        // transaction ends, so it is reused on the next call even if the delete throws.
        n0.a0.a.f acquire = this.__preparedStmtOfDeleteAll.acquire();
        // the delete runs inside a database transaction
        this.__db.a();
        this.__db.h();
        try {
            acquire.C();
            this.__db.l();
        } finally {
            this.__db.i();
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public EntradaData get(String str) {
        // At most one row; returns null when no entry has this id, and a null argument binds as
        // NULL, which matches no row.
        n0.y.n acquire = n0.y.n.u("SELECT * FROM EntradaData WHERE id = ? LIMIT 1", 1);
        if (str == null) {
            acquire.J(1);
        } else {
            acquire.z(1, str);
        }
        this.__db.b();
        Cursor query = n0.y.u.b.a(this.__db, acquire, false, null);
        try {
            int columnIndex = n0.t.h0.a.n(query, "id");
            int columnIndex2 = n0.t.h0.a.n(query, "timestamp");
            int columnIndex3 = n0.t.h0.a.n(query, "modificado");
            int columnIndex4 = n0.t.h0.a.n(query, "valid");
            int columnIndex5 = n0.t.h0.a.n(query, "descripcion");
            int columnIndex6 = n0.t.h0.a.n(query, "fecha");
            int columnIndex7 = n0.t.h0.a.n(query, "short_fecha");
            int columnIndex8 = n0.t.h0.a.n(query, "proyectoId");
            int columnIndex9 = n0.t.h0.a.n(query, "json");
            int columnIndex10 = n0.t.h0.a.n(query, "syncdate");
            EntradaData entradaData= null;
            if (query.moveToFirst()) {
                // Nullable string columns go through isNull; numeric columns are read directly, so
                // a NULL stored there comes back as 0 or false.
                entradaData= new EntradaData(
                        query.isNull(columnIndex) ? null : query.getString(columnIndex),
                        query.getLong(columnIndex2),
                        query.getLong(columnIndex3),
                        query.getInt(columnIndex4) != 0,
                        query.isNull(columnIndex5) ? null : query.getString(columnIndex5),
                        query.getLong(columnIndex6),
                        query.isNull(columnIndex7) ? null : query.getString(columnIndex7),
                        query.isNull(columnIndex8) ? null : query.getString(columnIndex8),
                        query.isNull(columnIndex9) ? null : query.getString(columnIndex9),
                        query.getLong(columnIndex10));
            }
            return entradaData;
        } finally {
            query.close();
            acquire.I();
        }
    }

}
