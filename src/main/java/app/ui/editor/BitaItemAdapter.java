/*
 * Shows a list of BitaItem records in a RecyclerView, filling each row from the item's labor view
 * with description, unit and a short-format date. Rows are inflated from the layout picked in the
 * constructor. Every holder gets an ItemClickForwarder, which reads the adapter's onItemClick on
 * each click, so assigning onItemClick after rows exist still takes effect. A holder ignores
 * clicks until an item has been bound to it.
 */
package app.ui.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LaborAccesor;
import com.talvilia.arqle.bitacoraconstruccion.modelos.UtilKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitaItemAdapter extends RecyclerView.Adapter<BitaItemAdapter.BitaItemHolder> {

    public List<? extends BitaItem> items;
    public int layoutRes;
    public Function1<? super BitaItem, Unit> onItemClick;

    /**
     * For example, a mask of 2 or 3 uses the default row layout and ignores layoutRes, while a
     * mask of 0 or 1 uses layoutRes.
     */
    public BitaItemAdapter(List data, int layoutRes, int defaultsMask) {
        // bit 2 of the mask selects the default row layout
        int layout = (defaultsMask & 2) != 0 ? R.layout.list_item_resource_mannager_material : layoutRes;

        this.items = data;
        this.layoutRes = layout;
        // Clicks do nothing until a caller replaces this.
        this.onItemClick = NoopItemAction.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BitaItemHolder holder1, int position) {
        BitaItemHolder holder = holder1;

        BitaItem d = items.get(position);
        // Stored on the holder so its click listener passes the row's current item, which changes
        // as rows are recycled.
        holder.item = d;
        LaborAccesor labor = d.asLabor();
        TextView descripcionView = ((TextView) holder.itemView.findViewById(R.id.descripcion_recurso));
        descripcionView.setText((labor.getDescripcion()));

        TextView unidadView = ((TextView) holder.itemView.findViewById(R.id.unidad_recurso));
        unidadView.setText((labor.getUnidad()));
        TextView fechaView = ((TextView) holder.itemView.findViewById(R.id.fecha_recurso));

        fechaView.setText((UtilKt.formatoCorto(d.getTimestamp())));

    }


    @Override
    public BitaItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same layout is used for every view type.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        BitaItemHolder holder = new BitaItemHolder(v);
        ItemClickForwarder forwarder = new ItemClickForwarder(this);

        holder.onClick = forwarder;

        return holder;

    }


    public static final class BitaItemHolder extends RecyclerView.ViewHolder {
        public BitaItem item;

        public Function1<? super BitaItem, Unit> onClick;

        public BitaItemHolder(View v) {
            super(v);

            // Placeholder until onCreateViewHolder installs the forwarder.
            this.onClick = DefaultItemAction.INSTANCE;

            v.setOnClickListener((new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    BitaItem current = item;
                    // A holder that has not been bound yet has no item, so its clicks are dropped.
                    if ((current != null)) {
                        BitaItemHolder.this.onClick.invoke(current);
                    }
                }
            }));
        }


        public static final class DefaultItemAction extends Lambda<Unit>
                implements
                Function1<BitaItem, Unit> {
            public static final DefaultItemAction INSTANCE;

            @Override
            public Unit invoke(BitaItem it) {
                return Unit.INSTANCE;
            }

            public DefaultItemAction() {
                super(1);
            }

            static {
                INSTANCE = new DefaultItemAction();
            }
        }
    }


}
