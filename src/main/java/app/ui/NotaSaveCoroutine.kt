package app.ui

import com.talvilia.arqle.bitacoraconstruccion.EditorNotas2
import com.talvilia.arqle.bitacoraconstruccion.SaveCallback
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NotaSaveCoroutine(callback: SaveCallback) {
	val editor = callback.editor

	// A note with empty text and no photos is never saved; the callback still fires so the caller
	// can continue.
	if (editor.nota.asNota().contenido == "" && editor.nota.asNota().fotos.size == 0) {
		// no hay contenido para salvar, solo avisar al callback
		withContext(Dispatchers.Main) { callback.onDone() }
		return
	}

	val descripcion = editor.nota.asNota().descripcion
	val tagList = arrayListOf<String>()

	// The match ends with the word itself; a word followed by '@' is left to the pattern below.
	val tagPattern : Pattern = Pattern.compile("#\\w+(?![@\\w+])")
	val tagMatcher : Matcher = tagPattern.matcher(descripcion)
	while (tagMatcher.find()) {
		val tag = descripcion.substring(tagMatcher.start() , tagMatcher.end())
		tagList.add(tag)
	}

	val locPattern : Pattern = Pattern.compile("#\\w+@([0-9.]+)")
	val locMatcher : Matcher = locPattern.matcher(descripcion)
	while (locMatcher.find()) {
		// tags con '@' seguido de un numero, se guarda el match completo
		val tag = descripcion.substring(locMatcher.start() ,locMatcher.end())
		tagList.add(tag)
	}

	// setear la lista de tags en la nota
	editor.nota.asNota().tags = tagList

	editor.reporte.saveItem(editor.nota)

	// The alarm is scheduled and the callback fires before the report is persisted to Store3.
	withContext(Dispatchers.Main) {
		BitaUtils.scheduleReportAlarm(editor , editor.reporte.timestamp)
		callback.onDone()
	}
	Store3.salvarReporte(editor.reporte)
}
