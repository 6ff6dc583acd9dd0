/*
 * Watches the quantity field of an IncrementalView and, after each edit, parses the text as a
 * double and passes it to the view's onChange callback.
 */
package app.ui.editor;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.view.IncrementalView;
import kotlin.jvm.internal.Intrinsics;

public final class QuantityTextWatcher implements TextWatcher {
    public final IncrementalView view;

    public QuantityTextWatcher(IncrementalView incrementalView) {
        this.view = incrementalView;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Any failure, such as empty text or "1,5" while typing, is swallowed, so the callback is
        // simply not called for that edit.
        try {
            EditText editText = (EditText) this.view.findCachedView(R.id.incremental_button_cantidad);
            Intrinsics.checkNotNullExpressionValue(editText, "incremental_button_cantidad");
            this.view.getOnChange().invoke(Double.valueOf(Double.parseDouble(editText.getText().toString())));
        } catch (Exception unused) {
        }
    }
}
