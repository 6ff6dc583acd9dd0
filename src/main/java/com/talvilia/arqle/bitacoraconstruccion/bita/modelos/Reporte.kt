/*
 * Models a daily construction-log report and builds the child items that belong to it. Each add
 * method creates a BitaItem that copies the report's allow, projectId and _id, fills the typed
 * view for its kind and returns it without saving it. crearEntrada runs on a background coroutine,
 * reads the stored project, company and child items from LocalStore and assembles an Entrada. The
 * add overloads that take a Foto, Nota or Contratistas turn those parts back into items.
 * getLaboresDelDiaAnterior copies labor from an earlier report and marks each copy with syncdate
 * -1, and saveItem pushes those pending items through Store3 the first time the report is saved.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.google.firebase.auth.FirebaseAuth
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima
import com.talvilia.arqle.bitacoraconstruccion.modelos.Contratistas
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.Nota
import com.talvilia.arqle.bitacoraconstruccion.modelos.crearFirma
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEmpresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import android.util.Log
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A report is the parent record; its _id becomes reporteId on every item built here, and that is
 * how crearEntrada and saveItem find the items again.
 */
class Reporte : BitacoraBase()
{
    var projectId   = ""
    /**
     * Epoch milliseconds, set to the moment of creation unless overwritten; fechaCorta and the
     * previous-day lookup both derive from it.
     */
    var fecha       = Date().time
    var firma       : ArchivoAdjunto? = null
    var firmado_por = ""
    var hash        = ""

    /**
     * Also serves as a marker list: the entry "labor" means the previous day's labor has already
     * been looked up.
     */
    var tags        : MutableList<String> = mutableListOf()

    var clima       : MutableList<Clima> = mutableListOf()

    init
    {
        type = "reporte"
    }

    /**
     * The returned item gets no explicit _id, unlike the survey item built by addEncuesta.
     */
    fun addClima( fechaClima : Long, datos_climaticos: List<Clima>) : BitaItem
    {
        val x = BitaItem()

        x.type      = "clima"
        x.allow     = this.allow
        x.projectId = this.projectId
        x.reporteId = this._id

        val clima = x.asClima()

        clima.fecha = fechaClima
        clima.clima = datos_climaticos

        return x
    }

    fun addEncuesta( titulo: String ) : BitaItem {

        val x = BitaItem()

        x.type      = "encuesta"
        x.allow     = this.allow
        x.projectId = this.projectId
        x.reporteId = this._id
        // The id is derived only from the report id, so repeated calls for one report produce
        // items with the same id.
        x._id       = this._id + ".encuesta"
        
        val encuesta = x.asEncuesta()

        encuesta.fecha = fecha
        encuesta.descripcion = titulo
        encuesta.itemes = mutableListOf()
        encuesta.tags   = mutableListOf()

        return x
    }

    fun addFoto( url : String = "" ) : BitaItem{

        val x = BitaItem()

        x.type = "foto"
        x.allow = allow
        x.projectId = projectId
        x.reporteId = this._id

        val adjunto = x.asFoto()

        adjunto.doc = ArchivoAdjunto()
        adjunto.doc.url    = url
        adjunto.doc.type   = "foto"
        adjunto.doc.sync   = url.indexOf("http") == 0 // esto puede equivocarse :/ -- mas adelante debe marcarse los adjuntos de la nube como verdaderos y los locales como falso

        return x
    }

    fun addLabor( texto: String ="", cantidad : Number = 0.0, horas: Number = 0.0, tipo: String = "labor") : BitaItem {
        val x = BitaItem()

        x.type      = "contratista"
        x.allow     = this.allow
        x.projectId = this.projectId
        x.reporteId = this._id

        val labor = x.asLabor()

        labor.codigo = ""
        labor.tipo = tipo
        labor.descripcion = texto
        labor.contenido = ""
        // Number is accepted so callers can pass Int or Double; an Int 3 becomes 3.0 here.
        labor.cantidad = cantidad.toDouble()
        labor.horas = horas.toDouble()
        labor.precio = 0.0

        return x
    }

    fun addNota( texto: String = "" ): BitaItem
    {
        val x = BitaItem()

        x.type      = "nota"
        x.allow     = this.allow
        x.projectId = this.projectId
        x.reporteId = this._id

        // Splitting never yields an empty list, even for "", so lines[0] is always present;
        // "Muro\nDetalle" gives the title "Muro" and keeps the full text as content.
        val lines = texto.split( '\n' )

        val nota = x.asNota()

        nota.titulo = lines[0]
        nota.contenido = texto
        nota.fotos = mutableListOf()
        nota.type   = "observacion"

        return x
    }

