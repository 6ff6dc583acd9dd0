/*
 * RecyclerView adapter for a list of Proyecto rows. onCreateViewHolder builds a ProyectoHolder and
 * replaces its three callbacks with ProyectoCallback objects, each built from an index and this
 * adapter. onBindViewHolder stores the Proyecto on the holder and fills in the description, start
 * date, photo and closed label. The three Evento fields are created in the constructor and left
 * public; the link from holder to adapter runs through the callbacks.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.UtilKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import unnamed.ProyectoCallback;

public final class ProyectosAdapter extends RecyclerView.Adapter{
    @NotNull
    public List<Proyecto> proyectos;
    @NotNull
    public Evento<Proyecto> onItemClick;
    @NotNull
    public Evento<Proyecto> onItemLongClick;
    @NotNull
    public Evento<Proyecto> onMoreClick;

    public int getItemCount() {
        return this.proyectos.size();
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ProyectoHolder proyectoHolder = (ProyectoHolder)holder;
        Intrinsics.checkParameterIsNotNull(proyectoHolder, "holder");
        Proyecto proyecto = this.proyectos.get(position);
        Intrinsics.checkParameterIsNotNull(proyecto, "b");
        // The holder keeps this Proyecto so its click listeners pass the row that is shown now.
        proyectoHolder.proyecto = proyecto;
        TextView label = (TextView) proyectoHolder.itemView.findViewById(R.id.lista_proyectos_item_descripcion);
        Intrinsics.checkExpressionValueIsNotNull(label, "itemView.lista_proyectos_item_descripcion");
        label.setText((CharSequence)proyecto.getDescripcion());
        label = (TextView) proyectoHolder.itemView.findViewById(R.id.lista_proyectos_item_fecha);
        Intrinsics.checkExpressionValueIsNotNull(label, "itemView.lista_proyectos_item_fecha");
        // The start date is formatted by UtilKt.formatoModerno before it is displayed.
        label.setText((CharSequence)UtilKt.formatoModerno(proyecto.getFecha_inicio()));
        View itemView = proyectoHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "this.itemView");
        // Loads the photo URL center-cropped into the thumbnail, with the request bound to the row
        // view's lifecycle.
        Glide.with(itemView).load(proyecto.getFoto().getUrl()).apply(new RequestOptions().centerCrop())
                .into((ImageView) proyectoHolder.itemView.findViewById(R.id.lista_proyectos_item_tumb));
        // Status 100 shows the "closed" label
        if (proyecto.getStatus() == 100) {
            itemView = proyectoHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "this.itemView");
            TextView cerrado = (TextView)itemView.findViewById(R.id.lista_proyectos_item_cerrado);
            Intrinsics.checkExpressionValueIsNotNull(cerrado, "this.itemView.lista_proyectos_item_cerrado");
            cerrado.setVisibility(View.VISIBLE);
        } else {
            // This branch is needed because holders are reused. Without it, a row first bound to a
            // status-100 project would keep the label visible when rebound, for example, to a
            // status-50 one.
            itemView = proyectoHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "this.itemView");
            TextView cerrado = (TextView)itemView.findViewById(R.id.lista_proyectos_item_cerrado);
            Intrinsics.checkExpressionValueIsNotNull(cerrado, "this.itemView.lista_proyectos_item_cerrado");
            cerrado.setVisibility(View.GONE);
        }

    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lista_proyectos_item, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        ProyectoHolder holder = new ProyectoHolder(v);
        // Indices 0, 1 and 2 go to onInfoClick, onInfoLongClick and onMoreClick in that order, and
        // each holder gets its own three objects.
        ProyectoCallback callback = new ProyectoCallback(0, this);
        holder.onInfoClick = (Function1) callback;
        callback = new ProyectoCallback(1, this);
        holder.onInfoLongClick = (Function1) callback;
        callback = new ProyectoCallback(2, this);
        holder.onMoreClick = (Function1) callback;
        return (RecyclerView.ViewHolder)holder;
    }

    public ProyectosAdapter(@NotNull List<Proyecto> data) {
        super();
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.proyectos = data;
        this.onItemClick = new Evento<>();
        this.onItemLongClick = new Evento<>();
        this.onMoreClick = new Evento<>();
    }
}
