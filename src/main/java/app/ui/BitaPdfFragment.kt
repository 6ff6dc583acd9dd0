/*
 * Edits one PDF page of a BitaItem as a drawable overlay: load restores saved drawings and the
 * view matrix from JSON kept in the item's document data, and save writes that JSON back. Saving
 * grabs an editor screenshot first, then in a background coroutine shrinks it, writes a JPEG
 * thumbnail and stores the item through Store3.
 */
package app.ui

import android.graphics.Bitmap
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import com.talvilia.arqle.pdfeditor.DrawablesContainner
import com.talvilia.arqle.pdfeditor.Editor2Fragment
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BitaPdfFragment(val bitaItem: BitaItem,bmp: Bitmap) : Editor2Fragment(bmp) {

    override fun load() {
        val data = bitaItem.asPDF().doc.data
        // An empty data string means nothing was saved yet, so the page stays as built; JSON that
        // fromJSON returns null for is skipped the same way.
        if(!(data == "")){
            DrawablesContainner.Companion.fromJSON(data)?.let{
                editor.rendereables.rendereables = it.rendereables
                editor.rendereables.has_changed = true
                editor.mMatrix.setValues(it.matrix)
            }
        }
    }

    override fun save() {
        val json = editor.rendereables.toJSON()
        // The screenshot is taken blocking, before the coroutine starts, so it matches the editor
        // at the moment save is called.
        val bit = runBlocking { editor.getScreenshoot() }
        GlobalScope.launch {
            bitaItem.asPDF().doc.data = json
            var wid = bit.width
            var heig = bit.height
            // The size shrinks by a whole-number factor: 2048x1536 gives scale 2 and becomes
            // 1024x768, so the height check below is skipped.
            if(wid > 1024){
                val scale = wid / 1024
                wid /= scale
                heig /= scale
            }
            if(heig > 1024){
                val scale = heig / 1024
                wid /= scale
                heig /= scale
            }
            var bitScaled = Bitmap.createScaledBitmap(bit,wid,heig,true)

            // A url like "a/b/plan%20x.pdf?tok=1" reduces to the parts "plan x" and "pdf".
            val nameParts = bitaItem.asPDF().doc.url
                .replace("%20", " ")
                .split("?")
                .first()
                .split("/")
                .last()
                .split("\\")
                .last().split(".")
            // the file name must carry an extension; a name without one fails here
            nameParts[1]

            val path :String = if (context == null) "" else
                {
                    val mydir = requireContext().getExternalFilesDir("bita")
                    // The thumbnail is named after the URL's base name, so saving again overwrites
                    // the same JPEG in the app's external bita folder.
                    val file = File(mydir, nameParts[0].plus(".jpeg"))
                    val fos = FileOutputStream(file)

                    try {
                        bitScaled.compress(Bitmap.CompressFormat.JPEG, 70, fos)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    file.path
                }
            bitaItem.asPDF().doc.thumbnail = path
            Store3.salvarItem(bitaItem)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
