/*
 * Builds and runs the editor's vertical tool bar of six buttons: select, free draw, text,
 * dimension, scale and delete. add stacks each button below the panel center, draw paints them,
 * and hit passes a touch to the first button that contains it. Each tool button cancels the
 * editor's current tool, installs a new one, then calls selectTool so that only its own label is
 * highlighted. Button positions are fixed when a button is added, so the center must be set before
 * build.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.talvilia.arqle.pdfeditor.Editor2;
import com.talvilia.arqle.pdfeditor.R;

import app.ui.BitaUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Panel {
    private final Editor2 editor;
    /**
     * Buttons in insertion order; that order decides each button's vertical slot and which button
     * wins when hit tests overlap.
     */
    private final List<PanelButton> bottones;
    private PointF center;

    public Panel(final Editor2 editor) {
        this.editor = editor;
        this.center = new PointF();
        this.bottones = new ArrayList<>();
    }

    /**
     * Walks the buttons in insertion order and fires the onClick of the first one whose square
     * contains the point, then returns true. With no buttons or no match it returns false and
     * calls nothing.
     */
    public final boolean hit(final float x, final float y) {
        Iterator iterator = this.bottones.iterator();

        PanelButton b;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            b = (PanelButton)iterator.next();
        } while(!b.hit(x, y));

        b.getOnClick().invoke();
        return true;
    }

    /**
     * The slot index is the number of buttons already added, so the fourth button (index 3) lands
     * at center.y plus three times dpToPx(51f), while buttons are dpToPx(50f) tall. The
     * coordinates are written into the button's own point, so a later setCenter does not move
     * buttons already added.
     */
    public final void add(final PanelButton b) {
        // Buttons are stacked vertically below the panel center
        b.getCenter().y = BitaUtils.dpToPx(51f) * bottones.size() + center.y;
        b.getCenter().x = center.x;
        this.bottones.add(b);
    }

    public final void draw(final Canvas canvas) {

        Iterator iterator = this.bottones.iterator();

        while(iterator.hasNext()) {
            PanelButton b = (PanelButton)iterator.next();
            b.draw(canvas);
        }
    }

    /**
     * Highlights every button whose label equals the given one, using a null-safe comparison, and
     * resets all others to the normal fill. Labels must be unique for a single highlight, and a
     * label that matches no button clears every highlight.
     */
    public final void selectTool(final String label) {
        Iterator iterator = this.bottones.iterator();

        while(iterator.hasNext()) {
            PanelButton b = (PanelButton)iterator.next();
            if (Intrinsics.areEqual(b.getLabel(), label)) {
                b.selected();
            } else {
                b.unselected();
            }
        }
    }

    public final PointF getCenter() {
        return this.center;
    }

    public final void setCenter(final PointF center) {
        this.center = center;
    }

    public final Editor2 getEditor() {
        return this.editor;
    }

    public final List<PanelButton> getBottones() {
        return this.bottones;
    }

    /**
     * Call this once, after the center is set; a second call appends six more buttons below the
     * first set. The T and ? buttons get no icon, so they show their label text instead.
     */
    public final void build() {
        PanelButton button = new PanelButton("A", new Function0() {
            public final void invoke_2() {
                // The old tool is cancelled before the new one replaces it; every tool button
                // below repeats the same cancel, set and highlight sequence.
                Panel.this.getEditor().getTool().cancel();
                Panel.this.getEditor().setTool(new Tool2Select(Panel.this.getEditor()));
                Panel.this.selectTool("A");
            }

            public Object invoke() {
                this.invoke_2();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        });

        button.setIcon(editor.getContext().getDrawable(R.drawable.ic_select));
        add(button);

        PanelButton drawButton = new PanelButton("F", new Function0() {
            public final void invoke_2() {
                Panel.this.getEditor().getTool().cancel();
                Panel.this.getEditor().setTool(new ToolFree(Panel.this.getEditor()));
                Panel.this.selectTool("F");
            }

            public Object invoke() {
                this.invoke_2();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        });


        drawButton.setIcon(editor.getContext().getDrawable(R.drawable.ic_draw));
        add(drawButton);

        add(new PanelButton("T", new Function0() {
            public final void invoke_2() {
                Panel.this.getEditor().getTool().cancel();
                Panel.this.getEditor().setTool(new Tool2Text(Panel.this.getEditor()));
                Panel.this.selectTool("T");
            }

            public Object invoke() {
                this.invoke_2();
                return Unit.INSTANCE;
            }
        }));

      button = new PanelButton("D", new Function0() {
            public final void invoke_2() {
                Panel.this.getEditor().getTool().cancel();
                Panel.this.getEditor().setTool(new Tool2Dimension(Panel.this.getEditor()));
                Panel.this.selectTool("D");
            }

            public Object invoke() {
                this.invoke_2();
                return Unit.INSTANCE;
            }
        });


        button.setIcon(editor.getContext().getDrawable(R.drawable.ic_rule));
        add(button);

        add(new PanelButton("?", new Function0() {
            public final void invoke_2() {
                Panel.this.getEditor().getTool().cancel();
                Panel.this.getEditor().setTool(new Tool2Scale(Panel.this.getEditor()));
                Panel.this.selectTool("?");
            }

            public Object invoke() {
                this.invoke_2();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }));

        PanelButton deleteButton = new PanelButton("R", new Function0() {
            public final void invoke_2() {
                // Deletes the item held by the current tool: it is removed from the editor's list,
                // detached from the tool, and the tool is cancelled. When the tool holds no item
                // nothing happens, and the highlighted tool button stays as it was.
                RedereableItem item = Panel.this.getEditor().getTool().getItem();
                if (item != null) {
                    Panel.this.getEditor().getRendereables().remove(item);
                    Panel.this.getEditor().getTool().setItem(null);
                    Panel.this.getEditor().getTool().cancel();
                }
            }

            public Object invoke() {
                this.invoke_2();
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        });

        deleteButton.setIcon(editor.getContext().getDrawable(R.drawable.ic_delete));
        add(deleteButton);
    }
}
