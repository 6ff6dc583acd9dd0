/*
 * Top-level helpers for a construction-log app: opening exported files, picking and compressing
 * photos, Firebase Storage uploads, confirmation and message dialogs, weather lookup, review
 * prompts and a daily reminder alarm. The picker path runs startImagePicker, which gathers camera
 * intents (only when isCameraPermissionMissing allows) and gallery intents from
 * buildImagePickerIntents and launches one chooser. Photos then go through compressImageFile
 * before uploadToStorage, both suspending by wrapping callbacks in suspendCoroutine. No state is
 * shared beyond the "bita" shared preferences and external "bita" directory. The BitaUtils object
 * forwards to these functions so Java callers can reach them as static methods.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.ViewGroup

import androidx.core.content.FileProvider

import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.SubscripcionActivity
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.utils.notificaciones.NotificacionEnvioDeReportesPendientes

import app.bita.sync.ProgressLogger
import app.bita.sync.UploadFailureListener
import app.bita.sync.uploadPhoto
import app.bita.sync.UploadSuccessListener
import app.bitacora.data.ClimaLoader
import app.bitacora.data.EventHolder
import app.bitacora.data.FotoUploadTask
import app.bitacora.data.ImageCompressor
import app.ui.editor.NotificationView
import app.utils.reviewAskCoroutine

import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Calendar
import java.util.Date

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Unknown type strings fall back to PDF. The URI authority is the package name plus ".provider",
 * which must match a FileProvider declared in the manifest, or getUriForFile throws and only the
 * log line results.
 */
fun openFileWithIntent(context: Context, file : File, type : String){
    try {
    val mimeType = when (type) {
        "pdf" -> "application/pdf"
        "xls" -> "application/vnd.ms-excel"
        "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        "doc" -> "application/msword"
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        "csv" -> "text/csv"
        "jpg" -> "image/jpeg"
        "png" -> "image/png"
        "jpeg" -> "image/jpeg"
        else -> "application/pdf"
    }
        val fileUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file)

        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(fileUri, mimeType)

        // Without the read grant the receiving viewer cannot open the content URI, since it holds
        // no permission of its own on the app's files.
        intent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        context.startActivity(intent)
    }
    catch (e : Exception){
        Log.e("BitaLog", "Error al compartir el documento en PDF\n ${e.message}")
    }

}

/**
 * The holder is returned at once while FotoUploadTask runs on GlobalScope, so it outlives the
 * calling screen and the holder is not yet filled when returned.
 */
fun loadFotoAsync(context: Context, f: Foto) : EventHolder<Foto> {
    val holder = EventHolder<Foto>()
    GlobalScope.launch {
        FotoUploadTask(context, f, holder).run()
    }
    return holder
}


/**
 * Milliseconds from [now] until today at 18h, using the minute of [now] modulo 30
 * and the second of [now].
 */
fun millisUntilNextSlot(now : Long) : Long {
    val cNow = Calendar.getInstance()
    cNow.setTime(Date(now))
    val nextNotificacionEnvioPendientes = Calendar.getInstance()
    nextNotificacionEnvioPendientes.set(Calendar.HOUR_OF_DAY, 18)
    nextNotificacionEnvioPendientes.set(Calendar.MINUTE, cNow[Calendar.MINUTE] % 30)
    nextNotificacionEnvioPendientes.set(Calendar.SECOND, cNow[Calendar.SECOND])
    nextNotificacionEnvioPendientes.set(Calendar.MILLISECOND, 0)
    val delay = nextNotificacionEnvioPendientes.time.time - cNow.time.time
    return delay
}

/**
 * Both buttons dismiss the dialog before running their callback; closing it any other way runs
 * neither callback.
 */
fun showConfirmDialog(context: Context, msg:String, confirm_cb : (() -> Unit), cancel_cb : (() -> Unit)){
     AlertDialog.Builder(context)
         .setMessage(msg)
         .setPositiveButton(context.getString(R.string.confirmar),
             { dialog, _ -> dialog?.dismiss(); confirm_cb() })
         .setNegativeButton(context.getString(R.string.cancelar),
             { dialog, _ -> dialog?.dismiss(); cancel_cb() })
         .show()

}

