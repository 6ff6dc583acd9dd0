/*
 * Fragment that edits a single string and reports it through a callback. When its view exists it
 * fills the text field with valor, focuses it, opens the keyboard and selects all text, then sends
 * the text after every edit to the callback. The Done key and the OK button both hide the keyboard
 * and call the callback with null. clear hides the soft keyboard. valor is only read while the
 * view is set up, so edits do not change it.
 */
package com.talvilia.arqle.pdfeditor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class EditarTexto extends FragmentEditor {

    private final Function1<String, Unit> callback;
    private String valor;

    public EditarTexto(String str, Function1<? super String, Unit> function1) {
        super(R.layout.editar_rendereable_text_string);
        this.valor = str;
        this.callback = (Function1<String, Unit>) function1;
    }

    // default-argument constructor: bit 2 of mask selects the no-op callback
    public EditarTexto(String str, Function1 function1, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 uses EditarTexto$1.INSTANCE whatever function1 is, while mask 0 keeps
        // function1.
        this(str, (mask & 2) != 0 ? EditarTexto$1.INSTANCE : function1);
    }

    @Override
    public void clear() {
        Editor2Kt.hideSoftKeyboard(getActivity());
    }

    public final Function1<String, Unit> getCallback() {
        return this.callback;
    }

    public final String getValor() {
        return this.valor;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        if (view != null) {
            EditText editText = (EditText) view.findViewById(R.id.rendereable_text_texto);
            if (editText != null) {
                String str = this.valor;
                Object[] copyOf = Arrays.copyOf(new Object[0], 0);
                // valor is shown exactly as stored; percent signs are plain text.
                editText.setText(str);
                // Attached after setText, so the callback gets only user edits, not the initial
                // value.
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        EditarTexto.this.getCallback().invoke(String.valueOf(editable));
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    }
                });
            }
            EditText editText2 = (EditText) view.findViewById(R.id.rendereable_text_texto);
            if (editText2 != null) {
                editText2.requestFocus();
            }
            EditText editText3 = (EditText) view.findViewById(R.id.rendereable_text_texto);
            if (editText3 != null) {
                Editor2Kt.showKeyboard(editText3);
            }
            EditText editText4 = (EditText) view.findViewById(R.id.rendereable_text_texto);
            if (editText4 != null) {
                // Selecting everything after focusing means the first keystroke replaces the old
                // value.
                editText4.selectAll();
            }
            EditText editText5 = (EditText) view.findViewById(R.id.rendereable_text_texto);
            if (editText5 != null) {
                // The Done handler looks the field up again from view and hides the keyboard only
                // if it exists, but calls the callback with null either way.
                editText5.setOnEditorActionListener(new EditarTexto$onActivityCreated$$inlined$let$lambda$2(view, this));
            }
            Button button = (Button) view.findViewById(R.id.ok_button);
            if (button != null) {
                button.setOnClickListener(new EditarTexto$onActivityCreated$$inlined$let$lambda$3(view, this));
            }
        }
    }

    public final void setValor(String str) {
        // Changing valor after the view is set up does not update the field.
        this.valor = str;
    }
}
