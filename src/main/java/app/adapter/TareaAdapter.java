/*
 * Shows a list of Tarea items as rows, each with the first line of its description, a formatted
 * timestamp and a completion checkbox. Completed tasks are styled differently. Row events from
 * each holder are relayed to three adapter-level Evento channels, onToggle, onEdit and onDelete,
 * which outside code subscribes to. Each holder keeps the task bound to it last, and the relays
 * read that task when an event fires, so a recycled row reports its current task.
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;
import com.talvilia.arqle.bitacoraconstruccion.modelos.UtilKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class TareaAdapter extends RecyclerView.Adapter {
    public final Evento<Tarea> onEdit;
    public final Evento<Tarea> onDelete;
    public final Evento<Tarea> onToggle;
    public final List<Tarea> tareas;
    /**
     * Layout inflated for new rows. Changing it only affects holders created afterwards.
     */
    public int layoutRes;

    public TareaAdapter(List<Tarea> lista) {
        Intrinsics.checkNotNullParameter(lista, "lista");
        this.tareas = lista;
        this.layoutRes = R.layout.list_item_tarea;
        this.onEdit = new Evento<>();
        this.onDelete = new Evento<>();
        this.onToggle = new Evento<>();
    }

    @Override
    public int getItemCount() {
        return this.tareas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        TareaHolder holder = (TareaHolder) vh;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Tarea t = this.tareas.get(i);
        Intrinsics.checkNotNullParameter(t, "t");
        holder.tarea = t;
        // Only the first line of the description is shown
        String descripcionCorta = (String) StringsKt.split(t.getDescripcion(), new String[]{"\n"}, false, 0).get(0);

        // For example, the description "Pour slab\nCheck rebar" splits into two parts and only
        // "Pour slab" is shown. A description without a newline is shown whole, and an empty one
        // yields an empty first part.
        View findViewById = holder.itemView.findViewById(R.id.tarea_descripcion);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById<Te…>(R.id.tarea_descripcion)");
        ((TextView) findViewById).setText(descripcionCorta);
        View findViewById2 = holder.itemView.findViewById(R.id.tarea_fecha);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById<TextView>(R.id.tarea_fecha)");
        ((TextView) findViewById2).setText(UtilKt.formatoModerno(t.getTimestamp()));
        View findViewById3 = holder.itemView.findViewById(R.id.tarea_check);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById<CheckBox>(R.id.tarea_check)");
        ((CheckBox) findViewById3).setChecked(t.getCompleto());

        // Both branches always set a color because rows are recycled. A reused row must not keep
        // the gray of a completed task it showed before.
        if (t.getCompleto()) {
            ((TextView) holder.itemView.findViewById(R.id.tarea_descripcion)).setTextColor(Color.parseColor("#888888"));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tarea_descripcion)).setTextColor(Color.parseColor("#333333"));
        }

        View findViewById4 = holder.itemView.findViewById(R.id.tarea_descripcion);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById<Te…>(R.id.tarea_descripcion)");
        TextView receiver = (TextView) findViewById4;

        // setPaintFlags replaces the whole flag set, so completed rows get strike-through and the
        // else branch's 0 clears it on a reused row. The typeface is reset the same way on every
        // bind.
        if (t.getCompleto()) {
            Intrinsics.checkNotNullParameter(receiver, "$this$italic");
            receiver.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC), Typeface.ITALIC);
            Intrinsics.checkNotNullParameter(receiver, "$this$strike");
            receiver.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            Intrinsics.checkNotNullParameter(receiver, "$this$regular");
            receiver.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);
            receiver.setPaintFlags(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p1) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        View v = LayoutInflater.from(parent.getContext())
                .inflate(this.layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        // Each of the three lambdas below ignores the Tarea the holder event passes in. Instead it
        // forwards retval.tarea, the task bound most recently, with false as the second argument.
        TareaHolder retval = new TareaHolder(v);
        Evento<Tarea> checkEv = retval.checkEvent;
        Function1<? super Tarea, Unit> checkItem = tarea -> {
            this.onToggle.invoke(retval.tarea, false);
            return Unit.INSTANCE;
        };
        checkEv.plusAssign(checkItem);

        Evento<Tarea> clickEv = retval.clickEvent;
        Function1<? super Tarea, Unit> clickItem = tarea -> {
            this.onEdit.invoke(retval.tarea, false);
            return Unit.INSTANCE;
        };
        clickEv.plusAssign(clickItem);

        Evento<Tarea> deleteEv = retval.longClickEvent;
        Function1<? super Tarea, Unit> deleteItem = tarea -> {
            this.onDelete.invoke(retval.tarea, false);
            return Unit.INSTANCE;
        };
        deleteEv.plusAssign(deleteItem);

        return retval;
    }
}
