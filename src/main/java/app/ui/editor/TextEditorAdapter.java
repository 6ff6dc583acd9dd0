/*
 * Edits a list of text blocks in a RecyclerView, with one editable TextEditorView per row. Binding
 * fills a row with its block's text, colors hashtags, and attaches a fresh TextBlockEditWatcher
 * and a KeyActionHandler for that position. The adapter keeps the RecyclerView it is attached to,
 * so focusPosition can reach rows that are on screen.
 */
package app.ui.editor;

import android.graphics.Color;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvilia.arqle.bitacoraconstruccion.view.TextEditorView;
import com.talvilia.arqle.pdfeditor.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Adapter over a list of text blocks; every item is cast to ParagraphBlock when bound, so a block of any
 * other type throws ClassCastException.
 */
public final class TextEditorAdapter extends RecyclerView.Adapter {

    public List<TextBlock> items;
    public int selectedPosition = -1;

    public TextEditorAdapter(List<TextBlock> data) {
        this.items = data;

    }

    public RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Set only once the adapter is attached; until then focusPosition does nothing.
        this.recyclerView = recyclerView;
    }

    /** Puts the cursor in the block at position, when its row is on screen. */
    public final void focusPosition(int position) {
        if (recyclerView == null) return;
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) holder.itemView.findViewById(R.id.text).requestFocus();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        EditorHolder holder = ((EditorHolder) holder1);

        TextBlock d = items.get(position);
        holder.item = d;
        final ParagraphBlock line = ((ParagraphBlock) d);
        // The old watcher is removed before setText because setText notifies registered watchers.
        // Otherwise a recycled holder would report the new block's text to the watcher from its
        // previous binding.
        if (holder.textWatcher != null) ((TextEditorView) holder.itemView.findViewById(R.id.text)).removeTextChangedListener(holder.textWatcher);
        ((TextEditorView) holder.itemView.findViewById(R.id.text)).setText(line.getText());
        holder.highlightTags(line.getText());
        // Added only after the text and colors are in place, so binding itself does not reach it.
        // The key handler keeps the position from this bind.
        holder.textWatcher = new TextBlockEditWatcher(holder);
        ((TextEditorView) holder.itemView.findViewById(R.id.text)).addTextChangedListener(holder.textWatcher);
        ((TextEditorView) holder.itemView.findViewById(R.id.text)).setOnKeyDown(new KeyActionHandler(this, holder, position));


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(com.talvilia.arqle.bitacoraconstruccion.R.layout.item_text_editor, parent, false);
        return new EditorHolder(this, v);

    }

    public static final class EditorHolder extends RecyclerView.ViewHolder {
        public TextBlock item;
        public final TextEditorAdapter adapter;
        /**
         * The watcher last attached to this row's editor, kept so the next bind can detach it.
         */
        private TextBlockEditWatcher textWatcher;

        public EditorHolder(final TextEditorAdapter adap, View v) {
            super(v);
            this.adapter = adap;


        }

        public final void highlightTags(String texto) {
            if ((texto.length() == 0)) return;
            // plain hashtags in blue
            Pattern highlightedWords = Pattern.compile("#\\w+[^@\\w+]");

            // The blue pattern needs one more character after the tag that is not '@', a word
            // character or '+', and it colors that character too. In "#losa, muro" the span covers
            // "#losa,". A tag at the very end of the text, or one followed by '@', stays
            // uncolored.
            Matcher m = highlightedWords.matcher(texto);
            while (m.find()) {
                ((TextEditorView) itemView.findViewById(R.id.text)).getEditableText().setSpan(new ForegroundColorSpan(Color.BLUE), m.start(), m.end(), 0);

            }

            // hashtags with a numeric value after '@' in green
            Pattern highlightedPointersTag = Pattern.compile("#\\w+@([0-9.]+)");
            Matcher n = highlightedPointersTag.matcher(texto);
            while (n.find()) {
                ((TextEditorView) itemView.findViewById(R.id.text)).getEditableText().setSpan(new ForegroundColorSpan(Color.GREEN), n.start(), n.end(), 0);

            }


        }


    }


    /**
     * No-argument action that does nothing and returns Unit, with one shared instance.
     */
    public static final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
        public static final EmptyAction INSTANCE = new EmptyAction();

        @Override
        public Unit invoke() {
            return Unit.INSTANCE;
        }

        public EmptyAction() {
            super(0);
        }
    }


}
