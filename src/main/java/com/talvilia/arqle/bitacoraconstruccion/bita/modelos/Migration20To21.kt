/*
 * Leaves the SQLite schema untouched and instead sets to 0 the DocumentStore last-update markers
 * of five collections, plus the last-sync marker. When no DocumentStore instance or store exists,
 * the migration does nothing.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.bita.sync.DocumentStore

class Migration20To21(start: Int, end: Int) : Migration(start, end) {
    override fun migrate(database: SupportSQLiteDatabase) {
        var ds = DocumentStore.instance?.
            getStore()
        ds?.setLastUpdate("proyectos", 0)
        ds?.setLastUpdate("reportes", 0)
        ds?.setLastUpdate("posts", 0)
        ds?.setLastUpdate("empresas", 0)
        ds?.setLastUpdate("recursos", 0)
        ds?.setLastSync(0)
    }
}
