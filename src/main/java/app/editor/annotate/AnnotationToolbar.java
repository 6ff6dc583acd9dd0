/*
 * Builds a vertical column of labelled tool buttons over a dark panel on the shared "UI" layer,
 * anchored near the right edge of the given canvas. Each addButton call places a button at the
 * buttonY cursor and then moves the cursor down one buttonHeight, so buttons stack in call order.
 * Tapping a button runs a toggle. The toggle either marks the button as selectedButton and runs
 * its callback, or, if the button was already selected, falls back to EditorTool and clears every
 * highlight. selectByLabel drives the same toggle from code.
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

import app.ui.BitaUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnnotationToolbar {
    public List<LabelHolder> buttons = new ArrayList<>();
    public float buttonHeight = BitaUtils.dpToPx(50.0f);
    public float buttonX;
    public float buttonY;
    public LabelHolder selectedButton;
    public final EditorPDF editor;

    public AnnotationToolbar(EditorPDF editorPDF, Canvas canvas) {
        Intrinsics.checkNotNullParameter(editorPDF, "editorPDF");
        this.editor = editorPDF;
        Intrinsics.checkNotNull(canvas);
        this.buttonX = canvas.getWidth() - BitaUtils.dpToPx(30.0f);
        // The first button sits 160 dp above the vertical middle. On a 1000 px tall canvas at 1 px
        // per dp, the four buttons land at y 340, 390, 440 and 490.
        this.buttonY = canvas.getHeight() / 2.0f - BitaUtils.dpToPx(160.0f);
        // background panel sized for five buttons plus padding
        float panelHeight = BitaUtils.dpToPx(50.0f) * 5 + BitaUtils.dpToPx(40.0f);
        // The second argument is the first button's y plus half the panel height. With the same
        // numbers the panel is 290 tall, so the value is 340 + 145 = 485.
        RectShape background = new RectShape(this.buttonX, panelHeight / 2.0f + this.buttonY);
        background.height = panelHeight;
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#333333"));
        paint.setStyle(Paint.Style.FILL);
        background.paint = paint;
        // The panel is added before the buttons, so it comes before them in the layer's item list.
        // getLayer creates the layer with visible false if it does not exist yet.
        Layer.Companion.getLayer("UI", false).addItem(background);
        addButton("A", new ToolButtonAction(0, this));
        addButton("T", new ToolButtonAction(1, this));
        addButton("M", new ToolButtonAction(2, this));
        addButton("D", new ToolButtonAction(3, this));
    }

    public final void addButton(String label, final Function0<Unit> cb) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(cb, "cb");
        final LabelHolder holder = new LabelHolder(label, this.buttonX, this.buttonY);
        this.buttonY += this.buttonHeight;
        this.buttons.add(holder);
        LabeledMarker shape = holder.shape;
        Function0<Unit> buttonToggle = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // A second tap on the selected button deselects it. The editor gets a plain
                // EditorTool, and deactivateOthers(null) resets every highlighted button.
                if (Intrinsics.areEqual(AnnotationToolbar.this.selectedButton, holder)) {
                    EditorPDF toolbarEditor = AnnotationToolbar.this.editor;
                    toolbarEditor.setTool(new EditorTool(toolbarEditor));
                    AnnotationToolbar.this.selectedButton = null;
                    AnnotationToolbar.this.deactivateOthers(null);
                } else {
                    // Highlighting and recording the button happen before cb runs.
                    AnnotationToolbar.this.deactivateOthers(holder);
                    AnnotationToolbar.this.selectedButton = holder;
                    cb.invoke();
                }
                return Unit.INSTANCE;
            }
        };
        shape.onTap = buttonToggle;
        Layer.Companion.getLayer("UI", false).addItem(holder.shape);
    }

    /**
     * Only the button equal to the argument is highlighted. Every other button with selected2 set
     * is cleared, and both its paint and its circle paint go back to its strokeColor. Passing null
     * matches no button, so all are reset.
     */
    public final void deactivateOthers(LabelHolder button) {
        for (LabelHolder btn : this.buttons) {
            if (!Intrinsics.areEqual(btn, button)) {
                LabeledMarker shape = btn.shape;
                if (shape.selected2) {
                    shape.selected2 = false;
                    Paint paint = shape.paint;
                    Intrinsics.checkNotNull(paint);
                    paint.setColor(Color.parseColor(shape.strokeColor));
                    Paint paint2 = shape.circle.paint;
                    Intrinsics.checkNotNull(paint2);
                    paint2.setColor(Color.parseColor(shape.strokeColor));
                }
            } else {
                btn.shape.highlight();
            }
        }
    }

    public final void selectByLabel(String label) {
        Object match;
        Intrinsics.checkNotNullParameter(label, "label");
        Iterator<LabelHolder> it = this.buttons.iterator();
        while (true) {
            if (it.hasNext()) {
                match = it.next();
                if (Intrinsics.areEqual(((LabelHolder) match).label, label)) {
                    break;
                }
            } else {
                match = null;
                break;
            }
        }
        LabelHolder btn = (LabelHolder) match;
        if (btn != null) {
            deactivateOthers(btn);
            // onTap is the toggle built in addButton. Calling this for the button that is already
            // selectedButton therefore deselects it and restores EditorTool instead of reselecting
            // it.
            btn.shape.onTap.invoke();
            return;
        }
        // No button carries this label, so all highlights are cleared and the editor falls back to
        // EditorTool.
        deactivateOthers(null);
        EditorPDF editorPDF = this.editor;
        editorPDF.setTool(new EditorTool(editorPDF));
    }
}
