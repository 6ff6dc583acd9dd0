/*
 * Holds photos waiting for upload in a static queue and launches one upload per uploadNext call as
 * a GlobalScope coroutine. state is -1 once the queue is found empty and 1 while uploads run. The
 * constructor writes the static context, so each new instance replaces the Context seen by all.
 */
package app.bitacora.data;

import android.content.Context;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import java.util.LinkedList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class FotoUploadQueue {
    public static int state;
    public static Context context;
    public static final FotoUploadQueue INSTANCE = null;
    public static final Evento<Foto> fotoEvents = new Evento<>();
    public static final LinkedList<Foto> fotoQueue = new LinkedList<>();

    public FotoUploadQueue(Context context, DefaultConstructorMarker marker) {
        FotoUploadQueue.context = context;
    }

    public final FotoUploadQueue uploadNext() {
        if (fotoQueue.size() == 0) {
            state = -1;
            return this;
        }
        if (state <= 0) {
            state = 1;
        }
        final Foto item = fotoQueue.remove();
        // Photos already in the cloud are skipped.
        if (item.getInCloud()) {
            // Example: with A already in the cloud and B not, A is dropped, state goes to 0, then
            // the recursive call sets it back to 1 and launches B.
            state = 0;
            return uploadNext();
        }
        Intrinsics.checkNotNullExpressionValue(item, "item");
        Intrinsics.checkNotNullParameter(item, "f");
        // launch does not wait, so uploadNext returns while ResizeAndUploadTask is still running.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResizeAndUploadTask(item).exec((Continuation) continuation));
        return this;
    }
}
