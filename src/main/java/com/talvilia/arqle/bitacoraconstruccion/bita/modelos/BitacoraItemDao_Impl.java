/*
 * Maps BitaItem objects to rows of the BitaItem table and back through Room. Writes go through an
 * insertion adapter or one of two shared delete statements, each inside a transaction. Every read
 * binds its arguments, runs a SELECT * query and copies the thirteen columns of each row into a
 * new BitaItem. The data and allow columns pass through the two converter fields on both paths.
 * Blocking reads close their cursor and release their query before returning. LiveData and Flow
 * reads keep the bound query and re-run it whenever the table is invalidated.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.google.gson.internal.LinkedTreeMap;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

/**
 * Backs every BitaItemDao call with the one RoomDatabase passed to the constructor. Its fields are
 * all final and set once, so one instance serves every query for that database.
 */
public final class BitacoraItemDao_Impl implements BitacoraItemDao {
  /**
   * The database every method runs against. It also supplies the transaction calls, the blocking
   * query path and the invalidation tracker behind the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes entire BitaItem rows and is used only by insertOrReplace. Its bind method decides which
   * property lands in which column.
   */
  private final EntityInsertionAdapter<BitaItem> __insertionAdapterOfBitaItem;

  /**
   * One converter instance serves the data column in both directions: fromJsonObject on insert and
   * toJsonObject on every read. A change to its text format therefore also affects how rows
   * already on disk are read back.
   */
  private final JsonObjectConverter __jsonObjectConverter = new JsonObjectConverter();

  /**
   * Serves the allow column in both directions: fromStringList on insert and toStringList on every
   * read. As with the data column, rows already stored keep whatever text they were written with.
   */
  private final AllowListConverter __allowListConverter = new AllowListConverter();

