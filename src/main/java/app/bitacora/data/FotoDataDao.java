/*
 * Keeps photo upload records in the FotoData table and reads them back. Inserts go through an
 * adapter that replaces rows on conflict. Deletions use shared precompiled statements that are
 * acquired, run in a transaction and released. Reads bind their arguments into pooled queries
 * whose cursors are closed before returning. The inCloud flag is stored as 1 or 0, and reads turn
 * it back into a boolean by testing for nonzero.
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

import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method is synchronous and asserts that it is not called inside a suspending Room
 * transaction.
 */
public final class FotoDataDao implements FotoDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FotoData> insertionAdapter;
    /**
     * A shared statement compiles its SQL once and is lent out by acquire. Each caller must give
     * it back with release so later calls can reuse it.
     */
    public final SharedSQLiteStatement deleteByIdStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public FotoDataDao(RoomDatabase database) {
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<FotoData>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FotoData data) {
                // Positions 1 to 5 follow the column list in createQuery. A null id, description
                // or url is bound as SQL NULL.
                if (data.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, data.getId());
                }
                if (data.getDescripcion() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, data.getDescripcion());
                }
                if (data.getUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, data.getUrl());
                }
                stmt.bindLong(4, (long) (data.getInCloud() ? 1 : 0));
                stmt.bindLong(5, data.getProgress());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FotoData` (`id`,`descripcion`,`url`,`inCloud`,`progress`) VALUES (?,?,?,?,?)";
            }
        };
        new EntityDeletionOrUpdateAdapter<FotoData>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, FotoData data) {
                if (data.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, data.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `FotoData` WHERE `id` = ?";
            }
        };
        deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM FotoData WHERE id=?";
            }
        };
        deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM FotoData";
            }
        };
    }

    @Override
    public List<FotoData> findAll(boolean inCloud) {
        // At most 100 rows come back per call, with no ORDER BY, so SQLite decides which 100
        // appear when more match. true is bound as 1 and false as 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FotoData WHERE inCloud=? LIMIT 100", 1);
        query.bindLong(1, (long) (inCloud ? 1 : 0));
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<FotoData> list;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descripcionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descripcion");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int inCloudIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inCloud");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            // No matches give an empty list, never null. The cursor is closed and the query
            // released in finally even if a column lookup throws.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String descripcion = cursor.isNull(descripcionIndex) ? null : cursor.getString(descripcionIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                boolean rowInCloud = cursor.getInt(inCloudIndex) != 0;
                int progress = cursor.getInt(progressIndex);
                list.add(new FotoData(id, descripcion, url, rowInCloud, progress));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void insertAll(FotoData... fotoData) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole array goes in one transaction, so a failure on any element also rolls back
            // the elements written before it.
            insertionAdapter.insert(fotoData);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(String id) {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it is returned even when the delete throws.
        SupportSQLiteStatement stmt = deleteByIdStatement.acquire();
        // With a null id the WHERE clause compares against NULL, which matches no row, so nothing
        // is deleted.
        if (id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, id);
        }
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // Removes every row, whatever its inCloud value.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            deleteAllStatement.release(stmt);
        }
    }

    @Override
    public FotoData find(String id) {
        // With LIMIT 1 and moveToFirst only the first matching row is read. When none matches,
        // data stays null and null is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FotoData WHERE id=? LIMIT 1", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        this.database.assertNotSuspendingTransaction();
        FotoData data = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int descripcionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "descripcion");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int inCloudIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inCloud");
            int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
            if (cursor.moveToFirst()) {
                String rowId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String descripcion = cursor.isNull(descripcionIndex) ? null : cursor.getString(descripcionIndex);
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                boolean inCloud = cursor.getInt(inCloudIndex) != 0;
                int progress = cursor.getInt(progressIndex);
                data = new FotoData(rowId, descripcion, url, inCloud, progress);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return data;
    }
}
