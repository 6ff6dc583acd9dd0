/*
 * Coroutine body that reloads a task from the local database by id. If the task is found, it
 * starts the task editor with that task and the entry's project as JSON extras. create copies the
 * captured view, task and intent into a new instance bound to the given scope. invoke runs create
 * and then invokeSuspend, which is the path a launch takes.
 */
package app.ui;

import android.content.Intent;

import com.talvilia.arqle.bitacoraconstruccion.TareasProyectoView;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.talvilia.arqle.bitacoraconstruccion.TareasProyectoView$editarTarea$1", f = "TareasProyectoView.kt", l = {}, m = "invokeSuspend")
public final class EditTaskCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Intent prepared by the caller; this coroutine only adds extras to it and starts it.
    public final Intent $intent;
    public final Tarea $tarea;
    public CoroutineScope scope;
    public final TareasProyectoView this$0;

    public EditTaskCoroutine(TareasProyectoView tareasProyectoView, Tarea tarea, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.this$0 = tareasProyectoView;
        this.$tarea = tarea;
        this.$intent = intent;
    }

    // Each run gets its own instance built from the same captured values; scope is the only field
    // set here.
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        EditTaskCoroutine editarTarea1 = new EditTaskCoroutine(this.this$0, this.$tarea, this.$intent, continuation);
        editarTarea1.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) editarTarea1;
    }

    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((EditTaskCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any database work.
        kotlin.ResultKt.throwOnFailure(obj);
        // When no database is available, the method returns null instead of Unit and nothing is
        // started.
        AppDatabase database = LocalStore.Companion.getDatabase();
        Unit unit = null;
        if (database != null) {
            // The task is re-read by id, so the editor sees the stored version. If no row matches,
            // nothing opens but Unit is still returned.
            Tarea tarea = database.getTareasDao().get(this.$tarea.get_id());
            if (tarea != null) {
                this.$intent.putExtra("tarea", new com.google.gson.Gson().toJson(tarea));
                // The project comes from the view's entrada, not from the task.
                this.$intent.putExtra("proyecto", new com.google.gson.Gson().toJson(this.this$0.entrada.getProyecto()));
                TareasProyectoView tareasProyectoView = this.this$0;
                Intent intent = this.$intent;
                ArrayList<String> arrayList = DefaultCategories.categorias;
                // Request code 1500 identifies this launch in the view's result handling.
                tareasProyectoView.startActivityForResult(intent, 1500);
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
