/*
 * Implements the user-info DAO on a Room database. insertAll writes rows keyed by uid inside one
 * transaction, and get reads one row back by uid. The constructor builds the insert adapter once,
 * and insertAll reuses it against the shared __db.
 */
package app.bitacora.data;

import android.database.Cursor;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UserInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
    public final androidx.room.RoomDatabase __db;
    // Uses INSERT OR REPLACE, so inserting a UserInfo whose uid already exists overwrites its name
    // and photo instead of failing.
    public final androidx.room.EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

    public UserInfoDaoImpl(androidx.room.RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUserInfo = new androidx.room.EntityInsertionAdapter<UserInfo>(database) {
            @Override
            public String createQuery() {
                // The three placeholders are bound by position as uid, name, photo, matching the
                // order in bind below.
                return "INSERT OR REPLACE INTO `UserInfo` (`uid`,`name`,`photo`) VALUES (?,?,?)";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, UserInfo userInfo) {
                // Each field may be null and is then written as SQL NULL instead of being passed
                // to bindString.
                if (userInfo.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userInfo.getUid());
                }
                if (userInfo.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, userInfo.getName());
                }
                if (userInfo.getPhoto() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userInfo.getPhoto());
                }
            }
        };
        new androidx.room.EntityDeletionOrUpdateAdapter<UserInfo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `UserInfo` WHERE `uid` = ?";
            }

            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, UserInfo userInfo) {
                if (userInfo.getUid() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, userInfo.getUid());
                }
            }
        };
    }

    @Override
    public void insertAll(UserInfo... userInfos) {
        this.__db.assertNotSuspendingTransaction();
        // the insert runs inside a database transaction
        this.__db.beginTransaction();
        try {
            // All given users are written in one transaction; if one insert throws, the success
            // mark is skipped and endTransaction rolls back the whole batch.
            this.__insertionAdapterOfUserInfo.insert(userInfos);
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits only when setTransactionSuccessful ran; otherwise it rolls back, and either
            // way the transaction is closed.
            this.__db.endTransaction();
        }
    }

    @Override
    public UserInfo get(String str) {
        androidx.room.RoomSQLiteQuery acquire = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM UserInfo WHERE uid=? LIMIT 1", 1);
        // A null uid is bound as NULL, and `uid=NULL` never matches in SQL, so get(null) returns
        // null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = androidx.room.util.DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are located by name; a missing column throws IllegalArgumentException.
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(query, "photo");
            UserInfo userInfo = null;
            // No matching row leaves userInfo null, and LIMIT 1 means at most one row is read.
            if (query.moveToFirst()) {
                userInfo= new UserInfo(
                        query.isNull(columnIndex) ? null : query.getString(columnIndex),
                        query.isNull(columnIndex2) ? null : query.getString(columnIndex2),
                        query.isNull(columnIndex3) ? null : query.getString(columnIndex3));
            }
            return userInfo;
        } finally {
            // The cursor is closed before the pooled query is released, whether the method returns
            // or throws.
            query.close();
            acquire.release();
        }
    }

}
