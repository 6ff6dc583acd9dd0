/*
 * Callback that takes a Tarea and works with the TareasProyectoView held in target. Kind 0 inserts
 * the task through a new TareaViewModel built on that view. Kind 1 builds an Intent for
 * EditorTareas with the view as its Context. It then launches an EditTaskCoroutine that receives
 * the view, the task and that Intent.
 */
package unnamed;

import android.content.Intent;

import com.talvilia.arqle.bitacoraconstruccion.EditorTareas;
import com.talvilia.arqle.bitacoraconstruccion.TareasProyectoView;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.TareaViewModel;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import app.ui.EditTaskCoroutine;

import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TareaItemClickHandler extends Lambda<Unit> implements Function1<Tarea, Unit> {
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(t, "it");
                // A new TareaViewModel is created on every call rather than kept between calls.
                new TareaViewModel((TareasProyectoView) this.target).insertar(t);
                return Unit.INSTANCE;
            case 1:
                Tarea it = (Tarea) p1;
                // A null task throws here, before any Intent or coroutine is created.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                TareasProyectoView context = (TareasProyectoView) this.target;
                Intent intent = new Intent(context, EditorTareas.class);
                // Kind 1 hands the Intent to EditTaskCoroutine instead of starting it here,
                // running on GlobalScope.INSTANCE.
                kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EditTaskCoroutine(context, it, intent, null));
                // The method returns as soon as the coroutine is launched with
                // CoroutineStart.DEFAULT, so the coroutine's work may still be pending after this
                // callback ends.
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
