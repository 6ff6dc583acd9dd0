/*
 * Callback that PdfPagesAdapter installs into each page holder; it relays the clicked holder to
 * the adapter's current onItemClick.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes a page click from the holder on to the adapter's listener
public final class PdfPageClickForwarder extends Lambda implements Function1 {
    public final PdfPagesAdapter adapter;

    public Object invoke(Object value) {
        PdfPagesAdapter.PdfPageHolder it = (PdfPagesAdapter.PdfPageHolder) value;
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Reads adapter.onItemClick at call time, so a setOnItemClick made after holders exist
        // still reaches every page.
        this.adapter.onItemClick.invoke(it);
        return Unit.INSTANCE;
    }

    public PdfPageClickForwarder(PdfPagesAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }
}
