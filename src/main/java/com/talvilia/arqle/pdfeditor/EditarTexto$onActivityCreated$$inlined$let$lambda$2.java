/*
 * Editor-action listener for EditarTexto's text field that treats the Done action as finishing the
 * edit: it hides the keyboard and calls the fragment's callback with null.
 */
package com.talvilia.arqle.pdfeditor;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class EditarTexto$onActivityCreated$$inlined$let$lambda$2 implements TextView.OnEditorActionListener {

    public final View $view;
    public final EditarTexto this$0;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        boolean handled;
        // 6 = EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            EditText editText = (EditText) this.$view.findViewById(R.id.rendereable_text_texto);
            if (editText != null) {
                Editor2Kt.hideKeyboard(editText);
            }
            // Null, not the text, marks completion; the text itself reaches the callback through
            // the fragment's TextWatcher.
            this.this$0.getCallback().invoke(null);
            handled = true;
        } else {
            // Other actions are reported unhandled, so the field's default action processing still
            // runs.
            handled = false;
        }
        return handled;
    }

    public EditarTexto$onActivityCreated$$inlined$let$lambda$2(View view, EditarTexto editarTexto) {
        this.$view = view;
        this.this$0 = editarTexto;
    }
}
