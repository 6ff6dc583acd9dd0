/*
 * On each broadcast, launches BackgroundUploadStarter.start as a coroutine in GlobalScope and
 * returns at once. The upload is therefore not tied to the receiver's lifetime, and onReceive does
 * not wait for it to finish.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bitacora.data.BackgroundUploadStarter;
import app.bitacora.data.UploadQueue;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ScheduleUploadFotos extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
		UploadQueue.Companion companion = UploadQueue.Companion;
		// launches the upload coroutine in the background
		BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BackgroundUploadStarter.INSTANCE.start(scope, continuation));
    }
}
