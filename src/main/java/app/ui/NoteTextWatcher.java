/*
 * Keeps a survey item's note in step with its text field by copying the text on every edit.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.EncuestaItem;

/**
 * Copies the note typed under a survey question into its item.
 */
public final class NoteTextWatcher implements TextWatcher {
    public final EncuestaItem item;

    public NoteTextWatcher(EncuestaItem item) {
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole text replaces the note each time, so the item always holds the field's latest
        // content, untrimmed.
        this.item.setNota(s.toString());
    }
}
