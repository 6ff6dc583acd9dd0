/*
 * Draws and edits a PDF page view. It owns a container of drawable items, the active tool and a
 * floating panel, and each is created with this view. Measuring calls prerender, which rebuilds
 * the items against a matrix only when the container reports a change, and then requests a redraw.
 * onDraw paints the base, the items, the tool preview and the panel in that order, so the panel
 * stays on top. Single-finger touches go to the panel first and otherwise to the tool, and the
 * host can replace three callbacks.
 */
package com.talvilia.arqle.pdfeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.talvilia.arqle.pdfeditor.editor2.Editor2Base;
import com.talvilia.arqle.pdfeditor.editor2.Panel;
import com.talvilia.arqle.pdfeditor.editor2.RedereableItem;
import com.talvilia.arqle.pdfeditor.editor2.RedereableItemScale;
import com.talvilia.arqle.pdfeditor.editor2.Tool2;
import com.talvilia.arqle.pdfeditor.editor2.Tool2Select;

import app.ui.BitaUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Editor2 extends Editor2Base {
    /**
     * This field is static, so every Editor2 instance shares it, and the Companion reads and
     * writes this same field.
     */
    public static float scale = 0.5f;
    private DrawablesContainner rendereables;
    private Tool2 tool;
    private Panel panel;
    /**
     * Stays true until the first onDraw, which uses it to place the panel once the view has a
     * size.
     */
    private boolean first_run;
    private Function1<? super RedereableItemScale, Unit> openEditorEscala;
    private Function1<? super RedereableItem, Unit> openEditorTexto;
    private Function0<Unit> clearFragments;
    /**
     * Chooses in prerender whether items are built for direct drawing or painted into the
     * off-screen buffer.
     */
    private DRAWMODE draw_mode;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public enum DRAWMODE {
        INMEDIATE,
        BUFFERED
    }

    public Editor2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.rendereables = new DrawablesContainner(this);
        this.tool = new Tool2Select(this);
        this.panel = new Panel(this);
        this.first_run = true;
        // Default callbacks do nothing until the host sets its own
        this.openEditorEscala = it -> Unit.INSTANCE;
        this.openEditorTexto = it -> Unit.INSTANCE;
        this.clearFragments = () -> Unit.INSTANCE;
        this.draw_mode = DRAWMODE.INMEDIATE;
    }

    public final DrawablesContainner getRendereables() {
        return this.rendereables;
    }

    public final void setRendereables(DrawablesContainner rendereables) {
        Intrinsics.checkNotNullParameter(rendereables, "<set-?>");
        this.rendereables = rendereables;
    }

    public final Tool2 getTool() {
        return this.tool;
    }

    public final void setTool(Tool2 tool) {
        Intrinsics.checkNotNullParameter(tool, "<set-?>");
        this.tool = tool;
    }

    public final Panel getPanel() {
        return this.panel;
    }

    public final void setPanel(Panel panel) {
        Intrinsics.checkNotNullParameter(panel, "<set-?>");
        this.panel = panel;
    }

    @SuppressWarnings("unchecked")
    public final Function1<RedereableItemScale, Unit> getOpenEditorEscala() {
        return (Function1<RedereableItemScale, Unit>) this.openEditorEscala;
    }

    public final void setOpenEditorEscala(Function1<? super RedereableItemScale, Unit> openEditorEscala) {
        Intrinsics.checkNotNullParameter(openEditorEscala, "<set-?>");
        this.openEditorEscala = openEditorEscala;
    }

    @SuppressWarnings("unchecked")
    public final Function1<RedereableItem, Unit> getOpenEditorTexto() {
        return (Function1<RedereableItem, Unit>) this.openEditorTexto;
    }

    public final void setOpenEditorTexto(Function1<? super RedereableItem, Unit> openEditorTexto) {
        Intrinsics.checkNotNullParameter(openEditorTexto, "<set-?>");
        this.openEditorTexto = openEditorTexto;
    }

    public final Function0<Unit> getClearFragments() {
        return this.clearFragments;
    }

    public final void setClearFragments(Function0<Unit> clearFragments) {
        Intrinsics.checkNotNullParameter(clearFragments, "<set-?>");
        this.clearFragments = clearFragments;
    }

    public final DRAWMODE getDraw_mode() {
        return this.draw_mode;
    }

    public final void setDraw_mode(DRAWMODE drawMode) {
        Intrinsics.checkNotNullParameter(drawMode, "<set-?>");
        this.draw_mode = drawMode;
    }

    public final boolean getFirst_run() {
        return this.first_run;
    }

    public final void setFirst_run(boolean firstRun) {
        this.first_run = firstRun;
    }

    /**
     * Copies the view matrix before inverting it, so getMMatrix is left unchanged, then maps the
     * point back into page space. Example: if the matrix maps p to 2p + 10 on each axis, the
     * screen point (30, 50) maps to ((30 - 10) / 2, (50 - 10) / 2) = (10, 20).
     */
    public final float[] getLocalCoordsFromScreenCoords(float x, float y) {
        float[] coords = {x, y};
        Matrix matrix = new Matrix();
        matrix.set(getMMatrix());
        matrix.invert(matrix);
        matrix.mapPoints(coords);
        return coords;
    }

    /**
     * Skips the rebuild when the container has no pending change. It does not clear the change
     * flag itself; prerender does that.
     */
    public final void build(Matrix matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        if (this.rendereables.getHas_changed()) {
            this.rendereables.build(matrix);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Pending item changes get a rebuild as soon as the view is measured, before the next
        // draw.
        prerender();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Places the panel once, when getWidth and getHeight are known: 30 dp in from the right
        // edge and 180 dp above the vertical middle. Example: at 3 px per dp on a 1080 x 1920
        // view, the centre is (1080 - 90, 960 - 540) = (990, 420).
        if (this.first_run) {
            this.first_run = false;
            this.panel.getCenter().x = ((float) getWidth()) - BitaUtils.dpToPx(30.0f);
            this.panel.getCenter().y = (((float) getHeight()) / 2.0f) - BitaUtils.dpToPx(180.0f);
            this.panel.build();
        }
        // The order matters: the base goes first, then the items and the tool preview, and the
        // panel last so it covers everything.
        super.onDraw(canvas);
        this.rendereables.drawInmediate(canvas);
        this.tool.preview(canvas);
        this.panel.draw(canvas);
    }

    @Override
    public boolean onTouchProcess(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Two or more fingers abort the current tool gesture and close open fragments, and the
        // event is still reported as consumed.
        if (motionEvent.getPointerCount() != 1) {
            this.tool.cancel();
            this.clearFragments.invoke();
            return true;
        }
        this.clearFragments.invoke();
        // Action 0 is ACTION_DOWN. A touch that starts on the panel is kept from the tool, while
        // every other single-finger event goes to the tool, including later moves of that same
        // gesture.
        if (motionEvent.getAction() != 0 || !this.panel.hit(motionEvent.getX(), motionEvent.getY())) {
            this.tool.onEvent(motionEvent);
        }
        return true;
    }

    @Override
    public void prerender() {
        // Nothing is rebuilt when the container is unchanged, but invalidate still runs, so each
        // call requests a redraw.
        if (this.rendereables.getHas_changed()) {
            switch (this.draw_mode) {
                // In this mode the items are only built here with the view matrix, and onDraw
                // paints them directly.
                case INMEDIATE:
                    build(getMMatrix());
                    this.rendereables.setHas_changed(false);
                    break;
                // The buffer is cleared to -1, which is opaque white in ARGB. Then the page
                // bitmap, if any, and the items are painted onto the buffer canvas with matrix1
                // instead of the view matrix.
                case BUFFERED:
                    build(getMatrix1());
                    getBuffer().eraseColor(-1);
                    Bitmap bitmap = getBitmap();
                    if (bitmap != null) {
                        getBCanvas().drawBitmap(bitmap, getMatrix1(), getWhite());
                    }
                    this.rendereables.draw(getBCanvas());
                    this.rendereables.setHas_changed(false);
                    break;
            }
        }
        invalidate();
    }

    public static final class Companion {
        private Companion() {
        }

        public final float getScale() {
            return Editor2.scale;
        }

        public final void setScale(float f) {
            Editor2.scale = f;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Renders a new bitmap at the view's current size, so it must run after layout, because
     * Bitmap.createBitmap rejects a width or height of zero. The background is filled light grey
     * and the page is drawn with the view matrix. The items are then rebuilt with that matrix
     * whatever the change flag says and drawn on top. The bitmap is returned directly.
     */
    public final Object getScreenshoot(Continuation<? super Bitmap> continuation) {
        Bitmap screenshot = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        screenshot.eraseColor(Color.parseColor("#f5f5f5"));
        Canvas canvas = new Canvas(screenshot);
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, getMMatrix(), getWhite());
        }
        this.rendereables.build(getMMatrix());
        this.rendereables.draw(canvas);
        Intrinsics.checkNotNullExpressionValue(screenshot, "b");
        return screenshot;
    }
}
