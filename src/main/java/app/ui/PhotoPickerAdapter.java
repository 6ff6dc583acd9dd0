/*
 * RecyclerView adapter for a selectable photo grid. It copies the given Photo entries into its own
 * list and hands each new view holder a MultiSelectionCallback tied to this adapter. Tapping a
 * photo flips its selected flag, updates the check mark, and passes the photo to onSelect. Binding
 * attaches a holder to a photo, syncs the check mark, and loads the picture with Glide. CAMERA
 * entries are not selectable and show a camera placeholder; every other kind loads from its uri,
 * center-cropped.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.talvilia.arqle.bitacoraconstruccion.SelectableImageView;
import com.talvilia.arqle.pdfeditor.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPickerAdapter extends RecyclerView.Adapter<PhotoPickerAdapter.PhotoViewHolder> {

    /**
     * The adapter never adds or removes entries after construction; selection only changes the
     * Photo objects' selected flags.
     */
    public final List<Photo> images = new ArrayList<>();
    /**
     * Replaceable selection callback. The default ignores the photo, so taps have no effect
     * outside the holder until a real handler is assigned.
     */
    public Function1<? super Photo, Unit> onSelect = IgnorePhotoAction.INSTANCE;

    /**
     * Describes one grid entry: where the image comes from, its raw date text and parsed
     * timestamp, its kind and whether it is selected.
     */
    public static final class Photo {
        public boolean selected;
        public String uri;
        public final String dateTaken;
        public String folder;
        public PhotoKind type;
        /**
         * Parsed from the date string as a long. It stays 0 when the date is null or not numeric.
         */
        public long timestamp;

        public Photo(String uri, String date, String folder) {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Intrinsics.checkNotNullParameter(folder, "folder");
            this.type = PhotoKind.FOTO;
            this.uri = uri;
            this.dateTaken = date;
            this.folder = folder;
            try {
                // "1700000000000" parses to that number. "abc" throws NumberFormatException, which
                // is caught, so timestamp stays 0 and construction still succeeds.
                this.timestamp = date == null ? 0L : Long.parseLong(date);
            } catch (Exception unused) {
                // an unparsable date leaves the timestamp at 0
            }
        }

        /**
         * Only uri, dateTaken and folder are compared. selected, type and timestamp are ignored,
         * so a selected and an unselected entry for the same file are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Photo) {
                    Photo other = (Photo) obj;
                    if (Intrinsics.areEqual(this.uri, other.uri) && Intrinsics.areEqual(this.dateTaken, other.dateTaken)
                            && Intrinsics.areEqual(this.folder, other.folder)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals with the multiplier 31, counting null as 0,
            // so equal photos always hash equally.
            String uri = this.uri;
            int hash = (uri != null ? uri.hashCode() : 0) * 31;
            String dateTaken = this.dateTaken;
            int hash2 = (hash + (dateTaken != null ? dateTaken.hashCode() : 0)) * 31;
            String folder = this.folder;
            return hash2 + (folder != null ? folder.hashCode() : 0);
        }

        @Override
        public String toString() {
            // Prints only the three identity fields, with dateTaken labeled "_date".
            StringBuilder sb = new StringBuilder("Photo(uri=");
            sb.append(this.uri);
            sb.append(", _date=");
            sb.append(this.dateTaken);
            sb.append(", folder=");
            return sb.append(this.folder).append(")").toString();
        }

        /**
         * The constructor sets FOTO. Binding treats only CAMERA specially; TILE is bound like
         * FOTO.
         */
        public enum PhotoKind {
            FOTO,
            CAMERA,
            TILE;
        }
    }

    /**
     * Copying means later changes to the caller's list are not seen by the adapter.
     */
    public PhotoPickerAdapter(List<Photo> list) {
        Intrinsics.checkNotNullParameter(list, "lista_imagenes");
        this.images.addAll(list);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        PhotoViewHolder photoViewHolder = holder;
        Intrinsics.checkNotNullParameter(photoViewHolder, "holder");
        Photo photo = this.images.get(position);
        DiskCacheStrategy strategy = DiskCacheStrategy.RESOURCE;
        Intrinsics.checkNotNullParameter(photo, "img");
        // The holder remembers its photo so its click listener acts on whichever photo is
        // currently bound after the view is recycled.
        photoViewHolder.photo = photo;
        View view = photoViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        SelectableImageView widget = (SelectableImageView) view.findViewById(R.id.image);
        Photo photo2 = photoViewHolder.photo;
        if (photo2 != null) {
            widget.setChecked(photo2.selected);
            // A CAMERA entry cannot be selected and gets the camera icon placeholder, then returns
            // before any uri is loaded.
            if (photo.type == Photo.PhotoKind.CAMERA) {
                View view2 = photoViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view2, "itemView");
                ((SelectableImageView) view2.findViewById(R.id.image)).setSelectable(false);
                View view3 = photoViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view3, "itemView");
                RequestBuilder<Drawable> request = Glide.with(view3.getContext()).asDrawable().load("");
                RequestBuilder<Drawable> cameraRequest = request.diskCacheStrategy(strategy)
                        .placeholder(com.talvilia.arqle.bitacoraconstruccion.R.drawable.ic_baseline_camera_alt_24);
                View view4 = photoViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view4, "itemView");
                cameraRequest.into((SelectableImageView) view4.findViewById(R.id.image));
                return;
            }
            // Selectable must be switched back on because a recycled holder may previously have
            // shown a camera entry.
            View view4 = photoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "itemView");
            ((SelectableImageView) view4.findViewById(R.id.image)).setSelectable(true);
            View view5 = photoViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            boolean checked = ((SelectableImageView) view5.findViewById(R.id.image)).getChecked();
            Photo photo3 = photoViewHolder.photo;
            if (photo3 != null) {
                // Re-applies the photo's selected flag whenever the widget's check state disagrees
                // with it.
                if (checked != photo3.selected) {
                    View view6 = photoViewHolder.itemView;
                    Intrinsics.checkNotNullExpressionValue(view6, "itemView");
                    SelectableImageView selectableImageView = (SelectableImageView) view6.findViewById(R.id.image);
                    Photo photo4 = photoViewHolder.photo;
                    if (photo4 != null) {
                        selectableImageView.setChecked(photo4.selected);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("photo");
                        throw null;
                    }
                }
                View view7 = photoViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view7, "itemView");
                // DiskCacheStrategy.RESOURCE stores the decoded, transformed image on disk.
                // round_corner shows while loading, and centerCrop fills the cell.
                RequestBuilder<Drawable> request = Glide.with(view7.getContext()).load(photo.uri).diskCacheStrategy(strategy)
                        .placeholder(com.talvilia.arqle.bitacoraconstruccion.R.drawable.round_corner).apply(new RequestOptions().centerCrop());
                View view8 = photoViewHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(view8, "itemView");
                request.into((SelectableImageView) view8.findViewById(R.id.image));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("photo");
            throw null;
        }
    }

    /**
     * Inflates list_item_image_picker without attaching it to the parent, as RecyclerView
     * requires, and gives each holder a forwarder to this adapter's onSelect.
     */
    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The layout and drawables come from the bitacoraconstruccion R class, while R.id.image
        // resolves through the pdfeditor R import.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(com.talvilia.arqle.bitacoraconstruccion.R.layout.list_item_image_picker, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new PhotoViewHolder(view, new MultiSelectionCallback(this));
    }

    public static final class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final Function1<? super Photo, Unit> callback;
        /**
         * Set on every bind. getPhoto throws if the listener fires before the first bind.
         */
        public Photo photo;

        public PhotoViewHolder(View view, Function1<? super Photo, Unit> function1) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "v");
            Intrinsics.checkNotNullParameter(function1, "cb");
            this.callback = function1;
            // The click listener is installed once per holder and reads the bound photo only when
            // it is clicked.
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            ((SelectableImageView) view.findViewById(R.id.image)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    // Tapping an unselected photo sets selected to true, shows it checked and
                    // passes it to the callback; a second tap reverses all three. The flag changes
                    // before the callback, so the receiver sees the new state.
                    getPhoto().selected = !getPhoto().selected;
                    View itemView = PhotoViewHolder.this.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    ((SelectableImageView) itemView.findViewById(R.id.image)).set(getPhoto().selected);
                    PhotoViewHolder.this.callback.invoke(getPhoto());
                }
            });
        }

        /**
         * Throws UninitializedPropertyAccessException instead of returning null when no photo has
         * been bound yet.
         */
        public final Photo getPhoto() {
            Photo photo = this.photo;
            if (photo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("photo");
                throw null;
            }
            return photo;
        }
    }
}
