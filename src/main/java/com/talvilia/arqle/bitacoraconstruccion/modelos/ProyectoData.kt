/*
 * Flat mutable project record with a json text field; syncdate defaults to zero.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

data class ProyectoData(
    var id: String,
    var timestamp: Long,
    var modificado: Long,
    var valid: Boolean,
    var descripcion: String,
    var empresaId: String,
    var json: String,
    var syncdate: Long = 0
)
