/*
 * Shared default photo click handler that accepts a picker photo and does nothing;
 * ImagePickerAdapter starts with it as its onItemClick.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpClickHandler extends Lambda implements Function1 {
    public static final NoOpClickHandler INSTANCE;

    static {
        NoOpClickHandler handler = new NoOpClickHandler();
        INSTANCE = handler;
    }

    public NoOpClickHandler() {
        super(1);
    }

    public Object invoke(Object obj) {
        // The cast requires a Photo and the check throws on null, so even this no-op rejects wrong
        // input.
        Intrinsics.checkNotNullParameter((PhotoPickerAdapter.Photo) obj, "it");
        return Unit.INSTANCE;
    }
}
