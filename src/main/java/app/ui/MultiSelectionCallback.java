/*
 * Forwards a photo tap from a view holder to its adapter's onSelect. Because onSelect is read on
 * every call, a callback assigned after the holders were created still takes effect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiSelectionCallback extends Lambda implements Function1 {

    public final PhotoPickerAdapter adapter;

    public MultiSelectionCallback(PhotoPickerAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object obj) {
        PhotoPickerAdapter.Photo photo = (PhotoPickerAdapter.Photo) obj;
        Intrinsics.checkNotNullParameter(photo, "it");
        this.adapter.onSelect.invoke(photo);
        return Unit.INSTANCE;
    }
}
