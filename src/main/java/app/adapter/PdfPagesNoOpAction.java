/*
 * Singleton default for PdfPagesAdapter.onItemClick. It accepts the tapped page holder, checks
 * that it is not null and returns Unit.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PdfPagesNoOpAction extends Lambda implements Function1 {
    @NotNull
    public static final PdfPagesNoOpAction noOp = new PdfPagesNoOpAction();

    public Object invoke(Object value) {
        PdfPagesAdapter.PdfPageHolder it = (PdfPagesAdapter.PdfPageHolder) value;
        Intrinsics.checkParameterIsNotNull(it, "it");
        return Unit.INSTANCE;
    }

    public PdfPagesNoOpAction() {
        super(1);
    }
}
