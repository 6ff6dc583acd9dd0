/*
 * Handles a pick from the responsible-person suggestions. The clicked BitaItem becomes the
 * fragment's item, the fragment is marked collapsed, the add button is hidden, and then the
 * fragment refills its fields and saves the worker, in that order.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ResponsibleItemClickListener implements AdapterView.OnItemClickListener {
    public final PersonsObserver owner;

    public ResponsibleItemClickListener(PersonsObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
        BitaItem m = (BitaItem) adapterView.getItemAtPosition(n);
        // A null entry at the clicked position is ignored, leaving the fragment unchanged.
        if (m != null) {
            AsignarTrabajadorFragment asignarTrabajadorFragment = this.owner.viewModel;
            Objects.requireNonNull(asignarTrabajadorFragment);
            Intrinsics.checkNotNullParameter(m, "<set-?>");
            asignarTrabajadorFragment.item = m;
            // Clearing expanded before fillFields means that if refilling changes the search text,
            // ResponsibleSearchWatcher skips it and does not show the add button again.
            this.owner.viewModel.expanded = false;
            ImageButton filtrar_responsables_add = (ImageButton) this.owner.viewModel.findCachedView(R.id.filtrar_responsables_add);
            Intrinsics.checkNotNullExpressionValue(filtrar_responsables_add, "filtrar_responsables_add");
            filtrar_responsables_add.setVisibility(View.GONE);
            this.owner.viewModel.fillFields();
            this.owner.viewModel.saveWorker();
        }
    }
}
