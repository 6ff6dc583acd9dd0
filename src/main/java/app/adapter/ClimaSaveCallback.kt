/*
 * Chains callback to request to fragment, so the refresh can reach the card and redraw its
 * weather.
 */
package app.adapter

/**
 * The weather-saved callback of ReporteFragment.requestClimaIfNeeded, as FeedRefreshCoroutine
 * reads it: its host is the weather request, whose fragment is the day's report card.
 */
class ClimaSaveCallback(@JvmField val host: ClimaRequest)

/** The card's weather request. */
class ClimaRequest(@JvmField val fragment: ReporteFragment)

/** Shows the saved weather on the card while its view is there. */
fun ReporteFragment.refreshView() {
    /**
     * The view is null outside the fragment's view lifetime, and an empty clima list has nothing
     * to bind.
     */
    if (view != null && reporte.clima.isNotEmpty()) {
        bindClima()
    }
}
