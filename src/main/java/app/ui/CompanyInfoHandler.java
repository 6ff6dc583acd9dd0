/*
 * Receives the company record for InformacionEmpresaEditor. Given a record, it stores it on the
 * editor and fills the form with it. Given null, it instead starts an asynchronous load through
 * EmpresaLoadCoroutine in GlobalScope.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.InformacionEmpresaEditor;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class CompanyInfoHandler extends Lambda<Unit> implements Function1<Empresa, Unit> {
    public final InformacionEmpresaEditor editor;

    public CompanyInfoHandler(InformacionEmpresaEditor informacionEmpresaEditor) {
        super(1);
        this.editor = informacionEmpresaEditor;
    }

    public Unit invoke(Empresa obj) {
        Empresa empresa = (Empresa) obj;
        if (empresa == null) {
            InformacionEmpresaEditor informacionEmpresaEditor = this.editor;

            Objects.requireNonNull(informacionEmpresaEditor);

            // GlobalScope ties the load to the process, not to the editor's lifecycle, so the load
            // keeps running if the screen closes first.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> EmpresaLoadCoroutineKt.EmpresaLoadCoroutine(informacionEmpresaEditor, continuation));
        } else {
            // setEmpresa runs before fillForm, so the editor already holds the record when the
            // form is populated.
            this.editor.setEmpresa(empresa);
            this.editor.fillForm(empresa);
        }
        return Unit.INSTANCE;
    }
}
