/*
 * Removal callback for the image picker. It drops a photo from the picker's selected list and
 * keeps the selection strip and the image grid in step. It then asks the picker to run its
 * collapse step with a code that says whether the photo was found.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.ImagePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.SelectionActions;

public final class ImageRemoveHandler extends Lambda<Unit> implements Function1<PhotoPickerAdapter.Photo, Unit> {
    public final ImagePicker picker;

    public ImageRemoveHandler(ImagePicker imagePicker) {
        super(1);
        this.picker = imagePicker;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(PhotoPickerAdapter.Photo photo) {
        PhotoPickerAdapter.Photo photo2 = photo;
        Intrinsics.checkNotNullParameter(photo2, "it");
        // The index is taken before the removal because the selection adapter is then notified at
        // that same position once the list has shrunk.
        int indexOf = this.picker.selectedImages.indexOf(photo2);
        if (indexOf >= 0) {
            photo2.selected = false;
            this.picker.selectedImages.remove(indexOf);
            ImagePicker.getSelectionAdapter(this.picker).notifyItemRemoved(indexOf);
            int indexOf2 = ImagePicker.getImageAdapter(this.picker).images.indexOf(photo2);
            if (indexOf2 >= 0) {
                ImagePicker.getImageAdapter(this.picker).notifyItemChanged(indexOf2);
            }
            ImagePicker.runAfterSelectionCollapsed(this.picker, SelectionActions.ON_REMOVED);
        } else {
            ImagePicker.runAfterSelectionCollapsed(this.picker, SelectionActions.ON_MISSING);
        }
        return Unit.INSTANCE;
    }
}
