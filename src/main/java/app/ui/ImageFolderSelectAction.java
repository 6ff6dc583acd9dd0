/*
 * Folder selection handler for the image picker. It closes the drawer and marks the folder as
 * selected. It then shows either every image or only the images whose folder name matches the
 * chosen folder.
 */
package app.ui;

import androidx.drawerlayout.widget.DrawerLayout;

import com.talvilia.arqle.bitacoraconstruccion.ImagePicker;
import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageFolderSelectAction extends Lambda<Unit> implements Function1<FolderAdapter.Folder, Unit> {
  public final ImagePicker picker;

  public ImageFolderSelectAction(ImagePicker imagePicker) {
    super(1);
    this.picker = imagePicker;
  }

  @Override
  public Unit invoke(FolderAdapter.Folder obj) {
    FolderAdapter.Folder folder = (FolderAdapter.Folder) obj;
    Intrinsics.checkNotNullParameter(folder, "folder");
    DrawerLayout image_picker_drawer = (DrawerLayout) this.picker.findViewCached(R.id.image_picker_drawer);
    Intrinsics.checkNotNullExpressionValue(image_picker_drawer, "image_picker_drawer");
    // The drawer closes before the grid changes, whichever folder was picked.
    image_picker_drawer.closeDrawers();
    // The folder named "All" is recognised by name and shows the picker's full image list without
    // filtering.
    if (Intrinsics.areEqual(folder.name, "All")) {
      ImagePicker.selectFolder(this.picker, folder);
      ImagePicker p = this.picker;
      ImagePicker.showImages(p, p.images);
    } else {
      ImagePicker.selectFolder(this.picker, folder);
      Iterable images = this.picker.images;
      // Filtering builds a new list, so the picker's own images stay untouched; a folder with no
      // matching photos shows an empty grid.
      ArrayList filtered = new ArrayList();
      for (Object image : images) {
        if (Intrinsics.areEqual(((PhotoPickerAdapter.Photo) image).folder, folder.name)) {
          filtered.add(image);
        }
      }
      ImagePicker.showImages(this.picker, filtered);
    }
    return Unit.INSTANCE;
  }
}
