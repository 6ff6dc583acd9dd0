/*
 * Checks the project menu sheet of EditorEntrada and the screens reached from it under
 * Robolectric, against a Room database seeded before each test with one project at fixed
 * coordinates, one report and three items: two labour rows and one material row. Most tests call
 * menuAction, which opens the report book on the project's JSON, taps one sheet button and returns
 * the Intent that tap started. Each test then checks that Intent or builds the started activity
 * from it. Room reads and writes are wrapped in Waits.off, and asynchronous outcomes are polled
 * with waitFor, each labelled with what it waits for. The invitation test also starts a
 * LocalServer and signs in to it, and disconnects the sync in a finally block.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.idle;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitFor;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;


import app.adapter.TeamMembersAdapter;
import app.ui.ProjectConfigFragment;
import app.ui.editor.AnalyticsFragment;

/**
 * The project menu sheet of the report book (EditorEntrada.onMenu) and the screens it and the
 * project panel open: team invitation, project editor, CSV export, directions, photo gallery,
 * resources lists, and the analytics tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectMenuTest {

    /**
     * Shared by every test: the signed-in database, the project and its single report, all rebuilt
     * by projectWithLabour before each test.
     */
    private AppDatabase db;
    private Proyecto proyecto;
    private Reporte reporte;

    /**
     * At 8 hours each, the Albañil row (quantity 2) gives 16 h and the Peón row (quantity 3) gives
     * 24 h, while the Cemento row has 0 hours and tipo "materiales", so later checks can tell
     * labour from material.
     */
    @Before
    public void projectWithLabour() throws Exception {
        db = AppDatabaseOfTest.signedIn("yo@obra.example");
        proyecto = new Proyecto();
        proyecto.setDescripcion("Torre norte");
        // The list holds -99.1 first and 19.4 second; the directions test expects these two values
        // in the opposite order in the destination.
        proyecto.getLocation().setCoords(new ArrayList<>(Arrays.asList(-99.1, 19.4)));
        reporte = proyecto.crearReporte(System.currentTimeMillis());
        BitaItem albanil = labor("Albañil", "labor", 2, 8);
        BitaItem peon = labor("Peón", "labor", 3, 8);
        BitaItem cemento = labor("Cemento", "materiales", 10, 0);
        // All three rows are written in one off call, so they are in Room before any screen reads
        // them.
        off(() -> {
            db.getKeyDao().insertAll(ProyectosKt.toData(proyecto));
            db.getReporteDao().insertOrReplace(reporte);
            db.getBitacoraItemDao().insertOrReplace(albanil, peon, cemento);
            return null;
        });
    }

    @Test
    public void inviteAddsTheEmailToTheProjectsTeam() throws Exception {
        // try-with-resources closes the server first; the finally then drops the app's sync
        // connection so the next test starts without it.
        try (LocalServer server = LocalServer.start()) {
            // The uid accepted by the server is the owner under which the server's documents are
            // looked up below.
            String uid = connectToSyncServer();
            Intent started = menuAction(R.id.modal_proyecto_config_invitar);
            assertEquals(InviarMiembro.class.getName(), started.getComponent().getClassName());
            InviarMiembro screen = Robolectric.buildActivity(InviarMiembro.class, started).setup().get();
            RecyclerView team = screen.findViewById(R.id.inviar_miembro_lista);
            // The e-mail is typed only once the adapter holds the team whose id is the project's,
            // so the invitation is sent from a loaded screen.
            waitFor("the project's team is loaded", () -> proyecto.get_id().equals(((TeamMembersAdapter) team.getAdapter()).team.get_id()));
            ((EditText) screen.findViewById(R.id.inviar_miembro_email)).setText("ana@obra.example");
            screen.findViewById(R.id.inviar_miembro_enviar).performClick();

            // The invitation is checked in four places in turn: the project row in Room, the
            // visible list, the server's invitaciones document keyed "<project id>:<email>", and
            // the server's project document.
            waitFor("the e-mail is in the project's team in Room", () -> {
                // The project row is read fresh on each poll and converted with toProyecto, so the
                // team list reflects the latest save.
                for (Persona p : ProyectosKt.toProyecto(off(() -> db.getKeyDao().get(proyecto.get_id()))).getDestinatarios())
                    if ("ana@obra.example".equals(p.getEmail())) return true;
                return false;
            });
            waitFor("the team lists it", () -> texts(screen).contains("ana@obra.example"));
            waitFor("the sync server keeps the invitation",
                    () -> server.document(uid, "invitaciones", proyecto.get_id() + ":ana@obra.example") != null);
            waitFor("the sync server's project has the e-mail", () -> {
                JsonObject doc = server.document(uid, "proyectos", proyecto.get_id());
                return doc != null && doc.toString().contains("ana@obra.example");
            });
        } finally {
            LocalServer.disconnectSync();
        }
    }

    @Test
    public void configureOpensTheProjectEditor() throws Exception {
        Intent started = menuAction(R.id.modal_proyecto_config_configurar);
        assertEquals(EditorProyectos.class.getName(), started.getComponent().getClassName());
        // The extra carries the whole project as JSON; only its id is compared after parsing it
        // back.
        assertEquals(proyecto.get_id(), new Gson().fromJson(started.getStringExtra("proyecto"), Proyecto.class).get_id());
    }

    @Test
    public void exportWritesTheLabourCsvAndViewsIt() throws Exception {
        // The export writes recursos.csv in the app's files directory and views it through a
        // content URI whose authority is the package name plus ".provider".
        Intent started = menuAction(R.id.modal_proyecto_config_exportar_recursos);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("text/csv", started.getType());
        assertEquals("content", started.getData().getScheme());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".provider", started.getData().getAuthority());
        File csv = new File(RuntimeEnvironment.getApplication().getFilesDir(), "recursos.csv");
        List<String> lines = Files.readAllLines(csv.toPath());
        // Each row is description, type, quantity, hours, total hours and price; total hours is
        // quantity times hours, so Albañil 2.0 × 8.0 = 16.0 and Cemento 10.0 × 0.0 = 0.0, and the
        // price is the 150.0 that every labor() row gets.
        assertEquals("descripcion, tipo, cantidad, jornada, total horas, precio", lines.get(0));
        assertTrue(lines.contains("Albañil, labor, 2.0, 8.0, 16.0, 150.0"));
        assertTrue(lines.contains("Cemento, materiales, 10.0, 0.0, 0.0, 150.0"));
        // One header plus one row for each of the three seeded items, Peón included although its
        // line is not checked.
        assertEquals(4, lines.size());
    }

    @Test
    public void directionsOpenMapsToTheSite() throws Exception {
        Intent started = menuAction(R.id.modal_proyecto_config_direcciones);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The destination takes the coordinates in the reverse of the order stored with setCoords.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=19.4,-99.1", started.getDataString());
    }

    @Test
    public void galleryListsTheProjectsPhotosAndOpensOne() throws Exception {
        // The three photos differ in one thing each: foto belongs to the project and has an http
        // URL, ajena has a URL but another project, and sinSubir has the project but a local path;
        // exactly one cell is expected.
        BitaItem foto = archivo("foto", "http://127.0.0.1:9/losa.jpg", proyecto.get_id(), 2_000);
        BitaItem ajena = archivo("foto", "http://127.0.0.1:9/otra.jpg", "otro-proyecto", 3_000);
        BitaItem sinSubir = archivo("foto", "/sdcard/local.jpg", proyecto.get_id(), 4_000);
        off(() -> { db.getBitacoraItemDao().insertOrReplace(foto, ajena, sinSubir); return null; });

        Intent started = menuAction(R.id.modal_proyecto_config_galeria);
        assertEquals(GaleriaRecursos.class.getName(), started.getComponent().getClassName());
        GaleriaRecursos galeria = Robolectric.buildActivity(GaleriaRecursos.class, started).setup().get();
        RecyclerView grid = galeria.findViewById(R.id.pager);
        // Waiting on the child count means the cell is laid out and can be clicked below;
        // getItemCount then confirms that the adapter itself holds one item.
        waitFor("the project's photo is listed", () -> grid.getAdapter() != null && grid.getChildCount() == 1);
        assertEquals(1, grid.getAdapter().getItemCount());

        grid.getChildAt(0).performClick();
        // The viewer's extra carries the ArchivoAdjunto as JSON, and its URL must be the one of
        // foto.
        Intent visor = shadowOf(galeria).getNextStartedActivity();
        assertEquals("com.talvilia.arqle.bitacoraconstruccion.FotoEditor2", visor.getComponent().getClassName());
        assertEquals("http://127.0.0.1:9/losa.jpg", new Gson().fromJson(visor.getStringExtra("foto"), ArchivoAdjunto.class).getUrl());
    }

    @Test
    public void analyticsTabTotalsTheLabourHours() throws Exception {
        // The analytics tab is hosted in a plain Host activity that is given the project's JSON,
        // without going through the menu.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Host.class)
                .putExtra("proyecto", new Gson().toJson(proyecto));
        Host host = Robolectric.buildActivity(Host.class, intent).setup().get();
        Fragment tab = new AnalyticsFragment();
        // commitNow attaches the fragment synchronously, so its view exists before polling starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor("the table shows the hours", () -> texts(host).contains("Total"));
        List<String> texts = texts(host);
        // Each value is read as the text right after its label: Total is 16 + 24 = 40 h, Albañil
        // is 2 × 8 = 16 h, and Peón is 3 × 8 = 24 h; Cemento, with tipo materiales, is left out of
        // the table.
        assertEquals("40 h", texts.get(texts.indexOf("Total") + 1));
        assertEquals("16 h", texts.get(texts.indexOf("Albañil") + 1));
        assertEquals("24 h", texts.get(texts.indexOf("Peón") + 1));
        assertFalse(texts.contains("Cemento"));
    }

    @Test
    public void resourcesListShowsTheProjectsLabour() throws Exception {
        // as ProyectoMainPanel.openRecursos opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListaRecursos.class).putExtra("projectId", proyecto.get_id());
        // The controller is kept, not just the activity, so that recreate() can be called on it
        // later.
        ActivityController<ListaRecursos> screen = Robolectric.buildActivity(ListaRecursos.class, intent).setup();
        ListaRecursos lista = screen.get();
        TabLayout tabs = lista.findViewById(R.id.lista_recursos_tabs);
        // Tab index 2 is the labour tab; selecting it lists only the two labour rows, not Cemento.
        assertEquals("Mano obra", tabs.getTabAt(2).getText().toString());
        tabs.getTabAt(2).select();
        waitFor("the labour is listed", () -> texts(lista).contains("Albañil") && texts(lista).contains("Peón"));
        assertFalse(texts(lista).contains("Cemento"));

        // A rotation recreates the screen with its pages.
        screen.recreate();
        // screen.get() is read on every poll because recreate replaces the activity instance, and
        // the old lista no longer shows the rebuilt pages.
        waitFor("the labour is listed again", () -> texts(screen.get()).contains("Albañil") && texts(screen.get()).contains("Peón"));
    }

    @Test
    public void aResourceEditedInEditorDeRecursosShowsInTheList() throws Exception {
        // This Resource goes into the resources table, apart from the seeded BitaItem rows, and is
        // the only row there, so it becomes the first child of the list.
        Resource cemento = new Resource();
        cemento.setDescripcion("Cemento gris");
        cemento.setResource_type("materiales");
        cemento.setUnidad("saco");
        off(() -> { db.getResourcesDao().insertOrReplace(cemento); return null; });

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListaRecursos.class).putExtra("projectId", proyecto.get_id());
        ListaRecursos lista = Robolectric.buildActivity(ListaRecursos.class, intent).setup().get();
        waitFor("the resource is listed", () -> texts(lista).contains("Cemento gris"));
        RecyclerView recursos = lista.findViewById(R.id.recycler);
        // Tapping the row starts EditorDeRecursos; the editor is then built from that very intent,
        // so it edits the stored resource.
        recursos.getChildAt(0).performClick();
        Intent abierto = shadowOf(lista).getNextStartedActivity();
        assertEquals(EditorDeRecursos.class.getName(), abierto.getComponent().getClassName());

        EditorDeRecursos editor = Robolectric.buildActivity(EditorDeRecursos.class, abierto).setup().get();
        // The unit field starts with the stored "saco", which shows that the editor loaded the
        // row.
        assertEquals("saco", ((EditText) editor.findViewById(R.id.editor_recurso_unidad)).getText().toString());
        ((EditText) editor.findViewById(R.id.editor_recurso_descripcion)).setText("Cemento blanco");
        editor.findViewById(R.id.editor_recurso_guardar).performClick();
        // Saving finishes the editor, and the list, still alive, has to pick up the change by
        // itself.
        assertTrue(editor.isFinishing());

        waitFor("the list shows the edit", () -> texts(lista).contains("Cemento blanco") && !texts(lista).contains("Cemento gris"));
        // Index 0 still holding cemento's id and type shows that the save replaced the row instead
        // of adding a new one.
        Resource guardado = off(() -> db.getResourcesDao().getAllSync()).get(0);
        assertEquals(cemento.get_id(), guardado.get_id());
        assertEquals("materiales", guardado.getResource_type());
    }

    // --- helpers ---

    private BitaItem labor(String descripcion, String tipo, double cantidad, double horas) {
        // Builds a contratista item on the project's report whose labour part holds the given
        // description, type, quantity and hours, with unit jornada and price 150.0 on every row.
        BitaItem item = new BitaItem();
        item.setType("contratista");
        item.setProjectId(proyecto.get_id());
        item.setReporteId(reporte.get_id());
        item.asLabor().setDescripcion(descripcion);
        item.asLabor().setTipo(tipo);
        item.asLabor().setCantidad(cantidad);
        item.asLabor().setHoras(horas);
        item.asLabor().setUnidad("jornada");
        item.asLabor().setPrecio(150.0);
        return item;
    }

    /** As MainActivity: SyncSetup, then Sync.authenticate with the signed-in user's token; the uid. */
    private static String connectToSyncServer() throws Exception {
        // A bare Activity serves as the context for LocalServer.authenticate; the returned
        // reference is filled once the server accepts the token.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<FirebaseUser> accepted = LocalServer.authenticate(activity);
        waitFor("the sync server accepts the token", () -> accepted.get() != null);
        return accepted.get().getUid();
    }

    private static BitaItem archivo(String type, String url, String projectId, long timestamp) {
        BitaItem item = new BitaItem();
        item.setType(type);
        item.setProjectId(projectId);
        item.setTimestamp(timestamp);
        item.asFoto().setDoc(new ArchivoAdjunto(url, "jpg"));
        return item;
    }

    /** Opens the report book on the project, its menu sheet, taps one action; the screen it starts. */
    private Intent menuAction(int button) throws Exception {
        // A fresh EditorEntrada is built on each call, so each menu starts from the current Room
        // contents.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorEntrada.class)
                .putExtra("proyecto", new Gson().toJson(proyecto));
        EditorEntrada entrada = Robolectric.buildActivity(EditorEntrada.class, intent).setup().get();
        // The menu handler is called directly with a throwaway View, and idle() lets the sheet be
        // shown under the "ModalBottomSheet" tag before it is looked up.
        entrada.onMenu(new View(entrada));
        idle();
        ProjectConfigFragment sheet = (ProjectConfigFragment) entrada.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
        // Activities started while EditorEntrada was set up are discarded, so the next started
        // activity is the one the tap caused.
        shadowOf(entrada).clearNextStartedActivities();
        sheet.requireView().findViewById(button).performClick();
        // A one-element array lets the lambda keep the Intent it polled, since
        // getNextStartedActivity removes what it returns.
        Intent[] started = new Intent[1];
        waitFor("the action starts a screen", () -> (started[0] = shadowOf(entrada).getNextStartedActivity()) != null);
        return started[0];
    }

}
