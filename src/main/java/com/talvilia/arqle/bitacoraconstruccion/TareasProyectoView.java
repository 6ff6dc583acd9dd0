/*
 * Shows the tasks of one project in a vertical RecyclerView and opens the task editor to add more.
 * onCreate reads the entry passed as JSON under the "entrada" extra and wires the adapter's edit
 * and delete hooks and the add button. It then starts TareaSync listening and observes the view
 * model's task LiveData for the entry's project through a TaskListObserver. nuevaTarea sends a
 * task built from the current entry, plus the entry's project, as JSON to EditorTareas.
 * onActivityResult may close the screen based on the returned operation count and the current task
 * count.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DefaultCategories;
import app.ui.NewTaskClickListener;
import app.ui.TaskListObserver;
import app.adapter.TareaAdapter;
import app.ui.editor.SolidActivity;
import app.bita.sync.tasks.TareaSync;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.TareaViewModel;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.Nullable;

import unnamed.TareaItemClickHandler;

public final class TareasProyectoView extends SolidActivity {
    /**
     * Starts as an empty entry and is replaced in onCreate when the intent carries one; nuevaTarea
     * builds the new task from whichever entry is current.
     */
    public Entrada entrada = new Entrada();
    public TareaAdapter adapter;
    /**
     * Its size is combined with the editor's result in onActivityResult.
     */
    public List<Tarea> tasks = new ArrayList<>();
    /**
     * Lazily created map from view id to view, filled by findCachedView.
     */
    public HashMap viewCache;
    public boolean loaded;

    public final void nuevaTarea(View view) {
        Intent intent = new Intent(this, EditorTareas.class);
        Tarea tarea = Tarea.Companion.fromEntrada(this.entrada);
        // Task and project travel as Gson JSON strings, so EditorTareas has to parse them back
        // into the same classes.
        intent.putExtra("tarea", (new Gson()).toJson(tarea));
        intent.putExtra("proyecto", (new Gson()).toJson(this.entrada.getProyecto()));
        ArrayList<String> categories = DefaultCategories.categorias;
        this.startActivityForResult(intent, 1500);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ArrayList<String> categories = DefaultCategories.categorias;
        // Only a result code of 1500 with data is handled. The "operacion" extra (default 0) is
        // added to the current task count, and a sum of zero closes the screen, e.g. an empty list
        // with no operation reported.
        if(resultCode == 1500 && data != null) {
            int previous = this.tasks.size();
            int added = data.getIntExtra("operacion", 0);
            if(added + previous == 0) {
                this.finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_tareas_proyecto_view);
        String jsonEntrada = this.getIntent().getStringExtra("entrada");
        // The adapter starts empty; the task list reaches the screen later through the LiveData
        // observer.
        this.adapter = new TareaAdapter(new ArrayList());
        RecyclerView recycler = (RecyclerView)this.findCachedView(R.id.tareas_recycler_proyecto);
        recycler.setAdapter(this.adapter);
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(R.id.tareas_recycler_proyecto);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // Handlers are registered only when the adapter exposes the event; the first argument
        // tells the edit (0) and delete (1) registrations apart.
        if(this.adapter != null && this.adapter.onEdit != null) {
			this.adapter.onEdit.plusAssign(new TareaItemClickHandler(0, this));
        }

        if(this.adapter != null && this.adapter.onDelete != null) {
			this.adapter.onDelete.plusAssign(new TareaItemClickHandler(1, this));
        }

        ((LinearLayout)this.findCachedView(R.id.boton_agregar_nueva_tarea)).setOnClickListener(new NewTaskClickListener(this));
        // Without an "entrada" extra nothing is observed and the list stays empty.
        if(jsonEntrada != null) {
            Object parsed = (new Gson()).fromJson(jsonEntrada, Entrada.class);
            this.entrada = (Entrada)parsed;
            Proyecto objproject = this.entrada.getProyecto();
			MutableLiveData live = TareaSync.tareasLiveData;
			// Sync listening is started before the view model is asked for the project's tasks.
			TareaSync.startListening();
            TareaViewModel viewmodel = new TareaViewModel(this);
            LiveData tareasData = viewmodel.tareas(objproject.get_id());
            if(tareasData != null) {
				// Observing with this activity as lifecycle owner delivers updates only while it
				// is active and detaches the observer when it is destroyed.
				tareasData.observe(this, new TaskListObserver(this, objproject));
            }
        }

    }

    /**
     * Calls findViewById only on the first lookup of an id. A null result is stored too, but since
     * a stored null looks like a miss, the next call looks it up again.
     */
    public View findCachedView(int id){
        if (viewCache==null){
            viewCache = new HashMap();
        }
        View v = (View) viewCache.get(id);
        if (v==null){
            v = findViewById(id);
            viewCache.put(id,v);
        }
        return v;
    }

}
