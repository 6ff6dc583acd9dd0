/*
 * A single mutable list shared by the whole process; it starts empty.
 */
package app.ui

/** Paths of the photos of the item being opened in an editor. */
object FotoPaths {
    @JvmField val paths = ArrayList<String>()
}
