/*
 * Extends ArchivoAdjunto with two string fields, thumbnail and data. Both start empty, and their
 * setters throw on null.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import kotlin.jvm.internal.Intrinsics;

public class PDFDocument extends ArchivoAdjunto {

    private String thumbnail;
    private String data;

    /**
     * The implicit call to ArchivoAdjunto's no-argument constructor runs before these two fields
     * are set.
     */
    public PDFDocument() {
        this.thumbnail = "";
        this.data = "";
    }

    public final String getData() {
        return this.data;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final void setData(String data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setThumbnail(String thumbnail) {
        Intrinsics.checkNotNullParameter(thumbnail, "<set-?>");
        this.thumbnail = thumbnail;
    }
}
