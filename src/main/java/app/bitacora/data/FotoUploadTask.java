/*
 * Starts a background upload of a photo and relays its progress to an EventHolder. run() makes
 * sure the context has an EventBus and subscribes two FotoUploadCallback instances to the photo's
 * progress and success topics. It then registers BitaUploadJob and enqueues it with the photo
 * serialized as JSON. Each callback copies the reported state into the task's own Foto before
 * firing the holder's events, so listeners receive the task's object rather than the update. Any
 * exception during setup is logged and swallowed.
 */
package app.bitacora.data;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.BitaUploadJob;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import java.util.Objects;

import app.bita.sync.EventBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FotoUploadTask implements Runnable {
    public final Context context;
    public final Foto foto;
    public final EventHolder<Foto> uploader;

    public FotoUploadTask(Context context, Foto foto, EventHolder<Foto> uploader) {
        this.context = context;
        this.foto = foto;
        this.uploader = uploader;
    }

    @Override
    public final void run() {
        try {
            Context context = this.context;
            // one event bus per context
            if (!EventBus.Companion.getInstances().containsKey(context)) {
                EventBus.Companion.getInstances().put(context, new EventBus(context));
            }
            EventBus bus = EventBus.Companion.getInstances().get(context);
            // Topics are the photo id plus a suffix, so each photo gets its own pair. Both
            // subscriptions are made before the work is enqueued.
            bus.subscribe(foto.get_id() + "_progress", new FotoUploadCallback(0, this));
            bus.subscribe(foto.get_id() + "_success", new FotoUploadCallback(1, this));
            BitaUploadJob.Companion.register(context);
            Intent intent = new Intent();
            intent.putExtra("foto", new Gson().toJson(foto));
            // Job id 1 is used for every photo, so all uploads share one JobIntentService queue.
            JobIntentService.enqueueWork(context, BitaUploadJob.class, 1, intent);
        } catch (Throwable e) {
            StringBuilder message = new StringBuilder();
            message.append("Error subiendo archivos a la nube :");
            message.append(e.toString());
            Log.e("BitaNetwork: Upload", message.toString());
        }

    }

    public static final class FotoUploadCallback extends Lambda<Unit> implements Function1<Foto, Unit> {
        // 0: progress update, 1: upload finished
        public final int mode;
        /**
         * Must be a FotoUploadTask; it is held as Object and cast on each call.
         */
        public final Object owner;

        @Override
        public final Unit invoke(Foto updated) {
            int mode = this.mode;
            // Mode 0 updates the progress only. Mode 1 also marks the photo as in the cloud,
            // stores its URL and fires singleEvent with false. Any other mode throws.
            if (mode != 0) {
                if (mode != 1) {
                    throw null;
                }
                ((FotoUploadTask) owner).foto.setProgress(updated.getProgress());
                ((FotoUploadTask) owner).foto.setInCloud(true);
                ((FotoUploadTask) owner).foto.setUrl(updated.getUrl());
                EventHolder<Foto> uploader = ((FotoUploadTask) owner).uploader;
                updated.getProgress();
                // Fails with NullPointerException before any event fires if the task was built
                // without a holder.
                Objects.requireNonNull(uploader);
                uploader.indexedEvent.invoke(((FotoUploadTask) owner).foto, updated.getProgress());
                uploader.singleEvent.invoke(((FotoUploadTask) owner).foto, false);
                return Unit.INSTANCE;
            }
            ((FotoUploadTask) owner).foto.setProgress(updated.getProgress());
            EventHolder<Foto> uploader = ((FotoUploadTask) owner).uploader;
            updated.getProgress();
            Objects.requireNonNull(uploader);
            uploader.indexedEvent.invoke(((FotoUploadTask) owner).foto, updated.getProgress());
            return Unit.INSTANCE;
        }

        public FotoUploadCallback(int mode, Object owner) {
            super(1);
            this.mode = mode;
            this.owner = owner;
        }
    }


}
