/*
 * Callback run with a Persona that copies the adapter's whole persona list into the editor
 * contractor's labor record as its miembros.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.EditorLaboral;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;

import app.adapter.NominaPersonaAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MiembrosUpdater extends Lambda<Unit> implements Function1<Persona, Unit> {
    public final EditorLaboral laboral;
    public final NominaPersonaAdapter personas;

    public MiembrosUpdater(EditorLaboral editorLaboral, NominaPersonaAdapter nominaPersonaAdapter) {
        super(1);
        this.laboral = editorLaboral;
        this.personas = nominaPersonaAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Persona persona) {
        Intrinsics.checkNotNullParameter(persona, "it");
        for (Persona persona2 : this.personas.personas) {
            persona2.getHoras();
        }
        // The full list is written on every call, not only the person passed in, so the labor
        // record follows the adapter after any change.
        this.laboral.contratista.asLabor().setMiembros(this.personas.personas);
        return Unit.INSTANCE;
    }
}
