/*
 * Room entity row that stores a weather payload as raw JSON text, keyed by a string id and tagged
 * with a project id, a fecha string and the latitude and longitude it belongs to.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WheatherData(
    @PrimaryKey
    var id: String,
    @ColumnInfo(name = "projectId", typeAffinity = ColumnInfo.TEXT)
    var projectId: String,
    @ColumnInfo(name = "fecha" , typeAffinity = ColumnInfo.TEXT)
    var fecha: String,
    @ColumnInfo(name = "lat", typeAffinity = ColumnInfo.REAL)
    var latitude: Double,
    @ColumnInfo(name = "lon", typeAffinity = ColumnInfo.REAL)
    var longitude: Double,
    @ColumnInfo(name = "json", typeAffinity = ColumnInfo.TEXT)
    var json: String
)
