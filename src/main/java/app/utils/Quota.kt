/*
 * Decides whether a report may be stored by comparing local report counts, overall and per
 * project, with remote-config limits. The companion's init sets a shared flag from the signed-in
 * user's email domain, and that flag lets a user pass a reached limit. add runs the check in a
 * background coroutine and calls success or error on the main thread. Until init's coroutine
 * finishes, the flag reads false.
 */
package app.utils

import com.github.kittinunf.fuel.Fuel
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class Quota {

    companion object {
        var quotaAllowed = false;
        fun init(){
            GlobalScope.launch {
                // suspendCoroutine waits for the inner launch to resume it; with no signed-in user
                // the email is empty, so the flag is false.
                quotaAllowed = suspendCoroutine {
                    GlobalScope.launch {
                        it.resume(FirebaseAuth.getInstance().currentUser?.email.orEmpty().endsWith("@empresa.example"))
                    }

                }
            }

        }
    }

    fun add(p: Reporte, success: (Quota) -> Unit, error: (Quota) -> Unit) {

        GlobalScope.launch {
            var r = checkInsertQuota(p)
            withContext(Dispatchers.Main) {
                if( r ) success(this@Quota)
                else error(this@Quota)
            }
        }

    }

    /** Checks the report against the quota like [add]: success or error runs on the main thread. */
    fun addReport(p: Reporte, success: (Quota) -> Unit, error: (Quota) -> Unit) = add(p, success, error)

    suspend fun checkInsertQuota(report: Reporte): Boolean {
        val remoteConfig = FirebaseRemoteConfig.getInstance();

        // A report already stored locally always passes, so re-saving one never counts against the
        // quota.
        val reporteCount = LocalStore.database?.reporteDao?.get(report.get_id())
        if (reporteCount != null) {
            return true
        }

        val max = remoteConfig.getLong("limite_reportes").toInt()
        // A null database or DAO makes the check pass instead of blocking.
        var conteo = LocalStore.database?.reporteDao?.count() ?: return true;
        val maxProyecto = remoteConfig.getLong("limite_reportes_por_proyecto").toInt();
        var conteoProyecto = LocalStore.database?.reporteDao?.count(report.projectId) ?: return true;

        // Both counts must be strictly below their limits; with limite_reportes 10, nine stored
        // reports pass and ten fail.
        return if (conteo < max && conteoProyecto < maxProyecto) {
            true;
        } else {
            if( !quotaAllowed ) {
                val texto = "El usuario ${report.creator_uid}, ha encontrado el limite de reportes"
                val postBody = JSONObject().put("content", texto).toString()
                // The notice post is not awaited and its response is ignored; false returns
                // straight away.
                Fuel.post(ReportServers.avisos)
                    .header("Content-Type" to "application/json")
                    .body(postBody)
                    .response { _, _, _ -> }
                false;
            } else{
                true;
            }


        }


    }
}
