/*
 * Handles the Enter and Delete keys for one paragraph row of TextEditorAdapter by inserting,
 * splitting, merging or removing ParagraphBlock entries. Each branch edits a copy of
 * adapter.items, then diffs the old list against the new one with TextBlockDiffCallback. Only
 * after that does it assign the new list and dispatch the updates, so the RecyclerView gets
 * precise change events. The cursor comes from the row's TextEditorView, and end is set equal to
 * start, so every check treats the selection as empty. The block at position must be a
 * ParagraphBlock, or the cast throws.
 */
package app.ui.editor

import android.view.KeyEvent
import androidx.recyclerview.widget.DiffUtil
import com.talvilia.arqle.bitacoraconstruccion.view.TextEditorView
import com.talvilia.arqle.pdfeditor.R

internal class KeyActionHandler(
    private val adapter: TextEditorAdapter,
    private val view: EditorHolder,
    private val position: Int
) : (Int) -> Unit {

    /**
     * Key codes other than Enter and Delete change nothing.
     */
    override operator fun invoke(code: Int) {
        if (code == KeyEvent.KEYCODE_ENTER) {
            val items = adapter.items.toMutableList()
            val text = view.itemView.findViewById<TextEditorView>(R.id.text)
            val start = text.selectionStart
            val end = start
            val textBlock = items[position]
            val paragraph = textBlock as ParagraphBlock
            val index = items.indexOf(textBlock)
            // Enter at the start of a non-empty paragraph inserts an empty one before it, so
            // ["abc"] becomes ["", "abc"].
            if (start == 0 && end - start == 0 && paragraph.text.isNotEmpty()) {
                val newParagraph = ParagraphBlock("")
                items.add(index, newParagraph)
                val newParagraphTemporary = items[index] as ParagraphBlock
                newParagraphTemporary.text.length
            } else if (start > 0 && end - start == 0 && paragraph.text.isNotEmpty() && start < paragraph.text.length) {
                val textBeginToCursor = paragraph.text.substring(0, start)
                val textCursorToEnd = paragraph.text.substring(start, paragraph.text.length)
                // A new block is stored instead of editing paragraph, so adapter.items, still the
                // old list during the diff, keeps its unchanged text.
                val original = ParagraphBlock(paragraph.text)
                original.text = paragraph.text
                original.text = textBeginToCursor
                items[index] = original
                items.add(index + 1, ParagraphBlock(textCursorToEnd))

                textBeginToCursor.length
            } else if (start > 0 && end - start == 0 && paragraph.text.isNotEmpty() && start == paragraph.text.length) {
                items.add(index + 1, ParagraphBlock(""))
            }

            // The diff has to be computed before adapter.items is replaced, because adapter.items
            // is the old side of the comparison.
            val diffResult = DiffUtil.calculateDiff(TextBlockDiffCallback(adapter.items, items))
            adapter.items = items
            diffResult.dispatchUpdatesTo(adapter)
        } else if (code == KeyEvent.KEYCODE_DEL) {
            val items = adapter.items.toMutableList()
            val text = view.itemView.findViewById<TextEditorView>(R.id.text)
            val start = text.selectionStart
            val end = start
            val textBlock = items[position]
            val paragraph = textBlock as ParagraphBlock
            val index = items.indexOf(textBlock)
            // Delete at the start of a non-empty block joins it to the previous one, so "ab" and
            // "cd" become "abcd". The previous block must also be a ParagraphBlock.
            if (start == 0 && end - start == 0 && paragraph.text.isNotEmpty() && index >= 1) {
                val textBlockBefore = items[index - 1] as ParagraphBlock
                val merged = textBlockBefore.text + paragraph.text
                val original = ParagraphBlock(textBlockBefore.text)
                original.text = textBlockBefore.text
                original.text = merged
                items[index - 1] = original
                items.removeAt(index)
            } else if (start == 0 && end - start == 0 && paragraph.text.isEmpty() && items.size >= 2) {
                items.removeAt(index)
            }

            val diffResult = DiffUtil.calculateDiff(TextBlockDiffCallback(adapter.items, items))
            adapter.items = items
            diffResult.dispatchUpdatesTo(adapter)

        }
    }
}
