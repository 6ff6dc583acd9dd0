package app.adapter

import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * After the report's weather was saved (ReporteFragment.requestClimaIfNeeded), shows it on the
 * card, on the main thread, while the card's view is there.
 */
suspend fun ClimaSaveCoroutine(fragment: ReporteFragment, items: List<Clima>) {
    withContext(Dispatchers.Main) {
        if (fragment.view != null && fragment.reporte.clima.isNotEmpty()) {
            fragment.bindClima()
        }
    }
}
