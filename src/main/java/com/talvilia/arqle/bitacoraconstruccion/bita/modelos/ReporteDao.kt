package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ReporteDao {
    @Query("SELECT * FROM orden ORDER BY fecha DESC")
    fun getAll(): LiveData<List<Reporte>>

    @Query("SELECT * FROM orden WHERE _id = :id ORDER BY fecha DESC")
    fun live(id:String): LiveData<Reporte>

    /**
     * Only unsynced reports of the project are observed.
     */
    @Query("SELECT * FROM orden WHERE proyectoId = :proyectoId AND NOT sync ORDER BY fecha DESC")
    fun find(proyectoId:String): LiveData<List<Reporte>>

    /**
     * Reports only; other modelo values share the orden table.
     */
    @Query("SELECT * FROM orden WHERE modelo == \"reporte\" ORDER BY fecha DESC")
    fun find(): List<Reporte>
    @Query("SELECT * FROM orden WHERE apartirId = :id ORDER BY fecha DESC")
    fun findSync(id:String): List<Reporte>
    /**
     * Keyset paging: pass the fecha of the last row seen to get the next page, up to limit rows,
     * default 10.
     */
    @Query("SELECT * FROM orden WHERE proyectoId = :proyectoId AND fecha < :fecha ORDER BY fecha DESC LIMIT :limit")
    fun getFechaLowerThan( proyectoId: String, fecha: Long, limit: Int = 10): List<Reporte>

    /**
     * BETWEEN includes both ends, so a row with fecha equal to from or to is returned.
     */
    @Query("SELECT * FROM orden WHERE fecha BETWEEN :from AND :to AND modelo == \"reporte\"  ORDER BY fecha DESC")
    fun find(from:Long, to:Long): List<Reporte>

    @Query("SELECT * FROM orden WHERE sync == 0 ORDER BY fecha DESC")
    fun getNotSync(): List<Reporte>
    @Query("SELECT count(_id) FROM orden")
    fun count():Int
    @Query("SELECT count(_id) FROM orden WHERE proyectoId == :proyectoId AND modelo == \"reporte\"")
    fun count(proyectoId:String):Int
    @Query("SELECT * FROM orden WHERE _id = :id LIMIT 1")
    fun get(id: String): Reporte?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplace(vararg reportes: Reporte)
    @Query("DELETE FROM orden")
    fun deleteAll()
    /**
     * Newest report of the project, or null if it has none.
     */
    @Query("SELECT * FROM orden WHERE proyectoId == :proyectoId AND modelo == 'reporte' ORDER BY fecha DESC LIMIT 1")
    fun last(proyectoId: String):Reporte?



}
