/*
 * Handles a company lookup result for the wizard. When the company is null, it starts a coroutine
 * on the global scope that runs the wizard's initialization routine and returns. Otherwise it
 * stores the company on the wizard first and then displays it, so the wizard already holds the
 * company when the display step runs.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.InformacionEmpresaEditorWizard;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class EmpresaCallback extends Lambda<Unit> implements Function1<Empresa, Unit> {
    /**
     * This is the wizard that receives the company or gets initialized. It is set once in the
     * constructor.
     */
    public final InformacionEmpresaEditorWizard this$0;

    public EmpresaCallback(InformacionEmpresaEditorWizard informacionEmpresaEditorWizard) {
        super(1);
        this.this$0 = informacionEmpresaEditorWizard;
    }

    @Override
    public Unit invoke(Empresa empresa) {
        // The null path never touches the wizard's stored company.
        if (empresa == null) {
            InformacionEmpresaEditorWizard informacionEmpresaEditorWizard2 = this.this$0;
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InitEmpresaCoroutineKt.initEmpresaCoroutine(informacionEmpresaEditorWizard2, continuation));
            return Unit.INSTANCE;
        }
        this.this$0.setEmpresa(empresa);
        this.this$0.showEmpresa(empresa);
        return Unit.INSTANCE;
    }
}
