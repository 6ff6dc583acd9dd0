/*
 * Callback that takes a BitaItem and acts on the TareasProyectoFragment held in target, with kind
 * choosing what it does. Kind 0 saves the item through Store3 and counts the completed tasks in
 * the fragment's tareas list. If that count is high enough it asks for a review, and it then plays
 * a sound. Kind 1 opens EditorTareas2 with the item serialised as JSON.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.talvilia.arqle.bitacoraconstruccion.EditorTareas2;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3;

import app.ui.BitaUtils;
import app.ui.TareasProyectoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class BitaItemClickHandler extends Lambda<Unit> implements Function1<BitaItem, Unit> {
    public final int kind;
    public final Object target;

    public BitaItemClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke(BitaItem p1) {
        Context requireContext;
        switch (this.kind) {
            case 0:
                BitaItem it2 = (BitaItem) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                // The save comes first, but the count below reads only the fragment's own tareas
                // list, not the store.
                Store3.Companion.salvarItem(it2);
                Iterable tareas = ((TareasProyectoFragment) this.target).tareas;
                ArrayList completadas = new ArrayList();
                for (Object element : tareas) {
                    if (((BitaItem) element).asTarea().getCompleto()) {
                        completadas.add(element);
                    }
                }
                // A review is requested only when more than five tasks are complete. With 5
                // completed nothing happens; with 6, BitaUtils.handleReviewRequest runs with a
                // null second argument.
                if (completadas.size() > 5) {
                    requireContext = ((TareasProyectoFragment) this.target).requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    BitaUtils.handleReviewRequest(requireContext, null);
                }
                // The sound is addressed by an android.resource URI made of the package name and
                // the raw resource id. The MediaPlayer is started and no reference to it is kept.
                MediaPlayer.create(((TareasProyectoFragment) this.target).requireContext(), Uri.parse("android.resource://" + ((TareasProyectoFragment) this.target).requireContext().getPackageName() + "/" + com.talvilia.arqle.bitacoraconstruccion.R.raw.ding)).start();
                return Unit.INSTANCE;
            case 1:
                BitaItem it3 = (BitaItem) p1;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it3, "it");
                Fragment fragment = (TareasProyectoFragment) this.target;
                Intent intent = new Intent(fragment.getContext(), EditorTareas2.class);
                // The whole item travels as a Gson JSON string under the extra key "tarea", so the
                // receiving activity has to parse it back into an item.
                intent.putExtra("tarea", new com.google.gson.Gson().toJson(it3));
                fragment.startActivity(intent);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 throws a NullPointerException.
            default:
                throw null;
        }
    }
}
