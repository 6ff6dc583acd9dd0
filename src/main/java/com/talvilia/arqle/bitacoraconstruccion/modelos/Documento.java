/*
 * Describes a stored document: description, type label (default "documento"), URL, whether it is
 * in the cloud, a progress value and a sync time. The string setters reject null with an
 * exception, while inCloud, progress and syncdate are primitives and take any value.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import app.common.time.util.Clock;

import kotlin.jvm.internal.Intrinsics;

public class Documento extends Base {
    private String descripcion = "";
    private boolean inCloud;
    private int progress;
    /**
     * Set from Clock.now() when the object is built, so each instance starts stamped with its
     * creation time rather than 0.
     */
    private long syncdate = Clock.now();
    /**
     * Subclasses and callers can overwrite this label through setTipo; only null is refused.
     */
    private String tipo = "documento";
    private String url = "";

    public final String getDescripcion() {
        return this.descripcion;
    }

    public final boolean getInCloud() {
        return this.inCloud;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final long getSyncdate() {
        return this.syncdate;
    }

    public final String getTipo() {
        return this.tipo;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDescripcion(String descripcion) {
        Intrinsics.checkNotNullParameter(descripcion, "<set-?>");
        this.descripcion = descripcion;
    }

    public final void setInCloud(boolean inCloud) {
        this.inCloud = inCloud;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
    }

    public final void setSyncdate(long syncdate) {
        this.syncdate = syncdate;
    }

    public final void setTipo(String tipo) {
        Intrinsics.checkNotNullParameter(tipo, "<set-?>");
        this.tipo = tipo;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
