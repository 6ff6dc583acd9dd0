/*
 * Mutable record tying a file path to an entry id, project id and sha string.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

data class ReporteChacheFile(
    var id: Int,
    var timestamp: Long,
    var entradaId: String,
    var sha: String,
    var proyectoId: String,
    var file_path: String

)