/**
 * A fixed file name, so each capture overwrites the previous one. Null when external storage is
 * unavailable, and camera intents then get no EXTRA_OUTPUT.
 */
fun getTempImageUri(context: Context): Uri? {
    val cacheDir = context.externalCacheDir

    return if (cacheDir != null) {
        Uri.fromFile(File(cacheDir.path, "pickImageResult.jpeg"))
    } else null

}

/**
 * Adds 0.5 so truncating to Int rounds to nearest: 10dp at density 2.0 gives 20.5, then 20 as an
 * Int. Uses system resources, not the activity's configuration.
 */
private fun Float.dpToPx(): Float {
    return this * Resources.getSystem().displayMetrics.density + 0.5f
}

private fun buildImagePickerIntents(pm: PackageManager, action:String, withCrop: Boolean) : MutableList<Intent> {

    val allIntents = ArrayList<Intent>()
    // GET_CONTENT takes no data URI; other actions such as ACTION_PICK target the external images
    // collection.
    var captureIntent = if (action === Intent.ACTION_GET_CONTENT) Intent(action) else Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    captureIntent.type = "image/*"
    val listActivitiesGallery = pm.queryIntentActivities(captureIntent, 0)
    // Each resolved activity gets its own explicit copy of the intent, so the chooser lists them
    // as separate entries.
    for (res in listActivitiesGallery) {
        val intent = Intent(captureIntent)
        intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
        intent.setPackage(res.activityInfo.packageName)
        allIntents.add(intent)
    }
    // Only the first DocumentsActivity entry is removed. The break is needed because removing
    // while iterating an ArrayList would otherwise throw ConcurrentModificationException on the
    // next step.
    if (!withCrop) {
        for (intent in allIntents) {
            if (intent.component!!.className == "com.android.documentsui.DocumentsActivity") {
                allIntents.remove(intent)
                break
            }
        }
    }
    return allIntents
}



/**
 * A non-empty stored list is handed straight to cb. Otherwise LocalStore.getClima is asked, with
 * ClimaLoader carrying the entry and cb.
 */
fun loadClimaInfo(e : Entrada, cb : (List<Clima>) -> Unit){
    if (e.informacion_climatica.size >= 1){
        bitaLog("la entrada tiene al menos un dato sobre el clima")
        cb(e.informacion_climatica)
    }
    else {
        bitaLog("adquiriendo informacion climatica")
        LocalStore.getClima(e, ClimaLoader(e, cb))
    }
}


suspend fun compressImageFile(context: Context, foto: File) : File = suspendCoroutine{
    // Output format follows the source extension: "PNG" or "png" stays PNG, anything else becomes
    // JPEG.
    val bytesArray = when(foto.extension.lowercase()){
        "png" -> Bitmap.CompressFormat.PNG
        else -> Bitmap.CompressFormat.JPEG
    }


    val evidencias_dir = context.getExternalFilesDir("bita")!!
try {
     val  compressor = ImageCompressor(context)
     val data = compressor.loadSquareThumbnail(foto)



    if (data != null) {
        data?.let { img ->
            val imgDir = context.getExternalFilesDir("bita")!!
            if (!imgDir.exists()) {
                imgDir.mkdirs()
            }
            // The compressed copy keeps the source's file name inside the app's external "bita"
            // directory, replacing any file already there.
            val imgFile = File(imgDir, foto.name)
            val fOut = FileOutputStream(imgFile)

            // Quality 75 applies to JPEG; PNG is lossless and ignores it.
            img.compress(bytesArray, 75, fOut)
            fOut.flush()
            fOut.close()

            it.resume(imgFile)
        }
    } else {
        // When no thumbnail could be made, the original file is returned unchanged.
        it.resume(foto)
    }
}catch (e : Exception) {
    try{
        Log.e("Error", "Nuevo compresor ha fallado")
        Log.e("Error", e.toString())
    } catch (e: Exception) {
        Log.e("BitaNetwork", e.toString())
    }
    // Any failure still resumes with the original file, so callers always get a usable file rather
    // than an exception.
    it.resume(foto)



}
}

