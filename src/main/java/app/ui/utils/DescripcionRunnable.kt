// The focus request (KeyboardRequest) under the name the labour screens use.
package app.ui.utils
/**
 * Running it focuses the field, then asks for the keyboard to be shown.
 */
typealias DescripcionRunnable = KeyboardRequest
