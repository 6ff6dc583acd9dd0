/*
 * Callback for a chosen person that opens the project editor's email editor for that person; a
 * null person does nothing.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.EditorProyectos;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetPersonaAction extends Lambda implements Function1 {
  public final EditorProyectos editor;

  public SetPersonaAction(EditorProyectos editorProyectos) {
    super(1);
    editor = editorProyectos;
  }

  @Override
  public Object invoke(Object obj) {
    Persona it = (Persona) obj;
    if (it != null) {
      this.editor.launchEmailEditor(it);
    }
    return Unit.INSTANCE;
  }
}
