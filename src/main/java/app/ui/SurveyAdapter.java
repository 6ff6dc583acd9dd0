/*
 * RecyclerView adapter for a list of EncuestaItem rows, each with a label, an editable note and a
 * SiNoButton answer. Binding copies the item's note and value into the row and attaches listeners
 * that write edits back into that item. The list is held as given, not copied, so edits land in
 * the caller's list.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.R;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.EncuestaItem;
import com.talvilia.arqle.bitacoraconstruccion.view.SiNoButton;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SurveyAdapter extends RecyclerView.Adapter {

    public List<EncuestaItem> items;

    /**
     * Holds only the row view; child views are found by id on every bind instead of being cached
     * here.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "v");
        }
    }

    public SurveyAdapter(List<EncuestaItem> data) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from items, so code that changes that list must notify the
        // adapter itself.
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final EncuestaItem item;
        final SpannableStringBuilder builder;
        // position must be within items, or get throws.
        item = this.items.get(position);
        Intrinsics.checkNotNullParameter(item, "item");
        builder = new SpannableStringBuilder().append(item.getEtiqueta());
        Intrinsics.checkNotNullExpressionValue(builder, "SpannableStringBuilder().append(item.etiqueta)");
        StyleSpan span;
        int start;
        span = new StyleSpan(Typeface.BOLD);
        start = builder.length();
        item.getEtiqueta();
        builder.setSpan(span, start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Each bind sets the note and answer from the item and then adds a new text watcher.
        // The watcher from an earlier bind is removed first, so a recycled row writes only into
        // its current item.
        start = R.id.pregunta;
        ((TextView) holder.itemView.findViewById(start)).setText(builder);
        EditText nota = (EditText) holder.itemView.findViewById(R.id.respesta);
        Object previous = nota.getTag(R.id.respesta);
        if (previous instanceof TextWatcher) {
            nota.removeTextChangedListener((TextWatcher) previous);
        }
        // The note is loaded after the old watcher is removed and before the new one is added, so
        // loading it fires neither watcher into any item.
        nota.setText(item.getNota());
        ((SiNoButton) holder.itemView.findViewById(R.id.botones)).set(item.getValor());
        NoteTextWatcher watcher = new NoteTextWatcher(item);
        nota.addTextChangedListener(watcher);
        nota.setTag(R.id.respesta, watcher);
        ((SiNoButton) holder.itemView.findViewById(R.id.botones)).setOnChange(new EncuestaValorHandler(item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself. Passing
        // the parent still applies the layout params from item_encuesta.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_encuesta, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new SurveyAdapter.ViewHolder(view);
    }

}
