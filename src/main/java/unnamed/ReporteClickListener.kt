/*
 * Handles the buttons of a ReporteFragment screen. Kinds 0–2 open the note, activity or task list
 * with the report, and the others start a survey, add a photo, create a PDF entry or open signing.
 * Each click casts the owner to ReporteFragment and runs inside it, so context, reporte and
 * startActivityForResult are the fragment's own.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import app.ui.BitaUtils
import app.ui.editor.SolidActivity
import app.adapter.EntradaLauncher
import app.adapter.ReporteFragment
import com.talvilia.arqle.bitacoraconstruccion.EncuestasView
import com.talvilia.arqle.bitacoraconstruccion.FirmaActivity2
import com.talvilia.arqle.bitacoraconstruccion.ListaActividades
import com.talvilia.arqle.bitacoraconstruccion.ListaNotas2
import com.talvilia.arqle.bitacoraconstruccion.ListaTareas
import com.talvilia.arqle.bitacoraconstruccion.PdfPreview
import com.talvilia.arqle.bitacoraconstruccion.utils.notificaciones.NotificacionEnvioDeReportesPendientes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// kind selects the action of the report screen that was clicked.
class ReporteClickListener(
  val kind: Int,
  val owner: Any,
) : View.OnClickListener {
  override fun onClick(view: View) {
    (owner as ReporteFragment).run {
      when (kind) {
        // Kinds 0–2 all use request code 1500, so the fragment's result handler cannot tell the
        // lists apart by code; the report goes through Gson because the extra is a JSON string.
        0 -> {
          val intent = Intent(context, ListaNotas2::class.java)
          intent.putExtra("reporte", com.google.gson.Gson().toJson(reporte))
          startActivityForResult(intent, 1500)
        }
        1 -> {
          val intent = Intent(context, ListaActividades::class.java)
          intent.putExtra("reporte", com.google.gson.Gson().toJson(reporte))
          startActivityForResult(intent, 1500)
        }
        2 -> {
          val intent = Intent(context, ListaTareas::class.java)
          intent.putExtra("reporte", com.google.gson.Gson().toJson(reporte))
          startActivityForResult(intent, 1500)
        }
        3 -> {
          // Does nothing when context is null; the report is put in a local first so the
          // GlobalScope coroutine, which outlives the fragment, does not read the fragment's field
          // later.
          context?.let { ctx ->
            val target = reporte
            val intent = Intent(ctx, EncuestasView::class.java)
            GlobalScope.launch {
              app.ui.SurveyLauncher(target, ctx, intent).start()
            }
          }
        }
        4 -> {
          addPhoto(view)
        }
        5 -> {
          val reporteViewIntent = Intent(context, PdfPreview::class.java)
          context?.let { ctx ->
            val timestamp = reporte.fecha
            BitaUtils.millisUntilNextSlot(timestamp)
            // The PendingIntent is built with the same component and request code 0, so cancel()
            // below matches and removes an existing reminder alarm.
            val intent = PendingIntent.getBroadcast(ctx, 0, Intent(ctx, NotificacionEnvioDeReportesPendientes::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // Pending-report reminders are cancelled before the entry is created.
            val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(intent)
            reporte.crearEntrada(EntradaLauncher(this, reporteViewIntent))
          }
        }
        6 -> {
          // The cast throws if the fragment is detached or hosted by another activity; signing
          // gets only the report and project ids, not the serialized report.
          val targetContext = context as SolidActivity
          val target = reporte

          val signIntent = Intent(targetContext, FirmaActivity2::class.java)
          signIntent.putExtra("reporteId", target._id)
          signIntent.putExtra("projectId", target.projectId)
          targetContext.startActivity(signIntent)
        }
        else -> throw kotlin.NullPointerException()
      }
    }
  }
}
