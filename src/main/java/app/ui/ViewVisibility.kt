/*
 * GONE also frees the view's layout space, unlike INVISIBLE.
 */
package app.ui

import android.view.View

/** Hides a view (GONE); a missing view is ignored. */
fun hide(view: View?) {
    view?.visibility = View.GONE
}
