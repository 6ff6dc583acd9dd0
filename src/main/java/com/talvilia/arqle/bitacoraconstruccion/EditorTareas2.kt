/*
 * Edits one task item that arrives as JSON in the "tarea" extra and writes it back through Store3
 * only when it has changed and has content. onCreate fills the views, wires the listeners and
 * records an MD5 of the incoming JSON; goBack and the responsible-picker result both copy the text
 * fields into tarea with guardarCampos, then compare a fresh hash against that record before
 * saving. The two nested listener classes hold a mode code that chooses their action and call back
 * into the activity's shared tarea.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ResponsableAdapter
import app.ui.BitaUtils
import app.ui.DatePickerFragment
import app.ui.PersonaListType
import app.ui.TareaLimiteAction
import app.ui.editor.SolidActivity
import app.ui.utils.KeyboardRequest
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona
import com.talvilia.arqle.bitacoraconstruccion.modelos.formatoLargo
import com.talvilia.arqle.bitacoraconstruccion.view.SeleccionarResponsable
import java.util.Calendar
import java.util.Date

class EditorTareas2 : SolidActivity() {

    /**
     * Replaced in onCreate by the item parsed from the intent; every handler reads and mutates
     * this one instance.
     */
    var tarea: BitaItem = BitaItem()
    /**
     * MD5 of the raw incoming JSON, set at the end of onCreate; it is not updated after a save, so
     * later checks still compare against the state on entry.
     */
    var estadoInicial: String = ""
    /**
     * Text fields are only copied into tarea here, so this must run before hashing or saving or
     * typed edits are lost.
     */
    fun guardarCampos() {
        tarea.asTarea().descripcion = findViewById<EditText>(R.id.editor_tarea_titulo_input).text.toString()
        tarea.asTarea().contenido = findViewById<EditText>(R.id.editor_tarea_nota_input).text.toString()
    }

    /**
     * True if any one of note, title or responsables is non-empty; for example, a blank title and
     * note with one responsable still counts as content.
     */
    fun tieneContenido(t:BitaItem):Boolean {
        t.asTarea().run {
            if (contenido != "") return true
            if (descripcion != "") return true
            if (responsables.size > 0) return true
            return false
        }
    }

    /**
     * Fires a broadcast to NotificacionTareaVencida carrying the task id at the deadline time.
     */
    fun programarAlarma() {
        val notificationIntent = Intent(this, NotificacionTareaVencida::class.java)

        notificationIntent.putExtra("tarea_id", tarea._id)

        // Request code 0 with an intent that differs only in extras matches the same
        // PendingIntent, so each call replaces any earlier alarm set this way and
        // FLAG_UPDATE_CURRENT swaps in the current tarea_id.
        val pendingIntent = PendingIntent.getBroadcast(
            this@EditorTareas2, 0,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // RTC_WAKEUP treats limite as wall-clock epoch milliseconds, and this call lets the alarm
        // fire while the device is idle.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            tarea.asTarea().limite, pendingIntent
        )

    }

    fun mostrarFechaLimite(time:Long) {
        // Zero means no deadline, so the label keeps its layout text.
        if (time==0L) return
        val labelView = findViewById<TextView>(R.id.definir_fecha_button_label)
        labelView.text = getString(R.string.vence_el) + formatoLargo(time)
    }

    /**
     * Shows the first responsable's nombres, or the email when nombres is blank, and hides the
     * whole row when the list is empty.
     */
    fun actualizarResponsables() {
        if(tarea.asTarea().responsables.size > 0) {
            val responsableLabel = findViewById<LinearLayout>(R.id.tarea_asignada_label)
            responsableLabel.visibility = View.VISIBLE

            val user = tarea.asTarea().responsables[0]
            val responsableText = findViewById<TextView>(R.id.asignar_tarea_correo)
            responsableText.text = user.let { u -> if (u.nombres.isNullOrBlank()) u.email else u.nombres }

            // extra etiquetas
            val len = tarea.asTarea().responsables.size
            // With three responsables the suffix puts the number 2 between the two string
            // resources; with one or two only the first name is shown.
            if (len  > 2) {
                val responsableText = findViewById<TextView>(R.id.asignar_tarea_correo)
                responsableText.text = "${responsableText.text} ${getString(R.string.y_personas_mas)} ${(len - 1).toString()} ${getString(R.string.peronas_mas)}"
            }


        } else  {
            val responsableLabel = findViewById<LinearLayout>(R.id.tarea_asignada_label)
            responsableLabel.visibility=View.GONE
        }
    }

    fun delete(view: View?) {
        // Deletion is a soft delete: the item is saved again with valid set to false instead of
        // being removed.
        tarea.valid = false
        Store3.salvarItem(tarea)
        finish()
    }

    fun goBack(view: View?) {
        guardarCampos()
        // Skips the save when the hash is unchanged or the task has no content, so opening and
        // leaving an empty or untouched task writes nothing.
        if ((BitaUtils.md5(Gson().toJson(tarea)) != estadoInicial) && tieneContenido(tarea)) Store3.salvarItem(
            tarea
        )
        finish()
    }

    /**
     * Mode 0 opens a date picker and mode 1 schedules the alarm; any other mode throws.
     */
    class DeadlineClickListener(val mode: Int, val tareas:EditorTareas2):View.OnClickListener {
        override fun onClick(view: View?) {
                when (mode) {
                    0 -> {
                        val savedin = tareas.tarea.asTarea()
                        val limiteAction = TareaLimiteAction(tareas, savedin)
                        // A zero limite means no deadline yet, so the picker starts at the current
                        // time instead of the epoch.
                        if (savedin.limite == 0L) {
                            val limite3 = Calendar.getInstance()
                            DatePickerFragment(limite3.time.time, limiteAction).show(tareas.supportFragmentManager, "fecha")
                        } else {
                            DatePickerFragment(savedin.limite, limiteAction).show(tareas.supportFragmentManager, "fecha")
                        }

                    }
                    1 -> {
                        tareas.programarAlarma()
                    }
                    else -> throw NullPointerException()
                }

        }
    }
    /**
     * Both modes do the same thing: open the selection screen with the current responsables, whose
     * result is handled by the launcher registered in onCreate.
     */
    class AssignClickListener(val mode: Int, val tareas: EditorTareas2, val launcher:ActivityResultLauncher<Intent>):View.OnClickListener {
        override fun onClick(view: View?) {
            when (mode) {
                0 -> {
                    val _responsables = tareas.tarea.asTarea().responsables
                    val intent = SeleccionarResponsable.createIntent(tareas, _responsables)
                    launcher.launch(intent,null)
                    tareas.overridePendingTransition(R.anim.anim_bottom_up_in,R.anim.anim_bottom_up_out)
                }
                1 -> {
                    val _responsables = tareas.tarea.asTarea().responsables
                    val intent = SeleccionarResponsable.createIntent(tareas, _responsables)
                    launcher.launch(intent,null)
                    tareas.overridePendingTransition(R.anim.anim_bottom_up_in,R.anim.anim_bottom_up_out)
                }
                else -> throw NullPointerException()
            }
        }
    }

    override fun onBackPressed() {
        // Back goes through the same save-if-changed path as the on-screen back action.
        goBack(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_tareas)

        var tareaStr = intent.getStringExtra("tarea")
        // Gson needs BitaItem::class.java here because the generic type is erased at runtime.
        tarea = Gson().fromJson<BitaItem>(tareaStr,BitaItem::class.java)

        findViewById<EditText>(R.id.editor_tarea_titulo_input).setText(tarea.asTarea().descripcion)
        findViewById<EditText>(R.id.editor_tarea_nota_input).setText(tarea.asTarea().contenido)
        // The checkbox is set before its listener is attached below, so this initial value does
        // not trigger a change of completado.
        findViewById<CheckBox>(R.id.tarea_check).isChecked = tarea.asTarea().completo
        if (tarea.asTarea().limite > 0) {
            mostrarFechaLimite(tarea.asTarea().limite)
        }

        findViewById<RecyclerView>(R.id.tarea_responsables_recyclerview).adapter = ResponsableAdapter(mutableListOf<Persona>())
        findViewById<RecyclerView>(R.id.tarea_responsables_recyclerview).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        actualizarResponsables()

        KeyboardRequest(this,findViewById<EditText>(R.id.editor_tarea_titulo_input)).let {
            it.view.post(it)
        }

        findViewById<LinearLayout>(R.id.definir_fecha_button).setOnClickListener(DeadlineClickListener(0, this))

        // The bell is hidden, yet its listener is still attached and would schedule the alarm if
        // the view were shown.
        findViewById<ImageView>(R.id.definir_fecha_button_bell).apply {
            visibility = View.GONE
        }.setOnClickListener(DeadlineClickListener(1, this))


        findViewById<CheckBox>(R.id.tarea_check).setOnCheckedChangeListener() { button, checked ->
            val _completo = (tarea .asTarea().completado != 0L)
            // Returns early when the box already matches the stored state; checking stores the
            // current time in completado and unchecking resets it to 0.
            if (_completo == checked) return@setOnCheckedChangeListener
            if (!_completo) { // antes no estaba completado ahora si
                tarea .asTarea().completado = Date().time
            } else {
                tarea .asTarea().completado = 0
            }

        }

        // Must be registered during onCreate, before the activity is started, as the Activity
        // Result API requires.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 200) {
                val result1 = result?.data?.getStringExtra("seleccion")

                // The "seleccion" extra holds a JSON list of Persona that fully replaces the
                // current responsables.
                val array = Gson().fromJson<List<Persona>>(result1,PersonaListType().getType())

                tarea.asTarea().responsables.clear()
                tarea.asTarea().responsables.addAll(array)

                guardarCampos()
                // Saves straight away with the same change and content checks as goBack, then
                // refreshes the label.
                if ((BitaUtils.md5(Gson().toJson(tarea)) != estadoInicial)) if (tieneContenido(tarea)) Store3.salvarItem(
                    tarea
                )
                actualizarResponsables()

            }
        }
        findViewById<ImageButton>(R.id.asignar_tarea).setOnClickListener(AssignClickListener(0,this, launcher))
        findViewById<Button>(R.id.asignar_tarea_button).setOnClickListener(AssignClickListener(1,this, launcher))
        // A missing extra becomes the string "null" here, so the hash is still computed.
        estadoInicial = BitaUtils.md5(tareaStr.toString())


    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
