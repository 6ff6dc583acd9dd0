/*
 * Posts a notification about one project that opens a PDF preview of a report entry when tapped.
 * run asks the owner's report to create an entry and does all the work in that callback. The
 * callback serializes the entry to JSON into the intent and wraps it in an immutable pending
 * intent. It then builds a notification on the "Bita" channel showing the project's description
 * and posts it. Android 8 and later only show it if that channel is registered.
 */
package app.reminders

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.talvilia.arqle.bitacoraconstruccion.PdfPreview
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.google.gson.Gson

class NotificationCoroutine(
    private val proyecto: Proyecto,private val owner: ReportNotificationCoroutine
){
    fun run(){
        val intent = Intent(owner.context, PdfPreview::class.java)
        owner.report.crearEntrada {
            intent.putExtra("entrada", Gson().toJson(it))
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
            // extras with the newest entry.
            val piCancel: PendingIntent = PendingIntent.getActivity(
                owner.context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val builder: NotificationCompat.Builder = NotificationCompat.Builder(owner.context, "Bita")
                .apply {
                    setSmallIcon(com.talvilia.arqle.pdfeditor.R.mipmap.ic_launcher)
                    color = owner.context.getColor(R.color.bitaOscuro)
                    setContentTitle(owner.context.getString(R.string.AlgunosDeTusProyectosTienenReportesPendientes))
                    setContentText(proyecto.descripcion)
                    setContentIntent(piCancel)
                    priority = NotificationCompat.PRIORITY_DEFAULT
                }
            with(NotificationManagerCompat.from(owner.context)) {
                // The fixed id 1 makes each post replace the previous notification.
                notify(1, builder.build())
            }
        }
    }
}
