package app.utils;

import android.database.Cursor;

import n0.a0.a.SupportSQLiteStatement;
import n0.y.EntityInsertionAdapter;
import n0.y.RoomDatabase;
import n0.y.RoomSQLiteQuery;
import n0.y.u.DBUtil;

import r0.q.c.Intrinsics;

/**
 * Room data access for FileUploadModel rows; every query closes its cursor and releases its
 * statement in finally.
 */
public final class FileUploadDaoImpl implements FileUploadDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<FileUploadModel> insertionAdapter;

    @Override
    public void insert(Object[] items) {
        FileUploadModel[] models = (FileUploadModel[]) items;
        // Checks the database may be used on this thread before opening the transaction.
        this.database.b();
        final RoomDatabase db = this.database;
        db.a();
        db.h();

        try {
            this.insertionAdapter.insert(models);
            // Marks the transaction successful; if insertion throws, the finally block ends it
            // without committing.
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    public FileUploadDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            @Override
            public String createQuery() {
                // OR REPLACE overwrites an existing row that collides on a key instead of failing.
                return "INSERT OR REPLACE INTO `FileUploadModel` (`timestamp`,`url`,`sync`,`json`,`ext`,`valid`,`_id`,`type`,`path`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                FileUploadModel object = (FileUploadModel) value;
                // Bind indexes are 1-based and must follow the column order in the INSERT.
                statement.m0(1, object.timestamp);
                if (object.url == null) {
                    statement.J(2);
                } else {
                    statement.z(2, object.url);
                }

                // Booleans are stored as 1 or 0.
                statement.m0(3, (long) (object.sync ? 1 : 0));
                if (object.json == null) {
                    statement.J(4);
                } else {
                    statement.z(4, object.json);
                }

                if (object.ext == null) {
                    statement.J(5);
                } else {
                    statement.z(5, object.ext);
                }

                statement.m0(6, (long) (object.valid ? 1 : 0));
                if (object._id == null) {
                    statement.J(7);
                } else {
                    statement.z(7, object._id);
                }

                if (object.type == null) {
                    statement.J(8);
                } else {
                    statement.z(8, object.type);
                }

                if (object.path == null) {
                    statement.J(9);
                } else {
                    statement.z(9, object.path);
                }

            }
        };
    }

    @Override
    public FileUploadModel findById(String id){
        // Several rows may share an _id; only the newest by timestamp is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.u("SELECT * FROM FileUploadModel WHERE _id = ? ORDER BY timestamp DESC LIMIT 1", 1);
        if (id == null) {
            query.J(1);
        } else {
            query.z(1, id);
        }

        this.database.b();
        FileUploadModel item = null;
        Cursor c = DBUtil.a(this.database, query, false, null);

        try {
            // Lookup throws if a column is missing from the result.
            int columnIndexOrThrow = n0.t.h0.a.n(c, "timestamp");
            int columnIndexOrThrow2 = n0.t.h0.a.n(c, "url");
            int columnIndexOrThrow3 = n0.t.h0.a.n(c, "sync");
            int columnIndexOrThrow4 = n0.t.h0.a.n(c, "json");
            int columnIndexOrThrow5 = n0.t.h0.a.n(c, "ext");
            int columnIndexOrThrow6 = n0.t.h0.a.n(c, "valid");
            int columnIndexOrThrow7 = n0.t.h0.a.n(c, "_id");
            int columnIndexOrThrow8 = n0.t.h0.a.n(c, "type");
            int columnIndexOrThrow9 = n0.t.h0.a.n(c, "path");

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



                item = new FileUploadModel(_id, type, path);
                item.timestamp = c.getLong(columnIndexOrThrow);
                if (c.isNull(columnIndexOrThrow2)) {
                    // setUrl rejects null, so a NULL url column throws here.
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
                // A NULL json column throws here rather than producing a null field.
                Intrinsics.e(json, "<set-?>");
                item.json = json;

                String ext;
                if (c.isNull(columnIndexOrThrow5)) {
                    ext = null;
                } else {
                    ext = c.getString(columnIndexOrThrow5);
                }
                // Same for ext: NULL in the column throws.
                Intrinsics.e(ext, "<set-?>");
                item.ext = ext;
                item.valid = c.getInt(columnIndexOrThrow6) != 0;
            }
        } finally {
            c.close();
            query.I();
        }

        return item;
    }
    @Override
    public FileUploadModel findLatestUnsynced() {
        // Returns null when every row is synced.
        RoomSQLiteQuery query = RoomSQLiteQuery.u("SELECT * FROM FileUploadModel WHERE sync = 0 ORDER BY timestamp DESC LIMIT 1", 0);
        this.database.b();
        FileUploadModel item = null;
        Cursor c = DBUtil.a(this.database, query, false, null);

        try {
            int columnIndexOrThrow = n0.t.h0.a.n(c, "timestamp");
            int columnIndexOrThrow2 = n0.t.h0.a.n(c, "url");
            int columnIndexOrThrow3 = n0.t.h0.a.n(c, "sync");
            int columnIndexOrThrow4 = n0.t.h0.a.n(c, "json");
            int columnIndexOrThrow5 = n0.t.h0.a.n(c, "ext");
            int columnIndexOrThrow6 = n0.t.h0.a.n(c, "valid");
            int columnIndexOrThrow7 = n0.t.h0.a.n(c, "_id");
            int columnIndexOrThrow8 = n0.t.h0.a.n(c, "type");
            int columnIndexOrThrow9 = n0.t.h0.a.n(c, "path");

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
                Intrinsics.e(json, "<set-?>");
                item.json = json;

                String ext;
                if (c.isNull(columnIndexOrThrow5)) {
                    ext = null;
                } else {
                    ext = c.getString(columnIndexOrThrow5);
                }
                Intrinsics.e(ext, "<set-?>");
                item.ext = ext;
                item.valid = c.getInt(columnIndexOrThrow6) != 0;
            }
        } finally {
            c.close();
            query.I();
        }

        return item;
    }
}
