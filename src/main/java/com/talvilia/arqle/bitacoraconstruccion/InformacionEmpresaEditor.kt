/*
 * Edits a company's description, address, color and logo. onCreate reads the "edit" flag and asks
 * LocalStore for the company through CompanyInfoHandler. fillForm copies a company into the views.
 * Every change goes through salvar, which copies the text fields back, stamps the record, and
 * writes it to DocumentStore and to the local database. The logo picker needs camera and storage
 * permissions; it requests them with code 500 and retries once all three are granted.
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

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData

import app.ui.BitaUtils
import app.ui.CompanyInfoHandler
import app.ui.FotoNoOpAction
import app.ui.FotoProgressCallback
import app.bita.sync.DocumentStore

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.mm2d.color.chooser.ColorChooserDialog

import shared.util.media.CameraImagePicker

import java.lang.ref.WeakReference
import java.util.Date
import java.util.Locale

class InformacionEmpresaEditor : AppCompatActivity(), ColorChooserDialog.Callback {
    var empresa : Empresa = Empresa()
    var editMode:Boolean = false

    /**
     * A zero syncdate marks the record unsynced, and modificado is set to the current time in
     * milliseconds. Both writes start without being awaited, so cb runs before either finishes. If
     * there is no DocumentStore instance, only the error is logged.
     */
    fun salvar(cb:() -> Unit){
        empresa.descripcion = findViewById<EditText>(R.id.empresa_editor_descripcion).text.toString()
        empresa.direccion = findViewById<EditText>(R.id.empresa_editor_direccion).text.toString()
        empresa.syncdate = 0L
        empresa.modificado = Date().time
        if(DocumentStore.instance == null)
        {
            Log.e("BitaLog", "Error, la instancia de sockets no ha sido incializada\t")
        }
        DocumentStore.instance?.insert("empresas",empresa,IgnoreBooleanCallback)
        GlobalScope.launch {
            LocalStore.database?.linkDao?.insertAll(empresa.toData())
        }
        cb()
    }

    fun fillForm(emp : Empresa){
        findViewById<EditText>(R.id.empresa_editor_descripcion).setText(emp.descripcion)
        findViewById<EditText>(R.id.empresa_editor_direccion).setText(emp.direccion)
        // Normalizes the color of the activity's own record: "#0" counts as empty, the color is
        // uppercased and trimmed, and empty becomes white. It is drawn only at length 7 or 9, so
        // "#ff00ff00" becomes "#FF00FF00" and is shown.
        if(empresa.color == "#0")
            empresa.color = ""
        empresa.color = empresa.color.uppercase(Locale.getDefault()).trim()
        if(empresa.color == "")
            empresa.color = "#FFFFFF"
        if(empresa.color.length == 7 || empresa.color.length == 9) {
            findViewById<ImageView>(R.id.color_picker).setBackgroundColor(Color.parseColor(empresa.color))
        }
        if(emp.logo.url != ""){
            Glide.with(this).load(emp.logo.url).apply(RequestOptions().centerCrop()).into(findViewById(R.id.editor_empresas_foto_button))
        }
    }



    override fun onBackPressed() {
        // In edit mode, back saves with a no-op callback and closes at once.
        if(editMode) {
            salvar(NoOpAction)
            finish()
        }
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_informacion_empresa_editor)
        editMode = intent.getBooleanExtra("edit",false)
        LocalStore.getEmpresa(CompanyInfoHandler(this))
        // Any editor action on the address field saves and closes, and returning true consumes the
        // event.
        findViewById<EditText>(R.id.empresa_editor_direccion).setOnEditorActionListener { _, _, _ ->
            continuar(null)
            true
        }
    }

    fun continuar(view: View?){
        // Only exceptions thrown while salvar runs on this thread are caught. When one is caught,
        // finish is never reached and the screen stays open.
        try {
            salvar {
                finish()
            }
        }
        catch (e:Exception){
            Log.e("BitaLog", "Error al intentar salvar la empresa: ${e.message}")
        }
    }

    fun getColor(view : View?){
        ColorChooserDialog.show(this, 120, Color.parseColor(empresa.color.ifEmpty { "#FFFFFF" }), true)
    }

    fun getImage(view : View?){
        // If any of the three permissions is missing, all three are requested, and
        // onRequestPermissionsResult calls this method again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            CameraImagePicker(WeakReference(this)).pick { ret ->
                // Disparar el evento y leer la imagen
                val logo = empresa.logo
                empresa.logo.url = ret.toString()
                fillForm(empresa)
                UploaderJob.launchUpload(this,UploadJobData().addFoto(empresa))
                BitaUtils.loadFotoAsync(this,logo).run {
                    this.singleEvent += FotoNoOpAction.INSTANCE
                    this.indexedEvent += FotoProgressCallback(this@InformacionEmpresaEditor,logo)
                }
            }
        }else
        {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 500)
        }
    }

    override fun onColorChooserResult(dialogId: Int, id: Int, color: Int) {
        // The color is written as eight hex digits padded with leading zeros. An opaque color
        // such as 0xFF00FF00 becomes "#ff00ff00", and every color is 9 characters long.
        empresa.color = "#" + String.format(Locale.ROOT, "%08x", color)
        salvar(NoOpRefreshAction)
        fillForm(empresa)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 500){
            // An empty grant array counts as a refusal.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }){
                getImage(null)
            }else{
                Log.e("Store","no se ha adquirido el permiso necesario")
            }
        }

    }

}

/**
 * Stateless callbacks passed where salvar and DocumentStore.insert expect a function; each does
 * nothing when called.
 */
private object NoOpAction : ()-> Unit{
    override fun invoke(): Unit = Unit
}

private object IgnoreBooleanCallback : (Boolean)-> Unit
{
    override fun invoke(p1: Boolean) {

    }
}

private object NoOpRefreshAction : ()-> Unit{
    override fun invoke(): Unit = Unit
}
