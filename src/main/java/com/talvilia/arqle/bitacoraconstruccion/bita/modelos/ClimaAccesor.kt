/*
 * Reads and writes a date and a list of Clima entries stored in a BitaItem's data map.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ClimaAccesor(bitaItem: BitaItem): Accesor(bitaItem){

    var fecha: Long
        get(){
            if(item.data?.containsKey("fecha") == false){
                // A missing date is stored as 0L before the read, so the cast below finds a Long.
                fecha = 0L
            }
            return item.data!!["fecha"] as Long
        }
        set(value){
            item.data!!.put("fecha", value);
        }
    var clima: List<Clima>
        get(){
            //convert linkedtreemap to Clima if needed
            val value = item.data!!["lista"]!!;
            val type = object : TypeToken<List<Clima>>(){}.type
            if(value::class.java == type.javaClass)
                return value!! as List<Clima>
            // Generically parsed entries are LinkedTreeMaps. A JSON round trip turns them into
            // Clima objects, and the result is written back. A missing "lista" throws at the !!
            // above.
            val nval: List<Clima> = Gson().fromJson(Gson().toJson(item.data!!["lista"]), type)
            clima = nval
            return nval;
        }
        set(value){
            item.data!!.put("lista", value);
        }
}
