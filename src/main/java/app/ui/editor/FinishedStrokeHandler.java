/*
 * Commits a completed PathStroke to the EditorImagenes view. It maps every point through a copy of
 * the editor's matrix, then rebuilds the stroke's path from the new points. Finally it adds the
 * stroke to the editor's items and prerenders and invalidates so the view redraws. The points are
 * changed in place, so the stroke object itself ends up in image coordinates.
 */
package app.ui.editor;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.talvilia.arqle.bitacoraconstruccion.view.EditorImagenes;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FinishedStrokeHandler extends Lambda<Unit> implements Function1<PathStroke, Unit> {

    public final EditorImagenes editor;

    @Override
    public Unit invoke(PathStroke stroke) {
        Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(stroke, "it");
        Matrix matrix = new Matrix(this.editor.getMMatrix());
        Iterable<PointF> points = stroke.points;
        ArrayList<Unit> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
        // Map the points from screen coordinates into image coordinates
        for (PointF it : points) {
            float[] dstPoints = new float[]{it.x, it.y};
            matrix.mapPoints(dstPoints);
            it.x = dstPoints[0];
            it.y = dstPoints[1];
            mapped.add(unit);
        }

        // Needed because the path was built from the points before mapping. Without this step the
        // stroke would draw at its old position.
        stroke.rebuildPath();
        this.editor.getItemes().add(stroke);
        this.editor.prerender();
        this.editor.invalidate();
        return unit;
    }

    public FinishedStrokeHandler(EditorImagenes editor) {
        super(1);
        this.editor = editor;
    }
}
