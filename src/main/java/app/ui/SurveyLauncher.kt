/*
 * Reads the survey stored for a report, or builds the default one when the database is null or has
 * no entry. It then sends the survey to the activity in the given intent as Gson JSON under
 * "item", and starts that activity on the main thread.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Template
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SurveyLauncher(private val reporte: Reporte, private val context: Context, private val intent: Intent) {
    suspend fun start() {
        val db = LocalStore.database
        // The key is the report id plus ".encuesta", so id "42" looks up "42.encuesta".
        val encuesta = db?.getBitacoraItemDao()?.get(reporte._id+".encuesta") ?:
                Template.Companion.getDefaultEncuesta(context, reporte)
        val item = encuesta
        intent.putExtra("item",
                com.google.gson.Gson().toJson(item))
        withContext(Dispatchers.Main) {
            context.startActivity(intent)
        }
    }

}
