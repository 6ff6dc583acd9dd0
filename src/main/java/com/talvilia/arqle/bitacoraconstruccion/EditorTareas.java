/*
 * Edits a task's description and note. onCreate parses the "proyecto" and "tarea" JSON extras,
 * fills the two inputs and asks for the keyboard on the title. goBack, which also runs on the back
 * key, copies the inputs into tarea, inserts it through TareaViewModel and finishes. It sets
 * "operacion" to 1 when the task is ok and 0 otherwise. delete removes the task, sends operacion 0
 * and finishes. Both return result code 1500 with the launching intent as data.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.ui.DefaultCategories;
import app.ui.editor.SolidActivity;
import app.ui.utils.KeyboardRequest;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.TareaViewModel;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import java.util.ArrayList;
import java.util.HashMap;

public final class EditorTareas extends SolidActivity {
    /**
     * Starts as an empty Tarea and is replaced in onCreate by the one parsed from the tarea extra;
     * goBack and delete act on whichever is current.
     */
    public Tarea tarea;
    public HashMap viewCache;

    public EditorTareas() {
        new Proyecto();
        this.tarea = new Tarea();
    }

    public final void delete(View v) {
        (new TareaViewModel(this)).delete(this.tarea);
        // Operacion 0 is also what goBack sends for a task that fails isOk.
        this.getIntent().putExtra("operacion", 0);
        ArrayList<String> categories = DefaultCategories.categorias;
        // The launching intent is reused as the result data, so its incoming extras, such as
        // proyecto and tarea, go back along with operacion.
        setResult(1500, this.getIntent());
        this.finish();
    }

    public final void goBack(View v) {
        this.tarea.setDescripcion(((EditText)this.findCachedView(R.id.editor_tarea_titulo_input)).getText().toString());
        this.tarea.setNota(((EditText)this.findCachedView(R.id.editor_tarea_nota_input)).getText().toString());
        (new TareaViewModel(this)).insertar(this.tarea);
        if (this.tarea.isOk()) {
            this.getIntent().putExtra("operacion", 1);
        } else {
            this.getIntent().putExtra("operacion", 0);
        }

        ArrayList<String> categories = DefaultCategories.categorias;
        setResult(1500,this.getIntent());
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Passing null works because goBack never reads its View argument.
        this.goBack((View)null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_editor_tareas);
        String proyectoJson = this.getIntent().getStringExtra("proyecto");
        Object parsed = (new Gson()).fromJson(proyectoJson, Proyecto.class);
        Proyecto proyecto = (Proyecto)parsed;
        String tareaJson = this.getIntent().getStringExtra("tarea");
        parsed = (new Gson()).fromJson(tareaJson, Tarea.class);
        this.tarea = (Tarea)parsed;
        ((EditText)this.findCachedView(R.id.editor_tarea_titulo_input)).setText(this.tarea.getDescripcion());
        ((EditText)this.findCachedView(R.id.editor_tarea_nota_input)).setText(this.tarea.getNota());
        EditText titleInput = (EditText)this.findCachedView(R.id.editor_tarea_titulo_input);
        KeyboardRequest showKeyboard = new KeyboardRequest(this, titleInput);
        // Posting queues the keyboard request on the view's message queue, so it runs after
        // onCreate has returned.
        showKeyboard.getView().post(showKeyboard);


    }

    /**
     * Same lookup cache as in the other editors; ids that are not found are searched again on each
     * call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