  /**
   * Compiled statement handed out through acquire and release. deleteAll gives it back in a
   * finally block on every path; without that, later calls would compile a new statement each time
   * instead of reusing this one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement with a single placeholder for the _id to delete. delete binds it afresh on
   * each call before executing it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Wires the insertion adapter and both delete statements to the given database. The anonymous
   * classes only supply SQL and binding logic; nothing runs against the database until a DAO
   * method uses them.
   */
  public BitacoraItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery provides the INSERT text and bind copies one BitaItem into
    // it. The adapter binds and executes once for each item passed to insert.
    this.__insertionAdapterOfBitaItem = new EntityInsertionAdapter<BitaItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new row clashing with an existing one on any primary-key or
        // unique constraint first deletes the old row, so saving an item again overwrites it
        // instead of failing. The column list fixes the placeholder numbers used in bind:
        // projectId is 1, data is 4, _id is 6, valid is 12 and type is 13.
        return "INSERT OR REPLACE INTO `BitaItem` (`projectId`,`reporteId`,`descripcion`,`data`,`referencia`,`_id`,`timestamp`,`modificado`,`syncdate`,`creator_uid`,`allow`,`valid`,`type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BitaItem value) {
        // Android's bindString rejects null, so each nullable string is checked first. A null
        // property is stored as SQL NULL.
        if (value.getProjectId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProjectId());
        }
        if (value.getReporteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReporteId());
        }
        if (value.getDescripcion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescripcion());
        }
        // The cast requires getData to return a LinkedTreeMap or null. Any other object throws
        // ClassCastException here, which aborts the surrounding transaction. The data column
        // stores the converter's string.
        final String _tmp = __jsonObjectConverter.fromJsonObject((LinkedTreeMap) value.getData());
        // When the converter yields null, the column gets SQL NULL instead of a call to
        // bindString.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        if (value.getReferencia() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReferencia());
        }
        // _id is bound like any other nullable string. Whether a null or repeated _id is accepted
        // depends on the table's key constraints, which the OR REPLACE clause reacts to.
        if (value.get_id() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.get_id());
        }
        // The three long properties are bound as integers with no null branch. timestamp orders
        // most of the reads below, modificado orders feed, and syncdate is what getNotSync
        // compares.
        stmt.bindLong(7, value.getTimestamp());
        stmt.bindLong(8, value.getModificado());
        stmt.bindLong(9, value.getSyncdate());
        if (value.getCreator_uid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreator_uid());
        }
        // The allow list goes through its converter first, and a null result is stored as SQL
        // NULL.
        final String _tmp_1 = __allowListConverter.fromStringList(value.getAllow());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        // valid is stored as 1 for true and 0 for false. Every query that filters on validity uses
        // valid=1, so an item saved with valid false is hidden from those reads. It can still be
        // reached by read, getNotSync, delete and deleteAll.
        final int _tmp_2 = value.getValid() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        // The type-filtered queries compare type with =, so a row stored with a null type is never
        // returned by any of them.
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
      }
    };
    // Statement for deleteAll. Its SQL has no placeholders, so nothing is bound before it runs.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause: every row is removed, whether valid is 1 or 0.
        final String _query = "DELETE FROM BitaItem";
        return _query;
      }
    };
    // Statement for delete(String); its only placeholder is the _id value.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // valid is not checked, so a row hidden from the valid=1 reads can still be removed by its
        // id.
        final String _query = "DELETE FROM BitaItem WHERE _id = ?";
        return _query;
      }
    };
  }

  /**
   * Saves all given items in one transaction. If binding or inserting any of them throws,
   * setTransactionSuccessful is never reached and endTransaction rolls everything back. For
   * example, with three items and a failure on the second, none is stored. An empty array opens
   * and commits a transaction that changes nothing.
   */
  @Override
  public void insertOrReplace(final BitaItem... items) {
    // Room throws here if the caller is inside a coroutine-based transaction, where this blocking
    // call is not permitted.
    __db.assertNotSuspendingTransaction();
    // The transaction is opened before inserting so all rows share one commit instead of each row
    // getting its own transaction.
    __db.beginTransaction();
    try {
      // Binds and executes the adapter's statement once per element, in array order. A later
      // element with the same key as an earlier one in the same call replaces it.
      __insertionAdapterOfBitaItem.insert(items);
      // Only reached when every insert returned normally; it marks the transaction for commit.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, and commits only if the success flag was set.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row in one transaction, using the shared compiled statement.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins. The finally block hands it back even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but the value is discarded, so
      // callers cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // First the transaction is closed, then the statement is returned for the next caller. Both
      // happen even when the delete fails.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the row whose _id equals itemId. Finding no matching row is not an error.
   */
  @Override
  public void delete(final String itemId) {
    __db.assertNotSuspendingTransaction();
    // Taken from the shared statement. Placeholder 1 is rebound on every call below, so the id
    // from a previous call is overwritten before execution.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null id binds SQL NULL. Since `_id = NULL` is never true in SQL, delete(null) removes
    // nothing.
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is ignored. Deleting an id that is not present commits a
      // transaction that changed nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Cleanup mirrors deleteAll: end the transaction, then release the statement, on every path.
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Blocking read of every row with valid=1. No ORDER BY is given, so the list order is whatever
   * SQLite returns and callers cannot rely on it.
   */
  @Override
  public List<BitaItem> all() {
    final String _sql = "SELECT * FROM BitaItem WHERE valid=1";
    // Pooled query with zero bound arguments. It is released in the finally block so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read runs on the caller's thread, so the same suspending-transaction check as the
    // writes applies.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it rather than a copy held in memory. null means
    // the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop, so each row is read by index.
      // getColumnIndexOrThrow throws if a name is missing from the result, which exposes a table
      // that lacks one of the thirteen mapped columns.
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the row count so the list does not grow step by step while rows are added.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and returns an
      // empty list, never null.
      while (_cursor.moveToNext()) {
        // Each row becomes a new object built with the no-argument constructor and filled through
        // setters. BitaItem has to keep both accessible for this mapping to compile.
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        // Each nullable text column is tested with isNull before getString, so SQL NULL becomes a
        // Java null property.
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // The raw text, or null, goes through the same converter instance that wrote it, and the
        // resulting LinkedTreeMap is stored on the item.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
        final String _tmp_id;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp_id = null;
        } else {
          _tmp_id = _cursor.getString(_cursorIndexOfId);
        }
        _item.set_id(_tmp_id);
        final long _tmpTimestamp;
        // timestamp, modificado and syncdate are read with getLong and no null test, matching how
        // insert always binds them as integers.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        // The converter turns the allow text back into a List<String>. Whatever it returns for a
        // null column is passed to setAllow unchanged.
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        // valid comes back as an integer and any non-zero value counts as true: 1 gives true, 0
        // gives false. Every row in this query has valid 1.
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_2 != 0;
        _item.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        // Rows are appended in cursor order, so the list keeps the order SQLite produced.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a
      // converter or column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking lookup of the row with the given _id, whether valid or not. Returns null when no row
   * matches. Unlike get, a row with valid 0 is still returned.
   */
  @Override
  public BitaItem read(final String itemId) {
    // LIMIT 1 stops at the first match, so even if several rows shared an _id only one would be
    // mapped.
    final String _sql = "SELECT * from BitaItem WHERE _id=? LIMIT 1";
    // One bound argument, for the _id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds SQL NULL. Since `_id = NULL` is never true, read(null) returns null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // Checked after binding but before the query runs; binding does not touch the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Single-row reads use the same lookups as the list reads; every index is needed to fill the
      // one object.
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final BitaItem _result;
      // moveToFirst is false for an empty result, which leads to the null return below instead of
      // an empty BitaItem.
      if(_cursor.moveToFirst()) {
        _result = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _result.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _result.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // The data column is decoded through the shared converter, exactly as in the list reads.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _result.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _result.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _result.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        // Non-zero means true. This query does not filter on valid, so this is where a caller can
        // receive an item with valid false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_2 != 0;
        _result.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
      } else {
        // When no row matches, the method returns null and callers have to check for it.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a BitaItem or null is returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable list of valid rows with the given type and projectId, newest timestamp first. The
   * query is bound once here and re-run by the invalidation tracker each time the BitaItem table
   * changes while the LiveData is observed.
   */
  @Override
  public LiveData<List<BitaItem>> byTypeAndProject(final String type, final String projectId) {
    // type is placeholder 1 and projectId is placeholder 2, matching this method's parameter
    // order. getByProyectoLive applies the same filters but takes its parameters in the opposite
    // order.
    final String _sql = "SELECT * FROM BitaItem WHERE type=? AND valid=1 AND projectId=? ORDER BY timestamp DESC";
    // Two bound arguments. The statement is held for the lifetime of the LiveData instead of being
    // released after one read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Null arguments bind SQL NULL, and a `= NULL` test matches nothing, so a null type or
    // projectId yields an empty list on every emission.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The table array names what to watch for invalidation, and false means the callable does not
    // run inside a transaction. There is no suspending-transaction check here because nothing is
    // queried until the LiveData becomes active.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BitaItem"}, false, new Callable<List<BitaItem>>() {
      @Override
      public List<BitaItem> call() throws Exception {
        // Runs on Room's query executor each time the LiveData refreshes, reusing the same bound
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized to the number of matching rows for this emission.
          final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
          // An empty result produces an empty-list emission, not null.
          while (_cursor.moveToNext()) {
            final BitaItem _item = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded on every refresh, so each emission carries new map objects.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _item.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _item.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because the query requires valid=1.
            _tmpValid = _tmp_2 != 0;
            _item.setValid(_tmpValid);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            // Each emission is a fresh list of fresh BitaItem objects; nothing is carried over
            // between runs.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The statement stays bound because the next refresh runs it
          // again.
          _cursor.close();
        }
      }

      // Releases the pooled query when this callable is garbage-collected. This is the only place
      // this method gives the query back.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of the newest valid row with the given type and projectId, or null. With two
   * matching rows whose timestamps are 100 and 250, ORDER BY timestamp DESC LIMIT 1 returns the
   * one with 250. Rows with equal timestamps come back in an order SQL leaves unspecified.
   */
  @Override
  public BitaItem byTypeOneSync(final String type, final String projectId) {
    final String _sql = "SELECT * FROM BitaItem WHERE type=? AND valid=1 AND projectId=? ORDER BY timestamp DESC LIMIT 1";
    // Two arguments, bound in the order type then projectId, like byTypeAndProject.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type binds SQL NULL, and the method then returns null because no row can match.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The blocking path must not be taken inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final BitaItem _result;
      // An empty result skips the mapping and returns null.
      if(_cursor.moveToFirst()) {
        _result = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _result.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _result.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // The data column is decoded only for the single row that is returned.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _result.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _result.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _result.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        // Always true here because of the valid=1 filter.
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_2 != 0;
        _result.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
      } else {
        // No match, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released before the row, or null, reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of every valid row of one type across all projects, newest timestamp first.
   * byType runs the same SQL and returns the result as LiveData.
   */
  @Override
  public List<BitaItem> byTypeSync(final String type) {
    final String _sql = "SELECT * FROM BitaItem WHERE type=? AND valid=1 ORDER BY timestamp DESC";
    // One bound argument, for type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL and yields an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Checked before the blocking query runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the number of matching rows.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      // Iterates in timestamp-descending order as the SQL requests.
      while (_cursor.moveToNext()) {
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Each row's data text becomes a new LinkedTreeMap through the shared converter.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        // The allow text is decoded into a list for each row.
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Always true for this query because of its valid=1 filter.
        _tmpValid = _tmp_2 != 0;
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
      // The cursor and pooled query are freed on every path, including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of byTypeSync(type): valid rows of one type, newest first, refreshed on each
   * table invalidation.
   */
  @Override
  public LiveData<List<BitaItem>> byType(final String type) {
    final String _sql = "SELECT * FROM BitaItem WHERE type=? AND valid=1 ORDER BY timestamp DESC";
    // The statement is kept bound until the callable below is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL, so every emission is an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Watches only the BitaItem table; writes to any other table do not trigger a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BitaItem"}, false, new Callable<List<BitaItem>>() {
      @Override
      public List<BitaItem> call() throws Exception {
        // Queried afresh on every refresh using the statement bound above.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized for this emission's row count.
          final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BitaItem _item = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded through the shared converter on every refresh.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _item.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _item.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because the query requires valid=1.
            _tmpValid = _tmp_2 != 0;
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
          // The statement is kept for the next refresh, so only the cursor is closed.
          _cursor.close();
        }
      }

      // Gives the pooled query back once the callable is no longer reachable and is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking lookup by _id that also requires valid=1. For a row stored with valid false, read
   * returns it while get returns null.
   */
  @Override
  public BitaItem get(final String itemId) {
    final String _sql = "SELECT * from BitaItem WHERE _id=? AND valid=1 LIMIT 1";
    // One bound argument, for the _id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds SQL NULL, so get(null) returns null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final BitaItem _result;
      // False when there is no matching valid row, which leads to the null result.
      if(_cursor.moveToFirst()) {
        _result = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _result.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _result.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Decoded through the shared converter exactly as in read.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _result.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _result.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _result.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Always true here because the query requires valid=1.
        _tmpValid = _tmp_2 != 0;
        _result.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
      } else {
        // Missing or invalid row: the method returns null.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether a row or null is returned.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable single-row form of get. It emits the valid row with this _id, or null when there is
   * none or the row has been marked invalid, and emits again on every BitaItem table change.
   */
  @Override
  public LiveData<BitaItem> getLive(final String itemId) {
    final String _sql = "SELECT * from BitaItem WHERE _id=? AND valid=1 LIMIT 1";
    // The statement stays bound for as long as the LiveData exists.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds SQL NULL, so every emission is null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    // Here the Callable returns one BitaItem instead of a list, and a null return is delivered to
    // observers as a value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BitaItem"}, false, new Callable<BitaItem>() {
      @Override
      public BitaItem call() throws Exception {
        // Re-run on every table invalidation while the LiveData is active.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final BitaItem _result;
          // If the row is deleted or saved with valid false, a later refresh lands on the null
          // branch below, so observers see the item disappear.
          if(_cursor.moveToFirst()) {
            _result = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _result.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _result.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _result.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded again on every refresh.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _result.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _result.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _result.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because of the valid=1 filter.
            _tmpValid = _tmp_2 != 0;
            _result.setValid(_tmpValid);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _result.setType(_tmpType);
          } else {
            // The null emitted when there is no valid row with this _id.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement is reused by the next refresh.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking search for the newest valid row whose descripcion equals the argument exactly.
   * Returns null if there is none.
   */
  @Override
  public BitaItem findDescription(final String descripcion) {
    // A plain = uses SQLite's default binary comparison, so Wall and wall do not match each other,
    // and no LIKE or wildcard matching is applied. ORDER BY timestamp DESC with LIMIT 1 picks the
    // newest of several equal descriptions.
    final String _sql = "SELECT * FROM BitaItem WHERE descripcion=? AND valid=1 ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null descripcion binds SQL NULL and always produces null.
    if (descripcion == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, descripcion);
    }
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final BitaItem _result;
      // False when no valid row has this exact description.
      if(_cursor.moveToFirst()) {
        _result = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _result.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _result.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _result.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Only the returned row's data is decoded.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _result.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _result.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _result.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        // Always true here because of the valid=1 filter.
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        _tmpValid = _tmp_2 != 0;
        _result.setValid(_tmpValid);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
      } else {
        // No match, so null is returned.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including the null return.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of valid rows for one projectId and type, newest first. The filters match
   * byTypeSync(type, projectId); only the parameter order differs.
   */
  @Override
  public List<BitaItem> getByProyecto(final String projectId, final String type) {
    // projectId is placeholder 1 and type is placeholder 2, the reverse of byTypeSync. Swapping
    // the arguments at a call site would normally return an empty list without any error.
    final String _sql = "SELECT * FROM BitaItem WHERE projectId=? AND type=? AND valid=1 ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null projectId binds SQL NULL and yields an empty list.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // The index is set explicitly to 2 for the second placeholder.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the number of matching rows.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Each row's data text is decoded through the shared converter.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Always true for this query.
        _tmpValid = _tmp_2 != 0;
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
      // The cursor and pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData form of getByProyecto, with the same argument order and ordering. It re-queries on
   * every BitaItem table change.
   */
  @Override
  public LiveData<List<BitaItem>> getByProyectoLive(final String projectId, final String type) {
    final String _sql = "SELECT * FROM BitaItem WHERE projectId=? AND type=? AND valid=1 ORDER BY timestamp DESC";
    // The statement is kept bound for the LiveData's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null projectId or type makes every emission an empty list.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Watches only the BitaItem table and does not run the callable inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BitaItem"}, false, new Callable<List<BitaItem>>() {
      @Override
      public List<BitaItem> call() throws Exception {
        // Runs again on each invalidation with the same two bound values.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized for this emission.
          final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BitaItem _item = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded on every refresh.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _item.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _item.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because of the valid=1 filter.
            _tmpValid = _tmp_2 != 0;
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
          // The statement is kept for the next refresh; only the cursor is closed.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking list of valid rows attached to one reporteId, of any type, newest timestamp first.
   */
  @Override
  public List<BitaItem> getByReportId(final String reporteId) {
    final String _sql = "SELECT * FROM BitaItem WHERE reporteId=? AND valid=1 ORDER BY timestamp DESC";
    // One bound argument, for reporteId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null reporteId binds SQL NULL and yields an empty list.
    if (reporteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reporteId);
    }
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the number of matching rows.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Each row's data text is decoded through the shared converter.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Always true for this query.
        _tmpValid = _tmp_2 != 0;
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
      // The cursor and pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Narrows getByReportId(reporteId) to one type. reporteId binds placeholder 1 and type binds
   * placeholder 2.
   */
  @Override
  public List<BitaItem> getByReportId(final String reporteId, final String type) {
    final String _sql = "SELECT * FROM BitaItem WHERE reporteId=? AND valid=1 AND type=? ORDER BY timestamp DESC";
    // Two bound arguments, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null reporteId binds SQL NULL and yields an empty list.
    if (reporteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reporteId);
    }
    // The second placeholder takes the type.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the number of matching rows.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Each row's data text is decoded through the shared converter.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Always true for this query.
        _tmpValid = _tmp_2 != 0;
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
      // The cursor and pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of every valid row in one project, newest first. find(projectId) runs the same
   * SQL but returns LiveData.
   */
  @Override
  public List<BitaItem> findSync(final String projectId) {
    final String _sql = "SELECT * FROM BitaItem WHERE projectId=? AND valid=1 ORDER BY timestamp DESC";
    // One bound argument, for projectId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null projectId binds SQL NULL and yields an empty list.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the project's row count.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Each row's data text is decoded through the shared converter.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Always true for this query.
        _tmpValid = _tmp_2 != 0;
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
      // The cursor and pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking counterpart of byTypeAndProject, with identical SQL and binding order. byTypeOneSync
   * is the same query cut to the first row.
   */
  @Override
  public List<BitaItem> byTypeSync(final String type, final String projectId) {
    final String _sql = "SELECT * FROM BitaItem WHERE type=? AND valid=1 AND projectId=? ORDER BY timestamp DESC";
    // Two arguments: type first, then projectId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type binds SQL NULL and yields an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The second placeholder takes projectId.
    _argIndex = 2;
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the number of matching rows.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Each row's data text is decoded through the shared converter.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Always true for this query.
        _tmpValid = _tmp_2 != 0;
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
      // The cursor and pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of valid rows whose referencia equals the argument. There is no ORDER BY, so
   * unlike most list reads here the query does not define the order.
   */
  @Override
  public List<BitaItem> getByReference(final String referenceId) {
    // The trailing space in the SQL has no effect on the query.
    final String _sql = "SELECT * from BitaItem WHERE referencia=? AND valid=1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null referenceId binds SQL NULL, and `referencia = NULL` is never true, so the result is
    // an empty list.
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the number of referencing rows.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Each row's data text is decoded through the shared converter.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Always true for this query.
        _tmpValid = _tmp_2 != 0;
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
      // The cursor and pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData form of getByReference, with the same unordered result, refreshed on each table
   * change.
   */
  @Override
  public LiveData<List<BitaItem>> getByReferenceLive(final String referenceId) {
    final String _sql = "SELECT * from BitaItem WHERE referencia=? AND valid=1 ";
    // The statement is kept bound for the LiveData's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null referenceId makes every emission an empty list.
    if (referenceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, referenceId);
    }
    // Watches only the BitaItem table and does not run the callable inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BitaItem"}, false, new Callable<List<BitaItem>>() {
      @Override
      public List<BitaItem> call() throws Exception {
        // Re-run on every invalidation with the same bound reference.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized for this emission.
          final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BitaItem _item = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded on every refresh.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _item.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _item.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because of the valid=1 filter.
            _tmpValid = _tmp_2 != 0;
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
          // Only the cursor is closed; the statement is reused by later refreshes.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Observable list of every valid row except those of type 'clima', ordered by modificado instead
   * of timestamp, so the most recently modified rows come first.
   */
  @Override
  public LiveData<List<BitaItem>> feed() {
    // In SQL, NULL != 'clima' is not true, so rows with a null type are left out along with the
    // excluded type. For example, given rows of type 'foto', NULL and 'clima', only the 'foto' row
    // appears.
    final String _sql = "SELECT * FROM BitaItem WHERE valid=1 AND type!='clima' ORDER BY modificado DESC";
    // There are no arguments to bind. The statement lives until the callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Any write to BitaItem, including one to a 'clima' row that the feed never shows, triggers a
    // full re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BitaItem"}, false, new Callable<List<BitaItem>>() {
      @Override
      public List<BitaItem> call() throws Exception {
        // Runs the whole unfiltered-by-project query again on each refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized for this emission.
          final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BitaItem _item = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded on every refresh.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _item.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _item.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because of the valid=1 filter.
            _tmpValid = _tmp_2 != 0;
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
          // The statement is kept for later refreshes; only the cursor is closed.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData form of all(): every valid row, with no ORDER BY, re-read on each invalidation.
   */
  @Override
  public LiveData<List<BitaItem>> getAll() {
    final String _sql = "SELECT * FROM BitaItem WHERE valid=1";
    // There are no arguments. The statement is held until finalization.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the BitaItem table and does not run the callable inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BitaItem"}, false, new Callable<List<BitaItem>>() {
      @Override
      public List<BitaItem> call() throws Exception {
        // Re-reads the whole valid set on every change, however small the change.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized for this emission.
          final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BitaItem _item = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded on every refresh.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _item.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _item.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because of the valid=1 filter.
            _tmpValid = _tmp_2 != 0;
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
          // Only the cursor is closed; the statement is reused by later refreshes.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * LiveData form of findSync: valid rows of one project, newest timestamp first.
   */
  @Override
  public LiveData<List<BitaItem>> find(final String projectId) {
    final String _sql = "SELECT * FROM BitaItem WHERE projectId=? AND valid=1 ORDER BY timestamp DESC";
    // The statement is kept bound for the LiveData's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null projectId makes every emission an empty list.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Watches only the BitaItem table and does not run the callable inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BitaItem"}, false, new Callable<List<BitaItem>>() {
      @Override
      public List<BitaItem> call() throws Exception {
        // Re-run on every invalidation with the same bound projectId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized for this emission.
          final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BitaItem _item = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded on every refresh.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _item.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _item.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because of the valid=1 filter.
            _tmpValid = _tmp_2 != 0;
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
          // Only the cursor is closed; the statement is reused by later refreshes.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Although it shares the name find, this overload filters on reporteId and type, not projectId.
   * It is the LiveData form of getByReportId(reporteId, type), with the same binding order.
   */
  @Override
  public LiveData<List<BitaItem>> find(final String reporteId, final String type) {
    final String _sql = "SELECT * FROM BitaItem WHERE reporteId=? AND type=? AND valid=1 ORDER BY timestamp DESC";
    // The statement with both values bound is held for the LiveData's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null reporteId makes every emission an empty list.
    if (reporteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, reporteId);
    }
    // The second placeholder takes the type.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Watches only the BitaItem table and does not run the callable inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BitaItem"}, false, new Callable<List<BitaItem>>() {
      @Override
      public List<BitaItem> call() throws Exception {
        // Re-run on every invalidation with the same two bound values.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized for this emission.
          final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BitaItem _item = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded on every refresh.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _item.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _item.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because of the valid=1 filter.
            _tmpValid = _tmp_2 != 0;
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
          // Only the cursor is closed; the statement is reused by later refreshes.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking list of a project's valid rows whose type is one of three fixed values, newest first.
   */
  @Override
  public List<BitaItem> findFiles(final String projectId) {
    // The parentheses matter because AND binds tighter than OR. Without them the query would read
    // type='foto' OR type='archivo' OR (type='nota' AND valid=1 AND projectId=?), returning foto
    // and archivo rows from every project and of any validity.
    final String _sql = "SELECT * FROM BitaItem WHERE (type='foto' OR type='archivo' OR type='nota') AND valid=1 AND projectId=? ORDER BY timestamp DESC";
    // Only projectId is a placeholder; the three type values are literals in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null projectId binds SQL NULL and yields an empty list.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the number of matching rows.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Each row's data text is decoded through the shared converter.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Always true for this query.
        _tmpValid = _tmp_2 != 0;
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
      // The cursor and pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Blocking list of rows whose syncdate is below a fixed constant written into the SQL. Neither
   * valid nor projectId is checked, so hidden rows and rows from every project are included.
   */
  @Override
  public List<BitaItem> getNotSync() {
    // The bound is a literal, not a placeholder, so it is the same on every call. A row qualifies
    // only while its stored syncdate is smaller; a row with syncdate 0, for example, always
    // qualifies.
    final String _sql = "SELECT * from BitaItem WHERE syncdate<1625157386485";
    // There are no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the number of qualifying rows.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Each row's data text is decoded through the shared converter.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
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
        // The syncdate read here is the same value the WHERE clause compared, so every item in the
        // list has one below the constant.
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Can be false here, since this query does not filter on valid.
        _tmpValid = _tmp_2 != 0;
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
      // The cursor and pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Flow of all valid rows whose type is 'tarea', across every project, newest timestamp first.
   */
  @Override
  public kotlinx.coroutines.flow.Flow<List<BitaItem>> getTareas() {
    final String _sql = "SELECT * FROM BitaItem WHERE type='tarea' AND valid=1 ORDER BY timestamp DESC";
    // There are no arguments to bind. The same statement object is reused for every emission of
    // the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tables the Flow watches. A write to BitaItem through this DAO's insert or delete methods
    // causes a new query.
    final String[] _tableNames = new String[]{"BitaItem"};
    // Callable that runs for each Flow emission; it maps rows the same way as the LiveData reads.
    final Callable<List<BitaItem>> _callable = new Callable<List<BitaItem>>() {
      @Override
      public List<BitaItem> call() throws Exception {
        // Runs the literal-only query on each emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized for this emission.
          final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BitaItem _item = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded on every emission.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _item.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _item.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because of the valid=1 filter.
            _tmpValid = _tmp_2 != 0;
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
          // Only the cursor is closed; the statement serves later emissions.
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    };
    // Flow that re-runs the query whenever the BitaItem table changes
    return CoroutinesRoom.createFlow(__db, false, _tableNames, _callable);
  }

  /**
   * LiveData of valid 'tarea' rows for one project, newest first. It is the per-project
   * counterpart of getTareas, but returns LiveData instead of Flow.
   */
  @Override
  public LiveData<List<BitaItem>> getTareasParaProyecto(final String projectId) {
    final String _sql = "SELECT * FROM BitaItem WHERE projectId=? AND type='tarea' AND valid=1 ORDER BY timestamp DESC";
    // One bound argument, for projectId; the type value is a literal in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null projectId makes every emission an empty list.
    if (projectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, projectId);
    }
    // Watches only the BitaItem table and does not run the callable inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"BitaItem"}, false, new Callable<List<BitaItem>>() {
      @Override
      public List<BitaItem> call() throws Exception {
        // Re-run on every invalidation with the same bound projectId.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
          final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
          final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
          final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
          final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
          final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
          final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Presized for this emission.
          final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BitaItem _item = new BitaItem();
            final String _tmpProjectId;
            if (_cursor.isNull(_cursorIndexOfProjectId)) {
              _tmpProjectId = null;
            } else {
              _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
            }
            _item.setProjectId(_tmpProjectId);
            final String _tmpReporteId;
            if (_cursor.isNull(_cursorIndexOfReporteId)) {
              _tmpReporteId = null;
            } else {
              _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
            }
            _item.setReporteId(_tmpReporteId);
            final String _tmpDescripcion;
            if (_cursor.isNull(_cursorIndexOfDescripcion)) {
              _tmpDescripcion = null;
            } else {
              _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
            }
            _item.setDescripcion(_tmpDescripcion);
            final LinkedTreeMap _tmpData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfData);
            }
            // The data text is decoded on every refresh.
            _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
            _item.setData(_tmpData);
            final String _tmpReferencia;
            if (_cursor.isNull(_cursorIndexOfReferencia)) {
              _tmpReferencia = null;
            } else {
              _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
            }
            _item.setReferencia(_tmpReferencia);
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
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAllow)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
            }
            _tmpAllow = __allowListConverter.toStringList(_tmp_1);
            _item.setAllow(_tmpAllow);
            final boolean _tmpValid;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
            // Always true here because of the valid=1 filter.
            _tmpValid = _tmp_2 != 0;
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
          // Only the cursor is closed; the statement is reused by later refreshes.
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking read of at most 100 valid rows, the ones with the largest timestamps. With 150 valid
   * rows, the 50 oldest by timestamp are left out.
   */
  @Override
  public List<BitaItem> find() {
    // LIMIT is applied after ORDER BY, which is what makes the result the newest 100 rather than
    // an arbitrary 100.
    final String _sql = "SELECT * FROM BitaItem WHERE valid=1 ORDER BY timestamp DESC LIMIT 100";
    // There are no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before the blocking query runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "projectId");
      final int _cursorIndexOfReporteId = CursorUtil.getColumnIndexOrThrow(_cursor, "reporteId");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfReferencia = CursorUtil.getColumnIndexOrThrow(_cursor, "referencia");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfModificado = CursorUtil.getColumnIndexOrThrow(_cursor, "modificado");
      final int _cursorIndexOfSyncdate = CursorUtil.getColumnIndexOrThrow(_cursor, "syncdate");
      final int _cursorIndexOfCreatorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_uid");
      final int _cursorIndexOfAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "allow");
      final int _cursorIndexOfValid = CursorUtil.getColumnIndexOrThrow(_cursor, "valid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Presized to the row count, which the LIMIT keeps at 100 or fewer.
      final List<BitaItem> _result = new ArrayList<BitaItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BitaItem _item = new BitaItem();
        final String _tmpProjectId;
        if (_cursor.isNull(_cursorIndexOfProjectId)) {
          _tmpProjectId = null;
        } else {
          _tmpProjectId = _cursor.getString(_cursorIndexOfProjectId);
        }
        _item.setProjectId(_tmpProjectId);
        final String _tmpReporteId;
        if (_cursor.isNull(_cursorIndexOfReporteId)) {
          _tmpReporteId = null;
        } else {
          _tmpReporteId = _cursor.getString(_cursorIndexOfReporteId);
        }
        _item.setReporteId(_tmpReporteId);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        _item.setDescripcion(_tmpDescripcion);
        final LinkedTreeMap _tmpData;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfData);
        }
        // Each row's data text is decoded through the shared converter.
        _tmpData = __jsonObjectConverter.toJsonObject(_tmp);
        _item.setData(_tmpData);
        final String _tmpReferencia;
        if (_cursor.isNull(_cursorIndexOfReferencia)) {
          _tmpReferencia = null;
        } else {
          _tmpReferencia = _cursor.getString(_cursorIndexOfReferencia);
        }
        _item.setReferencia(_tmpReferencia);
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
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAllow)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfAllow);
        }
        _tmpAllow = __allowListConverter.toStringList(_tmp_1);
        _item.setAllow(_tmpAllow);
        final boolean _tmpValid;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfValid);
        // Always true for this query.
        _tmpValid = _tmp_2 != 0;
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
      // The cursor and pooled query are freed on every path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list; the two converters this DAO uses are created as its own fields instead
   * of being supplied to it.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
