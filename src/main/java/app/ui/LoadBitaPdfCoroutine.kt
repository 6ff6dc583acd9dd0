/*
 * Downloads an item's PDF as a flow of progress and file pairs, showing a progress bar while
 * loading. Once a file arrives, it renders the item's page to a bitmap and adds an editor fragment
 * for that page to the activity.
 */
package app.ui

import android.view.View
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import com.talvilia.arqle.bitacoraconstruccion.EditorPDF
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.pdfeditor.PDFEditorBuilder
import com.talvilia.arqle.pdfeditor.editor2.getPDFBitmapFromParcelFileDescriptor
import com.talvilia.arqle.pdfeditor.getPdfFromUrl
import kotlinx.coroutines.flow.collect

suspend fun loadBitaPdfCoroutine(editor : EditorPDF, item:BitaItem, pdf_uri:String){
    // The local file name is the item id plus the document type as an extension, so id 42 and type
    // pdf give 42.pdf.
    var pdfUrl = getPdfFromUrl(editor, item.get_id().plus(".").plus(item.asPDF().doc.type), pdf_uri)
    pdfUrl.collect { progressAndFile ->
        val file = progressAndFile.second
        if (file != null) {
            // The content URI uses the app's FileProvider authority (package name plus .provider)
            // only to get the MIME type that the page renderer needs.
            val contentUri = FileProvider.getUriForFile(editor, editor.packageName + ".provider", file)
            val type = editor.contentResolver.getType(contentUri)
            var pdfFd = PDFEditorBuilder.Companion.with(editor).load(file).get()
            if(pdfFd != null) {
                val pages = getPDFBitmapFromParcelFileDescriptor(editor, pdfFd, type, pageIndex = item.asPDF().page)
                // If no page or bitmap is produced, this emission ends without adding a fragment.
                if (pages.isNullOrEmpty()) return@collect
                val bitmap = pages.first() ?: return@collect
                val fragment = BitaPdfFragment(item, bitmap)
                editor.bitaPdfFragment = fragment
                editor.supportFragmentManager.beginTransaction().apply{
                    add(R.id.frame_layout_editor_pdf, fragment, null)
                    commit()
                }
            }
            // An emission that carries a file never updates the progress bar.
            return@collect
        }
        val progress = progressAndFile.first
        // A progress of 40 shows the bar; 100 or any negative value hides it.
        if(progress < 0 || progress >= 100)
            hide(editor.findViewById(R.id.progressBar2))
        else{
            editor.findViewById<ProgressBar>(R.id.progressBar2).visibility = View.VISIBLE
        }
    }
}
