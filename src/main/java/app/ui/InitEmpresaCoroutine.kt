/*
 * Builds a company from the current user snapshot, stores it on the wizard activity, then switches
 * to the main thread to display it.
 */
package app.ui

import com.talvilia.arqle.bitacoraconstruccion.InformacionEmpresaEditorWizard
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.crearEmpresa
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initEmpresaCoroutine(activity: InformacionEmpresaEditorWizard) {
    activity.empresa = crearEmpresa(SolidApplication.userSnapshot)
    withContext(Dispatchers.Main){
        activity.showEmpresa(activity.empresa)
    }

}
