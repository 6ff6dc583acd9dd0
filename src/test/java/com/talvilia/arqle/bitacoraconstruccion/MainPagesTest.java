/*
 * Robolectric tests of the main screen's pages and of the project and task editors. Each page is
 * hosted in a plain Host activity and checked through the texts it shows and the rows it leaves in
 * the test user's Room database. Pages come from MainPagerAdapter.createFragment or are built
 * directly. They are attached with commitNow, and the test then polls until the asynchronous loads
 * show. Clicks are checked through the intents they start or the fragments they add. The feed test
 * also drives FirebaseAuth sign-in directly, so a note can have an author other than the current
 * user.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.idle;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitFor;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.FuncionesKt;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.adapter.BitaFeedAdapter;
import app.adapter.MainPagerAdapter;
import app.ui.TareasProyectoFragment;

/** The main screen's pages (MainPagerAdapter) and the project editor, on the app's Room database. */
@RunWith(RobolectricTestRunner.class)
public class MainPagesTest {

    private AppDatabase db;

    @Before
    public void startedDatabase() throws Exception {
        // Every test starts from the same signed-in account.
        db = AppDatabaseOfTest.signedIn("yo@obra.example");
    }

    @Test
    public void projectListShowsAProjectStoredInRoom() throws Exception {
        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Torre norte");
        // The project is stored through the key DAO as the record produced by toData.
        off(() -> { db.getKeyDao().insertAll(ProyectosKt.toData(proyecto)); return null; });

        // Page 0 of the pager is the project list. A separate Host serves only as the pager
        // adapter's activity, and the page itself is shown in another.
        Host host = show(new MainPagerAdapter(Robolectric.buildActivity(Host.class).setup().get()).createFragment(0));
        waitFor("the project is listed", () -> texts(host).contains("Torre norte"));
        RecyclerView list = host.findViewById(R.id.home_proyectos_recycler);
        assertTrue(list.getAdapter() instanceof app.adapter.ProyectosAdapter);

        // a tap opens the project's panel
        list.getChildAt(0).findViewById(R.id.proyecto_item_info_button).performClick();
        Intent panel = shadowOf(host).getNextStartedActivity();
        // The panel's class is checked by its name string, and the project is passed as its id
        // under "projectId".
        assertEquals("com.talvilia.arqle.bitacoraconstruccion.ProyectoMainPanel", panel.getComponent().getClassName());
        assertEquals(proyecto.get_id(), panel.getStringExtra("projectId"));

        // "more" opens the project's options sheet
        list.getChildAt(0).findViewById(R.id.proyecto_item_more_button).performClick();
        idle();
        // The options sheet goes into the child fragment manager of the host's first fragment,
        // under the tag "proyecto_config".
        assertNotNull(host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("proyecto_config"));
    }

    @Test
    public void newProjectSavedInEditorProyectosIsStored() throws Exception {
        Proyecto nuevo = new Proyecto();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorProyectos.class)
                .putExtra("proyecto", new Gson().toJson(nuevo));
        EditorProyectos editor = Robolectric.buildActivity(EditorProyectos.class, intent).setup().get();
        // isNewProject is a static flag, read right after the editor starts with a project that
        // has no stored row.
        assertTrue(EditorProyectos.isNewProject);
        ((EditText) editor.findViewById(R.id.editor_proyecto_descripcion)).setText("Puente Río Claro");
        ((EditText) editor.findViewById(R.id.editor_proyecto_direccion)).setText("Av. Central 12");
        ((EditText) editor.findViewById(R.id.editor_proyecto_equipo)).setText("ana@obra.example\nluis@obra.example");
        editor.findViewById(R.id.editor_proyecto_guardar).performClick();

