/*
 * One method, through which implementers receive an integer percentage of a transfer.
 */
package app.bitacora.data

/**
 * Recibe el avance de una transferencia en porcentaje (ProgressPercentHandler).
 */
interface UiViewModel {
    fun progress(percent: Int)
}
