/*
 * Runs the editor screen for one report, identified by the "reporteId" argument. onCreateView
 * wires numbered click listeners and an image grid, then subscribes to the local database's live
 * queries for the report's notes, photos, contractors, tasks, survey item and the report row. Each
 * observer receives the fragment, so the public lists and fields below act as shared state that
 * refreshCounters reads to fill the counters and the weather panel. Weather data is requested in
 * the background only under several guards. On detach, a background job decides whether the report
 * still needs syncing.
 */
package app.adapter

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LaborAccesor
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.getClima
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import com.talvilia.arqle.bitacoraconstruccion.view.ClimaView
import app.bitacora.data.PermissionRequester
import app.ui.BitaUtils
import app.ui.editor.SolidActivity
import app.utils.Quota
import gun0912.tedimagepicker.builder.TedImagePicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import unnamed.ListChangeObserver
import unnamed.ReporteClickListener

class ReporteFragment : Fragment() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Survey item; refreshCounters counts its answered entries only when this is non-null.
     */
    @JvmField var currentItem: BitaItem? = null
    @JvmField var reporte: Reporte = Reporte()

    /**
     * These lists start empty and are filled by the observers; refreshCounters reads the sizes of
     * notas, contratistas and tareas.
     */
    @JvmField var fotos: List<BitaItem> = ArrayList()
    @JvmField var notas: List<BitaItem> = ArrayList()
    @JvmField var contratistas: List<BitaItem> = ArrayList()
    @JvmField var tareas: List<BitaItem> = ArrayList()

    /**
     * Lazily created by getCachedView and cleared in onDestroyView, so a new view hierarchy never
     * gets views from a destroyed one.
     */
    var viewCache: HashMap<Int, View>? = null

    /**
     * Limits weather requests to one per fragment instance.
     */
    var climaRequested = false
    /**
     * Caps weather requests at three; it is only incremented after the project is found locally.
     */
    var climaAttempts = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        val v = inflater.inflate(R.layout.fragment_editor_entrada, container, false)

        // set listeners
        v.findViewById<LinearLayout>(R.id.entrada_fragment_notas_info).setOnClickListener(ReporteClickListener(0, this))
        // Each section passes its own index (0–6), so one listener type can tell the sources
        // apart.
        v.findViewById<LinearLayout>(R.id.entrada_fragment_contratistas_info).setOnClickListener(ReporteClickListener(1, this))
        v.findViewById<LinearLayout>(R.id.entrada_fragment_tareas_info).setOnClickListener(ReporteClickListener(2, this))
        v.findViewById<LinearLayout>(R.id.entrada_fragment_encuestas_info).setOnClickListener(ReporteClickListener(3, this))
        v.findViewById<LinearLayout>(R.id.add_photo_buttton).setOnClickListener(ReporteClickListener(4, this))
        v.findViewById<Button>(R.id.entrada_fragment_button_vista_previa).setOnClickListener (ReporteClickListener(5, this))
        v.findViewById<LinearLayout>(R.id.entrada_fragment_button_firmar).setOnClickListener (ReporteClickListener(6, this))

        // setup imagen adapter
        val adapter: ImageAdapter = ImageAdapter(ArrayList())

        adapter.notifyDataSetChanged() // trigger initial data

        // setup listeners
        adapter.onCloseClick += ItemRemovedHandler(this, adapter)
        // Closing an image goes to ItemRemovedHandler with the adapter; tapping an image opens the
        // editor action.
        adapter.onImageClick += OpenEditorAction(this)

        val images = v.findViewById<RecyclerView>(R.id.lista_imagenes_entrada)
        images.adapter = adapter

        // Same id as above, so this is the same RecyclerView that already holds the adapter.
        val images_layout = v.findViewById<RecyclerView>(R.id.lista_imagenes_entrada)

        // Four columns of thumbnails.
        val lm = GridLayoutManager(context, 4)

        images_layout.layoutManager = lm

        // on change do something with data
        val reporteId = requireArguments().getString("reporteId")!!

        // notas
        LocalStore.database!!.bitacoraItemDao.find(reporteId, "nota").observe(viewLifecycleOwner, ListChangeObserver<BitaItem>(0, this))

        // Photos feed the adapter through ItemsObserver; the other lists use ListChangeObserver,
        // whose indexes 0, 1 and 2 match the click indexes for notes, contractors and tasks.
        LocalStore.database!!.bitacoraItemDao.find(reporteId, "foto").observe(viewLifecycleOwner, ItemsObserver(this ,adapter))

        LocalStore.database!!.bitacoraItemDao.find(reporteId, "contratista").observe(viewLifecycleOwner, ListChangeObserver<BitaItem>(1, this))

        LocalStore.database!!.bitacoraItemDao.find(reporteId, "tarea").observe(viewLifecycleOwner, ListChangeObserver<BitaItem>(2, this))
        // The survey is a single item whose id is the report id plus ".encuesta", e.g. "abc" gives
        // "abc.encuesta".
        LocalStore.database!!.bitacoraItemDao.getLive("$reporteId.encuesta").observe(viewLifecycleOwner, ItemObserver(this))

        // Every subscription is bound to viewLifecycleOwner, so it stops delivering once the view
        // is destroyed.
        LocalStore.database!!.reporteDao.live(reporteId).observe(viewLifecycleOwner, ReporteObserver(this))

        return v
    }

    /**
     * Returns null without caching anything when there is no view, so a later call looks the id up
     * again.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var v = viewCache!!.get(id)
        if(v == null) {
            v = getView()?.findViewById<View>(id) ?: return null
            this.viewCache!!.set(id, v)
        }

        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onDetach() {
        // Runs in GlobalScope, so the check outlives the fragment. A report that is not stored but
        // has items is synced, and so is a stored report with no weather.
        GlobalScope.launch {
            val r = LocalStore.database?.reporteDao?.get(reporte._id)
            if(r == null) {
                val l = LocalStore.database?.bitacoraItemDao?.getByReportId(reporte._id) ?: return@launch
                // With no items there is nothing worth saving.
                if(l.size < 1) {
                    return@launch
                }

                withContext(Dispatchers.Main) {
                    syncReporte()
                }

                return@launch
            }

            if (r.clima.size == 0) {
                withContext(Dispatchers.Main) {
                    syncReporte()
                }
            }
        }

        // The coroutine is already launched; calling super does not wait for it.
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        refreshCounters()
    }

    /**
     * Quota().addReport receives a SaveReportAction and a QuotaErrorAction; cb is handed only to
     * the error action.
     */
    fun syncReporte(cb: () -> Unit = EmptyAction()) {
        Quota().addReport(reporte, SaveReportAction(this), QuotaErrorAction(this, cb))
    }

    fun addPhoto(clickView: View) {
        val r = PermissionRequester.forActivity(activity as SolidActivity)
        r.request(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) { success ->
            val context = requireContext()
            // The picked images go to ImagesPickedHandler.
            TedImagePicker.Builder(WeakReference(context)).startMultiImage(ImagesPickedHandler(this))
        }
    }

    /**
     * Hides the panel when there is no weather. Otherwise it shows the readings that getClima
     * finds for hours 8, 12 and 16. A reading that is not found leaves its ClimaView as it was.
     */
    fun bindClima() {
        if (reporte.clima.size < 1) {
            val lc = getCachedView(R.id.clima_resumen_view) as LinearLayout
            lc.visibility = View.GONE
            return
        }

        val clima = reporte.clima

        getView()?.findViewById<LinearLayout>(R.id.clima_resumen_view)?.visibility = View.VISIBLE

        val c8h = getClima(clima, 8)
        val c12h = getClima(clima, 12)
        val c16h = getClima(clima, 16)

        if (c8h != null) {
            getView()?.findViewById<ClimaView>(R.id.clima_8h)?.setClima(c8h)
        }

        if (c12h != null) {
            getView()?.findViewById<ClimaView>(R.id.clima_12h)?.setClima(c12h)
        }

        if (c16h != null) {
            getView()?.findViewById<ClimaView>(R.id.clima_16h)?.setClima(c16h)
        }
    }

    /**
     * Each guard returns early: three attempts already made, weather already present, report never
     * modified (modificado == 0L), or a request already running.
     */
    fun requestClimaIfNeeded() {
        if(climaAttempts >= 3) {
            return
        }

        if (reporte.clima.size != 0) {
            return
        }

        if (reporte.modificado == 0L) {
            return
        }

        if (climaRequested) {
            return
        }

        // Set before launching, so a second call in the meantime stops at the guard above.
        climaRequested = true

        GlobalScope.launch {
            // try to load proyecto clima from local storage
            Log.d("BitaLog", "verificar si hay informacion climatica localmente\t")
            // When the project key is missing, it returns without counting an attempt.
            // climaRequested stays true, so this fragment does not try again.
            val p = LocalStore.database?.keyDao?.get(reporte.projectId)?.toProyecto() ?: return@launch

            climaAttempts += 1

            val entrada = Entrada(reporte)
            entrada.proyecto = p

            BitaUtils.requestClima(entrada) { items ->
                try {
                    // The report gets the weather and the "clima" tag and is saved through Store3;
                    // ClimaSaveCoroutine then receives the same items in a separate coroutine.
                    reporte.clima = items.toMutableList()
                    reporte.tags.add("clima")
                    Store3.salvarReporte(reporte)


                    GlobalScope.launch {
                        ClimaSaveCoroutine(this@ReporteFragment, items)
                    }
                } catch (e: Exception) {
                    // Failures while storing are only logged, not rethrown.
                    Log.e("BitaLog", "$e")
                }

            }
        }
    }

    /**
     * Called from onResume. It updates the counters from the shared lists, starts a weather check
     * when the report has no weather, and either binds or hides the weather panel.
     */
    fun refreshCounters() {
        // labor entries only count when both quantity and hours are set
        val isValidLabor = { labor: BitaItem ->
            val accesor: LaborAccesor = labor.asLabor()
            if (accesor.tipo != "labor") {
                true
            } else {
                // For example, a "labor" entry with cantidad 2.0 and horas 0.0 is not counted;
                // entries of any other tipo always count.
                accesor.cantidad != 0.0 && accesor.horas != 0.0
            }
        }

        val contratistas = contratistas.filter { isValidLabor(it) }

        getView()?.findViewById<TextView>(R.id.editor_entradas_notas_cantidad_view)?.text = notas.size.toString()
        getView()?.findViewById<TextView>(R.id.editor_entradas_contratistas_cantidad_view)?.text = contratistas.size.toString()
        getView()?.findViewById<TextView>(R.id.editor_entradas_tareas_cantidad_view)?.text = tareas.size.toString()

        if (reporte.clima.size < 1) {
            // ClimaCheckCoroutine runs in the background and is handed the fragment.
            GlobalScope.launch {
                ClimaCheckCoroutine(this@ReporteFragment).run()
            }
        }

        if(reporte.clima.size >= 1) {
            getView()?.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself, so each registration binds the weather only
                    // once, after the next layout pass.
                    view.removeOnLayoutChangeListener(this)
                    bindClima()
                }
            })
        } else {
            // The panel is hidden through the cache and stays hidden until a later call finds
            // weather.
            val lc = getCachedView(R.id.clima_resumen_view) as LinearLayout
            lc.visibility = View.GONE
        }

        if (currentItem != null) {
            val encuesta = currentItem!!.asEncuesta()

            // Counts answered questions: five items of which three have a non-empty valor show
            // "3".
            var i = 0

            for(item in encuesta.itemes) {
                if (item.valor != "") {
                    i++
                }
            }

            getView()?.findViewById<TextView>(R.id.editor_entradas_encuestas_cantidad_view)?.text = i.toString()
        }
    }
}
