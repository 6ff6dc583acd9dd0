/*
 * Observes the people list for AsignarTrabajadorFragment and sets up the name field. On each
 * emission it adds a text watcher, sets an autocomplete adapter built from the new list, and sets
 * an item click listener. Because the adapter is rebuilt on each emission, suggestions reflect the
 * latest list.
 */
package app.ui;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import app.bitacora.data.PersonaAutocompleteAdapter;

import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PersonsObserver<T> implements androidx.lifecycle.Observer {
    public final AsignarTrabajadorFragment viewModel;

    public PersonsObserver(AsignarTrabajadorFragment asignarTrabajadorFragment) {
        this.viewModel = asignarTrabajadorFragment;
    }

    public void onChanged(Object obj) {
        List list = (List) obj;
        TextView findCachedView = (AutoCompleteTextView) this.viewModel.findCachedView(R.id.asignar_trabajador_nombres);
        // The check throws if the cached lookup returns null, so this must run while the
        // fragment's view exists.
        Intrinsics.checkNotNullExpressionValue(findCachedView, "asignar_trabajador_nombres");
        // The watcher and the item listener both receive this observer, which gives them access to
        // the fragment.
        findCachedView.addTextChangedListener(new ResponsibleSearchWatcher(this));
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) this.viewModel.findCachedView(R.id.asignar_trabajador_nombres);
        Intrinsics.checkNotNullExpressionValue(autoCompleteTextView, "asignar_trabajador_nombres");
        Intrinsics.checkNotNullExpressionValue(list, "personas");
        Intrinsics.checkNotNullParameter(autoCompleteTextView, "$this$setAutocompletePersona");
        Intrinsics.checkNotNullParameter(list, "lista");
        Context context = autoCompleteTextView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "this.context");
        // Each suggestion uses the platform's one-line dropdown row layout.
        autoCompleteTextView.setAdapter(new PersonaAutocompleteAdapter(context, list, android.R.layout.simple_dropdown_item_1line));
        ((AutoCompleteTextView) this.viewModel.findCachedView(R.id.asignar_trabajador_nombres)).setOnItemClickListener(new ResponsibleItemClickListener(this));
    }
}
