/*
 * Refills the editor's form from the company the editor currently holds.
 */
package app.ui

import com.talvilia.arqle.bitacoraconstruccion.InformacionEmpresaEditor

class CompanyRefreshCoroutine(private val editor: InformacionEmpresaEditor) {
    fun run(){
        editor.fillForm(editor.empresa)
    }
}
