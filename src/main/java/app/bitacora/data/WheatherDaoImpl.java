/*
 * Stores and looks up WheatherData rows through Room, against the RoomDatabase passed to the
 * constructor. insertAll writes each object with INSERT OR REPLACE inside one transaction, binding
 * its six fields in the column order of the SQL text. findByProjectAndFecha binds projectId and
 * fecha as query arguments, runs the query with DBUtil, and maps at most one row back into a
 * WheatherData, or returns null. Both methods run Room's suspending-transaction check before
 * touching the database.
 */
package app.bitacora.data;

import android.database.Cursor;

import com.talvilia.arqle.bitacoraconstruccion.modelos.WheatherData;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

public final class WheatherDaoImpl implements WheatherDao {
  /**
   * The database that both methods run against.
   */
  public final RoomDatabase __db;

  /**
   * Insertion helper built once in the constructor; its statement replaces a conflicting row
   * instead of failing.
   */
  public final EntityInsertionAdapter<WheatherData> __insertionAdapterOfWheatherData;


  public WheatherDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWheatherData = new EntityInsertionAdapter<WheatherData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `WheatherData` (`id`,`projectId`,`fecha`,`latitude`,`longitude`,`json`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WheatherData value) {
        // Null text fields bind as SQL NULL; latitude and longitude are primitive doubles, so they
        // always bind a number.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getProjectId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProjectId());
        }
        if (value.getFecha() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFecha());
        }
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        if (value.getJson() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getJson());
        }
      }
    };
    new androidx.room.EntityDeletionOrUpdateAdapter<WheatherData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WheatherData` WHERE `id` = ?";
      }

      @Override
      public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, WheatherData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WheatherData";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(WheatherData... data) {
    __db.assertNotSuspendingTransaction();
    // begin transaction
    __db.beginTransaction();
    try {
      __insertionAdapterOfWheatherData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public WheatherData findByProjectAndFecha(String pIds, String fId) {
    final String _sql = "SELECT * FROM WheatherData WHERE projectId=? AND fecha=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind index 1 carries projectId and index 2 carries fecha, in the order of ? in the SQL.
    int _argIndex = 1;
    if (pIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pIds);
    }
    _argIndex = 2;
    if (fId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are looked up by column name, so they stay correct whatever order the result
      // lists its columns in; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfJson = CursorUtil.getColumnIndexOrThrow(_cursor, "json");
      final WheatherData _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        final String _tmpFecha;
        if (_cursor.isNull(_cursorIndexOfFecha)) {
          _tmpFecha = null;
        } else {
          _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
        }
        final double _tmpLatitude;
        _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        final double _tmpLongitude;
        _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        final String _tmpJson;
        if (_cursor.isNull(_cursorIndexOfJson)) {
          _tmpJson = null;
        } else {
          _tmpJson = _cursor.getString(_cursorIndexOfJson);
        }
        _result = new WheatherData(_tmpId,_tmpProjectId,_tmpFecha,_tmpLatitude,_tmpLongitude,_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed in finally, even when mapping the row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
