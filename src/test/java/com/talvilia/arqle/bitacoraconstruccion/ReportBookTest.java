/*
 * Drives the report book EditorEntrada against Room, seeded with one signed-in user's project.
 * open builds the book and waits until card finds the fragment for the report the inner ViewPager2
 * shows. Tests then click that card's buttons and check the intents started, with the report and
 * weather servers replaced by local stub servers. The file's own waitFor idles the main looper
 * between polls: a callable answers null for "not yet" and any non-null value for done.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob;
import com.talvilia.arqle.bitacoraconstruccion.bita.UploadsTest;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;
import com.talvilia.arqle.bitacoraconstruccion.modelos.EntradaKt;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.adapter.ReporteFragment;
import app.ui.BitaUtilsKt;
import app.ui.ReportEditorFragment;
import app.utils.Quota;
import app.utils.ReportServers;

/** The report book EditorEntrada (job 21), the day's report card (job 24), its preview (job 33) and signing it (job 35). */
@RunWith(RobolectricTestRunner.class)
public class ReportBookTest {
    /**
     * Rebuilt by signedInWithAProject before every test.
     */
    private AppDatabase db;
    /**
     * One project per test instance; the book and every check go by its id.
     */
    private final Proyecto proyecto = new Proyecto();

    @Before
    public void signedInWithAProject() throws Exception {
        db = AppDatabaseOfTest.signedIn("yo@obra.example");
        proyecto.setDescripcion("Torre Norte");
        off(() -> { db.getKeyDao().insertAll(ProyectosKt.toData(proyecto)); return null; });
    }

    /**
     * Kept from the last open so a test can pause, stop and destroy the book, which is when
     * closing saves the day's report.
     */
    private ActivityController<EditorEntrada> controller;

