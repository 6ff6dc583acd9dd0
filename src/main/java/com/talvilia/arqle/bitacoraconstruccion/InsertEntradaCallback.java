/*
 * Receives the Entrada that SaveFirmaJob asks LocalStore.getEntrada to deliver. It sets a
 * signature built from the job's Foto, resets syncdate to 0 and stamps modificado with the current
 * time. It then stores the entry locally and puts it into the "entradas" collection with a no-op
 * callback. Last, it queues UploaderJob with tipo "firma" and the entry as JSON.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.content.Intent;

import app.ui.NoOpCallback;
import app.bitacora.data.CloudStore;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;
import com.talvilia.arqle.bitacoraconstruccion.modelos.SyncableItemKt;

import java.util.Date;

import androidx.core.app.JobIntentService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InsertEntradaCallback extends Lambda
        implements Function1 {
    /**
     * Supplies both the Foto for the signature and the activity used as context for enqueueWork.
     */
    public final SaveFirmaJob job;

    @Override
    public Object invoke(Object item) {
        Entrada entrada = (Entrada) item;
        entrada.setFirma(SyncableItemKt.crearFirma(entrada, job.foto));
        entrada.setSyncdate(0L);
        entrada.setModificado((new Date()).getTime());
        LocalStore.Companion.insertarEntrada(entrada);
        CloudStore.CloudStoreOps.put("entradas", entrada, NoOpCallback.INSTANCE);
        FirmaActivity activity = job.activity;
        String type = "firma";
        Intent intent = new Intent();
        intent.putExtra("tipo", type);
        String json = (new Gson()).toJson(entrada);
        intent.putExtra("entrada", json);
        // Queue the signed entry for upload
        JobIntentService.enqueueWork(activity, UploaderJob.class, 2, intent);
        return kotlin.Unit.INSTANCE;
    }

    public InsertEntradaCallback(SaveFirmaJob job) {
        // Arity 1 matches the single Entrada argument of invoke.
        super(1);
        this.job = job;
    }
}
