/*
 * One Function0 class serves the four toolbar buttons. index picks which tool is built for the
 * target's editor, and each call builds a fresh tool.
 */
package app.editor.annotate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolButtonAction extends Lambda<Unit> implements Function0<Unit> {
    public final int index;
    /**
     * target is cast to AnnotationToolbar on every invoke, so any other object fails with
     * ClassCastException when the button fires.
     */
    public final Object target;

    public ToolButtonAction(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        AnnotationToolbar annotationToolbar;
        // Indexes 0 to 3 match the A, T, M and D buttons in the order AnnotationToolbar adds them.
        // Any other index throws a NullPointerException.
        switch (this.index) {
            case 0:
                annotationToolbar = (AnnotationToolbar) this.target;
                annotationToolbar.editor.setTool(new SelectTool(annotationToolbar.editor));
                return Unit.INSTANCE;
            case 1:
                annotationToolbar = (AnnotationToolbar) this.target;
                annotationToolbar.editor.setTool(new TextTool(annotationToolbar.editor));
                return Unit.INSTANCE;
            case 2:
                annotationToolbar = (AnnotationToolbar) this.target;
                annotationToolbar.editor.setTool(new FreeDrawTool(annotationToolbar.editor));
                return Unit.INSTANCE;
            case 3:
                annotationToolbar = (AnnotationToolbar) this.target;
                annotationToolbar.editor.setTool(new LineTool(annotationToolbar.editor));
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
