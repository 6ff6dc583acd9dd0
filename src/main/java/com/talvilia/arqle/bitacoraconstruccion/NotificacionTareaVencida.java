/*
 * Broadcast receiver for an overdue task. It reads the "tarea_id" extra and launches
 * OverdueTaskNotifier with that id and the context in a GlobalScope coroutine, then returns at
 * once without waiting for the work.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.OverdueTaskNotifier;

import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

public final class NotificacionTareaVencida extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("tarea_id");
        // An intent without "tarea_id" fails here with a NullPointerException, before any
        // coroutine starts.
        Intrinsics.checkNotNull((Object) stringExtra);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(stringExtra, "tarea_id");
        // Runs the overdue task notification in the global coroutine scope
        BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new OverdueTaskNotifier(stringExtra, context).run(cont));
    }
}
