/*
 * Click listener for EditarTexto's OK button that hides the keyboard for the text field, if the
 * field is present, and then calls the fragment's callback with null, the same finish step as the
 * Done key.
 */
package com.talvilia.arqle.pdfeditor;

import android.view.View;
import android.widget.EditText;

public final class EditarTexto$onActivityCreated$$inlined$let$lambda$3 implements View.OnClickListener {

    public final View $view;
    public final EditarTexto this$0;

    @Override
    public final void onClick(View view) {
        EditText editText = (EditText) this.$view.findViewById(R.id.rendereable_text_texto);
        if (editText != null) {
            Editor2Kt.hideKeyboard(editText);
        }
        this.this$0.getCallback().invoke(null);
    }

    public EditarTexto$onActivityCreated$$inlined$let$lambda$3(View view, EditarTexto editarTexto) {
        this.$view = view;
        this.this$0 = editarTexto;
    }
}
