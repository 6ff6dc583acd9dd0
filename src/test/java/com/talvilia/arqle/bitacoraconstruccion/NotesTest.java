/*
 * Robolectric tests for a report's notes: the list opened from the day's card and the note editor,
 * covering saving, quota refusal, empty notes, sync and file and photo attachments. Before each
 * test a fresh database and today's report are prepared. Helpers build the list and the editor
 * from Gson-encoded intents, the way the card does, and read notes back from Room by id.
 * Attachment tests first point Firebase Storage and the app's own Storage URLs at a temporary
 * bucket. The photo test shadows work queuing, so it can run the UploaderJob itself.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitIdle;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.texts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob;
import com.talvilia.arqle.bitacoraconstruccion.bita.UploadsTest;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.utils.notificaciones.NotificacionEnvioDeReportesPendientes;

import app.utils.ReportServers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;


/** The report's notes (jobs 25, 26): the list opened from the day's card and the note editor. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Refreshed before every test by reportOfToday.
     */
    private AppDatabase db;
    /**
     * The report the list and editor work on; the quota test replaces it with one Room lacks.
     */
    private Reporte reporte;

    /**
     * Signs up a new user and publishes the snapshot the app reads, with the same fields
     * MainActivityTest checks after sign-in.
     */
    private FirebaseUser signUp() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // A random UUID keeps each address unique, so repeated calls never clash with an existing
        // account.
        auth.createUserWithEmailAndPassword("obra-" + UUID.randomUUID() + "@example.com", "secreto1");
        FirebaseUser user = auth.getCurrentUser();
        // The snapshot is built by hand because these tests skip the main screen, which sets it
        // after sign-in.
        SolidApplication.Companion.UserSnapshot snapshot = new SolidApplication.Companion.UserSnapshot(null);
        snapshot.setUid(user.getUid());
        snapshot.setLastSignInTime(user.getEmail());
        SolidApplication.Companion.setUserSnapshot(snapshot);
        return user;
    }

    @Before
    public void reportOfToday() throws Exception {
        // Each test gets a ready database and a report of today stored in it.
        db = AppDatabaseOfTest.await();
        reporte = AppDatabaseOfTest.reportOfToday(db);
    }

    /**
     * A new user signed up, Storage in a new bucket (returned) with the app's hand-built Storage URLs
     * pointed at it, and the picker's permissions granted.
     */
    private File signedUpWithStorage() throws Exception {
        File bucket = Files.createTempDirectory("bucket").toFile();
        // Storage keeps objects under this directory, so the tests can inspect the uploaded files
        // there.
        FirebaseStorage.setRootDirectory(bucket);
        // The app builds some Storage URLs by hand from this base, so it must point at the same
        // Storage.
        ReportServers.storage = FirebaseStorage.getBaseUrl();
        signUp();
        // Permissions are granted up front, so the picker flow never stops at a permission
        // request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return bucket;
    }

    @After
    public void disconnect() {
        // Runs after every test, including those that never started a server.
        LocalServer.disconnectSync();
    }

    /** As the day's card (ReporteClickListener 0) starts the list. */
    private Intent fromCard() {
        // Carries the report as JSON under "reporte", as the day's card does.
        return new Intent(RuntimeEnvironment.getApplication(), ListaNotas2.class)
                .putExtra("reporte", new Gson().toJson(reporte));
    }

    private EditorNotas2 editorFor(BitaItem nota) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorNotas2.class)
                .putExtra("reporte", new Gson().toJson(reporte)).putExtra("nota", new Gson().toJson(nota));
        return Robolectric.buildActivity(EditorNotas2.class, intent).setup().get();
    }

    private BitaItem nota(String id) throws Exception {
        // Returns the stored item or null, which lets tests assert absence as well as presence.
        return off(() -> db.getBitacoraItemDao().get(id));
    }

    @Test
    public void listShowsTheReportsNotesAndATapOpensTheEditor() throws Exception {
        BitaItem nota = reporte.addNota("Colado de losa nivel 2");
        // A type on the note is shown in its row, checked as "seguridad" below.
        nota.asNota().setType("seguridad");
        // A note of another report is stored too, to show the list filters by report.
        BitaItem otroDia = new Reporte().addNota("Nota de otro reporte");
        off(() -> { db.getBitacoraItemDao().insertOrReplace(nota); db.getBitacoraItemDao().insertOrReplace(otroDia); return null; });

        ListaNotas2 lista = Robolectric.buildActivity(ListaNotas2.class, fromCard()).setup().get();
        RecyclerView rows = lista.findViewById(R.id.lista_notas);
        waitIdle("the note is listed", () -> texts(rows).contains("Colado de losa nivel 2"));
        assertTrue(texts(rows).contains("seguridad"));
        // The other report's note must not appear.
        assertTrue(!texts(rows).contains("Nota de otro reporte"));

        rows.getChildAt(0).performClick();
        ShadowActivityResult started = new ShadowActivityResult(lista);
        assertEquals(EditorNotas2.class.getName(), started.intent.getComponent().getClassName());
        // Request code 1500, the same code the list answers with in the next test.
        assertEquals(1500, started.requestCode);
        // The editor gets the tapped note and its report, compared by id after decoding the
        // extras.
        assertEquals(nota.get_id(), new Gson().fromJson(started.intent.getStringExtra("nota"), BitaItem.class).get_id());
        assertEquals(reporte.get_id(), new Gson().fromJson(started.intent.getStringExtra("reporte"), Reporte.class).get_id());
    }

    @Test
    public void noteWrittenInTheEditorIsSavedOnBackAndTheReportReminderIsSet() throws Exception {
        try (LocalServer server = LocalServer.start()) {
            FirebaseUser user = signUp();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            // Filled once the sync server accepts the user's token; saving only starts after that.
            AtomicReference<FirebaseUser> accepted = LocalServer.authenticate(host);
            waitIdle("the sync server accepts the token", () -> accepted.get() != null);

            // "new note" in the list opens the editor with an empty note of the report
            ListaNotas2 lista = Robolectric.buildActivity(ListaNotas2.class, fromCard()).setup().get();
            lista.findViewById(R.id.lista_notas_nueva).performClick();
            // The new-note button starts the editor for a result; its intent is reused to build
            // the editor.
            Intent abrir = shadowOf(lista).getNextStartedActivityForResult().intent;
            EditorNotas2 editor = Robolectric.buildActivity(EditorNotas2.class, abrir).setup().get();
            // The new note's id is kept before saving, so Room and the server can be checked by
            // it.
            String id = editor.nota.get_id();

            ((EditText) editor.findViewById(R.id.editor_nota_titulo_input)).setText("Barandal");
            ((EditText) editor.findViewById(R.id.editor_nota_descripcion_input)).setText("Falta **barandal** en la escalera #seguridad\n");
            Spinner tipo = editor.findViewById(R.id.editor_nota_tipo);
            // Position 2 of the type spinner is stored as "control", as asserted below.
            tipo.setSelection(2);
            // Runs the spinner's pending selection callback before back is pressed, so the save
            // sees the new type.
            ShadowLooper.idleMainLooper();
            // Back is what saves; there is no save button in this flow.
            editor.onBackPressed();

            waitIdle("the editor closes after saving", editor::isFinishing);
            waitIdle("Room has the note", () -> nota(id) != null);
            BitaItem guardada = nota(id);
            assertEquals("control", guardada.asNota().getTipo());
            assertEquals("Barandal", guardada.asNota().getTitulo());
            // The trailing newline is dropped from the content, while the Markdown is kept as
            // typed.
            assertEquals("Falta **barandal** en la escalera #seguridad", guardada.asNota().getContenido());
            // Words starting with # in the content become the note's tags, here only "#seguridad".
            assertEquals(List.of("#seguridad"), guardada.asNota().getTags());
            assertEquals(reporte.get_id(), guardada.getReporteId());
            // The note must reach the server under the user's "posts" with the note's id.
            waitIdle("the sync server has the note", () -> server.document(user.getUid(), "posts", id) != null);

            AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
            // Peeking leaves the alarm in place; saving a note sets the pending-reports reminder.
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
            assertNotNull(alarm);
            assertEquals(NotificacionEnvioDeReportesPendientes.class.getName(),
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

            // the list answers the card like the other lists of the report
            lista.onBackPressed();
            // The list returns 1500 when left, like the report's other lists.
            assertEquals(1500, shadowOf(lista).getResultCode());
        }
    }

    @Test
    public void overTheQuotaTheNoteIsNotSavedAndTheQuotaAlertShows() throws Exception {
        // a report Room does not have yet is a new report, and Remote Config's limits answer 0
        reporte = new Reporte();
        // An empty title, but the content below makes the note non-empty, so only the quota can
        // block it.
        EditorNotas2 editor = editorFor(reporte.addNota(""));
        String id = editor.nota.get_id();
        ((EditText) editor.findViewById(R.id.editor_nota_descripcion_input)).setText("Fisura en muro");
        editor.onBackPressed();

        waitIdle("the quota alert shows", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The alert's message must be the app's over-quota text.
        assertEquals(editor.getString(R.string.error_la_cuota_ha_sido_superada), shadowOf(alert).getMessage().toString());
        // Declining means giving up the note.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitIdle("declining closes the editor", editor::isFinishing);
        assertNull(nota(id));
        // The report is not stored either, so nothing of the refused note reaches Room.
        assertNull(off(() -> db.getReporteDao().get(reporte.get_id())));
    }

    @Test
    public void emptyNoteIsNotSaved() throws Exception {
        // No title and no content: the editor closes without saving.
        EditorNotas2 editor = editorFor(reporte.addNota(""));
        String id = editor.nota.get_id();
        editor.onBackPressed();
        waitIdle("the editor closes", editor::isFinishing);
        // Nothing marks the end of a save that should not happen, so this short pause gives any
        // late write time to land before absence is asserted.
        Thread.sleep(300);
        assertNull(nota(id));
        // No reminder alarm is set when nothing was saved.
        assertNull(shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void attachedFileReachesStorageAndIsReferencedInRoom() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File bucket = signedUpWithStorage();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        File plano = new File(app.getFilesDir(), "plano.pdf");
        Files.write(plano.toPath(), "%PDF-1.4 plano".getBytes());

        BitaItem nota = reporte.addNota("Ver plano");
        EditorNotas2 editor = editorFor(nota);
        // addFile opens a chooser over a GET_CONTENT intent for result with request code 400.
        editor.addFile(null);
        ShadowActivityResult chooser = new ShadowActivityResult(editor);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(400, chooser.requestCode);
        // the picker answers with a document's content uri
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        Uri picked = FileProvider.getUriForFile(app, "com.talvilia.arqle.bitacoraconstruccion.provider", plano);
        shadowOf(editor).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // Files go to users/<uid>/archivos in the bucket; exactly one object is expected.
        File stored = new File(bucket, "users/" + user.getUid() + "/archivos");
        waitIdle("Storage has the file", () -> stored.listFiles() != null && stored.listFiles().length == 1);
        File object = stored.listFiles()[0];
        assertEquals("%PDF-1.4 plano", new String(Files.readAllBytes(object.toPath())));
        // once uploaded, an "archivo" item refers to the note with the file's Storage URL
        waitIdle("Room has the attachment", () -> !off(() -> db.getBitacoraItemDao().getByReference(nota.get_id())).isEmpty());
        BitaItem archivo = off(() -> db.getBitacoraItemDao().getByReference(nota.get_id())).get(0);
        assertEquals("archivo", archivo.getType());
        assertEquals("pdf", archivo.asFile().getDoc().getType());
        // The stored URL equals the Storage download URL of the uploaded object's name.
        assertEquals(FirebaseStorage.getInstance().getReference().child("users/" + user.getUid() + "/archivos/" + object.getName())
                .getDownloadUrl().getResult().toString(), archivo.asFile().getDoc().getUrl());
        // The editor's adapter lists the attachment once it is in Room.
        waitIdle("the editor shows it", () -> editor.fotosAdapter.getAdjuntos().size() == 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Config(shadows = UploadsTest.WorkRecorder.class)
    public void pickedPhotoEndsOnTheNoteWithItsStorageUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File bucket = signedUpWithStorage();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        File muro = new File(app.getFilesDir(), "muro.png");
        // A small 40 × 30 single-colour bitmap written as PNG serves as the picked photo.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(muro)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // the recorder's list is shared with other tests: this test leaves it empty
        List<Intent> queued = ReflectionHelpers.getStaticField(UploadsTest.WorkRecorder.class, "work");
        queued.clear();
        BitaItem nota = reporte.addNota("Muro norte");
        EditorNotas2 editor = editorFor(nota);
        editor.addFile(null);
        Intent chooser = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The picker answers with a file URI to the PNG.
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(muro)));

        // a compressed copy is attached to the note, saved, and its upload handed to UploaderJob
        waitIdle("the note is saved with the photo", () -> nota(nota.get_id()) != null
                && nota(nota.get_id()).asNota().getFotos().size() == 1);
        waitIdle("the upload is queued", () -> !queued.isEmpty());
        // onHandleWork is invoked by reflection because the test cannot call it directly.
        Method onHandleWork = UploaderJob.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        UploaderJob service = Robolectric.buildService(UploaderJob.class).create().get();
        // The first queued intent is the photo's upload.
        Intent work = queued.get(0);
        // the system runs the work on a thread of its own
        Executors.newSingleThreadExecutor().submit(() -> onHandleWork.invoke(service, work));
        // Clearing right after the hand-off leaves the shared list empty for other tests.
        queued.clear();

        // The photo's id names the object users/<uid>/images/<id>.jpg.
        String fotoId = nota(nota.get_id()).asNota().getFotos().get(0).get_id();
        File object = new File(bucket, "users/" + user.getUid() + "/images/" + fotoId + ".jpg");
        // the app's download URL of the stored object
        String path = Uri.encode("users/" + user.getUid() + "/images/" + fotoId + ".jpg");
        waitIdle("the note's photo has its Storage URL", () -> nota(nota.get_id()).asNota().getFotos().get(0).getUrl()
                .contains("/o/" + path + "?alt=media"));
        // The upload wrote a non-empty object into the bucket.
        assertTrue(object.length() > 0);
        // the URL answers the photo's bytes from this machine
        try (InputStream in = new URL(nota(nota.get_id()).asNota().getFotos().get(0).getUrl()).openStream()) {
            // Fetching the URL must return exactly the bytes of the stored object.
            assertArrayEquals(Files.readAllBytes(object.toPath()), in.readAllBytes());
        }
    }

    /** The activity's next startActivityForResult. */
    private static final class ShadowActivityResult {
        final Intent intent;
        final int requestCode;

        ShadowActivityResult(Activity activity) {
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            assertNotNull(next);
            intent = next.intent;
            requestCode = next.requestCode;
        }
    }
}
