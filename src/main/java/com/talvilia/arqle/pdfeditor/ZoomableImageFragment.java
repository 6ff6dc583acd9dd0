/*
 * Shows one bitmap, fixed at construction, in the EditorPDF view of its layout once the activity
 * is created.
 */
package com.talvilia.arqle.pdfeditor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomableImageFragment extends Fragment {
    private final Bitmap bitmap;

    /**
     * Leaves the bitmap null, so a fragment made this way shows nothing.
     */
    public ZoomableImageFragment() {
        super(R.layout.zoomableimagefragment);
        this.bitmap = null;
    }

    public ZoomableImageFragment(Bitmap bitmap) {
        super(R.layout.zoomableimagefragment);
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        View imageView;
        super.onActivityCreated(bundle);
        // The view with id zoomableImageView must be an EditorPDF, or the cast below throws
        // ClassCastException.
        View root = getView();
        // The view is looked up after creation, and nothing happens if the bitmap, the root view
        // or the zoomable view is missing.
        if (this.bitmap != null && root != null && (imageView = root.findViewById(R.id.zoomableImageView)) != null) {
            ((EditorPDF) imageView).setImageBitmap(this.bitmap);
        }
    }
}
