/*
 * Presents a PDF item's `data` map as typed properties: the document, current page, description
 * and reference. On first read, a missing key gets a default (a new PDFDocument, 0 or "") written
 * into the map. `doc` turns any stored value that is not already a PDFDocument into one by
 * serializing it to JSON and parsing it back, then keeps the result in the map.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.google.gson.Gson

class PDFDocumentAccesor(item: BitaItem): Accesor(item) {



    var doc:PDFDocument
        get() {
            if (this.item.data!!["doc"] == null){
                this.doc = PDFDocument()
            }

            var obj = this.item.data!!["doc"]
            if(obj is PDFDocument){
                return (obj as PDFDocument)
            }else{
               // After this conversion, later reads find a PDFDocument and return it directly.
               var doc = Gson().fromJson<PDFDocument>(Gson().toJson(obj), PDFDocument::class.java);

               this.item.data!!["doc"] = doc

                return this.item.data!!["doc"] as PDFDocument
            }

        }
        set(value) {
            this.item.data!!["doc"]  = value
        }
    /**
     * Any Number is accepted, so 3.0 from parsed JSON reads as 3. A stored value that is not a
     * Number reads as 0 and is left as it is.
     */
    var page:Int
        get() {
            if (this.item.data != null && this.item.data!!["page"] == null){
                this.page = 0
            }
            return if (this.item.data?.get("page") is Number){
                (this.item.data?.get("page") as Number).toInt()
            }else{
                0
            }
        }
        set(value) {
            this.item.data!!["page"]  = value
        }
    var descripcion:String
        get() {
            if (this.item.data != null && this.item.data!!["descripcion"] == null){
                this.descripcion = ""
            }
            // Throws on the cast if the stored value is not a String.
            return this.item.data!!["descripcion"] as String
        }
        set(value) {
            this.item.data!!["descripcion"]  = value
        }
    var ref:String
        get() {
            if (this.item.data != null && this.item.data!!["ref"] == null){
                this.ref = ""
            }
            return this.item.data!!["ref"] as String
        }
        set(value) {
            this.item.data!!["ref"]  = value
        }




}
