/*
 * Room migration adding two non-null text columns to Resource, categoria defaulting to an empty
 * string and miembros to the text [], so existing rows stay valid.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration25To26(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `Resource` ADD categoria TEXT NOT NULL default ('')")
        database.execSQL("ALTER TABLE `Resource` ADD miembros TEXT NOT NULL default ('[]')")
    }
}
