/*
 * Accepts any single value and discards it without doing anything.
 */
package app.bita.sync

object IgnoreResultHandler : (Any) -> Unit {
    override fun invoke(it: Any) {
    }
}