/**
 * True only when the manifest declares CAMERA and it is not granted. Android blocks
 * ACTION_IMAGE_CAPTURE for an app that declares CAMERA without holding it, while an app that does
 * not declare it may fire the intent freely.
 */
fun isCameraPermissionMissing(context: Context): Boolean {
    var result = false
    val packageName = context.packageName
    try {
        val pi = context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        // A null permissions array means nothing is declared, so nothing is missing.
        val permissions = pi.requestedPermissions ?: return false
        if (permissions.size > 0) {
            for (p in permissions) {
                if (p.equals("android.permission.CAMERA", ignoreCase = true)) {
                    result = true
                }
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // can't find app, so just return false (no permissions)
    }

    return result && context.checkSelfPermission(Manifest.permission.CAMERA) != android.content.pm.PackageManager.PERMISSION_GRANTED
}



/**
 * Returns true when a permission request is needed: READ_EXTERNAL_STORAGE is not granted and
 * opening the URI throws. With the permission granted it returns false without touching the URI.
 */
fun canReadStorageUri(context : Context, uri : Uri) : Boolean {
    var needRequest = false

    val readPermission = context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    if (readPermission != android.content.pm.PackageManager.PERMISSION_GRANTED){
        try {
            val istream = context.contentResolver.openInputStream(uri)
            istream?.close()
        } catch (e: Exception){
            needRequest = true
        }
    }
    return needRequest

}



fun startImagePicker(activity: Activity){
    val chooserTitle = activity.getString(R.string.pick_image_intent_chooser_title)

    var allIntents: MutableList<Intent> = ArrayList()
    val packageManager: PackageManager = activity.packageManager

    // Camera entries are added first, so the chooser shows them among the initial intents unless
    // they are the only ones.
    if (!isCameraPermissionMissing(
            activity
        )
    ) {

        // Collect all camera intents if Camera permission is available
        var allIntentsC: MutableList<Intent> = java.util.ArrayList()
        val outputFileUri: Uri? = getTempImageUri(activity)
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val listCam: List<ResolveInfo> =
            packageManager.queryIntentActivities(captureIntent, 0)
        for (res in listCam) {
            val intent = Intent(captureIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            // With EXTRA_OUTPUT the camera writes the full image to the temp file instead of
            // returning a thumbnail in the result.
            if (outputFileUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
            }
            allIntentsC.add(intent)
        }
        allIntents.addAll(allIntentsC)
    }

    // Collect all gallery intents
    var intentsPick = buildImagePickerIntents(
        packageManager,
        Intent.ACTION_GET_CONTENT,
        false
    )

    // Falls back to ACTION_PICK on devices where nothing handles GET_CONTENT for images.
    if (intentsPick.size == 0) {
        intentsPick = buildImagePickerIntents(
                packageManager,
                Intent.ACTION_PICK,
        false)
    }

    allIntents.addAll(intentsPick)


        // The last intent becomes the chooser's target, the others are offered as initial intents
        var target = if (allIntents.isEmpty()) Intent() else allIntents.get(allIntents.size - 1)
        if (!allIntents.isEmpty()) {
            allIntents.removeAt(allIntents.size - 1)
        }



    // Create a chooser from the main  intent
    val chooserIntent = Intent.createChooser(target, chooserTitle)

    // Add all other intents
    chooserIntent.putExtra(
        Intent.EXTRA_INITIAL_INTENTS,
        allIntents.toTypedArray<Parcelable>()
    )

    // The result arrives in the activity's onActivityResult with request code 200, which the
    // caller must match.
    activity.startActivityForResult(chooserIntent,
        200)


}

fun String.md5(): String {


    val md = MessageDigest.getInstance("MD5")
    // Signum 1 keeps the digest positive; toString(16) drops leading zeros, which padStart
    // restores. A digest starting with byte 0x0a yields "a…" of 31 characters, padded back to
    // "0a…".
    return BigInteger(1, md.digest(toByteArray())).toString(16).padStart(32, '0')
}


fun showMessageDialog(context: Context, msg : String, titulo: String) : Dialog{
    val dialog = Dialog(context)
    val view = NotificationView(context)
    // The view holds the dialog so it can dismiss it itself.
    view.dialog = dialog
    dialog.setContentView(view)
    // The size is set after setContentView, because the window otherwise keeps the default dialog
    // width.
    dialog.window?.setLayout( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    view.setText(msg)
    view.setTitle(titulo)
    dialog.show()
    return dialog
}

/**
 * Arguments are joined with tabs and trim removes the trailing one: bitaLog("a", 3) logs "a\t3".
 * No arguments logs an empty message.
 */
fun bitaLog(vararg arguments: Any) {
    var msg = ""
    for (a in arguments) {
        msg += "$a\t"
    }
    msg = msg.trim()
    Log.d("BitaLog", msg)
}

/**
 * Stored under users/<uid>/images/<name>. The !! requires a signed-in Firebase user; otherwise it
 * throws before any upload starts.
 */
suspend fun uploadToStorage(name : String, file_path : String) : String? = suspendCoroutine { continuation ->
    val storage = FirebaseStorage.getInstance()
    val usersRef = storage.reference.child("users")
    val auth = FirebaseAuth.getInstance()
    val identity = auth.currentUser!!
    val userPhotoRef = usersRef.child(  identity.uid).child("images/${ name}")

    if(File(file_path).exists()){
        val file = Uri.fromFile(File(file_path))
        val uploadTask = userPhotoRef.putFile(file)
        // The listeners receive the continuation, so the caller stays suspended until one of them
        // resumes it.
        uploadTask.addOnSuccessListener(UploadSuccessListener(continuation, name, file_path))
                .addOnFailureListener(UploadFailureListener(continuation))
                .addOnProgressListener(ProgressLogger.INSTANCE)
    } else {
        Log.e("BitaLog", "Error al subir archivo, el archivo no existe")
        // A missing local file resumes with null without contacting Storage.
        continuation.resume(null)
    }
}



/**
 * Uploads the photo through uploadPhoto; a failed upload gives null.
 */
suspend fun uploadFoto(context: Context, foto: Foto) : Foto? = uploadPhoto(foto, context)

/**
 * The delay comes from now but is added to the current clock, so the two agree only when now is
 * the current time.
 */
fun scheduleReportAlarm(context: Context, now: Long){
    val delay = millisUntilNextSlot(now)
    // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call, so
    // AlarmManager replaces the earlier alarm instead of adding another.
    val intent = PendingIntent.getBroadcast(
            context, 0, Intent(context, NotificacionEnvioDeReportesPendientes::class.java), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    // setAndAllowWhileIdle lets the wakeup fire during Doze, at a time the system may defer.
    alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            System.currentTimeMillis() + delay,   /* alarm time in UTC milliseconds */
            intent
    )
}

fun handleReviewRequest(context: Context, action: String?) {
    when (action) {
        "generar_reporte_pdf" -> {
            val prefs = context.getSharedPreferences("bita", Context.MODE_PRIVATE)
            val entries_made = prefs.getLong("ultima_actualizacion", 0)
            // Asks only when the stored count is 2 or a multiple of 4. The default 0 passes, since
            // 0 % 4 is 0, while 3 or 5 returns early.
            if (entries_made != 2L && entries_made % 4 != 0L) {
                return
            }
            // Solicitar una revisión
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            // The listener is empty, so the obtained ReviewInfo is not passed to launchReviewFlow
            // here.
            request.addOnCompleteListener { }
        }

        "ver_plano_pdf" -> {
            val prefs = context.getSharedPreferences("bita", Context.MODE_PRIVATE)
            val entries_made = prefs.getLong("ultima_actualizacion", 0)
            // Same rule as above, but with 1 in place of 2: counts 1, 0, 4, 8 proceed.
            if (entries_made != 1L && entries_made % 4 != 0L) {
                return
            }
            // Solicitar una revisión
            val manager = ReviewManagerFactory.create(context)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { }
        }


        else -> {
            // Any other action, including null, goes to reviewAskCoroutine on GlobalScope.
            GlobalScope.launch {
                reviewAskCoroutine(context)
            }
        }
    }
}

/**
 * Both dialog callbacks are SubscripcionDialogAction instances, with 0 and the receiver for
 * confirm and 1 with onRefuse for cancel.
 */
fun Context.quotaSuperadaAlerta(onRefuse : (() -> Unit)){
    val msg =getString(R.string.error_la_cuota_ha_sido_superada)
   showConfirmDialog(this, msg, unnamed.SubscripcionDialogAction(0, this), unnamed.SubscripcionDialogAction(1, onRefuse))
}

/**
 * Las funciones de este archivo con el nombre que usan sus llamadores (BitaUtils.x desde Java y
 * Kotlin).
 */
object BitaUtils {
    @JvmStatic
    fun md5(text: String): String = text.md5()

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp.dpToPx()

    @JvmStatic
    fun logDebug(msg: String) { Log.d("Bita", msg) }

    /**
     * Fully qualified names point at the top-level functions; an unqualified call would resolve to
     * the member itself and recurse.
     */
    @JvmStatic
    fun openFileWithIntent(context: Context, file: File, type: String) = app.ui.openFileWithIntent(context, file, type)

    @JvmStatic
    fun showMessageDialog(context: Context, msg: String, titulo: String): Dialog = app.ui.showMessageDialog(context, msg, titulo)

    @JvmStatic
    fun loadClimaInfo(e: Entrada, cb: (List<Clima>) -> Unit) = app.ui.loadClimaInfo(e, cb)

    @JvmStatic
    fun handleReviewRequest(context: Context, action: String?) = app.ui.handleReviewRequest(context, action)

    @JvmStatic
    fun loadFotoAsync(context: Context, f: Foto): EventHolder<Foto> = app.ui.loadFotoAsync(context, f)

    // Reduce y comprime la imagen antes de subirla.
    suspend fun resizeImage(context: Context, file: File): File = compressImageFile(context, file)

    /**
     * Same call as resizeImage: the compressed copy, or the original file when compression fails.
     */
    suspend fun prepareFile(context: Context, file: File): File = compressImageFile(context, file)

    /**
     * Null when the file does not exist locally.
     */
    suspend fun uploadImage(name: String, path: String): String? = uploadToStorage(name, path)

    /** The quota refused a save: the quota alert offers the plans, declining runs [cb]. */
    @JvmStatic
    fun onSaveFailed(context: Context, cb: () -> Unit) = context.quotaSuperadaAlerta(cb)
    /** The quota refused the note of [editor]: nothing is stored, the quota alert shows, declining runs [then]. */
    @JvmStatic
    fun saveThen(editor: com.talvilia.arqle.bitacoraconstruccion.EditorNotas2, then: () -> Unit) = onSaveFailed(editor, then)

    /**
     * Repeated calls replace the pending alarm rather than stacking alarms.
     */
    @JvmStatic
    fun scheduleReportAlarm(context: Context, now: Long) = app.ui.scheduleReportAlarm(context, now)
    @JvmStatic
    fun showDialog(context: Context, msg: String, confirm: () -> Unit, cancel: () -> Unit) = showConfirmDialog(context, msg, confirm, cancel)

    /**
     * Negative after the day's 18h target, as traced in the top-level function.
     */
    @JvmStatic
    fun millisUntilNextSlot(now: Long): Long = app.ui.millisUntilNextSlot(now)

    // The day's weather for a report: kept in Room, else asked of the weather service.
    @JvmStatic
    fun requestClima(e: Entrada, cb: (List<Clima>) -> Unit) = app.ui.loadClimaInfo(e, cb)

    // Uploads the photo file at path to Storage under the photo's id; its URL, or null on failure.
    suspend fun uploadPhoto(id: String, path: String): String? = uploadToStorage(id, path)
}
