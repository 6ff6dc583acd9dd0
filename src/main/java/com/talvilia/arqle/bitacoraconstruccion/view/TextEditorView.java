/*
 * Text field that passes Enter, and Delete pressed at the very start of non-empty text, to a
 * replaceable onKeyDown callback instead of the normal editing handling. All other keys, and
 * Delete anywhere else, get the standard EditText behaviour.
 */
package com.talvilia.arqle.bitacoraconstruccion.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextEditorView extends AppCompatEditText {

    /**
     * Defaults to the no-op listener, so intercepted keys are swallowed until setOnKeyDown is
     * called.
     */
    public Function1<? super Integer, Unit> onKeyDown = NoOpKeyListener.INSTANCE;

    public final Function1<Integer, Unit> getOnKeyDown() {
        return (Function1<Integer, Unit>) this.onKeyDown;
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // 66 = KEYCODE_ENTER, 67 = KEYCODE_DEL
        if (i == 66) {
            this.onKeyDown.invoke(i);
            return true;
        } else if (i != 67) {
            return super.onKeyDown(i, keyEvent);
        } else {
            Editable text = getText();
            Intrinsics.checkNotNull(text);
            // Example: with text "abc" and the cursor before "a" (start and end both 0), Delete
            // goes to the callback and returns true; with empty text or any selection, it deletes
            // normally.
            if (text.length() < 1 || getSelectionStart() != 0 || getSelectionEnd() != 0) {
                return super.onKeyDown(i, keyEvent);
            }
            this.onKeyDown.invoke(i);
            return true;
        }
    }

    public final void setOnKeyDown(Function1<? super Integer, Unit> function1) {
        this.onKeyDown = function1;
    }

    public TextEditorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
