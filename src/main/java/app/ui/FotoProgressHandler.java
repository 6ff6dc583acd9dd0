/*
 * Progress callback for a company photo. It records the progress on the photo captured at
 * construction and, at 0 or 100, redisplays the company and saves the wizard.
 */
package app.ui;

import android.util.Log;

import com.talvilia.arqle.bitacoraconstruccion.InformacionEmpresaEditorWizard;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FotoProgressHandler extends Lambda<Unit> implements Function2<Foto, Integer, Unit> {
  public final Foto foto;
  public final InformacionEmpresaEditorWizard wizard;

  public FotoProgressHandler(InformacionEmpresaEditorWizard informacionEmpresaEditorWizard, Foto foto2) {
    super(2);
    this.wizard = informacionEmpresaEditorWizard;
    this.foto = foto2;
  }

  @Override
  public Unit invoke(Foto obj, Integer obj2) {
    Foto file = (Foto) obj;
    int progress = ((Number) obj2).intValue();
    // The photo passed in is only null-checked; the progress is written to the captured photo
    // instead.
    Intrinsics.checkNotNullParameter(file, "d");
    try {
      this.foto.setProgress(progress);
      // finished stays true only for 0 or 100; for example, 42 sets it to false and skips the
      // redisplay and save.
      boolean finished = true;
      if (!(progress == 0 || progress == 100)) {
        finished = false;
      }
      if (finished) {
        InformacionEmpresaEditorWizard informacionEmpresaEditorWizard = this.wizard;
        informacionEmpresaEditorWizard.showEmpresa(informacionEmpresaEditorWizard.getEmpresa());
        this.wizard.salvar(EmptyAction3.INSTANCE);
      }
    } catch (Exception e) {
      Log.e("Error", e.toString());
    }
    return Unit.INSTANCE;
  }
}
