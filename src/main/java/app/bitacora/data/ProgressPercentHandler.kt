/*
 * Reports x out of y as a truncated whole percent; 1 of 3 gives 33.
 */
package app.bitacora.data

internal class ProgressPercentHandler(private val viewModel: UiViewModel) : (Long, Long) -> Unit {
    override operator fun invoke(x: Long, y: Long) {
        viewModel.progress((x.toDouble() / y * 100).toInt())
    }
}
