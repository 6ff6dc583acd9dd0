/*
 * Exercises the sync path between Room, a LocalServer started before each test, and Firestore,
 * under Robolectric. Each test signs up a new user, sets the app's user snapshot by hand and calls
 * connect, which authenticates through LocalServer and waits until a sync run has stamped a mark
 * for each of five collections in the "bita" preferences. One test then swaps in an empty
 * in-memory Room and clears those marks to act as a second client of the same user; the other two
 * check Backup and the Firestore upload queue. tearDown disconnects the sync, then closes the
 * server.
 */
package com.talvilia.arqle.bitacoraconstruccion.sync;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitIdle;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.room.Room;

import app.bita.sync.DocumentStore;
import app.bita.sync.Sync;
import app.bita.sync.SyncConfig;
import app.ui.DefaultSendCallback;

import com.talvilia.arqle.bitacoraconstruccion.AppDatabaseOfTest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.talvilia.arqle.bitacoraconstruccion.LocalServer;
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.FirebaseTriggeredUpload;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectoData;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;


/** Saves go through Room to the sync server stand-in; a second client pulls them; Backup fills the server. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    private static final long TIMEOUT_MS = 20_000;

    private LocalServer server;
    private Activity activity;

    /**
     * Read from LocalStore on each call, so after setDatabase it returns whichever database is
     * current.
     */
    private static AppDatabase db() {
        return LocalStore.Companion.getDatabase();
    }

    @Before
    public void setUp() throws Exception {
        // A new server for each test; the bare Activity is the context passed to
        // LocalServer.authenticate and the owner of the "bita" preferences.
        server = LocalServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppDatabaseOfTest.await();
    }

    @After
    public void tearDown() throws Exception {
        LocalServer.disconnectSync();
        server.close();
    }

    private static FirebaseUser signUp() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // A random address gives each test its own uid and its own server documents.
        auth.createUserWithEmailAndPassword("obra-" + UUID.randomUUID() + "@example.com", "secreto1");
        FirebaseUser user = auth.getCurrentUser();
        assertNotNull(user);
        // What UserSnapshot(user) keeps; built by hand because the Auth stand-in's getDisplayName()
        // lacks @Nullable, so UserSnapshot(user) throws for an account with no display name.
        SolidApplication.Companion.UserSnapshot snapshot = new SolidApplication.Companion.UserSnapshot(null);
        snapshot.setUid(user.getUid());
        snapshot.setLastSignInTime(user.getEmail());
        SolidApplication.Companion.setUserSnapshot(snapshot);
        return user;
    }

    /**
     * As MainActivity: SyncSetup at start, then Sync.authenticate with the user's token. Waits for
     * the accept, and for the sync run it starts to end (a mark per collection).
     */
    private void connect() throws Exception {
        AtomicReference<FirebaseUser> accepted = LocalServer.authenticate(activity);
        waitIdle("the server accepts the token", () -> accepted.get() != null);
        // These are the same "bita" preferences that the second client clears, so clearing them
        // makes the next connect wait for a fresh run.
        SharedPreferences prefs = activity.getSharedPreferences("bita", Context.MODE_PRIVATE);
        for (String col : new String[] {"empresas", "proyectos", "posts", "reportes", "recursos"}) {
            // 0 is the default when no mark exists; the key includes SyncConfig.version, so a mark
            // stored under another version does not count.
            waitIdle("Sync finished " + col, () -> prefs.getLong("ultima_actualizacion_" + col + SyncConfig.version, 0L) > 0);
        }
    }

    @Test
    public void savedProjectReachesServerAndFirestoreAndASecondClientPullsIt() throws Exception {
        FirebaseUser user = signUp();
        connect();

        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Torre norte");
        String id = proyecto.get_id();
        // Saved through Store3; the waits below follow it step by step: Room row, server document,
        // a syncdate set from the server's reply, then the Firestore document.
        Store3.Companion.salvarProyecto(proyecto);

        waitIdle("Room has the project", () -> off(() -> db().getKeyDao().get(id)) != null);
        waitIdle("the server has the project", () -> server.document(user.getUid(), "proyectos", id) != null);
        assertEquals("Torre norte", server.document(user.getUid(), "proyectos", id).get("descripcion").getAsString());
        waitIdle("the server's {OK:true} marks the local copy synced",
                () -> off(() -> db().getKeyDao().get(id)).getSyncdate() > 0);
        waitIdle("Firestore has users/{uid}/proyectos/{id}", () -> FirebaseFirestore.getInstance()
                .collection("users").document(user.getUid()).collection("proyectos").document(id)
                .get().getResult().exists());

        // A second client: its own empty Room and no sync marks, same user.
        Sync.Companion.getInstance().getSocket().disconnect();
        // Dropping the socket, resetting DocumentStore.instance, installing an empty in-memory
        // Room and clearing the preferences leaves the signed-in user as the only thing shared
        // with the first client.
        DocumentStore.instance = null;
        AppDatabase empty = Room.inMemoryDatabaseBuilder(activity.getApplicationContext(), AppDatabase.class).build();
        LocalStore.Companion.setDatabase(empty);
        activity.getSharedPreferences("bita", Context.MODE_PRIVATE).edit().clear().commit();
        // The empty database lacks the project before connect, so finding it later can only come
        // from a pull.
        assertNull(off(() -> empty.getKeyDao().get(id)));

        connect();

        waitIdle("the second client's Sync pulls the project", () -> off(() -> empty.getKeyDao().get(id)) != null);
        ProyectoData pulled = off(() -> empty.getKeyDao().get(id));
        assertEquals("Torre norte", pulled.getDescripcion());
    }

    @Test
    public void backupSendsLocalItemsTheServerLacks() throws Exception {
        FirebaseUser user = signUp();
        connect();

        // Rows kept only locally (never synced: syncdate 0).
        Proyecto proyecto = new Proyecto();
        // The report and the note point at the project, and the note also at the report; these
        // rows are inserted but not pushed, as the two null checks below confirm.
        Reporte reporte = proyecto.crearReporte(System.currentTimeMillis());
        BitaItem nota = new BitaItem();
        nota.setType("nota");
        nota.setProjectId(proyecto.get_id());
        nota.setReporteId(reporte.get_id());
        off(() -> {
            db().getKeyDao().insertAll(ProyectosKt.toData(proyecto));
            db().getReporteDao().insertOrReplace(reporte);
            db().getBitacoraItemDao().insertOrReplace(nota);
            return null;
        });
        assertNull(server.document(user.getUid(), "posts", nota.get_id()));
        assertNull(server.document(user.getUid(), "reportes", reporte.get_id()));

        // The callback MainActivity hands to Sync.authenticate: UpdateUiCoroutine -> Backup.sync().
        DefaultSendCallback.instance.invoke(user);

        // The note and the report must both reach the server; the note's type "nota" shows that
        // the row content went over, and its syncdate > 0 comes from the backup's acknowledgement.
        waitIdle("the server has the note", () -> server.document(user.getUid(), "posts", nota.get_id()) != null);
        waitIdle("the server has the report", () -> server.document(user.getUid(), "reportes", reporte.get_id()) != null);
        assertEquals("nota", server.document(user.getUid(), "posts", nota.get_id()).get("type").getAsString());
        waitIdle("the backup's ack marks the note synced",
                () -> off(() -> db().getBitacoraItemDao().get(nota.get_id())).getSyncdate() > 0);
        // The acknowledged project stays, stamped as synced.
        waitIdle("the server has the project", () -> server.document(user.getUid(), "proyectos", proyecto.get_id()) != null);
        // The project row is converted with toProyecto before its syncdate is read.
        waitIdle("the backup's ack marks the project synced",
                () -> ProyectosKt.toProyecto(off(() -> db().getKeyDao().get(proyecto.get_id()))).getSyncdate() > 0);
        // The server's log mentions the backup, showing that a backup request reached it.
        assertTrue(server.log().contains("backup"));
    }

    @Test
    public void syncUploadsTheFilesQueuedInFirestoreAndEmptiesTheQueue() throws Exception {
        FirebaseUser user = signUp();
        // The bucket is a fresh temp directory made the Storage root before connect, so uploads
        // land where the final checks read.
        File bucket = Files.createTempDirectory("bucket").toFile();
        FirebaseStorage.setRootDirectory(bucket);
        BitaItem foto = new Proyecto().crearReporte(System.currentTimeMillis()).addFoto("");
        foto.setSyncdate(System.currentTimeMillis()); // synced: the sync run's own push does not write it back meanwhile
        off(() -> { db().getBitacoraItemDao().insertOrReplace(foto); return null; });
        File plano = File.createTempFile("plano", ".jpg");
        Files.write(plano.toPath(), new byte[] {1, 2, 3});
        // Three queued entries: f1 for the item in Room, f2 for an id with no Room item, and f3
        // whose file does not exist; the queue must still end empty.
        FirebaseTriggeredUpload.Companion.addItem("foto", foto.get_id(), "f1", plano.getPath());
        FirebaseTriggeredUpload.Companion.addItem("foto", "x", "f2", plano.getPath());
        FirebaseTriggeredUpload.Companion.addItem("foto", "y", "f3", new File(bucket, "missing.jpg").getPath());

        connect();

        waitIdle("the photo's item in Room has the uploaded URL", () -> off(() -> db().getBitacoraItemDao().get(foto.get_id()))
                .asFoto().getDoc().getUrl().contains("f1.jpg"));
        waitIdle("the queue is empty", () -> FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                .collection("upload_files").get().getResult().getDocuments().isEmpty());
        // f1 and f2 each hold the 3 bytes written to plano; f3 has no source file and is not
        // checked.
        for (String name : new String[] {"f1", "f2"})
            assertEquals(3, new File(bucket, "users/" + user.getUid() + "/images/" + name + ".jpg").length());
    }
}
