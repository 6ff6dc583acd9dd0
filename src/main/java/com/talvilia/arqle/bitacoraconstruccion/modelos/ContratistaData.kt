/*
 * Holds a description, a code and a usage count.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

data class ContratistaData (var descripcion:String, var codigo:String, var usos:Long ) {
    /**
     * This body field stays out of equals and copy, and starts at zero.
     */
    var id = 0
}
