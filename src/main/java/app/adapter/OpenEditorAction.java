/*
 * Opens the photo editor activity for a tapped BitaItem, passing the item as JSON under the "bita"
 * extra. It starts the activity for a result with request code 300, so the result returns to this
 * fragment under that code.
 */
package app.adapter;

import android.content.Intent;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.FotoEditor2;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenEditorAction extends Lambda<Unit> implements Function1<BitaItem, Unit> {
    public final ReporteFragment fragment;

    public OpenEditorAction(ReporteFragment reporteFragment) {
        super(1);
        this.fragment = reporteFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BitaItem bitaItem) {
        BitaItem it = bitaItem;
        ReporteFragment reporteFragment = this.fragment;
        Intent intent = new Intent(reporteFragment.getContext(), FotoEditor2.class);
        intent.putExtra("bita", new Gson().toJson(it));
        reporteFragment.startActivityForResult(intent, 300);
        return Unit.INSTANCE;
    }
}
