/*
 * Exercises the Room-backed task list, the task editor, the responsible-people picker and the
 * daily survey, all against a report for today created before each test. Each test builds the
 * activities under Robolectric and feeds one activity's started intent into the next. It relays
 * results by hand, then reads Room through off(), because Room refuses the main thread. It polls
 * with waitIdle while the app's background work finishes. The survey intent comes from
 * SurveyLauncher itself, run in a coroutine on a worker thread, so the survey screen gets the same
 * extras the day's card would send.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitIdle;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.EncuestaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.view.SeleccionarResponsable;
import com.talvilia.arqle.bitacoraconstruccion.view.SiNoButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.ui.SurveyLauncher;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The report's tasks list (job 28) with the task editor and the responsible-people picker (jobs 31, 32), and the day's survey (job 29), opened from the day's card. */
@RunWith(RobolectricTestRunner.class)
public class TasksSurveyTest {
    /**
     * Shared by setup and the tests: the database and today's report, whose project id and report
     * id key the tasks and the survey.
     */
    private AppDatabase db;
    private Reporte reporte;

    @Before
    public void reportOfToday() throws Exception {
        // The database is taken once it is ready, and the report every test works on is created
        // from it.
        db = AppDatabaseOfTest.await();
        reporte = AppDatabaseOfTest.reportOfToday(db);
    }

    /**
     * Reads every item of type tarea in the report's project through off(), since Room refuses
     * main-thread queries; both tests expect it to hold only what they add.
     */
    private List<BitaItem> tareas() throws Exception {
        return off(() -> db.getBitacoraItemDao().getByProyecto(reporte.getProjectId(), "tarea"));
    }

