/*
 * Room migration adding a non-null referencia column to BitaItem; the empty-string default lets
 * existing rows satisfy NOT NULL in SQLite.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration24To25(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `BitaItem` ADD referencia TEXT NOT NULL default ('')")
    }
}
