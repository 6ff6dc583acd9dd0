/*
 * Tap-based line tool: each touch-down adds a point, and the third point closes the stroke
 * automatically. The closed stroke goes to onComplete and a new one starts. Moves are consumed but
 * add nothing, and onFinish commits whatever is pending.
 */
package app.ui.editor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.talvilia.arqle.bitacoraconstruccion.view.EditorImagenes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PolylineTool extends EditorTool {
    public PathStroke currentStroke = new PathStroke();

    @Override
    public boolean onTouchDown(PointF p) {
        Intrinsics.checkNotNullParameter(p, "p");
        this.currentStroke.points.add(p);
        // For example, taps at A and B only extend the preview, and a tap at C sends the
        // three-point stroke A, B, C.
        if (this.currentStroke.points.size() == 3) {
            this.onComplete.invoke(this.currentStroke);
            this.currentStroke = new PathStroke();
        }

        return true;
    }

    @Override
    public boolean onTouchMove(PointF p) {
        Intrinsics.checkNotNullParameter(p, "p");
        return true;
    }

    @Override
    public void onDraw(Canvas canvas, Matrix mat, float scale) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(mat, "matrix");
        this.currentStroke.rebuildPath();
        this.currentStroke.draw(canvas, mat, scale);
    }

    @Override
    public void onFinish(EditorImagenes ed) {
        Intrinsics.checkNotNullParameter(ed, "ed");
        // Commits even a stroke of zero, one or two points. With fewer than two, PathStroke builds
        // an empty path.
        this.onComplete.invoke(this.currentStroke);
        this.currentStroke = new PathStroke();
    }

    public PolylineTool(Function1<? super PathStroke, Unit> cb) {
        super(cb);
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.toolName = "line";
    }

}
