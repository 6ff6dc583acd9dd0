/*
 * Hands the local file to a ThumbnailUploadJob under a name built from the document id and, when a
 * value comes back, records it as the item's thumbnail and saves the item.
 */
package app.ui

import app.bita.sync.ThumbnailUploadJob
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.PDFDocumentAccesor
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun PdfThumbnailCoroutine(accessor : PDFDocumentAccesor, path : String, item : BitaItem) {
	val name = accessor.doc._id + ".jpeg"
	val localPath = path
	// Suspends until the job resumes cont; a null result skips the save.
	val thumbnail = suspendCoroutine<String?> {
		cont ->
		GlobalScope.launch {
			ThumbnailUploadJob(cont, name, localPath).upload()
		}
	}

	thumbnail?.let {
		item.asPDF().doc.thumbnail = it
		Store3.salvarItem(item)
	}
}
