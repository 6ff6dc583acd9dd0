/*
 * Tappable marker made of a rounded RectShape drawn under a TextLabel, both placed at the given
 * center. The constructor gives the marker and its box one shared Paint in the stroke color, and
 * gives the label white text. On ACTION_DOWN within 30dp of the center, handleTouch calls
 * highlight and then runs the onTap callback. The first highlight switches the shared paint to the
 * fill color.
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.ui.BitaUtils;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LabeledMarker extends Annotation {
    /**
     * The default callback does nothing. Callers replace it to react to taps. It runs on every
     * hit, even when the marker is already highlighted.
     */
    public Function0<Unit> onTap = new Function0<Unit>() {
        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }
    };

    /**
     * Set by highlight and never cleared here, so later taps leave the colors unchanged.
     */
    public boolean selected2;

    public float centerX;
    public float centerY;

    public float size;
    public String labelText;

    public RectShape circle = new RectShape(0f, 0f);;
    public TextLabel labelShape = new TextLabel(0f, 0f);;

    public String fillColor = "#558877";
    public String strokeColor = "#333333";


    public LabeledMarker(float x, float y, String label, float fontSize) {
        super(0f, 0f,3);
        centerX = x;
        centerY = y;
        labelText = label;
        size = fontSize;

        circle.setPosition(new PointF(centerX, centerY));
        labelShape.setPosition(new PointF(centerX, centerY));

        Paint paint = new Paint();
        paint.setColor(Color.parseColor(strokeColor));
        paint.setStrokeWidth(10.0f);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        // The box shares this Paint object rather than a copy, so a color change through either
        // reference shows on both.
        circle.paint = this.paint;
        labelShape.textSize = size;
        Paint paintLabel = labelShape.paint;
        if (paintLabel != null) {
            paintLabel.setColor(Color.parseColor("#ffffff"));
        }
        circle.cornerRadius = BitaUtils.dpToPx(15.0f);
        labelShape.setText(labelText);
        selected = true;
    }

    @Override
    public boolean handleTouch(MotionEvent e) {
        // Only the press counts. Moves and releases return false without a hit test.
        if (e.getAction() != MotionEvent.ACTION_DOWN) return false;
        if (this.contains(e.getX(), e.getY())) {
            this.highlight();
            this.onTap.invoke();
            return true;
        }

        return false;
    }

    @Override
    public void draw(EditorPDF editor, Canvas canvas) {
        circle.draw(editor, canvas);
        labelShape.draw(editor, canvas);
    }

    @Override
    public boolean contains(float x, float y) {
        // hit when the point lies within 30dp of the marker center
        PointF position = new PointF(x,y);
        // Distance is measured in raw event coordinates, with no matrix mapping. For example,
        // center (100, 100) and touch (130, 140) give a distance of 50, which is a hit only when
        // 30dp is more than 50 pixels.
        double xDist = Math.pow(this.centerX - position.x, 2.0);
        double yDist = Math.pow(this.centerY - position.y, 2.0);
        double distance = Math.sqrt(xDist + yDist);
        double maxDistance = BitaUtils.dpToPx(30f);
        return distance < maxDistance;
    }

    public final void highlight() {
        if (this.selected2) {
            return;
        }
        this.selected2 = true;
        Paint paint = this.paint;
        assert paint != null : "paint == null";
        paint.setColor(Color.parseColor(this.fillColor));
        Paint circlePaint = circle.paint;
        assert circlePaint != null : "circle.paint == null";
        circlePaint.setColor(Color.parseColor(this.fillColor));
    }

}
