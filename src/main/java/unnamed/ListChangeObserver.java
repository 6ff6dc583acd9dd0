/*
 * LiveData observer that feeds a ReporteFragment its three lists. Kind 0 stores notes into notas,
 * kind 1 stores contratistas and kind 2 stores tareas. Every branch assigns its field before it
 * calls refreshCounters, so the counters are computed from the new list. Only the notes are
 * filtered; the other two lists are stored as they arrive.
 */
package unnamed;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import app.adapter.ReporteFragment;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class ListChangeObserver<T> implements androidx.lifecycle.Observer {
    public final int kind;
    public final Object target;

    public ListChangeObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object it) {
        switch (this.kind) {
            case 0:
                List<BitaItem> notasList = (List) it;
                ReporteFragment reporteFragment = (ReporteFragment) this.target;
                // A null list fails this check and throws instead of clearing the field.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(notasList, "it");
                ArrayList filtered = new ArrayList();
                // keep notes that have photos or text
                for (Object element : notasList) {
                    BitaItem it2 = (BitaItem) element;
                    // A note is kept when it has at least one photo or when its contenido differs
                    // from the empty string. A note with no photos and no text is dropped.
                    if (it2.asNota().getFotos().size() >= 1 || (true ^ kotlin.jvm.internal.Intrinsics.areEqual(it2.asNota().getContenido(), ""))) {
                        filtered.add(element);
                    }
                }
                // The filtered notes are copied into a new mutable list, so the field does not
                // share a list with the LiveData value.
                List list = CollectionsKt.toMutableList((java.util.Collection) filtered);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<set-?>");
                reporteFragment.notas = list;
                ((ReporteFragment) this.target).refreshCounters();
                return;
            case 1:
                List contratistasList = (List) it;
                ReporteFragment reporteFragment2 = (ReporteFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contratistasList, "it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contratistasList, "<set-?>");
                // Unlike the notes, this list is assigned directly. The field refers to the same
                // list object the LiveData emitted.
                reporteFragment2.contratistas = contratistasList;
                ((ReporteFragment) this.target).refreshCounters();
                return;
            case 2:
                List tareasList = (List) it;
                ReporteFragment reporteFragment3 = (ReporteFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tareasList, "it");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tareasList, "<set-?>");
                reporteFragment3.tareas = tareasList;
                ((ReporteFragment) this.target).refreshCounters();
                return;
            default:
                throw null;
        }
    }
}
