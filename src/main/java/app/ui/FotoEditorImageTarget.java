/*
 * A Glide target that puts a loaded Bitmap into a FotoEditor's zoomable image view. On
 * onResourceReady it finds foto_editor_image through the editor's own view cache, creating the map
 * and storing the view on first use, then sets the bitmap. onLoadCleared does nothing, so the view
 * keeps showing the last bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.otaliastudios.zoom.ZoomImageView;
import com.talvilia.arqle.bitacoraconstruccion.FotoEditor;
import com.talvilia.arqle.bitacoraconstruccion.R;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FotoEditorImageTarget extends CustomTarget<Bitmap> {

    public final FotoEditor editor;

    public FotoEditorImageTarget(FotoEditor fotoEditor) {
        super();
        this.editor = fotoEditor;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        FotoEditor fotoEditor = this.editor;
        // The target fills the editor's shared cache, so the editor's own later lookups of this id
        // reuse the same view.
        if (fotoEditor.viewCache == null) {
            fotoEditor.viewCache = new HashMap<>();
        }
        View findViewById = (View) fotoEditor.viewCache.get(R.id.foto_editor_image);
        if (findViewById == null) {
            findViewById = fotoEditor.findViewById(R.id.foto_editor_image);
            fotoEditor.viewCache.put(R.id.foto_editor_image, findViewById);
        }
        ((ZoomImageView) findViewById).setImageBitmap(bitmap);
    }
}
