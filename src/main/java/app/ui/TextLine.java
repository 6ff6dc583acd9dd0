/*
 * Callback for a chosen company that sets it as the project's company in the editor. The company
 * must be non-null, and nothing is saved or redrawn here.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.EditorProyectos;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextLine extends Lambda implements Function1 {
  public final EditorProyectos editor;

  public TextLine(EditorProyectos editorProyectos) {
    super(1);
    this.editor = editorProyectos;
  }

  @Override
  public Object invoke(Object obj) {
    Empresa empresa = (Empresa) obj;
    Intrinsics.checkNotNullParameter(empresa, "it");
    this.editor.proyecto.setEmpresa(empresa);
    return Unit.INSTANCE;
  }
}
