/*
 * Builds a man-hours line chart for the fragment's project and lists each series with its peak
 * value. load reads the project's "contratista" items and its reports from the local database in
 * the caller's context, then moves all remaining work to the main thread. There it keeps only
 * labor records and makes one x value per day from the first report to the last. It sums cantidad
 * × horas per labor description and in total, draws the chart through the fragment's CascadaView
 * and fills its RecyclerView.
 */
package app.ui.editor

import android.text.format.DateUtils
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chart.LineChart
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.formatoCorto
import com.talvilia.arqle.playfair.core.CascadaView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.floor

class AnalyticsLoader(private val fragment: AnalyticsFragment) {

    /**
     * The fragment's view must exist when the main-thread block runs, because requireView is
     * called there.
     */
    suspend fun load() {
        // When no database is open, nothing is loaded or drawn.
        LocalStore.database?.let { database ->
            val items = database.getBitacoraItemDao().getByProyecto(fragment.project._id, "contratista")
            val reportes = database.getReporteDao().findSync(fragment.project._id)

            withContext(Dispatchers.Main) {
                val reportes2 = reportes.sortedBy { it.fecha }
                // Cocinar inputs: Dejar sólo labor
                val registrosLaborales = items.map { it.asLabor() }.filter { it.tipo == "labor" }
                // Días desde inicio hasta final como X values.
                val xLabels = ArrayList<Long>()
                // The linked set drops repeated descriptions and keeps their first-seen order, so
                // each description gets one series.
                val yLabels = linkedSetOf<String>()
                // Insertion order puts "total" first and then the descriptions in yLabels order,
                // which matches the legend list built later.
                val series  = LinkedHashMap<String, ArrayList<Number>>()
                // These sums are never reset between days, so each point added to a series is a
                // running total up to that day.
                val totalesSemanales = LinkedHashMap<String, Double>()
                series["total"] = ArrayList()
                totalesSemanales["total"] = 0.0

                // Llenar ejes X
                // Suma un día al final para incluir las horas del día
                val fFinal = reportes2.maxByOrNull { it.fecha }?.fecha?.plus(DateUtils.DAY_IN_MILLIS) ?: 0
                val fInicial2 = reportes2.minByOrNull { it.fecha }?.fecha ?: 0
                val span = DateUtils.DAY_IN_MILLIS * 1L
                var fecha = fInicial2
                while (fecha <= fFinal) {
                    xLabels.add(fecha)
                    fecha += span
                }

                // Llenar ejes Y
                for (regLab in registrosLaborales) yLabels.add(regLab.descripcion)
                for (label in yLabels) {
                    series[label] = ArrayList()
                    totalesSemanales[label] = 0.0
                }

                // Sumando las horas hombre por cada día
                for (date in xLabels) {
                    // Reports match by whole UTC day index, floor(ms / day length), so a report at
                    // 1.9 days matches an x value at 1.5 days.
                    val dayReportes = reportes2.filter { reporte ->
                        floor(reporte.fecha / DateUtils.DAY_IN_MILLIS.toDouble()) ==
                                floor(date / DateUtils.DAY_IN_MILLIS.toDouble())
                    }
                    // A day without reports adds -1 to every series, and the sums carry over
                    // unchanged to later days.
                    if (dayReportes.isEmpty()) for (a in totalesSemanales) series[a.key]!!.add(-1f)
                    else {
                        dayReportes.forEach { reporte ->
                            val dayLabor = registrosLaborales.filter { it.reporteId == reporte._id }
                            Log.d("BitaLog", "Analizando ${formatoCorto(reporte.fecha)} :: ${dayLabor.size}" + "\t")
                            for (labor in dayLabor) {
                                // Every description was given an entry while the Y axis was
                                // filled, so these lookups always find a value.
                                totalesSemanales[labor.descripcion] = totalesSemanales[labor.descripcion]!! + (labor.cantidad * labor.horas)
                                totalesSemanales["total"] = totalesSemanales["total"]!! + labor.cantidad * labor.horas
                            }
                        }
                        // After all of that day's reports are summed, each series gets the current
                        // running sum, in map order.
                        for (a in totalesSemanales) series[a.key]!!.add(a.value)
                    }
                }

                // Colocar data en label/line datasets
                val leyendas = arrayListOf("Total")
                leyendas.addAll(yLabels)
                val graphData = AnalyticsFragment.GraphData(xLabels, leyendas, series.values.toList())

                // "Impedir que colapse la interfaz"
                if (leyendas.size > 15) {
                    // Achicar el ancho:
                    graphData.seriesLabels = leyendas.subList(0, 15)
                    // Achicar contenido:
                    graphData.series = graphData.series.subList(0, 15)
                }

                // Crear gráfica
                fragment.drawer = LineChart(
                    graphData.xValues.map { it.toLong() },
                    graphData.series.map { subSeries -> subSeries.map { it.toFloat() } },
                    graphData.seriesLabels
                )
                fragment.drawer.backgroundColor = "#fafafa"
                fragment.drawer.textColor = "#111111"
                fragment.requireView().findViewById<CascadaView>(R.id.cascada).drawers.add(fragment.drawer)
                // Dibujar gráfica
                fragment.requireView().findViewById<CascadaView>(R.id.cascada).invalidate()

                // Mostrar análisis (Valores individuales después de graficar)
                val interactableData = ArrayList<AnalyticsFragment.AnalysisItem>()
                // Each item shows its series maximum. When cantidad × horas is never negative,
                // that maximum is the last sum, e.g. [-1, 4, 4, 10] gives 10. Every series has at
                // least one point.
                for (a in 0 until graphData.seriesLabels.size) {
                    val item = AnalyticsFragment.AnalysisItem(
                        graphData.seriesLabels[a],
                        graphData.series[a].maxOf { it.toFloat() }
                    )
                    item.colorProvider = ColorLookup(fragment, item)
                    interactableData.add(item)
                }
                val recycleAdapter = AnalyticsFragment.AnalysisAdapter(interactableData, fragment.drawer)
                recycleAdapter.onItemClick = SelectionToggleAction(fragment, interactableData, graphData, recycleAdapter)
                fragment.requireView().findViewById<RecyclerView>(R.id.pager).adapter = recycleAdapter

                // Disposición lineal de la lista
                fragment.requireView().findViewById<RecyclerView>(R.id.pager).layoutManager = LinearLayoutManager(fragment.context)
            }
        }
    }
}
