/*
 * Holds an attached file as a url plus a type tag and lets the app open it. isImage fills an empty
 * type from the url's extension and stores it there. sync is worked out from the url, and
 * openInApp uses it to choose between downloadFile on a background coroutine and the local path.
 * It then hands the file to BitaUtils on the main thread.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import app.ui.BitaUtils
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.Method
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@RequiresApi(Build.VERSION_CODES.N)
open class ArchivoAdjunto() {
    constructor(_url: String) : this() {
        this.url = _url
    }
    constructor(_url: String, _type: String) : this() {
        this.url = _url
        this.type = _type
    }
    var url: String = ""
    var type: String = ""
    var timestamp: Long = System.currentTimeMillis()

    @Keep
    var _id: String = UUID.randomUUID().toString()

    fun toFoto(): Foto{
        val foto = Foto()
        foto.url = url
        foto.inCloud = sync
        return foto
    }

    var sync: Boolean
        get(): Boolean{
            // True only for urls that start with "http", so any local path counts as not synced.
            return url.indexOf("http") == 0
        }
        set(v){

        }

    fun isImage(): Boolean{
        try {
            return when (type) {
                "foto" -> true
                "jpg" -> true
                "jpeg" -> true
                "png" -> true
                "gif" -> true
                else -> {
                    // without a type, take it from the url's extension
                    if(type == "" && url.split("?").first().split(".").last() != "" ){
                        type = url.split("?")
                            .first().split(".").last()
                        if(url.split("?").first().split(".").last() != "" ){
                            isImage()
                        }else false
                    }else false
                }
            }
        }catch (e: Exception){
            Log.e("BitaLog", "" + e + "\t")
            return false
        }
    }

    fun openInApp(context: Context){
        try {
            when (type) {
                "pdf","jpg","jpeg","png","docx","doc","xls","xlsx","csv" -> GlobalScope.launch {
                    (if (sync) downloadFile() else File(url))?.let {
                        withContext(Dispatchers.Main) {
                            BitaUtils.openFileWithIntent(context, it, type)
                        }
                    }
                };
                else -> { }
            }
        }catch (e1: Exception){
            Log.e("BitaLog", "Missing application" + "\t")
        }
    }

    suspend fun downloadFile(): File? {

        val file = File.createTempFile(_id, ".$type")

        if (file.exists() && file.length() > 0){
            return file
        }

        // Turns Fuel's callback into a suspend result: the body is written into file, which is
        // returned on status 200, while any other status yields null.
        return suspendCoroutine<File?> { continuation ->

            val fuel = Fuel.download(url, method = Method.GET)
            fuel.fileDestination { response, url ->
                file
            }.response{ request, response, result ->
                if (response.statusCode != 200) {
                    Log.e("BitaLog", "Error, no se pudo descargar el archivo" + "\t")
                    continuation.resume(null)
                } else {
                    continuation.resume(file)
                }
            }
        }
    }
}
