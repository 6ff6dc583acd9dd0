package app.ui

import com.talvilia.arqle.bitacoraconstruccion.InformacionEmpresaEditor
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEmpresa
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun EmpresaLoadCoroutine(editor: InformacionEmpresaEditor) {
	// obtener informacion de la empresa de la base
	// local-store (si existe)
	val entity : EmpresaData? = LocalStore.database !!.linkDao.getEarliest()
	val e = entity?.toEmpresa()
	if (e == null) {
		// With no stored company, initialization runs in a separate coroutine and the form is not
		// filled here.
		GlobalScope.launch { CompanyInitCoroutine(editor).run() }
		return
	}
	editor.empresa = e

	// llenar el formulario en el hilo principal
	withContext(Dispatchers.Main) {editor.fillForm(editor.empresa)}
}
