/*
 * RecyclerView adapter that shows one thumbnail per PDFDocumentAccesor in documents. Creating a
 * holder inflates the page layout and installs a PdfPageClickForwarder. A tap then goes from
 * holder.onPageClick to the forwarder, and on to the adapter's onItemClick with the tapped holder.
 * Binding stores the accessor on the holder and loads its thumbnail with Glide. The list and
 * onItemClick are plain fields read on each use, so replacing them changes later binds and clicks.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.PDFDocumentAccesor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PdfPagesAdapter extends RecyclerView.Adapter{
    @NotNull
    public List<PDFDocumentAccesor> documents;
    @NotNull
    public Function1<? super PdfPagesAdapter.PdfPageHolder, Unit> onItemClick;

    @NotNull
    public List<PDFDocumentAccesor> getDocuments() {
        return this.documents;
    }

    public void setOnItemClick(@NotNull Function1<? super PdfPagesAdapter.PdfPageHolder, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public int getItemCount() {
        return this.documents.size();
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        PdfPagesAdapter.PdfPageHolder holder_ = (PdfPagesAdapter.PdfPageHolder)holder;
        Intrinsics.checkParameterIsNotNull(holder_, "holder");
        // position comes from RecyclerView and lies between 0 and getItemCount() minus 1.
        PDFDocumentAccesor acc = this.documents.get(position);
        Intrinsics.checkParameterIsNotNull(acc, "acc");
        // Stored so that click handlers can tell which document the holder shows at that moment.
        holder_.pdfDocument = acc;
        // Pages without a thumbnail keep the placeholder image
        if (!Intrinsics.areEqual(acc.getDoc().getThumbnail(), ""))
        {
            View itemView = holder_.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // The RESOURCE strategy caches the decoded result on disk rather than the source data,
            // and centerCrop fills the image view.
            Glide.with(itemView).load(acc.getDoc().getThumbnail()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(new RequestOptions().centerCrop()).into((ImageView) holder_.itemView.findViewById(R.id.image_item_tumb));
        }

    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item_pdf_viewer, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "v");
        PdfPagesAdapter.PdfPageHolder holder = new PdfPagesAdapter.PdfPageHolder(v);
        PdfPageClickForwarder forwarder = new PdfPageClickForwarder(this);
        // Each holder gets its own forwarder, and every forwarder points back at this adapter.
        holder.onPageClick = (Function1) forwarder;
        return (RecyclerView.ViewHolder)holder;
    }

    public PdfPagesAdapter(@NotNull List<PDFDocumentAccesor> data) {
        super();
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.documents = data;
        // The no-op default means a tap before setOnItemClick does nothing.
        this.onItemClick =  (Function1)PdfPagesNoOpAction.noOp;
    }

    /**
     * Holder that keeps the bound accessor (null until the first bind) and routes the row click to
     * onPageClick, passing itself.
     */
    public static final class PdfPageHolder extends RecyclerView.ViewHolder{
        @Nullable
        public PDFDocumentAccesor pdfDocument;
        @NotNull
        public Function1<? super PdfPagesAdapter.PdfPageHolder, Unit> onPageClick;

        public PdfPageHolder(@NotNull View v) {
            super(v);
            this.onPageClick = (Function1)PdfPageHolderNoOpAction.noOp;
            Intrinsics.checkParameterIsNotNull(v, "v");
            v.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    PdfPagesAdapter.PdfPageHolder holder = PdfPagesAdapter.PdfPageHolder.this;
                    // The field is read on each click, so the replacement that onCreateViewHolder
                    // assigns takes effect.
                    holder.onPageClick.invoke(holder);
                }
            });
        }
    }
}
