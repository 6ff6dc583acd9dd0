/*
 * Presents a note item's untyped `data` map as typed properties, with each property reading and
 * writing one key. `type` and `tipo` share the "type" key, and `descripcion` and `contenido` share
 * "contenido". The list properties turn whatever is stored, for example structures parsed from
 * JSON, into typed lists and write them back. After that, the list a caller gets is the one held
 * in the map, so edits to it change the item. Getters use `!!`, so a null `data` map or a missing
 * list key throws.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NotaAccesor(item: BitaItem): Accesor(item) {

    /**
     * `sync` is true when the URL contains "http", and false for a local file path. The attachment
     * is appended to the list that `fotos` keeps in the map, so it stays with the item.
     */
    fun addFoto(url:String):ArchivoAdjunto{
        var n = ArchivoAdjunto()
        n.sync = url.contains("http")
        n.url = url
        n.type = "foto"
        this.fotos.add(n)
        return n
    }
    /**
     * When `data` exists but has no "type", the getter writes "Observacion" first. A stored value
     * that is not a String throws on the cast.
     */
    var type:String
        get() {
            if (this.item.data != null && this.item.data!!["type"] == null){
                this.type = "Observacion"
            }
            return this.item.data!!["type"] as String
        }
        set(value) { item.data!!["type"] = value }

    /**
     * Same key and default as `type`.
     */
    var tipo:String
        get() {
            if (this.item.data != null && this.item.data!!["type"] == null){
                this.type = "Observacion"
            }
            return item.data!!["type"] as String
        }
        set(value) { item.data!!["type"] = value }

    /**
     * Reads and writes the "contenido" key, so it always holds the same value as `contenido`.
     */
    var descripcion:String
        get() {
           return this.item.data!!["contenido"] as String
        }
        set(value) {
            this.item.data!!["contenido"]  = value
        }

    var titulo:String
        get() {
            return this.item.data!!["titulo"] as String
        }
        set(value) {
            this.item.data!!["titulo"]  = value
        }
    var contenido:String
        get() {
            return this.item.data!!["contenido"] as String
        }
        set(value) {
            this.item.data!!["contenido"]  = value
        }

    /**
     * Unlike `type`, there is no default here: a missing "tags" key throws at the `!!`.
     */
    var tags:MutableList<String>
        get() {
            var ftype = object: TypeToken<MutableList<String>>(){}.type
            var obj = this.item.data!!["tags"]!!

            // A stored list of strings is returned as it is; anything else takes the JSON round
            // trip.
            if(obj is MutableList<*> && obj.all { it is String }){
               return obj as MutableList<String>;
            }else{
                var ttags = Gson().fromJson<MutableList<String>>(Gson().toJson(this.item.data!!["tags"]),ftype);
                tags = ttags
                return ttags
            }
        }
        set(value) {
            this.item.data!!["tags"]  = value
        }

    /**
     * Works like `tags`. `addFoto` relies on this getter returning the stored list so that its
     * `add` changes the item.
     */
    var fotos:MutableList<ArchivoAdjunto>
        get() {
            var ftype = object: TypeToken<MutableList<ArchivoAdjunto>>(){}

            var obj = this.item.data!!["fotos"]!!

            if(obj is MutableList<*> && obj.all { it is ArchivoAdjunto }){

                return (obj as MutableList<ArchivoAdjunto>)
            }else{
                var tfotos = Gson().fromJson<MutableList<ArchivoAdjunto>>(Gson().toJson(this.item.data!!["fotos"]),ftype.type);

                // Storing the converted list back lets later reads take the fast path and return
                // this same instance.
                fotos = tfotos
                return tfotos
            }
        }
        set(value) {
            this.item.data!!["fotos"]  = value
        }



}
