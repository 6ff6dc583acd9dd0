/*
 * Base class for the image editor's drawing tools. The editor feeds touches and draw calls to a
 * tool and calls onFinish to close the current stroke; subclasses hand finished strokes to
 * onComplete. The base versions claim no touches, returning false, and draw nothing.
 */
package app.ui.editor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.talvilia.arqle.bitacoraconstruccion.view.EditorImagenes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class EditorTool {

    public final Function1<? super PathStroke, Unit> onComplete;
    /**
     * Subclasses overwrite this in their constructors, for example with "draw" or "line".
     */
    public String toolName = "none";

    public EditorTool(Function1<? super PathStroke, Unit> cb) {
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.onComplete = cb;
    }

    public void onFinish(EditorImagenes ed) {
        Intrinsics.checkNotNullParameter(ed, "ed");
    }

    public boolean onTouchDown(PointF p) {
        Intrinsics.checkNotNullParameter(p, "p");
        return false;
    }

    public boolean onTouchMove(PointF p) {
        Intrinsics.checkNotNullParameter(p, "p");
        return false;
    }

    public void onDraw(Canvas canvas, Matrix mat, float scale) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(mat, "matrix");
    }

    // Default-argument constructor: bit 0 of the mask selects the no-op callback
    public EditorTool(Function1 callback, int mask) {
        this((mask & 1) != 0 ? NoOpToolCallback.INSTANCE : null);
    }
}
