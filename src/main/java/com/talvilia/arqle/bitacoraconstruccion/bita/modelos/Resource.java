/*
 * Models a resource entry, with resource_type "labor" by default, on top of BitacoraBase. It links
 * to a project, report and company by id strings, and holds description, code, content, unit,
 * price, currency and category as strings, plus a Ref and a list of Persona members. Each of these
 * fields starts non-null: strings as "", and the Ref and list as new objects. The Reporte
 * constructor fills only the project and report links from the given report.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;

import java.util.ArrayList;
import java.util.List;

public final class Resource extends BitacoraBase {
    private String resource_id = "";
    private String projectId = "";
    private String reporteId = "";
    private String empresaId = "";
    private String descripcion = "";
    private String resource_type = "labor";
    private String codigo = "";
    private String contenido = "";
    private String unidad = "";
    /**
     * Price and currency stay as text, so no parsing or rounding happens here; a value such as
     * "12.50" is kept exactly as given.
     */
    private String precio = "";
    private String divisa = "";
    /**
     * Each Resource gets its own Ref, so changing one resource's Ref does not touch another's.
     */
    private Ref ref = new Ref();
    private String categoria = "";

    private List<Persona> miembros = new ArrayList<>();

    public final String getResource_id() {
        return this.resource_id;
    }

    public final void setResource_id( String v) {
        this.resource_id = v;
    }

    public final String getProjectId() {
        return this.projectId;
    }

    public final void setProjectId( String v) {
        this.projectId = v;
    }

    public final String getReporteId() {
        return this.reporteId;
    }

    public final void setReporteId( String v) {
        this.reporteId = v;
    }

    public final String getEmpresaId() {
        return this.empresaId;
    }

    public final void setEmpresaId( String v) {
        this.empresaId = v;
    }

    public final String getDescripcion() {
        return this.descripcion;
    }

    public final void setDescripcion( String v) {
        this.descripcion = v;
    }

    public final String getResource_type() {
        return this.resource_type;
    }

    public final void setResource_type( String v) {
        this.resource_type = v;
    }

    public final String getCodigo() {
        return this.codigo;
    }

    public final void setCodigo( String v) {
        this.codigo = v;
    }

    public final String getContenido() {
        return this.contenido;
    }

    public final void setContenido( String v) {
        this.contenido = v;
    }

    public final String getUnidad() {
        return this.unidad;
    }

    public final void setUnidad( String v) {
        this.unidad = v;
    }

    public final String getPrecio() {
        return this.precio;
    }

    public final void setPrecio( String v) {
        this.precio = v;
    }

    public final String getDivisa() {
        return this.divisa;
    }

    public final void setDivisa( String v) {
        this.divisa = v;
    }

    public final Ref getRef() {
        return this.ref;
    }

    public final void setRef( Ref v) {
        this.ref = v;
    }

    public final String getCategoria() {
        return this.categoria;
    }

    public final void setCategoria( String v) {
        this.categoria = v;
    }

    /**
     * The list itself is returned, so adding or removing members through it changes this resource.
     */
    public final List<Persona> getMiembros() {
        return this.miembros;
    }

    public final void setMiembros( List<Persona> v) {
        this.miembros = v;
    }

    public Resource() {
    }

    /**
     * Copies the report's project id and its _id into projectId and reporteId, and leaves every
     * other field at its default. A null report throws NullPointerException.
     */
    public Resource( Reporte r) {
        this();
        this.projectId = r.getProjectId();
        this.reporteId = r.get_id();
    }

}
