package com.talvilia.arqle.bitacoraconstruccion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.OverdueTaskNotifier;

import j0.a.a1;

import o0.a.a;

import r0.q.c.Intrinsics;

/**
 * Receives overdue-task alarms carrying the task id.
 */
public final class NotificacionTareaVencida extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.e(context, "context");
        Intrinsics.e(intent, "intent");
        String stringExtra = intent.getStringExtra("tarea_id");
        // The "tarea_id" extra is required; a missing id fails this check and the receiver throws.
        Intrinsics.c((Object) stringExtra);
        Intrinsics.e(context, "context");
        Intrinsics.e(stringExtra, "tarea_id");
        // Runs the overdue task notification in the global coroutine scope
        a.S(a1.p, null, null, new OverdueTaskNotifier(stringExtra, context, null), 3, (Object) null);
    }
}
