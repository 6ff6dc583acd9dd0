package com.talvilia.arqle.bitacoraconstruccion.bita;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bitacora.data.BackgroundUploadStarter;
import app.bitacora.data.UploadQueue;

import kotlinx.coroutines.GlobalScope;

import o0.a.a;

/**
 * On each broadcast, starts the queued photo upload in a background coroutine.
 */
public final class ScheduleUploadFotos extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
		UploadQueue.Companion companion = UploadQueue.Companion;
		// launches the upload coroutine in the background
		a.i(GlobalScope.INSTANCE, null, null, new BackgroundUploadStarter(null), 3, null);
    }
}
