/*
 * Freehand drawing tool: each touch-down and touch-move appends the touch point to the current
 * stroke. Every draw call rebuilds and paints the pending stroke. onFinish passes the stroke to
 * onComplete and starts an empty one.
 */
package app.ui.editor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.talvilia.arqle.bitacoraconstruccion.view.EditorImagenes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FreehandTool extends EditorTool {

    public PathStroke currentStroke = new PathStroke();

    @Override
    public boolean onTouchDown(PointF p) {
        Intrinsics.checkNotNullParameter(p, "p");
        // Stores the PointF object passed in, not a copy. Commit handlers later change these
        // points in place.
        this.currentStroke.points.add(p);
        return true;
    }

    @Override
    public boolean onTouchMove(PointF p) {
        Intrinsics.checkNotNullParameter(p, "p");
        this.currentStroke.points.add(p);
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
        this.onComplete.invoke(this.currentStroke);
        // A new stroke, so this tool no longer changes the one it handed off.
        this.currentStroke = new PathStroke();
    }

    public FreehandTool(Function1<? super PathStroke, Unit> cb) {
        super(cb);
        Intrinsics.checkNotNullParameter(cb, "cb");
        this.toolName = "draw";
    }

}
