/*
 * Tap callback for the image picker's grid. The camera tile launches CameraCaptureActivity through
 * the picker's result launcher. Any other photo is synced into or out of the picker's selected
 * list according to its selected flag. The selection strip and the MotionLayout are then updated
 * to match the list.
 */
package app.ui;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.talvilia.arqle.bitacoraconstruccion.CameraCaptureActivity;
import com.talvilia.arqle.bitacoraconstruccion.ImagePicker;
import com.talvilia.arqle.bitacoraconstruccion.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageToggleHandler extends Lambda<Unit> implements Function1<PhotoPickerAdapter.Photo, Unit> {
    public final ImagePicker picker;

    public ImageToggleHandler(ImagePicker imagePicker) {
        super(1);
        this.picker = imagePicker;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(PhotoPickerAdapter.Photo photo) {
        PhotoPickerAdapter.Photo photo2 = photo;
        Intrinsics.checkNotNullParameter(photo2, "it");
        if (photo2.type == PhotoPickerAdapter.Photo.PhotoKind.CAMERA) {
            ImagePicker imagePicker = this.picker;
            int requestCode = ImagePicker.requestCode;
            Intent intent = new Intent(imagePicker, CameraCaptureActivity.class);
            ActivityResultLauncher<Intent> launcher = imagePicker.resultLauncher;
            // The launcher must be registered before the first camera tap; otherwise this throws
            // an uninitialized-property error naming cameraLauncher.
            if (launcher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraLauncher");
                throw null;
            }
            launcher.launch(intent, null);
        } else if (!photo2.selected) {
            int indexOf = this.picker.selectedImages.indexOf(photo2);
            if (indexOf >= 0) {
                this.picker.selectedImages.remove(indexOf);
                ImagePicker.getSelectionAdapter(this.picker).notifyItemRemoved(indexOf);
                // Removing the last selected photo sets the MotionLayout back to its start
                // progress.
                if (this.picker.selectedImages.size() == 0) {
                    ((MotionLayout) this.picker.findViewCached(R.id.image_picker_motion_layout)).setProgress(0.0f);
                }
            }
        } else if (this.picker.selectedImages.indexOf(photo2) == -1) {
            this.picker.selectedImages.add(photo2);
            this.picker.selectedImages.size();
            // The first selection runs the MotionLayout transition and hands the follow-up to a
            // layout listener instead of notifying the strip here. Later selections notify an
            // insert at the new last index, for example index 2 for the third photo.
            if (this.picker.selectedImages.size() == 1) {
                ((MotionLayout) this.picker.findViewCached(R.id.image_picker_motion_layout)).transitionToEnd();
                MotionLayout motionLayout = (MotionLayout) this.picker.findViewCached(R.id.image_picker_motion_layout);
                Intrinsics.checkNotNullExpressionValue(motionLayout, "image_picker_motion_layout");
                motionLayout.addOnLayoutChangeListener(new SelectionLayoutListener(this));
            } else {
                ImagePicker.getSelectionAdapter(this.picker).notifyItemInserted(this.picker.selectedImages.size() - 1);
            }
        }
        return Unit.INSTANCE;
    }
}
