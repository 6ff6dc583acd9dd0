/*
 * Implements ReferenciasStorageDao on a Room database. Each write runs in its own transaction,
 * through an insertion adapter or a reusable shared statement that the constructor builds once.
 * getAll maps each cursor row back onto a ReferenciasStorage, converting the metadata map to and
 * from a string column with HashMapStringStringConverter. Shared statements must be acquired, then
 * released after the transaction ends.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.room.util.CursorUtil;

public final class ReferenciasStorageDao_Impl implements ReferenciasStorageDao {
   private final RoomDatabase __db;
   private final EntityInsertionAdapter<ReferenciasStorage> __insertionAdapterOfReferenciasStorage;
   /**
    * One converter instance serves both bind and getAll, so metadata is written and read the same
    * way.
    */
   private final HashMapStringStringConverter __hashMapStringStringConverter = new HashMapStringStringConverter();
   private final SharedSQLiteStatement __preparedStmtOfDelete;
   private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   @Override
   public void insertOrReplace( ReferenciasStorage... reporte) {
      // Room check that fails when called inside a suspending transaction, before any database
      // work starts.
      this.__db.assertNotSuspendingTransaction();
      // All the given entities go in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every row of this call.
      this.__db.beginTransaction();

      try {
         // The INSERT OR REPLACE query makes a row that conflicts with an existing one replace it
         // instead of failing.
         this.__insertionAdapterOfReferenciasStorage.insert(reporte);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void delete( String idProp) {
      this.__db.assertNotSuspendingTransaction();
      // The compiled DELETE statement is reused across calls, so it must go back through release
      // in the finally block.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
      int _argIndex = 1;
      // A null id binds SQL NULL, and "_id = NULL" matches no row in SQL, so nothing is deleted.
      if (idProp == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, idProp);
      }

      this.__db.beginTransaction();

      try {
         // The count of deleted rows is discarded, so deleting an id that does not exist completes
         // without any signal.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         // The statement is released after the transaction ends, even when the delete throws, so
         // later calls can acquire it again.
         this.__preparedStmtOfDelete.release(_stmt);
      }

   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAll.release(_stmt);
      }

   }

   @Override
   public List<ReferenciasStorage> getAll() {
        // The query has no bind arguments (count 0) and returns rows with the newest timestamp
        // first.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ReferenciasStorage ORDER BY timestamp DESC", 0);
        this.__db.assertNotSuspendingTransaction();
        // The cursor is used directly, without being copied and without a cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
          // A missing column throws here before any row is read, so a table whose columns don't
          // match the names below fails at once.
          int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id");
          int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
          int tipoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tipo");
          int localPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_path");
          int refPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ref_path");
          int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
          List<ReferenciasStorage> list = new ArrayList<>(cursor.getCount());

          while(cursor.moveToNext()) {
            // The constructor's generated id and time are overwritten by the row's values just
            // below.
            ReferenciasStorage item = new ReferenciasStorage();
            if (cursor.isNull(idIndex)) {
                item.set_id((String)null);
            } else {
                item.set_id(cursor.getString(idIndex));
            }

              Map<String, String> tmp;
            // A NULL metadata column is passed to the converter as null, and whatever it returns
            // is set on the item.
            String metadataJson = cursor.isNull(metadataIndex) ? (String)null : cursor.getString(metadataIndex);
            tmp = this.__hashMapStringStringConverter.toStringMap(metadataJson);
            item.setMetadata(tmp);
            if (cursor.isNull(tipoIndex)) {
                item.setTipo((String)null);
            } else {
                item.setTipo(cursor.getString(tipoIndex));
            }

            if (cursor.isNull(localPathIndex)) {
                item.setLocal_path((String)null);
            } else {
                item.setLocal_path(cursor.getString(localPathIndex));
            }

            if (cursor.isNull(refPathIndex)) {
                item.setRef_path((String)null);
            } else {
                item.setRef_path(cursor.getString(refPathIndex));
            }

            item.setTimestamp(cursor.getLong(timestampIndex));
              list.add(item);
          }

          return list;
      } finally {
         // The cursor is closed and the query released even when mapping a row throws.
         cursor.close();
         _statement.release();
      }
   }

   public ReferenciasStorageDao_Impl( RoomDatabase __db) {
      this.__db = __db;
      // The bind positions 1 to 6 must match the column order in createQuery: _id, metadata, tipo,
      // local_path, ref_path, timestamp.
      this.__insertionAdapterOfReferenciasStorage = new EntityInsertionAdapter<ReferenciasStorage>(__db) {
         @Override
         public void bind( SupportSQLiteStatement stmt,  ReferenciasStorage value) {
            Map<String, String> metadata;
            int index;
            if (value.get_id() == null) {
               index = 1;
               stmt.bindNull(index);
            } else {
               index = 1;
               stmt.bindString(index, value.get_id());
            }

            metadata = value.getMetadata();
            // A null result from the converter is stored as a NULL metadata column.
            String metadataJson = ReferenciasStorageDao_Impl.this.__hashMapStringStringConverter.fromStringMap(metadata);
            if (metadataJson == null) {
               index = 2;
               stmt.bindNull(index);
            } else {
               index = 2;
               stmt.bindString(index, metadataJson);
            }

            if (value.getTipo() == null) {
               index = 3;
               stmt.bindNull(index);
            } else {
               index = 3;
               stmt.bindString(index, value.getTipo());
            }

            if (value.getLocal_path() == null) {
               index = 4;
               stmt.bindNull(index);
            } else {
               index = 4;
               stmt.bindString(index, value.getLocal_path());
            }

            if (value.getRef_path() == null) {
               index = 5;
               stmt.bindNull(index);
            } else {
               index = 5;
               stmt.bindString(index, value.getRef_path());
            }

            // timestamp is a primitive, so it is always bound and never NULL.
            long timestamp = value.getTimestamp();
            index = 6;
            stmt.bindLong(index, timestamp);
         }

         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `ReferenciasStorage` (`_id`,`metadata`,`tipo`,`local_path`,`ref_path`,`timestamp`) VALUES (?,?,?,?,?,?)";
         }
      };
      this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            String query = "DELETE FROM ReferenciasStorage WHERE _id=?";
            return query;
         }
      };
      this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            String query = "DELETE FROM ReferenciasStorage";
            return query;
         }
      };
   }

   /**
    * No converter classes are declared for Room to supply, because the metadata converter is
    * created directly as a field.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
