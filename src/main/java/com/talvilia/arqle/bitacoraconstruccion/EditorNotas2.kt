/*
 * Edits one log note, received as JSON with its report, through a title field, a description
 * field, a type spinner and a grid of photo attachments. onCreate parses the extras, keeps an MD5
 * of the incoming note JSON as a baseline, wires the keyboard animations and LiveData observers,
 * requeues unsynced photos and fills the views with showNota. Photos from the pickers or the file
 * chooser go through uploadImages, which writes each as a JPEG in app storage, adds it to the note
 * on the main thread and queues an upload job. Leaving, deleting and finishing a batch of images
 * call saveIfChanged, which copies the text fields into the note and saves only when the note's
 * hash differs from the baseline.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData
import com.talvilia.arqle.bitacoraconstruccion.modelos.findIndex
import app.bita.sync.FileUploader
import app.adapter.AdjuntoAdapter
import app.ui.editor.SolidActivity as BaseActivity
import app.ui.editor.KeyboardVisibilityListener
import app.bitacora.data.ImageCompressor
import app.bitacora.core.shared.tools.PermissionHelper
import app.bitacora.data.SpeechLauncher
import app.bitacora.core.shared.tools.SpeechPermissionCallback
import app.bitacora.data.FileUriResolver
import app.ui.NoteHeightAnimator
import app.ui.AttachmentOpener
import app.ui.BitaUtils
import app.bitacora.core.shared.extensions.ActivityLayouts
import app.bitacora.core.shared.extensions.DelayedFocus
import app.bitacora.core.shared.extensions.KeyboardPreDrawListener
import app.utils.ViewDetachListener
import app.utils.Quota
import app.bitacora.core.shared.extensions.addMarkDownSupport
import gallery.picker.core.GalleryPicker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.EditorNotasObserver
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class EditorNotas2 : BaseActivity(), AdapterView.OnItemSelectedListener {
    /**
     * Note being edited; replaced from the "nota" extra in onCreate, then changed in place by the
     * text, type, photo and delete actions.
     */
    @JvmField var nota: BitaItem = BitaItem()
    @JvmField var notas: MutableList<BitaItem> = ArrayList()
    /**
     * Report parsed from the "reporte" extra; saveIfChanged passes it to Quota().addReport.
     */
    @JvmField var reporte: Reporte = Reporte()
    /**
     * MD5 of the note JSON as received; saveIfChanged compares it with the hash of the current
     * serialization to decide whether anything must be saved.
     */
    private var notaJson: String = ""

    /**
     * While false, onCreate queues an upload job for every photo whose sync flag is false.
     */
    var uploadsChecked: Boolean = false
    /**
     * Empty placeholder until showNota replaces it; refresh, uploadImages and the photo removal in
     * onActivityResult all act on whichever instance is current.
     */
    @JvmField var fotosAdapter = AdjuntoAdapter(ArrayList())

    /**
     * Assigned at the end of onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cameraLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_notas);

        val repStr = intent.getStringExtra("reporte")
        reporte = Gson().fromJson(repStr, Reporte::class.java)

        // The note string is also hashed below, so a missing "nota" extra makes str!! throw.
        val str = intent.getStringExtra("nota")
        nota = Gson().fromJson(str, BitaItem::class.java)

        val editText = findViewById<EditText>(R.id.editor_nota_descripcion_input)
        editText.addMarkDownSupport()

        val layout = findViewById<MotionLayout>(R.id.layout)

        // Keyboard shown jumps the MotionLayout to its end state in 10 ms; keyboard hidden returns
        // it to the start state over 300 ms.
        layout.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(layout) {
            if (it) {
                findViewById<MotionLayout>(R.id.layout).setTransitionDuration(10)
                findViewById<MotionLayout>(R.id.layout).transitionToEnd()
            } else {
                findViewById<MotionLayout>(R.id.layout).setTransitionDuration(300)
                findViewById<MotionLayout>(R.id.layout).transitionToStart()
            }
        })

        // Animates the content height when the soft keyboard shows or hides
        val decorView = window.decorView as ViewGroup
        val contentView = decorView.findViewById<ViewGroup>(android.R.id.content)
        // The view two levels above the content frame is the one passed to ActivityLayouts as the
        // resizable layout.
        val resizableLayout = (contentView.parent as ViewGroup).parent as ViewGroup
        val layouts = ActivityLayouts(decorView, resizableLayout, contentView)
        val preDrawListener = KeyboardPreDrawListener(layouts, NoteHeightAnimator(this, layouts))
        layouts.root.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        // The pre-draw listener is removed, and the height animator cancelled below, when the root
        // view detaches, so neither keeps running after the window goes away.
        layouts.root.addOnAttachStateChangeListener(ViewDetachListener {
            layouts.root.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        })

        layouts.root.addOnAttachStateChangeListener(ViewDetachListener {
            heightAnimator.cancel()
        })

        // Baseline for saveIfChanged, hashed from the raw extra string.
        notaJson = BitaUtils.md5(str!!);

        val spinner = findViewById<Spinner>(R.id.editor_nota_tipo)
        spinner.onItemSelectedListener = this;

        // Two observers watch the note's own row and the rows whose reference is this note's id;
        // the first argument, 0 or 1, tells the EditorNotasObserver instances apart.
        LocalStore.with(this)
            .bitacoraItemDao
            .getLive(nota._id)
            .observe(this, EditorNotasObserver(0, this))

        LocalStore.with(this)
            .bitacoraItemDao
            .getByReferenceLive(nota._id)
            .observe(this, EditorNotasObserver(1, this))

        if (!uploadsChecked) {
            val fotosNoSincronizadas = nota.asNota().fotos.filter { !it.sync };
            Log.d("BitaLog", "Fotos que no se han subido ${fotosNoSincronizadas.size}")
            // Upload jobs are queued off the main thread, one UploadJobData per unsynced photo.
            GlobalScope.launch {
                for (foto in fotosNoSincronizadas) {
                    UploaderJob.launchUpload(
                        this@EditorNotas2, UploadJobData()
                            .addFoto(nota, foto)
                    )
                }
            }
        }

        showNota(nota)

        // A note with no content and no photos gets focus on the description, posted so it runs
        // after the view is laid out.
        if (nota.asNota().contenido.isBlank() && nota.asNota().fotos.size == 0) {
            editText.post(DelayedFocus(this, editText));
        }

        // Activity Result launchers must be registered before the activity is started, which is
        // why this happens in onCreate and not in addPhoto.
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 5020) {
                val data = result.data
                val fotos = data?.getStringArrayExtra("fotos")
                if (fotos != null && fotos.isNotEmpty()) {
                    // Result code 5020 carries URI strings, parsed here with Uri.parse, unlike the
                    // 5010 branch in onActivityResult, which receives file paths.
                    val uris = fotos.map {
                        Uri.parse(it)
                    }
                    uploadImages(uris)
                }
            }
        }

        cameraLauncher = launcher
    }

    /**
     * Spinner position 1 sets "seguridad", 2 sets "control" and any other position "observacion";
     * showNota maps the stored type back with the same positions.
     */
    override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
        val tipoNota = when (p2) {
            1 -> "seguridad"
            2 -> "control"
            else -> "observacion"
        }
        nota.asNota().type = tipoNota
    }

    override fun onNothingSelected(p0: AdapterView<*>?) {
    }

    /**
     * Handles each URI in order on a background coroutine: compress, attach, queue upload; after
     * the whole list it saves on the main thread, so one save covers the batch.
     */
    private fun uploadImages(imgs: List<Uri>) {
        val x = nota.asNota()

        GlobalScope.launch {
            for (img in imgs) {
                // The block runs inline on the coroutine's thread and resumes exactly once after
                // the try/catch, with the written file or null.
                var file: File? = suspendCoroutine<File?> { cont ->
                    var compressed: File? = null
                    try {
                        val imageStream = contentResolver.openInputStream(img);
                        if (imageStream != null) {
                            val bin = ImageCompressor(this@EditorNotas2)
                                .decodeScaledFromStream(imageStream);
                            if (bin != null) {
                                val folder = getExternalFilesDir("bita")!!;
                                if (!folder.exists()) folder.mkdirs();
                                // Builds a file name from the URI path: drop the query, turn "%20"
                                // into "/", drop "%", keep the last segment and cut at the first
                                // dot, e.g. "/images/My%20Photo.v2.jpg" gives "Photo".
                                var name: String = img.path.toString().split("?").first()
                                    .replace("%20", "/").replace("%", "")
                                    .split("/").last()
                                    .split("\\").last()
                                    .split(".").first();
                                // Names of 20 or more characters are replaced by their MD5; the
                                // file is written without an extension, and an existing file of
                                // the same name is overwritten.
                                if (name.length >= 20) {
                                    name = BitaUtils.md5(name);
                                }
                                val x = File(folder, name);
                                val fos = FileOutputStream(x);
                                // Re-encodes the scaled bitmap as JPEG at quality 75.
                                bin.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                                fos.flush();
                                fos.close();
                                // Copy the GPS position of the original image
                                val exifOrigen = contentResolver.openInputStream(img)?.use { ExifInterface(it) }
                                val exifDestino = ExifInterface(x.path)
                                val latLong = exifOrigen?.latLong
                                if (latLong != null) {
                                    // setLatLong only updates the in-memory tags, so the tags are
                                    // written with saveAttributes.
                                    exifDestino.setLatLong(latLong[0], latLong[1])
                                    exifDestino.saveAttributes()
                                }
                                compressed = x;
                            }
                        }
                    } catch (e: Exception) {
                        try {
                            Log.e("BitaLog", "Error" + "\t" + "Nuevo compresor ha fallado" + "\t")
                            Log.e("BitaLog", "Error" + "\t" + e.toString() + "\t")
                        } catch (e2: Exception) {
                            Log.e("BitaNetwork", e2.toString());
                        }
                    }
                    cont.resume(compressed)
                }

                // Fallback path: resolve the URI to a file and let BitaUtils.resizeImage produce
                // the image instead.
                if (file == null) {
                    file = BitaUtils.resizeImage(
                        this@EditorNotas2,
                        FileUriResolver.resolve(this@EditorNotas2, Uri.parse(img.toString()))
                    );
                }

                val filePath = file.absolutePath
                // The note and adapter are changed on the main thread, where RecyclerView adapters
                // must be notified; the returned attachment is then tagged "jpeg" and queued for
                // upload.
                val attached = withContext(Dispatchers.Main) {
                    x.addFoto(filePath).also { fotosAdapter.notifyDataSetChanged() }
                }
                attached.type = "jpeg";

                UploaderJob.launchUpload(
                    this@EditorNotas2, UploadJobData()
                        .addFoto(nota, attached)
                );
            }
            withContext(Dispatchers.Main) { saveIfChanged() }
        }
    }

    /**
     * Fills the fields from the given note, but builds the photo adapter from this.nota, with a
     * 4-column grid and an AttachmentOpener for clicks.
     */
    private fun showNota(nota: BitaItem) {
        val data = nota.asNota()
        findViewById<EditText>(R.id.editor_nota_descripcion_input).setText(data.contenido);
        findViewById<EditText>(R.id.editor_nota_titulo_input).setText(data.titulo);
        findViewById<Spinner>(R.id.editor_nota_tipo).setSelection(when (data.tipo) {
            "seguridad" -> 1;
            "control" -> 2;
            else -> 0;
        })

        fotosAdapter = AdjuntoAdapter(this.nota.asNota().fotos);
        fotosAdapter.imageClickEvent += AttachmentOpener(this)

        findViewById<RecyclerView>(R.id.lista_imagenes_nota).adapter = fotosAdapter;
        findViewById<RecyclerView>(R.id.lista_imagenes_nota).layoutManager = GridLayoutManager(this, 4);

        findViewById<Spinner>(R.id.editor_nota_tipo).setSelection(when (data.tipo) {
            "seguridad" -> 1;
            "control" -> 2;
            else -> 0;
        })
    }

    @JvmField var heightAnimator: ValueAnimator = ObjectAnimator()

    /** Shows the note's photos again (their URLs and upload state), from any thread. */
    fun refresh() = runOnUiThread { fotosAdapter.notifyDataSetChanged() }

    /**
     * Copies the trimmed title and description into the note, except when both fields are empty;
     * then the note keeps its previous text.
     */
    private fun saveTextFields() {
        val description = findViewById<EditText>(R.id.editor_nota_descripcion_input);
        val title = findViewById<EditText>(R.id.editor_nota_titulo_input);

        if (description.text.toString() == "" && title.text.toString() == "") return;

        val cached = nota.asNota();
        cached.descripcion = description.text.toString().trim()
        cached.titulo = title.text.toString().trim()
    }

    /**
     * then runs when nothing changed, or is handed on with the save when the note changed.
     */
    private fun saveIfChanged(then: () -> Unit = {}) {
        saveTextFields()
        val donext = then

        val a = notaJson;
        val b = Gson().toJson(nota)

        // Change test: compares the hash of the note as serialized now with the hash of the JSON
        // received in onCreate.
        if (a != BitaUtils.md5(b)) {
            // Both the SaveCallback and the trailing lambda calling BitaUtils.saveThen carry
            // donext; which of them runs is decided inside Quota.
            Quota().addReport(reporte, SaveCallback(this, donext)) {
                BitaUtils.saveThen(this@EditorNotas2, donext)
            }
        } else {
            // Unchanged note: then runs right away, so a back press closes the editor without
            // saving.
            donext()
        }
    }

    /**
     * The default back handling is replaced: the activity finishes only when saveIfChanged runs
     * the callback.
     */
    override fun onBackPressed() {
        saveTextFields()
        saveIfChanged({
            finish();
        })
    }

    /**
     * Routes through onBackPressed so the button saves the same way as the back key.
     */
    fun goBack(view: View) {
        onBackPressed()
    }

    /**
     * Marks the note invalid and saves it; finish is called as soon as saveIfChanged returns, not
     * from its callback as in onBackPressed.
     */
    fun delete(v: View) {
        nota.valid = false
        saveIfChanged()
        finish();
    }

    /**
     * After the permissions are granted, opens a chooser for any file type with request code 400,
     * handled in onActivityResult.
     */
    fun addFile(v: View?) {
        PermissionHelper.with(this).request(
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            val choose = Intent(Intent.ACTION_GET_CONTENT)
            choose.addCategory(Intent.CATEGORY_OPENABLE)
            choose.type = "*/*"
            startActivityForResult(Intent.createChooser(choose, "File"), 400)
        }
    }

    fun addPhoto(v: View?) {
        PermissionHelper.with(this).request(
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
        ) {
            // Remote config picks the picker: ImagePicker through cameraLauncher, whose 5020
            // result reaches uploadImages, or GalleryPicker, which passes its URIs to uploadImages
            // directly.
            if (FirebaseRemoteConfig.getInstance().getBoolean("usa_nueva_galeria")) {
                val intent = Intent(this@EditorNotas2, ImagePicker::class.java)
                cameraLauncher.launch(intent)
            } else {
                GalleryPicker(WeakReference(this@EditorNotas2)).start { uris ->
                    uploadImages(uris)
                }
            }
        }
    }

    fun recordVoice(view: View) {
        val launcher = SpeechLauncher.with(this)
        // Saves the typed fields first, then appends the recognized text on a new line, e.g.
        // "muro" plus " listo " gives "muro\nlisto", and redraws the note with showNota.
        val onText: (String) -> Unit = {
            val cache = nota.asNota()
            saveTextFields()

            if (cache.descripcion == "") {
                cache.descripcion = it.trim()
            } else {
                cache.descripcion = cache.descripcion + "\n" + it.trim()
            }

            showNota(nota)
        }

        // RECORD_AUDIO is requested for the launcher's activity; SpeechPermissionCallback receives
        // onText for the recognized text.
        PermissionHelper.with(launcher.activity).request(
            listOf(Manifest.permission.RECORD_AUDIO),
            SpeechPermissionCallback(launcher, onText)
        )
    }

    /**
     * The order of tests matters: request 500 reopens addPhoto, then any result code 5010 is taken
     * whatever the request, then requests 300 and 400; anything else goes to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 500) {
            addPhoto(null);
        } else if (resultCode == 5010) {
            // These strings are file paths, turned into file URIs with Uri.fromFile.
            val fotos = data?.getStringArrayExtra("fotos");
            if (fotos != null && fotos.isNotEmpty()) {
                val uris = fotos.map {
                    Uri.fromFile(File(it))
                }
                uploadImages(uris)
            }
        } else if (requestCode == 300) {
            if (resultCode == 9000) {
                if (data != null) {
                    val json = data.getStringExtra("foto")
                    val foto = Gson().fromJson(json, ArchivoAdjunto::class.java)

                    val c = nota.asNota()

                    // Finds the returned photo in the note by _id with FotoIdMatcher.
                    val index = findIndex(c.fotos, FotoIdMatcher(foto))

                    // A negative index means the photo is not in the note; nothing is changed.
                    if (index < 0) return;

                    c.fotos.removeAt(index);
                    // The adapter gets the note's list again and is told about the removal at the
                    // same index.
                    fotosAdapter.adjuntos = c.fotos
                    fotosAdapter.notifyItemRemoved(index);

                    // una foto fue eliminada, así que necesita un
                    // actualización

                    nota.modificado = Date().time;
                    nota.syncdate = 0;
                }
            }
        } else if (requestCode == 400) {
            if (data != null) {
                val path = data.dataString
                if (path != null) {
                    val filepath = File(path);
                    val ext = filepath.extension

                    if (ext == "jpg" || ext == "jpeg" || ext == "png") {
                        val uris = arrayOf<Uri>(Uri.parse(path)).asList();
                        uploadImages(uris)
                    } else {
                        // Non-image files are uploaded with the note's project id and note id.
                        FileUploader.upload(this, path, nota.projectId, nota._id);

                        // misma situación que arriba
                        nota.modificado = Date().time;
                    }
                }
            }
        } else {
            // All other requests get the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
