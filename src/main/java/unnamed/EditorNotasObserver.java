/*
 * LiveData observer that keeps the fotosAdapter of an EditorNotas2 screen in step with note data.
 * Kind 0 receives an updated note and copies its photos into the screen's nota. Kind 1 replaces
 * the screen's notas list. Both then rebuild the adapter's items: the nota's photos come first,
 * followed by the doc of each item in notas, and the adapter is notified.
 */
package unnamed;

import com.talvilia.arqle.bitacoraconstruccion.EditorNotas2;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import app.ui.AttachmentTimestampComparator;

import java.util.ArrayList;
import java.util.List;

public final class EditorNotasObserver<T> implements androidx.lifecycle.Observer<T> {
    public final int kind;
    public final Object target;

    public EditorNotasObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(T it) {
        switch (this.kind) {
            case 0:
                BitaItem updatedNota = (BitaItem) it;
                // A null emission is ignored, and the adapter keeps its current items.
                if (updatedNota != null) {
                    ((EditorNotas2) this.target).nota.asNota().setFotos(updatedNota.asNota().getFotos());
                    ArrayList fileItems2 = new ArrayList();
                    fileItems2.addAll(((EditorNotas2) this.target).nota.asNota().getFotos());
                    Iterable<BitaItem> notasItems2 = ((EditorNotas2) this.target).notas;
                    ArrayList docs2 = new ArrayList();
                    for (BitaItem item : notasItems2) {
                        docs2.add(item.asFile().getDoc());
                    }
                    // This branch does not sort the list, so photos stay ahead of documents in the
                    // order they were added.
                    fileItems2.addAll(docs2);
                    ((EditorNotas2) this.target).fotosAdapter.setItems(fileItems2);
                    ((EditorNotas2) this.target).fotosAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                List<BitaItem> listaNotas = (List) it;
                // A null list is ignored, and both notas and the adapter stay unchanged.
                if (listaNotas != null) {
                    ((EditorNotas2) this.target).notas.clear();
                    ((EditorNotas2) this.target).notas.addAll(listaNotas);
                    ArrayList fileItems = new ArrayList();
                    fileItems.addAll(((EditorNotas2) this.target).nota.asNota().getFotos());
                    Iterable<BitaItem> notasItems = ((EditorNotas2) this.target).notas;
                    ArrayList docs = new ArrayList();
                    for (BitaItem item2 : notasItems) {
                        docs.add(item2.asFile().getDoc());
                    }
                    fileItems.addAll(docs);
                    // The combined photos and documents are sorted with
                    // AttachmentTimestampComparator. Lists of 0 or 1 items skip the sort.
                    if (fileItems.size() > 1) {
                        kotlin.collections.CollectionsKt.sortWith(fileItems, new AttachmentTimestampComparator<>());
                    }
                    ((EditorNotas2) this.target).fotosAdapter.setItems(fileItems);
                    ((EditorNotas2) this.target).fotosAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
