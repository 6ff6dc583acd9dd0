/*
 * Draws an image with a selection overlay: when checked, it darkens the whole view and draws a
 * white check mark on top. The check path is built on the first draw and reused afterwards, so its
 * size follows the width at that first draw.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SelectableFolderImageView extends AppCompatImageView {

    public Path checkPath;
    public boolean checked;
    public final Paint strokePaint;
    public final Paint fillPaint;

    public SelectableFolderImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        strokePaint = new Paint();
        fillPaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        // -1 is opaque white for the check stroke; -16777216 is opaque black, reduced to alpha 20
        // for a faint darkening.
        strokePaint.setColor(-1);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(-16777216);
        fillPaint.setAlpha(20);
    }

    public final boolean getChecked() {
        return checked;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // the check mark is built once, scaled to the view's width
        if (this.checkPath == null) {
            float width = canvas.getWidth();
            strokePaint.setStrokeWidth(0.05F * width);
            Path path = new Path();
            this.checkPath = path;
            if (path != null) {
                path.moveTo(width * 0.25F, 0.5F * width);
            }
            Path checkPath = this.checkPath;
            if (checkPath != null) {
                checkPath.lineTo(0.45F * width, 0.7F * width);
            }
            Path checkPath1 = this.checkPath;
            if (checkPath1 != null) {
                checkPath1.lineTo(0.8F * width, width * 0.25F);
            }
        }
        if (checked) {
            // MULTIPLY darkens the image under the rectangle; the mode is cleared right after, so
            // later uses of fillPaint do not inherit it.
            fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
            canvas.drawRect(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight(), fillPaint);
            fillPaint.setXfermode(null);
            Path checkPath = this.checkPath;
            if (checkPath != null) {
                canvas.drawPath(checkPath, strokePaint);
            }
        }
    }

    /**
     * Use set to change the state visibly; setChecked only stores the flag, which shows on the
     * next redraw.
     */
    public final void set(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }
}
