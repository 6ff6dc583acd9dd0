/*
 * Places a text item. A down creates it with the placeholder text "texto" at the touch point, and
 * moves drag its centre. On finger-up the item is added to the page, the tool switches to the
 * select tool with panel "A", and the text editor opens on it.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;

import com.talvilia.arqle.pdfeditor.Editor2;

import kotlin.jvm.internal.Intrinsics;

public class Tool2Text extends Tool2 {
    public Tool2Text(Editor2 editor) {
        super(editor);
        Intrinsics.checkNotNullParameter(editor, "editor");
    }

    @Override
    public void cancel() {
        // The item is dropped before the parent's cancel, so a later up finds no item and adds
        // nothing.
        setItem((RedereableItem) null);
        super.cancel();
    }

    @Override
    public boolean down(float x, float y) {
        // Created only on the first down; later downs just move the existing item's centre to the
        // touch.
        if (getItem() == null) {
            setItem(new RedereableItemText(x, y, "texto"));
        }
        RedereableItem item = getItem();
        if (item != null) {
            item.getCenter().x = x;
            item.getCenter().y = y;
        }
        return true;
    }

    @Override
    public boolean move(float x, float y) {
        RedereableItem item = getItem();
        if (item != null) {
            item.getCenter().x = x;
            item.getCenter().y = y;
        }
        return super.move(x, y);
    }

    @Override
    public void preview(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        RedereableItem item = getItem();
        if (item != null) {
            // Rebuilt with the editor's mMatrix on every preview, so the drawn position follows
            // the latest centre.
            item.build(getEditor().getMMatrix());
            item.draw(canvas);
        }
    }

    @Override
    public boolean up(float x, float y) {
        RedereableItem item = getItem();
        if (item != null) {
            getEditor().getRendereables().add(item);
            getEditor().setTool(new Tool2Select(getEditor()));
            getEditor().getOpenEditorTexto().invoke(item);
            getEditor().getPanel().selectTool("A");
            // Cleared after the editor has the item, so this tool stops holding the committed
            // item.
            setItem((RedereableItem) null);
        }
        return true;
    }
}
