/*
 * Renders polylines built from SyncBucket data with a pulsing marker circle, and lets the user pan
 * by dragging. set builds the shared Matrix2D that centers and scales the data and converts each
 * bucket into a PointPair added to renderables. onTouchEvent feeds the scale detector and records
 * the finger movement since the previous event in dx and dy. onDraw shifts the matrix by that
 * delta, draws every polyline through it, then zeroes the delta. While a touch is in progress,
 * keepUpdating makes onDraw invalidate itself, so the marker keeps animating until the finger
 * lifts.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.core.internal.view.SupportMenu;

import app.bita.sync.Matrix2D;
import app.bita.sync.Point2f;
import app.bita.sync.PointPair;
import app.bita.sync.ZoomListener;
import app.bita.sync.tasks.BucketStore;
import app.bita.sync.tasks.SyncBucket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PlanPainter extends View {
    public boolean zoomMode;
    /**
     * Pending pan offset in pixels since the last draw; onDraw applies it to the matrix once and
     * then zeroes it.
     */
    public float dx;
    public float dy;
    public boolean dragMode;
    public Point2f lastPoint;
    public boolean keepUpdating;
    /**
     * Centre of the marker circle, 100,100 unless set.
     */
    public float py = 100.0F;
    public float px = 100.0F;
    public Point2f scaleCenter = new Point2f(0, 0);
    public float size = 10.0F;
	/**
	 * Maps data coordinates to the screen; built in set and shifted in place by every pan in
	 * onDraw.
	 */
	public Matrix2D matrix = new Matrix2D();
	/**
	 * set appends to this list rather than replacing it, so repeated calls accumulate polylines.
	 */
	public List<PointPair> renderables = new ArrayList<>();

	/**
	 * Pinch gestures are handed to ZoomListener, which is given this view.
	 */
	public ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this.getContext(), new ZoomListener(this));

    public final boolean getZoom_mode() {
        return this.zoomMode;
    }

    public final void setZoom_mode(boolean zoomMode) {
        this.zoomMode = zoomMode;
    }

    public final float getDx() {
        return this.dx;
    }

    public final void setDx(float dx) {
        this.dx = dx;
    }

    public final float getDy() {
        return this.dy;
    }

    public final void setDy(float dy) {
        this.dy = dy;
    }

    public final boolean getDrag_mode() {
        return this.dragMode;
    }

    public final void setDrag_mode(boolean dragMode) {
        this.dragMode = dragMode;
    }

    public final Point2f getLastPoint() {
        return this.lastPoint;
    }

    public final void setLastPoint(Point2f lastPoint) {
        this.lastPoint = lastPoint;
    }

    public final boolean getKeepUpdating() {
        return this.keepUpdating;
    }

    public final void setKeepUpdating(boolean keepUpdating) {
        this.keepUpdating = keepUpdating;
    }

    public final float getPy() {
        return this.py;
    }

    public final void setPy(float py) {
        this.py = py;
    }

    public final float getPx() {
        return this.px;
    }

    public final void setPx(float px) {
        this.px = px;
    }

    
    public final Point2f getScaleCenter() {
        return this.scaleCenter;
    }

    
    public final void setScaleCenter(Point2f scaleCenter) {
        this.scaleCenter = scaleCenter;
    }

    public final float getSize() {
        return this.size;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    
    public final Matrix2D getMatrix2D() {
        return this.matrix;
    }

    
    public final void setMatrix(Matrix2D matrix) {
        this.matrix = matrix;
    }

    
    public final List<PointPair> getRendereables() {
        return this.renderables;
    }

    
    public final void setRendereables(List<PointPair> renderables) {
        this.renderables = renderables;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(SupportMenu.CATEGORY_MASK );
        paint.setStyle(Style.FILL );
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(-16776961);
        p.setStyle(Style.FILL );
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(-256);
        paint2.setStyle(Style.FILL );
        // The radius grows by 2 per frame and drops back to 10 once it reaches 150, so drawn radii
        // run 12, 14, …, 148, 10, 12 and so on.
        this.size += (float)2;
        if(this.size >= (float)150) {
            this.size = (float)10;
        }

        canvas.drawCircle(this.px, this.py, this.size, paint);
        // m is the same object as matrix, so the shift persists and pans add up across frames.
        Matrix2D m = matrix;
		m.shiftX(this.dx);
		m.shiftY(this.dy);
		for (PointPair bucket : renderables) {
			// Every polyline is drawn through the same, already shifted matrix.
			Matrix2D m2 = matrix;
			Paint bp = new Paint();
			bp.setAntiAlias(true);
			bp.setColor(SupportMenu.CATEGORY_MASK);
			bp.setStyle(Style.STROKE);
			// connect consecutive points with straight lines
			if (bucket.points.size() >= 2) {
				int last = bucket.points.size() - 1;
				for (int i = 1; i <= last; i++) {
					Point2f from = bucket.points.get(i - 1).transform(m2);
					Point2f to = bucket.points.get(i).transform(m2);
					canvas.drawLine(from.x, from.y, to.x, to.y, bp);
				}
			}
		}

        // Self-invalidation keeps the frame loop running while a touch is in progress.
        if(this.keepUpdating) {
            this.invalidate();
        }

        // Clearing the delta stops one drag movement from being applied twice.
        this.dx = 0.0F;
        this.dy = 0.0F;
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        // The scale detector sees every event before the pan handling does.
        this.scaleDetector.onTouchEvent(event);
        // On ACTION_DOWN the drag anchor becomes the touch point. ACTION_MOVE stores the movement
        // from the anchor as dx/dy and moves the anchor, e.g. moving from (100,100) to (110,95)
        // gives dx 10 and dy -5.
        if(event.getAction() == 0) {
            this.zoomMode = true;
            this.dragMode = true;
            this.lastPoint = new Point2f(event.getX(), event.getY());
        } else if(event.getAction() == 2 && this.dragMode) {
            Point2f last = this.lastPoint;
            if(last != null) {
                this.dx = event.getX() - last.x;
                this.dy = event.getY() - last.y;
                this.lastPoint = new Point2f(event.getX(), event.getY());
            }
        }

        // ACTION_UP clears all touch state and ends the redraw loop; every other action keeps the
        // loop running.
        if(event.getAction() == 1) {
            this.keepUpdating = false;
            this.dragMode = false;
            this.zoomMode = false;
            this.lastPoint = null;
            this.dx = 0.0F;
            this.dy = 0.0F;
        } else {
            this.keepUpdating = true;
        }

        this.invalidate();
        return true;
    }

    public final void set(@NotNull BucketStore g) {
        // The matrix is rebuilt from scratch in three steps: a 20,20 shift, then a scale about the
        // data centre, then a final shift.
        matrix = new Matrix2D();
        matrix.shiftX(20.0F);
        matrix.shiftY(20.0F);
		List mapped = new ArrayList();
		Iterator iterator = g.buckets.iterator();
		while(iterator.hasNext()) {
			SyncBucket bucket = (SyncBucket)iterator.next();
			mapped.add(new PointPair(bucket));
		}
		renderables.addAll(mapped);
		Point2f start = new Point2f();
		Point2f end = new Point2f();
		// With no buckets, start and end stay at their defaults and no scale is applied below.
		if (g.buckets.size() >= 1) {
			Point2f start0 = kotlin.collections.CollectionsKt.first(g.buckets).first;
			start = new Point2f(start0.x, start0.y);
			Point2f end0 = kotlin.collections.CollectionsKt.first(g.buckets).first;
			end = new Point2f(end0.x, end0.y);
		}

		// start collects the largest x and y over both points of every bucket and end the
		// smallest, both seeded from the first bucket's first point.
		for (SyncBucket bucket : g.buckets) {
			if (bucket.first.x > start.x) {
				start.x = bucket.first.x;
			}

			if (bucket.first.y > start.y) {
				start.y = bucket.first.y;
			}

			if (bucket.second.x > start.x) {
				start.x = bucket.second.x;
			}

			if (bucket.second.y > start.y) {
				start.y = bucket.second.y;
			}

			if (bucket.first.x < end.x) {
				end.x = bucket.first.x;
			}

			if (bucket.first.y < end.y) {
				end.y = bucket.first.y;
			}

			if (bucket.second.x < end.x) {
				end.x = bucket.second.x;
			}

			if (bucket.second.y < end.y) {
				end.y = bucket.second.y;
			}
		}

		// The centre of the bounding box is the scaling pivot. Only the x extent sets the scale,
		// mapping it to 200 units, e.g. x from 0 to 50 gives span 50 and scale 4. A zero span (no
		// buckets, or all x equal) skips scaling.
		float xshift = (end.x + start.x) / 2.0F;
		float yshift = (end.y + start.y) / 2.0F;
		float span = Math.abs(start.x - end.x);
		if (span > 0) {
			float scale = 200 / span;
			matrix.scale(scale, scale, xshift, yshift);
		}
		// The final shift is 1000 minus (centre + 500), i.e. 500 minus the centre, e.g. a centre x
		// of 25 gives a shift of 475.
		float currentX = xshift + 500;
		float currentY = yshift + 500;
		matrix.shiftX(1000.0F - currentX);
		matrix.shiftY(1000.0F - currentY);
		// Redraws so the newly added data shows.
		this.invalidate();
    }

    public PlanPainter(@NotNull Context context,AttributeSet set) {
        super(context, set);
    }
}
