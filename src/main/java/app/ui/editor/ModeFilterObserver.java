/*
 * Observes the contractor items of a project and narrows them by the fragment's current mode
 * before handing them to the list adapter. The mode is read from the fragment on every update, so
 * a change of mode takes effect on the next emission. Only the MANOOBRA branch also changes the
 * adapter's row layout.
 */
package app.ui.editor;

import androidx.lifecycle.Observer;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ModeFilterObserver<T> implements Observer<List<? extends BitaItem>> {
    public final BitaItemAdapter $adapter;
    public final ProjectResourcesFragment this$0;

    public ModeFilterObserver(ProjectResourcesFragment projectResourcesFragment, BitaItemAdapter bitaItemAdapter) {
        this.this$0 = projectResourcesFragment;
        this.$adapter = bitaItemAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<? extends BitaItem> list) {
        List<? extends BitaItem> list2 = list;
        // A null emission leaves the adapter as it was.
        if (list2 != null) {
            // ALL matches neither branch below, so the list passes through unfiltered.
            ListMode listMode = this.this$0.mode;
            if (listMode == ListMode.MATERIAL) {
                Iterable<? extends BitaItem> iterable = list2;
                ArrayList arrayList = new ArrayList();
                Iterator<? extends BitaItem> it = iterable.iterator();
                while (it.hasNext()) {
                    BitaItem next = it.next();
                    // Each item is viewed as labor and its tipo compared with "materiales"; for
                    // example, items with tipo "labor" and "materiales" leave only the second.
                    if (Intrinsics.areEqual(next.asLabor().getTipo(), "materiales")) {
                        arrayList.add(next);
                    }
                }
                // Copied into a fresh list that the adapter receives as its own instance.
                list2 = new ArrayList<>(arrayList);
            } else if (listMode == ListMode.MANOOBRA) {
                Iterable<? extends BitaItem> iterable2 = list2;
                ArrayList arrayList2 = new ArrayList();
                Iterator<? extends BitaItem> it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    BitaItem next2 = it2.next();
                    if (Intrinsics.areEqual(next2.asLabor().getTipo(), "labor")) {
                        arrayList2.add(next2);
                    }
                }
                list2 = new ArrayList<>(arrayList2);
                // Set before the redraw below so that the rows are built with this layout.
                this.$adapter.layoutRes = R.layout.list_item_resource_mannager_mo;
            }
            BitaItemAdapter bitaItemAdapter = this.$adapter;
            Objects.requireNonNull(bitaItemAdapter);
            Intrinsics.checkNotNullParameter(list2, "<set-?>");
            bitaItemAdapter.items = list2;
            // Runs after items and any layout change are set, so one redraw covers both.
            this.$adapter.notifyDataSetChanged();
        }
    }
}
