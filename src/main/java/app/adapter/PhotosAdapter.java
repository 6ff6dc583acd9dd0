/*
 * RecyclerView adapter that shows one image per string in photoUrls, loaded with Glide into each
 * row's thumbnail view. Holders carry no state. Binding reads the string at the position and
 * starts a center-cropped load into the row's ImageView.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PhotosAdapter extends RecyclerView.Adapter{
    @NotNull
    public final List<String> photoUrls;

    public int getItemCount() {
        return this.photoUrls.size();
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        PhotosAdapter.PhotoHolder holder_ = (PhotosAdapter.PhotoHolder)holder;
        Intrinsics.checkParameterIsNotNull(holder_, "holder");
        String url = this.photoUrls.get(position);
        Intrinsics.checkParameterIsNotNull(url, "url");
        // The url is set directly as the request's model
        RequestBuilder request = Glide.with(holder_.itemView).load(url);
        ((RequestBuilder) request.centerCrop()).into((ImageView) holder_.itemView.findViewById(R.id.image_item_tumb));
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.photoview, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        return (RecyclerView.ViewHolder)(new PhotosAdapter.PhotoHolder(v));
    }

    public PhotosAdapter(@NotNull List<String> photoUrls) {
        super();
        // The null check reports the parameter under the name fotos.
        Intrinsics.checkParameterIsNotNull(photoUrls, "fotos");
        this.photoUrls = photoUrls;
    }

    /**
     * Plain holder with no fields, so the image view is looked up again on every bind.
     */
    public static final class PhotoHolder extends RecyclerView.ViewHolder{
        public PhotoHolder(@NotNull View v) {
            super(v);
            Intrinsics.checkParameterIsNotNull(v, "v");
        }
    }
}
