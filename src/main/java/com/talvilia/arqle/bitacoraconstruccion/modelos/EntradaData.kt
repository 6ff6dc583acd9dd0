package com.talvilia.arqle.bitacoraconstruccion.modelos

// Defino la estructura de una entrada de la Bitacora:

data class EntradaData ( var id:String,
                    var timestamp:Long,
                    var modificado:Long,
                    var valid:Boolean,
                    var descripcion:String,
                    var fecha:Long,
                    var short_fecha:String,
                    var proyectoId:String,
                    var json:String,
                    var syncdate:Long = 0L
)
