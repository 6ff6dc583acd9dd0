/*
 * Places a circle marker of radius 50. A down creates it at the touch point, and moves relocate it
 * and rebuild it with the editor's mMatrix. The up builds it with getMatrix1() and adds it to the
 * page, then clears it.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;

import com.talvilia.arqle.pdfeditor.DrawablesContainner;
import com.talvilia.arqle.pdfeditor.Editor2;

import kotlin.jvm.internal.Intrinsics;

public class ToolPoint extends Tool2 {
    public ToolPoint(Editor2 editor) {
        super(editor);
        Intrinsics.checkNotNullParameter(editor, "editor");
    }

    @Override // com.talvilia.arqle.pdfeditor.editor2.Tool2
    public void cancel() {
        setItem((RedereableItem) null);
        super.cancel();
    }

    @Override // com.talvilia.arqle.pdfeditor.editor2.Tool2
    public boolean down(float x, float y) {
        // An item is held here only when a down arrives before the previous up. That item is
        // removed from the page before a new circle replaces it.
        if (getItem() != null) {
            DrawablesContainner drawablesContainner = getEditor().getRendereables();
            RedereableItem item = getItem();
            Intrinsics.checkNotNull(item);
            drawablesContainner.remove(item);
        }
        setItem(new RedereableItemCircle(x, y, 50.f));
        return super.down(x, y);
    }

    @Override // com.talvilia.arqle.pdfeditor.editor2.Tool2
    public boolean move(float x, float y) {
        RedereableItem item = getItem();
        if (item != null) {
            item.getCenter().x = x;
            item.getCenter().y = y;
            // Rebuilt here, not in preview (which only draws), so the drawn shape reflects the
            // last move.
            item.build(getEditor().getMMatrix());
        }
        return super.move(x, y);
    }

    @Override // com.talvilia.arqle.pdfeditor.editor2.Tool2
    public void preview(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        RedereableItem item = getItem();
        if (item != null) {
            item.draw(canvas);
        }
    }

    @Override // com.talvilia.arqle.pdfeditor.editor2.Tool2
    public boolean up(float x, float y) {
        RedereableItem item = getItem();
        if (item != null) {
            // The committed copy is built with getMatrix1(), unlike the mMatrix used while
            // dragging.
            item.build(getEditor().getMatrix1());
        }
        // Cleared after adding, so the next down does not remove this committed circle.
        getEditor().getRendereables().add(getItem());
        setItem((RedereableItem) null);
        return super.up(x, y);
    }
}
