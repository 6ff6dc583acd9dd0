/*
 * Implements ContratistaDao over a Room database with hand-written SQL. Inserts go through an
 * insertion adapter, the counter update goes through a shared prepared statement, and lookups use
 * a pooled query whose rows are read from a cursor. Each write runs inside a transaction that is
 * marked successful only after its statement finishes. Each acquired statement or query is
 * released in a finally block, so it goes back to its pool even when the SQL throws.
 */
package app.bitacora.data;

import android.database.Cursor;

import com.talvilia.arqle.bitacoraconstruccion.modelos.ContratistaData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContratistaDaoImpl implements ContratistaDao {
    // Database used by every method; it supplies transactions, the query pool and statement
    // compilation.
    public final androidx.room.RoomDatabase __db;

    // Built once in the constructor and reused by every insertAll call.
    public final androidx.room.EntityInsertionAdapter<ContratistaData> __insertionAdapterOfContratistaData;

    // Reused across calls; each acquire must be paired with a release so later callers can reuse
    // the compiled statement.
    public final androidx.room.SharedSQLiteStatement __preparedStmtOfCountByDescripcionAndIncrement;

    public ContratistaDaoImpl(androidx.room.RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfContratistaData = new androidx.room.EntityInsertionAdapter<ContratistaData>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds an id of 0 as NULL, so SQLite chooses the key for an object
                // that has none yet. OR REPLACE makes a row that clashes on a unique key get
                // deleted and rewritten rather than failing the batch.
                return "INSERT OR REPLACE INTO `ContratistaData` (`id`,`descripcion`,`codigo`,`usos`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ContratistaData value) {
                // Ordinals are 1-based and follow the column list above: id, descripcion, codigo,
                // usos.
                stmt.bindLong(1, (long) value.getId());
                if (value.getDescripcion() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getDescripcion());
                }
                if (value.getCodigo() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCodigo());
                }
                stmt.bindLong(4, (long) value.getUsos());
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ContratistaData` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object value) {
                stmt.bindLong(1, (long) ((ContratistaData) value).getId());
            }
        };
        // The compiled UPDATE is shared by all calls to countByDescripcionAndIncrement.
        this.__preparedStmtOfCountByDescripcionAndIncrement = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Every row whose descripcion equals the argument is bumped, not just one; in SQL
                // `descripcion = NULL` matches nothing, so a null argument changes no rows.
                return "UPDATE ContratistaData SET usos = usos + 1 WHERE descripcion = ?";
            }
        };
        new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ContratistaData";
            }
        };
    }

    public void insertAll(ContratistaData... contratistaDatas) {
        // Room check that this blocking call is not made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The adapter executes once per element inside this single transaction, so either
            // every row is written or none is; an empty array commits a transaction with no
            // writes.
            this.__insertionAdapterOfContratistaData.insert(contratistaDatas);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // Returns the number of rows updated, not a prior count. For example, two rows with
    // descripcion "A" both get usos + 1 and the method returns 2, while an unknown descripcion
    // returns 0.
    public int countByDescripcionAndIncrement(String descripcion) {
        this.__db.assertNotSuspendingTransaction();
        // Binding happens before the transaction opens; the statement is released in the finally
        // block below whether or not the update throws.
        androidx.sqlite.db.SupportSQLiteStatement stmt = this.__preparedStmtOfCountByDescripcionAndIncrement.acquire();
        if (descripcion == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, descripcion);
        }
        this.__db.beginTransaction();
        try {
            // If the update throws, setTransactionSuccessful is skipped, so endTransaction rolls
            // the change back.
            int _result = stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfCountByDescripcionAndIncrement.release(stmt);
        }
    }

    public ContratistaData get(String id) {
        // The argument is matched against the descripcion column, not id. LIMIT 1 means that when
        // several rows share a descripcion, only one of them is returned.
        androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM ContratistaData WHERE descripcion=? "  + " LIMIT 1", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        this.__db.assertNotSuspendingTransaction();
        ContratistaData _result = null;
        // No cursor copy and no cancellation signal; the cursor must be closed in the finally
        // block below.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow raises an exception if the table lacks a column, so a schema
            // mismatch fails loudly instead of reading the wrong field.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfDescripcion = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
            int _cursorIndexOfCodigo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
            int _cursorIndexOfUsos = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "usos");
            // When no row matches, _result stays null and the method returns null.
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
                // The constructor takes descripcion, codigo and usos (read as a long); id is not a
                // constructor argument, so it is set on the next line.
                ContratistaData _item = new ContratistaData(_tmpDescripcion, _tmpCodigo, _cursor.getLong(_cursorIndexOfUsos));
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                _result = _item;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, and both happen even
            // if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
