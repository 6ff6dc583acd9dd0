/*
 * Runnable that moves focus to a text field and opens the soft keyboard for it.
 */
package app.ui.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Posted on [view]: focuses it and shows the keyboard for it. */
class KeyboardRequest(val activity: Activity, val view: EditText) : Runnable {
    override fun run() {
        // Focus comes first because showSoftInput acts on the focused view.
        view.requestFocus()
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
