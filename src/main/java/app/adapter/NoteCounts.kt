/*
 * Derives a note row's two counters: checklist ticks, counted by regex over the note text, and
 * items that reference the note, counted from Room.
 */
package app.adapter

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.NotaAccesor

/** Counts shown on a note's row: ticked checklist lines ("- [x]") and items attached to it. */
class NoteCounts(@JvmField val clookeds: Int, @JvmField val replies: Int)

/** Reads the counts of [nota]; queries Room, so it runs off the main thread. */
fun LocalStore.Companion.GetChid(nota: NotaAccesor): NoteCounts {
    /**
     * MULTILINE anchors ^ at each line, so the lines "- [x] a", "  * [X] b" and "- [ ] c" count 2.
     */
    val checked = Regex("^\\s*[-*+] \\[[xX]\\]", RegexOption.MULTILINE).findAll(nota.contenido).count()
    /**
     * With no database or no DAO, the reply count is 0.
     */
    val replies = database?.bitacoraItemDao?.getByReference(nota.item._id)?.size ?: 0
    return NoteCounts(checked, replies)
}

/** A note marked with "bookmark" in its data. */
val BitaItem.bookmark: Boolean
    get() = data?.get("bookmark") == true
