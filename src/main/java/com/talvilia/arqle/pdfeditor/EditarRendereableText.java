/*
 * Fragment that edits the text of a TextLabel, using the same layout and field id as the numeric
 * editor. Once the view exists it shows the label's current text and passes every later edit to
 * the label through setText.
 */
package com.talvilia.arqle.pdfeditor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.editor.annotate.TextLabel;

public final class EditarRendereableText extends Fragment {

    private final TextLabel drawable;

    public EditarRendereableText() {
        super(R.layout.editar_rendereable_number);
        // With no label, onActivityCreated attaches nothing.
        this.drawable = null;
    }

    public EditarRendereableText(TextLabel r) {
        super(R.layout.editar_rendereable_number);
        this.drawable = r;
    }

    public final TextLabel getDrawable() {
        return this.drawable;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        if (view != null) {
            EditText editText = (EditText) view.findViewById(R.id.rendereable_text_texto);
            if (editText != null && this.drawable != null) {
                // Set before the watcher is added, so the initial fill is not sent back to the
                // label.
                editText.setText(this.drawable.text);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Runs after every change, so the label follows the field keystroke by
                        // keystroke; an emptied field sets an empty string.
                        EditarRendereableText.this.getDrawable().setText(String.valueOf(editable));
                    }

                    @Override
                    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                    }
                });
            }
        }
    }
}
