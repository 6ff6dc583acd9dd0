package app.adapter;

import android.net.Uri;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.GlobalScope;

/**
 * Starts an upload of the picked images for the owning report fragment.
 */
public final class ImagesPickedHandler extends Lambda implements Function1<List<? extends Uri>, Unit> {
    public final PickImagesAction owner;

    public ImagesPickedHandler(PickImagesAction pickImagesAction) {
        super(1);
        this.owner = pickImagesAction;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(List<? extends Uri> list) {
        List<? extends Uri> uris = list;
        ReporteFragment reporteFragment = this.owner.this$0;
        // Turns the picked URIs into the list the upload job receives.
        List imgs = r0.m.e_2.D(uris);
        // Runs in GlobalScope, so the upload is not cancelled when the fragment goes away.
        o0.a.a.S(GlobalScope.INSTANCE, null, null, new UploadImagesJob(reporteFragment, imgs, null), 3, null);
        return Unit.INSTANCE;
    }
}
