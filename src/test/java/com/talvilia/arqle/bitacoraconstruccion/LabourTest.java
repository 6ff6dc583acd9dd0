/*
 * Robolectric tests of the day's labour, materials and equipment screens, run against the Room
 * database of a signed-in test user. Each test first stores a Reporte, and often BitaItem rows,
 * through the DAOs on a worker. It then starts ListaActividades or EditorLaboral with Gson-encoded
 * extras named "reporte" and "contratista". Screens load and save asynchronously, so results are
 * read by polling: waitFor re-checks the shown texts or started intents, and waitForValue
 * re-queries Room until a row appears. ModalActivity is tested as the form that returns a person
 * to the editor as an activity result.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.idle;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitFor;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LaborAccesor;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;
import com.talvilia.arqle.bitacoraconstruccion.utils.notificaciones.NotificacionEnvioDeReportesPendientes;
import com.talvilia.arqle.bitacoraconstruccion.view.IncrementalView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/** Labour, materials and equipment of the day (job 27): ListaActividades, EditorLaboral and the crew. */
@RunWith(RobolectricTestRunner.class)
public class LabourTest {
    /**
     * Milliseconds in 24 hours, used to date a report one day earlier.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private AppDatabase db;

    @Before
    public void startedDatabase() throws Exception {
        // Each test gets a database prepared by the test helper for this account. Every DAO call
        // below goes through off(), which runs it on a worker.
        db = AppDatabaseOfTest.signedIn("yo@obra.example");
    }

    @Test
    public void listShowsTheReportsLabourItems() throws Exception {
        // Dated now, so the report is today's.
        Reporte reporte = reporte("p1", System.currentTimeMillis());
        // Quantity 2 and hours 8 for a labour row, which is why the list is expected to show 2 × 8
        // = 16. The materials row has quantity 10 and 1 hour.
        BitaItem albaniles = reporte.addLabor("Albañiles", 2, 8, "labor");
        BitaItem cemento = reporte.addLabor("Cemento", 10, 1, "materiales");
        // The report itself was already stored by reporte(); only its items are inserted here.
        off(() -> { db.getBitacoraItemDao().insertOrReplace(albaniles, cemento); return null; });

        ListaActividades lista = lista(reporte);
        // The list fills asynchronously, so the condition reads the texts again on each poll until
        // both names show.
        waitFor("the labour items are listed", () -> texts(lista).contains("Albañiles") && texts(lista).contains("Cemento"));
        List<String> texts = texts(lista);
        // Grouped by type with a title per group; hours times quantity, materials in units.
        assertTrue(texts.toString(), texts.indexOf(lista.getString(R.string.labor)) < texts.indexOf("Albañiles"));
        assertTrue(texts.toString(), texts.indexOf("Albañiles") < texts.indexOf(lista.getString(R.string.materiales)));
        // The column right after the name holds hours times quantity: 2 × 8 = 16. For materials,
        // the second text after the name is the unit "ud".
        assertEquals("16", texts.get(texts.indexOf("Albañiles") + 1));
        assertEquals("ud", texts.get(texts.indexOf("Cemento") + 2));

        // A tap opens the editor with the report and the item.
        RecyclerView rv = lista.findViewById(R.id.lista_contratistas);
        // The first adapter row must carry the Albañiles item, as the id check below requires.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent editor = shadowOf(lista).getNextStartedActivity();
        assertEquals(EditorLaboral.class.getName(), editor.getComponent().getClassName());
        // Both extras arrive as Gson JSON, and only the ids are compared after decoding them.
        assertEquals(albaniles.get_id(), new Gson().fromJson(editor.getStringExtra("contratista"), BitaItem.class).get_id());
        assertEquals(reporte.get_id(), new Gson().fromJson(editor.getStringExtra("reporte"), Reporte.class).get_id());
    }

    @Test
    public void aDayWithoutLabourCopiesThePreviousDays() throws Exception {
        long hoy = System.currentTimeMillis();
        // Dated exactly one DAY before today's report.
        Reporte ayer = reporte("p2", hoy - DAY);
        BitaItem labor = ayer.addLabor("Fierreros", 3, 8, "labor");
        // With zero quantity and zero hours, this item is expected not to be copied, and it must
        // not be listed.
        BitaItem vacio = ayer.addLabor("Sin horas", 0, 0, "labor");
        off(() -> { db.getBitacoraItemDao().insertOrReplace(labor, vacio); return null; });
        // Today's report is stored with no items, which is the case that makes the list copy the
        // previous day's labour.
        Reporte reporte = reporte("p2", hoy);

        ListaActividades lista = lista(reporte);
        waitFor("yesterday's labour is copied and listed", () -> texts(lista).contains("Fierreros"));
        assertTrue(!texts(lista).contains("Sin horas"));
        // Queried by today's report id and type "contratista", so only the new copies are counted.
        // There is 1 because the zero-hour item was skipped.
        List<BitaItem> copiados = off(() -> db.getBitacoraItemDao().getByReportId(reporte.get_id(), "contratista"));
        assertEquals(1, copiados.size());
        // The copy keeps type and hours; today's quantity is left to fill in.
        assertEquals("labor", copiados.get(0).asLabor().getTipo());
        // The 8 hours come over from yesterday's item.
        assertEquals(8.0, copiados.get(0).asLabor().getHoras(), 0.0);
        assertEquals(reporte.get_id(), copiados.get(0).getReporteId());
    }

    @Test
    public void anEarlierReportOfTheSameAfternoonIsNotThePreviousDay() throws Exception {
        // Today at 16:00 local time; only the hour field is changed.
        Calendar tarde = Calendar.getInstance();
        tarde.set(Calendar.HOUR_OF_DAY, 16);
        // 16:00 minus 7 hours is 09:00 on the same calendar day, so this earlier report does not
        // count as the previous day.
        Reporte temprano = reporte("p9", tarde.getTimeInMillis() - 7 * 3_600_000L);
        BitaItem labor = temprano.addLabor("Fierreros", 3, 8, "labor");
        off(() -> { db.getBitacoraItemDao().insertOrReplace(labor); return null; });
        Reporte reporte = reporte("p9", tarde.getTimeInMillis());

        ListaActividades lista = lista(reporte);
        // With no previous day to copy from, the screen is expected to open the editor for a new
        // item, and nothing is stored for today's report.
        waitFor("a new labour item is opened", () -> shadowOf(lista).peekNextStartedActivity() != null);
        assertTrue(off(() -> db.getBitacoraItemDao().getByReportId(reporte.get_id(), "contratista")).isEmpty());
    }

    @Test
    public void aProjectsFirstDayWithoutLabourOpensANewItem() throws Exception {
        // Project p8 has no earlier report, so there is nothing to copy.
        Reporte reporte = reporte("p8", System.currentTimeMillis());
        ListaActividades lista = lista(reporte);
        waitFor("a new labour item is opened", () -> shadowOf(lista).peekNextStartedActivity() != null);
        Intent editor = shadowOf(lista).getNextStartedActivity();
        assertEquals(EditorLaboral.class.getName(), editor.getComponent().getClassName());
        // The new item arrives as JSON of type "contratista" with a default of 8 hours.
        BitaItem nuevo = new Gson().fromJson(editor.getStringExtra("contratista"), BitaItem.class);
        assertEquals("contratista", nuevo.getType());
        assertEquals(8.0, nuevo.asLabor().getHoras(), 0.0);
    }

    @Test
    public void editorSavesTheLabourItemAndItsResource() throws Exception {
        Reporte reporte = reporte("p3", System.currentTimeMillis());
        // Starts from the same blank item that the list hands over, so save is tested on a new
        // entry.
        EditorLaboral editor = editor(reporte, nuevo(reporte));
        ((TextView) editor.findViewById(R.id.editor_contratistas_descripcion_input)).setText("Cemento");
        // Spinner position 1 is the "materiales" type, as the assertions below expect.
        editor.<Spinner>findViewById(R.id.editor_labor_tipo).setSelection(1);
        // The quantity and price boxes sit inside IncrementalViews and are filled through the type
        // helper.
        type(editor, R.id.editor_contatista_cantidad, "20");
        type(editor, R.id.editor_contatista_precio, "215.5");
        // Draining the looper lets the posted text-change work settle before back is pressed.
        idle();
        // Pressing back is what saves the entry and finishes the editor.
        editor.onBackPressed();

        // The save is asynchronous, so the row is polled by the editor's item id.
        BitaItem guardado = waitForValue("the item is in Room", () -> db.getBitacoraItemDao().get(editor.contratista.get_id()));
        LaborAccesor labor = guardado.asLabor();
        assertEquals("materiales", labor.getTipo());
        assertEquals(20.0, labor.getCantidad(), 0.0);
        // Materials are expected to carry 1 hour, so the total is 20 × 1 = 20. The price of 215.5
        // does not enter this total.
        assertEquals(1.0, labor.getHoras(), 0.0);
        assertEquals(215.5, labor.getPrecio(), 0.0);
        assertEquals(20.0, labor.getTotal(), 0.0);
        // Saving also upserts a Resource found by its description. Exactly one is expected, with
        // its price kept as the string "215.5".
        List<Resource> recursos = waitForValue("the resource is upserted",
                () -> nonEmpty(db.getResourcesDao().byDescription("Cemento")));
        assertEquals(1, recursos.size());
        assertEquals("materiales", recursos.get(0).getResource_type());
        assertEquals("215.5", recursos.get(0).getPrecio());
        assertEquals(reporte.get_id(), recursos.get(0).getReporteId());
        // Reopened, the entry shows its numbers.
        List<String> reabierto = texts(editor(reporte, guardado));
        assertTrue(reabierto.toString(), reabierto.contains("20") && reabierto.contains("215.5"));
        waitForValue("the report is saved", () -> db.getReporteDao().get(reporte.get_id()));
        AlarmManager alarms = (AlarmManager) editor.getSystemService(Context.ALARM_SERVICE);
        // Saving schedules an alarm whose PendingIntent targets
        // NotificacionEnvioDeReportesPendientes; the shadow exposes the intent that was saved in
        // it.
        waitFor("the pending-report alarm is set", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        assertEquals(NotificacionEnvioDeReportesPendientes.class.getName(), shadowOf(
                shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        assertTrue(editor.isFinishing());
        // The editor finishes with result code 1500, the same number the lista helper's note gives
        // as the request code.
        assertEquals(1500, shadowOf(editor).getResultCode());
    }

    @Test
    public void theWorkerFormComesBackWhenTheSystemRecreatesIt() throws Exception {
        // A worker item holding only a name.
        BitaItem persona = new BitaItem();
        persona.setType("persona");
        persona.asPersona().getPersona().setNombres("Juan Pérez");
        Intent modal = new Intent(RuntimeEnvironment.getApplication(), ModalActivity.class)
                .putExtra("persona", new Gson().toJson(persona));
        ActivityController<ModalActivity> screen = Robolectric.buildActivity(ModalActivity.class, modal).setup();
        idle();

        // recreate() destroys and rebuilds the activity from its saved state, and the typed name
        // must still be shown afterwards.
        screen.recreate(); // a rotation
        idle();
        assertEquals("Juan Pérez", ((TextView) screen.get().findViewById(R.id.asignar_trabajador_nombres)).getText().toString());
    }

    @Test
    public void addPersonCreatesThePersonAndAddsItToTheCrew() throws Exception {
        Reporte reporte = reporte("p4", System.currentTimeMillis());
        EditorLaboral editor = editor(reporte, nuevo(reporte));
        ((TextView) editor.findViewById(R.id.editor_contratistas_descripcion_input)).setText("Albañiles");
        // add_personal starts ModalActivity for a result. Robolectric only records that intent, so
        // the test builds the modal activity from it by hand.
        editor.findViewById(R.id.add_personal).performClick();
        Intent modal = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(ModalActivity.class.getName(), modal.getComponent().getClassName());

        ModalActivity screen = Robolectric.buildActivity(ModalActivity.class, modal).setup().get();
        idle();
        ((TextView) screen.findViewById(R.id.asignar_trabajador_nombres)).setText("Juan Pérez");
        ((TextView) screen.findViewById(R.id.asignar_trabajador_telefono)).setText("555-0101");
        // Create is expected to store the person in Room, finish with RESULT_OK, and return the
        // person as JSON under "persona".
        screen.findViewById(R.id.crear_button).performClick();
        waitFor("the form returns the person", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        BitaItem persona = new Gson().fromJson(result.getStringExtra("persona"), BitaItem.class);
        BitaItem enRoom = waitForValue("the person is in Room", () -> db.getBitacoraItemDao().get(persona.get_id()));
        assertEquals("persona", enRoom.getType());
        assertEquals("Juan Pérez", enRoom.asPersona().getPersona().getNombres());

        // Delivers the modal's result to the editor as the framework would, using the same intent
        // that was recorded as started.
        shadowOf(editor).receiveResult(modal, Activity.RESULT_OK, result);
        idle();
        RecyclerView crew = editor.findViewById(R.id.recycler_editor_laboral_nomina_personal);
        waitFor("the crew lists the person", () -> texts(editor).contains("Juan Pérez"));
        assertEquals(1, crew.getAdapter().getItemCount());
        // The quantity follows the crew size, so one member gives 1.
        assertEquals(1.0, ((IncrementalView) editor.findViewById(R.id.editor_contatista_cantidad)).getValue(), 0.0);
        // Adding a member saves the item at once.
        BitaItem guardado = waitForValue("the item is saved with its crew", () -> {
            BitaItem b = db.getBitacoraItemDao().get(editor.contratista.get_id());
            return b != null && b.asLabor().getMiembros().size() == 1 ? b : null;
        });
        Persona miembro = guardado.asLabor().getMiembros().get(0);
        assertEquals("Juan Pérez", miembro.getNombres());
        // The new member takes the item's 8 hours.
        assertEquals(8.0, miembro.getHoras(), 0.0);
    }

    @Test
    public void swipeRemovesACrewMember() throws Exception {
        Reporte reporte = reporte("p5", System.currentTimeMillis());
        BitaItem item = reporte.addLabor("Carpinteros", 2, 8, "labor");
        // Two members of 8 hours each, matching the item's quantity of 2.
        for (String nombre : new String[] {"Ana", "Luis"}) {
            Persona p = new Persona();
            p.setNombres(nombre);
            p.setHoras(8);
            item.asLabor().getMiembros().add(p);
        }
        EditorLaboral editor = editor(reporte, item);
        RecyclerView crew = editor.findViewById(R.id.recycler_editor_laboral_nomina_personal);
        waitFor("the crew is listed", () -> texts(editor).contains("Ana") && texts(editor).contains("Luis"));

        // What ItemTouchHelper does at the end of a left swipe on the first row.
        ItemTouchHelper helper = (ItemTouchHelper) crew.getItemDecorationAt(0);
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        callback.onSwiped(crew.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        idle();
        assertEquals(1, crew.getAdapter().getItemCount());
        // Quantity drops to 1 along with the crew.
        assertEquals(1.0, ((IncrementalView) editor.findViewById(R.id.editor_contatista_cantidad)).getValue(), 0.0);
        // Sets 9 hours, so the saved total is expected to be 1 × 9 = 9.
        type(editor, R.id.editor_contatista_horas, "9");
        editor.onBackPressed();

        BitaItem guardado = waitForValue("the item is saved without the member", () -> db.getBitacoraItemDao().get(item.get_id()));
        List<Persona> miembros = guardado.asLabor().getMiembros();
        assertEquals(1, miembros.size());
        // The swiped row at position 0 was Ana, so only Luis remains.
        assertEquals("Luis", miembros.get(0).getNombres());
        assertEquals(9.0, guardado.asLabor().getHoras(), 0.0);
        assertEquals(9.0, guardado.asLabor().getTotal(), 0.0);
    }

    @Test
    public void aListWithoutLabourTitlesItsFirstGroupByItsType() throws Exception {
        Reporte reporte = reporte("p6", System.currentTimeMillis());
        // The only item is of type "equipos"; the report has no labour at all.
        BitaItem grua = reporte.addLabor("Grúa", 1, 4, "equipos");
        off(() -> { db.getBitacoraItemDao().insertOrReplace(grua); return null; });

        ListaActividades lista = lista(reporte);
        waitFor("the equipment is listed", () -> texts(lista).contains("Grúa"));
        // The first group's title is the equipment title, and no labour title is shown.
        assertTrue(texts(lista).toString(), texts(lista).contains(lista.getString(R.string.equipos)));
        assertTrue(texts(lista).toString(), !texts(lista).contains(lista.getString(R.string.labor)));
    }

    @Test
    public void pickingAFilteredResourceSuggestionTakesThatResource() throws Exception {
        // Prices are stored as strings and read back as numbers by the editor.
        Resource cemento = recurso("Cemento", "materiales", "120.0");
        Resource excavadora = recurso("Excavadora", "equipos", "450.0");
        off(() -> { db.getResourcesDao().insertOrReplace(cemento, excavadora); return null; });
        Reporte reporte = reporte("p7", System.currentTimeMillis());
        EditorLaboral editor = editor(reporte, nuevo(reporte));
        AutoCompleteTextView descripcion = editor.findViewById(R.id.editor_contratistas_descripcion_input);
        // The suggestion adapter is set only after the resources are loaded, so the test waits for
        // it.
        waitFor("the resources are offered", () -> descripcion.getAdapter() != null);

        descripcion.requestFocus();
        // "Exc" should leave exactly one suggestion, Excavadora.
        descripcion.setText("Exc");
        waitFor("the suggestions are filtered", () -> descripcion.getAdapter().getCount() == 1);
        // The dropdown hands the listener its filtered list and the row's position.
        ListView dropdown = new ListView(editor);
        dropdown.setAdapter(descripcion.getAdapter());
        // Position 0 of the filtered adapter is Excavadora. Picking it is expected to set type
        // "equipos" and price 450, and to move the spinner to position 2.
        descripcion.getOnItemClickListener().onItemClick(dropdown, null, 0, 0);
        assertEquals("equipos", editor.contratista.asLabor().getTipo());
        assertEquals(450.0, editor.contratista.asLabor().getPrecio(), 0.0);
        assertEquals(2, editor.<Spinner>findViewById(R.id.editor_labor_tipo).getSelectedItemPosition());
    }

    /**
     * Builds a Resource in memory only; the caller stores it.
     */
    private static Resource recurso(String descripcion, String tipo, String precio) {
        Resource r = new Resource();
        r.setDescripcion(descripcion);
        r.setResource_type(tipo);
        r.setPrecio(precio);
        return r;
    }

