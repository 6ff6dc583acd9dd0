/*
 * Text annotation drawn centered on its position, with a bounding box used for hit tests and
 * moves. draw maps the position through the editor matrix and scales the text size by
 * Annotation.defaultScaleY. updateBounds divides by the same factor, so the box stays in page
 * units. contains and moveTo each rebuild the bounds, so hit tests use the current text and
 * position. An empty text is shown and measured as "label".
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

import kotlin.jvm.internal.Intrinsics;

public class TextLabel extends Annotation{
    public String text;
    public float textSize;

    public TextLabel(float x, float y) {
        super(x, y);
        textSize = 60f;
        text = "";
        PointF position = this.getPosition();
        position.x = x;
        position.y = y;
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(Color.RED);
        setPaint(paint);
    }

    @Override
    public void draw(EditorPDF editor, Canvas canvas) {
        // Hidden labels return early, so the visible check below is always true and the matrix is
        // always applied.
        if (!visible) {
            return;
        }
        float[] points = {this.getPosition().x, this.getPosition().y};
        float scaleY = 1;
        if (visible) {
            Matrix matrix = editor.getMMatrix();
            assert matrix != null: "matrix == null";
            matrix.mapPoints(points);
            scaleY = Annotation.defaultScaleY;
        }
        Paint paint = this.paint;
        if (paint == null && (layer == null || (paint = layer.paint) == null)) {
            paint = new Paint();
        }
        assert paint != null : "paint == null";
        // A fresh Paint copies only the color. The shared paint's size and alignment stay
        // untouched, and the text is centered horizontally with its baseline on the mapped point.
        Paint textPaint = new Paint();

        textPaint.setColor(paint.getColor());
        textPaint.setTextSize(this.textSize * scaleY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        String dtext = Intrinsics.areEqual(this.text, "") ? "label" : this.text;

        canvas.drawText(dtext, 0, dtext.length(), points[0], points[1], textPaint);
    }

    @Override
    public void updateBounds() {
        BoundingBox boundingBox = new BoundingBox(null, 1);
        // the text is drawn on its baseline, so the box center sits half a text size above it
        PointF position =
                PointOpsKt.minus(this.getPosition(),
                        new PointF(0f, this.textSize / 2.0f / Annotation.defaultScaleY));
        boundingBox.center = position;
        String text;
        if (Intrinsics.areEqual(this.text, "") || (text = this.text) == null) {
            text = "label";
        }
        // The width allows two text sizes per character and the height four. For example, text
        // "abc" at size 60 with defaultScaleY 2 gives a 180 by 120 box, centered 15 above the
        // position.
        boundingBox.width = text.length() * this.textSize  * 2.0f / Annotation.defaultScaleY;
        boundingBox.height= this.textSize * 4.0f / Annotation.defaultScaleY;
        this.setBounds(boundingBox);
    }

    @Override
    public boolean contains(float x, float y) {
        this.updateBounds();
        BoundingBox bounds = this.getBounds();
        PointF center = bounds.center;
        float halfWidth = bounds.width / 2.0f;
        // The comparisons are strict, so a point exactly on an edge counts as outside.
        if (center.x - halfWidth < x && center.x + halfWidth > x) {
            float halfHeight = bounds.height / 2.0f;
            if (center.y - halfHeight < y && center.y + halfHeight > y) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void moveTo(PointF p) {
        // p is an offset added to the position, not a target point. For example, position (10, 20)
        // with p (5, -5) moves to (15, 15).
        PointF position = this.getPosition();
        PointF moved = new PointF(position.x, position.y);
        moved.offset(p.x, p.y);
        this.setPosition(moved);
        this.updateBounds();
    }

    public final void setText(String text) {
        this.text = text;
    }

}
