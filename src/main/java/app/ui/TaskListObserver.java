/*
 * Observes the task list for TareasProyectoView. If the first emission is empty, it opens
 * EditorTareas with a new task built from the view's entry and the project. Otherwise it keeps the
 * tasks of the entry's project, sorts them, stores them in the view's tasks field and refills the
 * adapter. The view's loaded flag, set after every emission, stops a later empty list from opening
 * the editor again.
 */
package app.ui;

import android.content.Intent;

import com.talvilia.arqle.bitacoraconstruccion.EditorTareas;
import com.talvilia.arqle.bitacoraconstruccion.TareasProyectoView;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import app.adapter.TareaAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import sorting.TaskComparators;

public final class TaskListObserver<T> implements androidx.lifecycle.Observer {
    public final Proyecto $proyecto;
    public final TareasProyectoView this$0;

    public TaskListObserver(TareasProyectoView tareasProyectoView, Proyecto proyecto) {
        this.this$0 = tareasProyectoView;
        this.$proyecto = proyecto;
    }

    public void onChanged(Object obj) {
        List list = (List) obj;
        // An empty list before anything has loaded opens the editor; an empty list afterwards just
        // clears the adapter.
        if (!list.isEmpty() || this.this$0.loaded) {
            TareaAdapter adapter = this.this$0.adapter;
            Intrinsics.checkNotNull(adapter);
            // Cleared first so no stale rows remain after the refill.
            adapter.tareas.clear();
            TareasProyectoView tareasProyectoView = this.this$0;
            Intrinsics.checkNotNullExpressionValue(list, "it");
            ArrayList arrayList = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                // Filtering uses the entry's project id, not $proyecto.
                if (Intrinsics.areEqual(((Tarea) next).getProjectId(), this.this$0.entrada.getProyectoId())) {
                    arrayList.add(next);
                }
            }
            List sorted = kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) arrayList);
            Intrinsics.checkNotNullParameter(sorted, "lista");
            // Both sorts are stable, so finalOrder decides the order and preliminaryOrder only
            // breaks its ties: tasks equal under finalOrder keep their preliminaryOrder positions.
            kotlin.collections.CollectionsKt.sortWith(sorted, TaskComparators.preliminaryOrder);
            kotlin.collections.CollectionsKt.sortWith(sorted, TaskComparators.finalOrder);
            Objects.requireNonNull(tareasProyectoView);
            Intrinsics.checkNotNullParameter(sorted, "<set-?>");
            tareasProyectoView.tasks = sorted;
            TareaAdapter adapter2 = this.this$0.adapter;
            Intrinsics.checkNotNull(adapter2);
            // The adapter's own list is refilled from the sorted list just stored on the view.
            adapter2.tareas.addAll(this.this$0.tasks);
            TareaAdapter adapter3 = this.this$0.adapter;
            Intrinsics.checkNotNull(adapter3);
            // A full refresh is needed because the whole contents were replaced.
            adapter3.notifyDataSetChanged();
        } else {
            Intent intent = new Intent(this.this$0, EditorTareas.class);
            Tarea fromEntrada = Tarea.Companion.fromEntrada(this.this$0.entrada);
            intent.putExtra("tarea", new com.google.gson.Gson().toJson(fromEntrada));
            intent.putExtra("proyecto", new com.google.gson.Gson().toJson(this.$proyecto));
            // Request code 4000 marks this new-task launch in the view's result handling.
            this.this$0.startActivityForResult(intent, 4000);
        }
        this.this$0.loaded = true;
    }
}
