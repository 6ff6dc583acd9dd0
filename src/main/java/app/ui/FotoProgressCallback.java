/*
 * Reacts to upload progress for one photo of the company editor. Each report stores the percentage
 * on the photo captured at construction. At 0 or 100 it also refills the editor form from its
 * company and saves with a no-op completion. Exceptions from these steps are logged under the tag
 * "Error" and not rethrown.
 */
package app.ui;

import android.util.Log;

import com.talvilia.arqle.bitacoraconstruccion.InformacionEmpresaEditor;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FotoProgressCallback extends Lambda<Unit> implements Function2<Foto, Integer, Unit> {
    public final Foto $foto;
    public final InformacionEmpresaEditor this$0;

    public FotoProgressCallback(InformacionEmpresaEditor informacionEmpresaEditor, Foto foto) {
        super(2);
        this.this$0 = informacionEmpresaEditor;
        this.$foto = foto;
    }

    /**
     * Unboxes the percentage and delegates. The photo argument is ignored in favour of the
     * captured one.
     */
    @Override
    public Unit invoke(Foto foto, Integer num) {
        invoke(foto, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Foto foto, int i) {
        try {
            this.$foto.setProgress(i);
            if (i == 0 || i == 100) {
                InformacionEmpresaEditor informacionEmpresaEditor = this.this$0;
                informacionEmpresaEditor.fillForm(informacionEmpresaEditor.getEmpresa());
                this.this$0.salvar(EmptyAction2.INSTANCE);
            }
        } catch (Exception e2) {
            Log.e("Error", e2.toString());
        }
    }
}
