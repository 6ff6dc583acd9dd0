/*
 * Opens and closes the soft keyboard through the InputMethodManager system service. The first two
 * functions work on a given field. hideSoftKeyboard closes the keyboard of whichever view has
 * focus in the activity, and returns quietly when the activity is null or no view has focus.
 */
package com.talvilia.arqle.pdfeditor

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Opens the soft keyboard on the given field (the editors' bottom panels). */
fun showKeyboard(editText: EditText) {
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
}

/** Closes the soft keyboard that the given field opened. */
fun hideKeyboard(editText: EditText) {
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
}

/** Closes the soft keyboard of the activity's focused view, if any. */
fun hideSoftKeyboard(activity: Activity?) {
    val view = activity?.currentFocus ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
