/*
 * Lists Persona entries in a RecyclerView, showing each one's email and reporting a tapped row
 * through onSelect. The adapter inflates a row and binds the Persona at that position into the
 * holder. It also gives the holder a handler that forwards clicks to the adapter's current
 * onSelect. A click therefore travels from the row view to holder.notifySelected, then to
 * SelectionHandler, then to onSelect. Holders keep their Persona in a field that must be bound
 * before the row is clicked or drawn.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class ResponsableAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference and not copied. The item count and binding read this list live.
     */
    public List<Persona> responsables;
    /**
     * Replaceable selection listener that defaults to a no-op. Holders look it up at click time,
     * so assigning a new one also reaches rows that already exist.
     */
    public Function1<? super Persona, Unit> onSelect;

    public ResponsableAdapter(List<Persona> list) {
        Intrinsics.checkNotNullParameter(list, "responsables");
        this.responsables = list;
        this.onSelect = NoOpPersonaHandler.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return this.responsables.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResponsableHolder responsableHolder = (ResponsableHolder) holder;
        Intrinsics.checkNotNullParameter(responsableHolder, "holder");
        Persona it = this.responsables.get(position);
        Intrinsics.checkNotNullParameter(it, "p");
        // persona must be set before bindEmail, which reads it and throws if it is still unset.
        responsableHolder.persona = it;
        responsableHolder.bindEmail();
    }

    @Override
    public ResponsableHolder onCreateViewHolder(ViewGroup parent, int p1) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tareas_responsable, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        ResponsableHolder retval = new ResponsableHolder(v);
        // Reads ResponsableAdapter.this.onSelect on each call rather than capturing its value
        // once.
        final class SelectionHandler extends Lambda<Unit> implements Function1<Persona, Unit> {
            @Override
            public Unit invoke(Persona it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ResponsableAdapter.this.onSelect.invoke(it);
                return Unit.INSTANCE;
            }

            SelectionHandler() {
                super(1);
            }
        }
        SelectionHandler selectionHandler = new SelectionHandler();
        Intrinsics.checkNotNullParameter(selectionHandler, "<set-?>");
        retval.onClick = selectionHandler;
        return retval;
    }

    /**
     * Row holder that keeps the bound Persona and the click callback. Its constructor wires the
     * row view's click to notifySelected.
     */
    public static class ResponsableHolder extends RecyclerView.ViewHolder {
        public Function1<? super Persona, Unit> onClick;
        public Persona persona;

        public void notifySelected() {
            Function1<? super Persona, Unit> callback = this.onClick;
            Persona selected = this.persona;
            // A click before any bind ends in Kotlin's uninitialized-property exception instead of
            // passing null on.
            if (selected == null) {
                Intrinsics.throwUninitializedPropertyAccessException("persona");
            }

            callback.invoke(selected);
        }

        public final Persona getPersona() {
            Persona current = this.persona;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("persona");
            }

            return current;
        }

        public void bindEmail() {
            View view = this.itemView.findViewById(R.id.seleccionar_responsable_email);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById<Te…cionar_responsable_email)");
            TextView emailView = (TextView)view;
            Persona current = this.persona;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("persona");
            }

            String email = current.getEmail();
            emailView.setText((CharSequence)email);
        }

        public ResponsableHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            // Placeholder until onCreateViewHolder assigns the forwarding handler.
            this.onClick = NoOpHolderPersonaHandler.INSTANCE;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ResponsableHolder.this.notifySelected();
                }
            });
        }
    }
}
