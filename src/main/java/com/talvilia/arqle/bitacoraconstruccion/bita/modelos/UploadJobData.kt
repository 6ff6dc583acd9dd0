/*
 * Describes one pending upload of a file URL, with a retry count and sync and validity flags. The
 * addFoto overloads fill the target fields from a BitaItem, an attachment, a Reporte or an Empresa
 * and return the same object for chaining. invalidar and success change its state in a coroutine
 * and save it through the LocalStore DAO.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import java.util.Date
import java.util.UUID

class UploadJobData {
    var _id = UUID.randomUUID().toString()
    var timestamp = Date().time
    var tipo = ""
    var ref = ""
    var item_id = ""
    var url = ""
    var success_url = ""
    var tryout = 0
    var sync = false
    var valid = true

    fun addFoto(b:BitaItem, item:ArchivoAdjunto):UploadJobData{
        // The type is the item's type with ".foto" appended, so a type of "x" gives "x.foto".
        this.tipo = b.type + ".foto"
        this.ref = b._id
        this.item_id = item._id
        this.url = item.url
        return this
    }

    // After more than 10 failed attempts the job is marked invalid
    fun invalidar(){
        GlobalScope.async {
            // Over eleven calls tryout rises from 0 to 11; the twelfth call finds 11 > 10 and sets
            // valid false, leaving tryout at 11.
            if (tryout > 10)
                valid = false
            else
                tryout += 1
            // The save runs inside the coroutine after the change, so invalidar returns before the
            // row is written.
            LocalStore.database!!.getUploadJobDataDao().insertOrReplace(this@UploadJobData)
        }
    }
    fun success(success_url:String){
        GlobalScope.async {
            this@UploadJobData.success_url = success_url
            sync = true
            LocalStore.database!!.getUploadJobDataDao().insertOrReplace(this@UploadJobData)
        }
    }

    fun addFoto(b:BitaItem):UploadJobData{
        this.tipo = b.type + ".foto"
        this.ref = b._id
        this.item_id = b._id
        this.url = b.asFoto().doc.url
        return this
    }

    fun addFoto(b:Reporte):UploadJobData{
        this.tipo = "reporte.firma"
        this.ref = b._id
        this.item_id = b._id
        this.url = b.firma!!.url
        return this
    }

    fun addFoto(b:Empresa):UploadJobData{
        this.tipo = "empresa.logo"
        this.ref = b._id
        this.item_id = b._id
        this.url = b.logo.url
        return this
    }
}
