/*
 * Row holder that keeps the bound BitaItem and two replaceable callbacks, and wires the row view's
 * click and long click to them. Both listeners read the fields when the event fires. Whoever binds
 * can therefore swap the item or the callbacks at any time without reattaching listeners.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BitaItemHolder extends RecyclerView.ViewHolder {
    public BitaItem item;
    public Function1<? super BitaItem, Unit> onItemClick;
    public Function1<? super BitaItem, Unit> onItemLongClick;

    public BitaItemHolder(@NotNull View v) {
        super(v);
        // Starts with an empty BitaItem and the shared no-op callbacks, so a tap before any bind
        // still has an item to pass and a callback to call.
        this.item = new BitaItem();
        this.onItemClick = (Function1)BitaItemNoOpAction.noOpClick;
        this.onItemLongClick = (Function1)BitaItemNoOpAction.noOpLongClick;
        Intrinsics.checkParameterIsNotNull(v, "v");
        v.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BitaItemHolder holder = BitaItemHolder.this;
                holder.onItemClick.invoke(holder.item);
            }
        });
        v.setOnLongClickListener(new View.OnLongClickListener() {
            public final boolean onLongClick(View view) {
                BitaItemHolder holder = BitaItemHolder.this;
                holder.onItemLongClick.invoke(holder.item);
                // Returning true marks the long press as consumed, so the view does not also
                // deliver a regular click for it.
                return true;
            }
        });
    }
}
