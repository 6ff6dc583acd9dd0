/*
 * Image view with pinch zoom and two-finger panning done through one Matrix, plus stroke paths
 * drawn through that same matrix. onMeasure fits the drawable into the view and records its fitted
 * size. The scale listener multiplies saveScale within minScale to maxScale and post-scales the
 * matrix. onTouch passes single-finger events to the default handling and turns two-finger moves
 * into pans. After each scale or pan, fixTranslation pulls the content back so it stays centred
 * when smaller than the view and covers the view when larger.
 */
package app.editor.annotate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class ZoomableImageView extends AppCompatImageView implements View.OnTouchListener,
        GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    public Bitmap bitmap;
    /**
     * True from a single-finger down until that finger lifts or a second pointer appears. While
     * true, one-finger events go straight to the default handler.
     */
    public boolean dragging;
    /**
     * Drawable size after the fit in onMeasure, at saveScale 1. Multiplied by saveScale, it gives
     * the current content size used for clamping.
     */
    public float fitHeight;
    public float fitWidth;
    public final Matrix inverseMatrix = new Matrix();
    public PointF lastTouch = new PointF();
    public float maxScale = 15.0f;
    public Matrix matrix;
    public float[] matrixValues;
    public float minScale = 1.0f;
    /**
     * Starts with one container, so getCurrent, which takes the last entry, always has something
     * to return; on an empty list it would throw NoSuchElementException.
     */
    public final List<PathContainer> paths = CollectionsKt.mutableListOf(new PathContainer[]{new PathContainer(null, 1)});
    /**
     * Set once a two-finger gesture has anchored lastTouch. Cleared by any event with a pointer
     * count other than two, and by case 6.
     */
    public boolean pinching;
    /**
     * Cumulative zoom relative to the fitted size; 1 means fitted, which is also the state in
     * which onMeasure refits.
     */
    public float saveScale = 1.0f;
    public ScaleGestureDetector scaleDetector;
    public PointF startTouch = new PointF();
    /**
     * 0 after single-finger events or lifts, 1 once a two-finger pan is anchored, 2 when the scale
     * detector begins. A move pans only in mode 1, or in mode 2 while pinching.
     */
    public int touchMode;
    public int viewHeight;
    public int viewWidth;

    public static final class PathContainer {
        public Paint paint;
        public final Path path;

        /**
         * Bit 1 of defaults substitutes a new opaque black Paint for the argument; otherwise a
         * null paint fails the not-null check. Every container gets its own empty Path.
         */
        public PathContainer(Paint paint, int defaults) {
            Paint initialPaint;
            if ((defaults & 1) != 0) {
                initialPaint = new Paint();
                initialPaint.setColor(-16777216);
            } else {
                initialPaint = paint;
            }
            Intrinsics.checkNotNullParameter(initialPaint, "paint");
            this.paint = initialPaint;
            this.path = new Path();
        }

        public PathContainer() {
            this(null, 1);
        }

        /**
         * Equality and hash use only the paint, so two containers sharing one Paint are equal
         * whatever their paths hold.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                return (other instanceof PathContainer) && Intrinsics.areEqual(this.paint, ((PathContainer) other).paint);
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            Paint paint = this.paint;
            return paint != null ? paint.hashCode() : 0;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("PathContanner(paint=");
            stringBuilder.append(this.paint);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            Intrinsics.checkNotNullParameter(detector, "detector");
            float scaleFactor = detector.getScaleFactor();
            float origScale = ZoomableImageView.this.getMSaveScale();
            ZoomableImageView.this.setMSaveScale(ZoomableImageView.this.getMSaveScale() * scaleFactor);
            if (ZoomableImageView.this.getMSaveScale() > ZoomableImageView.this.maxScale) {
                ZoomableImageView.this.setMSaveScale(ZoomableImageView.this.maxScale);
                scaleFactor = ZoomableImageView.this.maxScale / origScale;
            } else if (ZoomableImageView.this.getMSaveScale() < ZoomableImageView.this.minScale) {
                ZoomableImageView.this.setMSaveScale(ZoomableImageView.this.minScale);
                scaleFactor = ZoomableImageView.this.minScale / origScale;
            }
            // While either fitted dimension at the new scale is no larger than the view, scaling
            // is about the view centre. Once both dimensions exceed the view, it is about the
            // fingers' focus, and fixTranslation then removes any overshoot past the edges.
            if (ZoomableImageView.this.fitWidth * ZoomableImageView.this.getMSaveScale() <= ((float) ZoomableImageView.this.viewWidth) || ZoomableImageView.this.fitHeight * ZoomableImageView.this.getMSaveScale() <= ((float) ZoomableImageView.this.viewHeight)) {
                Matrix mMatrix = ZoomableImageView.this.getMMatrix();
                Intrinsics.checkNotNull(mMatrix);
                mMatrix.postScale(scaleFactor, scaleFactor, ((float) ZoomableImageView.this.viewWidth) / 2.0f, ((float) ZoomableImageView.this.viewHeight) / 2.0f);
            } else {
                Matrix mMatrix2 = ZoomableImageView.this.getMMatrix();
                Intrinsics.checkNotNull(mMatrix2);
                mMatrix2.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
            }
            ZoomableImageView.this.fixTranslation();
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            Intrinsics.checkNotNullParameter(detector, "detector");
            // Mode 2 lets onTouch keep panning during the pinch once pinching is set.
            ZoomableImageView.this.touchMode = 2;
            return true;
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        Intrinsics.checkNotNullParameter(motionEvent2, "motionEvent1");
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        Intrinsics.checkNotNullParameter(motionEvent2, "motionEvent1");
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return false;
    }

    /**
     * The matrix is installed as the image matrix with scale type MATRIX so the ImageView draws
     * its drawable through it. getPaint then configures the single initial path container's paint
     * as an anti-aliased black 5 px round-joined stroke.
     */
    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        super.setClickable(true);
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        this.matrix = new Matrix();
        this.matrixValues = new float[9];
        setImageMatrix(this.matrix);
        setScaleType(ImageView.ScaleType.MATRIX);
        new GestureDetector(context, this);
        setOnTouchListener(this);
        getPaint().setAntiAlias(true);
        getPaint().setColor(ViewCompat.MEASURED_STATE_MASK);
        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setStrokeJoin(Paint.Join.ROUND);
        getPaint().setStrokeWidth(5.0f);
        // White background, MATCH_PARENT in both directions.
        setBackgroundColor(-1);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * getPaint and getPath delegate here, so they follow whichever container is last in paths.
     */
    public final PathContainer getCurrent() {
        return CollectionsKt.last(this.paths);
    }

    public final Paint getPaint() {
        return getCurrent().paint;
    }

    public final Path getPath() {
        return getCurrent().path;
    }

    public final Matrix getInvert() {
        return this.inverseMatrix;
    }

    public final float getMSaveScale() {
        return this.saveScale;
    }

    public final void setMSaveScale(float f) {
        this.saveScale = f;
    }

    public final Matrix getMMatrix() {
        return this.matrix;
    }

    public final void setMMatrix(Matrix matrix) {
        this.matrix = matrix;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The bitmap is drawn at the origin without the matrix. Each path is copied and then
        // transformed, so the stored path keeps its own coordinates. super.onDraw runs last, so
        // the ImageView drawable is painted over both.
        Canvas _canvas = canvas;
        if (this.bitmap != null && _canvas != null) {
            Paint paint = new Paint();
            paint.setColor(-1);
            _canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, paint);
        }
        for (PathContainer dwg : this.paths) {
            Path p = new Path(dwg.path);
            Matrix matrix = this.matrix;
            Intrinsics.checkNotNull(matrix);
            p.transform(matrix);
            Intrinsics.checkNotNull(_canvas);
            _canvas.drawPath(p, dwg.paint);
        }
        super.onDraw(_canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Fitting happens only while unzoomed, so a re-measure does not undo a zoom. Example: a
        // 2160 by 1440 drawable in a 1080 by 1920 view gives scale min(0.5, 1.33) = 0.5 and a 1080
        // by 720 image. That gives dx 0 and dy 600, so fitWidth is 1080 and fitHeight is 720.
        if (this.saveScale == 1.0f) {
            this.saveScale = 1.0f;
            Drawable drawable = getDrawable();
            // No drawable, or a zero intrinsic size that would divide by zero, means no fit is
            // done.
            if (drawable != null && drawable.getIntrinsicWidth() != 0 && drawable.getIntrinsicHeight() != 0) {
                int bmWidth = drawable.getIntrinsicWidth();
                int bmHeight = drawable.getIntrinsicHeight();
                float scaleX = ((float) this.viewWidth) / ((float) bmWidth);
                float scaleY = ((float) this.viewHeight) / ((float) bmHeight);
                float scale = Math.min(scaleX, scaleY);
                Matrix matrix = this.matrix;
                Intrinsics.checkNotNull(matrix);
                matrix.setScale(scale, scale);
                float dx = (((float) this.viewWidth) - (((float) bmWidth) * scale)) / 2.0f;
                float dy = (((float) this.viewHeight) - (((float) bmHeight) * scale)) / 2.0f;
                Matrix matrix2 = this.matrix;
                Intrinsics.checkNotNull(matrix2);
                matrix2.postTranslate(dx, dy);
                this.fitWidth = ((float) this.viewWidth) - (2.0f * dx);
                this.fitHeight = ((float) this.viewHeight) - (dy * 2.0f);
                setImageMatrix(this.matrix);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event_) {
        Intrinsics.checkNotNullParameter(event_, "event_original");
        MotionEvent wrapped = event_;
        if (wrapped.getAction() == 0) {
            Intrinsics.checkNotNullParameter(wrapped, "event");
        }
        // Pans follow the first pointer only, not the midpoint of the two fingers.
        PointF point = new PointF(wrapped.getX(0), wrapped.getY(0));
        ScaleGestureDetector scaleGestureDetector = this.scaleDetector;
        if (scaleGestureDetector != null) {
            // Every event reaches the scale detector before any branch below handles it.
            scaleGestureDetector.onTouchEvent(wrapped);
        }
        // A second finger ends a single-finger drag, so this event and later two-finger events
        // fall through to the pan logic.
        if (wrapped.getPointerCount() == 2) {
            this.dragging = false;
        }
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Single-finger downs, ups and moves are all
        // passed to the default ImageView handling and keep touchMode 0.
        if (!this.dragging && wrapped.getPointerCount() == 1 && event_.getAction() == 0) {
            this.dragging = true;
            this.touchMode = 0;
            invalidate();
            return super.onTouchEvent(event_);
        } else if (this.dragging && event_.getAction() == 1 && wrapped.getPointerCount() == 1) {
            this.dragging = false;
            invalidate();
            return super.onTouchEvent(event_);
        } else if (this.dragging && wrapped.getPointerCount() == 1) {
            this.touchMode = 0;
            invalidate();
            return super.onTouchEvent(event_);
        } else {
            // getAction keeps pointer-index bits. So case 2 (ACTION_MOVE) matches any move, while
            // case 6 (ACTION_POINTER_UP) matches only when the pointer at index 0 lifts.
            switch (wrapped.getAction()) {
                case 2:
                    if ((this.touchMode == 1 && wrapped.getPointerCount() == 2) || (this.touchMode == 2 && this.pinching && wrapped.getPointerCount() == 2)) {
                        float dx = point.x - this.lastTouch.x;
                        float deltaY = point.y - this.lastTouch.y;
                        // An axis whose content still fits inside the view gets no pan. For
                        // example, fitHeight 720 at saveScale 1.5 is 1080, which is not above a
                        // 1920 view, so only horizontal movement applies.
                        float fixTransX = this.fitWidth * this.saveScale <= ((float) this.viewWidth) ? 0.0f : dx;
                        float fixTransY = this.fitHeight * this.saveScale <= ((float) this.viewHeight) ? 0.0f : deltaY;
                        Matrix matrix = this.matrix;
                        Intrinsics.checkNotNull(matrix);
                        matrix.postTranslate(fixTransX, fixTransY);
                        fixTranslation();
                        // Re-anchoring makes each move an increment from the previous event rather
                        // than from the gesture start.
                        this.lastTouch.set(point.x, point.y);
                    }
                    break;
                case 6:
                    this.pinching = false;
                    this.touchMode = 0;
                    break;
            }
            setImageMatrix(this.matrix);
            // The first event seen with two pointers anchors lastTouch and startTouch and enters
            // pan mode. Any other pointer count drops back to mode 0.
            if (wrapped.getPointerCount() == 2 && !this.pinching) {
                this.lastTouch.set(point);
                this.startTouch.set(this.lastTouch);
                this.touchMode = 1;
                this.pinching = true;
            } else if (wrapped.getPointerCount() != 2) {
                this.pinching = false;
                this.touchMode = 0;
            }
            return false;
        }
    }

    /**
     * Returns the shift that brings trans back into range: [0, view - content] when the content
     * fits, [view - content, 0] when it is larger. Example: view 1080 and content 1620 give the
     * range [-540, 0]. Then trans -600 returns 60, trans 20 returns -20, and trans -300 returns 0.
     */
    public final float getFixTrans(float trans, float viewSize, float contentSize) {
        float minTrans;
        float maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0.0f;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0.0f;
        }
        if (trans < minTrans) {
            return -trans + minTrans;
        }
        if (trans > maxTrans) {
            return -trans + maxTrans;
        }
        return 0.0f;
    }

    /**
     * Reads the matrix translation entries (indices 2 and 5 are MTRANS_X and MTRANS_Y) and applies
     * any correction. Content size is measured as fitted size times saveScale, which holds only
     * while saveScale tracks the matrix scale.
     */
    public final void fixTranslation() {
        Matrix matrix = this.matrix;
        Intrinsics.checkNotNull(matrix);
        matrix.getValues(this.matrixValues);
        float[] fArr = this.matrixValues;
        Intrinsics.checkNotNull(fArr);
        float transX = fArr[2];
        fArr = this.matrixValues;
        Intrinsics.checkNotNull(fArr);
        float transY = fArr[5];
        float fixTransX = getFixTrans(transX, (float) this.viewWidth, this.fitWidth * this.saveScale);
        float fixTransY = getFixTrans(transY, (float) this.viewHeight, this.fitHeight * this.saveScale);
        if (fixTransX != 0.0f || fixTransY != 0.0f) {
            Matrix matrix2 = this.matrix;
            Intrinsics.checkNotNull(matrix2);
            matrix2.postTranslate(fixTransX, fixTransY);
        }
    }
}
