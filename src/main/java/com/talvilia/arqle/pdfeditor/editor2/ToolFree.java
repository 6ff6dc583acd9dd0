/*
 * Freehand drawing tool. Each down starts a new RedereableItemPath and each move appends the touch
 * point. Previews build the path with the editor's mMatrix; the up builds it with getMatrix1()
 * before adding it to the page.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;

import com.talvilia.arqle.pdfeditor.Editor2;

import kotlin.jvm.internal.Intrinsics;

public class ToolFree extends Tool2 {
    public ToolFree(Editor2 editor) {
        super(editor);
        Intrinsics.checkNotNullParameter(editor, "editor");
    }

    @Override
    public void cancel() {
        setItem(null);
        super.cancel();
    }

    @Override
    public boolean down(float x, float y) {
        // A new path on every down makes each stroke a separate item. The constructor's 0, 0 is
        // not a stroke point; the first point is the add below.
        RedereableItemPath path = new RedereableItemPath(0.f, 0.f);
        setItem(path);
        path.add(x, y);
        return true;
    }

    @Override
    public boolean move(float x, float y) {
        RedereableItem item = getItem();
        if (item != null) {
            ((RedereableItemPath) item).add(x, y);
        }
        return super.move(x, y);
    }

    @Override
    public void preview(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        RedereableItem item = getItem();
        if (item != null) {
            item.build(getEditor().getMMatrix());
        }
        RedereableItem item2 = getItem();
        if (item2 != null) {
            item2.draw(canvas);
        }
    }

    @Override
    public boolean up(float x, float y) {
        RedereableItem item = getItem();
        if (item != null) {
            // The committed build uses getMatrix1(), not the mMatrix used for previews.
            item.build(getEditor().getMatrix1());
        }
        getEditor().getRendereables().add(getItem());
        // Cleared after adding, so the next down starts a new stroke.
        setItem(null);
        return super.up(x, y);
    }
}
