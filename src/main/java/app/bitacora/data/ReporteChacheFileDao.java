/*
 * Reads and writes cached report file records in the ReporteChacheFile table. Inserts go through
 * an adapter built in the constructor, one transaction per call. count, findBySha and getLast each
 * acquire a pooled query and read at most one row. Each then closes its cursor and releases its
 * query in a finally block. The sha lookup and the newest-record lookup both return null when no
 * row qualifies.
 */
package app.bitacora.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvilia.arqle.bitacoraconstruccion.modelos.ReporteChacheFile;

/**
 * Every method blocks the calling thread and asserts that it is not inside a suspending Room
 * transaction.
 */
public final class ReporteChacheFileDao implements ReporteChacheFileDataSource {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ReporteChacheFile> insertionAdapter;

    public ReporteChacheFileDao(RoomDatabase database) {
        this.database = database;
        // id and timestamp are bound as longs at positions 1 and 2. The four text columns follow
        // in the INSERT column order, with null strings bound as SQL NULL.
        insertionAdapter = new EntityInsertionAdapter<ReporteChacheFile>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ReporteChacheFile file) {
                stmt.bindLong(1, file.getId());
                stmt.bindLong(2, file.getTimestamp());
                if (file.getEntradaId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, file.getEntradaId());
                }
                if (file.getSha() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, file.getSha());
                }
                if (file.getProyectoId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, file.getProyectoId());
                }
                if (file.getFile_path() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, file.getFile_path());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE overwrites an existing row that clashes on a unique constraint
                // instead of failing.
                return "INSERT OR REPLACE INTO `ReporteChacheFile` (`id`,`timestamp`,`entradaId`,`sha`,`proyectoId`,`file_path`) VALUES (?,?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<ReporteChacheFile>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, ReporteChacheFile file) {
                stmt.bindLong(1, file.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `ReporteChacheFile` WHERE `id` = ?";
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ReporteChacheFile";
            }
        };
    }

    @Override
    public int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ReporteChacheFile ", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // COUNT(*) yields one row even for an empty table, giving 0. The fallback 0 only
            // covers a cursor with no row.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public ReporteChacheFile findBySha(String sha) {
        // LIKE treats the argument as a pattern. In SQLite it ignores ASCII letter case, and % or
        // _ in the argument act as wildcards. LIMIT 1 keeps only the first match.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ReporteChacheFile WHERE sha LIKE ? LIMIT 1", 1);
        // A null sha binds NULL, and LIKE NULL matches no row, so null is returned.
        if (sha == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sha);
        }
        this.database.assertNotSuspendingTransaction();
        ReporteChacheFile file = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int entradaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entradaId");
            int shaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sha");
            int proyectoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "proyectoId");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            // When no row matches, file stays null and null is returned.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                long timestamp = cursor.getLong(timestampIndex);
                String entradaId = cursor.isNull(entradaIdIndex) ? null : cursor.getString(entradaIdIndex);
                String rowSha = cursor.isNull(shaIndex) ? null : cursor.getString(shaIndex);
                String proyectoId = cursor.isNull(proyectoIdIndex) ? null : cursor.getString(proyectoIdIndex);
                String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                file = new ReporteChacheFile(id, timestamp, entradaId, rowSha, proyectoId, filePath);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return file;
    }

    @Override
    public void insert(ReporteChacheFile... fotos) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All given records are written in one transaction, so an exception on any of them
            // rolls back the whole call.
            insertionAdapter.insert(fotos);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public ReporteChacheFile getLast() {
        // With a bare MAX aggregate, SQLite fills the plain columns from the row holding the
        // largest timestamp, so this returns the newest record. The extra MAX(timestamp) column is
        // ignored because columns are looked up by name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, MAX(timestamp) FROM ReporteChacheFile  LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        ReporteChacheFile file = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int entradaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entradaId");
            int shaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sha");
            int proyectoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "proyectoId");
            int filePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_path");
            if (cursor.moveToFirst() && !cursor.isNull(idIndex)) {
                // On an empty table the id is NULL, so no object is built and null is returned.
                int id = cursor.getInt(idIndex);
                long timestamp = cursor.getLong(timestampIndex);
                String entradaId = cursor.isNull(entradaIdIndex) ? null : cursor.getString(entradaIdIndex);
                String sha = cursor.isNull(shaIndex) ? null : cursor.getString(shaIndex);
                String proyectoId = cursor.isNull(proyectoIdIndex) ? null : cursor.getString(proyectoIdIndex);
                String filePath = cursor.isNull(filePathIndex) ? null : cursor.getString(filePathIndex);
                file = new ReporteChacheFile(id, timestamp, entradaId, sha, proyectoId, filePath);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return file;
    }
}
