/*
 * Models an annotation linked to another record, such as a photo or a task, on top of Base's
 * project, company, timestamp and validity fields. Every string field starts non-null (tipo starts
 * as "base", the others as empty), and each setter rejects null. set(Foto) fills the annotation
 * from a photo and marks it as type "foto". The Companion factories start a new annotation from a
 * Base or from a Tarea.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Esta entidad es una anotacion sobre algun componente especifico de la herramienta.
 * Pueden ser anotaciones sobre alguna foto o alguna tarea.
 */
public final class Anotacion extends Base{

    /**
     * Single shared factory holder, reached as Anotacion.Companion from Java.
     */
    public static final Anotacion.Companion Companion = new Anotacion.Companion((DefaultConstructorMarker)null);
    /**
     * Marks what the annotation refers to; it stays "base" unless set(Foto) changes it to "foto".
     */
    private String tipo = "base";
    private String target_id = "";
    private String url = "";
    private boolean completo;
    private String data = "";
    private String descripcion = "";
    private String nota = "";

    public final String getTipo() {
        return this.tipo;
    }

    public final void setTipo(String s) {
        // Throws on null, so callers must pass an empty string rather than null.
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.tipo = s;
    }

    public final String getTarget_id() {
        return this.target_id;
    }

    public final void setTarget_id(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.target_id = s;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.url = s;
    }

    public final boolean getCompleto() {
        return this.completo;
    }

    public final void setCompleto(boolean b) {
        this.completo = b;
    }

    public final String getData() {
        return this.data;
    }

    public final void setData(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.data = s;
    }

    public final String getDescripcion() {
        return this.descripcion;
    }

    public final void setDescripcion(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.descripcion = s;
    }

    public final String getNota() {
        return this.nota;
    }

    public final void setNota(String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.nota = s;
    }

    /**
     * Links this annotation to the photo: target_id takes the photo id, completo mirrors whether
     * the photo is in the cloud, and the timestamps are copied. Fields not listed here keep their
     * values.
     */
    public final void set(Foto f) {
        Intrinsics.checkNotNullParameter(f, "f");
        this.target_id = f.get_id();
        this.url = f.getUrl();
        this.completo = f.getInCloud();
        this.tipo = "foto";
        this.setTimestamp(f.getTimestamp());
        this.setModificado(f.getModificado());
    }

    public Anotacion() {
    }

    public static final class Companion {
        private Companion(){}

        /**
         * Public entry point used by the static Companion field; it only delegates to the private
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Builds a new annotation from any Base and copies its project id; tipo stays "base" and
         * the other fields keep their defaults.
         */
        public final Anotacion fromBase(Base e) {
            Intrinsics.checkNotNullParameter(e, "e");
            Anotacion a = new Anotacion();
            a.setProjectId(e.getProjectId());
            a.setEmpresaId(e.getProjectId());
            return a;
        }

        /**
         * Copies a task's project, company, completion, description, note, timestamps and
         * validity; tipo stays "base" and target_id stays empty.
         */
        public final Anotacion fromTarea(Tarea e) {
            Intrinsics.checkNotNullParameter(e, "e");
            Anotacion a = new Anotacion();
            a.setProjectId(e.getProjectId());
            a.setEmpresaId(e.getEmpresaId());
            a.setCompleto(e.getCompleto());
            a.setDescripcion(e.getDescripcion());
            a.setNota(e.getNota());
            a.setTimestamp(e.getTimestamp());
            a.setModificado(e.getModificado());
            a.setValid(e.getValid());
            return a;
        }


    }
}
