/*
 * Gives activities keyboard awareness and a markdown editor. KeyboardPreDrawListener checks the
 * resizable layout's height before every draw and reports only real changes. addMarkDownSupport
 * builds a Markwon editor and installs it as the field's text watcher, wrapped by list
 * continuation.
 */
package app.bitacora.core.shared.extensions

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import app.ui.notes.NoteSection
import app.ui.notes.ResizeEvent
import app.utils.BoldSpanPlugin
import app.utils.ClickableLinkPlugin
import app.utils.ColorThemePlugin
import app.utils.HeadingEditPlugin
import app.utils.ListContinuationWatcher
import io.noties.markwon.Markwon
import io.noties.markwon.editor.MarkwonEditor
import io.noties.markwon.editor.MarkwonEditorTextWatcher

/** The decor view, the layout the window resizes, and the content view of an activity. */
class ActivityLayouts(decor: ViewGroup, resizable: ViewGroup, content: ViewGroup) :
    NoteSection(decor, resizable, content)

/**
 * Watches the resizable layout before each draw and reports every change of its height (the
 * keyboard opening or closing) to [onResize]; the first measure only records the height.
 */
class KeyboardPreDrawListener(
    private val layouts: NoteSection,
    private val onResize: (ResizeEvent) -> Unit
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * -1 marks that no height has been seen yet.
     */
    private var previousHeight = -1

    override fun onPreDraw(): Boolean {
        val height = layouts.resizable.height
        // Most frames bring no change and return here at once.
        if (height == previousHeight) return true
        val from = previousHeight
        previousHeight = height
        // The first measure (from -1) and zero heights are not reported; a change from 1800 to
        // 1100 reports ResizeEvent(1800, 1100).
        if (from > 0 && height > 0) onResize(ResizeEvent(from, height))
        // Returning true lets the draw go ahead.
        return true
    }
}

/** The one "focus this field and show the keyboard" runnable. */
typealias DelayedFocus = app.ui.utils.KeyboardRequest

/**
 * Live markdown styling while typing: bold, headings 1-4 and links, and list items that continue
 * on Enter.
 */
fun EditText.addMarkDownSupport() {
    // A new Markwon instance is built for each field and themed by ColorThemePlugin.
    val markwon = Markwon.builder(context).usePlugin(ColorThemePlugin()).build()
    val editor = MarkwonEditor.builder(markwon)
        .useEditHandler(BoldSpanPlugin())
        .useEditHandler(HeadingEditPlugin())
        .useEditHandler(ClickableLinkPlugin { view, url ->
            view.context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
        })
        .build()
    // The Markwon watcher is handed to ListContinuationWatcher, and only that wrapper is added to
    // the field.
    addTextChangedListener(ListContinuationWatcher(MarkwonEditorTextWatcher.withProcess(editor)))
}
