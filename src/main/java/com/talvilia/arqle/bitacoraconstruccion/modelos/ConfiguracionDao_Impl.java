/*
 * Implements ConfiguracionDao over a Room database with three statement helpers built once in the
 * constructor: an insert-or-replace adapter, a delete-by-id adapter and a shared delete-all
 * statement. Each write runs in a transaction that commits only if setTransactionSuccessful is
 * reached before endTransaction, so an exception rolls the work back. get runs a one-row query and
 * maps the cursor into a Configuracion. It returns null when the table is empty. Every method
 * first asserts it is not inside a suspending transaction.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ConfiguracionDao_Impl implements ConfiguracionDao {
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<Configuracion> __deletionAdapterOfConfiguracion;
    private final EntityInsertionAdapter<Configuracion> __insertionAdapterOfConfiguracion;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ConfiguracionDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfConfiguracion = new EntityInsertionAdapter<Configuracion>(roomDatabase) {
            @Override
            public String createQuery() {
                // Placeholder order must match bind below: position 1 is id and position 2 is
                // ultima_sincronizacion.
                return "INSERT OR REPLACE INTO `Configuracion` (`id`,`ultima_sincronizacion`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Configuracion configuracion) {
                // The int id is widened to long because the statement binds integers only through
                // bindLong.
                statement.bindLong(1, (long) configuracion.getId());
                statement.bindLong(2, configuracion.getUltima_sincronizacion());
            }
        };
        this.__deletionAdapterOfConfiguracion = new EntityDeletionOrUpdateAdapter<Configuracion>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone; the ultima_sincronizacion of the object passed to
                // delete plays no part.
                return "DELETE FROM `Configuracion` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Configuracion configuracion) {
                statement.bindLong(1, (long) configuracion.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM Configuracion";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertOrReplace(Configuracion... configuracionArr) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All objects in the varargs array are inserted in one transaction, so if one insert
            // throws, the rows already inserted are rolled back too.
            this.__insertionAdapterOfConfiguracion.insert(configuracionArr);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(Configuracion configuracion) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfConfiguracion.handle(configuracion);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and handed back in the finally
        // block after endTransaction, so it is released even when the delete throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    @Override
    public Configuracion get() {
        // The count 0 means the query has no bound arguments. With LIMIT 1, only the first row
        // SQLite returns is read if several exist.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Configuracion LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Configuracion configuracion = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Both column lookups throw if either column is missing, before any row is read.
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int indexOfUltimaSincronizacion = CursorUtil.getColumnIndexOrThrow(cursor, "ultima_sincronizacion");
            // On an empty table moveToFirst is false, configuracion stays null and null is
            // returned, so callers must check for it.
            if (cursor.moveToFirst()) {
                configuracion = new Configuracion();
                configuracion.setId(cursor.getInt(indexOfId));
                configuracion.setUltima_sincronizacion(cursor.getLong(indexOfUltimaSincronizacion));
            }
            return configuracion;
        } finally {
            // The cursor is closed and the query released even when mapping throws.
            cursor.close();
            query.release();
        }
    }
}
