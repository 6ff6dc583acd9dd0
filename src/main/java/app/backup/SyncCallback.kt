/*
 * Handles acknowledgements for Backup.sync's "backup" emits. kind selects the model type the item
 * list is cast to and the table it is written back to. When the server's first argument equals
 * true, every item gets syncdate set to the current epoch milliseconds and is saved again.
 */
package app.backup

import android.util.Log
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData
import io.socket.client.Ack
import java.util.Date

class SyncCallback(
    private val kind:Int,
    private val backup: Backup,
    private val items:List<*>
) : Ack {

    override fun call(vararg o: Any) {
        // Only a Boolean true counts as success; a string "true" or the number 1 leaves the items
        // unchanged.
        val ok = o[0].equals(true);
        when(kind){

            0->{
                if(ok)
                    @Suppress("UNCHECKED_CAST")
                    (items as List<Proyecto>).forEach {
                        it.syncdate = Date().time
                        LocalStore.database?.getKeyDao()?.onRemoved(toData(it))
                    }
                // The count is logged whether or not the backup succeeded.
                Log.d("BitaLog", "Proyectos ${items.size} backup\t")
            }

            1->{
                if(ok)
                    @Suppress("UNCHECKED_CAST")
                    (items as List<BitaItem>).forEach {
                        it.syncdate = Date().time
                        LocalStore.database?.getBitacoraItemDao()?.insertOrReplace(it)}
                Log.d("BitaLog", "posts ${items.size} backup\t")
            }

            // Kinds 2 and 3 write nothing to the log.
            2->{
                if(ok)
                    @Suppress("UNCHECKED_CAST")
                    (items as List<Reporte>).forEach {
                        it.syncdate = Date().time
                        LocalStore.database?.getReporteDao()?.insertOrReplace(it)}
            }

            3->{
                if(ok)
                    @Suppress("UNCHECKED_CAST")
                    (items as List<Empresa>).forEach {
                        it.syncdate = Date().time
                        LocalStore.database?.getLinkDao()?.insertAll(toData(it))}
            }

        }

    }

}
