/*
 * Holds an id, endpoint and data string, with a type that defaults to FOTOTYPE.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

import java.util.Date

data class BitaQueuerItem (val id:String, val endpoint:String, val data:String, var type:String = FOTOTYPE ) {
    companion object {
        val FOTOTYPE = "FOTO"
    }

    /**
     * These body fields stay out of equals, hashCode and copy.
     */
    var timestamp      = Date().time
    var tryout         = 0
}
