/*
 * Shows one project's reports in a pager and lets the user jump to a report, or create one, by
 * picking a date. onViewCreated reads the project from the activity's JSON extra, attaches the
 * pager adapter and page-change callback, and observes the project's reports in the local
 * database. openDatePicker opens a picker with the existing report days highlighted. onDateSet
 * either pages to the report whose short date matches the chosen day, or inserts a new report in
 * date order and pages to it. selectReport keeps the date label and currentReport in step with the
 * report being shown.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.R
import app.adapter.ReporteAdapter as ReportePagerAdapter
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.findIndex
import com.talvilia.arqle.bitacoraconstruccion.modelos.format
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import unnamed.ActionButtonClickListener

/**
 * The editable flag is only held here; the pager, the date picker and the report list are set up
 * in onViewCreated and filled by ReportesObserver.
 */
class ReportEditorFragment(val editable: Boolean): Fragment(R.layout.activity_editor_entrada), DatePickerDialog.OnDateSetListener {

    /**
     * The match is on fechaCorta against the chosen day formatted as yyMMdd. cal.set only replaces
     * year, month and day, so the new timestamp keeps the hour and minutes of the current time.
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val cal = Calendar.getInstance()
        cal.set(year, monthOfYear, dayOfMonth)
        val newDate = cal.time
        val time = newDate.time
        val sdf = SimpleDateFormat("yyMMdd")
        val index = reports.findIndex { it.fechaCorta == sdf.format(time) }
        if (index >= 0) {
            val pager = requireView().findViewById<ViewPager2>(R.id.entrada_pager_2)
            pager.setCurrentItem(index)
            selectReport(reports[index])
        }
        else{
            // The new report goes right after the latest report dated before the chosen day
            val temp = reports.filter { it.fecha < time }
            val temp2 = temp.sortedByDescending { it.fecha }
            // Example: with reports at fecha 10, 20 and 30 and a chosen time of 25, temp2[0] is
            // the report at 20 (index 1), so i becomes 2. When no report is earlier, i is 0.
            val i = if (temp2.size < 1) 0 else reports.indexOf(temp2[0]) + 1
            val newReport = project.crearReporte(time)
            // The report is inserted into the list before the adapter receives the list, and the
            // adapter is told of exactly one insertion at i.
            reports.add(i, newReport)
            val pager = requireView().findViewById<ViewPager2>(R.id.entrada_pager_2)
            val adapter = pager.adapter as ReportePagerAdapter
            adapter.reportes = reports
            adapter.notifyItemInserted(i)
            // If the pager has not been laid out yet or has a layout pending, paging to i and
            // selecting the report wait for the next layout change instead of running now.
            if(!pager.isLaidOut || pager.isLayoutRequested){
                pager.addOnLayoutChangeListener(object: View.OnLayoutChangeListener{

                    override fun onLayoutChange(
                            v: View?,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int) {
                        // The listener removes itself first, so this deferred selection runs only
                        // once.
                        v?.removeOnLayoutChangeListener(this)

                        val pager = requireView().findViewById<ViewPager2>(R.id.entrada_pager_2)
                        pager.setCurrentItem(i)
                        selectReport(newReport)
                    }
                })
            }
            else{
                pager.setCurrentItem(i)
                selectReport(newReport)
            }
        }
    }

    var project = Proyecto()
    /**
     * currentReport starts as an empty Reporte until selectReport is called. openDatePicker opens
     * on its fecha.
     */
    private var currentReport = Reporte()
    var reports = mutableListOf<Reporte>()
    var hasChanges = false

    fun openDatePicker(){
        val current = Calendar.getInstance()
        current.time = Date(currentReport.fecha)

        // Each existing report's day is converted to a Calendar so the picker can highlight days
        // that already have a report.
        val days = mutableListOf<Calendar>()
        for(rep in reports){
            val c = Calendar.getInstance()
            c.time = Date(rep.fecha)
            days.add(c)
        }
        val year = current.get(Calendar.YEAR)
        val month = current.get(Calendar.MONTH)
        val day = current.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog()
        dpd.initialize(
            this, year, month, day
        )
        dpd.version = DatePickerDialog.Version.VERSION_2

        // Days that already have a report are highlighted in the picker
        dpd.setHighlightedDays(days.toTypedArray())
        val bgOptions = ContextCompat.getColor(requireContext(), R.color.acento)
        dpd.accentColor = bgOptions
        dpd.show(parentFragmentManager, "Datepickerdialog")
    }

    /**
     * Sets the date label using the fecha_formato pattern and remembers item as the report the
     * date picker will open on.
     */
    fun selectReport(item: Reporte){
        val fechaView = requireView().findViewById<TextView>(R.id.editor_entrada_fecha)
        fechaView.text = Date(item.fecha).format(getString(R.string.fecha_formato))
        currentReport = item
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val b = requireActivity()
        // The activity is expected to carry the project as JSON under "proyecto". The header image
        // is loaded only when the project's photo url is not empty.
        val pString = b.intent.getStringExtra("proyecto")
        project = Gson().fromJson(pString, Proyecto::class.java)
        if (project.foto.url != "")
            Glide.with(this)
                .load(project.foto.url)
                    .into(requireView().findViewById<ImageView>(R.id.entrada_title_bar_background))

        requireView().findViewById<TextView>(R.id.editor_entrada_nombre_proyecto).text = project.descripcion
        // The adapter starts with an empty list and is filled once the observed reports arrive.
        val reporteAdapter = ReportePagerAdapter(
                childFragmentManager,
                lifecycle,
                mutableListOf()
        )
        val pager = requireView().findViewById<ViewPager2>(R.id.entrada_pager_2)
        pager.adapter = reporteAdapter
        val changeListener = ReporteChangeListener(this, reporteAdapter)
        pager.registerOnPageChangeCallback(changeListener)

        requireView().findViewById<TextView>(R.id.editor_entrada_nombre_proyecto).setOnClickListener(ActionButtonClickListener(0, this))
        requireView().findViewById<TextView>(R.id.editor_entrada_fecha).setOnClickListener(ActionButtonClickListener(1, this))

        // The database is initialised only if it is not set yet. Observing with viewLifecycleOwner
        // ties ReportesObserver to this view's lifetime.
        if(LocalStore.database == null){
            LocalStore.init(requireContext())
        }
        LocalStore.database?.getReporteDao()?.find(project._id)
            ?.observe(viewLifecycleOwner, ReportesObserver(this))
    }
}
