/*
 * Measures a straight line between two points on the PDF and shows its scaled length in a labelled
 * box. Points come in through addPoint, and rebuildHandles then builds or moves the start and end
 * circles, the path segment, the text and its white backing box. draw repaints these pieces after
 * refreshing the text through updateLabel. The shown value multiplies the geometric length by the
 * shared static Annotation.defaultScaleX, which ScaleTool sets, and updateBounds and contains work
 * on the box spanned by the two points.
 */
package app.editor.dimension;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

import app.editor.annotate.Annotation;
import app.editor.annotate.BoundingBox;
import app.editor.annotate.CircleShape;
import app.editor.annotate.Layer;
import app.editor.annotate.PathShape;
import app.editor.annotate.PointOpsKt;
import app.editor.annotate.RoundedRectShape;
import app.editor.annotate.TextLabel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineMeasureTool extends Annotation {

    /**
     * Holds at most two points: index 0 is the start and index 1 is the end, and addPoint keeps
     * the list from growing further.
     */
    public  List<PointF>        points;
    public  CircleShape         startHandle;
    public  CircleShape         endHandle;
    public  TextLabel           dimensionText;
    public  RoundedRectShape    label;
    public  PathShape           lineSegment;

    /**
     * Text size for the dimension label; it also sizes the backing box when the box is created and
     * on each rebuild.
     */
    public float textSize = 9;

    public LineMeasureTool()
    {
        this.points = new ArrayList<PointF>();

        this.paint = new Paint();
        this.paint.setColor(Color.parseColor("#ff0000"));
        this.paint.setStrokeWidth(10);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Vuelve a dibujar la linea
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void draw(EditorPDF editor, Canvas canvas) {

        // Refreshing the text first makes the drawn number match the current point positions, even
        // if the points moved since the last rebuild.
        this.updateLabel();

        if(this.lineSegment != null) {
            this.lineSegment.draw(editor, canvas);
        }

        if(this.startHandle != null) {
            this.startHandle.draw(editor, canvas);
        }

        if(this.endHandle != null) {
            this.endHandle.draw(editor, canvas);
        }

        if(this.label != null) {
            this.label.draw(editor, canvas);
        }

        if(this.dimensionText != null) {
            this.dimensionText.draw(editor, canvas);
        }
    }

    @Override
    public void updateBounds() {

        // With zero or one point there is no box to span, so the previous bounds are kept.
        if(points != null ? points.size() <= 1 : false) return;

        PointF firstPoint = this.getFirstPoint();
        PointF secondPoint = this.getSecondPoint();

        if(firstPoint != null && secondPoint != null) {

            float   top     = Math.min(firstPoint.y, secondPoint.y),
                    bottom  = Math.max(firstPoint.y, secondPoint.y);

            float   left    = Math.min(firstPoint.x, secondPoint.x),
                    rigth   = Math.max(firstPoint.x, secondPoint.x);

            // For points (10,20) and (40,60) this gives center (25,40), width 30 and height 40.
            PointF center = new PointF((left + rigth) / 2, (top + bottom) / 2);

            BoundingBox bounds = new BoundingBox(center);
            bounds.width = Math.abs(left - rigth);
            bounds.height = Math.abs(top - bottom);
            super.setBounds(bounds);
        }
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean contains(float x, float y) {

        // The strict comparisons exclude the edges, and a perfectly horizontal or vertical line
        // has zero height or width, so it contains no point at all.
        if(this.points.size() <= 1) return false;

        BoundingBox bounds = this.getBounds();
        PointF center = bounds.center;

        return      (center.x - bounds.width / 2 < x && center.x + bounds.width / 2 > x)
                &&  (center.y - bounds.height / 2 < y && center.y + bounds.height / 2 > y);
    }

    @Override
    public void moveTo(PointF p) {

        // The argument is an offset, not a target: the position and both points shift by p, so p =
        // (5,-2) moves a point at (10,20) to (15,18).
        PointF oldPos = this.getPosition();
        PointF newPos = new PointF(oldPos.x, oldPos.y);
        newPos.offset(p.x, p.y);
        this.setPosition(newPos);

        for(PointF point : points) {
            point.x += p.x;
            point.y += p.y;
        }

        // Handles and bounds are rebuilt from the shifted points; without this the drawn pieces
        // would stay at the old place.
        this.rebuildHandles();
        this.updateBounds();
    }

    public final void rebuildHandles()
    {
        boolean visible = this.visible;
        Layer myLayer   = this.layer;
        // Uses the tool's own paint first, then the layer's paint, else a new default Paint; the
        // same object goes to every piece created below, so changing it changes them all.
        Paint paint     = this.paint != null       ?
                        this.paint :
                        (myLayer != null && myLayer.paint != null  ?
                            myLayer.paint :
                            new Paint()
                        );

        // The start handle is created once the first point exists; later calls move it by writing
        // into the position object it returns.
        if(this.startHandle == null && getFirstPoint() != null) {
            this.startHandle = new CircleShape(points.get(0).x, points.get(0).y);
            this.startHandle.visible = visible;
            this.startHandle.layer = myLayer;
            this.startHandle.setPaint(paint);
        } else if(points.size() >= 1 && this.startHandle != null) {

            this.startHandle.getPosition().set(points.get(0).x, points.get(0).y);
        }

        // With only the start point there is nothing more to build, because the segment, end
        // handle and label all need both points.
        if(points.size() != 2) return;

        if(this.lineSegment == null) {
            this.lineSegment = new PathShape(0f, 0f, 3);
            this.lineSegment.visible = visible;
            this.lineSegment.layer = myLayer;
            this.lineSegment.setPaint(paint);
        }

        // A new path replaces the old one on every rebuild, so the segment always runs exactly
        // from point 0 to point 1.
        Path path = new Path();
        this.visible = visible;
        this.layer = myLayer;
        this.setPaint(paint);
        this.lineSegment.path = path;

        path.moveTo(points.get(0).x, points.get(0).y);
        path.lineTo(points.get(1).x, points.get(1).y);

        if(this.endHandle == null && points.size() >= 2) {
            this.endHandle = new CircleShape(points.get(1).x, points.get(1).y);
            this.endHandle.visible = visible;
            this.endHandle.layer = myLayer;
            this.endHandle.setPaint(paint);
        } else if(points.size() >= 2 && this.endHandle != null) {

            this.endHandle.getPosition().set(points.get(1).x, points.get(1).y);
        }

        if(this.dimensionText == null) {

            // This sets text size 40 on the shared paint, which the line and handles also use.
            if(paint != null) { paint.setTextSize(40); }

            PointF first = this.getFirstPoint();
            assert first != null;
            PointF second = this.getSecondPoint();
            assert second != null;

            // The midpoint is the sum of both points times 0.5, so (10,20) and (40,60) give
            // (25,40).
            PointF center = new PointF(first.x, first.y);
            center.offset(second.x, second.y);
            center = PointOpsKt.times(center, new PointF(.5f, .5f));

            this.dimensionText = new TextLabel(center.x, center.y);
            this.dimensionText.visible = visible;
            this.dimensionText.layer = myLayer;
            this.dimensionText.setPaint(paint);
            this.dimensionText.textSize = this.textSize;
            // The placeholder text has 9 characters, so with textSize 9 the box starts 9 * 9 * 5.7
            // = 461.7 wide and 9 * 5 = 45 high. updateLabel below replaces the text, but the width
            // only follows the new text length on the next rebuild.
            this.dimensionText.setText("dimention");

            this.label = new RoundedRectShape(center.x, center.y);
            this.label.visible = visible;
            this.label.layer = myLayer;

            Paint tmpPaint = new Paint();
            tmpPaint.setColor(Color.parseColor("#FFFFFF"));
            tmpPaint.setStyle(Paint.Style.FILL);
            this.label.setPaint(tmpPaint);

            assert this.dimensionText != null;
            String text = this.dimensionText.text;
            if (text != null) {
                int length = text.length();

                assert this.label != null;
                this.label.width = length * textSize * 5.7f;
            }
            this.label.height = textSize * 5;

        } else {

            // Later rebuilds only recenter the existing text and box on the new midpoint by
            // writing into their position objects.
            PointF first = this.getFirstPoint();
            assert first != null;
            PointF second = this.getSecondPoint();
            assert second != null;

            PointF center = new PointF(first.x, first.y);
            center.offset(second.x, second.y);
            center = PointOpsKt.times(center, new PointF(.5f, .5f));

            if (this.dimensionText != null) {
                PointF pos = this.dimensionText.getPosition();
                if (pos != null) {
                    pos.x = center.x;
                }
            }

            if (this.dimensionText != null) {
                PointF pos = this.dimensionText.getPosition();
                if (pos != null) {
                    pos.y = center.y;
                }
            }

            Annotation label = this.label;

            if (label != null) {
                PointF pos = label.getPosition();
                if (pos != null) {
                    pos.x = center.x;
                }
            }

            if (label != null) {
                PointF pos = label.getPosition();
                if (pos != null) {
                    pos.y = center.y;
                }
            }

            if (this.dimensionText != null) {
                String text = this.dimensionText.text;
                if (text != null && this.label != null) {
                    int length = text.length();
                    // On rebuilds the width uses the same 5.7 factor as on creation.
                    this.label.width = length * textSize * 5.7f;
                }
            }
        }

        // The text is refreshed before the bounds so the label matches the rebuilt geometry.
        this.updateLabel();
        this.updateBounds();
    }

    public final PointF getFirstPoint() {
        return this.points.size() >= 1 ? this.points.get(0) : null;
    }

    /**
     * Euclidean distance computed in double precision: (0,0) to (3,4) gives 5, and fewer than two
     * points give 0.
     */
    public final float getLength() {

        if(getFirstPoint() != null && getSecondPoint() != null) {
            PointF first = this.getFirstPoint();
            assert first != null;

            PointF second = this.getSecondPoint();
            assert second != null;

            return (float) Math.sqrt(
                    Math.pow((double) first.x - second.x, 2) + Math.pow((double) first.y - second.y, 2)
            );
        }

        return 0f;
    }

    public final PointF getSecondPoint() {
        return (this.points.size() >= 2 ? this.points.get(1) : null);
    }

    /**
     * The first call stores the start point; every later call sets the end point, adding it once
     * and replacing it afterwards, so the list never exceeds two entries.
     */
    public void addPoint(float x, float y)
    {
        if(this.points.size() == 0)
        {
            PointF newPoint = new PointF(x, y);

            if(this.points.size() >= 1) {
                this.points.set(0, newPoint);
            } else {
                this.points.add(newPoint);
            }

        } else if(this.points.size() >= 1) {

            PointF newPoint = new PointF(x, y);

            if(this.points.size() >= 2) {
                this.points.set(1, newPoint);
            } else {
                this.points.add(newPoint);
            }
        }
    }

    public void updateLabel()
    {
        if(this.dimensionText == null) return;

        // The length is converted by the shared scale factor and formatted with grouping and two
        // decimals, so 1234.5 becomes 1,234.50 and 0.5 becomes .50; the separators follow the
        // default locale.
        float longitud = this.getLength() * Annotation.defaultScaleX;
        DecimalFormat dec = new DecimalFormat("#,###.00");

        assert this.dimensionText != null;
        this.dimensionText.setText(dec.format(longitud));
    }
}
