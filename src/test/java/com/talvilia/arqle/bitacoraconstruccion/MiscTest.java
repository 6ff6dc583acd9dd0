/*
 * Robolectric check of the project gallery's file tile, the file tile being what
 * ArchivoItemClickHandler handles. A local HttpServer on a free port serves a small PDF and counts
 * requests, and an "archivo" item pointing at it is stored in Room for project "obra-1". The
 * gallery is opened for that project, its one tile is tapped, and the test waits until the server
 * has answered once and a matching PDF has appeared in the temp directory. Only then does it check
 * that no explicit activity, such as the photo viewer, was started.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitFor;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.sun.net.httpserver.HttpServer;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.nio.charset.StandardCharsets;

/** Orphan pieces brought into the build, checked through the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    /**
     * A file tile of the project gallery (ArchivoItemClickHandler) downloads the file to open it in
     * an app of its type, instead of opening the photo viewer. (On a device the download lands in
     * the cache directory, which the FileProvider shares; the JVM's temp directory here is outside
     * it, so the view intent itself is not checked.)
     */
    @Test
    public void galleryFileTileDownloadsTheFileToOpenIt() throws Exception {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("yo@obra.example", null));
        // The database is awaited after signing in, so the gallery queries it under that user.
        AppDatabase db = AppDatabaseOfTest.await();
        byte[] pdf = "%PDF-1.4 plano".getBytes(StandardCharsets.UTF_8);
        AtomicInteger downloads = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/plano.pdf", ex -> {
            ex.sendResponseHeaders(200, pdf.length);
            ex.getResponseBody().write(pdf);
            ex.close();
            // Counted only after the body is written and the exchange closed, so 1 means one whole
            // response went out.
            downloads.incrementAndGet();
        });
        server.start();
        // Creating and deleting a probe file is how the temp directory is found, since the
        // download lands there.
        File probe = File.createTempFile("probe", ".x");
        File tmp = probe.getParentFile();
        probe.delete();
        // Starting a second early keeps a file written in this test from being missed where file
        // times are rounded down to whole seconds.
        long start = System.currentTimeMillis() - 1_000;
        try {
            BitaItem archivo = new BitaItem();
            archivo.setType("archivo");
            archivo.setProjectId("obra-1");
            archivo.setTimestamp(1_000);
            // The URL uses the port the server actually bound, and "pdf" as the attachment type.
            archivo.asFile().setDoc(new ArchivoAdjunto("http://127.0.0.1:" + server.getAddress().getPort() + "/plano.pdf", "pdf"));
            off(() -> { db.getBitacoraItemDao().insertOrReplace(archivo); return null; });

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaleriaRecursos.class).putExtra("proyecto_id", "obra-1");
            GaleriaRecursos galeria = Robolectric.buildActivity(GaleriaRecursos.class, intent).setup().get();
            RecyclerView grid = galeria.findViewById(R.id.pager);
            // Waits for the adapter and exactly one child, the file tile.
            waitFor("the file tile is listed", () -> grid.getAdapter() != null && grid.getChildCount() == 1);

            grid.getChildAt(0).performClick();
            // Both must hold: one request served and a .pdf with these exact bytes written since
            // start.
            waitFor("the file is downloaded", () -> downloads.get() == 1 && downloaded(tmp, start, pdf));
            Intent started = shadowOf(galeria).getNextStartedActivity();
            // Not the photo viewer.
            assertTrue(started == null || started.getComponent() == null);
        } finally {
            // The server is stopped in finally, so a failed wait still frees the port.
            server.stop(0);
        }
    }

    /**
     * Scans only .pdf names and accepts a file modified at or after since whose bytes equal
     * content; older files with the same content are ignored.
     */
    private static boolean downloaded(File dir, long since, byte[] content) throws Exception {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".pdf"));
        // listFiles gives null when the directory cannot be listed, which counts as not yet
        // downloaded.
        if (files == null) return false;
        for (File f : files) {
            if (f.lastModified() >= since && Arrays.equals(content, Files.readAllBytes(f.toPath()))) return true;
        }
        return false;
    }

}
