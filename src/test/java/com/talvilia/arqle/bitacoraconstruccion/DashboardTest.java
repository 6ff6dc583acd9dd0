/*
 * Runs the project screens in Robolectric after signing in through AppDatabaseOfTest. Screens are
 * chained by taking the intent an activity started from its shadow and building the next activity
 * from it. Test data goes straight into the DAOs or Store3, and whatever the screens load later is
 * awaited with waitFor rather than asserted at once. DeviceImages serves one image file as the
 * device's media store for the photo upload.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.MainPagerAdapter;

/** A project made in EditorProyectos, the project list and the project's dashboard ProyectoMainPanel. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * The signed-in session's database, where tests put and read rows without going through the
     * screens.
     */
    private AppDatabase db;

    /**
     * Runs before each test, so every test starts signed in with this application's database
     * already open.
     */
    @Before
    public void startedDatabase() throws Exception {
        db = AppDatabaseOfTest.signedIn("yo@obra.example");
    }

    @Test
    public void projectMadeInTheEditorIsListedAndOpensItsDashboard() throws Exception {
        // MainActivity.nuevoProyecto opens the editor with a new project
        Intent nuevo = new Intent(RuntimeEnvironment.getApplication(), EditorProyectos.class)
                .putExtra("proyecto", new Gson().toJson(new Proyecto()));
        // setup() takes the editor through create, start and resume, so its views exist before
        // text is typed into them.
        EditorProyectos editor = Robolectric.buildActivity(EditorProyectos.class, nuevo).setup().get();
        ((EditText) editor.findViewById(R.id.editor_proyecto_descripcion)).setText("Nave industrial");
        editor.findViewById(R.id.editor_proyecto_guardar).performClick();
        // A save with a description ends in finish(), which isFinishing reports.
        assertTrue(editor.isFinishing());

        // Host's content receives page 0 of MainPagerAdapter. commitNow attaches the page before
        // the wait starts.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainPagerAdapter(host).createFragment(0)).commitNow();
        // The list is filled after the save, so the project's name is awaited among the host's
        // texts.
        waitFor("the new project is listed", () -> texts(host).contains("Nave industrial"));
        RecyclerView list = host.findViewById(R.id.home_proyectos_recycler);
        // As the only project stored, the new one is the first row. Its info button opens the
        // dashboard.
        list.getChildAt(0).findViewById(R.id.proyecto_item_info_button).performClick();
        // Robolectric records starts instead of running them; getNextStartedActivity removes and
        // returns the intent the list started.
        Intent abrir = shadowOf(host).getNextStartedActivity();
        assertEquals(ProyectoMainPanel.class.getName(), abrir.getComponent().getClassName());

        ProyectoMainPanel panel = Robolectric.buildActivity(ProyectoMainPanel.class, abrir).setup().get();
        waitFor("the dashboard shows the project", () -> texts(panel).contains("Nave industrial"));
        // Equal ids show the dashboard loaded the project the editor saved, not merely one with
        // the same name.
        assertEquals(editor.proyecto.get_id(), panel.proyecto.get_id());
    }

    @Test
    public void dashboardCountsTheTasksAndItsButtonsOpenTheProjectsScreens() throws Exception {
        // A project with a location and three tasks, one of them completed, to check the
        // dashboard's counts and every button's intent.
        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Bodega 3");
        proyecto.getLocation().setCoords(new ArrayList<>(Arrays.asList(-99.13, 19.43)));
        off(() -> { db.getKeyDao().insertAll(ProyectosKt.toData(proyecto)); return null; });
        BitaItem hecha = proyecto.addTarea("Cimbra");
        hecha.asTarea().setCompleto(true);
        for (BitaItem t : Arrays.asList(hecha, proyecto.addTarea("Armado"), proyecto.addTarea("Colado"))) {
            Store3.Companion.salvarItem(t);
        }

        // Only the project id is passed, under projectId, so the panel must load the rest from
        // storage.
        Intent abrir = new Intent(RuntimeEnvironment.getApplication(), ProyectoMainPanel.class)
                .putExtra("projectId", proyecto.get_id());
        ProyectoMainPanel panel = Robolectric.buildActivity(ProyectoMainPanel.class, abrir).setup().get();
        waitFor("the dashboard is loaded", () -> texts(panel).contains("Bodega 3"));
        // One completed task out of three is 1 / 3 = 33.3%, shown as 33%. The counts are awaited
        // on their own, apart from the name.
        waitFor("the tasks are counted", () -> "33%".equals(text(panel, R.id.resumen_progreso)));
        assertEquals("2", text(panel, R.id.resumen_pendientes));
        assertEquals("1", text(panel, R.id.resumen_completadas));

        // The reports button passes the whole project as JSON under proyecto, with crearNota
        // false. The bottom bar's new-note item later sets crearNota to true.
        Intent informes = click(panel, R.id.panel_informes, "EditorEntrada");
        assertEquals(proyecto.get_id(), new Gson().fromJson(informes.getStringExtra("proyecto"), Proyecto.class).get_id());
        assertFalse(informes.getBooleanExtra("crearNota", false));
        // Plans and resources get only the id under projectId. Tasks get proyecto, and the
        // organization editor gets edit set to true.
        assertEquals(proyecto.get_id(), click(panel, R.id.panel_planos, "GaleriaDePlanosActivity").getStringExtra("projectId"));
        assertEquals(proyecto.get_id(), click(panel, R.id.panel_recursos, "ListaRecursos").getStringExtra("projectId"));
        assertTrue(click(panel, R.id.panel_tareas, "ListaTareas").hasExtra("proyecto"));
        assertTrue(click(panel, R.id.panel_organizacion, "InformacionEmpresaEditor").getBooleanExtra("edit", false));

        // directions: latitude first, from the stored coordinates (longitude, latitude)
        panel.findViewById(R.id.panel_llevame).performClick();
        // peekNextStartedActivity looks without removing, so the intent is still there for
        // getNextStartedActivity on the next line.
        waitFor("the map opens", () -> shadowOf(panel).peekNextStartedActivity() != null);
        Intent mapa = shadowOf(panel).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mapa.getAction());
        // The stored pair -99.13, 19.43 comes out as 19.43,-99.13 in the destination parameter.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=19.43,-99.13", mapa.getData().toString());

        BottomNavigationView nav = panel.findViewById(R.id.bottom_nav);
        // setSelectedItemId runs the bottom bar's selection listener as a tap would.
        nav.setSelectedItemId(R.id.action_nueva_nota);
        Intent nota = next(panel, "EditorEntrada");
        assertTrue(nota.getBooleanExtra("crearNota", false));
        nav.setSelectedItemId(R.id.action_galeria);
        // The gallery gets the id under proyecto_id, a different key from the panel buttons'
        // projectId.
        assertEquals(proyecto.get_id(), next(panel, "GaleriaRecursos").getStringExtra("proyecto_id"));
        nav.setSelectedItemId(R.id.action_configuracion);
        // The project editor's start is awaited before it is read, unlike the other bottom-bar
        // items.
        waitFor("the project editor opens", () -> shadowOf(panel).peekNextStartedActivity() != null);
        Intent configurar = next(panel, "EditorProyectos");
        assertEquals("Bodega 3", new Gson().fromJson(configurar.getStringExtra("proyecto"), Proyecto.class).getDescripcion());
    }

    @Test
    public void aTeamMemberIsEditedOrRemovedInEmailEditor() throws Exception {
        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Escuela");
        for (String email : Arrays.asList("ana@obra.example", "luis@obra.example")) {
            Persona p = new Persona();
            p.setEmail(email);
            proyecto.getDestinatarios().add(p);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorProyectos.class)
                .putExtra("proyecto", new Gson().toJson(proyecto));
        EditorProyectos editor = Robolectric.buildActivity(EditorProyectos.class, intent).setup().get();
        RecyclerView equipo = editor.findViewById(R.id.editor_proyecto_equipo_lista);
        // idle() is called so the team list has its rows before they are tapped by position.
        idle();

        // tap Luis, name him and go back: the team keeps the change
        equipo.getChildAt(1).performClick();
        // Tapping a row starts EmailEditor for a result.
        Intent abrir = shadowOf(editor).getNextStartedActivity();
        assertEquals(EmailEditor.class.getName(), abrir.getComponent().getClassName());
        EmailEditor emailEditor = Robolectric.buildActivity(EmailEditor.class, abrir).setup().get();
        ((EditText) emailEditor.findViewById(R.id.email_editor_nombres_edittext)).setText("Luis Mora");
        emailEditor.findViewById(R.id.email_editor_listo).performClick();
        // Robolectric does not pass results between activities itself. EmailEditor's result code
        // and data are handed to the project editor, which matches them to its request by the
        // intent.
        shadowOf(editor).receiveResult(abrir, shadowOf(emailEditor).getResultCode(), shadowOf(emailEditor).getResultIntent());
        assertEquals("Luis Mora", editor.proyecto.getDestinatarios().get(1).getNombres());

        // tap Ana and "eliminar": she leaves the team
        idle();
        equipo.getChildAt(0).performClick();
        abrir = shadowOf(editor).getNextStartedActivity();
        emailEditor = Robolectric.buildActivity(EmailEditor.class, abrir).setup().get();
        emailEditor.findViewById(R.id.email_editor_eliminar).performClick();
        shadowOf(editor).receiveResult(abrir, shadowOf(emailEditor).getResultCode(), shadowOf(emailEditor).getResultIntent());
        // One member is left, and the team field shows only the remaining e-mail.
        assertEquals(1, editor.proyecto.getDestinatarios().size());
        assertEquals("luis@obra.example", editor.proyecto.getDestinatarios().get(0).getEmail());
        assertEquals("luis@obra.example", ((EditText) editor.findViewById(R.id.editor_proyecto_equipo)).getText().toString());
    }

    /** The device's MediaStore with one image, as TedImagePicker reads it. */
    public static class DeviceImages extends android.content.ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets the file before
         * registering it.
         */
        static java.io.File image;

        @Override public boolean onCreate() { return true; }

        /**
         * Answers every query with one row, whatever the URI or selection. Column 0 gets id 1 and
         * every other column gets the file's absolute path, so a three-column projection gives 1,
         * path, path.
         */
        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sort) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) row[c] = c == 0 ? 1L : image.getAbsolutePath();
            cursor.addRow(row);
            return cursor;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(image, android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(android.net.Uri uri) { return "image/png"; }
        /**
         * Writes are not supported: insert returns null, and delete and update report 0 rows.
         */
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void theProjectPhotoIsUploadedAndSavedWithTheProject() throws Exception {
        // A temporary folder holds both the storage bucket folder and the image file.
        java.io.File root = java.nio.file.Files.createTempDirectory("fotos").toFile();
        com.google.firebase.storage.FirebaseStorage.setRootDirectory(new java.io.File(root, "bucket"));
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        DeviceImages.image = new java.io.File(root, "obra.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(DeviceImages.image)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registering under MediaStore's authority routes media store queries and file opens to
        // DeviceImages.
        Robolectric.setupContentProvider(DeviceImages.class, android.provider.MediaStore.AUTHORITY);
        // MainActivity.onCreate starts the upload queue
        app.bitacora.data.UploadQueue.Companion.startUploads();
        // The queue is not used until uploadState is no longer -1.
        waitFor("the upload queue is ready", () -> app.bitacora.data.UploadQueue.uploadState != -1);

        Intent nuevo = new Intent(RuntimeEnvironment.getApplication(), EditorProyectos.class)
                .putExtra("proyecto", new Gson().toJson(new Proyecto()));
        EditorProyectos editor = Robolectric.buildActivity(EditorProyectos.class, nuevo).setup().get();
        ((EditText) editor.findViewById(R.id.editor_proyecto_descripcion)).setText("Casa Lomas");
        // The tap on the photo field is all the test does. The pick, upload and save that follow
        // are seen only through the database.
        editor.findViewById(R.id.editor_proyecto_foto).performClick();
        String id = editor.proyecto.get_id();
        // Polls until the project row exists and its photo is marked as in the cloud. A row saved
        // before the upload ends does not count.
        waitFor("the project is saved with its uploaded photo", () -> {
            com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectoData data = off(() -> db.getKeyDao().get(id));
            return data != null && ProyectosKt.toProyecto(data).getFoto().getInCloud();
        });
        Proyecto guardado = ProyectosKt.toProyecto(off(() -> db.getKeyDao().get(id)));
        assertEquals("Casa Lomas", guardado.getDescripcion());
        String url = guardado.getFoto().getUrl();
        // The URL must begin with FirebaseStorage's base URL followed by /v0/b/. The URL itself
        // serves as the failure message.
        assertTrue(url, url.startsWith(com.google.firebase.storage.FirebaseStorage.getBaseUrl() + "/v0/b/"));
    }

    // --- helpers ---

    private static Intent click(Activity activity, int id, String screen) {
        // Taps the view, then returns the activity it started after checking that activity's
        // class.
        activity.findViewById(id).performClick();
        return next(activity, screen);
    }

    private static Intent next(Activity activity, String screen) {
        // Each call removes one recorded start, so consecutive calls see the starts in order.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // screen is the simple class name; the app package is prefixed here.
        assertEquals("com.talvilia.arqle.bitacoraconstruccion." + screen, started.getComponent().getClassName());
        return started;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
