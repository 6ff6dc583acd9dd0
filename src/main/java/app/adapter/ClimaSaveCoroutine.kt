/*
 * Wraps the fragment in the request and callback holders that FeedRefreshCoroutine expects, then
 * runs its refresh.
 */
package app.adapter

import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima

/**
 * After the report's weather was saved (ReporteFragment.requestClimaIfNeeded), shows it on the
 * card, on the main thread, while the card's view is there.
 */
suspend fun ClimaSaveCoroutine(fragment: ReporteFragment, items: List<Clima>) {
    FeedRefreshCoroutine(ClimaSaveCallback(ClimaRequest(fragment))).refresh()
}
