/*
 * Draws an image with an optional selection mark. When selectable is false, the view gets a
 * #222222 background and no overlay. When it is selectable and checked, a gray circle with a white
 * outline and check mark appears in the top-right corner, and a white border frames the view. The
 * circle and check paths are built once, on the first selectable draw, and then reused.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SelectableImageView extends AppCompatImageView {

    public Path circlePath;
    public Path checkPath;
    public boolean checked;
    public final Paint borderPaint = new Paint();
    public final Paint fillPaint;
    public final Paint strokePaint;
    public boolean selectable;

    public SelectableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        fillPaint = new Paint();
        strokePaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#222222"));
        fillPaint.setAlpha(50);
        // SRC makes the fill replace the pixels inside the circle with translucent gray instead of
        // blending with the image.
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#FFFFFF"));
        selectable = true;
        // This 10 px stroke width is replaced by 2% of the width when the circle path is first
        // built.
        borderPaint.setColor(-1);
        borderPaint.setStrokeWidth(10.0f);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public final boolean getChecked() {
        return checked;
    }

    public final boolean getSelectable() {
        return selectable;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The background is painted before super.onDraw so the image sits on top of it.
        if (!selectable) {
            canvas.drawColor(Color.parseColor("#222222"));
        }
        super.onDraw(canvas);
        float strokeWidth = (float) (canvas.getWidth() * 0.02);
        // Views that are not selectable stop here, so their paths stay unbuilt.
        if (!selectable) {
            return;
        }
        // The radius is 8% of the width, and the centre sits two radii from the top and from the
        // right edge. For example, width 500 gives radius 40, centre (420,80) and stroke width 10.
        float radius = (float) (canvas.getWidth() * 0.08);
        // circle and check mark sit in the top right corner
        if (this.circlePath == null) {
            float width = canvas.getWidth();
            float centerY = radius * 2.0F;
            float centerX = width - centerY;
            borderPaint.setStrokeWidth(strokeWidth);
            Path path = new Path();
            this.circlePath = path;
            if (path != null) {
                path.addCircle(centerX, centerY, radius, Path.Direction.CCW);
            }
        }
        if (this.checkPath == null) {
            float width = canvas.getWidth();
            float centerY = radius * 2.0F;
            float centerX = width - centerY;
            // With radius 40, halfRadius is 20, giving the check points (398,80), (420,100) and
            // (440,56).
            float halfRadius = radius / 2.0F;
            Path path = new Path();
            this.checkPath = path;
            if (path != null) {
                path.moveTo(centerX - 1.1F * halfRadius, centerY);
            }
            Path checkPath = this.checkPath;
            if (checkPath != null) {
                checkPath.lineTo(centerX, centerY + halfRadius);
            }
            Path checkPath1 = this.checkPath;
            if (checkPath1 != null) {
                checkPath1.lineTo(centerX + halfRadius, centerY - halfRadius * 1.2F);
            }
        }
        if (checked) {
            Path circlePath = this.circlePath;
            if (circlePath != null) {
                canvas.drawPath(circlePath, borderPaint);
            }
            Path circlePath1 = this.circlePath;
            if (circlePath1 != null) {
                canvas.drawPath(circlePath1, fillPaint);
            }
            Path checkPath = this.checkPath;
            if (checkPath != null) {
                canvas.drawPath(checkPath, borderPaint);
            }
            // The border stroke width is set on every checked draw, and the rectangle is inset by
            // that width from each edge.
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRect(strokeWidth, strokeWidth, canvas.getWidth() - strokeWidth, canvas.getHeight() - strokeWidth, strokePaint);
        }
    }

    public final void set(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Does not invalidate; the change shows on the next redraw.
     */
    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
