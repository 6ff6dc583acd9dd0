/*
 * Starts the upload of a newly chosen project photo. It replaces the project's photo with one
 * built from the Uri, tags the photo with the project id, queues it, and subscribes progress and
 * result handlers under the photo's id. A global-scope coroutine runs UploadDoneTask for the same
 * id, and a FotoProgressAction for the editor is added to the queue's event listeners before
 * uploading.
 */
package app.ui;

import android.net.Uri;

import com.talvilia.arqle.bitacoraconstruccion.EditorProyectos;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import app.bitacora.data.FotoProgressSetter;
import app.bitacora.data.FotoUploadQueue;
import app.bitacora.data.FotoUrlHandler;
import app.bitacora.data.UploadDoneTask;
import app.bitacora.data.UploadQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProjectUriCallback extends Lambda<Unit> implements Function1<Uri, Unit> {
    public final ProjectCallbackHolder this$0;

    public ProjectUriCallback(ProjectCallbackHolder projectCallbackHolder) {
        super(1);
        this.this$0 = projectCallbackHolder;
    }

    @Override
    public Unit invoke(Uri uri) {
        // The editor comes from the holder's owner. Its description is updated before the photo is
        // replaced.
        EditorProyectos editorProyectos = this.this$0.owner;
        editorProyectos.updateDescripcion();
        Proyecto proyecto = editorProyectos.proyecto;
        String uri2 = uri.toString();
        proyecto.setFoto(new Foto(uri2));
        editorProyectos.proyecto.getFoto().setProjectId(editorProyectos.proyecto.get_id());
        final FotoUploadQueue fotoUploadQueue = new FotoUploadQueue(editorProyectos, null);
        Foto foto = editorProyectos.proyecto.getFoto();
        // The photo list and the state are static, so all FotoUploadQueue instances share them.
        FotoUploadQueue.fotoQueue.add(foto);
        String str = foto.get_id();
        FotoProgressSetter fotoProgressSetter = new FotoProgressSetter(foto);
        // Both subscriptions use the photo's id as the key, the same id that is passed to
        // UploadDoneTask.
        UploadQueue.Companion.getProgressById().subscribe(str, fotoProgressSetter);
        String str2 = foto.get_id();
        FotoUrlHandler fotoUrlHandler = new FotoUrlHandler(fotoUploadQueue, foto);
        UploadQueue.Companion.getResultById().subscribe(str2, fotoUrlHandler);
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new UploadDoneTask(scope, str2).run(continuation));
        // A state of -1 triggers an uploadNext call before the event listener is registered.
        if (FotoUploadQueue.state == -1) {
            fotoUploadQueue.uploadNext();
        }
        FotoProgressAction fotoProgressAction = new FotoProgressAction(editorProyectos);
        FotoUploadQueue.fotoEvents.plusAssign(fotoProgressAction);
        fotoUploadQueue.uploadNext();
        return Unit.INSTANCE;
    }
}
