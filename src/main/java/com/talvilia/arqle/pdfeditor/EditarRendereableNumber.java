/*
 * Fragment that edits the numeric scale of a ScaleTool through a text field. Once the view exists
 * it shows the current scale. On each edit it parses the text as a float, stores it on the tool,
 * sets Annotation.defaultScaleX to that value divided by the tool's length and updates the tool's
 * label.
 */
package com.talvilia.arqle.pdfeditor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import app.editor.annotate.Annotation;
import app.editor.annotate.TextLabel;
import app.editor.dimension.ScaleTool;

import kotlin.jvm.internal.Intrinsics;

public final class EditarRendereableNumber extends Fragment {

    private final ScaleTool drawable;

    public EditarRendereableNumber() {
        super(R.layout.editar_rendereable_number);
        // Created without a tool, so onActivityCreated wires nothing.
        this.drawable = null;
    }

    public EditarRendereableNumber(ScaleTool r) {
        super(R.layout.editar_rendereable_number);
        this.drawable = r;
    }

    public final ScaleTool getDrawable() {
        return this.drawable;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        View view = getView();
        if (view != null && this.drawable != null) {
            EditText editText = (EditText) view.findViewById(R.id.rendereable_text_texto);
            if (editText != null) {
                // Filled before the watcher is attached, so showing the current value does not run
                // the update.
                editText.setText(String.valueOf(this.drawable.scale));
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable editable) {
                        try {
                            float value = Float.parseFloat(String.valueOf(editable));
                            ScaleTool scaleTool = EditarRendereableNumber.this.getDrawable();
                            scaleTool.scale = value;
                            // Example: typing 100 for a tool of length 50 gives defaultScaleX 2.0;
                            // a length of 0 gives an infinite or NaN result rather than an
                            // exception.
                            Annotation.defaultScaleX = value / scaleTool.getLength();
                            TextLabel label = scaleTool.dimensionText;
                            // If this throws because the label is missing, scale and defaultScaleX
                            // are already updated, and the catch below swallows the exception.
                            Intrinsics.checkNotNull(label);
                            label.setText("Scale = " + scaleTool.scale);
                        } catch (Exception e) {
                            // input that is not a number is ignored
                        }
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
