package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.EditorLaboral;

import app.adapter.NominaPersonaAdapter;

/**
 * Passes only the callback to the base class; the other two arguments are not kept.
 */
public final class LaboralAdapterCallback extends n0.x.b.n {
    public LaboralAdapterCallback(EditorLaboral laboral, NominaPersonaAdapter persona, n0.x.b.n.d callback) {
        super(callback);
    }
}
