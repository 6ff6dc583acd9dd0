/*
 * Takes a finished PathStroke, maps each point through a copy of the editor's current matrix, and
 * writes the results back into the same PointF objects. It then rebuilds the stroke's path and
 * appends the stroke to the editor's item list. Last, it asks the editor to prerender and
 * invalidate so the new stroke appears.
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

public final class StrokeCommitHandler extends Lambda<Unit> implements Function1<PathStroke, Unit> {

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

        // Rebuilding is required because the path still holds the points from before mapping.
        stroke.rebuildPath();
        this.editor.getItemes().add(stroke); // add to editor
        this.editor.prerender();
        this.editor.invalidate();
        return unit;
    }

    public StrokeCommitHandler(EditorImagenes editor) {
        super(1);
        this.editor = editor;
    }
}
