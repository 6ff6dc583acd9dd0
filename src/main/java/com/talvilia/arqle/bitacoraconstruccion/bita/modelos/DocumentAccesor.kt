/*
 * Gives typed access to the description, attached file and reference string that a document item
 * keeps in its data map. Absent text fields are filled with "" on first read.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.google.gson.Gson

open class DocumentAccesor(bitaItem: BitaItem): Accesor(bitaItem){

    var descripcion: String
        get(){
            if(item.data?.containsKey("descripcion") == false){
                descripcion = ""
            }
            return (item.data!!["descripcion"] as String)
        }
        set(value){
            item.data!!.put("descripcion", value)
        }

    var doc: ArchivoAdjunto
        get(){
            //convert linkedtreemap to ArchivoAdjunto if needed
            val value = item.data!!["doc"];
            // A value that is already converted is returned as is. Otherwise Gson round-trips it
            // into ArchivoAdjunto through its no-arg constructor, so fields absent from the JSON
            // keep their defaults, such as a fresh _id.
            if(value is ArchivoAdjunto) {
                return value!! as ArchivoAdjunto
            }
            // If "doc" is absent, an empty ArchivoAdjunto is built from "{}" and stored.
            item.data!!.put("doc", Gson().fromJson(if (value == null) "{}" else Gson().toJson(value), ArchivoAdjunto::class.java))
            return (item.data!!["doc"] as ArchivoAdjunto)
        }
        set(value){
            item.data!!.put("doc", value);
        }

    var ref: String
        get(){
            if(item.data?.containsKey("ref") == false){
                ref = ""
            }
            return (item.data!!["ref"] as String)
        }
        set(value){
            item.data!!.put("ref", value);
        }
}
