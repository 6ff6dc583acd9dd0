/*
 * Receives each new list of log items from LiveData, keeps the items of type "nota" and the items
 * of type "foto" whose document is marked synced, then gives the filtered copy to the feed adapter
 * and asks it to redraw.
 */
package app.ui.editor;

import androidx.lifecycle.Observer;

import app.adapter.BitaFeedAdapter;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class FeedObserver<T> implements Observer<List<? extends BitaItem>> {
    public final BitaFeedAdapter adapter;

    public FeedObserver(BitaFeedAdapter bitaFeedAdapter) {
        this.adapter = bitaFeedAdapter;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(List<? extends BitaItem> list) {
        List<? extends BitaItem> list2 = list;
        BitaFeedAdapter bitaFeedAdapter = this.adapter;
        Iterable<? extends BitaItem> iterable = list2;
        ArrayList arrayList = new ArrayList();
        Iterator<? extends BitaItem> it = iterable.iterator();
        // Only notes and already synced photos are shown in the feed
        while (true) {
            // z2 is reset to true for each item and cleared only when the item is neither a note
            // nor a synced photo; for example, a "foto" whose doc sync flag is false is dropped.
            boolean z2 = true;
            if (!it.hasNext()) {
                break;
            }
            BitaItem next = it.next();
            BitaItem bitaItem = next;
            if (!Intrinsics.areEqual(bitaItem.getType(), "nota")) {
                // asFoto is reached only for items typed "foto", because the type test
                // short-circuits first.
                if (!Intrinsics.areEqual(bitaItem.getType(), "foto") || !bitaItem.asFoto().getDoc().getSync()) {
                    z2 = false;
                }
            }
            if (z2) {
                arrayList.add(next);
            }
        }
        List filtered = new ArrayList(arrayList);
        Objects.requireNonNull(bitaFeedAdapter);
        Intrinsics.checkNotNullParameter(filtered, "<set-?>");
        bitaFeedAdapter.items = filtered;
        // Redraws every row; no per-item difference is computed.
        this.adapter.notifyDataSetChanged();
    }
}
