/*
 * Presents a survey-style BitaItem through typed properties that read and write the item's
 * string-keyed data map. Scalar getters store a default when their key is missing, then cast. List
 * getters convert the stored value into a typed list and write it back. add and clonar build on
 * itemes to append entries or to copy the survey into another Reporte.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class EncuestaAccesor(item: BitaItem) : Accesor(item) {
    var descripcion: String
        get() {
            // When data is null this comparison is false, so no default is written and the next
            // line's !! throws; a missing key instead gets "" stored before it is read.
            if (item.data?.containsKey("descripcion") == false) descripcion = ""
            return item.data!!["descripcion"] as String
        }
        set(value) {
            item.data!!.put("descripcion", value)
        }

    var tags: MutableList<String>
        get() {
            // Unlike the scalar properties there is no default here, so a missing tags key throws
            // on the second !!.
            val stored = item.data!!["tags"]!!
            val earr = object : TypeToken<List<String>>() {}.type
            // A stored list of strings is returned as it is; anything else falls through to the
            // Gson round-trip.
            if (stored is MutableList<*> && stored.all { it is String }) {
                return stored as MutableList<String>
            }
            // Round-trip through Gson to turn the stored value into a typed list
            val list: MutableList<String> = Gson().fromJson(Gson().toJson(item.data!!["tags"]), earr)
            // Storing the converted list back means later reads take the direct path, and changes
            // made to the returned list stay in the map.
            tags = list
            return list
        }
        set(value) {
            item.data!!.put("tags", value)
        }
    var fecha: Long
        get() {
            if (item.data?.containsKey("fecha") == false) fecha = 0L
            return item.data!!["fecha"] as Long
        }
        set(value) {
            item.data!!.put("fecha", value)
        }
    var open: Boolean
        get() {
            if (item.data?.containsKey("open") == false) open = false
            return item.data!!["open"] as Boolean
        }
        set(value) {
            item.data!!.put("open", value)
        }

    var itemes: MutableList<EncuestaItem>
        get() {
            val stored = item.data!!["itemes"]!!
            val earr = object : TypeToken<List<EncuestaItem>>() {}.type
            if (stored is MutableList<*> && stored.all { it is EncuestaItem }) {
                return stored as MutableList<EncuestaItem>
            }
            // Round-trip through Gson to turn the stored value into a typed list
            val list: MutableList<EncuestaItem> = Gson().fromJson(Gson().toJson(item.data!!["itemes"]), earr)
            itemes = list
            return list
        }
        set(value) {
            item.data!!.put("itemes", value)
        }
    var template_ref: String
        get() {
            if (item.data?.containsKey("template_ref") == false) template_ref = ""
            return item.data!!["template_ref"] as String
        }
        set(value) {
            item.data!!.put("template_ref", value)
        }

    /**
     * Appends to the list that itemes returns, which is the one held in data after any conversion,
     * so the new entry is kept on the item.
     */
    fun add(type: String, text: String): EncuestaItem {
        val item = EncuestaItem()
        item.etiqueta = text
        item.type = type
        itemes.add(item)
        return item
    }

    /**
     * Only the description, template_ref, itemes and projectId are carried over, while tags, fecha
     * and open are not. Each entry is rebuilt through EncuestaItem(it), so the two surveys hold
     * separate lists.
     */
    fun clonar(reporte: Reporte): BitaItem {
        val item = reporte.addEncuesta(this.descripcion)
        val encuesta = item.asEncuesta()
        encuesta.template_ref = this.template_ref
        encuesta.itemes = this.itemes.map { EncuestaItem(it) }.toMutableList()
        item.projectId = this.projectId
        return item
    }
}
