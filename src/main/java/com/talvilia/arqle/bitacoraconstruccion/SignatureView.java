/*
 * Lets the user draw freehand strokes over an optional background bitmap and keeps every stroke in
 * one Path. onTouchEvent starts a new sub-path when the finger goes down. It extends that sub-path
 * with straight segments on move and up, and invalidates so the view redraws. onDraw paints the
 * bitmap at the top-left corner, then the whole path with the paint set up in the constructor.
 * Because strokes are appended to the same Path, earlier strokes stay visible until setPath
 * replaces it.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.utils.AnalyticsLogger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SignatureView extends View {
    /**
     * Background image drawn under the strokes; while it is null only the white view background
     * shows. Assigned through setBitmap or set.
     */
    public Bitmap bitmap;
    public float lastY;
    public float lastX;
    public final Paint paint = new Paint();
    @NotNull
    public Path path = new Path();

    @Nullable
    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final float getLastY() {
        return this.lastY;
    }

    public final void setLastY(float lastY) {
        this.lastY = lastY;
    }

    public final float getLastX() {
        return this.lastX;
    }

    public final void setLastX(float lastX) {
        this.lastX = lastX;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    @NotNull
    public final Path getPath() {
        return this.path;
    }

    public final void setPath(@NotNull Path path) {
        this.path = path;
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        if(this.bitmap != null && canvas != null) {
            Paint bitmapPaint = new Paint();
            bitmapPaint.setColor(-1);
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, bitmapPaint);
        }

        // The path is drawn after the bitmap so the strokes appear on top of it.
        canvas.drawPath(this.path, this.paint);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
		// Actions 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE. Returning
		// true on down is what makes the view receive the move and up events of that gesture;
		// other actions fall through to the superclass.
		switch(event.getAction()) {
			case 0:
				this.path.moveTo(x, y);
				this.lastX = x;
				this.lastY = y;
				return true;
			case 1:
				this.path.lineTo(event.getX(), event.getY());
				invalidate();
				return false;
			case 2:
				this.path.lineTo(event.getX(), event.getY());
				invalidate();
		}

		return super.onTouchEvent(event);
    }

    public final void set(@NotNull Bitmap bm) {
        this.bitmap = bm;
    }

    /**
     * Configures the shared stroke paint as anti-aliased, outline only, with round joins and 5 px
     * width. The view asks to fill its parent and logs an analytics event each time one is
     * constructed.
     */
    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setColor(-16777216);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(5f);
        this.setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		new AnalyticsLogger(context).logEvent("firmar_reporte");
    }
}
