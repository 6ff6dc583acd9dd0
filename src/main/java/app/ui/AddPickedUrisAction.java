/*
 * Adds newly picked image URIs to an ImagePicker. Each URI becomes a selected Photo that joins the
 * picker's selected list and goes into its image list at index 1. It also appears in the image
 * grid when the selected folder is named "All" or "Camera".
 */
package app.ui;

import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.ImagePicker;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddPickedUrisAction extends Lambda<Unit> implements Function0<Unit> {
    public final List uris;
    public final ImagePicker.PickResultHandler listener;

    @Override
    public Unit invoke() {
        for (Uri uri : (List<Uri>) this.uris) {
            String path = uri.toString();
            Intrinsics.checkNotNullExpressionValue(path, "uri.toString()");
            Object selectedFolder = null;
            PhotoPickerAdapter.Photo photo = new PhotoPickerAdapter.Photo(path, null, "");
            photo.selected = true;
            this.listener.picker.selectedImages.add(photo);
            // notifyDataSetChanged runs once per URI, redrawing the whole selection list each
            // time.
            ImagePicker.getSelectionAdapter(this.listener.picker).notifyDataSetChanged();
            // Inserting at index 1 keeps the entry at index 0 first. Example: picking a then b
            // into [x, y] gives [x, a, y] and then [x, b, a, y], so the last pick sits nearest the
            // front.
            this.listener.picker.images.add(1, photo);
            FolderAdapter folderAdapter = this.listener.picker.folderAdap;
            // Reading folderAdap before it is assigned throws
            // UninitializedPropertyAccessException, so the picker must have set it up before this
            // runs.
            if (folderAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("folderAdap");
                throw null;
            }
            Iterator<FolderAdapter.Folder> it = folderAdapter.folders.iterator();

            // Only the first selected folder counts, and when none is selected the grid is left
            // unchanged for this URI.
            while (it.hasNext()) {
                FolderAdapter.Folder folder = it.next();
                if (folder.selected) {
                    selectedFolder = folder;
                    break;
                }
            }

            FolderAdapter.Folder current = (FolderAdapter.Folder) selectedFolder;
            if (current != null && (Intrinsics.areEqual(current.name, "All") || Intrinsics.areEqual(current.name, "Camera"))) {
                ImagePicker.getImageAdapter(this.listener.picker).images.add(1, photo);
                // notifyItemInserted(1) matches the insert at index 1, so only that cell is added.
                // After it, the pager view scrolls back to position 0.
                ImagePicker.getImageAdapter(this.listener.picker).notifyItemInserted(1);
                ((RecyclerView) this.listener.picker.findViewCached(com.talvilia.arqle.bitacoraconstruccion.R.id.pager)).scrollToPosition(0);
            }
        }


        return Unit.INSTANCE;
    }

    public AddPickedUrisAction(ImagePicker.PickResultHandler listener, List uris) {
        super(0);
        this.listener = listener;
        this.uris = uris;
    }
}
