package app.bitacora.data;

import android.database.Cursor;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UserInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserInfoDaoImpl implements UserInfoDao {
    public final n0.y.l __db;
    public final n0.y.g<UserInfo> __insertionAdapterOfUserInfo;

    public UserInfoDaoImpl(n0.y.l database) {
        this.__db = database;
        // INSERT OR REPLACE makes insertAll an upsert: a row whose uid already exists is
        // overwritten, not rejected.
        this.__insertionAdapterOfUserInfo = new n0.y.g<UserInfo>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `UserInfo` (`uid`,`name`,`photo`) VALUES (?,?,?)";
            }

            @Override
            public void bind(n0.a0.a.f statement, UserInfo userInfo) {
                // Each of the three parameters binds SQL NULL when its getter returns null, so a
                // null uid is written as NULL rather than raising.
                if (userInfo.getUid() == null) {
                    statement.J(1);
                } else {
                    statement.z(1, userInfo.getUid());
                }
                if (userInfo.getName() == null) {
                    statement.J(2);
                } else {
                    statement.z(2, userInfo.getName());
                }
                if (userInfo.getPhoto() == null) {
                    statement.J(3);
                } else {
                    statement.z(3, userInfo.getPhoto());
                }
            }
        };
        new n0.y.f<UserInfo>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `UserInfo` WHERE `uid` = ?";
            }

            @Override
            public void bind(n0.a0.a.f statement, UserInfo userInfo) {
                if (userInfo.getUid() == null) {
                    statement.J(1);
                } else {
                    statement.z(1, userInfo.getUid());
                }
            }
        };
    }

    @Override
    public void insertAll(UserInfo... userInfos) {
        this.__db.b();
        // the insert runs inside a database transaction
        this.__db.a();
        this.__db.h();
        try {
            this.__insertionAdapterOfUserInfo.insert(userInfos);
            this.__db.l();
        } finally {
            this.__db.i();
        }
    }

    @Override
    public UserInfo get(String str) {
        // LIMIT 1 means at most one row is read; a missing uid, or a null argument bound as NULL
        // (which matches no row with uid=?), yields null.
        n0.y.n acquire = n0.y.n.u("SELECT * FROM UserInfo WHERE uid=? LIMIT 1", 1);
        if (str == null) {
            acquire.J(1);
        } else {
            acquire.z(1, str);
        }
        this.__db.b();
        // The cursor and the query object are both released in finally, even when reading a column
        // throws.
        Cursor query = n0.y.u.b.a(this.__db, acquire, false, null);
        try {
            int columnIndex = n0.t.h0.a.n(query, "uid");
            int columnIndex2 = n0.t.h0.a.n(query, "name");
            int columnIndex3 = n0.t.h0.a.n(query, "photo");
            UserInfo userInfo = null;
            if (query.moveToFirst()) {
                userInfo= new UserInfo(
                        query.isNull(columnIndex) ? null : query.getString(columnIndex),
                        query.isNull(columnIndex2) ? null : query.getString(columnIndex2),
                        query.isNull(columnIndex3) ? null : query.getString(columnIndex3));
            }
            return userInfo;
        } finally {
            query.close();
            acquire.I();
        }
    }

}
