/*
 * Text block whose text property reads and writes its TextBlockData's text.
 */
package app.ui.editor

class ParagraphBlock(text: String = ""): TextBlock() { init { data = TextBlockData(text, 0, 2) }

    var text: String get() = (data as TextBlockData).text
        set(value) { (data as TextBlockData).text = value }

}
