/*
 * Holds the ordered list of RedereableItem drawings for an Editor2 and handles building, drawing,
 * hit testing and JSON storage of them. Adding or removing items sets has_changed. Building
 * applies one Matrix to every item, and drawInmediate uses the editor's current matrix. toJSON
 * copies the editor's matrix into the matrix field before serializing with Gson, and
 * Companion.fromJSON rebuilds the items and may restore the internal scale.
 */
package com.talvilia.arqle.pdfeditor;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.google.gson.Gson;
import com.talvilia.arqle.pdfeditor.editor2.RedereableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DrawablesContainner {

    public static final Companion Companion = new Companion(null);
    /**
     * Transient, like has_changed, so Gson leaves it out of the JSON.
     */
    private final transient Editor2 editor;
    private List<RedereableItem> rendereables;
    /**
     * Saved in the JSON; setEscala_interna keeps it equal to the internal scale so fromJSON can
     * restore that scale.
     */
    private float escala = 1.0f;
    /**
     * Nine values, the size Matrix.getValues fills; toJSON refreshes it from the editor matrix.
     */
    private float[] matrix = new float[9];
    private transient boolean has_changed = true;

    public DrawablesContainner(Editor2 editor2) {
        this.editor = editor2;
        this.rendereables = new ArrayList();
    }

    public final Editor2 getEditor() {
        return this.editor;
    }

    public final List<RedereableItem> getRendereables() {
        return this.rendereables;
    }

    public final void setRendereables(List<RedereableItem> list) {
        this.rendereables = list;
    }

    public final float getEscala() {
        return this.escala;
    }

    public final void setEscala(float f) {
        this.escala = f;
    }

    /**
     * The external and internal scales are kept on RedereableItem.Companion, not on this
     * container, and the container's JSON does not include them.
     */
    public final float getEscala_externa() {
        return RedereableItem.Companion.getEscala_externa();
    }

    public final void setEscala_externa(float f) {
        RedereableItem.Companion.setEscala_externa(f);
    }

    public final float getEscala_interna() {
        return RedereableItem.Companion.getEscala_interna();
    }

    public final void setEscala_interna(float f) {
        RedereableItem.Companion.setEscala_interna(f);
        // Also recorded in escala because that field, unlike the value on
        // RedereableItem.Companion, is written to the JSON.
        this.escala = f;
    }

    public final boolean getHas_changed() {
        return this.has_changed;
    }

    public final void setHas_changed(boolean z) {
        this.has_changed = z;
    }

    public final float[] getMatrix() {
        return this.matrix;
    }

    public final void setMatrix(float[] fArr) {
        this.matrix = fArr;
    }

    public final DrawablesContainner add(RedereableItem redereableItem) {
        // A null item is ignored and the container is returned unchanged, so chained calls still
        // work.
        if (redereableItem == null) {
            return this;
        }
        this.rendereables.add(redereableItem);
        // New items are built with an identity Matrix, not the editor's current one.
        redereableItem.build(new Matrix());
        this.has_changed = true;
        return this;
    }

    public final void drawInmediate(Canvas canvas) {
        // Does nothing in other draw modes; in INMEDIATE mode every item is rebuilt with the
        // editor matrix right before being drawn.
        if (this.editor.getDraw_mode() == Editor2.DRAWMODE.INMEDIATE) {
            build(this.editor.getMMatrix());

            for (RedereableItem r : this.rendereables) {
                r.draw(canvas);
            }
        }
    }

    public final void draw(Canvas canvas) {
        // the item held by the current tool is not drawn here
        for (RedereableItem r : this.rendereables) {
                if (!Intrinsics.areEqual(this.editor.getTool().getItem(), r)) {
                    r.draw(canvas);
                }
        }
    }

    public final void build(Matrix matrix2) {
        for (RedereableItem r : this.rendereables) {
                r.build(matrix2);
        }
    }

    public final RedereableItem hit(float sx, float sy) {
        // Items are tested in list order and the first hit wins, so earlier items take priority
        // where they overlap; null means nothing was hit.
        for (RedereableItem r : this.rendereables) {
          if(r.hit(sx,sy)){
              return r;
          }
        }
        return null;
    }

    public final DrawablesContainner remove(RedereableItem r) {
        // has_changed is set even if the item was not in the list.
        this.rendereables.remove(r);
        this.has_changed = true;
        return this;
    }

    public final String toJSON() {
        // Fills the existing matrix array so the saved JSON records the view transform at the
        // moment of saving.
        this.editor.getMMatrix().getValues(this.matrix);
        String json = new Gson().toJson(this);
        return json;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static DrawablesContainner fromJSON(String str) {
            // The editor is not part of the JSON, so this code sets no editor on the result.
            DrawablesContainner containner = (DrawablesContainner) new Gson().fromJson(str, DrawablesContainner.class);
            if (containner == null) {
                return null;
            }
            List<RedereableItem> mutableList = new ArrayList<>();
            Iterator<RedereableItem> it = containner.getRendereables().iterator();
            while (it.hasNext()) {
                // Each item is replaced by what RedereableItem.Companion.cast returns for it,
                // keeping the order.
                mutableList.add(RedereableItem.Companion.cast(it.next()));
            }
            containner.setRendereables(mutableList);
            // restore the internal scale when a scale item is present
            boolean hasScale = false;
            Iterator<RedereableItem> iterator = containner.getRendereables().iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (iterator.next().getType() == RedereableItem.RENDEREABLESTYPES.SCALE) {
                    hasScale = true;
                    break;
                }
            }
            // Without a SCALE item the internal scale is left as it was.
            if (hasScale) {
                RedereableItem.Companion.setEscala_interna(containner.getEscala());
            }
            return containner;
        }
    }
}
