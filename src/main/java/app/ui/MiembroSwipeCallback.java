/*
 * Lets the user delete crew members in the labor editor by swiping a row. onSwiped removes the
 * swiped entry from the adapter's list and writes that list back to the contractor's labor record.
 * It then shows the new member count in the quantity view and calls setHabilitado(true) on it once
 * no members remain.
 */
package app.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NominaPersonaAdapter;

import com.talvilia.arqle.bitacoraconstruccion.EditorLaboral;
import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.view.IncrementalView;

import kotlin.jvm.internal.Intrinsics;

public final class MiembroSwipeCallback extends ItemTouchHelper.SimpleCallback {

    public final EditorLaboral editor;
    public final NominaPersonaAdapter miembros;

    /**
     * dragDirs and swipeDirs go straight to SimpleCallback, which uses them to decide which
     * gestures ItemTouchHelper reacts to.
     */
    public MiembroSwipeCallback(EditorLaboral laboral, NominaPersonaAdapter miembros, int dragDirs, int swipeDirs) {
        super(dragDirs, swipeDirs);
        this.editor = laboral;
        this.miembros = miembros;
    }

    @Override
    // androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback, androidx.recyclerview.widget.ItemTouchHelper.Callback
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(viewHolder2, "target");
        // Returning false means a drag never reorders rows.
        return false;
    }

    @Override
    // androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback, androidx.recyclerview.widget.ItemTouchHelper.Callback
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i2) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        NominaPersonaAdapter miembros = this.miembros;
        // The entry is removed from the list before notifying, so the adapter's count already
        // matches when RecyclerView animates the removal.
        miembros.items.remove(viewHolder.getAdapterPosition());
        miembros.notifyItemRemoved(viewHolder.getAdapterPosition());
        // The labor record receives the adapter's list after the removal, so it reflects the
        // reduced set.
        editor.contratista.asLabor().setMiembros(miembros.items);
        ((IncrementalView) editor.findViewCached(R.id.editor_contatista_cantidad)).setValue(miembros.items.size());
        // With three members, one swipe leaves two and the counter shows 2. A swipe that leaves
        // zero also calls setHabilitado(true).
        if (miembros.items.size() == 0) {
            ((IncrementalView) editor.findViewCached(R.id.editor_contatista_cantidad)).setHabilitado(true);
        }
    }
}
