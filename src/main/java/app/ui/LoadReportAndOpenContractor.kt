/*
 * Looks up the report that the contractor item points to. If the report exists, it switches to the
 * main thread, puts both the report and the contractor on the caller's intent as JSON extras, and
 * starts that activity.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadReportAndOpenContractor(contratista: BitaItem, intent: Ref.ObjectRef<Intent>, context: Context){

        // The lookup runs on the caller's dispatcher. If the database, the DAO or the report is
        // null, nothing is started.
        val report = LocalStore.database?.getReporteDao()?.get(contratista.reporteId)
        report?.also { reporte ->
            withContext(Dispatchers.Main) {
                intent.element.putExtra("reporte", Gson().toJson(reporte))
                intent.element.putExtra("contratista", Gson().toJson(contratista))
                context.startActivity(intent.element)
            }
        }

}
