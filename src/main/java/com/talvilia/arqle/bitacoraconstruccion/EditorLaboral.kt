/*
 * An Android screen edits one contractor entry of a report, a BitaItem read through asLabor, after
 * decoding both the entry and the report from JSON extras of the launching intent. onCreate fills
 * the description, quantity, hours, price and note fields, selects the spinner entry matching
 * tipo, and puts a NominaPersonaAdapter over the entry's miembros list. Spinner changes, hour
 * changes and added members all go through updateTipoLabels and refreshPersonal to keep labels,
 * visibility and the quantity field consistent. Back, delete and adding a member each save through
 * saveThenRun.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import com.talvilia.arqle.bitacoraconstruccion.view.IncrementalView

import app.adapter.NominaPersonaAdapter
import app.ui.BitaUtils
import app.ui.DefaultCategories
import app.ui.LaborSaveCoroutine
import app.ui.LaboralAdapterCallback
import app.ui.loadResources
import app.ui.MiembroSwipeCallback
import app.ui.MiembrosUpdater
import app.ui.NoOpAction
import app.ui.PersonaButtonListener
import app.ui.editor.SolidActivity
import app.ui.utils.DescripcionRunnable
import app.utils.Quota

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditorLaboral : SolidActivity(), AdapterView.OnItemSelectedListener {
    /**
     * Guards the one-time posting of DescripcionRunnable in onCreate; a recreated activity is a
     * new instance, so it starts false again.
     */
    var started = false
    var reporte = Reporte()
    @JvmField var contratista = BitaItem()
    /**
     * Set in onCreate to BitaUtils.md5 of the entry's JSON as it arrived in the intent.
     */
    var nota = ""

    // Saves the report and then runs cb; on failure the callback is handed to BitaUtils
    fun saveThenRun(cb: () -> Unit) {
        Quota().addReport(reporte, {
            // Launched in GlobalScope and not awaited, so it is not tied to this activity and may
            // still be running after cb calls finish.
            GlobalScope.launch { LaborSaveCoroutine(this@EditorLaboral).run() }
            Store3.salvarReporte(reporte)
            cb()
        }, { BitaUtils.onSaveFailed(this, cb) })
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires; any result other than RESULT_OK, or one without a
     * "persona" extra, is ignored.
     */
    val intentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result ->
            when (result.resultCode) {
                RESULT_OK -> {
                    val serializedPersonal = result.data?.getStringExtra("persona")
                    if (serializedPersonal != null) {

                        val personal = Gson().fromJson(serializedPersonal, BitaItem::class.java)

                        val persona = personal.asPersona().persona
                        // A new member starts with the entry's current hours, e.g. an entry at 8
                        // hours adds the person with 8.
                        persona.horas =
                            contratista.asLabor().horas

                        contratista.asLabor().miembros.add(
                            persona
                        )

                        // The cast relies on onCreate having installed a NominaPersonaAdapter on
                        // this list.
                        val adapter = findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal).adapter as NominaPersonaAdapter
                        adapter.setPersonas(contratista.asLabor().miembros)
                        // With at least one member and tipo "labor", this locks quantity to the
                        // member count before the save.
                        refreshPersonal()
                        saveThenRun(NoOpAction.INSTANCE)

                    }
                }
            }
        })

    /**
     * Any tipo other than the three handled strings leaves every view as it was.
     */
    fun updateTipoLabels() {
        when (contratista.asLabor().tipo) {
            "labor" -> {
                findViewById<TextView>(R.id.editor_contratista_personal_label).text = "personal"
                findViewById<TextView>(R.id.editor_contratista_horas_label).text = "horas"
                findViewById<LinearLayout>(R.id.editor_contratista_horas_incrementer).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.editor_contratista_precio_incrementer).visibility = GONE
                findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal).visibility = VISIBLE
            }
            "materiales" -> {
                findViewById<TextView>(R.id.editor_contratista_personal_label).text = "cantidad"
                findViewById<TextView>(R.id.editor_contratista_horas_label).text = "valor"
                findViewById<LinearLayout>(R.id.editor_contratista_horas_incrementer).visibility = GONE
                findViewById<LinearLayout>(R.id.editor_contratista_precio_incrementer).visibility = VISIBLE
                findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal).visibility = GONE
            }
            "equipos" -> {
                findViewById<TextView>(R.id.editor_contratista_personal_label).text = "cantidad"
                findViewById<TextView>(R.id.editor_contratista_horas_label).text = "horas"
                findViewById<LinearLayout>(R.id.editor_contratista_horas_incrementer).visibility = VISIBLE
                findViewById<LinearLayout>(R.id.editor_contratista_precio_incrementer).visibility = GONE
                findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal).visibility = GONE
            }
        }
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Must stay the inverse of the tipoId mapping in onCreate: 1 is "materiales", 2 is
        // "equipos", and any other position, including 0, is "labor".
        val tipo = when (position) {
            1 ->
                "materiales"
            2 ->
                "equipos"
            else ->
                "labor"
        }

        contratista.asLabor().tipo = tipo
        // Labels run first because refreshPersonal then sets the member list's visibility again,
        // overriding what updateTipoLabels chose.
        updateTipoLabels()
        refreshPersonal()
    }

    fun refreshPersonal() {
        val personal = contratista.asLabor().miembros
        // Only a "labor" entry with members gets a locked quantity equal to the member count, e.g.
        // 3 members gives 3.0 and habilitado false; a "labor" entry with no members hides the list
        // that updateTipoLabels made visible.
        if (
            personal.size >= 1
            && contratista.asLabor().tipo ==
            "labor")
        {
            findViewById<IncrementalView>(R.id.editor_contatista_cantidad).habilitado = false
            findViewById<IncrementalView>(R.id.editor_contatista_cantidad).value = personal.size.toDouble()
            findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal).visibility = VISIBLE
        } else {

            // The value is not reset here, so the quantity keeps the last count shown until the
            // user edits it.
            findViewById<IncrementalView>(R.id.editor_contatista_cantidad).habilitado = true

            findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal).visibility = GONE

        }
        // Runs on both branches; the safe call skips it while no adapter is set yet.
        findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal).adapter?.notifyDataSetChanged()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    fun delete(v: View?) {
        // The entry is marked invalid rather than removed, and finish runs at once without waiting
        // for the save's callback.
        contratista.valid = false
        saveThenRun(NoOpAction.INSTANCE)
        finish()
    }

    fun goBack(v: View?) {
        onBackPressed()
    }

    /**
     * super is not called, so the screen only closes when saveThenRun runs this callback and it
     * calls finish; the result code 1500 is returned with the original intent.
     */
    override fun onBackPressed() {
        saveThenRun {
            val categorias = DefaultCategories.categorias
            setResult(1500, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_contratistas)
        val serializedReporte = intent.getStringExtra("reporte")
        reporte = Gson().fromJson(serializedReporte, Reporte::class.java)

        val serializedBitaItem = intent.getStringExtra("contratista")
        contratista = Gson().fromJson(serializedBitaItem, BitaItem::class.java)

        // The keyboard action on the note field saves and leaves just like back; returning true
        // consumes the event.
        findViewById<EditText>(R.id.editor_contratistas_nota_input).setOnEditorActionListener { v, actionId, event ->
            goBack(null)
            return@setOnEditorActionListener true
        }

        // The !! throws if the "contratista" extra is absent.
        nota = BitaUtils.md5(serializedBitaItem!!)

        // Resource loading runs in GlobalScope and is not awaited before the views are filled.
        GlobalScope.launch { loadResources(this@EditorLaboral) }

        val spinner: Spinner = findViewById(R.id.editor_labor_tipo)
        // The listener is attached before setSelection below, so that selection can reach
        // onItemSelected, which writes tipo back and refreshes the views.
        spinner.onItemSelectedListener = this


        findViewById<ImageButton>(R.id.add_personal).setOnClickListener(PersonaButtonListener(this))


        val accessor = contratista.asLabor()

        findViewById<AutoCompleteTextView>(R.id.editor_contratistas_descripcion_input).setText(accessor.descripcion)
        findViewById<IncrementalView>(R.id.editor_contatista_cantidad).value = accessor.cantidad
        findViewById<IncrementalView>(R.id.editor_contatista_horas).value = accessor.horas
        findViewById<IncrementalView>(R.id.editor_contatista_precio).value = accessor.precio

        findViewById<EditText>(R.id.editor_contratistas_nota_input).setText(accessor.contenido)

        // Inverse of the position mapping in onItemSelected; an unknown tipo selects position 0.
        val tipoId = when {
            accessor.tipo == "materiales" ->
                1
            accessor.tipo == "equipos" ->
                2
            else ->
                0
        }

        findViewById<Spinner>(R.id.editor_labor_tipo).setSelection(tipoId)
        updateTipoLabels()

        val adapter = NominaPersonaAdapter(
            contratista.asLabor().miembros)

        findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal).adapter = adapter

        adapter.onHorasChanged = MiembrosUpdater(this, adapter)

        findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Called after the adapter is set so its notifyDataSetChanged reaches the list.
        refreshPersonal()

        // Passes 0 and ItemTouchHelper.LEFT to MiembroSwipeCallback, the flag for left swipes, and
        // attaches the result to the member list.
        LaboralAdapterCallback(
            this, adapter,
            MiembroSwipeCallback(
                this, adapter, 0, ItemTouchHelper.LEFT)
        ).attachToRecyclerView(
            findViewById(R.id.recycler_editor_laboral_nomina_personal)
        )

        if (!started) {
            started = true

            val descripcionRunnable = DescripcionRunnable(
                this, findViewById(R.id.editor_contratistas_descripcion_input))

            // Posting defers the runnable until the view's message queue runs it, after onCreate
            // returns.
            descripcionRunnable.view.post(descripcionRunnable)
        }

        findViewById<IncrementalView>(R.id.editor_contatista_horas).onChange = @SuppressLint("NotifyDataSetChanged")
        { horas ->
            val accesor = contratista.asLabor()
            accesor.horas = horas

            // With no members, a change in hours only updates the item's hours; with members,
            // every member's hours are overwritten with the new value, discarding individual
            // edits.
            if (
                accesor.miembros.size >= 1) {

                // Example: members at 4, 6 and 8 hours with the entry changed to 5 all become 5.
                accesor.miembros.forEach {
                    it.horas = horas
                }

                (findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal).adapter as NominaPersonaAdapter).setPersonas(accesor.miembros)
                // Refreshing here keeps the quantity lock and list visibility in step after the
                // member rows are replaced.
                refreshPersonal()

            }
        }

    }
}
