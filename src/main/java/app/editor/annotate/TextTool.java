/*
 * Handles a touch on the PDF editor by creating a 10-point text label at the touched spot and
 * adding it to the "texto" layer. It then selects the "A" entry on the tool panel when a panel
 * exists and passes the label to the editor's selection-changed callback before the base touch
 * handling runs.
 */
package app.editor.annotate;

import android.view.MotionEvent;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

import kotlin.jvm.functions.Function1;

public final class TextTool extends EditorTool {
    public TextTool(EditorPDF editorPDF) {
        super(editorPDF);
    }

    @Override
    public boolean onTouchDown(MotionEvent e) {

        float[] local = this.toLocal(e.getX(), e.getY());
        TextLabel textLabel = new TextLabel(local[0], local[1]);
        textLabel.textSize = 10f;

        Layer myLayer = Layer.Companion.getLayer("texto", true);
        myLayer.addItem(textLabel);
        AnnotationToolbar toolPanel = this.editor.getToolpanel();

        if(toolPanel != null) {
            toolPanel.selectByLabel("A");
        }

        Function1 callback = this.editor.getOnSelectionChanged();
        callback.invoke(textLabel);

        callback = this.editor.getOnSelectionChanged();
        callback.invoke(textLabel);

        return super.onTouchDown(e);
    }

    @Override
    public boolean hitTest(float x, float y) {
        // Every point counts as a hit, so this tool accepts touches anywhere.
        return true;
    }
}
