/*
 * List adapter for labor, equipment and material notes, grouped by type. The constructor sorts the
 * given list in place by ItemTypes order. Each bind compares a row's type with the previous row's
 * to decide whether a section title appears above it. Rows show a description and a
 * locale-formatted total with a unit label, and the click callbacks built for each holder receive
 * the adapter itself.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LaborAccesor;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BitaItemCallback;

public final class NotasAdapter extends RecyclerView.Adapter {

    public List<BitaItem> items = new ArrayList<>();

    public Evento<BitaItem> onItemClick = new Evento<>();

    public Evento<BitaItem> onItemLongClick = new Evento<>();
    /**
     * Layout inflated for every row. It is set in the constructor.
     */
    public int layoutRes;

    public NotasAdapter(List<BitaItem> lista) {
        // sortWith reorders the caller's own list, so the caller sees the new order too. The
        // separator logic in onBindViewHolder depends on this grouping by type.
        kotlin.collections.CollectionsKt.sortWith(lista, new LaborTypeComparator<>());
        this.items = lista;
        this.layoutRes = R.layout.lista_contatistas_item;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int titleRes;
        BitaItemHolder holder = (BitaItemHolder) viewHolder;
        BitaItem item = this.items.get(position);
        // Index into ItemTypes of the section title to show, or -1 for none.
        int separador;
        // The first row always gets the title of its own type.
        if (position == 0) {
            separador = ItemTypes.types.indexOf(item.asLabor().getTipo());
        } else {
            // -1 hides the separator when the type matches the previous item
            ArrayList<String> arrayList = ItemTypes.types;
            // Example for types labor, labor, equipos: position 1 matches its predecessor and gets
            // -1, while position 2 differs and gets 1, the equipos title. A type missing from
            // ItemTypes also yields -1 and shows no title.
            int previousIndex = arrayList.indexOf(this.items.get(position - 1).asLabor().getTipo());
            separador = arrayList.indexOf(this.items.get(position).asLabor().getTipo());
            if (previousIndex == separador) {
                separador = -1;
            }
        }
        holder.item = item;
        LaborAccesor laborAccesor = item.asLabor();
        TextView textView = (TextView) holder.itemView.findViewById(R.id.lista_notas_item_descripcion);
        textView.setText(laborAccesor.getDescripcion());
        TextView textView2 = (TextView) holder.itemView.findViewById(R.id.lista_contratistas_item_total_horas);
        double total = laborAccesor.getTotal();
        // NumberFormat uses the device's default locale, so 2.5 may be shown as 2,5.
        textView2.setText(NumberFormat.getInstance().format(total));
        // Materials are counted in units; every other type shows the hours label.
        if (Intrinsics.areEqual(laborAccesor.getTipo(), "materiales")) {
            TextView textView3 = (TextView) holder.itemView.findViewById(R.id.lista_contratistas_item_total_label);
            textView3.setText("ud");
        } else {
            TextView textView4 = (TextView) holder.itemView.findViewById(R.id.lista_contratistas_item_total_label);
            View itemView = holder.itemView;
            textView4.setText(itemView.getContext().getString(R.string.horas));
        }
        // Rows are recycled, so visibility is set explicitly in both branches. Without that, a
        // title hidden on an earlier row would stay hidden on a row that needs one.
        if (separador == -1) {
            View findViewById = holder.itemView.findViewById(R.id.notas_separador_lista);
            ((TextView) findViewById).setVisibility(View.GONE);
            return;
        }
        if (separador != 0) {
            // Index 2 falls through to the materials title; -1 has already returned above.
            titleRes = separador != 1 ? R.string.materiales : R.string.equipos;
        } else {
            titleRes = R.string.labor;
        }
        View findViewById2 = holder.itemView.findViewById(R.id.notas_separador_lista);
        TextView textView5 = (TextView) findViewById2;
        View itemView2 = holder.itemView;
        textView5.setText(itemView2.getContext().getString(titleRes));
        View findViewById3 = holder.itemView.findViewById(R.id.notas_separador_lista);
        ((TextView) findViewById3).setVisibility(View.VISIBLE);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(this.layoutRes, parent, false);
        BitaItemHolder res = new BitaItemHolder(v);
        // Callback kinds 0 and 1 both receive this adapter, and each new holder gets its own pair.
        BitaItemCallback onClick = new BitaItemCallback(0, this);
        res.onItemClick = onClick;
        BitaItemCallback onLongClick = new BitaItemCallback(1, this);
        res.onItemLongClick = onLongClick;
        return res;
    }
}
