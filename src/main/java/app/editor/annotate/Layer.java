/*
 * Named groups of annotations, kept in one static list shared by the whole process and seeded with
 * a layer named "0". getLayer finds a layer by name or creates one at the front of that list.
 * addItem attaches an annotation to a layer and refreshes its bounds.
 */
package app.editor.annotate;

import android.graphics.Paint;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Layer {
    public static final Companion Companion = new Companion(null);
    /**
     * New layers are inserted at index 0, so the list runs newest first and "0" moves toward the
     * end.
     */
    public static final List<Layer> layers = CollectionsKt.mutableListOf(new Layer[]{new Layer("0", false)});
    public List<Annotation> items = new ArrayList<>();
    public String name;
    public Paint paint;
    public boolean visible;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * visible only applies when the layer is created. A later call with the same name returns
         * the existing layer with its original flag.
         */
        public final Layer getLayer(String name, boolean visible) {
            Intrinsics.checkNotNullParameter(name, "name");
            Iterator<Layer> it = Layer.layers.iterator();
            while (true) {
                if (it.hasNext()) {
                    Layer candidate = it.next();
                    if (Intrinsics.areEqual(candidate.name, name)) {
                        return candidate;
                    }
                } else {
                    Layer l = new Layer(name, visible);
                    Layer.layers.add(0, l);
                    return l;
                }
            }
        }
    }

    public Layer(String name, boolean visible) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.visible = visible;
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);
        p.setColor(ViewCompat.MEASURED_STATE_MASK);
        p.setStrokeWidth(5.0f);
        this.paint = p;
    }

    /**
     * Visibility is copied once, at add time. There is no duplicate check, so adding an annotation
     * twice lists it twice.
     */
    public final Layer addItem(Annotation r) {
        Intrinsics.checkNotNullParameter(r, "r");
        r.layer = this;
        r.visible = this.visible;
        this.items.add(r);
        r.updateBounds();
        return this;
    }

    /**
     * null is ignored, and the removed annotation keeps its layer field.
     */
    public final Layer removeItem(Annotation r) {
        if (r != null) {
            this.items.remove(r);
        }
        return this;
    }
}
