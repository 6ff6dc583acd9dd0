/*
 * Passes a tapped photo from a row holder to the adapter's current onItemClick.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickerItemForwarder extends Lambda implements Function1 {
    public final ImagePickerAdapter adapter;

    public PickerItemForwarder(ImagePickerAdapter imagePickerAdapter) {
        super(1);
        this.adapter = imagePickerAdapter;
    }

    public Object invoke(Object obj) {
        PhotoPickerAdapter.Photo photo = (PhotoPickerAdapter.Photo) obj;
        Intrinsics.checkNotNullParameter(photo, "it");
        // onItemClick is read on each call, so a handler set after the holders were created still
        // receives taps.
        this.adapter.onItemClick.invoke(photo);
        return Unit.INSTANCE;
    }
}
