/*
 * Draws one square tool button on a canvas and tests touches against it. The square is size pixels
 * wide around center. draw fills the square with paint, then shows the icon inset inside it, or
 * the label text when no icon is set. selected and unselected only swap the fill color. hit fires
 * nothing by itself: the owner calls getOnClick when hit returns true.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

import app.ui.BitaUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PanelButton {
    /**
     * Action the owner invokes after a successful hit.
     */
    private final Function0<Unit> onClick;
    private float size;
    private PointF center;
    private Paint paint;
    private Paint paintText;
    private Drawable icon;
    private String label;

    /**
     * Size, paints and center get their defaults here; the center starts at the origin and is
     * written in place by the owner.
     */
    public PanelButton(final String label, final Function0<Unit> onClick) {
        this.label = label;
        this.onClick = onClick;
        this.size = BitaUtils.dpToPx(50f);
        Paint newPaint = new Paint();
        newPaint.setStyle(Style.FILL);
        newPaint.setColor(Color.parseColor("#333333"));
        this.paint = newPaint;
        newPaint = new Paint();
        newPaint.setStyle(Style.FILL);
        newPaint.setColor(Color.parseColor("#FFFFFF"));
        newPaint.setTextSize(BitaUtils.dpToPx(23f));
        newPaint.setTextAlign(Align.CENTER);
        this.paintText = newPaint;
        PointF p = new PointF();
        this.center = p;
    }

    /**
     * Bit 2 of mask swaps onClick for the shared no-op action, which gives a button that does
     * nothing when pressed; other bits are ignored.
     */
    public PanelButton(final String label, final Function0<Unit> onClick, int mask, DefaultConstructorMarker marker) {
        this(label, (mask & 2) != 0 ? PanelButtonNoAction.INSTANCE : onClick);
    }

    /**
     * The comparisons are strict, so the border does not count: with size 100 and center (200,
     * 300), x must lie strictly between 150 and 250 and y strictly between 250 and 350.
     */
    public final boolean hit(final float x, final float y) {
        return x > this.center.x - this.size / 2f && x < this.center.x + this.size / 2f && y > this.center.y - this.size / 2f && y < this.center.y + this.size / 2f;
    }

    public final void draw(final Canvas canvas) {

        float halfSize = this.size / 2.0F;
        canvas.drawRect(this.center.x - halfSize, this.center.y - halfSize, this.center.x + halfSize, this.center.y + halfSize, this.paint);

        if (icon!=null) {

            // Inset of the icon inside the button square
            float patt = size/5;

            if(icon != null) {
                // patt is size/5 on each side, so the icon takes the middle three fifths of the
                // square: with size 100 and center (200, 300) the bounds are 170,270 to 230,330
                // after truncation to int.
                icon.setBounds((int) (center.x + patt - size / 2.0f), (int) (center.y + patt - size / 2.0f),
                        (int) (center.x - patt + size / 2.0f), (int) (center.y - patt + size / 2.0f));
            }
            if(icon != null) {
                // Tint is applied on every draw, which forces a white icon whatever the drawable's
                // own colors, unless the drawable multiplies the tint (the ic_* placeholders keep theirs).
                icon.setTint(Color.WHITE);
            }

            if(icon != null) {
                icon.draw(canvas);
            }
        }
        else {
            // The text is centered horizontally on center.x, and its baseline sits size/8 below
            // center.y.
            canvas.drawText(this.label, this.center.x, this.center.y + this.size / 8.0F, this.paintText);
        }
    }

    public final float getSize() {
        return size;
    }

    public final void setSize(final float size) {
        this.size = size;
    }

    public final PointF getCenter() {
        return this.center;
    }

    public final void setCenter(final PointF center) {
        this.center = center;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final void setPaint(final Paint paint) {
        this.paint = paint;
    }

    public final Paint getPaintText() {
        return this.paintText;
    }

    public final void setPaintText(final Paint paintText) {
        this.paintText = paintText;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(final String label) {
        this.label = label;
    }

    public final Function0<Unit> getOnClick() {
        return this.onClick;
    }

    /**
     * Changes this button's fill color, which shows on the next draw; unselected restores the
     * default fill color.
     */
    public final void selected() {
        this.paint.setColor(Color.parseColor("#557777"));
    }

    public final void unselected() {
        this.paint.setColor(Color.parseColor("#333333"));
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }
}
