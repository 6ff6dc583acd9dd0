/*
 * Declares the Room queries on the Reporte table. Most list queries sort by `fecha` descending, so
 * the newest rows come first. The LiveData methods are for observing. The others are blocking
 * calls, which Room by default rejects on the main thread.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReporteDao {
    @Query("SELECT * FROM Reporte ORDER BY fecha DESC")
    fun getAll(): LiveData<List<Reporte>>

    @Query("SELECT * FROM Reporte WHERE _id = :id ORDER BY fecha DESC")
    fun live(id:String): LiveData<Reporte>

    /**
     * Only valid reports of the project are observed.
     */
    @Query("SELECT * FROM Reporte WHERE projectId = :proyectoId AND valid ORDER BY fecha DESC")
    fun find(proyectoId:String): LiveData<List<Reporte>>

    /**
     * Reports only; other type values share the Reporte table.
     */
    @Query("SELECT * FROM Reporte WHERE type == \"reporte\" ORDER BY fecha DESC")
    fun find(): List<Reporte>
    /**
     * Unlike the LiveData `find(proyectoId)`, this returns every row of the project, whatever its
     * type or validity.
     */
    @Query("SELECT * FROM Reporte WHERE projectId = :id ORDER BY fecha DESC")
    fun findSync(id:String): List<Reporte>
    /**
     * `fecha` must be strictly older than the given value, which allows paging backward through
     * history in steps of `limit`, 10 by default.
     */
    @Query("SELECT * FROM Reporte WHERE projectId = :proyectoId AND fecha < :fecha ORDER BY fecha DESC LIMIT :limit")
    fun getFechaLowerThan( proyectoId: String, fecha: Long, limit: Int = 10): List<Reporte>

    /**
     * BETWEEN includes both ends, so a report at exactly the upper bound is returned.
     */
    @Query("SELECT * FROM Reporte WHERE fecha BETWEEN :from AND :to AND type == \"reporte\"  ORDER BY fecha DESC")
    fun find(from:Long, to:Long): List<Reporte>

    /**
     * A `syncdate` of 0 marks a row that has not been synced.
     */
    @Query("SELECT * FROM Reporte WHERE syncdate == 0 ORDER BY fecha DESC")
    fun getNotSync(): List<Reporte>
    @Query("SELECT count(_id) FROM Reporte")
    fun count():Int
    /**
     * Counts only "reporte" rows of the project, while `count()` counts every row in the table.
     */
    @Query("SELECT count(_id) FROM Reporte WHERE projectId == :proyectoId AND type == \"reporte\"")
    fun count(proyectoId:String):Int
    @Query("SELECT * FROM Reporte WHERE _id = :id LIMIT 1")
    fun get(id: String): Reporte?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(vararg reportes: Reporte)
    @Query("DELETE FROM Reporte")
    fun deleteAll()
    /**
     * Returns the project's newest report, or null if it has none.
     */
    @Query("SELECT * FROM Reporte WHERE projectId == :proyectoId AND type == 'reporte' ORDER BY fecha DESC LIMIT 1")
    fun last(proyectoId: String):Reporte?



}
