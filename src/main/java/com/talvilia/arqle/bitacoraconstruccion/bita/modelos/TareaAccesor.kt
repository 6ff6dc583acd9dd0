/*
 * Presents a task item's `data` map as typed properties. On first read, when `data` exists but a
 * key is missing, a scalar getter writes a default ("" or 0) through its setter, so later reads
 * see the stored value. `tags` and `responsables` rebuild untyped lists into typed ones through a
 * Gson JSON round trip and store the result back, so callers edit the list held in the map.
 * `completo` is derived from `completado` and stores nothing of its own. Getters use `!!` on
 * `data`, so a null map throws.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona
import java.util.Date

class TareaAccesor(item: BitaItem): Accesor(item) {

    var proyectoDescripcion:String
        get() {
            if (this.item.data != null && this.item.data!!["proyectoDescripcion"] == null){
                this.proyectoDescripcion = ""
            }
            // Throws on the cast if the stored value is not a String. `codigo`, `descripcion` and
            // `contenido` follow the same rule.
            return this.item.data!!["proyectoDescripcion"] as String
        }
        set(value) {
            this.item.data!!["proyectoDescripcion"]  = value
        }
    var codigo:String
        get() {
            if (this.item.data != null && this.item.data!!["codigo"] == null){
                this.codigo = ""
            }
            return this.item.data!!["codigo"] as String
        }
        set(value) {
            this.item.data!!["codigo"]  = value
        }
    var descripcion:String
        get() {
            if (this.item.data != null && this.item.data!!["descripcion"] == null){
                this.descripcion = ""
            }
            return this.item.data!!["descripcion"] as String
        }
        set(value) {
            this.item.data!!["descripcion"]  = value
        }
    var contenido:String
        get() {
            if (this.item.data != null && this.item.data!!["contenido"] == null){
                this.contenido = ""
            }
            return this.item.data!!["contenido"] as String
        }
        set(value) {
            this.item.data!!["contenido"]  = value
        }

    /**
     * There is no default for a missing "tags" key, so the `!!` throws.
     */
    var tags:MutableList<String>
        get() {
            var ftype = object: TypeToken<MutableList<String>>(){}.type
            var obj = this.item.data!!["tags"]!!

            // Tags not yet stored as a list of strings are rebuilt through JSON and written back.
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
     * A missing key gives an empty list that is stored first, so people added to the returned list
     * stay with the item.
     */
    var responsables:MutableList<Persona>
        get() {
            var persona = object: TypeToken<MutableList<Persona>>(){}.type
            var obj = this.item.data!!["responsables"]
            if(obj == null){
                val tmpList = mutableListOf<Persona>()
                responsables = tmpList
                return tmpList

            }
            // Same check as tags; a list not yet typed is converted through JSON and
            // stored back.
            if(obj is MutableList<*> && obj.all { it is Persona }){
                return obj as MutableList<Persona>;
            }else{
                var tpersonas = Gson().fromJson<MutableList<Persona>>(Gson().toJson(this.item.data!!["responsables"]),persona);
                responsables = tpersonas
                return tpersonas
            }
        }
        set(value) {
            this.item.data!!["responsables"]  = value
        }
    /**
     * Any Number is converted: a Double such as 1.7E12 read from JSON becomes a Long. A value that
     * is not a Number reads as 0 without being overwritten.
     */
    var limite:Long
        get() {
            if (this.item.data != null && this.item.data!!["limite"] == null){
                this.limite = 0
            }
            return if (this.item.data?.get("limite") is Number){
               (this.item.data?.get("limite") as Number).toLong()
            }else{
                0
            }
        }
        set(value) {
            this.item.data!!["limite"]  = value
        }
    /**
     * Any stored timestamp of 1 or more counts as done, and 0 means not done.
     */
    var completo:Boolean
        get() {

            return this.completado >= 1
        }
        set(value) {
            // Setting true marks the task done with the current time; false clears it to 0.
            this.completado = if (value) Date().time else 0
        }
    /**
     * Holds a time in milliseconds from `Date().time`, or 0. A value that is not a Number reads as
     * 0.
     */
    var completado:Long
        get() {
            if (this.item.data != null && this.item.data!!["completado"] == null){
                this.completado = 0
            }
            return if (this.item.data!!["completado"] is Number){
             (this.item.data!!["completado"] as Number).toLong()
            }else{
                0
            }
        }
        set(value) {
            this.item.data!!["completado"]  = value
        }
    /**
     * Unlike `limite`, the stored value is cast straight to Double and is not converted from other
     * Number types.
     */
    var nivel:Double
        get() {
            if (this.item.data != null && this.item.data!!["nivel"] == null){
                this.nivel = 0.0
            }
            return  this.item.data!!["nivel"] as Double
        }
        set(value) {
            this.item.data!!["nivel"]  = value
        }


}
