/*
 * Looks up a task by id in the local database and posts a reminder that carries the task as JSON.
 * The lookup runs on the caller's dispatcher, and the notification is built on the main thread.
 */
package app.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.EditorTareas2
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.pdfeditor.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows a local notification for an overdue task; tapping it opens the task in
 * [EditorTareas2]. Does nothing when the task is not found.
 */
internal class OverdueTaskNotifier(
    private val taskId: String,
    private val context: Context
) {
    suspend fun run() {
        // Returns early when the database, its DAO or the stored item is null.
        val dbtask = LocalStore.database?.bitacoraItemDao?.get(taskId) ?: return
        withContext(Dispatchers.Main) {
            val intent = Intent(context, EditorTareas2::class.java).apply {
                putExtra("tarea", Gson().toJson(dbtask))
            }
            // All reminders use request code 0, so FLAG_UPDATE_CURRENT makes an existing pending
            // intent take the newest task's extras. FLAG_IMMUTABLE is required from Android 12 on.
            val pend = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            // Builds an android.resource URI that points at the app's raw ding sound.
            val soundUri = Uri.parse("android.resource://${context.packageName}/${com.talvilia.arqle.bitacoraconstruccion.R.raw.ding}")
            // On Android 8 and later the notification appears only if a channel with id "Bita"
            // exists, and that channel's sound settings take precedence over setSound.
            val builder = NotificationCompat.Builder(context, "Bita")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setColor(context.getColor(com.talvilia.arqle.bitacoraconstruccion.R.color.bitaOscuro))
                .setContentTitle("Recordatorio tarea vencida:")
                .setContentText(dbtask.asTarea().descripcion)
                .setContentIntent(pend)
                .setSound(soundUri)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            with(NotificationManagerCompat.from(context)) {
                // The fixed id 1 makes each new reminder replace the previous one instead of
                // stacking.
                notify(1, builder.build())
            }
        }
    }
}