    fun addPDF( url: String = "" ): BitaItem{

        val x = BitaItem()

        x.type = "pdf"
        x.allow = allow
        x.projectId = projectId
        x.reporteId = _id

        val pdf = x.asPDF()

        pdf.doc = PDFDocument()
        pdf.doc.url = url
        pdf.doc.type = "pdf"
        // Same prefix rule as addFoto: only URLs beginning with "http" are marked as synced.
        pdf.doc.sync = url.indexOf("http") == 0

        return x
    }

    fun addTarea( titulo : String ) : BitaItem {

        val x = BitaItem()

        x.type      = "tarea"
        x.allow     = this.allow
        x.projectId = this.projectId
        x.reporteId = this._id

        val t = x.asTarea()

        t.descripcion          = titulo
        t.proyectoDescripcion  = ""

        t.contenido = ""

        t.codigo    = ""
        t.nivel     = 0.0
        t.limite    = 0
        t.completado= 0
        t.responsables = mutableListOf()
        t.tags      = mutableListOf()

        return x
    }

    /**
     * The callback runs on the main thread, but only on success; if the project is not stored, the
     * coroutine only logs an error and cb is never called.
     */
    fun crearEntrada( cb: (bitacora: Entrada) -> Unit ){

        GlobalScope.launch {

            val mut = Entrada();
            var proyecto = LocalStore.database!!.keyDao.get(projectId)?.toProyecto()

            if( null == proyecto )
            {
                Log.e( "BitaLog", "Error: al tratar de recrear una entrada a partir de un reporte, el proyecto no pudo ser localizado" )

                return@launch
            }

            var empresa = LocalStore.database!!.linkDao.get(proyecto.empresaId)?.toEmpresa()

            if( null == empresa )
            {
                // Fallback order for the company: the project's own company, then the earliest
                // stored company, then a new one whose logo is the signed-in user's photo, if any.
                empresa = LocalStore.database!!.linkDao.getEarliest()?.toEmpresa()
                if( null == empresa )
                {
                    empresa = Empresa().apply {
                        FirebaseAuth.getInstance().currentUser?.photoUrl?.toString()?.let {
                            this.logo = Foto( it )
                        }
                    }

                    LocalStore.database?.linkDao?.insertAll( empresa.toData() )
                }

                // The project is relinked to whichever company was found or created, but the
                // project record itself is not written back here.
                proyecto.empresaId = empresa._id
                proyecto.empresa   = empresa
            }

            mut.apply {

                this._id = this@Reporte._id
                fecha       = this@Reporte.fecha
                short_fecha = this@Reporte.fechaCorta
                proyectoId  = this@Reporte.projectId
                projectId   = this@Reporte.projectId

                this.proyecto = proyecto!!
                this.proyecto.empresa = empresa

                this@Reporte.firma?.let {
                    val foto = Foto().apply { url = it.url; inCloud = it.sync }

                    // solo se crea la firma si el adjunto ya esta en la nube
                    if( it.sync ) firma = crearFirma( mut, foto )
                }
            }

            // Only contratista, nota and foto items are mapped; other kinds such as tarea, pdf,
            // encuesta or clima items are skipped.
            LocalStore.database!!.bitacoraItemDao.getByReportId(_id).forEach {

                when( it.type )
                {
                    "contratista" -> {

                        mut.contratistas.add( Contratistas().apply {

                            val labor = it.asLabor()

                            descripcion = labor.descripcion
                            nota        = labor.contenido
                            cantidad    = labor.cantidad
                            horas       = labor.horas
                            precio      = labor.precio
                        })
                    }

                    "nota" -> {

                        val nota = it.asNota()

                        mut.notas.add( Nota().apply {

                            this.titulo         = nota.titulo
                            this.descripcion    = nota.contenido
                            this.tipo           = nota.type
                            this.fotos          = nota.fotos.map {
                                Foto().apply {
                                    this.url = it.url
                                    this.inCloud = it.sync
                                }
                            }.toMutableList()
                        })
                    }

                    "foto" -> {

                        val foto = it.asFoto()

                        mut.fotos.add( Foto().apply {

                            this.url = foto.doc.url
                            this.inCloud = foto.doc.sync
                        })
                    }
                }
            }

            // Climate data comes from this report's in-memory clima list, not from stored clima
            // items.
            mut.informacion_climatica = clima

            withContext( Dispatchers.Main ) { cb( mut ) }
        }
    }

    // se calcula a partir de fecha; el valor asignado se ignora
    var fechaCorta : String
        get() = SimpleDateFormat("yyMMdd").format(fecha)
        set( value ){ }

