/*
 * Base editor block that holds untyped content and a fixed identity.
 */
package app.ui.editor

import java.util.UUID

/**
 * One block of the text editor. Subclasses keep their content in [data]; [uuid] identifies the
 * block across edits (TextBlockDiffCallback compares it).
 */
open class TextBlock {
    var data: Any? = null
    /**
     * A random UUID is drawn for each instance and never reassigned, since it is a val.
     */
    val uuid: String = UUID.randomUUID().toString()
}

/** The row holder of the text editor, named without its adapter. */
typealias EditorHolder = TextEditorAdapter.EditorHolder
