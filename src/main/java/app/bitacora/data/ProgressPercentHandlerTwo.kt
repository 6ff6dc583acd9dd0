/*
 * Reports transferred of total as a truncated percent. A total of 0 yields 0 for 0 transferred and
 * Int.MAX_VALUE otherwise.
 */
package app.bitacora.data

internal class ProgressPercentHandlerTwo(private val viewModel: UiViewModel) : (Long, Long) -> Unit {
    override operator fun invoke(transferred: Long, total: Long) {
        viewModel.progress((transferred.toDouble() / total * 100).toInt())
    }
}
