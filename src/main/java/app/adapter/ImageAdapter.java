/*
 * Image grid adapter over a BitaItem list, built on GenericAdapter with the imageitem layout. Each
 * bind hooks the close button and the row tap to listener objects that receive this adapter. It
 * then hands the item to the holder's callbacks.
 */
package app.adapter;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento;

import java.util.List;

public final class ImageAdapter extends GenericAdapter {

    public Evento<BitaItem> onCloseClick = new Evento<>();

    public Evento<BitaItem> onImageClick = new Evento<>();

    public ImageAdapter(List<BitaItem> lista) {
        super(lista, R.layout.imageitem);
    }

    @Override // app.adapter.GenericAdapter, androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GenericAdapter.GenericViewHolder item = (GenericAdapter.GenericViewHolder) viewHolder;
        item.itemView.findViewById(R.id.image_item_close_button).setOnClickListener(new FeedItemClickListener(this, item, position));
        item.itemView.setOnClickListener(new FeedItemTapListener(this, item));
        if (this.items.size() < position) {
            Log.e("BitaLog", this.items.toString());
        }
        Object obj = this.items.get(position);
        // onRendered runs only on a holder's first bind, while its item is still null. onSelected
        // runs on every bind, including when a recycled holder receives another item.
        if (item.item == null) {
            item.onRendered.invoke(item, obj);
        }
        item.item = obj;
        item.onSelected.invoke(item, obj);
    }
}
