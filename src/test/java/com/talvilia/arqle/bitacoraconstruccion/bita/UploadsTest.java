/*
 * Uploads photos through the app's queues and jobs under Robolectric and checks both the stored
 * object and the URL written back to Room. Before each test, FirebaseStorage is rooted in a
 * temporary folder and a fresh random user is signed up. WorkRecorder replaces the JobScheduler
 * shadow so that enqueued work intents are kept in a static list; tests wait for an intent there,
 * then build the service themselves and pass the intent to onHandleWork on a thread of its own.
 * Room access from the test runs on the single-thread worker with a timeout, and Waits.await polls
 * until its supplier returns a non-null value, which it then returns.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.await;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.bita.sync.ResumeUploadsTaskKt;
import app.bitacora.data.EventHolder;
import app.bitacora.data.FotoUploadQueue;
import app.bitacora.data.UploadQueue;
import app.ui.BitaUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Photos queued by the app end in the Storage stand-in, with their URL written back to Room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UploadsTest.WorkRecorder.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // Bitmap in plain Java, the same on x86 and Arm
public class UploadsTest {
    /** JobScheduler keeps only the JobInfo under Robolectric; this also keeps the enqueued work. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkRecorder extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<Intent> work = new CopyOnWriteArrayList<>();

        /**
         * Records the work item's intent before delegating, so the parent shadow's JobInfo
         * handling is unchanged.
         */
        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item.getIntent());
            return super.enqueue(job, item);
        }
    }

    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * One thread for the test's own Room calls, each awaited with get and a timeout, so a stuck
     * query fails the test instead of hanging it.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Application app;
    private AppDatabase db;
    private File storage;

    @Before
    public void signedInWithAnEmptyBucket() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // init must run before getDatabase hands back the database used in the checks.
        LocalStore.Companion.init(app);
        db = LocalStore.Companion.getDatabase();
        storage = tmp.newFolder("bucket");
        // Objects are written under this folder, which stored() reads back; the TemporaryFolder
        // rule deletes it after each test.
        FirebaseStorage.setRootDirectory(storage);
        // A new random e-mail each time keeps the uid, and with it the users/<uid>/images path,
        // distinct between tests.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(UUID.randomUUID() + "@bitacora.example", "secreta1");
        // Intents left by an earlier test would otherwise satisfy the next await at once.
        WorkRecorder.work.clear();
    }

    private File png(String name) throws Exception {
        // A 40 × 30 single-colour bitmap encoded as PNG; compress must report success or the test
        // fails right here.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        return file;
    }

    private File stored(String name) {
        // Builds the object path users/<uid>/images/<name> inside the temporary bucket for the
        // current user.
        return new File(storage, "users/" + FirebaseAuth.getInstance().getUid() + "/images/" + name);
    }

    @Test
    public void projectPhotoQueuedInUploadQueueIsUploadedAndItsUrlSaved() throws Exception {
        // At launch MainActivity starts the queue; a picked project photo then joins it
        // (ProjectUriCallback).
        UploadQueue.Companion.startUploads();
        // await stops on the first non-null result, so mapping a false check to null keeps it
        // polling until uploadState reads 0.
        await("the queue to start", () -> UploadQueue.uploadState == 0 ? true : null);
        Foto foto = new Foto(Uri.fromFile(png("fachada.png")).toString());
        String[] published = new String[1];
        // Subscribed before the upload starts, so the URL published under the photo's id cannot be
        // missed.
        UploadQueue.Companion.getResultById().subscribe(foto.get_id(), url -> {
            published[0] = url;
            return Unit.INSTANCE;
        });
        // The photo joins the static fotoQueue and the instance is then asked to upload the next
        // entry.
        FotoUploadQueue queue = new FotoUploadQueue(app, null);
        FotoUploadQueue.fotoQueue.add(foto);
        queue.uploadNext();

        FotoData saved = await("the URL in Room", () -> {
            FotoData row = db.getOptionDao().find(foto.get_id());
            return row != null && row.getInCloud() ? row : null;
        });
        // The object is named by the id with .jpg, even though the source file is a PNG.
        File object = stored(foto.get_id() + ".jpg");
        assertTrue(object.length() > 0);
        assertEquals(FirebaseStorage.getInstance().getReference().child("users/" + FirebaseAuth.getInstance().getUid() + "/images/"
                + foto.get_id() + ".jpg").getDownloadUrl().getResult().toString(), saved.getUrl());
        // The URL in Room, the object's download URL and the published URL must all be the same
        // string, and progress must end at 100.
        assertEquals(saved.getUrl(), published[0]);
        assertEquals(100, saved.getProgress());
    }

    @Test
    public void notePhotoEnqueuedToUploaderJobIsUploadedAndItsUrlSaved() throws Exception {
        // EditorNotas2: the picked photo is attached to the day's note, then its upload is launched.
        BitaItem nota = new Proyecto().crearReporte(System.currentTimeMillis()).addNota("Muro norte");
        // The photo path is attached before the note is saved, so the stored note carries the
        // attachment that the job later updates.
        ArchivoAdjunto foto = nota.asNota().addFoto(png("muro.png").getAbsolutePath());
        worker.submit(() -> db.getBitacoraItemDao().insertOrReplace(nota)).get(5, TimeUnit.SECONDS);
        // The job data ties the note to its photo; launchUpload enqueues the work that
        // WorkRecorder captures.
        UploadJobData job = new UploadJobData().addFoto(nota, foto);
        UploaderJob.Companion.launchUpload(app, job);

        // The system then hands the enqueued work to the service.
        await("the enqueued work", () -> WorkRecorder.work.isEmpty() ? null : true);
        UploaderJob service = Robolectric.buildService(UploaderJob.class).create().get();
        // Not awaited; the test polls Room for the job row's sync flag instead.
        Executors.newSingleThreadExecutor().submit(() -> service.onHandleWork(WorkRecorder.work.get(0))); // on a thread of its own

        UploadJobData done = await("the job marked done", () -> {
            UploadJobData row = db.getUploadJobDataDao().get(job.get_id());
            return row != null && row.getSync() ? row : null;
        });
        // The object again uses the id plus .jpg, and the note's first photo URL read back from
        // Room must equal the job's success_url.
        assertTrue(stored(foto.get_id() + ".jpg").length() > 0);
        String url = worker.submit(() -> db.getBitacoraItemDao().get(nota.get_id()).asNota().getFotos().get(0).getUrl())
                .get(5, TimeUnit.SECONDS);
        assertEquals(done.getSuccess_url(), url);
        assertTrue(url, url.contains(foto.get_id() + ".jpg"));
    }

    @Test
    public void aPhotoThatFailsToUploadDoesNotHoldUpTheRestOfTheQueue() throws Exception {
        // perdida points to borrada.png, which is never created, while fachada's file is written;
        // both start out of the cloud with progress 0.
        FotoData perdida = new FotoData(UUID.randomUUID().toString(), "",
                Uri.fromFile(new File(app.getFilesDir(), "borrada.png")).toString(), false, 0);
        FotoData fachada = new FotoData(UUID.randomUUID().toString(), "", Uri.fromFile(png("fachada.png")).toString(), false, 0);
        worker.submit(() -> db.getOptionDao().insertAll(perdida, fachada)).get(5, TimeUnit.SECONDS);

        UploadQueue.Companion.startUploads();
        // Only fachada is awaited: it reaches the cloud only if the queue moves past the failed
        // perdida.
        await("the photo after the failed one in the cloud", () -> {
            FotoData row = db.getOptionDao().find(fachada.getId());
            return row != null && row.getInCloud() ? row : null;
        });
    }

    @Test
    public void aPendingPhotoWhoseFileIsGoneIsDroppedAndTheUploaderGoesOn() throws Exception {
        // This path is a plain file path with no URI scheme, and no file exists at it.
        FotoData perdida = new FotoData(UUID.randomUUID().toString(), "", new File(app.getFilesDir(), "borrada.jpg").getPath(), false, 0);
        worker.submit(() -> db.getOptionDao().insertAll(perdida)).get(5, TimeUnit.SECONDS);
        // At launch MainActivity hands every photo not yet in the cloud to UploaderJob.
        worker.submit(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, done) -> ResumeUploadsTaskKt.resumeUploads(app, done))).get(10, TimeUnit.SECONDS);
        // resumeUploads has already run to completion on the worker, so the work it enqueued
        // should be recorded shortly.
        await("the enqueued work", () -> WorkRecorder.work.isEmpty() ? null : true);

        UploaderJob service = Robolectric.buildService(UploaderJob.class).create().get();
        // Here onHandleWork is awaited with a 10 s timeout, so the row can be checked right after;
        // null means the entry was deleted.
        Executors.newSingleThreadExecutor().submit(() -> service.onHandleWork(WorkRecorder.work.get(0))).get(10, TimeUnit.SECONDS);
        assertNull(worker.submit(() -> db.getOptionDao().find(perdida.getId())).get(5, TimeUnit.SECONDS));
    }

    @Test
    public void theLogosUploadReachesTheListenersOfItsLoad() throws Exception {
        // InformacionEmpresaEditor.getImage follows the picked logo's upload through loadFotoAsync.
        Foto logo = new Foto(Uri.fromFile(png("logo.png")).toString());
        // The listeners are added right after loadFotoAsync returns, before the service handles
        // the work, so no event is missed.
        EventHolder<Foto> carga = BitaUtils.INSTANCE.loadFotoAsync(app, logo);
        List<Integer> avance = new CopyOnWriteArrayList<>();
        List<Foto> subidas = new CopyOnWriteArrayList<>();
        carga.indexedEvent.plusAssign((foto, progress) -> { avance.add(progress); return Unit.INSTANCE; });
        carga.singleEvent.plusAssign(foto -> { subidas.add(foto); return Unit.INSTANCE; });
        await("the enqueued work", () -> WorkRecorder.work.isEmpty() ? null : true);

        // The system hands the work to BitaUploadJob, which reports through its broadcasts.
        BitaUploadJob job = Robolectric.buildService(BitaUploadJob.class).create().get();
        // Not awaited; the test waits for subidas to receive the finished upload instead.
        Executors.newSingleThreadExecutor().submit(() -> job.onHandleWork(WorkRecorder.work.get(0)));
        await("the end of the upload", () -> subidas.isEmpty() ? null : true);
        // The last reported progress is 100, and logo, the same instance passed to loadFotoAsync,
        // ends marked in the cloud with a URL containing its id.
        assertEquals(Integer.valueOf(100), avance.get(avance.size() - 1));
        assertTrue(logo.getInCloud());
        assertTrue(logo.getUrl(), logo.getUrl().contains(logo.get_id()));
    }
}
