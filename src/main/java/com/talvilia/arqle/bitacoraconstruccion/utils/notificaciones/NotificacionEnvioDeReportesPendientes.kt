/*
 * goAsync keeps the broadcast alive while an IO coroutine sets up LocalStore, reads today's
 * reports and runs one notification task per report.
 */
package com.talvilia.arqle.bitacoraconstruccion.utils.notificaciones

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.reminders.ReportNotificationCoroutine
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The evening reminder set by BitaUtils.scheduleReportAlarm: for each of today's reports (one per
 * project) posts the "pending reports" notification, which opens the report's PDF preview.
 */
class NotificacionEnvioDeReportesPendientes : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // LocalStore.with must run before buscarReportesHoy and is given the application
                // context.
                LocalStore.with(context.applicationContext)
                for (report in LocalStore.buscarReportesHoy()) {
                    ReportNotificationCoroutine(report, context.applicationContext).run()
                }
            } finally {
                // Sits in finally, so the broadcast is released even if a read or notification
                // throws.
                pending.finish()
            }
        }
    }
}
