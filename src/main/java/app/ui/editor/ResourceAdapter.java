/*
 * Lists Resource entries with their description and unit, and reports a tapped row through
 * onItemClick. Each new holder gets a ResourceSelectionBridge that forwards its clicks to the
 * adapter. Binding stores the Resource in the holder so the click listener knows which one to
 * report. A tap travels from the row view to holder.onClick, then to the bridge, then to
 * adapter.onItemClick.
 */
package app.ui.editor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference; the item count and the bound rows follow this list.
     */
    public List<? extends Resource> items;
    /**
     * Replaceable listener, a no-op by default. The bridge reads it on each click, so a new value
     * reaches rows that already exist.
     */
    public Function1<? super Resource, Unit> onItemClick;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResourceHolder resourceHolder = (ResourceHolder)holder;
        Intrinsics.checkNotNullParameter(resourceHolder, "holder");
        Resource it = this.items.get(position);
        Intrinsics.checkNotNullParameter(it, "data");
        // Stored before the texts are set, so a tap on this row reports the Resource just bound,
        // also after the row is recycled.
        resourceHolder.item = it;
        View itemView = resourceHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView descripcionView = (TextView)itemView.findViewById(R.id.descripcion_recurso);
        Intrinsics.checkNotNullExpressionValue(descripcionView, "itemView.descripcion_recurso");
        String descripcion = it.getDescripcion();
        descripcionView.setText((CharSequence)descripcion);
        View itemView2 = resourceHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView2, "itemView");
        TextView unidadView = (TextView)itemView2.findViewById(R.id.unidad_recurso);
        Intrinsics.checkNotNullExpressionValue(unidadView, "itemView.unidad_recurso");
        String unidad = it.getUnidad();
        unidadView.setText((CharSequence)unidad);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p1) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_resource_mannager,
                parent, false);

        Intrinsics.checkNotNullExpressionValue(v, "v");
        ResourceHolder retval = new ResourceHolder(v);
        // One bridge per holder, each pointing back to this adapter.
        ResourceSelectionBridge anotherFunction = new ResourceSelectionBridge(this);
        Intrinsics.checkNotNullParameter(anotherFunction, "<set-?>");
        retval.onClick = anotherFunction;
        return retval;
    }

    public static final class ResourceHolder extends RecyclerView.ViewHolder {
        public Resource item;
        public Function1<? super Resource, Unit> onClick;

        public ResourceHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            // Replaced by onCreateViewHolder right after construction.
            this.onClick = NoOpResourceHolderHandler.INSTANCE;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ResourceHolder holder = ResourceHolder.this;
                    Resource current = holder.item;
                    // A row tapped before any bind has no item, and the tap is ignored.
                    if (current != null) {
                        holder.onClick.invoke(current);
                    }
                }
            });
        }
    }

    public ResourceAdapter(List<Resource> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
        this.onItemClick = NoOpResourceHandler.INSTANCE;
    }
}
