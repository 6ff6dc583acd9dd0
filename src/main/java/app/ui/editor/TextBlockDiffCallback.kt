/*
 * DiffUtil callback that matches items by uuid and compares contents by paragraph text. Both lists
 * must hold only ParagraphBlock instances, or the cast throws.
 */
package app.ui.editor

import androidx.recyclerview.widget.DiffUtil

class TextBlockDiffCallback(private val oldList: List<TextBlock>,
                            private val newList: List<TextBlock>) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition].uuid == newList[newItemPosition].uuid
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = (oldList[oldItemPosition] as ParagraphBlock).text == (newList[newItemPosition] as ParagraphBlock).text

}