    /** Opens the report book as the project dashboard does (openInformes) and waits for the day's card. */
    private EditorEntrada open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorEntrada.class)
                .putExtra("proyecto", new Gson().toJson(proyecto));
        controller = Robolectric.buildActivity(EditorEntrada.class, intent).setup();
        EditorEntrada book = controller.get();
        // The callable answers true or null, never false, because waitFor would treat a non-null
        // false as done.
        waitFor(() -> card(book) != null ? true : null);
        return book;
    }

    private static ReportEditorFragment reports(EditorEntrada book) {
        // Assumes the book's first fragment is the ReportEditorFragment.
        return (ReportEditorFragment) book.getSupportFragmentManager().getFragments().get(0);
    }

    /** The card the inner pager shows. */
    private static ReporteFragment card(EditorEntrada book) {
        ReportEditorFragment reports = reports(book);
        ViewPager2 pager = reports.requireView().findViewById(R.id.entrada_pager_2);
        // The child manager may hold cards of other pages, so the card is chosen by matching its
        // report id with the report at the pager's current position; a card without a view yet is
        // passed over.
        for (Fragment f : reports.getChildFragmentManager().getFragments()) {
            // The size check keeps get from throwing while the pager's position is ahead of the
            // report list.
            if (f instanceof ReporteFragment && f.getView() != null && pager.getCurrentItem() < reports.getReports().size()
                    && ((ReporteFragment) f).reporte.get_id().equals(reports.getReports().get(pager.getCurrentItem()).get_id())) {
                return (ReporteFragment) f;
            }
        }
        // Returning null makes waitFor keep polling.
        return null;
    }

    private static String day(long time) {
        // yyMMdd is two-digit year, month and day, the form getFechaCorta is compared against, in
        // the default time zone.
        return new SimpleDateFormat("yyMMdd").format(new Date(time));
    }

    @Test
    public void todaysReportIsCreatedAndItsCardCountsItsNotes() throws Exception {
        EditorEntrada book = open();
        ReporteFragment card = card(book);
        // Opening a project with no stored reports gives a report for today.
        assertEquals(day(System.currentTimeMillis()), card.reporte.getFechaCorta());
        assertEquals(proyecto.get_id(), card.reporte.getProjectId());
        assertEquals("Torre Norte", ((TextView) book.findViewById(R.id.editor_entrada_nombre_proyecto)).getText().toString());

        // a note written for the day shows in the card's counter
        BitaItem nota = card.reporte.addNota("Colado de losa");
        off(() -> { db.getBitacoraItemDao().insertOrReplace(nota); return null; });
        TextView notas = card.requireView().findViewById(R.id.editor_entradas_notas_cantidad_view);
        waitFor(() -> "1".equals(notas.getText().toString()) ? true : null);

        // "sign" opens the signature screen on this report
        card.requireView().findViewById(R.id.entrada_fragment_button_firmar).performClick();
        // The sign button starts the signature screen within the click, so no wait is needed here,
        // unlike for the survey below.
        Intent firma = shadowOf(book).getNextStartedActivity();
        assertEquals(FirmaActivity2.class.getName(), firma.getComponent().getClassName());
        assertEquals(card.reporte.get_id(), firma.getStringExtra("reporteId"));
        assertEquals(proyecto.get_id(), firma.getStringExtra("projectId"));

        // "survey" opens the day's survey with its item, as EncuestasView reads it
        card.requireView().findViewById(R.id.entrada_fragment_encuestas_info).performClick();
        Intent[] survey = new Intent[1];
        waitFor(() -> (survey[0] = shadowOf(book).getNextStartedActivity()) != null ? true : null);
        assertEquals(EncuestasView.class.getName(), survey[0].getComponent().getClassName());
        // The item is passed as a string that includes the report's id.
        assertTrue(survey[0].getStringExtra("item").contains(card.reporte.get_id()));
    }

    @Test
    public void datePickerJumpsToOrCreatesThatDaysReport() {
        EditorEntrada book = open();
        ReportEditorFragment reports = reports(book);
        Reporte today = card(book).reporte;

        // Tapping the date shows the picker under the tag "Datepickerdialog"; idling commits it.
        reports.requireView().findViewById(R.id.editor_entrada_fecha).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) reports.getParentFragmentManager().findFragmentByTag("Datepickerdialog");
        Calendar yesterday = Calendar.getInstance();
        // Subtracting a day through Calendar also crosses month and year ends.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.onDayOfMonthSelected(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // onDayOfMonthSelected only marks the day; notifyOnDateListener delivers it to the
        // listener, as confirming the picker does.
        picker.notifyOnDateListener();
        idle();

        // yesterday's report is new, placed before today's, and shown
        assertEquals(2, reports.getReports().size());
        waitFor(() -> card(book) != null && !card(book).reporte.get_id().equals(today.get_id()) ? true : null);
        assertEquals(day(yesterday.getTimeInMillis()), card(book).reporte.getFechaCorta());
        assertEquals(today, reports.getReports().get(1));

        // choosing today jumps back to today's report without creating one
        reports.onDateSet(picker, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        waitFor(() -> card(book) != null && card(book).reporte.get_id().equals(today.get_id()) ? true : null);
        assertEquals(2, reports.getReports().size());
    }

    @Test
    public void previewCancelsTheReminderAndShowsTheDaysPdf() throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        try (LocalServer server = LocalServer.start("stubs/report-server/server.js");
             LocalServer weather = LocalServer.start("stubs/weather-server/server.js")) {
            // ReportServers holds the endpoints in static fields; pointing them at the stubs keeps
            // the PDF request and the weather lookup local.
            ReportServers.reportes = server.url + "/reportar";
            ReportServers.clima = weather.url + "/clima";
            EditorEntrada book = open();
            ReporteFragment card = card(book);
            AlarmManager alarms = book.getSystemService(AlarmManager.class);
            // Schedules the pending-report reminder so the test can see the preview cancel it.
            BitaUtilsKt.scheduleReportAlarm(book, System.currentTimeMillis());
            assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

            card.requireView().findViewById(R.id.entrada_fragment_button_vista_previa).performClick();
            // Checked right after the click, so the cancellation must happen within the click
            // itself.
            assertNull("the pending-report reminder is cancelled", shadowOf(alarms).getNextScheduledAlarm());
            // The preview intent carries the report as an Entrada in JSON under "entrada".
            Intent preview = waitFor(() -> shadowOf(book).getNextStartedActivity());
            assertEquals(PdfPreview.class.getName(), preview.getComponent().getClassName());
            Entrada entrada = new Gson().fromJson(preview.getStringExtra("entrada"), Entrada.class);
            assertEquals(card.reporte.get_id(), entrada.get_id());

            PdfPreview screen = Robolectric.buildActivity(PdfPreview.class, preview).setup().get();
            // pdfFile stays null until the PDF has been fetched and written.
            waitFor(() -> screen.pdfFile != null ? true : null);
            assertTrue(screen.pdfFile.length() > 0);
        }
    }

    @Test
    public void aStoredReportsCardShowsTheDaysWeatherKeptInRoom() throws Exception {
        try (LocalServer weather = LocalServer.start("stubs/weather-server/server.js")) {
            ReportServers.clima = weather.url + "/clima";
            // The coordinates give the weather lookup a location, and the project row is replaced
            // so the book reads them.
            proyecto.getLocation().setCoords(java.util.Arrays.asList(-99.13, 19.43));
            off(() -> { db.getKeyDao().insertAll(ProyectosKt.toData(proyecto)); return null; });
            Reporte stored = proyecto.crearReporte(System.currentTimeMillis());
            // A stored, modified report for today is the one the book shows, instead of creating a
            // new one.
            stored.setModificado(System.currentTimeMillis());
            off(() -> { db.getReporteDao().insertOrReplace(stored); return null; });

            ReporteFragment card = card(open());
            assertEquals(stored.get_id(), card.reporte.get_id());
            waitFor(() -> card.requireView().findViewById(R.id.clima_resumen_view).getVisibility() == android.view.View.VISIBLE ? true : null);
            // The hourly weather is saved back onto the report in Room as 24 entries, one per
            // hour.
            Reporte kept = waitFor(() -> { Reporte r = off(() -> db.getReporteDao().get(stored.get_id())); return r != null && r.getClima().size() == 24 ? r : null; });
            // the card shows the hours 8, 12 and 16 of what Room keeps
            com.talvilia.arqle.bitacoraconstruccion.view.ClimaView noon = card.requireView().findViewById(R.id.clima_12h);
            // The int cast drops the fraction, so 21.7 is shown as "21°c".
            assertEquals((int) EntradaKt.getClima(kept.getClima(), 12).getTemperatura() + "°c", noon.getTemp().getText().toString());
        }
    }

    @Test
    public void closingTheBookSavesTheDaysReportOnlyWithinTheQuota() throws Exception {
        // Remote Config holds no limits here: a new report is over the quota unless the user is exempt.
        ReporteFragment card = card(open());
        String id = card.reporte.get_id();
        BitaItem nota = card.reporte.addNota("Colado de losa");
        off(() -> { db.getBitacoraItemDao().insertOrReplace(nota); return null; });
        controller.pause().stop().destroy();
        // A wait cannot prove that something is absent, so the looper is idled 20 times with 20 ms
        // pauses (about 0.4 s). That gives any save a chance to run before the test asserts that
        // nothing was stored.
        for (int i = 0; i < 20; i++) { idle(); Thread.sleep(20); }
        assertNull("over the quota nothing is saved", off(() -> db.getReporteDao().get(id)));

        Quota.Companion.setQuotaAllowed(true); // what Quota.init sets for an exempt (@empresa.example) user
        try {
            // The reopened book's report must carry the same id, since the wait below looks up id.
            card = card(open());
            controller.pause().stop().destroy();
            // Ends once the report row exists.
            waitFor(() -> off(() -> db.getReporteDao().get(id)));
        } finally {
            // Restored in finally so the exemption doesn't carry into later tests.
            Quota.Companion.setQuotaAllowed(false);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    @Config(shadows = UploadsTest.WorkRecorder.class)
    public void aSignatureDrawnFromTheCardIsUploadedKeptOnTheReportAndInItsPdf() throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // WorkRecorder collects the upload intents that would be enqueued; clearing its static
        // list leaves only this test's work.
        List<Intent> queued = ReflectionHelpers.getStaticField(UploadsTest.WorkRecorder.class, "work");
        queued.clear();
        try (LocalServer server = LocalServer.start("stubs/report-server/server.js");
             LocalServer weather = LocalServer.start("stubs/weather-server/server.js")) {
            ReportServers.reportes = server.url + "/reportar";
            ReportServers.clima = weather.url + "/clima";
            EditorEntrada book = open();
            ReporteFragment card = card(book);
            String id = card.reporte.get_id();
            // Storing the report first puts it within the quota, so the signature URL can later be
            // saved onto it.
            off(() -> { db.getReporteDao().insertOrReplace(card.reporte); return null; }); // a stored report (within the quota)
            card.requireView().findViewById(R.id.entrada_fragment_button_firmar).performClick();
            FirmaActivity2 screen = Robolectric.buildActivity(FirmaActivity2.class, shadowOf(book).getNextStartedActivity()).setup().get();
            SignatureView pad = screen.findViewById(R.id.signature_view);
            // A three-point stroke: down at (20, 40), move to (90, 60) and up at (150, 30), with
            // event and down times of 0.
            for (int[] p : new int[][] {{MotionEvent.ACTION_DOWN, 20, 40}, {MotionEvent.ACTION_MOVE, 90, 60}, {MotionEvent.ACTION_UP, 150, 30}})
                pad.onTouchEvent(MotionEvent.obtain(0, 0, p[0], p[1], p[2], 0));
            ((ViewGroup) ((ViewGroup) pad.getParent()).getChildAt(1)).getChildAt(2).performClick(); // "Guardar firma"

            // The system hands the enqueued upload to UploaderJob; its URL is then kept on the report in Room.
            Intent work = waitFor(() -> queued.isEmpty() ? null : queued.get(0));
            // onHandleWork is reached by reflection and given the first recorded intent, as the
            // system would hand it to the job.
            Method onHandleWork = UploaderJob.class.getDeclaredMethod("onHandleWork", Intent.class);
            onHandleWork.setAccessible(true);
            UploaderJob service = Robolectric.buildService(UploaderJob.class).create().get();
            // The job runs on a separate thread while this thread polls Room; the Future is not
            // kept.
            Executors.newSingleThreadExecutor().submit(() -> onHandleWork.invoke(service, work)); // on a thread of its own
            // Done when the stored report has a signature marked synced.
            Reporte kept = waitFor(() -> { Reporte r = off(() -> db.getReporteDao().get(id)); return r != null && r.getFirma() != null && r.getFirma().getSync() ? r : null; });
            // The upload's object path is users/<uid>/images/<report id>.jpg.
            String object = "users/" + FirebaseAuth.getInstance().getUid() + "/images/" + id + ".jpg";
            assertTrue(FirebaseStorage.getInstance().getReference().child(object).getDownloadUrl().isSuccessful());
            // A Storage download URL carries the object path with each "/" encoded as %2F, so
            // users/u/images/r.jpg appears as /o/users%2Fu%2Fimages%2Fr.jpg?alt=media.
            assertTrue(kept.getFirma().getUrl(), kept.getFirma().getUrl().contains("/o/" + object.replace("/", "%2F") + "?alt=media"));

            // the next preview posts the day's entry with the signature
            waitFor(() -> card.reporte.getFirma() != null && card.reporte.getFirma().getSync() ? true : null);
            card.requireView().findViewById(R.id.entrada_fragment_button_vista_previa).performClick();
            PdfPreview preview = Robolectric.buildActivity(PdfPreview.class, waitFor(() -> shadowOf(book).getNextStartedActivity())).setup().get();
            waitFor(() -> preview.pdfFile != null ? true : null);
            String text = ReportTest.pdfText(preview.pdfFile);
            // "Firma" must end a line. Line breaks are removed before searching for id + ".jpg"
            // because the PDF text may wrap it.
            assertTrue(text, text.contains("Firma\n") && text.replace("\n", "").contains(id + ".jpg"));
        }
    }

    private static void idle() {
        // Runs everything queued on the main looper, which Robolectric otherwise leaves waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until there is an answer. */
    private static <T> T waitFor(Callable<T> what) {
        try {
            // 300 rounds with 20 ms pauses give about 6 seconds, plus the time spent idling.
            for (int i = 0; i < 300; i++) {
                idle();
                T t = what.call();
                if (t != null) return t;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Any exception from the callable or the sleep fails the test at once and keeps its
            // cause.
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out");
    }
}
