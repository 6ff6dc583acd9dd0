/*
 * Mutable record of a photo's id, description, URL, cloud flag and progress.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

data class FotoData(
    var id: String,
    var descripcion: String,
    var url: String,
    var inCloud: Boolean,
    var progress: Int,

    )