    /**
     * Copies nonzero labor items from an earlier report into this one and passes the earlier
     * report's source items, not the new copies, to cb on the background thread.
     */
    fun getLaboresDelDiaAnterior( cb: (items: List<BitaItem> )->Unit ){

        GlobalScope.launch {

            // A report already tagged "labor" returns an empty list immediately, so the copy
            // happens at most once per tagged report.
            if( tags.indexOf( "labor" ) >= 0 ) return@launch cb(ArrayList())

            // The whole time of day is cleared, so t0 is midnight at the start of the report's
            // day.
            val t0 = Calendar.getInstance().apply {

                time = Date( fecha )

                set( Calendar.HOUR_OF_DAY, 0 ); set( Calendar.MINUTE, 0 ); set( Calendar.SECOND, 0 ); set( Calendar.MILLISECOND, 0 )
            }.time.time

            // Only reports of the same project dated before this day's midnight qualify, and the
            // first one returned is used.
            val x = LocalStore.database!!.reporteDao.getFechaLowerThan( projectId, t0 )

            if( x.size >= 1 )
            {
                // Labor whose total is exactly 0.0 is left out of both the copies and the list
                // given to the callback.
                val filtrados = LocalStore.database!!.bitacoraItemDao.getByReportId( x[0]._id, "contratista" ).filter { it.asLabor().total != 0.0 }.toMutableList()

                filtrados.forEach {

                    val labor = it.asLabor()

                    val lab = addLabor( labor.descripcion )

                    lab.apply {

                        this.asLabor().apply {

                            tipo        = labor.tipo
                            contenido   = labor.contenido
                            horas = labor.horas
                            precio = labor.precio
                        }

                        // The new id is the source id plus the whole days between the two
                        // timestamps; a source item made 3 days and 5 hours before fecha yields
                        // "<sourceId>.3", so copying the same item on the same day reuses its id
                        // and insertOrReplace overwrites the copy.
                        this._id = "${it._id}.${( (this@Reporte.fecha - it.timestamp) / (24 * 3600 * 1000) ).toInt()}"

                        //Buscar que la labor coincida con un item de la coleccion de resources
                        if( LocalStore.database!!.resourcesDao.byTypeAndDescription( "suplidor", labor.descripcion ) != null )
                        {
                            (lab.asLabor()).miembros = labor.miembros
                        }

                        //Marcar el item como desconectado
                        syncdate = -1

                        LocalStore.database?.bitacoraItemDao?.insertOrReplace( lab )
                    }
                }

                cb( filtrados )
            }
            // With no earlier report there is nothing to copy: the callback gets an empty list.
            else cb(ArrayList())

            // The tag is set either way, so the lookup is not tried again.
            tags.add("labor")
        }
    }

    /**
     * The report is saved first only while modificado is still 0, which means it was never saved;
     * pending copies with syncdate -1 are then reset to 0 and saved before the given item.
     */
    fun saveItem( i: BitaItem){

        GlobalScope.launch {

            if( this@Reporte.modificado == 0L )
            {
                Store3.salvarReporte(this@Reporte)

                LocalStore.database?.bitacoraItemDao?.getByReportId(_id)!!.forEach {

                    if( it.syncdate == -1L )
                    {
                        it.syncdate = 0L

                        Store3.salvarItem( it )
                    }
                }
            }

            Store3.salvarItem( i )
        }
    }

    /**
     * Rebuilds a photo item from an Entrada photo, keeping its id and timestamp so the item
     * matches the original record.
     */
    fun addFoto( foto: Foto ): BitaItem
    {
        return addFoto( foto.url ).also {

            it._id = foto._id
            it.timestamp = foto.timestamp
        }
    }

    /**
     * The title passed to addNota becomes the first content only briefly; contenido is then
     * replaced with the note's description, and each note photo is added by URL.
     */
    fun addNota( nota: Nota ): BitaItem
    {
        return addNota( nota.titulo ).also {

            it._id = nota._id
            it.timestamp = nota.timestamp
            it.modificado = nota.modificado

            val xx = it.asNota()

            xx.contenido= nota.descripcion
            xx.type     = nota.tipo

            nota.fotos.forEach {

                xx.addFoto( it.url )
            }
        }
    }

    /**
     * Labor rebuilt from a Contratistas entry keeps its id, timestamps and figures, and its tipo
     * is always forced to "labor".
     */
    fun addLabor( labor: Contratistas ): BitaItem
    {
        return addLabor( labor.descripcion ).also {

            it._id = labor._id
            it.timestamp = labor.timestamp
            it.modificado = labor.modificado

            val xl = it.asLabor()

            xl.contenido = labor.nota
            xl.cantidad = labor.cantidad
            xl.horas = labor.horas
            xl.precio = labor.precio
            xl.tipo = "labor"
        }
    }

}
