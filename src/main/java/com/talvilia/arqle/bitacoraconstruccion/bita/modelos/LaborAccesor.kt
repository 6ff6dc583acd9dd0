/*
 * Presents a labor-type BitaItem through typed properties that read and write the item's
 * string-keyed data map. Each scalar getter stores its default when the key is absent and then
 * casts the stored value. miembros converts whatever is stored into a typed Persona list and
 * writes it back. total is derived from horas and cantidad on each read.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona

class LaborAccesor(item: BitaItem) : Accesor(item) {

    var contenido: String
        get() {
            if (item.data?.containsKey("contenido") == false) contenido = ""
            return item.data!!["contenido"] as String
        }
        set(value) {
            item.data!!.put("contenido", value)
        }
    var descripcion: String
        get() {
            if (item.data?.containsKey("descripcion") == false) descripcion = ""
            return item.data!!["descripcion"] as String
        }
        set(value) {
            item.data!!.put("descripcion", value)
        }
    var cantidad: Double
        get() {
            if (item.data?.containsKey("cantidad") == false) cantidad = 0.0
            // The cast needs a stored Double, so a value saved as another number type makes it
            // throw.
            return item.data!!["cantidad"] as Double
        }
        set(value) {
            item.data!!.put("cantidad", value)
        }
    var unidad: String
        get() {
            if (item.data?.containsKey("unidad") == false) unidad = ""
            return item.data!!["unidad"] as String
        }
        set(value) {
            item.data!!.put("unidad", value)
        }
    var horas: Double
        get() {
            if (item.data?.containsKey("horas") == false) horas = 0.0
            return item.data!!["horas"] as Double
        }
        set(value) {
            item.data!!.put("horas", value)
        }
    var codigo: String
        get() {
            if (item.data?.containsKey("codigo") == false) codigo = ""
            return item.data!!["codigo"] as String
        }
        set(value) {
            item.data!!.put("codigo", value)
        }
    var tipo: String
        get() {
            // Unlike the other text fields, a missing tipo defaults to "labor" rather than an
            // empty string.
            if (item.data?.containsKey("tipo") == false) tipo = "labor"
            return item.data!!["tipo"] as String
        }
        set(value) {
            item.data!!.put("tipo", value)
        }
    var precio: Double
        get() {
            if (item.data?.containsKey("precio") == false) precio = 0.0
            return item.data!!["precio"] as Double
        }
        set(value) {
            item.data!!.put("precio", value)
        }
    var miembros: MutableList<Persona>
        get() {
            val stored = item.data!!["miembros"]
            // A missing miembros key yields a new empty list that is stored first, so members
            // added to the returned list are kept.
            if (stored == null) {
                val list = ArrayList<Persona>()
                miembros = list
                return list
            }
            val earr = object : TypeToken<List<Persona>>() {}.type
            // A list that already holds only Persona objects is returned as it is; any other shape
            // goes through the Gson round-trip below.
            if (stored is MutableList<*> && stored.all { it is Persona }) {
                return stored as MutableList<Persona>
            }
            // Round-trip through Gson to turn the stored value into a typed list
            val list: MutableList<Persona> = Gson().fromJson(Gson().toJson(item.data!!["miembros"]), earr)
            miembros = list
            return list
        }
        set(value) {
            item.data!!.put("miembros", value)
        }

    /**
     * Computed on each read and never stored, and precio plays no part in it. Example: horas 2.5
     * and cantidad 4.0 give 10.0.
     */
    val total: Double
        get() {
            return horas * cantidad
        }
}
