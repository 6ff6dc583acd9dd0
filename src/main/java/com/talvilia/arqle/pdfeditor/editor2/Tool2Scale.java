/*
 * Tool that places the editor's single scale item. The first touch creates a RedereableItemScale
 * and removes any scale already on the page, and each later touch adds a point. Once the item
 * holds at least three children, a finger-up hands it to the editor's scale editor and switches to
 * the dimension tool.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;

import com.talvilia.arqle.pdfeditor.Editor2;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class Tool2Scale extends Tool2Dimension {
    public Tool2Scale(Editor2 editor) {
        super(editor);
        Intrinsics.checkNotNullParameter(editor, "editor");
    }

    @Override
    public boolean down(float x, float y) {
        setDimentionPreview();
        // A new item starts only when none is in progress; later downs extend the same item.
        if (getItem() == null) {
            setItem(new RedereableItemScale(x, y));
            // Only one scale may exist: drop the one already placed, if any
            Iterator<RedereableItem> it = getEditor().getRendereables().getRendereables().iterator();
            // Only the first scale found is removed, and only after the loop, so the list is not
            // changed while it is being walked.
            RedereableItem previous = null;
            while (it.hasNext()) {
                RedereableItem candidate = it.next();
                if (candidate instanceof RedereableItemScale) {
                    previous = candidate;
                    break;
                }
            }
            if (previous != null) {
                getEditor().getRendereables().remove(previous);
                getEditor().getRendereables().setHas_changed(true);
            }
        }
        RedereableItemScale item = (RedereableItemScale) getItem();
        if (item != null) {
            item.addPoint(x, y);
        }
        return true;
    }

    @Override
    public void preview(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (getItem() == null) {
            return;
        }
        RedereableItemScale item = (RedereableItemScale) getItem();
        Intrinsics.checkNotNull(item);
        for (RedereableItem child : item.getRendereables()) {
            // The colour is set again on every preview, before the parent draws, so children added
            // later also get it.
            child.getPaint().setColor(-16711936);
        }
        super.preview(canvas);
    }

    @Override
    public boolean up(float x, float y) {
        int points = 0;
        if (getItem() != null) {
            RedereableItemScale scale = (RedereableItemScale) getItem();
            Intrinsics.checkNotNull(scale);
            // Three children is the threshold. With fewer, up only runs the parent's up and the
            // tool stays active for more points.
            if (scale.getRendereables().size() >= 3) {
                points = 1;
            }
        }
        // Read before super.up, so the item handed to the editor below is the one this gesture
        // built, whatever super.up does to the tool's item.
        RedereableItem item = getItem();
        super.up(x, y);
        if (points != 0) {
            Function1<RedereableItemScale, Unit> openEditorEscala = getEditor().getOpenEditorEscala();
            Intrinsics.checkNotNull(item);
            openEditorEscala.invoke((RedereableItemScale) item);
            getEditor().getRendereables().setHas_changed(true);
            // The panel selection "D" is changed together with the tool swap.
            getEditor().setTool(new Tool2Dimension(getEditor()));
            getEditor().getPanel().selectTool("D");
        }
        return true;
    }
}
