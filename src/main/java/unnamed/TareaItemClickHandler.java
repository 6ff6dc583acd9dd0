package unnamed;

import android.content.Intent;

import com.talvilia.arqle.bitacoraconstruccion.EditorTareas;
import com.talvilia.arqle.bitacoraconstruccion.TareasProyectoView;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.TareaViewModel;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import app.ui.EditTaskCoroutine;

import j0.a.a1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for a task; target must be a TareasProyectoView for both kinds.
 */
public final class TareaItemClickHandler extends Lambda implements Function1<Tarea, Unit> {
    public final int kind;
    public final Object target;

    public TareaItemClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(Tarea p1) {
        switch (this.kind) {
            case 0:
                Tarea t = (Tarea) p1;
                // Rejects a null task before any work.
                r0.q.c.j.e(t, "it");
                // Kind 0 saves the task through a new TareaViewModel built for this view.
                new TareaViewModel((TareasProyectoView) this.target).insertar(t);
                return Unit.INSTANCE;
            case 1:
                Tarea it = (Tarea) p1;
                r0.q.c.j.e(it, "it");
                TareasProyectoView context = (TareasProyectoView) this.target;
                Intent intent = new Intent(context, EditorTareas.class);
                // Kind 1 hands the Intent to EditTaskCoroutine instead of starting it here,
                // running on a1.p.
                o0.a.a.i(a1.p, null, null, new EditTaskCoroutine(context, it, intent, null), 3, null);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
