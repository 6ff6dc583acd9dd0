/*
 * Stores a company built from the current user snapshot on the editor, then has the editor refill
 * its form on the main dispatcher.
 */
package app.ui

import com.talvilia.arqle.bitacoraconstruccion.InformacionEmpresaEditor
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.crearEmpresa
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompanyInitCoroutine(
    private val editor: InformacionEmpresaEditor
) {
    suspend fun run() {
        val vm = crearEmpresa(SolidApplication.userSnapshot)
        editor.empresa = vm
        // Filling the form touches views, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            CompanyRefreshCoroutine(editor).run()
        }
    }
}
