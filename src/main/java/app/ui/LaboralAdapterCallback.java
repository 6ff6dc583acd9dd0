/*
 * ItemTouchHelper subclass built from the given touch callback; the editor and adapter arguments
 * are not stored.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.EditorLaboral;

import app.adapter.NominaPersonaAdapter;

public final class LaboralAdapterCallback extends androidx.recyclerview.widget.ItemTouchHelper {
    public LaboralAdapterCallback(EditorLaboral laboral, NominaPersonaAdapter persona, androidx.recyclerview.widget.ItemTouchHelper.Callback callback) {
        super(callback);
    }
}
