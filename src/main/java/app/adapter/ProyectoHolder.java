/*
 * Row holder for a Proyecto list item with three replaceable callbacks. The info area takes both a
 * tap and a long press, and the more button takes a tap. Every listener reads proyecto and the
 * callback field when the event fires. The adapter's bind and its callback assignments therefore
 * take effect without reattaching anything.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ProyectoHolder extends RecyclerView.ViewHolder {
    public Proyecto proyecto;
    public Function1<? super Proyecto, Unit> onInfoClick;
    public Function1<? super Proyecto, Unit> onInfoLongClick;
    public Function1<? super Proyecto, Unit> onMoreClick;

    public ProyectoHolder(@NotNull View v) {
        super(v);
        // The empty Proyecto and the no-op callbacks let an event before the first bind run
        // without null values.
        this.proyecto = new Proyecto();
        this.onInfoClick = (Function1)ProyectoNoOpAction.noOpInfo;
        this.onInfoLongClick = (Function1)ProyectoNoOpAction.noOpLongClick;
        this.onMoreClick = (Function1)ProyectoNoOpAction.noOpMore;
        Intrinsics.checkParameterIsNotNull(v, "v");
        ((LinearLayout)v.findViewById(R.id.proyecto_item_info_button)).setOnLongClickListener((View.OnLongClickListener)(new View.OnLongClickListener() {
            public final boolean onLongClick(View it) {
                Function1 action = ProyectoHolder.this.onInfoLongClick;
                Proyecto current = ProyectoHolder.this.proyecto;
                action.invoke(current);
                // Returning true consumes the long press, so the info area's click listener does
                // not also fire.
                return true;
            }
        }));
        ((LinearLayout)v.findViewById(R.id.proyecto_item_info_button)).setOnClickListener((View.OnClickListener)(new ProyectoClickListener(0, this)));
        ((LinearLayout)v.findViewById(R.id.proyecto_item_more_button)).setOnClickListener((View.OnClickListener)(new ProyectoClickListener(1, this)));
        View thumb = v.findViewById(R.id.lista_proyectos_item_tumb);
        Intrinsics.checkExpressionValueIsNotNull(thumb, "v.findViewById<ImageView…ista_proyectos_item_tumb)");
        ((ImageView)thumb).setClipToOutline(true);
    }
}
