/*
 * Stops the editor's shared height animation and detaches every update listener from it, so no
 * further frames reach the views it was resizing.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.EditorNotas2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelAnimationAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditorNotas2 editor;

    public CancelAnimationAction(EditorNotas2 editorNotas2) {
        super(0);
        this.editor = editorNotas2;
    }

    public Unit invoke() {
        this.editor.heightAnimator.cancel();
        // Listeners are removed after cancel, so if this same animator object is started again it
        // carries none of the old resize callbacks.
        this.editor.heightAnimator.removeAllUpdateListeners();
        return Unit.INSTANCE;
    }
}
