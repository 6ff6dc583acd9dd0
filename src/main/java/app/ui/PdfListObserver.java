/*
 * Refreshes the PDF grid whenever the observed database list changes. If the fragment has a
 * project id, the list is first narrowed to that project's items. The adapter's documents are then
 * replaced by each item's PDF view and the adapter is notified.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.collections.CollectionsKt;

import androidx.lifecycle.Observer;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PdfListObserver<T> implements Observer<T> {
    public final PdfListFragment this$0;

    public PdfListObserver(PdfListFragment pdfListFragment) {
        this.this$0 = pdfListFragment;
    }

    @Override
    public final void onChanged(T t) {
        // The cast requires the observed value to be a list of BitaItem.
        List<BitaItem> list = (List) t;
        String str = this.this$0.projectId;
        if (str != null) {
            ArrayList<BitaItem> arrayList = new ArrayList<>();
            for (BitaItem item : list) {
                // Objects.equals lets items without a project id be compared without failing; they
                // are simply left out.
                if (Objects.equals(item.getProjectId(), str)) {
                    arrayList.add(item);
                }
            }
            list = CollectionsKt.toMutableList(arrayList);
        }
        // Clearing before adding makes each change a full replacement, so deleted items also leave
        // the grid.
        this.this$0.adapter.getDocuments().clear();
        List documents = this.this$0.adapter.getDocuments();
        ArrayList arrayList2 = new ArrayList(list.size());
        for (BitaItem bitaItem : list) {
            arrayList2.add(bitaItem.asPDF());
        }
        documents.addAll(arrayList2);
        this.this$0.adapter.notifyDataSetChanged();
        // Con tres o más documentos se ocultan las instrucciones
        if (list.size() >= 3) {
            View view = this.this$0.getView();
            if (view != null) {
                View findViewById = view.findViewById(R.id.galeria_instruciones);
                if (findViewById != null) {
                    ViewVisibilityKt.hide(findViewById);
                }
            }
        }
    }
}
