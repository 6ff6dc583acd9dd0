/*
 * Copies the labor editor's form values into its item and saves it only if it changed and has a
 * description. Then it updates the first resource with the same description, or creates one from
 * the report. Last, it schedules the report alarm on the main thread.
 */
package app.ui

import android.widget.AutoCompleteTextView
import android.widget.EditText
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.EditorLaboral
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import com.talvilia.arqle.bitacoraconstruccion.view.IncrementalView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LaborSaveCoroutine(private val editor: EditorLaboral) {

     /**
      * A suspend function, so it must be called from a coroutine. It writes the fields into the
      * item even when nothing is saved afterwards.
      */
     suspend fun run(){
        val view = editor
        var accesor = view.contratista.asLabor()
        var descripcion = view.findViewById<AutoCompleteTextView>(R.id.editor_contratistas_descripcion_input).text.toString()
        accesor.descripcion = descripcion;

        var cantidad = view.findViewById<IncrementalView>(R.id.editor_contatista_cantidad).value
        accesor.cantidad = cantidad;

        var horas = view.findViewById<IncrementalView>(R.id.editor_contatista_horas).value
        accesor.horas = horas;

        var precio = view.findViewById<IncrementalView>(R.id.editor_contatista_precio).value
        accesor.precio = precio;

        var texto = view.findViewById<EditText>(R.id.editor_contratistas_nota_input).text.toString()
        accesor.contenido = texto;

        var nota = view.nota
        // The JSON is built after the form values are copied in, so its hash reflects the edits
        // and can be compared with the editor's stored value.
        var original = Gson().toJson(view.contratista)
        // only saves when the item changed and has a description
        if(nota != BitaUtils.md5(original) && !view.contratista.asLabor().descripcion.isBlank()){
           // This runs after the change check, so the forced value is not part of the comparison.
           // For example, a materials item with 5 hours is saved with 1.0.
           if(view.contratista.asLabor().tipo == "materiales")
               view.contratista.asLabor().horas = 1.0;

           view?.reporte?.saveItem(view.contratista)

           // A null database or DAO gives null here, which leads to the branch that creates a new
           // resource.
           var resources = LocalStore.database?.resourcesDao?.byDescription(view.contratista.asLabor().descripcion )

           if(resources != null && resources.size >= 1){
               // Only the first match is updated, even when several resources share the
               // description.
               resources[0].resource_type = view.contratista.asLabor().tipo
               var lasReport = LocalStore.database?.reporteDao?.last(view.reporte.projectId)
               // Members are copied only if the project has no last report or this report is the
               // last one, so saving an older report leaves the resource's members unchanged.
               if(lasReport == null || lasReport._id == view.reporte._id){
                      resources[0].miembros = view.contratista.asLabor().miembros
               }
               // The price is stored as text, so 12.5 becomes "12.5".
               resources[0].precio = view.contratista.asLabor().precio.toString()
               Store3.salvarResource(resources[0])
           }else{
              view?.let {  view ->
                  var r = Resource(view.reporte)
                  r.resource_type = view.contratista.asLabor().tipo
                  r.descripcion = view.contratista.asLabor().descripcion
                  r.precio = view.contratista.asLabor().precio.toString()
                  Store3.salvarResource(r)
              }
           }

           // Only the alarm scheduling switches to the main dispatcher, after the item and
           // resource are saved.
           withContext(Dispatchers.Main){
               scheduleReportAlarm(view,view.reporte.timestamp)
           }
        }
    }
}
