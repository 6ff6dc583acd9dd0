/*
 * RecyclerView adapter that shows a fixed list of picker photos as center-cropped Glide thumbnails
 * and reports taps through a replaceable onItemClick callback. Binding records which photo each
 * holder shows. Each holder gets a PickerItemForwarder that reads onItemClick from this adapter at
 * tap time, so a tap reports the photo currently bound to that row.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePickerAdapter extends RecyclerView.Adapter {
    /**
     * Backing list held by reference; item count and binding read it directly, so outside changes
     * show only after a notify call.
     */
    public final List<PhotoPickerAdapter.Photo> images;
    /**
     * Starts as a no-op, so taps before a real handler is set do nothing. It can be reassigned at
     * any time, even after holders exist.
     */
    public Function1<? super PhotoPickerAdapter.Photo, Unit> onItemClick = NoOpClickHandler.INSTANCE;

    public static final class SelectionHolder extends RecyclerView.ViewHolder {
        public final Function1<PhotoPickerAdapter.Photo, Unit> onClick;
        /**
         * Null until the first bind; a tap on a holder that was never bound is ignored.
         */
        public PhotoPickerAdapter.Photo selectedImage;

        public SelectionHolder(View view, Function1<? super PhotoPickerAdapter.Photo, Unit> function1) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "v");
            Intrinsics.checkNotNullParameter(function1, "cb");
            this.onClick = (Function1<PhotoPickerAdapter.Photo, Unit>) function1;
            view.setOnClickListener(new View.OnClickListener() {

                public final void onClick(View view) {
                    PhotoPickerAdapter.Photo photo = SelectionHolder.this.selectedImage;
                    if (photo != null) {
                        SelectionHolder.this.onClick.invoke(photo);
                    }
                }
            });
        }
    }

    public ImagePickerAdapter(List<PhotoPickerAdapter.Photo> list) {
        Intrinsics.checkNotNullParameter(list, "imagenes");
        this.images = list;
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SelectionHolder selectionHolder = (SelectionHolder) viewHolder;
        Intrinsics.checkNotNullParameter(selectionHolder, "holder");
        PhotoPickerAdapter.Photo photo = this.images.get(i);
        Intrinsics.checkNotNullParameter(photo, "f");
        // Set before the image load starts, so a tap during loading already reports the right
        // photo, and a recycled holder switches to its new photo here.
        selectionHolder.selectedImage = photo;
        // DiskCacheStrategy.RESOURCE caches the decoded, transformed image, so revisiting a row
        // can reuse the cropped result.
        RequestBuilder<Drawable> request = Glide.with(selectionHolder.itemView).load(photo.uri).diskCacheStrategy(DiskCacheStrategy.RESOURCE).apply(new RequestOptions().centerCrop());
        View view2 = selectionHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view2, "itemView");
        request.into((ImageView) view2.findViewById(R.id.selection_image));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_picker_selection, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new SelectionHolder(view, new PickerItemForwarder(this));
    }
}
