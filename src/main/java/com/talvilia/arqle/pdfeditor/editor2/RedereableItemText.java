/*
 * Represents a text label with an optional translucent background box. build estimates a box
 * around the item's center and maps the center through the caller's matrix to get the screen
 * anchor. It sets the text size from the editor's scale and the matrix's x scale, and outlines the
 * box as the background path. draw fills that path and writes the label centered on the anchor.
 * The anchor, scaled size and the two extra paints are transient, so Java serialization skips
 * them.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.talvilia.arqle.pdfeditor.Editor2;

public class RedereableItemText extends RedereableItem {
    /**
     * Field initializers run after the super constructor, so getSize() here reads the size already
     * set up by the base item.
     */
    private transient float ajustedSize = getSize();
    private transient PointF ajustedPos = new PointF();
    private transient Paint stroke = null;
    private transient Paint background = null;

    /**
     * Both constructors build the same paints: a black outline 2 units wide, and a white fill at
     * alpha 187 that lightens what lies beneath it, used for the background box.
     */
    public RedereableItemText(RedereableItem r) {
        super(r);
        {
            Paint p = new Paint();
            p.setColor(Color.BLACK);
            p.setStrokeWidth(2f);
            p.setStyle(Paint.Style.STROKE);
            setStroke(p);
        }
        {
            Paint p = new Paint();
            p.setColor(Color.parseColor("#ffffff"));
            p.setStyle(Paint.Style.FILL);
            p.setAlpha(187);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));

            setBackground(p);
        }
        setType(RENDEREABLESTYPES.TEXT);

        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setColor(Color.RED);
        getPaint().setAntiAlias(true);
        getPaint().setTextSize(getSize());
        getPaint().setTextAlign(Paint.Align.CENTER);
        // Until the first build, the text anchor is the unmapped center.
        ajustedPos = new PointF(getCenter().x, getCenter().y);
        setBackgroundFill(true);

    }

    /**
     * Order matters. calculateBoundingBox sets a text size that the lines below overwrite, and the
     * box it computes is what the background path outlines.
     */
    @Override
    public Path build(Matrix matrix) {
        calculateBoundingBox(matrix);
        setLmatrix(matrix);

        float pos[] = {getCenter().x, getCenter().y};

        matrix.mapPoints(pos);

        ajustedPos.x = pos[0];
        ajustedPos.y = pos[1];
        float m[] = new float[9];
        matrix.getValues(m);

        // Example: editor scale 1, matrix x scale 2 and size 30 give a text size of 60.
        ajustedSize = Editor2.Companion.getScale() * (m[Matrix.MSCALE_X] * 1f * getSize());
        getPaint().setTextSize(ajustedSize);

        // When the background is off the path is neither reset nor rebuilt, and draw does not
        // paint it either.
        if (getBackgroundFill()) {
            getPath().reset();
            getPath().moveTo(getBountingBox().getLeft(), getBountingBox().getTop());
            getPath().lineTo(getBountingBox().getRight(), getBountingBox().getTop());
            getPath().lineTo(getBountingBox().getRight(), getBountingBox().getBottom());
            getPath().lineTo(getBountingBox().getLeft(), getBountingBox().getBottom());
            getPath().lineTo(getBountingBox().getLeft(), getBountingBox().getTop());
            getPath().transform(matrix);
        }
        return getPath();
    }

    /**
     * Estimates the box from the size alone, without the matrix. Width is size times character
     * count, and the box spans two thirds of it around the center. Height is size times the editor
     * scale, with the top raised a further half size. It also sets the text size to size times
     * scale. Example: size 30, scale 1, label "abc" and center (100,100) give left 70, right 130,
     * top 70, bottom 115.
     */
    @Override
    public void calculateBoundingBox(Matrix matrix) {
        float pts[] = new float[2];

        pts[0] = getSize() * getLabel().length();
        pts[1] = getSize() * Editor2.Companion.getScale();
        float rpts[] = new float[2];
        float rlen[] = new float[1];
        rpts[0] = getCenter().x + (pts[0] / 3f);
        rpts[1] = getCenter().y + (pts[1] / 2f);
        rlen[0] = getSize() * Editor2.Companion.getScale();
        pts[0] = getCenter().x - (pts[0] / 3f);
        pts[1] = getCenter().y - (pts[1] / 2f);
        pts[1] -= getSize() / 2f;


        getBountingBox().setLeft(pts[0]);
        getBountingBox().setTop(pts[1]);
        getBountingBox().setRight(rpts[0]);
        getBountingBox().setBottom(rpts[1]);
        ajustedSize = rlen[0];

        getPaint().setTextSize(ajustedSize);

    }

    /**
     * Needs a prior build, since both the background path and the anchor come from it. The label's
     * baseline sits at the anchor, and the text is centered horizontally there.
     */
    @Override
    public void draw(Canvas canvas) {
        if (getBackgroundFill()) {
            canvas.drawPath(getPath(), background);
        }
        canvas.drawText(
                getLabel(),
                ajustedPos.x,
                ajustedPos.y,
                getPaint()
        );

    }

    public final Paint getBackground() {
        return this.background;
    }


    public final Paint getStroke() {
        return this.stroke;
    }

    /**
     * A point inside the bounding box counts as a hit before the base test is tried.
     */
    @Override
    public boolean hit(float x, float y) {
        if (getBountingBox().hit(x, y)) return true;
        return super.hit(x, y);
    }

    public final void setBackground(Paint paint) {
        this.background = paint;
    }


    public final void setStroke(Paint paint) {
        this.stroke = paint;
    }

    public RedereableItemText(float x, float y, String valor) {
        super(x, y);
        {
            Paint p = new Paint();
            p.setColor(Color.BLACK);
            p.setStrokeWidth(2f);
            p.setStyle(Paint.Style.STROKE);
            setStroke(p);
        }
        {
            Paint p = new Paint();
            p.setColor(Color.parseColor("#ffffff"));
            p.setStyle(Paint.Style.FILL);
            p.setAlpha(187);
            p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.LIGHTEN));

            setBackground(p);
        }
        setType(RENDEREABLESTYPES.TEXT);

        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setColor(Color.RED);
        getPaint().setAntiAlias(true);
        getPaint().setTextSize(getSize());
        getPaint().setTextAlign(Paint.Align.CENTER);
        ajustedPos = new PointF(getCenter().x, getCenter().y);
        setBackgroundFill(true);

        // The label is set last; the box and the scaled size are derived from it only at the next
        // build.
        setLabel(valor);

    }


}
