/*
 * Callback run with a photo that saves the project editor when the photo's progress is 0 or 100.
 * After that, it rebinds the project when the editor is working on a new project.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.talvilia.arqle.bitacoraconstruccion.EditorProyectos;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Documento;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

public final class FotoProgressAction extends Lambda implements Function1 {
  public final EditorProyectos editor;

  public FotoProgressAction(EditorProyectos editorProyectos) {
    super(1);
    this.editor = editorProyectos;
  }

  @Override
  public Object invoke(Object obj) {
    Documento d = (Foto) obj;
    Intrinsics.checkNotNullParameter(d, "it");
    // Progress values strictly between 0 and 100 skip the save; the save's Boolean result goes to
    // a callback that ignores it.
    if (d.getProgress() == 0 || d.getProgress() == 100) {
      this.editor.save(NoOpBooleanCallback.INSTANCE);
    }
    // This rebind runs on every call for a new project, whatever the progress.
    if (EditorProyectos.isNewProject) {
      this.editor.bindProyecto(this.editor.proyecto);
    }
    return Unit.INSTANCE;
  }
}
