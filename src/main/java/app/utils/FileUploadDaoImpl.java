/*
 * Stores and reads upload records in the FileUploadModel table through Room. Writes go through one
 * insertion adapter whose INSERT OR REPLACE statement binds nine columns in a fixed order inside a
 * transaction. The two finders each run a single-row query, newest timestamp first, and map the
 * row back onto a model by column name. The read path rebuilds each model from its three
 * constructor fields and then overwrites the defaults the constructor set, so the insert's column
 * list and the mapping in both finders must stay in step.
 */
package app.utils;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;

public final class FileUploadDaoImpl implements FileUploadDao {
    public final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every write; it prepares the insert statement
     * from createQuery.
     */
    public final EntityInsertionAdapter<FileUploadModel> insertionAdapter;

    @Override
    public void onAdded(FileUploadModel... models) {
        // Throws if the calling thread is inside a suspending Room transaction, which these
        // blocking calls must not join.
        this.database.assertNotSuspendingTransaction();
        // All models passed in one call go into a single transaction, so a failure on any of them
        // rolls back the whole batch.
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(models);
            this.database.setTransactionSuccessful();
        } finally {
            // Ending without setTransactionSuccessful, as happens when insert throws, rolls the
            // transaction back; the finally block makes sure the transaction is closed either way.
            this.database.endTransaction();
        }
    }

    @Override
    public void onRemoved(FileUploadModel... models) {
        onAdded(models);
    }

    public FileUploadDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            public String createQuery() {
                // Where the new row collides with an existing key, the old row is replaced, so
                // writing a model with the same key again updates it instead of failing.
                return "INSERT OR REPLACE INTO `FileUploadModel` (`timestamp`,`url`,`sync`,`json`,`ext`,`valid`,`_id`,`type`,`path`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                // Placeholder indexes follow the column order in createQuery, from 1 for timestamp
                // through 9 for path; reordering only one side writes values into the wrong
                // columns.
                FileUploadModel object = (FileUploadModel) value;
                statement.bindLong(1, object.timestamp);
                // A null string is bound as SQL NULL and not as text; there is one such check per
                // nullable column.
                if (object.url == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, object.url);
                }

                // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false;
                // findLatestUnsynced relies on sync being exactly 0.
                statement.bindLong(3, (long) (object.sync ? 1 : 0));
                if (object.json == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, object.json);
                }

                if (object.ext == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, object.ext);
                }

                statement.bindLong(6, (long) (object.valid ? 1 : 0));
                if (object._id == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, object._id);
                }

                if (object.type == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, object.type);
                }

                if (object.path == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, object.path);
                }

            }
        };
    }

    @Override
    public FileUploadModel findById(String id){
        // Only the newest row for the id comes back, because rows are ordered by timestamp
        // descending and limited to one; the second argument declares one bind slot.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileUploadModel WHERE _id = ? ORDER BY timestamp DESC LIMIT 1", 1);
        // A null id binds NULL, and an equality test with NULL is never true in SQL, so no row
        // matches and the method returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }

        this.database.assertNotSuspendingTransaction();
        FileUploadModel item = null;
        // Runs the query directly, with no cursor copy and no cancellation signal.
        Cursor c = DBUtil.query(this.database, query, false, null);

        try {
            // Columns are looked up by name, so SELECT * may return them in any order; a missing
            // column throws IllegalArgumentException.
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "timestamp");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "url");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "sync");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "json");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "ext");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "valid");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "_id");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "type");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "path");

           // With no matching row the cursor is empty, item stays null, and that is what callers
           // receive.
           if (c.moveToFirst()) {
                String _id, type, path;
                if (!c.isNull(columnIndexOrThrow7)) {
                    _id= c.getString(columnIndexOrThrow7);
                } else {
                    _id = null;
                }

                if (!c.isNull(columnIndexOrThrow8)) {
                    type = c.getString(columnIndexOrThrow8);
                } else {
                    type = null;

                }

             if (!c.isNull(columnIndexOrThrow9)) {
                    path = c.getString(columnIndexOrThrow9);
                } else {
                    path = null;
                }



                // The constructor sets a fresh timestamp and empty defaults; each of those is
                // overwritten from the row just below, so the stored values win.
                item = new FileUploadModel(_id, type, path);
                item.timestamp = c.getLong(columnIndexOrThrow);
                if (c.isNull(columnIndexOrThrow2)) {
                    item.setUrl(null);
                } else {
                    item.setUrl(c.getString(columnIndexOrThrow2));
                }


                // Any non-zero integer reads as true, the inverse of the 1/0 binding used on
                // insert.
                item.sync = c.getInt(columnIndexOrThrow3) != 0;
                String json;
                if (c.isNull(columnIndexOrThrow4)) {
                    json = null;
                } else {
                    json = c.getString(columnIndexOrThrow4);
                }
                Intrinsics.checkNotNullParameter(json, "<set-?>");
                item.json = json;

                String ext;
                if (c.isNull(columnIndexOrThrow5)) {
                    ext = null;
                } else {
                    ext = c.getString(columnIndexOrThrow5);
                }
                Intrinsics.checkNotNullParameter(ext, "<set-?>");
                item.ext = ext;
                item.valid = c.getInt(columnIndexOrThrow6) != 0;
            }
        } finally {
            // Closing the cursor and releasing the query in finally returns the query object to
            // Room's shared pool even when mapping throws; the query must not be used after
            // release.
            c.close();
            query.release();
        }

        return item;
    }
    @Override
    public FileUploadModel findLatestUnsynced() {
        // There are no bind slots, because the sync = 0 filter is fixed in the SQL; only records
        // written with sync false are candidates, newest first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FileUploadModel WHERE sync = 0 ORDER BY timestamp DESC LIMIT 1", 0);
        this.database.assertNotSuspendingTransaction();
        FileUploadModel item = null;
        Cursor c = DBUtil.query(this.database, query, false, null);

        try {
            int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "timestamp");
            int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "url");
            int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "sync");
            int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "json");
            int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "ext");
            int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "valid");
            int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "_id");
            int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "type");
            int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(c, "path");

            // This mapping matches findById column for column, so a change to one copy needs the
            // same change in the other.
            if (c.moveToFirst()) {
                String _id;
                if (!c.isNull(columnIndexOrThrow7)) {
                    _id = c.getString(columnIndexOrThrow7);
                } else {
                    _id = null;
                }

                String type;
                if (!c.isNull(columnIndexOrThrow8)) {
                    type = c.getString(columnIndexOrThrow8);
                } else {
                    type = null;
                }

                String path;
                if (!c.isNull(columnIndexOrThrow9)) {
                    path = c.getString(columnIndexOrThrow9);
                } else {
                    path = null;
                }

                item = new FileUploadModel(_id, type, path);
                item.timestamp = c.getLong(columnIndexOrThrow);
                if (c.isNull(columnIndexOrThrow2)) {
                    item.setUrl(null);
                } else {
                    item.setUrl(c.getString(columnIndexOrThrow2));
                }


                item.sync = c.getInt(columnIndexOrThrow3) != 0;
                String json;
                if (c.isNull(columnIndexOrThrow4)) {
                    json = null;
                } else {
                    json = c.getString(columnIndexOrThrow4);
                }
                Intrinsics.checkNotNullParameter(json, "<set-?>");
                item.json = json;

                String ext;
                if (c.isNull(columnIndexOrThrow5)) {
                    ext = null;
                } else {
                    ext = c.getString(columnIndexOrThrow5);
                }
                Intrinsics.checkNotNullParameter(ext, "<set-?>");
                item.ext = ext;
                item.valid = c.getInt(columnIndexOrThrow6) != 0;
            }
        } finally {
            c.close();
            query.release();
        }

        return item;
    }
}
