/*
 * Lets the user edit a single float in a bottom-panel editor. The field starts with the formatted
 * value, and every change that parses is sent to the callback as the new number. The Done key or
 * the OK button hides the keyboard and sends null, which the caller treats as the signal to close.
 */
package com.talvilia.arqle.pdfeditor

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText

import com.talvilia.arqle.pdfeditor.editor2.format

class EditarNumero(
    var valor: Float,
    val callback: (_valor: Float?) ->Unit = {}
): FragmentEditor(R.layout.editar_rendereable_number) {
    // Called by the host before it removes this fragment, so the soft keyboard does not stay open
    // over the editor.
    override fun clear(){
        hideSoftKeyboard(activity)
    }
    override fun onActivityCreated(savedInstanceState: Bundle?){
        super.onActivityCreated(savedInstanceState)
        this.view?.let{
            it.findViewById<EditText>(R.id.rendereable_text_texto)?.let{ edit_text->
                edit_text.setText(valor.format())
                edit_text.addTextChangedListener(object: TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // Partial input such as an empty field or a lone minus sign makes toFloat
                        // throw. The exception is swallowed, so the last valid number stays in
                        // effect until the text parses again.
                        try{
                            val new_val:Float = s.toString().toFloat()
                            this@EditarNumero.callback.invoke(new_val)
                        }catch (e:Exception){}
                    }
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
            }
        }
        this.view?.let{
            it.findViewById<EditText>(R.id.rendereable_text_texto).requestFocus()
            showKeyboard(it.findViewById<EditText>(R.id.rendereable_text_texto))
            // Selecting all the text lets the first keystroke replace the old value instead of
            // appending to it.
            it.findViewById<EditText>(R.id.rendereable_text_texto).selectAll()
            it.findViewById<EditText>(R.id.rendereable_text_texto).setOnEditorActionListener {
                    v, actionId, event->
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    this.view?.findViewById<EditText>(R.id.rendereable_text_texto)?.let{
                        hideKeyboard(it)
                    }
                    // Null is the close signal, not a value, because the number has already been
                    // delivered by the text watcher.
                    this@EditarNumero.callback.invoke(null)
                }
                // Returning false leaves the action unconsumed, so the default IME handling still
                // runs.
                false
            }
            it.findViewById<Button>(R.id.ok_button).setOnClickListener{
                this.view?.findViewById<EditText>(R.id.rendereable_text_texto)?.let{
                    hideKeyboard(it)
                }
                this@EditarNumero.callback.invoke(null)
            }
        }
    }

}
