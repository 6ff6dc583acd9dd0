/*
 * Applies a picked deadline in milliseconds to a task. It stores the deadline through the
 * accessor, shows it in the task editor and then schedules the alarm.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.EditorTareas2;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.TareaAccesor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TareaLimiteAction extends Lambda<Unit> implements Function1<Long, Unit> {
  public final EditorTareas2 editor;
  public final TareaAccesor accesor;

  public TareaLimiteAction(EditorTareas2 editorTareas2, TareaAccesor tareaAccesor) {
    super(1);
    this.editor = editorTareas2;
    this.accesor = tareaAccesor;
  }

  @Override
  public Unit invoke(Long obj) {
    long millis = ((Number) obj).longValue();
    this.accesor.setLimite(millis);
    EditorTareas2 editorTareas2 = this.editor;
    int requestCode = EditorTareas2.DEFAULT_CODE;
    editorTareas2.mostrarFechaLimite(millis);
    // The overdue alarm follows the deadline just set.
    editorTareas2.programarAlarma();
    return Unit.INSTANCE;
  }
}