    @Test
    public void tasksListAddsATaskOfTheReportsProjectAndTicksItDone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ShadowMediaPlayer needs media info registered for a data source before a player can use
        // it, so the ding sound's resource URI is given an empty one.
        Uri ding = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.ding);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ding), new ShadowMediaPlayer.MediaInfo());
        // as the day's card (ReporteClickListener 2) starts it
        Intent intent = new Intent(app, ListaTareas.class).putExtra("reporte", new Gson().toJson(reporte));
        ListaTareas lista = Robolectric.buildActivity(ListaTareas.class, intent).setup().get();

        EditText input = lista.findViewById(R.id.tarea_editor_descripcion);
        input.setText("Pedir varilla");
        // The IME done action is the list's quick-add path; no editor activity is opened for it.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView rows = lista.findViewById(R.id.tareas_recycler_proyecto);
        waitIdle("the task is listed", () -> texts(rows).contains("Pedir varilla"));
        assertEquals(1, tareas().size());
        // The new item is stored under the report's project and carries the report's id, so the
        // list ties tasks to the day.
        assertEquals(reporte.get_id(), tareas().get(0).getReporteId());

        ((CheckBox) rows.getChildAt(0).findViewById(R.id.tarea_check)).performClick();
        // The flag is read back from Room, so this waits for the tick to be saved and not only
        // shown.
        waitIdle("the task is saved done", () -> tareas().get(0).asTarea().getCompleto());
    }

    @Test
    public void taskAddedFromTheListGetsADeadlineWithItsAlarmAndTwoNewResponsiblePeople() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ListaTareas.class).putExtra("reporte", new Gson().toJson(reporte));
        ListaTareas lista = Robolectric.buildActivity(ListaTareas.class, intent).setup().get();
        lista.findViewById(R.id.boton_agregar_nueva_tarea).performClick();
        // The editor's intent is taken from the list's started activities and built into a real
        // EditorTareas2.
        EditorTareas2 editor = Robolectric.buildActivity(EditorTareas2.class, shadowOf(lista).getNextStartedActivity()).setup().get();
        ((EditText) editor.findViewById(R.id.editor_tarea_titulo_input)).setText("Revisar cimbra");

        // the deadline: the date picker's chosen day, and the overdue alarm at that time
        editor.findViewById(R.id.definir_fecha_button).performClick();
        // Lets the click's queued work run so the date dialog exists as the latest dialog before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Only year and day of month are asserted below; limite is taken from the task as the
        // picker set it.
        picker.updateDate(2030, Calendar.MARCH, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // limite is the value that both the alarm trigger time and the saved task must equal.
        long limite = editor.getTarea().asTarea().getLimite();
        Calendar dia = Calendar.getInstance();
        dia.setTimeInMillis(limite);
        assertEquals(2030, dia.get(Calendar.YEAR));
        assertEquals(15, dia.get(Calendar.DAY_OF_MONTH));
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // peekNextScheduledAlarm returns the earliest scheduled alarm without removing it.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(limite, alarm.triggerAtTime);
        // The alarm's PendingIntent is opened through its shadow to check that it targets
        // NotificacionTareaVencida with this task's id.
        Intent vencida = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificacionTareaVencida.class.getName(), vencida.getComponent().getClassName());
        assertEquals(editor.getTarea().get_id(), vencida.getStringExtra("tarea_id"));

        // two new e-mails chosen in SeleccionarResponsable come back with result 200
        editor.findViewById(R.id.asignar_tarea_button).performClick();
        // The picker is started for a result, so its intent comes from the for-result queue and is
        // reused when the result is relayed.
        Intent elegir = shadowOf(editor).getNextStartedActivityForResult().intent;
        SeleccionarResponsable seleccion = Robolectric.buildActivity(SeleccionarResponsable.class, elegir).setup().get();
        // A non-null adapter is taken as the sign that the candidates have loaded.
        waitIdle("the candidates are listed", () -> ((androidx.recyclerview.widget.RecyclerView)
                seleccion.findViewById(R.id.tarea_responsables_recyclerview)).getAdapter() != null);
        EditText correo = seleccion.findViewById(R.id.filtrar_responsables);
        // Each address is typed into the filter and added with the add button; the check further
        // down shows that each becomes a persona item.
        for (String email : new String[] {"ana@obra.example", "luis@obra.example"}) {
            correo.setText(email);
            seleccion.findViewById(R.id.filtrar_responsables_add).performClick();
        }
        seleccion.findViewById(R.id.ok_button).performClick();
        // The ok button's finish is polled for before the result code is read.
        waitIdle("the choice is returned", seleccion::isFinishing);
        assertEquals(200, shadowOf(seleccion).getResultCode());
        // Both addresses must be in Room before the result is relayed; findDescription looks an
        // item up by its description.
        waitIdle("each new e-mail is a persona", () -> off(() -> db.getBitacoraItemDao().findDescription("ana@obra.example")) != null
                && off(() -> db.getBitacoraItemDao().findDescription("luis@obra.example")) != null);
        // Relays the picker's result into the editor with the request intent it was started with,
        // as the system would.
        shadowOf(editor).receiveResult(elegir, 200, shadowOf(seleccion).getResultIntent());

        editor.onBackPressed();
        // Back press saves the task; the wait covers both the insert and the two responsables.
        waitIdle("the task is saved", () -> tareas().size() == 1 && tareas().get(0).asTarea().getResponsables().size() == 2);
        BitaItem tarea = tareas().get(0);
        assertEquals("Revisar cimbra", tarea.asTarea().getDescripcion());
        assertEquals(limite, tarea.asTarea().getLimite());
        // The type confirms the picker stored the new address as a persona item.
        assertEquals("persona", off(() -> db.getBitacoraItemDao().findDescription("ana@obra.example")).getType());
    }

    /** Starts the survey as its launcher does, on a worker (it reads Room), and returns the intent. */
    private Intent surveyIntent() throws Exception {
        // the card's context is its activity
        Activity card = Robolectric.buildActivity(Activity.class).setup().get();
        // The launcher gets the report, the activity to start from and the intent to fill; start
        // is a suspend function, so runBlocking calls it on its own thread while waitIdle keeps
        // the main looper running.
        SurveyLauncher launcher = new SurveyLauncher(reporte, card, new Intent(card, EncuestasView.class));
        Future<?> done = Executors.newSingleThreadExecutor().submit(() ->
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> launcher.start(cont)));
        waitIdle("the survey is started", done::isDone);
        // get() rethrows any failure from the launcher, which isDone alone would not show.
        done.get();
        // The intent the launcher started from the card is what the survey screen is built with.
        return shadowOf(card).getNextStartedActivity();
    }

    @Test
    public void surveyAnswersAreSavedAndShownWhenReopened() throws Exception {
        EncuestasView encuesta = Robolectric.buildActivity(EncuestasView.class, surveyIntent()).setup().get();
        RecyclerView preguntas = encuesta.findViewById(R.id.pager);
        // Three rows is the default question set; the pager is a RecyclerView, so only bound rows
        // count as children.
        waitIdle("the default questions are shown", () -> preguntas.getChildCount() == 3);
        assertTrue(texts(preguntas).contains(encuesta.getString(R.string.se_produjo_algun_incidente)));
        // Row 0 is answered yes and row 1 no with a note; the stored items are checked against
        // this same index order.
        preguntas.getChildAt(0).findViewById(R.id.button_si).performClick();
        preguntas.getChildAt(1).findViewById(R.id.button_no).performClick();
        ((EditText) preguntas.getChildAt(1).findViewById(R.id.respesta)).setText("Sin retrasos");
        encuesta.findViewById(R.id.ok_button).performClick();
        assertTrue(encuesta.isFinishing());

        // The answers are kept as one item whose id is the report's id plus .encuesta, which is
        // how a reopened survey for the same report finds them.
        String id = reporte.get_id() + ".encuesta";
        waitIdle("Room has the answers", () -> off(() -> db.getBitacoraItemDao().get(id)) != null);
        List<EncuestaItem> guardadas = off(() -> db.getBitacoraItemDao().get(id)).asEncuesta().getItemes();
        assertEquals("SI", guardadas.get(0).getValor());
        assertEquals("NO", guardadas.get(1).getValor());
        assertEquals("Sin retrasos", guardadas.get(1).getNota());

        // A second launch for the same report must show the stored answers rather than blank
        // defaults.
        EncuestasView otraVez = Robolectric.buildActivity(EncuestasView.class, surveyIntent()).setup().get();
        RecyclerView again = otraVez.findViewById(R.id.pager);
        waitIdle("the questions are shown again", () -> again.getChildCount() == 3);
        // SiNoButton reports its answer through getState as the same SI or NO string that is
        // stored in Room.
        assertEquals("SI", ((SiNoButton) again.getChildAt(0).findViewById(R.id.botones)).getState());
        assertTrue(((ToggleButton) again.getChildAt(1).findViewById(R.id.button_no)).isChecked());
        assertEquals("Sin retrasos", ((EditText) again.getChildAt(1).findViewById(R.id.respesta)).getText().toString());
    }
}
