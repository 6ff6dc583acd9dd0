/*
 * Creates the FileUploadModel table with a text _id primary key and eight other non-null columns,
 * and IF NOT EXISTS keeps the statement from failing when the table already exists. Room checks
 * migrated tables against the entity schema, so these definitions must match it.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration21To22(start: Int, end: Int) : Migration(start, end) {
    //add file upload model
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `FileUploadModel` (`_id` TEXT NOT NULL PRIMARY KEY, `timestamp` INTEGER NOT NULL, `json` TEXT NOT NULL, `url` TEXT NOT NULL, `path` TEXT NOT NULL, `ext` TEXT NOT NULL, `type` TEXT NOT NULL, `sync` INTEGER NOT NULL, `valid` INTEGER NOT NULL )")
    }
}
