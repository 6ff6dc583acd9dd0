/*
 * Shows or hides the add-responsible button as the search text changes, but only while the owner's
 * fragment is marked expanded; otherwise the button stays as it is. Only afterTextChanged acts,
 * and the other two callbacks are empty.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

import com.talvilia.arqle.bitacoraconstruccion.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResponsibleSearchWatcher implements TextWatcher {
    public final PersonsObserver owner;

    public ResponsibleSearchWatcher(PersonsObserver owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // A null Editable is skipped without touching the button.
        if (editable != null && this.owner.viewModel.expanded) {
            // The add button only shows once at least two characters are typed
            if (editable.toString().length() >= 2) {
                // For example, typing ab gives length 2 and shows the button, and deleting back to
                // a gives length 1 and hides it.
                ImageButton filtrar_responsables_add = (ImageButton) this.owner.viewModel.findCachedView(R.id.filtrar_responsables_add);
                Intrinsics.checkNotNullExpressionValue(filtrar_responsables_add, "filtrar_responsables_add");
                filtrar_responsables_add.setVisibility(View.VISIBLE);
            } else {
                ImageButton filtrar_responsables_add2 = (ImageButton) this.owner.viewModel.findCachedView(R.id.filtrar_responsables_add);
                Intrinsics.checkNotNullExpressionValue(filtrar_responsables_add2, "filtrar_responsables_add");
                // The hidden button also gives up its layout space.
                filtrar_responsables_add2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
