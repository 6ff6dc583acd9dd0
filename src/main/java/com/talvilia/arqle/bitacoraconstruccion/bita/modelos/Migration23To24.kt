/*
 * Room migration creating ReferenciasStorage, keyed by a text _id, with non-null metadata, tipo,
 * local_path and ref_path text and an integer timestamp; IF NOT EXISTS tolerates an existing
 * table.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration23To24(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `ReferenciasStorage` (`_id` TEXT NOT NULL PRIMARY KEY, `metadata` TEXT NOT NULL, `tipo` TEXT NOT NULL, `local_path` TEXT NOT NULL, `ref_path` TEXT NOT NULL, `timestamp` INTEGER NOT NULL )")
    }
}
