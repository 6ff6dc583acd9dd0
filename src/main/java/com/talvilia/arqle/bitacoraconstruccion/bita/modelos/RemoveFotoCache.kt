/*
 * Deletes a cached photo row by id through the option DAO; no-op without a database.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

suspend fun removeFotoCache(id: String) {
    LocalStore.database?.optionDao?.delete(id)
}
