/*
 * Implements ReporteDao over a RoomDatabase. One insertion adapter writes whole Reporte rows and
 * one shared statement empties the table. Every read maps the same fifteen columns back, by name,
 * into new Reporte objects. Three converter fields turn firma, tags, allow and clima into text on
 * write and back on read, so what insert stores is what the reads decode. Reads come in two kinds:
 * getAll, live and find(proyectoId) return LiveData that reruns whenever the Reporte table
 * changes, while the others block the calling thread and return at once.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room 2.3-shaped implementation of ReporteDao, written by hand in the generator's form. Inserts go
 * to the entity table `Reporte`; every @Query string is copied verbatim from ReporteDao.kt.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReporteDao_Impl implements ReporteDao {
  // The database behind every statement, transaction and invalidation-tracker call here. All
  // methods of this DAO share its connections, so an insert on one thread and a read on another
  // see the same tables.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insertOrReplace call. It takes its SQL from
  // createQuery and fills it through bind for each Reporte passed, so a change to the entity means
  // changing both of those together.
  private final EntityInsertionAdapter<Reporte> __insertionAdapterOfReporte;

  // One instance serves writes and reads. fromFotografia turns the firma attachment into the text
  // of column firma, and toFotografia turns that text back into an ArchivoAdjunto in every query.
  private final FotografiaConverter __fotografiaConverter = new FotografiaConverter();

  // Serves two columns. tags and allow are both List<String> and go through this one converter in
  // both directions, so the two columns share a single text format and a change to it affects
  // both.
  private final AllowListConverter __allowListConverter = new AllowListConverter();

  // Carries the clima list. Its methods are called fromStringList and toStringList, yet the read
  // side assigns toStringList's result to a List<Clima>, so they work on Clima values.
  private final ClimaListConverter __climaListConverter = new ClimaListConverter();

  // One reusable DELETE statement. acquire lends it out and release returns it, so repeated
  // deleteAll calls reuse the prepared SQL instead of preparing it each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only wires the adapter and the delete statement to the given database. No SQL runs until a
  // method is called, so building the DAO is cheap.
  public ReporteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter's statement is prepared against this same database, and insert binds and
    // executes it once per entity.
    this.__insertionAdapterOfReporte = new EntityInsertionAdapter<Reporte>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders. bind fills them by position, so this column
        // list and the numbers used in bind must stay in step. OR REPLACE turns a conflict on a
        // unique key, such as the table's primary key, into delete-then-insert. So a report stored
        // with fecha 100 and saved again under the same key with fecha 200 ends as one row holding
        // 200, instead of failing.
        return "INSERT OR REPLACE INTO `Reporte` (`projectId`,`fecha`,`firma`,`firmado_por`,`hash`,`tags`,`clima`,`_id`,`timestamp`,`modificado`,`syncdate`,`creator_uid`,`allow`,`valid`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reporte value) {
        // A null String binds SQL NULL rather than throwing, and the same check guards every
        // String column below. A Reporte saved without projectId is still stored, but no projectId
        // = ? query can return it later.
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
        // fecha and the three longs further on are primitives, so they are always bound as numbers
        // and never as NULL.
        stmt.bindLong(2, value.getFecha());
        final String _tmp;
        // Column 3 receives the converter's text. When the converter returns null the column is
        // NULL, and every read hands that null straight back to toFotografia.
        _tmp = __fotografiaConverter.fromFotografia(value.getFirma());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        // firmado_por is a plain string kept in its own column beside the firma attachment, so
        // either can be stored without the other.
        if (value.getFirmado_por() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirmado_por());
        }
        // hash is stored exactly as given; nothing in this DAO computes or checks it.
        if (value.getHash() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHash());
        }
        final String _tmp_1;
        // Column 6 takes the tags text, and the reads decode it with the same converter's
        // toStringList.
        _tmp_1 = __allowListConverter.fromStringList(value.getTags());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        // Column 7 takes the clima text produced by the clima converter.
        _tmp_2 = __climaListConverter.fromStringList(value.getClima());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // _id sits in column 8, after the report's own fields; it is the value live and get match
        // on.
        if (value.get_id() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.get_id());
        }
        // Columns 9 to 11 hold timestamp, modificado and syncdate. The syncdate written here is
        // what getNotSync later compares with 0, so a Reporte saved with syncdate 0 shows up in
        // that list.
        stmt.bindLong(9, value.getTimestamp());
        stmt.bindLong(10, value.getModificado());
        stmt.bindLong(11, value.getSyncdate());
        // creator_uid and allow, in columns 12 and 13, are stored as given; no query in this DAO
        // filters on them.
        if (value.getCreator_uid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreator_uid());
        }
        final String _tmp_3;
        _tmp_3 = __allowListConverter.fromStringList(value.getAllow());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        final int _tmp_4;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reads turn any
        // non-zero value back into true, and find(proyectoId) tests the column directly in its
        // WHERE clause.
        _tmp_4 = value.getValid() ? 1 : 0;
        stmt.bindLong(14, _tmp_4);
        // type is the last column. find(), the date-range find, count(proyectoId) and last return
        // only rows whose type is exactly reporte, so a row saved with another type, or with none,
        // never appears in them.
        if (value.getType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getType());
        }
      }
    };
    // Bound to the same database as the insert adapter, and lent out once per deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row goes, whatever its project, type or sync state, including
        // rows getNotSync would still list.
        final String _query = "DELETE FROM Reporte";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final Reporte... reportes) {
    // Throws when called from inside a suspending transaction's coroutine, where this blocking
    // call could wait on a connection the transaction already holds. It is meant for ordinary
    // background threads.
    __db.assertNotSuspendingTransaction();
    // All rows of one call are written in a single transaction. If any insert throws,
    // setTransactionSuccessful is never reached and endTransaction rolls back every row of the
    // call.
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn. An empty array writes nothing and commits an
      // empty transaction. Two elements that conflict on a unique key leave the later one stored.
      __insertionAdapterOfReporte.insert(reportes);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction always runs; without the success mark set above, it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Borrowed before the transaction starts and handed back in the finally block, so the shared
    // statement returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows it returns is discarded, so callers cannot tell an empty table
      // from a full one. The commit invalidates Reporte, so every observed LiveData from this DAO
      // reruns: the lists become empty and live emits null.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is not lent out again
      // while this call still uses it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Reporte>> getAll() {
    // Every row of every project and type, newest fecha first; the query gives rows that share a
    // fecha no defined order.
    final String _sql = "SELECT * FROM Reporte ORDER BY fecha DESC";
    // acquire takes the number of placeholders, which is 0 here since getAll binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // call() runs on Room's query executor each time the Reporte table is invalidated while the
    // LiveData has active observers, so the list refreshes itself after any insert or delete. The
    // false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reporte"}, false, new Callable<List<Reporte>>() {
      @Override
      public List<Reporte> call() throws Exception {
        // Runs the held statement without first copying the cursor into memory (false) and without
        // a cancellation signal (null).
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, so SELECT * works whatever order the table
          // stores them in. If any of the fifteen is missing, getColumnIndexOrThrow throws before
          // a single row is read.
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
          final int _cursorIndexOfFirmadoPor = CursorUtil.getColumnIndexOrThrow(_cursor, "firmado_por");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfClima = CursorUtil.getColumnIndexOrThrow(_cursor, "clima");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized to the row count up front. An empty table yields an empty list, never null, so
          // observers can iterate it without a check.
          final List<Reporte> _result = new ArrayList<Reporte>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Reporte _item;
            // A fresh Reporte per row, with every persisted field set below, so no value from one
            // row can leak into the next.
            _item = new Reporte();
            final String _tmpProjectId;
            // Each nullable column is tested with isNull before reading, so a NULL reaches the
            // setter as null.
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final long _tmpFecha;
            // The long columns are read without a null check, since insert never writes NULL into
            // them.
            _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
            _item.setFecha(_tmpFecha);
            final ArchivoAdjunto _tmpFirma;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFirma)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFirma);
            }
            // The raw text, or null for a NULL column, goes to toFotografia, so the converter
            // decides what a report without a signature gets.
            _tmpFirma = __fotografiaConverter.toFotografia(_tmp);
            _item.setFirma(_tmpFirma);
            final String _tmpFirmado_por;
            if (_cursor.isNull(_cursorIndexOfFirmadoPor)) {
              _tmpFirmado_por = null;
            } else {
              _tmpFirmado_por = _cursor.getString(_cursorIndexOfFirmadoPor);
            }
            _item.setFirmado_por(_tmpFirmado_por);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            _item.setHash(_tmpHash);
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            // Decoded by the same converter method that allow uses below, mirroring how bind wrote
            // both columns.
            _tmpTags = __allowListConverter.toStringList(_tmp_1);
            _item.setTags(_tmpTags);
            final List<Clima> _tmpClima;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfClima)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfClima);
            }
            // The clima converter's toStringList yields the List<Clima> that setClima takes.
            _tmpClima = __climaListConverter.toStringList(_tmp_2);
            _item.setClima(_tmpClima);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            _item.set_id(_tmp_id);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final long _tmpModificado;
            _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
            _item.setModificado(_tmpModificado);
            final long _tmpSyncdate;
            _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
            _item.setSyncdate(_tmpSyncdate);
            final String _tmpCreator_uid;
            if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
              _tmpCreator_uid = null;
            } else {
              _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
            }
            _item.setCreator_uid(_tmpCreator_uid);
            final List<String> _tmpAllow;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_3);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfValid);
            // Any non-zero integer reads as true, matching the 1 that bind writes for true.
            _tmpValid = _tmp_4 != 0;
            _item.setValid(_tmpValid);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          // The whole list is built before it is returned, so observers always receive a complete
          // result.
          return _result;
        } finally {
          // The cursor is closed even if mapping throws. The statement stays acquired because the
          // LiveData may run this query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement lives as long as this callable, since every invalidation reruns it with
        // the same binding. It returns to the pool only when the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Reporte> live(final String id) {
    // Watches a single report. ORDER BY changes the answer only if several rows share the id; then
    // the one with the newest fecha is taken.
    final String _sql = "SELECT * FROM Reporte WHERE _id = ? ORDER BY fecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and _id = NULL is never true in SQL, so this LiveData only ever emits
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Reruns on any write to the Reporte table, including writes to other reports, so observers
    // may receive an equal Reporte again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reporte"}, false, new Callable<Reporte>() {
      @Override
      public Reporte call() throws Exception {
        // Reruns the one statement bound above. The id is fixed when live is called, so watching
        // another report needs another call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
          final int _cursorIndexOfFirmadoPor = CursorUtil.getColumnIndexOrThrow(_cursor, "firmado_por");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfClima = CursorUtil.getColumnIndexOrThrow(_cursor, "clima");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final Reporte _result;
          // Only the first row is mapped. With no match the value becomes null, for instance right
          // after deleteAll, so observers must handle a missing report.
          if(_cursor.moveToFirst()) {
            _result = new Reporte();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result.setProjectId(_tmpProjectId);
            final long _tmpFecha;
            _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
            _result.setFecha(_tmpFecha);
            // firma, tags, clima and allow decode through the converter fields exactly as in
            // getAll.
            final ArchivoAdjunto _tmpFirma;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFirma)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFirma);
            }
            _tmpFirma = __fotografiaConverter.toFotografia(_tmp);
            _result.setFirma(_tmpFirma);
            final String _tmpFirmado_por;
            if (_cursor.isNull(_cursorIndexOfFirmadoPor)) {
              _tmpFirmado_por = null;
            } else {
              _tmpFirmado_por = _cursor.getString(_cursorIndexOfFirmadoPor);
            }
            _result.setFirmado_por(_tmpFirmado_por);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            _result.setHash(_tmpHash);
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __allowListConverter.toStringList(_tmp_1);
            _result.setTags(_tmpTags);
            final List<Clima> _tmpClima;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfClima)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfClima);
            }
            _tmpClima = __climaListConverter.toStringList(_tmp_2);
            _result.setClima(_tmpClima);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            _result.set_id(_tmp_id);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _result.setTimestamp(_tmpTimestamp);
            final long _tmpModificado;
            _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
            _result.setModificado(_tmpModificado);
            final long _tmpSyncdate;
            _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
            _result.setSyncdate(_tmpSyncdate);
            final String _tmpCreator_uid;
            if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
              _tmpCreator_uid = null;
            } else {
              _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
            }
            _result.setCreator_uid(_tmpCreator_uid);
            final List<String> _tmpAllow;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_3);
            _result.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp_4 != 0;
            _result.setValid(_tmpValid);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor closes here. The statement is kept for the next rerun and released in
          // finalize.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Reporte>> find(final String proyectoId) {
    // The project's valid rows, newest first. valid is tested as a number, so a row stored with 0
    // is left out and a row with 1 is kept. type is not filtered, so every kind of row in the
    // project comes back.
    final String _sql = "SELECT * FROM Reporte WHERE projectId = ? AND valid ORDER BY fecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null proyectoId binds NULL, which matches no row, so the LiveData emits an empty list
    // rather than every project's reports.
    if (proyectoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proyectoId);
    }
    // Any write to Reporte reruns it, including writes to other projects, so the same list may be
    // emitted again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Reporte"}, false, new Callable<List<Reporte>>() {
      @Override
      public List<Reporte> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
          final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
          final int _cursorIndexOfFirmadoPor = CursorUtil.getColumnIndexOrThrow(_cursor, "firmado_por");
          final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfClima = CursorUtil.getColumnIndexOrThrow(_cursor, "clima");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<Reporte> _result = new ArrayList<Reporte>(_cursor.getCount());
          // Mapped the same way as in getAll; only the WHERE clause differs.
          while(_cursor.moveToNext()) {
            final Reporte _item;
            _item = new Reporte();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final long _tmpFecha;
            _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
            _item.setFecha(_tmpFecha);
            final ArchivoAdjunto _tmpFirma;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFirma)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFirma);
            }
            _tmpFirma = __fotografiaConverter.toFotografia(_tmp);
            _item.setFirma(_tmpFirma);
            final String _tmpFirmado_por;
            if (_cursor.isNull(_cursorIndexOfFirmadoPor)) {
              _tmpFirmado_por = null;
            } else {
              _tmpFirmado_por = _cursor.getString(_cursorIndexOfFirmadoPor);
            }
            _item.setFirmado_por(_tmpFirmado_por);
            final String _tmpHash;
            if (_cursor.isNull(_cursorIndexOfHash)) {
              _tmpHash = null;
            } else {
              _tmpHash = _cursor.getString(_cursorIndexOfHash);
            }
            _item.setHash(_tmpHash);
            final List<String> _tmpTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __allowListConverter.toStringList(_tmp_1);
            _item.setTags(_tmpTags);
            final List<Clima> _tmpClima;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfClima)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfClima);
            }
            _tmpClima = __climaListConverter.toStringList(_tmp_2);
            _item.setClima(_tmpClima);
            final String _tmp_id;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_id = null;
            } else {
              _tmp_id = _cursor.getString(_cursorIndexOfId);
            }
            _item.set_id(_tmp_id);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            final long _tmpModificado;
            _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
            _item.setModificado(_tmpModificado);
            final long _tmpSyncdate;
            _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
            _item.setSyncdate(_tmpSyncdate);
            final String _tmpCreator_uid;
            if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
              _tmpCreator_uid = null;
            } else {
              _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
            }
            _item.setCreator_uid(_tmpCreator_uid);
            final List<String> _tmpAllow;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_3);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfValid);
            _tmpValid = _tmp_4 != 0;
            _item.setValid(_tmpValid);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, as in the other LiveData reads.
        _statement.release();
      }
    });
  }

  @Override
  public List<Reporte> find() {
    // All rows of type reporte across every project, valid or not, newest first. Double quotes
    // normally name a column in SQLite; since no column is called reporte, SQLite reads it as a
    // string.
    final String _sql = "SELECT * FROM Reporte WHERE type == \"reporte\" ORDER BY fecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // From here on the method blocks the calling thread until the list is built. Room rejects such
    // a query on the main thread unless the database was built to allow it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
      final int _cursorIndexOfFirmadoPor = CursorUtil.getColumnIndexOrThrow(_cursor, "firmado_por");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfClima = CursorUtil.getColumnIndexOrThrow(_cursor, "clima");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<Reporte> _result = new ArrayList<Reporte>(_cursor.getCount());
      // Same mapping as getAll, done eagerly into a plain list that the caller owns.
      while(_cursor.moveToNext()) {
        final Reporte _item;
        _item = new Reporte();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final long _tmpFecha;
        _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
        _item.setFecha(_tmpFecha);
        final ArchivoAdjunto _tmpFirma;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFirma)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirma);
        }
        _tmpFirma = __fotografiaConverter.toFotografia(_tmp);
        _item.setFirma(_tmpFirma);
        final String _tmpFirmado_por;
        if (_cursor.isNull(_cursorIndexOfFirmadoPor)) {
          _tmpFirmado_por = null;
        } else {
          _tmpFirmado_por = _cursor.getString(_cursorIndexOfFirmadoPor);
        }
        _item.setFirmado_por(_tmpFirmado_por);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __allowListConverter.toStringList(_tmp_1);
        _item.setTags(_tmpTags);
        final List<Clima> _tmpClima;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClima)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClima);
        }
        _tmpClima = __climaListConverter.toStringList(_tmp_2);
        _item.setClima(_tmpClima);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_3);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_4 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // A one-shot read closes the cursor and releases the statement together, since nothing will
      // run it again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Reporte> findSync(final String id) {
    // Every row of one project, newest first, with no valid or type filter. Unlike
    // find(proyectoId), it also returns rows marked not valid, and it answers at once instead of
    // through LiveData.
    final String _sql = "SELECT * FROM Reporte WHERE projectId = ? ORDER BY fecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id matches no row and gives an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Blocking from here on, under the same thread rule as find().
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
      final int _cursorIndexOfFirmadoPor = CursorUtil.getColumnIndexOrThrow(_cursor, "firmado_por");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfClima = CursorUtil.getColumnIndexOrThrow(_cursor, "clima");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<Reporte> _result = new ArrayList<Reporte>(_cursor.getCount());
      // The rows arrive newest first and the list keeps that order.
      while(_cursor.moveToNext()) {
        final Reporte _item;
        _item = new Reporte();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final long _tmpFecha;
        _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
        _item.setFecha(_tmpFecha);
        final ArchivoAdjunto _tmpFirma;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFirma)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirma);
        }
        _tmpFirma = __fotografiaConverter.toFotografia(_tmp);
        _item.setFirma(_tmpFirma);
        final String _tmpFirmado_por;
        if (_cursor.isNull(_cursorIndexOfFirmadoPor)) {
          _tmpFirmado_por = null;
        } else {
          _tmpFirmado_por = _cursor.getString(_cursorIndexOfFirmadoPor);
        }
        _item.setFirmado_por(_tmpFirmado_por);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __allowListConverter.toStringList(_tmp_1);
        _item.setTags(_tmpTags);
        final List<Clima> _tmpClima;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClima)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClima);
        }
        _tmpClima = __climaListConverter.toStringList(_tmp_2);
        _item.setClima(_tmpClima);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_3);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_4 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Reporte> getFechaLowerThan(final String proyectoId, final long fecha, final int limit) {
    // One page of a project's history before a date, newest first. With fechas 700, 400, 300 and
    // 100, a fecha of 500 and a limit of 2 give 400 and 300; calling again with 300 gives 100. The
    // bound is strict, so a row whose fecha equals it is not returned. valid and type are not
    // filtered.
    final String _sql = "SELECT * FROM Reporte WHERE projectId = ? AND fecha < ? ORDER BY fecha DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (proyectoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proyectoId);
    }
    // Each index names the n-th ? from the left: 1 is the project, 2 the date, 3 the limit.
    _argIndex = 2;
    _statement.bindLong(_argIndex, fecha);
    _argIndex = 3;
    // limit binds as a long. SQLite reads a negative LIMIT as no limit, and 0 gives an empty list.
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
      final int _cursorIndexOfFirmadoPor = CursorUtil.getColumnIndexOrThrow(_cursor, "firmado_por");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfClima = CursorUtil.getColumnIndexOrThrow(_cursor, "clima");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // At most limit rows, so this list stays small however long the project's history is.
      final List<Reporte> _result = new ArrayList<Reporte>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reporte _item;
        _item = new Reporte();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final long _tmpFecha;
        _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
        _item.setFecha(_tmpFecha);
        final ArchivoAdjunto _tmpFirma;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFirma)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirma);
        }
        _tmpFirma = __fotografiaConverter.toFotografia(_tmp);
        _item.setFirma(_tmpFirma);
        final String _tmpFirmado_por;
        if (_cursor.isNull(_cursorIndexOfFirmadoPor)) {
          _tmpFirmado_por = null;
        } else {
          _tmpFirmado_por = _cursor.getString(_cursorIndexOfFirmadoPor);
        }
        _item.setFirmado_por(_tmpFirmado_por);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __allowListConverter.toStringList(_tmp_1);
        _item.setTags(_tmpTags);
        final List<Clima> _tmpClima;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClima)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClima);
        }
        _tmpClima = __climaListConverter.toStringList(_tmp_2);
        _item.setClima(_tmpClima);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_3);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_4 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Reporte> find(final long from, final long to) {
    // Rows of type reporte from every project whose fecha lies in the closed range. BETWEEN
    // includes both ends, so from 100 and to 200 keep rows at 100 and at 200; with from greater
    // than to, nothing matches.
    final String _sql = "SELECT * FROM Reporte WHERE fecha BETWEEN ? AND ? AND type == \"reporte\"  ORDER BY fecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both ends bind as plain longs and are compared with fecha as stored, with no unit
    // conversion, so they must use fecha's unit.
    _statement.bindLong(_argIndex, from);
    _argIndex = 2;
    _statement.bindLong(_argIndex, to);
    __db.assertNotSuspendingTransaction();
    // Blocking on the calling thread. There is no LIMIT, so a wide range across many projects
    // returns every matching row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
      final int _cursorIndexOfFirmadoPor = CursorUtil.getColumnIndexOrThrow(_cursor, "firmado_por");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfClima = CursorUtil.getColumnIndexOrThrow(_cursor, "clima");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // valid is read into each Reporte but plays no part in choosing rows here.
      final List<Reporte> _result = new ArrayList<Reporte>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reporte _item;
        _item = new Reporte();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final long _tmpFecha;
        _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
        _item.setFecha(_tmpFecha);
        final ArchivoAdjunto _tmpFirma;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFirma)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirma);
        }
        _tmpFirma = __fotografiaConverter.toFotografia(_tmp);
        _item.setFirma(_tmpFirma);
        final String _tmpFirmado_por;
        if (_cursor.isNull(_cursorIndexOfFirmadoPor)) {
          _tmpFirmado_por = null;
        } else {
          _tmpFirmado_por = _cursor.getString(_cursorIndexOfFirmadoPor);
        }
        _item.setFirmado_por(_tmpFirmado_por);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __allowListConverter.toStringList(_tmp_1);
        _item.setTags(_tmpTags);
        final List<Clima> _tmpClima;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClima)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClima);
        }
        _tmpClima = __climaListConverter.toStringList(_tmp_2);
        _item.setClima(_tmpClima);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_3);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_4 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Reporte> getNotSync() {
    // Rows whose syncdate is still 0, from any project and of any type, newest first. A row leaves
    // this list only when a later insertOrReplace stores it with a non-zero syncdate.
    final String _sql = "SELECT * FROM Reporte WHERE syncdate == 0 ORDER BY fecha DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
      final int _cursorIndexOfFirmadoPor = CursorUtil.getColumnIndexOrThrow(_cursor, "firmado_por");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfClima = CursorUtil.getColumnIndexOrThrow(_cursor, "clima");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // With no pending rows the result is an empty list, never null.
      final List<Reporte> _result = new ArrayList<Reporte>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Reporte _item;
        _item = new Reporte();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final long _tmpFecha;
        _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
        _item.setFecha(_tmpFecha);
        final ArchivoAdjunto _tmpFirma;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFirma)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirma);
        }
        _tmpFirma = __fotografiaConverter.toFotografia(_tmp);
        _item.setFirma(_tmpFirma);
        final String _tmpFirmado_por;
        if (_cursor.isNull(_cursorIndexOfFirmadoPor)) {
          _tmpFirmado_por = null;
        } else {
          _tmpFirmado_por = _cursor.getString(_cursorIndexOfFirmadoPor);
        }
        _item.setFirmado_por(_tmpFirmado_por);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _item.setHash(_tmpHash);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __allowListConverter.toStringList(_tmp_1);
        _item.setTags(_tmpTags);
        final List<Clima> _tmpClima;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClima)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClima);
        }
        _tmpClima = __climaListConverter.toStringList(_tmp_2);
        _item.setClima(_tmpClima);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _item.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _item.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _item.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_3);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_4 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    // count(_id) counts only rows whose _id is not NULL, so a stored row with no id is not
    // counted. There is no other filter: every project and type counts.
    final String _sql = "SELECT count(_id) FROM Reporte";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY always yields exactly one row, so the 0 branch only covers a
      // cursor that has none.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count(final String proyectoId) {
    // Counts rows of type reporte in one project that have a non-null _id. valid is ignored, so
    // reports marked not valid still count, and a null proyectoId counts 0.
    final String _sql = "SELECT count(_id) FROM Reporte WHERE projectId == ? AND type == \"reporte\"";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (proyectoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proyectoId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Reporte get(final String id) {
    // Blocking lookup of one row by id. LIMIT 1 stops at the first match, so among rows that share
    // an id, any one may be returned.
    final String _sql = "SELECT * FROM Reporte WHERE _id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and finds nothing, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
      final int _cursorIndexOfFirmadoPor = CursorUtil.getColumnIndexOrThrow(_cursor, "firmado_por");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfClima = CursorUtil.getColumnIndexOrThrow(_cursor, "clima");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final Reporte _result;
      // A match becomes the result and no match gives null, which callers such as FirmaActivity2
      // test before using the report.
      if(_cursor.moveToFirst()) {
        _result = new Reporte();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final long _tmpFecha;
        _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
        _result.setFecha(_tmpFecha);
        final ArchivoAdjunto _tmpFirma;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFirma)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirma);
        }
        _tmpFirma = __fotografiaConverter.toFotografia(_tmp);
        _result.setFirma(_tmpFirma);
        final String _tmpFirmado_por;
        if (_cursor.isNull(_cursorIndexOfFirmadoPor)) {
          _tmpFirmado_por = null;
        } else {
          _tmpFirmado_por = _cursor.getString(_cursorIndexOfFirmadoPor);
        }
        _result.setFirmado_por(_tmpFirmado_por);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _result.setHash(_tmpHash);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __allowListConverter.toStringList(_tmp_1);
        _result.setTags(_tmpTags);
        final List<Clima> _tmpClima;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClima)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClima);
        }
        _tmpClima = __climaListConverter.toStringList(_tmp_2);
        _result.setClima(_tmpClima);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _result.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _result.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _result.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _result.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_3);
        _result.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_4 != 0;
        _result.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Reporte last(final String proyectoId) {
    // The newest row of type reporte in one project, or null when it has none. Single quotes make
    // 'reporte' a string literal in every case, unlike the double-quoted form in the other
    // queries.
    final String _sql = "SELECT * FROM Reporte WHERE projectId == ? AND type == 'reporte' ORDER BY fecha DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (proyectoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proyectoId);
    }
    // Blocking, under the same thread rule as the other one-shot reads.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfFirma = CursorUtil.getColumnIndexOrThrow(_cursor, "firma");
      final int _cursorIndexOfFirmadoPor = CursorUtil.getColumnIndexOrThrow(_cursor, "firmado_por");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfClima = CursorUtil.getColumnIndexOrThrow(_cursor, "clima");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final Reporte _result;
      // The highest fecha wins; between rows with an equal fecha, the query does not say which
      // one.
      if(_cursor.moveToFirst()) {
        _result = new Reporte();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final long _tmpFecha;
        _tmpFecha = _cursor.getLong(_cursorIndexOfFecha);
        _result.setFecha(_tmpFecha);
        final ArchivoAdjunto _tmpFirma;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfFirma)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfFirma);
        }
        _tmpFirma = __fotografiaConverter.toFotografia(_tmp);
        _result.setFirma(_tmpFirma);
        final String _tmpFirmado_por;
        if (_cursor.isNull(_cursorIndexOfFirmadoPor)) {
          _tmpFirmado_por = null;
        } else {
          _tmpFirmado_por = _cursor.getString(_cursorIndexOfFirmadoPor);
        }
        _result.setFirmado_por(_tmpFirmado_por);
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        _result.setHash(_tmpHash);
        final List<String> _tmpTags;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        }
        _tmpTags = __allowListConverter.toStringList(_tmp_1);
        _result.setTags(_tmpTags);
        final List<Clima> _tmpClima;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfClima)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfClima);
        }
        _tmpClima = __climaListConverter.toStringList(_tmp_2);
        _result.setClima(_tmpClima);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _result.set_id(_tmp_id);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final long _tmpModificado;
        _tmpModificado = _cursor.getLong(_cursorIndexOfModificado);
        _result.setModificado(_tmpModificado);
        final long _tmpSyncdate;
        _tmpSyncdate = _cursor.getLong(_cursorIndexOfSyncdate);
        _result.setSyncdate(_tmpSyncdate);
        final String _tmpCreator_uid;
        if (_cursor.isNull(_cursorIndexOfCreatorUid)) {
          _tmpCreator_uid = null;
        } else {
          _tmpCreator_uid = _cursor.getString(_cursorIndexOfCreatorUid);
        }
        _result.setCreator_uid(_tmpCreator_uid);
        final List<String> _tmpAllow;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_3);
        _result.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_4 != 0;
        _result.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Closed and released whether or not a row was found.
      _statement.release();
    }
  }

  // This DAO needs no converters from outside: all three are created as its own fields, so the
  // list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
