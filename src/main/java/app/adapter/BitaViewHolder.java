/*
 * Row holder for a BitaItem list that wires tap and long-press on the row view to replaceable
 * callbacks, shows an attachment count badge and keeps the bound note's checklist counts. The
 * listeners are registered once and read the callback and item fields when the event fires. An
 * adapter can therefore reassign those fields on each bind without re-registering anything.
 */
package app.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitaViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_POSITION = 0;

    public Function1<? super BitaItem, Unit> onItemClick = BitaItemAction.NO_OP;

    public Function1<? super BitaItem, Unit> onItemLongClick = BitaItemAction.CLICK_NOOP;

    /**
     * Starts as an empty BitaItem, so a tap before the first bind still passes a non-null item.
     */
    public BitaItem item = new BitaItem();

    public BitaViewHolder(View v) {
        super(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BitaViewHolder bitaViewHolder = BitaViewHolder.this;
                bitaViewHolder.onItemClick.invoke(bitaViewHolder.item);
            }
        });
        v.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                BitaViewHolder bitaViewHolder = BitaViewHolder.this;
                bitaViewHolder.onItemLongClick.invoke(bitaViewHolder.item);
                // Returning true consumes the long press, so the view does not also fire its click
                // listener.
                return true;
            }
        });
    }

    public final void setAttachmentCount(int count) {
        // A count of 1 or more shows the badge with the number, e.g. 3 shows "3". A count of 0 or
        // less hides it.
        if (count >= 1) {
            LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(R.id.adjuntos_indicador_containner);
            linearLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) this.itemView.findViewById(R.id.adjuntos_indicador_numero);
            textView.setText(String.valueOf(count));
            return;
        }
        LinearLayout linearLayout2 = (LinearLayout) this.itemView.findViewById(R.id.adjuntos_indicador_containner);
        // The hidden badge takes no layout space.
        linearLayout2.setVisibility(View.GONE);
    }

    /** Counts of the bound note (checked list lines, total, attached items, bookmark), kept for the row. */
    public int checkedCount;
    public int checkTotal;
    public int replyCount;
    public boolean bookmarked;

    public final void setCheckListCount(int checked, int total, int replies, boolean bookmark) {
        this.checkedCount = checked;
        this.checkTotal = total;
        this.replyCount = replies;
        this.bookmarked = bookmark;
    }
}
