/*
 * Reads the resource classes from the local database and, on the main thread, offers their
 * descriptions as autocomplete suggestions in the editor's description field. Picking a suggestion
 * copies that class's members, price, type, unit and code into the contractor's labor item. It
 * then moves the type spinner to match and redraws the type labels and the personnel list.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.EditorLaboral
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.adapter.ListaNominaAdapter
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadResources(ctx: EditorLaboral){
    // The result of find() is not read anywhere below; only the class list drives the UI.
    val resources = LocalStore.database?.getResourcesDao()?.find()
    val resourcesClases = LocalStore.database?.getResourcesDao()?.getResourcesClases()
    resourcesClases?.also { clases ->


        withContext(Dispatchers.Main){
            // If the class list is empty, no suggestion adapter is set, but the click listener
            // below is still attached.
            if (clases.size >= 1) {
                val vDes = ctx.findViewById<AutoCompleteTextView>(R.id.editor_contratistas_descripcion_input)
                vDes.setAdapter(ArrayAdapter(vDes.context,
                    android.R.layout.simple_dropdown_item_1line, clases.map { it.descripcion }))
            }
            ctx.findViewById<AutoCompleteTextView>(R.id.editor_contratistas_descripcion_input).setOnItemClickListener(
                object:AdapterView.OnItemClickListener{
                    override fun onItemClick(parent: AdapterView<*>?, itemView: View?, index: Int, id: Long) {
                        // The position is the filtered dropdown's: its description names the class.
                        val resource = clases.first { it.descripcion == parent?.getItemAtPosition(index) }
                        // The index of the type in this list is also used as the editor_labor_tipo
                        // spinner position, so "materiales" selects position 1 and "equipos"
                        // selects position 2.
                        val arr = arrayListOf("labor", "materiales", "equipos")

                        // A class whose resource_type is not one of the three listed changes
                        // nothing in the item or the views.
                        if (arr.indexOf(resource.resource_type) != -1) {
                            val item = ctx.contratista.asLabor()
                            item.miembros = resource.miembros
                            item.precio = resource.precio.toDouble()
                            item.tipo = resource.resource_type
                            item.unidad = resource.unidad
                            item.codigo = resource.codigo
                            ctx.findViewById<Spinner>(R.id.editor_labor_tipo).setSelection(arr.indexOf(resource.resource_type))
                            ctx.updateTipoLabels()
                            val view = ctx.findViewById<RecyclerView>(R.id.recycler_editor_laboral_nomina_personal)
                            (view.adapter as ListaNominaAdapter).setMiembros(item.miembros)
                            ctx.refreshPersonal()
                        }
                    }
                }
            )

        }
    }
}
