/*
 * Exports the project's "contratista" log items as CSV and opens the file in another app. Rows
 * come from the DAO query, go through asLabor and quoting, and are joined into one string that is
 * written to app-internal storage. Only after that write does the main thread start a view intent,
 * using a content URI that grants read access.
 */
package app.ui

import android.content.Intent
import androidx.core.content.FileProvider
import com.talvilia.arqle.bitacoraconstruccion.EditorEntrada
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CsvExportJob(private val listener: EditorEntrada.SheetActionEditar) {
    suspend fun execute() {
        val context = listener.editor
        val p = context.proyecto

        val csvHeader = "descripcion, tipo, cantidad, jornada, total horas, precio\n"
        val csvBody = LocalStore.database!!.bitacoraItemDao.getByProyecto(p._id, "contratista")
            .map { it.asLabor() }
            .map { labor ->
                val safeDesc = if (labor.descripcion.contains(Regex("[\",\n]"))) "\"" + labor.descripcion.replace("\"", "\"\"") + "\"" else labor.descripcion
                "$safeDesc, ${labor.tipo}, ${labor.cantidad}, ${labor.horas}, ${labor.total}, ${labor.precio}"
            }
            .joinToString("\n")

        val content = csvHeader + csvBody
        val fileName = "recursos.csv"
        val file = File(context.filesDir.path, fileName)

        val stream = FileOutputStream(file, false)
        stream.write(content.toByteArray())
        stream.close()

        val uri = FileProvider.getUriForFile(context, "${context.applicationContext.packageName}.provider", file)

        withContext(Dispatchers.Main) {
            val shareIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "text/csv")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            listener.editor.startActivity(shareIntent)
        }
    }
}
