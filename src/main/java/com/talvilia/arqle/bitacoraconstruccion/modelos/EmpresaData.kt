/*
 * Holds an id, a timestamp, a valid flag, a description and a JSON string, with syncdate
 * defaulting to zero.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

data class EmpresaData ( var id:String,
                    var timestamp:Long,
                    var valid:Boolean,
                    var descripcion:String,
                    var json:String,
                    var syncdate:Long = 0L )
