package app.bitacora.data;

import android.database.Cursor;

import com.talvilia.arqle.bitacoraconstruccion.modelos.WheatherData;

import n0.t.h0.a;
import n0.y.g;
import n0.y.l;
import n0.y.n;
import n0.y.q;
import n0.y.u.b;

/**
 * DAO over WheatherData; rows are keyed by id and looked up by project and fecha.
 */
public final class WheatherDaoImpl implements WheatherDao {
  public final l __db;

  public final g<WheatherData> __insertionAdapterOfWheatherData;


  public WheatherDaoImpl(l __db) {
    this.__db = __db;
    this.__insertionAdapterOfWheatherData = new g<WheatherData>(__db) {
      @Override
      public String createQuery() {
        // Replace-on-conflict keyed by id: inserting an existing id overwrites the earlier weather
        // row.
        return "INSERT OR REPLACE INTO `WheatherData` (`id`,`projectId`,`fecha`,`latitude`,`longitude`,`json`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(n0.a0.a.f stmt, WheatherData value) {
        if (value.getId() == null) {
          stmt.J(1);
        } else {
          stmt.z(1, value.getId());
        }
        if (value.getProjectId() == null) {
          stmt.J(2);
        } else {
          stmt.z(2, value.getProjectId());
        }
        if (value.getFecha() == null) {
          stmt.J(3);
        } else {
          stmt.z(3, value.getFecha());
        }
        // Coordinates are primitive doubles, bound as REAL and never NULL.
        stmt.M(4, value.getLatitude());
        stmt.M(5, value.getLongitude());
        if (value.getJson() == null) {
          stmt.J(6);
        } else {
          stmt.z(6, value.getJson());
        }
      }
    };
    // The delete and delete-all statement objects built here are not kept in any field.
    new n0.y.f<WheatherData>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WheatherData` WHERE `id` = ?";
      }

      @Override
      public void bind(n0.a0.a.f stmt, WheatherData value) {
        if (value.getId() == null) {
          stmt.J(1);
        } else {
          stmt.z(1, value.getId());
        }
      }
    };
    new q(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WheatherData";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(WheatherData... data) {
    // All records are written in one transaction; an exception rolls back the whole batch.
    __db.b();
    // begin transaction
    __db.a();
    __db.h();
    try {
      __insertionAdapterOfWheatherData.insert(data);
      __db.l();
    } finally {
      __db.i();
    }
  }

  @Override
  public WheatherData findByProjectAndFecha(String pIds, String fId) {
    final String _sql = "SELECT * FROM WheatherData WHERE projectId=? AND fecha=? LIMIT 1";
    final n _statement = n.u(_sql, 2);
    int _argIndex = 1;
    // A null argument binds SQL NULL, and "= NULL" never matches, so a null project or fecha
    // always yields null.
    if (pIds == null) {
      _statement.J(_argIndex);
    } else {
      _statement.z(_argIndex, pIds);
    }
    _argIndex = 2;
    if (fId == null) {
      _statement.J(_argIndex);
    } else {
      _statement.z(_argIndex, fId);
    }
    __db.b();
    final Cursor _cursor = b.a(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = a.n(_cursor, "id");
      final int _cursorIndexOfProjectId = a.n(_cursor, "projectId");
      final int _cursorIndexOfFecha = a.n(_cursor, "fecha");
      final int _cursorIndexOfLatitude = a.n(_cursor, "latitude");
      final int _cursorIndexOfLongitude = a.n(_cursor, "longitude");
      final int _cursorIndexOfJson = a.n(_cursor, "json");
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
        // No row for this project and fecha gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.I();
    }
  }
}
