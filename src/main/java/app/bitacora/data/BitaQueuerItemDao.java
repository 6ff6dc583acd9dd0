/*
 * Stores BitaQueuerItem rows in a Room database and reads them back. Writes use two adapters built
 * once in the constructor: an INSERT OR REPLACE covering all six columns, and a DELETE keyed on
 * id. Each write runs in its own transaction. getAll uses a pooled RoomSQLiteQuery that is
 * released after its cursor is closed.
 */
package app.bitacora.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talvilia.arqle.bitacoraconstruccion.modelos.BitaQueuerItem;

import java.util.ArrayList;
import java.util.List;

public final class BitaQueuerItemDao implements BitaQueuerDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<BitaQueuerItem> insertionAdapter;
    public final EntityDeletionOrUpdateAdapter<BitaQueuerItem> deletionAdapter;

    public BitaQueuerItemDao(RoomDatabase database) {
        this.database = database;
        // Bind positions 1 to 6 must follow the column order in createQuery. A null text field is
        // bound as SQL NULL rather than passed to bindString.
        insertionAdapter = new EntityInsertionAdapter<BitaQueuerItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, BitaQueuerItem item) {
                stmt.bindLong(1, item.getTryout());
                stmt.bindLong(2, item.getTimestamp());
                if (item.getId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, item.getId());
                }
                if (item.getEndpoint() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, item.getEndpoint());
                }
                if (item.getData() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, item.getData());
                }
                if (item.getType() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, item.getType());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing row on a unique constraint
                // overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `BitaQueuerItem` (`tryout`,`timestamp`,`id`,`endpoint`,`data`,`type`) VALUES (?,?,?,?,?,?)";
            }
        };
        deletionAdapter = new EntityDeletionOrUpdateAdapter<BitaQueuerItem>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, BitaQueuerItem item) {
                // A null id binds NULL, and `id` = NULL is never true in SQL, so such an item
                // deletes no row.
                if (item.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, item.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `BitaQueuerItem` WHERE `id` = ?";
            }
        };
    }

    @Override
    public void delete(BitaQueuerItem item) {
        // Room rejects this blocking call inside a suspending transaction. The delete runs in its
        // own transaction and commits only if handle returns without throwing.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            deletionAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(BitaQueuerItem... bitaQueuerItems) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All items are written in one transaction. If any insert throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
            insertionAdapter.insert(bitaQueuerItems);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<BitaQueuerItem> getAll() {
        // The 0 is the number of bind arguments. The pooled query must be released, which the
        // finally block does after closing the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM BitaQueuerItem", 0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<BitaQueuerItem> list;
        try {
            int tryoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tryout");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int endpointIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endpoint");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            // getColumnIndexOrThrow fails when a column is missing. An empty table gives an empty
            // list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String endpoint = cursor.isNull(endpointIndex) ? null : cursor.getString(endpointIndex);
                String data = cursor.isNull(dataIndex) ? null : cursor.getString(dataIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                // Only id, endpoint, data and type go through the constructor. tryout and
                // timestamp are set afterwards from their own columns.
                BitaQueuerItem item = new BitaQueuerItem(id, endpoint, data, type);
                item.setTryout(cursor.getInt(tryoutIndex));
                item.setTimestamp(cursor.getLong(timestampIndex));
                list.add(item);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
