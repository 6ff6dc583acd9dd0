/*
 * Drives the older Firestore-backed task list and its editor under Robolectric. A fresh user is
 * signed in, three tasks are written to that user's tareas collection, and the list is opened for
 * one project through a JSON-encoded Entrada extra. The test checks that only that project's tasks
 * show, pending ahead of done. It then follows the add button into the editor, whose back press
 * writes the new task to Firestore and returns a result that the list must show.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitIdle;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.TareaViewModel;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The older task screens on the Tarea model, TareasProyectoView and EditorTareas. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {

    /**
     * Builds a Tarea from the four fields the list filters and orders on; its id is whatever Tarea
     * supplies, and it is used below as the Firestore document id.
     */
    private static Tarea tarea(String projectId, String descripcion, boolean completo, long modificado) {
        Tarea tarea = new Tarea();
        tarea.setProjectId(projectId);
        tarea.setDescripcion(descripcion);
        tarea.setCompleto(completo);
        tarea.setModificado(modificado);
        return tarea;
    }

    @Test
    public void listsTheUsersFirestoreTasksOfTheProjectAndTheEditorSavesANewOne() throws Exception {
        AppDatabaseOfTest.await();
        // Signing out first makes the new random address the current user, so the uid and the
        // tareas path under it are new on every run and hold only the three tasks written below.
        FirebaseAuth.getInstance().signOut();
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("tareas-" + UUID.randomUUID() + "@bitacora.example", "secreta1");
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // TareaViewModel attaches its listener once per process, for whoever was signed in then
        Field isInit = TareaViewModel.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        // The field is static, so null is passed as the target; setting it back to false makes the
        // view model attach a listener for this uid when the list opens.
        isInit.set(null, false);

        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Torre norte");
        // Two tasks carry the project's id and one carries another id, so the list's project
        // filter has something to leave out.
        CollectionReference tareas = FirebaseFirestore.getInstance().collection("users").document(uid).collection("tareas");
        for (Tarea t : new Tarea[] {
                tarea(proyecto.get_id(), "Colar losa", true, 1000),
                tarea(proyecto.get_id(), "Pedir varilla", false, 2000),
                tarea("otro-proyecto", "Pintar fachada", false, 3000)}) {
            // The writes are not awaited; the waitIdle below polls until both project tasks are
            // shown.
            tareas.document(t.get_id()).set(t);
        }

        // The list reads its project from this JSON Entrada, built on the same Proyecto whose id
        // was set on the tasks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TareasProyectoView.class)
                .putExtra("entrada", new Gson().toJson(new Entrada(proyecto, new Date())));
        TareasProyectoView lista = Robolectric.buildActivity(TareasProyectoView.class, intent).setup().get();
        RecyclerView rows = lista.findViewById(R.id.tareas_recycler_proyecto);
        // waitIdle runs the main looper until the snapshot has been delivered and bound; the
        // negative check on the other project's task is only meaningful once that has happened.
        waitIdle("the project's tasks are listed", () -> texts(rows).containsAll(Arrays.asList("Pedir varilla", "Colar losa")));
        assertFalse(texts(rows).contains("Pintar fachada"));
        // pending before done
        List<String> orden = new ArrayList<>();
        // Reads the adapter's backing list rather than the laid-out rows, so the order checked is
        // that of the data.
        for (Tarea t : lista.adapter.tareas) orden.add(t.getDescripcion());
        assertEquals(Arrays.asList("Pedir varilla", "Colar losa"), orden);

        lista.findViewById(R.id.boton_agregar_nueva_tarea).performClick();
        ShadowActivity.IntentForResult nueva = shadowOf(lista).getNextStartedActivityForResult();
        // an empty first delivery of the list may have opened the editor already (request 4000)
        while (nueva.requestCode != 1500) nueva = shadowOf(lista).getNextStartedActivityForResult();
        EditorTareas editor = Robolectric.buildActivity(EditorTareas.class, nueva.intent).setup().get();
        ((EditText) editor.findViewById(R.id.editor_tarea_titulo_input)).setText("Revisar cimbra");
        // Back press is the editor's save path here: it writes the task and sets the result
        // checked below.
        editor.onBackPressed();

        assertEquals(1500, shadowOf(editor).getResultCode());
        assertEquals(1, shadowOf(editor).getResultIntent().getIntExtra("operacion", 0));
        // The document is looked up by the editor's own tarea id, so the check is on the task the
        // editor created and not on one of the seeded ones.
        Map<String, Object> guardada = tareas.document(editor.tarea.get_id()).get().getResult().getData();
        assertEquals("Revisar cimbra", guardada.get("descripcion"));
        assertEquals(proyecto.get_id(), guardada.get("projectId"));
        // Hands the editor's result back to the list with the same intent and request code, as the
        // system would, so the list's result handling adds the new row.
        shadowOf(lista).receiveResult(nueva.intent, 1500, shadowOf(editor).getResultIntent());
        waitIdle("the new task is listed", () -> texts(rows).contains("Revisar cimbra"));
    }
}
