package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.InformacionEmpresaEditorWizard;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the company into the wizard; when none exists it starts a coroutine to create one instead.
 */
public final class EmpresaCallback extends Lambda implements Function1<Empresa, Unit> {
    public final InformacionEmpresaEditorWizard this$0;

    public EmpresaCallback(InformacionEmpresaEditorWizard informacionEmpresaEditorWizard) {
        super(1);
        this.this$0 = informacionEmpresaEditorWizard;
    }

    @Override
    public Unit invoke(Empresa empresa) {
        if (empresa == null) {
            InformacionEmpresaEditorWizard informacionEmpresaEditorWizard2 = this.this$0;
            o0.a.a.S(kotlinx.coroutines.GlobalScope.INSTANCE, null, null, new InitEmpresaCoroutine(informacionEmpresaEditorWizard2, null), 3, null);
            return Unit.INSTANCE;
        }
        this.this$0.empresa = empresa;
        this.this$0.showEmpresa(empresa);
        return Unit.INSTANCE;
    }
}
