/*
 * Observes the gallery item list for PdfUploadFragment and toggles the instructions view. It hides
 * the view when at least one item remains after filtering and shows it when none do. When the
 * fragment has a projectId, only items of that project count; otherwise every item counts.
 */
package app.ui;

import android.view.View;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryVisibilityObserver<T> implements androidx.lifecycle.Observer {
    public final PdfUploadFragment this$0;

    public GalleryVisibilityObserver(PdfUploadFragment pdfUploadFragment) {
        this.this$0 = pdfUploadFragment;
    }

    public void onChanged(Object obj) {
        List<T> list = (List) obj;
        // Example: with projectId "A" and items of projects A, B, A, two items remain and the
        // instructions are hidden. With only B items the list is empty and they are shown. Each
        // element is cast to BitaItem.
        if (this.this$0.projectId != null) {
            Intrinsics.checkNotNullExpressionValue(list, "list");
            ArrayList arrayList = new ArrayList();
            for (T t : list) {
                String str = ((BitaItem) t).getProjectId();
                String str2 = this.this$0.projectId;
                Intrinsics.checkNotNull(str2);
                if (Intrinsics.areEqual(str, str2)) {
                    arrayList.add(t);
                }
            }
            list = CollectionsKt.toMutableList(arrayList);
        }
        if (list.size() >= 1) {
            // getView is null when the fragment has no view; the update is then skipped.
            View view = this.this$0.getView();
            if (view != null) {
                View instructions = view.findViewById(R.id.galeria_instruciones);
                if (instructions != null) {
                    ViewVisibilityKt.hide(instructions);
                    return;
                }
                return;
            }
            return;
        }
        View view2 = this.this$0.getView();
        if (view2 != null) {
            View instructions2 = view2.findViewById(R.id.galeria_instruciones);
            if (instructions2 != null) {
                Intrinsics.checkNotNullParameter(instructions2, "$this$show");
                instructions2.setVisibility(View.VISIBLE);
            }
        }
    }
}
