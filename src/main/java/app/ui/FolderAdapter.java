/*
 * Shows image folders in a RecyclerView, each row with the folder's name, photo count, a cover
 * image loaded with Glide and a selected mark. The constructor copies the given folders into the
 * adapter's own list, so later changes to the caller's list are not seen here. A click goes from
 * the row view to the holder's callback, then through FolderClickForwarder to folderClickListener.
 * That listener starts as a no-op and can be replaced at any time, because the forwarder reads it
 * on each click.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.SelectableFolderImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {
    /**
     * Replaceable click handler. FolderClickForwarder reads it at click time, so assigning it
     * after holders exist still takes effect.
     */
    public Function1<? super Folder, Unit> folderClickListener = FolderClickNoOp.INSTANCE;
    /**
     * Adapter-owned list that the item count and binding read from; code that changes it has to
     * notify the adapter itself.
     */
    public final List<Folder> folders = new ArrayList();

    public FolderAdapter(List<Folder> folder_list) {
        Intrinsics.checkNotNullParameter(folder_list, "folder_list");
        this.folders.addAll(folder_list);
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public void onBindViewHolder(FolderViewHolder folderViewHolder, int position) {
        FolderViewHolder holder = folderViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Folder f = this.folders.get(position);
        Intrinsics.checkNotNullParameter(f, "f");
        // Storing the folder on the holder lets the row's click listener report whichever folder
        // is bound now, since holders are recycled across positions.
        holder.folder = f;
        TextView foldernombre = holder.itemView.findViewById(R.id.folder_nombre);
        Intrinsics.checkNotNullExpressionValue(foldernombre, "itemView.folder_nombre");
        foldernombre.setText(f.name);
        TextView folder_cantidad = holder.itemView.findViewById(R.id.folder_cantidad);
        Intrinsics.checkNotNullExpressionValue(folder_cantidad, "itemView.folder_cantidad");
        // The count goes through String.valueOf because passing the int to setText would be read
        // as a string resource id.
        folder_cantidad.setText(String.valueOf(f.count));
        // RESOURCE disk caching keeps the decoded, center-cropped image rather than the source
        // file, so scrolling back to a row reuses the transformed result.
        Glide.with(holder.itemView).load(f.image_path).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(new RequestOptions().centerCrop()).into((SelectableFolderImageView) holder.itemView.findViewById(R.id.folder_image));
        Folder folder = holder.folder;
        if (folder != null) {
            // Both branches set the mark explicitly, so a recycled view does not keep the previous
            // folder's selection.
            if (folder.selected) {
                ((SelectableFolderImageView) holder.itemView.findViewById(R.id.folder_image)).set(true);
            } else {
                ((SelectableFolderImageView) holder.itemView.findViewById(R.id.folder_image)).set(false);
            }
        }
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the item layout's layout params apply.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_picker_folder, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        // Each holder gets its own forwarder, and every forwarder points back at this adapter.
        FolderClickForwarder folderClickForwarder = new FolderClickForwarder(this);
        return new FolderViewHolder(v, folderClickForwarder);
    }

    /**
     * Holds the row view and the folder last bound to it. The click listener is installed once at
     * creation and reports whichever folder is bound when the row is tapped.
     */
    public static final class FolderViewHolder extends RecyclerView.ViewHolder {
        public final Function1<Folder, Unit> clickCallback;
        public Folder folder;

        public FolderViewHolder(View v, Function1<? super Folder, Unit> cb) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");
            Intrinsics.checkNotNullParameter(cb, "cb");
            clickCallback = (Function1<Folder, Unit>) cb;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Folder folder = FolderViewHolder.this.folder;
                    // A click that arrives before the first bind has no folder and is ignored.
                    if (folder != null) {
                        FolderViewHolder.this.clickCallback.invoke(folder);
                    }
                }
            });
        }
    }

    /**
     * Mutable folder record: selected decides the image mark on the next bind, and count is shown
     * as-is.
     */
    public static final class Folder {
        public int count;
        public String image_path;
        public String name;
        public boolean selected;

        // mask bit 4 falls back to count 1, bit 8 to not selected
        public Folder(String name, String image_path, int count, boolean selected, int mask) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(image_path, "image_path");
            int resolvedCount = (mask & 4) != 0 ? 1 : count;
            boolean resolvedSelected = (mask & 8) != 0 ? false : selected;
            this.name = name;
            this.image_path = image_path;
            this.count = resolvedCount;
            this.selected = resolvedSelected;
        }

        /** A folder seen for the first time: one photo, not selected. */
        public Folder(String name, String image_path) {
            // 12 sets both mask bits, 4 and 8, so the 0 and false passed here become a count of 1
            // and selected false.
            this(name, image_path, 0, false, 12);
        }

        /**
         * Takes count and selected exactly as given, with no mask fallback.
         */
        public Folder(String name, String image_path, int count, boolean selected) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(image_path, "image_path");
            this.name = name;
            this.image_path = image_path;
            this.count = count;
            this.selected = selected;
        }
    }
}
