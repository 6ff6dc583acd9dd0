/*
 * Callback for a list of picked image URIs. It snapshots the list and starts an upload job for the
 * owning report screen in a background coroutine, then returns at once.
 */
package app.adapter;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ImagesPickedHandler extends Lambda<Unit> implements Function1<List<? extends Uri>, Unit> {
    public final ReporteFragment owner;

    public ImagesPickedHandler(ReporteFragment pickImagesAction) {
        super(1);
        this.owner = pickImagesAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends Uri> list) {
        List<? extends Uri> uris = list;
        ReporteFragment reporteFragment = this.owner;
        // The copy keeps the upload's list fixed even if the caller later changes the list it
        // passed.
        List imgs = CollectionsKt.toList(uris);
        // GlobalScope ties the job to no lifecycle, so the upload keeps running after the fragment
        // goes away.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UploadImagesJob(reporteFragment, imgs).upload((Continuation) continuation));
        return Unit.INSTANCE;
    }
}
