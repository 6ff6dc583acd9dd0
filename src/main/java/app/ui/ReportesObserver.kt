package app.ui

import android.content.Intent
import android.util.Log
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ReporteAdapter as ReportePagerAdapter
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.EditorNotas2
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.jvm.internal.Ref

// Este observer se encarga de cargar los reportes
class ReportesObserver (private val fragment: ReportEditorFragment) : Observer<List<Reporte>> {
    /**
     * The list is Room's answer for the project; an error while loading is only logged.
     */
    override fun onChanged(list: List<Reporte>) {
        try {
            // The pages shown before this update, to rebuild them only when the days change: each
            // card follows its own report in Room, and rebuilding the pages while one settles
            // breaks ViewPager2's FragmentStateAdapter.
            val shownIds = (fragment.requireView().findViewById<ViewPager2>(R.id.entrada_pager_2).adapter as ReportePagerAdapter).reportes.map { it._id }
            if(fragment.reports.size == 0) {
                // Adopts the observed list instance itself, so the merge below replaces entries
                // with themselves.
                fragment.reports = list!! as MutableList<Reporte>
            }
            val str = SimpleDateFormat("yyMMdd").format(Date().time)
            var rr = fragment.reports.firstOrNull { it.fechaCorta == str }
            if(rr == null) { // Creamos el reporte del día
                // With status 100 the new report is used as rr but is never added to the list.
                rr = fragment.project.crearReporte(Date().time)
                if(fragment.project.status != 100){
                    fragment.reports.add(rr)
                }
            }
            val mAdapter = fragment.requireView().findViewById<ViewPager2>(R.id.entrada_pager_2).adapter as ReportePagerAdapter

            // Merges by _id, replacing matches in place and appending new ones.
            list!!.forEach { reporte ->
                val index = fragment.reports.indexOfFirst { it._id == reporte._id }
                if(index >= 0)
                    fragment.reports[index] = reporte // Remplazamos el reporte si existe alguno con el mismo id
                else
                    fragment.reports.add(reporte)
            }
            fragment.reports.sortWith(ReporteFechaComparator())

            // The adapter shares the same list instance as the fragment.
            mAdapter.reportes = fragment.reports
            if (shownIds != fragment.reports.map { it._id }) mAdapter.notifyDataSetChanged()
            // Esto sirve para hacer el scroll al reporte más reciente, pero solo se llama una vez
            if(!fragment.hasChanges && fragment.reports.size >= 1) {
                fragment.hasChanges = true
                if(fragment.project.status == 100) {
                    return
                }
                // Abrimos el reporte más reciente
                fragment.selectReport(rr)

                // Vamos a agregar una nota vacía y abrir el editor de notas
                if(fragment.editable) {
                    val intento = Intent(fragment.requireContext(), EditorNotas2::class.java)
                    // The empty note is created before rr is serialized into the "reporte" extra.
                    val nn = rr.addNota("")
                    val cn = Gson().toJson(nn)
                    intento.putExtra("reporte", Gson().toJson(rr))
                    intento.putExtra("nota", cn)
                    fragment.startActivity(intento)
                }

                // Obtenemos el view del objeto padre y hacemos scroll al reporte más reciente
                val viewPager = fragment.requireView().findViewById<ViewPager2>(R.id.entrada_pager_2)
                // Comprobamos si el pager tiene medidas válidas
                if (viewPager.isLaidOut && !viewPager.isLayoutRequested) {
                    // Runs now only if the pager already has valid measurements. Otherwise the
                    // scroll waits for the next layout pass.
                    val indexItem: Int = mAdapter.reportes.indexOf(rr)
                    viewPager.setCurrentItem(indexItem, false);
                }
                else
                    viewPager.addOnLayoutChangeListener(ScrollToReporteListener(fragment, mAdapter, Ref.ObjectRef<Reporte>().also { it.element = rr }))

            }

        } catch (ex: Exception) { // En caso de un error se escribe en el log
            // Catches every exception, including null lists, and logs only its message.
            Log.e("BitaLog", "Error al cargar los reportes: \n" + ex.message)
        }
    }
}
