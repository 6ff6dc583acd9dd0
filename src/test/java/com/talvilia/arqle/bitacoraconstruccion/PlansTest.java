/*
 * Tests plans under Robolectric with native graphics and the PdfRenderer shadows. Before each
 * test, setup signs in with a Google credential and records the user snapshot. It also points
 * Storage at a new temporary bucket, empties FileProvider's cache and waits until Room opens at
 * this app's bita path. One test picks a hand-built two-page PDF on main pager page 1 and checks
 * the copy, the uploads, the Room pages, the list and the page opened in EditorPDF. The others
 * check that a drawn stroke survives saving and reopening, that the gallery shows only one
 * project's plans, and that PlanViewer matches the bundled JSON.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.idle;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitFor;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;
import com.talvilia.arqle.pdfeditor.Editor2;
import com.talvilia.arqle.pdfeditor.editor2.ToolFree;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.adapter.MainPagerAdapter;
import app.ui.BitaPdfFragment;
import com.talvilia.arqle.bitacoraconstruccion.bita.PlanPainter;

/**
 * Plans: a plan picked on the main screen's page 1 is copied, uploaded and listed page by page
 * (job 10); a page opens in EditorPDF and keeps its annotations (job 11); the project's plans
 * gallery and the plan viewer (job 19).
 *
 * PdfRenderer does not run on this host (Robolectric 4.18.1 has no shadow for it and its native part
 * fails on the JVM), so these tests use ShadowPdfRenderer, a stand-in for the device renderer that
 * reads the PDF's page objects and sizes and paints each page one plain colour. The picked PDF is the
 * hand-written two-page one below.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class PlansTest {

    // Assigned inside the wait in setup, once the app's database is open at the expected path.
    private AppDatabase db;
    // A new folder per test, so objects left by earlier tests never match the checks.
    private File bucket;

    @Before
    public void signedInWithStorage() throws Exception {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("planos@obra.example", null));
        // what MainActivity.updateUI keeps of the signed-in user
        SolidApplication.userSnapshot = new SolidApplication.Companion.UserSnapshot(FirebaseAuth.getInstance().getCurrentUser());
        bucket = Files.createTempDirectory("bucket").toFile();
        FirebaseStorage.setRootDirectory(bucket);
        // FileProvider keeps the folders of the first app it served; each test has its own app folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // The database must be at this test's application path. A database still open from an
        // earlier test's app would have a different path and keep the wait going.
        String path = RuntimeEnvironment.getApplication().getDatabasePath("bita").getPath();
        waitFor("SolidApplication opens the database", () -> (db = LocalStore.Companion.getDatabase()) != null
                && path.equals(off(() -> db.getOpenHelper().getWritableDatabase().getPath())));
    }

    @Test
    public void planPickedOnPage1IsCopiedUploadedAndListedPageByPage() throws Exception {
        // One Host only builds the pager adapter; show() adds page 1 to a separate Host, which the
        // test then uses.
        Host host = show(new MainPagerAdapter(Robolectric.buildActivity(Host.class).setup().get()).createFragment(1));
        String uid = FirebaseAuth.getInstance().getUid();
        File bita = host.getExternalFilesDir("bita");

        byte[] pdf = twoPagePdf();
        pick(host, shared("plano.pdf", pdf));
        // Passes when bita holds exactly one PDF and the bucket holds an object under its name
        // with the same byte count.
        waitFor("the PDF is copied to bita/ and stored", () -> {
            File copy = only(bita, ".pdf");
            return copy != null && new File(bucket, "users/" + uid + "/images/" + copy.getName()).length() == pdf.length;
        });
        // The copy in bita is byte for byte the picked PDF.
        assertArrayEquals(pdf, Files.readAllBytes(only(bita, ".pdf").toPath()));

        // Passes when Room holds two pdf rows and both thumbnails point into Storage, which means
        // both are uploaded.
        waitFor("each page is stored in Room with its uploaded thumbnail", () -> {
            List<BitaItem> pages = off(() -> db.getBitacoraItemDao().byTypeSync("pdf"));
            return pages.size() == 2 && pages.stream().allMatch(p -> p.asPDF().getDoc().getThumbnail().startsWith(FirebaseStorage.getBaseUrl()));
        });
        List<BitaItem> stored = off(() -> db.getBitacoraItemDao().byTypeSync("pdf"));
        // The download URL the Storage reference gives for the copy, which every page row must
        // carry as its doc URL.
        String url = FirebaseStorage.getInstance().getReference().child("users/" + uid + "/images/" + only(bita, ".pdf").getName())
                .getDownloadUrl().getResult().toString();
        // Pages 0 and 1 appear once each; sorting makes the list order irrelevant.
        assertEquals(List.of(0, 1), stored.stream().map(p -> p.asPDF().getPage()).sorted().collect(Collectors.toList()));
        for (BitaItem item : stored) {
            assertEquals("pdf", item.asPDF().getDoc().getType());
            assertEquals(url, item.asPDF().getDoc().getUrl());
            // Each page's thumbnail is stored as users/<uid>/thumbnails/<doc id>.jpeg.
            assertTrue(new File(bucket, "users/" + uid + "/thumbnails/" + item.asPDF().getDoc().get_id() + ".jpeg").exists());
        }
        RecyclerView list = host.findViewById(R.id.recycler_lista);
        waitFor("both pages are listed", () -> list.getChildCount() == 2);
        // The instructions are hidden once the list has items.
        assertEquals(View.GONE, host.findViewById(R.id.galeria_instruciones).getVisibility());

        // a tap on the first page opens it in EditorPDF, which downloads the PDF from its Storage URL
        Intent open = null;
        // Clicks children in turn until one opens page 0, since the list order is not fixed. If
        // none does, getChildAt runs past the end, returns null and the test fails with an
        // exception.
        for (int i = 0; open == null; i++) {
            list.getChildAt(i).performClick();
            Intent next = shadowOf(host).getNextStartedActivity();
            if (new Gson().fromJson(next.getStringExtra("item"), BitaItem.class).asPDF().getPage() == 0) open = next;
        }
        EditorPDF editor = Robolectric.buildActivity(EditorPDF.class, open).setup().get();
        BitaItem shown = pageShown(editor).getBitaItem();
        assertEquals(0, shown.asPDF().getPage());
        // EditorPDF saves the downloaded PDF into bita as <item id>.pdf, holding the original
        // bytes.
        assertArrayEquals(pdf, Files.readAllBytes(new File(bita, shown.get_id() + ".pdf").toPath()));
    }

    @Test
    public void annotationDrawnOnAPageIsSavedAndShowsWhenThePageIsReopened() throws Exception {
        BitaItem page = uploadedPage("");
        Host host = show(new MainPagerAdapter(Robolectric.buildActivity(Host.class).setup().get()).createFragment(1));
        RecyclerView list = host.findViewById(R.id.recycler_lista);
        waitFor("the page is listed", () -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(EditorPDF.class.getName(), open.getComponent().getClassName());

        EditorPDF editor = Robolectric.buildActivity(EditorPDF.class, open).setup().get();
        BitaPdfFragment fragment = pageShown(editor);
        Editor2 canvas = fragment.editor;
        canvas.setTool(new ToolFree(canvas)); // the panel's free-draw button
        // Down, move and up at three points with a single timestamp make one stroke, hence exactly
        // one renderable.
        long t = SystemClock.uptimeMillis();
        for (int[] p : new int[][] {{MotionEvent.ACTION_DOWN, 30, 30}, {MotionEvent.ACTION_MOVE, 80, 60}, {MotionEvent.ACTION_UP, 120, 90}})
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, p[0], p[1], p[2], 0));
        assertEquals(1, canvas.getRendereables().getRendereables().size());
        // Back triggers the save, so the test waits until the row's doc data in Room is no longer
        // empty.
        editor.onBackPressed();
        waitFor("the annotation is saved in Room", () -> !off(() -> db.getBitacoraItemDao().get(page.get_id())).asPDF().getDoc().getData().isEmpty());

        // reopened from the list, as the page now stands in Room
        Intent[] again = new Intent[1];
        // The list may still hold the old item, so each try clicks again. The one-element array
        // carries the last intent out of the lambda.
        waitFor("the list holds the saved page", () -> {
            list.getChildAt(0).performClick();
            again[0] = shadowOf(host).getNextStartedActivity();
            return !new Gson().fromJson(again[0].getStringExtra("item"), BitaItem.class).asPDF().getDoc().getData().isEmpty();
        });
        EditorPDF reopened = Robolectric.buildActivity(EditorPDF.class, again[0]).setup().get();
        // The reopened editor rebuilds the stroke from the saved data, so exactly one renderable
        // appears.
        waitFor("the annotation shows again", () -> pageShown(reopened).editor.getRendereables().getRendereables().size() == 1);
    }

    @Test
    public void plansGalleryListsTheProjectsPlans() throws Exception {
        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Hospital regional");
        // Stores the project so that the gallery can show its description.
        off(() -> { db.getKeyDao().insertAll(ProyectosKt.toData(proyecto)); return null; });
        uploadedPage(proyecto.get_id());
        // A page for another project id; the gallery must list only the first, so the count is
        // one.
        uploadedPage("otro-proyecto");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaleriaDePlanosActivity.class).putExtra("projectId", proyecto.get_id());
        GaleriaDePlanosActivity gallery = Robolectric.buildActivity(GaleriaDePlanosActivity.class, intent).setup().get();
        waitFor("the project's plan is listed", () -> {
            RecyclerView list = gallery.findViewById(R.id.recycler_lista);
            return list != null && list.getChildCount() == 1;
        });
        assertEquals("Hospital regional", ((TextView) gallery.findViewById(R.id.proyecto_descripcion)).getText().toString());
    }

    @Test
    public void planViewerDrawsTheBundledBuckets() throws Exception {
        PlanViewer viewer = Robolectric.buildActivity(PlanViewer.class).setup().get();
        PlanPainter painter = viewer.findViewById(R.id.painter);
        String raw = new String(viewer.getResources().openRawResource(R.raw.data).readAllBytes(), StandardCharsets.UTF_8);
        JSONArray buckets = new JSONObject(raw).getJSONArray("buckets");
        // One renderable is expected per bucket in the raw JSON.
        assertEquals(buckets.length(), painter.renderables.size());
        JSONObject last = buckets.getJSONObject(buckets.length() - 1).getJSONObject("second");
        // The last renderable's second point must equal the last bucket's "second" x and y
        // exactly, after the cast to float.
        assertEquals((float) last.getDouble("x"), painter.renderables.get(buckets.length() - 1).points.get(1).x, 0f);
        assertEquals((float) last.getDouble("y"), painter.renderables.get(buckets.length() - 1).points.get(1).y, 0f);
    }

    // --- helpers ---

    /** A page item (page 2 of a two-page PDF) as the upload leaves it, its PDF stored in Storage. */
    private BitaItem uploadedPage(String projectId) throws Exception {
        // nanoTime in the name gives every seeded page its own object, even within one test.
        String name = "planos/" + System.nanoTime() + ".pdf";
        new File(bucket, "planos").mkdirs();
        Files.write(new File(bucket, name).toPath(), twoPagePdf());
        // The item is built from the stored object's download URL, as an upload would leave it.
        BitaItem item = BitaItem.Companion.crearDocumentoPDFSinContexto(
                FirebaseStorage.getInstance().getReference().child(name).getDownloadUrl().getResult().toString());
        item.setProjectId(projectId);
        item.asPDF().setPage(1);
        Store3.Companion.salvarItem(item);
        // salvarItem stores the item, and the helper returns only once Room holds it.
        waitFor("the page is in Room", () -> off(() -> db.getBitacoraItemDao().get(item.get_id())) != null);
        return item;
    }

    private BitaPdfFragment pageShown(EditorPDF editor) throws Exception {
        // Passes once both the fragment and its view exist, which is when the page is usable.
        waitFor("the page is rendered into the editor", () -> editor.getBitaPdfFragment() != null
                && editor.getBitaPdfFragment().getView() != null);
        return editor.getBitaPdfFragment();
    }

    private static void pick(Host host, Uri picked) throws Exception {
        // Checks that the add button starts a GET_CONTENT chooser for PDFs. It then returns the
        // Uri with RESULT_OK and idles so that the copy starts.
        host.findViewById(R.id.panel_add_pdfdocument).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        assertEquals("application/pdf", chooser.intent.getType());
        shadowOf(host).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
    }

    /** A file another app shares, as a content: Uri with its display name. */
    private static Uri shared(String name, byte[] bytes) throws Exception {
        // The file must sit in a folder the app's FileProvider configuration covers; otherwise
        // getUriForFile throws IllegalArgumentException.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared");
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.talvilia.arqle.bitacoraconstruccion.provider", file);
    }

    private static File only(File dir, String ext) {
        // listFiles returns null for a missing folder. Both that case and zero or several matches
        // give null, so a wait keeps polling.
        File[] files = dir.listFiles((d, n) -> n.endsWith(ext));
        return files != null && files.length == 1 ? files[0] : null;
    }

    /** A small valid PDF of two pages, written by hand (PdfDocument cannot create one on this host). */
    private static byte[] twoPagePdf() {
        // Object 1 is the catalog, object 2 the page tree with two kids, and objects 3 and 4 are
        // pages of 200 by 300 points.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            // Records each object's offset before writing it. The text is ASCII, so characters
            // equal bytes: the first object starts at 9, right after "%PDF-1.4\n".
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The table has five entries: the free entry 0, then objects 1 to 4. Each line is 20
        // bytes, so object 1 reads 0000000009 00000 n.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        // The trailer names object 1 as the root, and startxref gives the byte offset of the xref
        // keyword recorded above.
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        // Encoded as US-ASCII so that the recorded offsets match the bytes.
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static Host show(Fragment page) throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // commitNow and idle let the fragment create its view and run its first posted work before
        // the caller looks it up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return host;
    }

}
