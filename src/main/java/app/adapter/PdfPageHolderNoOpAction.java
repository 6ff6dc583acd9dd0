/*
 * Singleton default for a page holder's onPageClick, in place until the adapter sets the
 * forwarder. It only null-checks the holder and returns Unit.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PdfPageHolderNoOpAction extends Lambda implements Function1 {
    @NotNull
    public static final PdfPageHolderNoOpAction noOp = new PdfPageHolderNoOpAction();

    public Object invoke(Object value) {
        // The cast throws ClassCastException if this is called with anything other than a
        // PdfPageHolder.
        PdfPagesAdapter.PdfPageHolder it = (PdfPagesAdapter.PdfPageHolder) value;
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Unit.INSTANCE;
    }

    public PdfPageHolderNoOpAction() {
        super(1);
    }
}