    /** A report of the report book, stored as the day's report card has it. */
    private Reporte reporte(String proyecto, long fecha) throws Exception {
        // Stored on a worker before returning, so the screens started afterwards find the report
        // in Room.
        Reporte r = new Reporte();
        r.setProjectId(proyecto);
        r.setFecha(fecha);
        off(() -> { db.getReporteDao().insertOrReplace(r); return null; });
        return r;
    }

    /** The new item ListaActividades.nuevoContratista hands the editor. */
    private static BitaItem nuevo(Reporte reporte) {
        // Blank description, zero quantity and zero hours, with the hours then set to 8.
        BitaItem c = reporte.addLabor("", 0, 0, "labor");
        c.asLabor().setHoras(8.0);
        return c;
    }

    /** Started as the day's report card starts it (ReporteClickListener kind 1, request 1500). */
    private static ListaActividades lista(Reporte reporte) {
        // The report is passed as Gson JSON under "reporte", the same key the editor helper uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListaActividades.class)
                .putExtra("reporte", new Gson().toJson(reporte));
        return Robolectric.buildActivity(ListaActividades.class, intent).setup().get();
    }

    private static EditorLaboral editor(Reporte reporte, BitaItem contratista) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorLaboral.class)
                .putExtra("reporte", new Gson().toJson(reporte))
                .putExtra("contratista", new Gson().toJson(contratista));
        // After setup() the looper is drained so the editor's initial loads finish before the test
        // touches it.
        EditorLaboral editor = Robolectric.buildActivity(EditorLaboral.class, intent).setup().get();
        idle();
        return editor;
    }

    /** Types into an IncrementalView's text box, as the user does. */
    private static void type(EditorLaboral editor, int id, String text) {
        ((TextView) editor.findViewById(id).findViewById(R.id.incremental_button_cantidad)).setText(text);
    }

    /**
     * Maps null or an empty list to null, so waitForValue keeps polling until rows exist.
     */
    private static <T> List<T> nonEmpty(List<T> list) {
        return list == null || list.isEmpty() ? null : list;
    }

    /** Asks Room on a worker until there is an answer. */
    private static <T> T waitForValue(String what, Callable<T> call) throws Exception {
        // Gives up after 20 seconds. Each round drains the looper, runs the query on a worker and,
        // if it got no answer, sleeps 20 ms before trying again.
        long until = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < until) {
            idle();
            T t = off(call);
            if (t != null) return t;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out: " + what);
    }

}
