/*
 * A custom View that shows a bitmap through a transform matrix with two-finger pinch zoom and pan,
 * clamped so the content cannot drift off the view. setBaseBitmap stores the source and allocates
 * a same-size buffer filled with a light colour. The first onMeasure at scale 1 then computes a
 * fit-to-screen matrix and copies the source into that buffer, and onDraw blits the buffer through
 * mMatrix. Each touch first updates zoom and pan, then calls the onTouchProcess hook, and a true
 * result invalidates the view through prerender. The GestureDetector callbacks implemented here do
 * nothing and return false.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public class Editor2Base extends View implements View.OnTouchListener, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Identity matrix used when copying the source into the buffer, so buffer pixels line up
     * one-to-one with the source.
     */
    private Matrix matrix1;

    /**
     * Within this class only ZOOM and NONE are ever assigned: ZOOM when a pinch begins and NONE on
     * ACTION_UP.
     */
    public enum MODE {NONE, ZOOM, DRAG, DRAW};

    // These matrices will be used to scale points of the image
    private Matrix mMatrix = new Matrix();
    /**
     * Scratch array for Matrix.getValues, indexed with Matrix.MTRANS_X and MTRANS_Y in
     * fixTranslation.
     */
    private float[] mMatrixValues = new float[9];

    // The state (event) which the user is trying to perform
    private MODE mode = MODE.NONE;

    // these PointF objects are used to record the point(s) the user is touching
    private float mSaveScale = 1f;
    private float mMinScale = 0.7f;
    private float mMaxScale = 15.0f;
    /**
     * Updated in place with the touch centre on every event, so callers holding it see the latest
     * value.
     */
    private final PointF currentPoint;
    private PointF mLast = new PointF();
    private PointF mStart = new PointF();

    private int viewWidth, viewHeight;
    /**
     * On-screen size of the image at scale 1, set by fitToScreen; multiplied by mSaveScale, it
     * gives the current content size used for clamping.
     */
    private float origWidth, origHeight;

    /**
     * Set once two pointers are seen and cleared only on ACTION_UP.
     */
    private boolean drag_mode;
    private int last_movement_has_n_touchs;

    private Canvas bCanvas;
    private Bitmap bitmap;
    private Bitmap buffer;
    private  Paint white;
    private boolean initialized;

    /**
     * Scales uniformly so the whole image fits, then centres it. For example, view 1080x1920 and
     * image 540x720 give scaleX 2 and scaleY about 2.67, so the scale is 2, the on-screen image is
     * 1080x1440, the spare vertical space is (1920-1440)/2 = 240, and the translation is (0, 240).
     */
    public final void fitToScreen() {

        // The scale is reset even when there is no usable image, in which case the matrix is left
        // unchanged.
        mSaveScale=1f;

        Bitmap image = this.bitmap;
        // A zero dimension would divide by zero below, so such images are skipped.
        if (image != null && image.getWidth() != 0 && image.getHeight() != 0) {

            int imageWidth = image.getWidth();
            int imageHeight = image.getHeight();

            float scaleX = (float) viewWidth / imageWidth;
            float scaleY = (float) viewHeight / imageHeight;

            float scale_to_fit_view = Math.min(scaleX, scaleY);
            mMatrix.setScale(scale_to_fit_view, scale_to_fit_view);

            float redundantYSpace = (float) viewHeight - (scale_to_fit_view * (float) imageHeight);
            float redundantXSpace = (float) viewWidth - (scale_to_fit_view * (float) imageWidth);
            redundantYSpace /= (float) 2;
            redundantXSpace /= (float) 2;
            mMatrix.postTranslate(redundantXSpace, redundantYSpace);
            // Equals the scaled image size, e.g. 1080 - 0 = 1080 wide and 1920 - 480 = 1440 tall
            // in the example above.
            origWidth = viewWidth - 2 * redundantXSpace;
            origHeight = viewHeight - 2 * redundantYSpace;

        } else {
            Log.w("BitaApp", "La imagen no tiene dimensiones");
        }
    }

    /**
     * Hook run after the zoom and pan handling on every touch; returning false makes onTouch
     * return false without redrawing.
     */
    public boolean onTouchProcess(MotionEvent event) {
        return true;
    }

    /**
     * Applies the correction from getFixTranslation on each axis, so after any zoom or pan the
     * content edges stay within the allowed range.
     */
    public void fixTranslation() {
        mMatrix.getValues(mMatrixValues);
        float transX = mMatrixValues[Matrix.MTRANS_X];
        float transY = mMatrixValues[Matrix.MTRANS_Y];

        float fixTransX = getFixTranslation(transX, viewWidth, origWidth * mSaveScale);
        float fixTransY = getFixTranslation(transY, viewHeight, origHeight * mSaveScale);

        if (fixTransX != 0.0f || fixTransY != 0.0f) {
            mMatrix.postTranslate(fixTransX, fixTransY);
        }
    }

    /**
     * Returns the offset to add, not the new position. Content smaller than the view must stay
     * fully inside it (0..view-content); larger content must cover it (view-content..0). For
     * example, view 1080 with content 2160 allows -1080..0, so trans 100 returns -100 and trans
     * -1200 returns 120.
     */
    public final float getFixTranslation(float trans, float viewSize, float contentSize) {
        float minTrans, maxTrans;
        if (contentSize <= viewSize) {
            minTrans = 0;
            maxTrans = viewSize - contentSize;
        } else {
            minTrans = viewSize - contentSize;
            maxTrans = 0;
        }
        if (trans < minTrans)
            return -trans + minTrans;
        if (trans > maxTrans)
            return -trans + maxTrans;
        return 0;
    }

    /**
     * Panning along an axis is allowed only when the zoomed content is larger than the view on
     * that axis; otherwise the delta becomes 0 and smaller content stays in place.
     */
    public final float getFixDragTrans(float delta, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return 0;
        }
        return delta;
    }

    public Editor2Base(Context context, AttributeSet attrs) {
        super(context, attrs);
        white = new Paint();
        this.mMatrix = new Matrix();
        this.currentPoint = new PointF(0f, 0f);
        // A 10x10 placeholder until setBaseBitmap allocates a buffer of the image's size.
        buffer = Bitmap.createBitmap((int) 10, (int) 10, Bitmap.Config.ARGB_8888);
        bCanvas = new Canvas(buffer);
        white.setColor(Color.WHITE);
        super.setClickable(true);
        this.mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        this.mMatrix = new Matrix();
        // Routes this view's touches to onTouch below.
        setOnTouchListener(this);
        matrix1 = new Matrix();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (buffer != null) {
            // Zoom and pan change only mMatrix, so the buffer is redrawn through it without being
            // re-rendered.
            canvas.drawBitmap(buffer, this.mMatrix, this.white);
        }
    }

    public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = MODE.ZOOM;
            return true;
        }

        @Override
        public  boolean onScale(ScaleGestureDetector detector) {
            // Clamps by recomputing the factor so the matrix lands exactly on the limit. For
            // example, scale 14 with factor 1.2 would give 16.8, so the scale becomes 15 and the
            // factor 15/14, about 1.071.
            float mScaleFactor = (float) detector.getScaleFactor();
            float origScale = mSaveScale;
            mSaveScale *= mScaleFactor;
            if (mSaveScale > mMaxScale) {
                mSaveScale = mMaxScale;
                mScaleFactor = mMaxScale / origScale;
            } else if (mSaveScale < mMinScale) {
                mSaveScale = mMinScale;
                mScaleFactor = mMinScale / origScale;
            }
            // While the content fits inside the view on either axis, zooming pivots on the view
            // centre to keep it centred; once it overflows both axes, zooming pivots on the
            // fingers.
            if (origWidth * mSaveScale <= viewWidth || origHeight * mSaveScale <= viewHeight)
                mMatrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2f, viewHeight / 2f);
            else
                mMatrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

            fixTranslation();
            return true;
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as given, ignoring the measure mode.
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // Fitting and copying happen only at scale 1 and only once per view, so setBaseBitmap must
        // be called before the first such measure.
        if (mSaveScale == 1) {
            // Fit to screen.
            if (!this.initialized  && (this.bitmap != null)) {
                fitToScreen();
                this.initialized = true;

                if (this.bitmap != null) {
                    bCanvas.drawBitmap(bitmap, matrix1, white);
                }
            }
        }
    }

    /**
     * A later call still replaces the buffer with a light-filled one, but because initialized
     * stays set, the source is not copied into it again. A null bitmap throws inside the try,
     * which is logged, and the field is left null while the old buffer remains.
     */
    public final void setBaseBitmap(Bitmap bmp) {
        try {
            this.bitmap = bmp;
            buffer = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
            // Light fill so the buffer shows an even background until the source is copied over
            // it.
            buffer.eraseColor(Color.parseColor("#fafafa"));
            bCanvas = new Canvas(buffer);
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    public void prerender() {
        invalidate();
    }

    /**
     * With one pointer, returns its position; with two, their midpoint, e.g. (100, 200) and (300,
     * 400) give (200, 300); with three or more, only the first pointer.
     */
    public final PointF getCenter(MotionEvent event) {
        PointF point = new PointF();
        if (event.getPointerCount() == 1) {
            point.x = event.getX(0);
            point.y = event.getY(0);
        } else if (event.getPointerCount() == 2) {
            point.x = (event.getX(0) + event.getX(1)) / 2;
            point.y = (event.getY(0) + event.getY(1)) / 2;
        } else {
            point.x = event.getX(0);
            point.y = event.getY(0);
        }
        return point;
    }

    private ScaleGestureDetector mScaleDetector;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PointF point = this.getCenter(event);
        currentPoint.x = point.x;
        currentPoint.y = point.y;

        // The scale detector is fed only two-pointer events, so pinches with more fingers do not
        // zoom.
        if (event.getPointerCount() == 2) {
            mScaleDetector.onTouchEvent(event);
        }

        // The first two-pointer event, or a second finger landing, records the pan baseline
        // without moving the image, so the pan does not jump.
        if (event.getPointerCount() == 2 && (!this.drag_mode || event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN)) {
            this.drag_mode = true;
            mLast = getCenter(event);
            last_movement_has_n_touchs = event.getPointerCount();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && this.drag_mode && event.getPointerCount() == 2) {
            if (last_movement_has_n_touchs != event.getPointerCount()) {
                mLast = getCenter(event);
                last_movement_has_n_touchs = event.getPointerCount();
            } else {
                // Pans by how far the centre moved since the baseline. For example, (500, 800) to
                // (520, 790) gives (20, -10), with an axis dropped to 0 while its content fits the
                // view.
                float deltaX = currentPoint.x - mLast.x;
                float deltaY = currentPoint.y - mLast.y;
                float fixTransX = this.getFixDragTrans(deltaX, viewWidth, origWidth * mSaveScale);
                float fixTransY = this.getFixDragTrans(deltaY, viewHeight, origHeight * mSaveScale);
                mMatrix.postTranslate(fixTransX, fixTransY);
                this.fixTranslation();
                // The baseline moves to the current centre, so the next move applies only new
                // movement.
                mLast = new PointF(currentPoint.x, currentPoint.y);
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            this.drag_mode = false;
            mode = MODE.NONE;
        }

        if (!onTouchProcess(event)) {
            return false;
        } else {
            prerender();
            return true;
        }
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }


    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        return false;
    }

    /**
     * Returns the live matrix, so a caller's changes alter what onDraw shows on the next frame.
     */
    public final Matrix getMMatrix() {
        return this.mMatrix;
    }

    public final void setMMatrix(Matrix mMatrix) {
        this.mMatrix = mMatrix;
    }

    public final float[] getMMatrixValues() {
        return this.mMatrixValues;
    }

    public final void setMMatrixValues(float[] mMatrixValues) {
        this.mMatrixValues = mMatrixValues;
    }

    public final MODE getMode() {
        return this.mode;
    }

    public final void setMode(MODE mode) {
        this.mode = mode;
    }

    public final float getMSaveScale() {
        return this.mSaveScale;
    }

    public final void setMSaveScale(float mSaveScale) {
        this.mSaveScale = mSaveScale;
    }

    public final float getMMaxScale() {
        return this.mMaxScale;
    }

    public final void setMMaxScale(float mMaxScale) {
        this.mMaxScale = mMaxScale;
    }

    public final float getMMinScale() {
        return this.mMinScale;
    }

    public final void setMMinScale(float mMinScale) {
        this.mMinScale = mMinScale;
    }

    public final PointF getMLast() {
        return this.mLast;
    }

    public final void setMLast(PointF mLast) {
        this.mLast = mLast;
    }

    public final PointF getMStart() {
        return this.mStart;
    }

    public final void setMStart(PointF mStart) {
        this.mStart = mStart;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final int getViewWidth() {
        return this.viewWidth;
    }

    public final void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public final int getViewHeight() {
        return this.viewHeight;
    }

    public final void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public final float getOrigWidth() {
        return this.origWidth;
    }

    public final void setOrigWidth(float origWidth) {
        this.origWidth = origWidth;
    }

    public final float getOrigHeight() {
        return this.origHeight;
    }

    public final void setOrigHeight(float origHeight) {
        this.origHeight = origHeight;
    }

    public final boolean getDrag_mode() {
        return this.drag_mode;
    }

    public final void setDrag_mode(boolean drag_mode) {
        this.drag_mode = drag_mode;
    }

    public final int getLast_movement_has_n_touchs() {
        return this.last_movement_has_n_touchs;
    }

    public final void setLast_movement_has_n_touchs(int last_movement_has_n_touchs) {
        this.last_movement_has_n_touchs = last_movement_has_n_touchs;
    }

    public final Canvas getBCanvas() {
        return this.bCanvas;
    }

    public final void setBCanvas(Canvas bCanvas) {
        this.bCanvas = bCanvas;
    }

    public final Bitmap getBuffer() {
        return this.buffer;
    }

    public final void setBuffer(Bitmap buffer) {
        this.buffer = buffer;
    }

    public final Paint getWhite() {
        return this.white;
    }

    public final void setWhite(Paint white) {
        this.white = white;
    }

    public final boolean getInitialized() {
        return this.initialized;
    }

    public final void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public final Matrix getMatrix1() {
        return this.matrix1;
    }

    public final void setMatrix1(Matrix matrix1) {
        this.matrix1 = matrix1;
    }

    public final ScaleGestureDetector getMScaleDetector() {
        return this.mScaleDetector;
    }

    public final void setMScaleDetector(ScaleGestureDetector mScaleDetector) {
        this.mScaleDetector = mScaleDetector;
    }

    /**
     * The same instance is overwritten on every touch, so callers needing a stable value must copy
     * it.
     */
    public final PointF getCurrentPoint() {
        return this.currentPoint;
    }
}
