/*
 * Opens the PDF editor for a tapped page. The item behind the holder's document is serialized to
 * JSON with Gson and passed as the "item" extra of an intent that starts EditorPDF.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;

import app.adapter.PdfPagesAdapter;

import com.talvilia.arqle.bitacoraconstruccion.EditorPDF;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Accesor;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfItemClickHandler extends Lambda<Unit> implements Function1<PdfPagesAdapter.PdfPageHolder, Unit> {
    public final PdfListFragment this$0;

    public PdfItemClickHandler(PdfListFragment pdfListFragment) {
        super(1);
        this.this$0 = pdfListFragment;
    }

    @Override
    public Unit invoke(PdfPagesAdapter.PdfPageHolder pdfPageHolder) {
        // When the fragment has no context, the tap does nothing.
        Context context = this.this$0.getContext();
        if (context != null) {
            Accesor accesor = pdfPageHolder.pdfDocument;
            // Throws if the holder carries no document, instead of starting the editor without an
            // item.
            Intrinsics.checkNotNull(accesor);
            BitaItem item = accesor.getItem();
            Intent intent = new Intent(context, EditorPDF.class);
            intent.putExtra("item", new Gson().toJson(item));
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