        // Saving finishes the activity at once, but the write lands later, hence the wait on Room
        // that follows.
        assertTrue(editor.isFinishing());
        waitFor("the project is in Room", () -> off(() -> db.getKeyDao().get(nuevo.get_id())) != null);
        Proyecto guardado = ProyectosKt.toProyecto(off(() -> db.getKeyDao().get(nuevo.get_id())));
        assertEquals("Puente Río Claro", guardado.getDescripcion());
        assertEquals("Av. Central 12", guardado.getLocation().getDireccion());
        assertEquals(2, guardado.getDestinatarios().size());
        assertEquals("luis@obra.example", guardado.getDestinatarios().get(1).getEmail());
    }

    @Test
    public void taskPageAddsCompletesAndEditsTasks() throws Exception {
        // Registers media info for the raw "ding" resource, so that Robolectric's MediaPlayer
        // shadow can prepare a player given that data source.
        Uri ding = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.ding);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), ding), new ShadowMediaPlayer.MediaInfo());
        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Torre sur");
        // The task page is built directly around an unsaved project and placed in a Host.
        Host host = show(new TareasProyectoFragment(proyecto));

        EditText input = host.findViewById(R.id.tarea_editor_descripcion);
        input.setText("Colar losa");
        // The IME Done action is what adds the typed task.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("the typed task is listed", () -> texts(host).contains("Colar losa"));

        RecyclerView list = host.findViewById(R.id.tareas_recycler_proyecto);
        ((CheckBox) list.getChildAt(0).findViewById(R.id.tarea_check)).performClick();
        waitFor("the task is saved done", () -> tareas(proyecto).get(0).asTarea().getCompleto());

        // The add button opens EditorTareas2 with a new task of the project; leaving it saves it.
        host.findViewById(R.id.boton_agregar_nueva_tarea).performClick();
        Intent abrir = shadowOf(host).getNextStartedActivity();
        assertEquals(EditorTareas2.class.getName(), abrir.getComponent().getClassName());
        EditorTareas2 editor = Robolectric.buildActivity(EditorTareas2.class, abrir).setup().get();
        ((EditText) editor.findViewById(R.id.editor_tarea_titulo_input)).setText("Pedir acero");
        // goBack(null) takes the editor's leave path, which saves the task; the page is then
        // expected to list it.
        editor.goBack(null);
        waitFor("the edited task is listed", () -> texts(host).contains("Pedir acero"));
        assertEquals(2, tareas(proyecto).size());
        assertEquals(proyecto.get_id(), tareas(proyecto).get(0).getProjectId());
    }

    @Test
    public void feedShowsANoteWithItsAuthorsName() throws Exception {
        // The token has three dot-separated parts, and its middle part carries this name and
        // email, encoded as URL-safe base64 with no padding or line wrap.
        String payload = "{\"email\":\"ana@obra.example\",\"name\":\"Ana Ruiz\"}";
        String jwt = "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".firma";
        // Signs in as Ana only to learn her uid, then signs back in as the test user, so the
        // note's author is someone else.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(jwt, null));
        String ana = FirebaseAuth.getInstance().getUid();
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("yo@obra.example", null));

        BitaItem nota = new BitaItem();
        nota.setType("nota");
        nota.setCreator_uid(ana);
        nota.asNota().setTitulo("Vaciado de losa terminado");
        nota.asNota().setContenido("");
        nota.asNota().setFotos(new ArrayList<>());
        // Saved through Store3. The feed must then resolve the author's name, which is also
        // expected to be cached in the support DAO under her uid.
        Store3.Companion.salvarItem(nota);

        // Page 3 of the pager is the feed.
        Host host = show(new MainPagerAdapter(Robolectric.buildActivity(Host.class).setup().get()).createFragment(3));
        waitFor("the note shows with its author", () -> texts(host).contains("Vaciado de losa terminado") && texts(host).contains("Ana Ruiz"));
        assertEquals("Ana Ruiz", off(() -> db.getSupportDao().get(ana)).getName());
    }

    @Test
    public void aFeedRowReusedForADocumentShowsTheDocumentsTextAndDate() throws Exception {
        BitaItem nota = new BitaItem();
        nota.setType("nota");
        nota.setCreator_uid(FirebaseAuth.getInstance().getUid());
        // Dated three days back, so its date text differs from the document's.
        nota.setTimestamp(System.currentTimeMillis() - 3 * 24 * 3_600_000L);
        nota.asNota().setTitulo("Vaciado de losa terminado");
        nota.asNota().setContenido("");
        nota.asNota().setFotos(new ArrayList<>());
        BitaItem plano = new BitaItem();
        plano.setType("foto");
        plano.setCreator_uid(FirebaseAuth.getInstance().getUid());
        plano.asFoto().setDescripcion("Plano de cimentación");
        BitaFeedAdapter adapter = new BitaFeedAdapter(List.of(nota, plano));
        BitaFeedAdapter.BitaFeedViewHolder row = adapter.onCreateViewHolder(
                new FrameLayout(Robolectric.buildActivity(Host.class).setup().get()), 0);
        TextView texto = row.itemView.findViewById(R.id.bita_item_text);
        TextView fecha = row.itemView.findViewById(R.id.feed_fecha_hora);

        adapter.onBindViewHolder(row, 0);
        waitFor("the note's row", () -> texto.getText().toString().equals("Vaciado de losa terminado"));
        // The recycled row is bound to the document.
        adapter.onBindViewHolder(row, 1);
        waitFor("the document's row", () -> texto.getText().toString().equals("Plano de cimentación"));
        // The date must be formatoLargo of the document's own timestamp, replacing the date the
        // note left in the row.
        assertEquals(FuncionesKt.formatoLargo(plano.getTimestamp()), fecha.getText().toString());
    }

    // --- helpers ---

    private static Host show(Fragment page) throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow attaches the page under android.R.id.content synchronously; idle() then runs
        // whatever work it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return host;
    }

    private List<BitaItem> tareas(Proyecto proyecto) throws Exception {
        // Reads the tasks of type "tarea" for this project with a synchronous query on a worker.
        return off(() -> db.getBitacoraItemDao().byTypeSync("tarea", proyecto.get_id()));
    }

}
