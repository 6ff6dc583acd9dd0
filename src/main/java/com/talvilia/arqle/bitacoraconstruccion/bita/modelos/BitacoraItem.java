/*
 * Extends BitacoraBase with project, report, description and reference strings plus a payload of
 * the generic type T. The strings start empty and their setters throw on null. The payload starts
 * null and its setter accepts null, so callers must handle a missing data value.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import kotlin.jvm.internal.Intrinsics;

public class BitacoraItem<T> extends BitacoraBase {

    private String projectId;
    private String reporteId;
    private String descripcion;
    private String referencia;
    /**
     * This field has neither a default nor a null check, so getData returns null until setData is
     * called.
     */
    private T data;

    /**
     * super() runs first and assigns the base id, timestamp and other defaults before these four
     * strings are set to empty.
     */
    public BitacoraItem() {
        super();
        this.projectId = "";
        this.reporteId = "";
        this.descripcion = "";
        this.referencia = "";
    }

    public final T getData() {
        return this.data;
    }

    public final String getDescripcion() {
        return this.descripcion;
    }

    public final String getProjectId() {
        return this.projectId;
    }

    public final String getReferencia() {
        return this.referencia;
    }

    public final String getReporteId() {
        return this.reporteId;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setDescripcion(String descripcion) {
        Intrinsics.checkNotNullParameter(descripcion, "<set-?>");
        this.descripcion = descripcion;
    }

    public final void setProjectId(String projectId) {
        Intrinsics.checkNotNullParameter(projectId, "<set-?>");
        this.projectId = projectId;
    }

    public final void setReferencia(String referencia) {
        Intrinsics.checkNotNullParameter(referencia, "<set-?>");
        this.referencia = referencia;
    }

    public final void setReporteId(String reporteId) {
        Intrinsics.checkNotNullParameter(reporteId, "<set-?>");
        this.reporteId = reporteId;
    }
}
