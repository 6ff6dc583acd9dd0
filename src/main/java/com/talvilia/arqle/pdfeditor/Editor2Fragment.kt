/*
 * Hosts the Editor2 view over a given bitmap and manages the bottom-panel editors it asks for.
 * onActivityCreated wires the view's callbacks to openEditorNumeros, openEditorTexto and
 * clearFragments. Each opener adds a fragment to bottom_panel_editor and animates the MotionLayout
 * to its end state, and a null from that fragment's callback removes it and animates back.
 * Rendereables are kept as a JSON string in shared preferences: load restores them on a background
 * coroutine at startup, and the save button writes them back.
 */
package com.talvilia.arqle.pdfeditor

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Button

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment

import com.talvilia.arqle.pdfeditor.editor2.Editor2Base
import com.talvilia.arqle.pdfeditor.editor2.RedereableItem
import com.talvilia.arqle.pdfeditor.editor2.RedereableItemScale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class Editor2Fragment(val bmp:Bitmap): Fragment(R.layout.editor2_fragment) {
    lateinit var editor: Editor2
    /**
     * Only the most recently opened sub-editor is tracked, so clearFragments removes just this
     * one.
     */
    var editor_fragmento: FragmentEditor? = null

    fun clearFragments() {
        // clear runs before the removal, so the sub-editor can hide the keyboard while its view
        // still exists.
        editor_fragmento?.clear()
        editor_fragmento?.let {
            fragmentManager?.beginTransaction()?.let {
                it.remove(editor_fragmento!!)
                it.commit()
            }
        }
        (this.view as MotionLayout?)?.transitionToStart()
    }

    open fun load(){
        GlobalScope.launch {
            context?.getSharedPreferences("bita", Context.MODE_PRIVATE)?.let{
                val data = it.getString("data", "")
                if(data != null) {
                    // If fromJSON yields null, the editor keeps its current rendereables.
                    DrawablesContainner.Companion.fromJSON(data)?.let {
                        editor.rendereables.rendereables = it.rendereables
                        // Marks the collection as changed, as every edit in this class does after
                        // mutating rendereables.
                        editor.rendereables.has_changed = true
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?){
        super.onActivityCreated(savedInstanceState)
        // editor must be assigned before load is called below, because the load coroutine reads
        // it.
        this.editor = this.view?.findViewById<Editor2>(R.id.editor_2)!!
        (this.view?.findViewById<Editor2Base>(R.id.editor_2) as Editor2?)?.setBaseBitmap(bmp)
        this.editor.clearFragments = {clearFragments()}
        this.editor.openEditorEscala = {openEditorNumeros(it)}
        this.editor.openEditorTexto = {openEditorTexto(it)}
        this.view?.findViewById<Button>(R.id.boton_salvar)?.let{
            it.setOnClickListener{
                GlobalScope.launch {
                    save()
                }
            }
        }
        load()
    }

    fun openEditorNumeros(item: RedereableItemScale){
        val editor:Editor2 = this.view?.findViewById<Editor2>(R.id.editor_2)!!
        // The editor starts from the shared RedereableItem.escala_interna rather than from
        // anything in item. Each valid number updates both that shared value and the collection's
        // escala.
        editor_fragmento = EditarNumero(RedereableItem.escala_interna){
            if(it == null){
                clearFragments()
            }else{
                RedereableItem.escala_interna = it
                editor.rendereables.escala = it
                editor.rendereables.has_changed = true
            }
        }
        fragmentManager?.beginTransaction()?.let {
            it.add(R.id.bottom_panel_editor, editor_fragmento!!)
            it.commit()
        }
        (view as MotionLayout?)?.transitionToEnd()
    }

    fun openEditorTexto(item:RedereableItem){
        val editor:Editor2 = this.view?.findViewById<Editor2>(R.id.editor_2)!!
        // Each text change is written straight into the item's label, so edits apply live and null
        // only closes the panel.
        editor_fragmento = EditarTexto(item.label){
            if(it == null){
                clearFragments()
            }else{
                item.label = it
                editor.rendereables.has_changed = true
            }
        }
        fragmentManager?.beginTransaction()?.let {
            it.add(R.id.bottom_panel_editor, editor_fragmento!!)
            it.commit()
        }
        (view as MotionLayout?)?.transitionToEnd()
    }

    /**
     * Runs from a GlobalScope coroutine when the save button is clicked, so the synchronous commit
     * happens off the main thread. context!! throws if the fragment is detached when it runs.
     */
    open fun save(){
        val rendereables = editor.rendereables
        val str = rendereables.toJSON()
        context!!.getSharedPreferences("bita", Context.MODE_PRIVATE).let{
            it.edit().putString("data", str).commit()
        }
    }
}
