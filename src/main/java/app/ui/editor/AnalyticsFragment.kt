/*
 * Shows a project's analytics. It rebuilds the Proyecto from the JSON "proyecto" extra of the
 * hosting activity's intent, starts an AnalyticsLoader on a background coroutine and logs a
 * "ver_analiticas" event, keeping the job so it can be cancelled with the view. AnalysisAdapter
 * renders AnalysisItem rows as a colour swatch, a label and an hours value, and forwards taps.
 */
package app.ui.editor

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.chart.LineChart
import app.utils.AnalyticsLogger
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.pdfeditor.editor2.format
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AnalyticsFragment : Fragment(R.layout.fragment_analitycs) {
    lateinit var drawer: LineChart
    var project: Proyecto = Proyecto()
    /**
     * GlobalScope does not follow the fragment's lifecycle, so this handle is the only way to stop
     * the load.
     */
    private var loadJob: Job? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val json = requireActivity().intent.getStringExtra("proyecto")
        project = Gson().fromJson(
            json,
            Proyecto::class.java
        )
        // The loader receives the fragment itself, so project is assigned before this launch.
        loadJob = GlobalScope.launch { AnalyticsLoader(this@AnalyticsFragment).load() }
        AnalyticsLogger(view.context).logEvent("ver_analiticas")

    }

    override fun onDestroyView() {
        // This stops a load still running after the view is gone. Clearing the field lets a
        // recreated view start a fresh job.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }

    data class AnalysisItem(@JvmField var label: String, @JvmField var value: Float) {
        @JvmField var visible: Boolean = true
        /**
         * The returned text goes to Color.parseColor on every bind, which throws
         * IllegalArgumentException for unparseable strings.
         */
        var colorProvider: () -> String = { "#cccccc" }
    }

    class AnalysisAdapter(data: List<AnalysisItem>,drawer: LineChart) :
        RecyclerView.Adapter<AnalysisAdapter.AnalysisViewHolder>() {
         var items: List<AnalysisItem> = data
        var onItemClick: (AnalysisItem) -> Unit = { _ -> }
        override fun getItemCount() = items.size
        override fun onBindViewHolder(holder: AnalysisViewHolder, position: Int) {
            holder.item=items[position]
            val item = holder.item
            holder.itemView.findViewById<LinearLayout>(R.id.analycts_color)
                .setBackgroundColor(Color.parseColor(item.colorProvider.invoke()))
            holder.itemView.findViewById<TextView>(R.id.analycts_label).text = item.label
            holder.itemView.findViewById<TextView>(R.id.analycts_cantidad).text ="${item.value.format()} h"


        }
        class AnalysisViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            lateinit var item: AnalysisItem
            var onClick:(AnalysisItem)->Unit={ _ -> }
            init {
                // Reports whichever item was last bound, since onBindViewHolder reassigns item
                // when the holder is reused.
                view.setOnClickListener { onClick.invoke(item) }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalysisViewHolder {
           val v = LayoutInflater.from(parent.context).inflate(R.layout.item_analytics_table,parent,false)
           return AnalysisViewHolder(v).apply {
               // Copies the handler held at creation time, so assigning onItemClick after holders
               // exist does not reach them.
               onClick=onItemClick
           }
        }
    }

    data class GraphData(
        var xValues : List<Number>,
        @JvmField var seriesLabels : List<String>,
        @JvmField var series : List<List<Number>>)

}
