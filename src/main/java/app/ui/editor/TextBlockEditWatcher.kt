package app.ui.editor

import android.text.Editable
import android.text.TextWatcher

class TextBlockEditWatcher(val callback: TextEditorAdapter.EditorHolder) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        (callback.item as? ParagraphBlock)?.text = editable.toString()
        callback.highlightTags(editable.toString())
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, start: Int, before: Int, count: Int) {
        // Deleting one character at position 0 with nothing inserted removes the whole current
        // block once that leaves it empty.
        if (start == 0 && before == 1 && count == 0) {
            if (!p0.isNullOrEmpty()) return
            // Actualiza info paragraph y manda el focus al anterior
            val bloque = callback.item ?: return
            val pos = callback.adapterPosition
            callback.adapter.items.remove(bloque) // Mata el bloque actual
            // Focus moves to the previous block, or stays at 0 when the first block was removed.
            callback.adapter.selectedPosition = if (pos >= 1) pos - 1 else 0
            callback.adapter.notifyItemRemoved(pos)
            callback.adapter.focusPosition(callback.adapter.selectedPosition)
        } else if (start == 0 && before == count) {
            // Une el texto del bloque actual al bloque anterior
            if (callback.item == null) return
            val bloque: ParagraphBlock = callback.item as ParagraphBlock
            val pos = callback.adapterPosition
            // The first block has no previous block to join, so it is left as it is.
            if (pos < 1) return
            val nextPos = if (pos >= 1) pos - 1 else 0
            val next = callback.adapter.items[nextPos] as ParagraphBlock
            // Previous block's text comes first, then the current block's text.
            next.text = StringBuilder(next.text).append(bloque.text).toString()
            callback.adapter.items.remove(bloque) // Mata el bloque actual
            callback.adapter.selectedPosition = if (pos >= 1) pos - 1 else 0
            callback.adapter.notifyItemRemoved(pos)
            callback.adapter.focusPosition(callback.adapter.selectedPosition)
        }
    }
}
