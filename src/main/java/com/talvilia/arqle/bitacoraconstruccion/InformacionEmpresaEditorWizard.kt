/*
 * Edits the company's description, address, color and logo, then saves it both to the document
 * store and to a local database copy. The two text fields are read into the shared empresa object
 * on each save, while showEmpresa pushes an object's values back into the views. The color dialog
 * and the camera picker both change empresa, then save or upload it and refresh the views. A
 * camera pick first needs three permissions; if any is missing they are requested with code 500,
 * and the pick is retried from onRequestPermissionsResult.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.BitaUtils
import app.ui.EmpresaCallback
import app.ui.FotoProgressHandler
import app.ui.NoOpFotoCallback
import app.bita.sync.DocumentStore
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.mm2d.color.chooser.ColorChooserDialog
import shared.util.media.CameraImagePicker
import java.lang.ref.WeakReference
import java.util.Date

class InformacionEmpresaEditorWizard : AppCompatActivity(), ColorChooserDialog.Callback {
    /**
     * Single working copy shared by every method here: salvar, showEmpresa, the color callback and
     * the image picker all read or change it in place.
     */
    var empresa = Empresa()

    /**
     * Copies the two text fields into empresa, stamps it as modified now with syncdate reset to 0,
     * and sends it to the document store and, on a background coroutine, to the local database. cb
     * runs as soon as both writes have been started, not after they finish.
     */
    fun salvar(cb: () -> Unit) {
        empresa.descripcion = findViewById<EditText>(R.id.empresa_editor_descripcion).text.toString()
        empresa.direccion = findViewById<EditText>(R.id.empresa_editor_direccion).text.toString()
        empresa.syncdate = 0L
        empresa.modificado = Date().time
        // A missing store instance is only logged; the local copy is still written and cb still
        // runs.
        if (DocumentStore.instance == null) {
            Log.e("BitaLog", "Error, la instancia de sockets no ha sido incializada\t")
        }
        DocumentStore.instance?.insert("empresas", empresa) { }
        // Copia local en la base de datos
        GlobalScope.launch {
            LocalStore.database?.linkDao?.insertAll(empresa.toData())
        }

        cb.invoke()
    }

    fun showEmpresa(emp: Empresa) {
        findViewById<EditText>(R.id.empresa_editor_descripcion).setText(emp.descripcion)
        findViewById<EditText>(R.id.empresa_editor_direccion).setText(emp.direccion)
        // A stored "#0" counts as no color. For example, "#0" becomes "" and then "#FFFFFF" below,
        // while "#ff000000" becomes "#FF000000".
        if (empresa.color == "#0") {
            empresa.color = ""
        }
        // Sin color guardado se usa blanco
        empresa.color = empresa.color.uppercase().trim().let { if (it == "") "#FFFFFF" else it }

        // Only the #RRGGBB and #AARRGGBB lengths reach Color.parseColor; any other length leaves
        // the swatch as it was.
        if (empresa.color.length == 7 || empresa.color.length == 9) {
            findViewById<ImageView>(R.id.color_picker).setBackgroundColor(Color.parseColor(empresa.color))
        }
        // The logo is loaded only when it has a URL, and it is center-cropped into the photo
        // button.
        if (emp.logo.url != "") {
            Glide.with(this)
                    .load(emp.logo.url)
                    .apply(RequestOptions().centerCrop())
                    .into(findViewById<ImageView>(R.id.editor_empresas_foto_button))
        }

    }

    /**
     * finish runs only if salvar returns normally; if it throws, the exception is logged and the
     * screen stays open.
     */
    fun continuar(view: View?) {

        try {
            salvar {
                this.finish()
            }
        } catch (e: Exception) {
            Log.e("BitaLog", "Error al intentar salvar la empresa: $e")
        }
    }

    fun getColor(view: View?) {
        // Opens the chooser with id 120, starting from the current color, or from white when the
        // color is empty.
        ColorChooserDialog.show(this, 120, Color.parseColor(empresa.color.let { if (it == "") "#FFFFFF" else it }), true)
    }

    fun getImage(view: View?) {
        // All three permissions must already be granted; otherwise they are requested together
        // with code 500.
        val permTest = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        if (permTest) {
            CameraImagePicker(WeakReference(this)).pick { uri ->

                val logo = empresa.logo
                // Stores the picked URI as the logo URL, redraws the views with it and queues an
                // upload of the updated company.
                empresa.logo.apply { url = uri.toString() }
                showEmpresa(empresa)
                UploaderJob.launchUpload(this, UploadJobData().addFoto(empresa))
                // Loads the logo asynchronously; the single-result event gets a no-op callback and
                // the indexed event drives a FotoProgressHandler for this screen.
                var i = logo.let { foto ->
                    BitaUtils.loadFotoAsync(this, foto)
                }
                i.singleEvent.plusAssign(NoOpFotoCallback.INSTANCE)
                var j = FotoProgressHandler(this, logo)
                i.indexedEvent.plusAssign(j)

            }
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 500)
        }
    }

    override fun onColorChooserResult(dialogId: Int, action: Int, color: Int) {
        // The color is written as eight hex digits with leading zeros kept, e.g. opaque black
        // 0xFF000000 gives "#ff000000".
        empresa.color = "#" + String.format("%08x", color)
        // Saves as soon as the new color is set, then redraws the views from it.
        salvar { }
        showEmpresa(empresa)
    }

    override fun onBackPressed() {
        // Saves without calling the superclass, so pressing back does not close this screen by
        // itself.
        salvar { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_informacion_empresa_editor)
        LocalStore.getEmpresa(EmpresaCallback(this))
        // Any editor action on the address field, such as the keyboard's done key, saves and
        // closes; returning true marks the action as handled.
        findViewById<EditText>(R.id.empresa_editor_direccion).setOnEditorActionListener { v, actionId, event ->
            continuar(null)
            true
        }

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 500 is the request code used by getImage; every result must be granted before trying
        // again.
        if (requestCode == 500) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                getImage(null)
            } else {
                Log.e("Store", "no se ha adquirido el permiso necesario")
            }
        }
    }

}
