package com.talvilia.arqle.bitacoraconstruccion;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob;
import com.talvilia.arqle.bitacoraconstruccion.bita.UploadsTest;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;
import com.talvilia.arqle.bitacoraconstruccion.modelos.EntradaKt;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Nota;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ReporteChacheFile;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.utils.ReportServers;

/** The day's PDF report (jobs 33, 34) against the report and e-mail service stand-in; signing it (job 35). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @org.junit.Before
    public void openDatabase() throws Exception {
        AppDatabaseOfTest.await();
    }
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private static Entrada entrada() {
        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Torre Norte");
        proyecto.getEmpresa().setDescripcion("Constructora Andina");
        Persona destinatario = new Persona();
        destinatario.setEmail("supervisor@obra.example");
        proyecto.getDestinatarios().add(destinatario);
        Calendar dia = Calendar.getInstance();
        dia.set(2026, Calendar.MARCH, 3, 10, 0);
        Entrada entrada = new Entrada(proyecto, dia.getTime());
        for (String texto : new String[] {"Colado de losa en el nivel 2", "Falta barandal en escalera"}) {
            Nota nota = new Nota();
            nota.setTitulo("Nota");
            nota.setDescripcion(texto);
            entrada.getNotas().add(nota);
        }
        Clima clima = new Clima();
        clima.setHora(8);
        clima.setDescripcion("clear sky");
        entrada.getInformacion_climatica().add(clima);
        return entrada;
    }

    private static PdfPreview preview(Entrada entrada) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfPreview.class)
                .putExtra("entrada", new Gson().toJson(entrada));
        PdfPreview screen = Robolectric.buildActivity(PdfPreview.class, intent).setup().get();
        waitFor(() -> screen.pdfFile != null ? screen : null);
        return screen;
    }

    /** Asks on a worker (Room refuses the main thread) until there is an answer, idling the main looper. */
    private static <T> T waitFor(Callable<T> what) {
        try {
            for (int i = 0; i < 300; i++) {
                T t = WORKER.submit(what).get();
                if (t != null) return t;
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }

    /** The text shown by the PDF's text operators (pdfkit writes hex strings in TJ arrays). */
    private static String pdfText(File pdf) throws Exception {
        StringBuilder text = new StringBuilder();
        Matcher tj = Pattern.compile("\\[(.*?)\\] TJ").matcher(new String(Files.readAllBytes(pdf.toPath()), ISO_8859_1));
        while (tj.find()) {
            Matcher hex = Pattern.compile("<([0-9a-f]*)>").matcher(tj.group(1));
            while (hex.find()) for (int i = 0; i < hex.group(1).length(); i += 2)
                text.append((char) Integer.parseInt(hex.group(1).substring(i, i + 2), 16));
            text.append('\n');
        }
        return text.toString();
    }

    private static JsonObject status(LocalServer server) throws Exception {
        try (InputStreamReader in = new InputStreamReader(new URL(server.url + "/status").openStream(), UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class);
        }
    }

    @Test
    public void previewFetchesThePdfOnceThenUsesTheCache() throws Exception {
        // FileProvider keeps the folders of the first app it served; each test has its own app folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        try (LocalServer server = LocalServer.start("stubs/report-server/server.js")) {
            ReportServers.reportes = server.url + "/reportar";
            Entrada entrada = entrada();
            PdfPreview first = preview(entrada);
            String text = pdfText(first.pdfFile);
            assertTrue(text, text.contains("Colado de losa en el nivel 2"));
            assertTrue(text, text.contains("Falta barandal en escalera"));
            assertTrue(text, text.contains("Constructora Andina") && text.contains("Torre Norte"));
            ReporteChacheFile cached = waitFor(() -> LocalStore.Companion.getDatabase().getPhotoDao().findBySha(entrada.hash()));
            assertEquals(first.pdfFile.getPath(), cached.getFile_path());

            PdfPreview second = preview(entrada);
            assertEquals(first.pdfFile, second.pdfFile);
            assertEquals(1, status(server).getAsJsonObject("hits").get("/reportar").getAsInt());

            second.share(null);
            Intent view = shadowOf(second).getNextStartedActivity();
            assertEquals("application/pdf", view.getType());
            assertEquals("com.talvilia.arqle.bitacoraconstruccion.provider", view.getData().getAuthority());
        }
    }

    @Test
    public void sendingWritesOneMessageToTheOutbox() throws Exception {
        try (LocalServer server = LocalServer.start("stubs/report-server/server.js")) {
            ReportServers.reportes = server.url + "/reportar";
            ReportServers.enviar = server.url + "/enviar";
            PdfPreview screen = preview(entrada());
            screen.enviar(screen.findViewById(R.id.pdfView));
            File outbox = new File(status(server).get("outbox").getAsString());
            File[] sent = waitFor(() -> { File[] f = outbox.listFiles(); return f != null && f.length > 0 ? f : null; });
            assertEquals(1, sent.length);
            String message = new String(Files.readAllBytes(sent[0].toPath()), UTF_8);
            assertTrue(message, message.startsWith("To: supervisor@obra.example"));
            assertTrue(message, message.contains("application/pdf"));
            String told = screen.getString(R.string.reporte_enviado_con_exito);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && told.equals(((TextView) ShadowDialog.getLatestDialog()
                    .findViewById(R.id.notification_descripcion)).getText().toString()) ? told : null);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Config(shadows = UploadsTest.WorkRecorder.class)
    public void drawnSignatureIsSavedAsPngAndItsUploadUrlReachesRoom() throws Exception {
        File bucket = Files.createTempDirectory("bucket").toFile();
        FirebaseStorage.setRootDirectory(bucket);
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(UUID.randomUUID() + "@obra.example", "secreta1");
        Entrada entrada = entrada();
        LocalStore.Companion.insertarEntrada(entrada);
        waitFor(() -> LocalStore.Companion.getDatabase().getJobDao().get(entrada.get_id()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirmaActivity.class)
                .putExtra("reporteId", entrada.get_id()).putExtra("projectId", entrada.getProyectoId());
        FirmaActivity screen = Robolectric.buildActivity(FirmaActivity.class, intent).setup().get();
        SignatureView pad = screen.findViewById(R.id.signature_view);
        for (int[] p : new int[][] {{MotionEvent.ACTION_DOWN, 20, 40}, {MotionEvent.ACTION_MOVE, 90, 60}, {MotionEvent.ACTION_UP, 150, 30}})
            pad.onTouchEvent(MotionEvent.obtain(0, 0, p[0], p[1], p[2], 0));
        screen.save(pad);
        byte[] png = Files.readAllBytes(new File(screen.getFilesDir(), "firmas/" + entrada.get_id() + ".png").toPath());
        assertEquals("\u0089PNG", new String(png, 0, 4, ISO_8859_1));

        // The system hands the enqueued upload to UploaderJob; its URL is then written back to Room.
        List<Intent> queued = ReflectionHelpers.getStaticField(UploadsTest.WorkRecorder.class, "work");
        Intent work = waitFor(() -> queued.isEmpty() ? null : queued.get(0));
        Method onHandleWork = UploaderJob.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(Robolectric.buildService(UploaderJob.class).create().get(), work);
        Foto firma = waitFor(() -> {
            Foto foto = EntradaKt.toEntrada(LocalStore.Companion.getDatabase().getJobDao().get(entrada.get_id())).getFirma().getFotos().get(0);
            return foto.getUrl().startsWith(ReportServers.storage) ? foto : null;
        });
        String uid = FirebaseAuth.getInstance().getUid();
        assertTrue(firma.getUrl(), firma.getUrl().contains(uid) && firma.getUrl().contains(firma.get_id() + ".jpg"));
        assertTrue(new File(bucket, "users/" + uid + "/images/" + firma.get_id() + ".jpg").length() > 0);
    }
}
