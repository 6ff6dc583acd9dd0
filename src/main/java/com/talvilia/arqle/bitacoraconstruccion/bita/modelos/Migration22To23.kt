/*
 * Room migration that adds the UserInfo table with a text uid primary key and non-null name and
 * photo; versions come from the constructor, not the class name.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration22To23(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`uid` TEXT NOT NULL PRIMARY KEY, `name` TEXT NOT NULL, `photo` TEXT NOT NULL )")
    }
}
