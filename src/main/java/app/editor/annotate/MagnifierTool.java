/*
 * Tool base that draws a magnifier. The editor's base image is drawn with the editor matrix into
 * an offscreen buffer the size of the screen canvas, and a pointer is marked at the last touch. A
 * square around that touch is then copied, enlarged 1.5 times, into a square whose bottom-right
 * corner is the touch point. Subclasses set lastTouch on moves and call drawMagnifier from draw.
 * Touch up clears lastTouch, so nothing is shown until the next move.
 */
package app.editor.annotate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;

import app.ui.BitaUtils;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

public class MagnifierTool extends EditorTool {
    public PointF lastTouch;
    /**
     * Starts as a 100dp square. It is replaced by a canvas-sized bitmap on the first drawMagnifier
     * for any canvas of nonzero size, because lastWidth and lastHeight start at 0.
     */
    public Bitmap buffer;
    public Canvas bufferCanvas;
    public Paint pointerPaint;
    public int lastWidth;
    public int lastHeight;

    public MagnifierTool(EditorPDF editorPDF) {
        super(editorPDF);
        buffer = Bitmap.createBitmap((int)BitaUtils.dpToPx(100.0f), (int)BitaUtils.dpToPx(100.0f), Bitmap.Config.ARGB_8888);
        bufferCanvas = new Canvas(buffer);

        Paint localPaint = new Paint();
        localPaint.setStyle(Paint.Style.STROKE);
        localPaint.setColor(Color.GREEN);
        localPaint.setStrokeWidth(3.0f);
        pointerPaint = localPaint;
    }

    @Override
    public boolean onTouchUp(MotionEvent e) {
		// With lastTouch cleared, drawMagnifier draws nothing after the finger lifts.
		lastTouch = null;
        super.onTouchUp(e);
        return false;
    }

    public final void drawMagnifier(Canvas canvas) {
        // Reallocates the buffer only when the canvas size changes, recycling the old bitmap first
        // to free its pixels.
        if (canvas.getWidth() != lastWidth || canvas.getHeight() != lastHeight) {
            buffer.recycle();
            buffer = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            bufferCanvas = new Canvas(buffer);
            lastWidth = canvas.getWidth();
            lastHeight = canvas.getHeight();
        }

        Bitmap bitmap = editor.getBase_image();
        if (bitmap != null) {
            PointF pointF = lastTouch;
            if (pointF != null) {
                Matrix matrix = new Matrix();
                Matrix matrix1 = editor.getMMatrix();
                assert matrix1 != null;
                matrix.set(matrix1);
                // The image is drawn at its screen place in the buffer, like the pointer and the
                // source area.
                float x = 0f;
                float y = 0f;
                matrix.postTranslate(x, y);

                // Half the side of the copied square. For example, if 50dp is 150 pixels, a touch
                // at (400, 600) copies (250, 450)-(550, 750) into (-50, 150)-(400, 600).
                int size = (int) BitaUtils.dpToPx(50.0f);
                // Cleared to white on each call, so areas outside the image do not keep content
                // from the previous frame.
                buffer.eraseColor(Color.WHITE);
                Canvas canvas1 = bufferCanvas;
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                canvas1.drawBitmap(bitmap, matrix, paint);

                AnnotationToolsKt.drawPointer(bufferCanvas, pointF.x, pointF.y, pointerPaint);
                int left = (int) pointF.x;
                int top = (int) pointF.y;
                Bitmap buffer = this.buffer;
                // the area around the touch point is copied, enlarged, above and left of it
                int srcLeft = left - size;
                int srcTop = top - size;
                int width = size << 1;
                Paint bufferPaint = new Paint();
                bufferPaint.setColor(Color.WHITE);
                canvas.drawBitmap(
                        buffer,
                        new Rect(srcLeft, srcTop, left + size, top + size),
                        new Rect(srcLeft - width, srcTop - width, srcLeft + size, srcTop + size),
                        bufferPaint);
            }
        }
    }
}
