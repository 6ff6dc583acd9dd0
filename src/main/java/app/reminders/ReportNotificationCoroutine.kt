/*
 * Loads the report's project from the local database and hands it to NotificationCoroutine on the
 * main thread. It returns quietly when the database, DAO or project row is missing.
 */
package app.reminders

import android.content.Context
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReportNotificationCoroutine(
    val report: Reporte,
    val context: Context,
) {
    suspend fun run(){
        val proyecto = LocalStore.getDatabase()?.getKeyDao()?.get(report.projectId)
            ?.toProyecto() ?: return
        withContext(Dispatchers.Main){
            NotificationCoroutine(proyecto,this@ReportNotificationCoroutine).run()
        }
    }
}
