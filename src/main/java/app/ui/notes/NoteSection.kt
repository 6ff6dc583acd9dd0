package app.ui.notes

import android.view.ViewGroup

/**
 * The views of an activity whose height follows the soft keyboard: [root] never resizes,
 * [resizable] is resized by the window, and [container] is the content whose height is animated.
 */
open class NoteSection(
    @JvmField val root: ViewGroup,
    @JvmField val resizable: ViewGroup,
    @JvmField val container: ViewGroup
)

/** The resizable layout changed height from [fromHeight] to [toHeight]. */
class ResizeEvent(@JvmField val fromHeight: Int, @JvmField val toHeight: Int)
