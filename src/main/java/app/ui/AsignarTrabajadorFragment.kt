/*
 * Shows a form for one person item's name, number, phone and email, and returns the saved item as
 * JSON to the hosting activity. The item travels as JSON under the "persona" argument key, and
 * onCreate rebuilds it before the view exists. Stored "persona" items feed the name field's
 * suggestions, and picking one switches the mode to EDIT and copies its person into the item.
 * Saving copies the four fields into the item, stores it in the background, then sets the activity
 * result and finishes the activity.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store4
import app.ui.utils.FocusRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AsignarTrabajadorFragment(item: BitaItem) : Fragment(R.layout.fragment_asignar_trabajador_a_nomina)  {

    /**
     * The constructor the system uses when it recreates the fragment; onCreate reads the item back
     * from the fragment's arguments.
     */
    constructor() : this(BitaItem())

     /**
      * Starts as NONE and is set to EDIT when a suggestion is picked; updateButtons and the create
      * button's listener read it.
      */
     @JvmField var mode: Mode = Mode.NONE

     /**
      * Replaced in onCreate by a copy rebuilt from the arguments, so edits go to that copy and not
      * to the instance passed in.
      */
     @JvmField var item  = item;

    init {
        // Android sets the saved arguments again after it calls the no-arg constructor, so
        // onCreate reads the original item and not the empty one serialized here.
        arguments = Bundle().apply { putString("persona", Gson().toJson(item)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        item = Gson().fromJson(requireArguments().getString("persona"), BitaItem::class.java)
    }

     /**
      * Tracks whether the extra options panel is open; it starts true and the toggle button flips
      * it on each click.
      */
     @JvmField var expanded = true;

    enum class Mode {
        NONE,EDIT,NEW
    }

    /**
     * Needs a live view, because requireView throws once the view is gone. It reads the fields on
     * the calling thread, before launching the coroutine.
     */
    fun saveWorker(){
        val persona = item.asPersona().persona
        persona.nombres = requireView().findViewById<AutoCompleteTextView>(R.id.asignar_trabajador_nombres).text.toString()
        persona.numero = requireView().findViewById<EditText>(R.id.asignar_trabajador_numero).text.toString()
        persona.telefono = requireView().findViewById<EditText>(R.id.asignar_trabajador_telefono).text.toString()
        persona.email = requireView().findViewById<EditText>(R.id.asignar_email).text.toString()

        // The store call runs on GlobalScope's default dispatcher, and only the result and finish
        // steps switch to Main; activity?. skips them if the fragment is detached by then.
        GlobalScope.launch {

           Store4.salvarItem(item);

            withContext(Dispatchers.Main){
                var json = Gson().toJson(item)
                val returnIntent = Intent()
                // The result uses the same "persona" key as the arguments, so the caller reads the
                // item back the same way it sent it.
                returnIntent.putExtra("persona", json)
                activity?.setResult(Activity.RESULT_OK,returnIntent)
                activity?.finish()
            }
        }
    }

    /**
     * Returns null when there is no view, unlike the requireView calls used elsewhere, which
     * throw.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun fillFields(){
        val persona = item.asPersona().persona
        requireView().findViewById<AutoCompleteTextView>(R.id.asignar_trabajador_nombres).setText(persona.nombres)
        requireView().findViewById<EditText>(R.id.asignar_trabajador_numero).setText(persona.numero)
        requireView().findViewById<EditText>(R.id.asignar_trabajador_telefono).setText(persona.telefono)
        requireView().findViewById<EditText>(R.id.asignar_email).setText(persona.email)
    }

    /**
     * In NONE the create button shows while the save button and extra options are gone; EDIT and
     * NEW reverse all three.
     */
    fun updateButtons(){
        if(mode == Mode.NONE){
            requireView().findViewById<Button>(R.id.crear_button).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.salvar_button).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.opciones_ampliadas).visibility = View.GONE
        }else{
            requireView().findViewById<Button>(R.id.crear_button).visibility = View.GONE
            requireView().findViewById<Button>(R.id.salvar_button).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.opciones_ampliadas).visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Buttons and fields are set before the listeners are attached, so the form first shows
        // the item passed in.
        updateButtons()

        fillFields()

        view.findViewById<Button>(R.id.salvar_button).setOnClickListener(View.OnClickListener {
            saveWorker()
        })

        // The create button, shown until a suggestion is picked, saves the typed fields as a new
        // person; after a pick the save button saves the picked one.
        view.findViewById<Button>(R.id.crear_button).setOnClickListener(View.OnClickListener {
            if(mode == Mode.NONE){
                saveWorker()
            }
        })

        view.findViewById<ImageButton>(R.id.filtrar_responsables_add).setOnClickListener(View.OnClickListener {

              // The panel is collapsed by setting its height to 0, not by changing its visibility,
              // so it keeps the visibility that updateButtons gave it.
              if(expanded){
                  var params = view.findViewById<LinearLayout>(R.id.opciones_ampliadas).layoutParams
                  params.height = 0
                  view.findViewById<LinearLayout>(R.id.opciones_ampliadas).layoutParams = params
                  view.findViewById<ImageButton>(R.id.filtrar_responsables_add).setImageResource(R.drawable.ic_expand_more_black_24dp)
                  expanded = !expanded
            }else{
                  var params = view.findViewById<LinearLayout>(R.id.opciones_ampliadas).layoutParams
                  // Reopening uses WRAP_CONTENT, so the panel takes the height of its content
                  // rather than a fixed value.
                  params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                  view.findViewById<LinearLayout>(R.id.opciones_ampliadas).layoutParams = params
                  view.findViewById<ImageButton>(R.id.filtrar_responsables_add).setImageResource(R.drawable.ic_expand_less_black_24dp)
                  expanded = !expanded
            }

        })

        // With no database, or no LiveData for "persona", the name field gets no suggestions, but
        // the rest of the form still works.
        LocalStore.database?.let {
            it.bitacoraItemDao.byType("persona")?.let {
                it.observe(this.viewLifecycleOwner, Observer<List<BitaItem>?> {
                    // A null or empty list sets no adapter, and each non-empty update builds a new
                    // adapter and new listeners.
                    if(it!=null && it.size > 0){
                        val adapter = ContratistasAutoCompleteAdapter(view.context,it)
                        view.findViewById<AutoCompleteTextView>(R.id.asignar_trabajador_nombres)?.
                                setAdapter(adapter)
                        view.findViewById<AutoCompleteTextView>(R.id.asignar_trabajador_nombres)?.
                                onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                                    mode = Mode.EDIT;
                                    updateButtons();
                                    // The clicked entry is taken from the adapter, so the index
                                    // matches the filtered suggestions shown.
                                    var persona = parent.getItemAtPosition(position) as BitaItem;
                                    // Only the person object is copied, so the rest of this
                                    // fragment's item stays as it was.
                                    item.asPersona().persona = persona.asPersona().persona;
                                    fillFields();
                                }
                        view.findViewById<AutoCompleteTextView>(R.id.asignar_trabajador_nombres)?.
                                onFocusChangeListener = object : View.OnFocusChangeListener {
                            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                                // The adapter is told whether the field has focus each time that
                                // changes.
                                adapter.setHasFocus(hasFocus)
                            }
                        }
                    }

                })
            }
        }
        // the focus request runs from the view's message queue
        FocusRunnable(requireActivity(),view.findViewById<AutoCompleteTextView>(R.id.asignar_trabajador_nombres)).let {
            // Posting defers the focus request until the view has been attached and laid out.
            it.view.post(it)
        }
    }
}
