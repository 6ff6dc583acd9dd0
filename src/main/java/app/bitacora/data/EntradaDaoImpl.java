/*
 * Implements the entry DAO on a Room database. It can insert or overwrite entries by id, clear the
 * whole table, and read back one entry by id. The constructor builds the insert adapter and the
 * shared delete statement once, and insertAll and deleteAll reuse them against the same __db. Each
 * write runs in its own transaction, and reads map cursor columns by name into a new EntradaData.
 */
package app.bitacora.data;

import android.database.Cursor;

import com.talvilia.arqle.bitacoraconstruccion.modelos.EntradaData;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EntradaDaoImpl implements EntradaDao {
    // Database handle shared by every method; its begin/setSuccessful/end calls frame each write.
    public final androidx.room.RoomDatabase __db;
    // Writes rows with INSERT OR REPLACE, so inserting an entry whose id already exists overwrites
    // the stored row instead of failing.
    public final androidx.room.EntityInsertionAdapter<EntradaData> __insertionAdapterOfEntradaData;
    // Compiled "delete everything" statement reused across calls; each user must acquire it and
    // later release it.
    public final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public EntradaDaoImpl(androidx.room.RoomDatabase database) {
        this.__db = database;
        new androidx.room.EntityInsertionAdapter<EntradaData>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `EntradaData` (`id`,`timestamp`,`modificado`,`valid`,`descripcion`,`fecha`,`short_fecha`,`proyectoId`,`json`,`syncdate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, EntradaData entradaData) {
                if (entradaData.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entradaData.getId());
                }
                statement.bindLong(2, entradaData.getTimestamp());
                statement.bindLong(3, entradaData.getModificado());
                long j = 1;
                if (!entradaData.getValid()) {
                    j = 0;
                }
                statement.bindLong(4, j);
                if (entradaData.getDescripcion() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entradaData.getDescripcion());
                }
                statement.bindLong(6, entradaData.getFecha());
                if (entradaData.getShort_fecha() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entradaData.getShort_fecha());
                }
                if (entradaData.getProyectoId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entradaData.getProyectoId());
                }
                if (entradaData.getJson() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entradaData.getJson());
                }
                statement.bindLong(10, entradaData.getSyncdate());
            }
        };
        this.__insertionAdapterOfEntradaData = new androidx.room.EntityInsertionAdapter<EntradaData>(database) {
            @Override
            public String createQuery() {
                // The ten placeholders are bound by 1-based position in this column list, so
                // adding or reordering a column means changing the list, the placeholder count and
                // bind together.
                return "INSERT OR REPLACE INTO `EntradaData` (`id`,`timestamp`,`modificado`,`valid`,`descripcion`,`fecha`,`short_fecha`,`proyectoId`,`json`,`syncdate`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, EntradaData entradaData) {
                // Each nullable text field is checked and written as SQL NULL instead of being
                // passed to bindString.
                if (entradaData.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entradaData.getId());
                }
                statement.bindLong(2, entradaData.getTimestamp());
                statement.bindLong(3, entradaData.getModificado());
                // SQLite has no boolean type, so valid is stored as 1 for true and 0 for false;
                // get turns it back with != 0, so any nonzero value reads as true.
                long j = 1;
                if (!entradaData.getValid()) {
                    j = 0;
                }
                statement.bindLong(4, j);
                if (entradaData.getDescripcion() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entradaData.getDescripcion());
                }
                statement.bindLong(6, entradaData.getFecha());
                if (entradaData.getShort_fecha() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entradaData.getShort_fecha());
                }
                if (entradaData.getProyectoId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entradaData.getProyectoId());
                }
                if (entradaData.getJson() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entradaData.getJson());
                }
                statement.bindLong(10, entradaData.getSyncdate());
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<EntradaData>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `EntradaData` WHERE `id` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, EntradaData entradaData) {
                if (entradaData.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entradaData.getId());
                }
            }
        };
        // Shared statement: acquire hands out the compiled statement and release returns it, so
        // deleteAll must pair them even when the delete throws.
        this.__preparedStmtOfDeleteAll = new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM EntradaData";
            }
        };
        new androidx.room.SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM EntradaData WHERE id=?";
            }
        };
    }

    @Override
    public void insertAll(EntradaData... entradaDataArr) {
        // Room check that this blocking call is not made from inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        // the insert runs inside a database transaction
        this.__db.beginTransaction();
        try {
            // All given entries are written in one transaction, so insertAll(a, b) where b throws
            // skips setTransactionSuccessful and rolls back a as well; an empty array commits
            // nothing.
            this.__insertionAdapterOfEntradaData.insert(entradaDataArr);
            this.__db.setTransactionSuccessful();
        } finally {
            // In finally, endTransaction commits only when setTransactionSuccessful ran and
            // otherwise rolls back, so the transaction is always closed.
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released only after it ends,
        // so it returns to the shared pool even if the delete fails.
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteAll.acquire();
        // the delete runs inside a database transaction
        this.__db.beginTransaction();
        try {
            // The row count returned by executeUpdateDelete is not used; clearing an empty table
            // simply succeeds.
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // The release comes after endTransaction so the statement stays in use until the
            // transaction is closed.
            this.__preparedStmtOfDeleteAll.release(acquire);
        }
    }

    @Override
    public EntradaData get(String str) {
        // Takes a pooled query object sized for one argument; it must be released in the finally
        // block below.
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM EntradaData WHERE id = ? LIMIT 1", 1);
        // A null id is bound as NULL, and `id = NULL` is never true in SQL, so get(null) finds no
        // row and returns null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal.
        Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are located by name, and a missing column throws IllegalArgumentException,
            // so renaming a column in the entity without updating these strings fails at read
            // time.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "modificado");
            int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "valid");
            int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "descripcion");
            int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "fecha");
            int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "short_fecha");
            int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "proyectoId");
            int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "json");
            int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "syncdate");
            EntradaData entradaData= null;
            // moveToFirst is false when no row matches, so the method returns null; LIMIT 1 means
            // at most one row is read.
            if (query.moveToFirst()) {
                // Arguments follow the entity column order; only text columns are checked with
                // isNull, so those come back as null and not as empty strings.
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
            // The cursor is closed before the query object goes back to the pool, on both the
            // return path and the exception path.
            query.close();
            acquire.release();
        }
    }

}
