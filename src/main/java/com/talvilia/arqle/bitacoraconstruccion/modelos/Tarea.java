/*
 * Task entry on Base with a completion flag, creator, responsible person, description and note.
 * The companion starts a task from an Entrada. isOk requires a description or a note and fills a
 * missing description from the note before running Base's own check.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Tarea extends Base {
    public static final Companion Companion = new Companion(null);
    private boolean completo;
    private String creador = "";
    private String descripcion = "";
    private String nota = "";
    private String responsable = "";

    public static final class Companion {
        private Companion() {
        }

        /**
         * Only the project and company ids are copied, with the company taken from the entry's
         * project; every other field keeps its default.
         */
        public final Tarea fromEntrada(Entrada entrada) {
            Tarea tarea = new Tarea();
            tarea.setProjectId(entrada.getProyectoId());
            tarea.setEmpresaId(entrada.getProyecto().getEmpresaId());
            return tarea;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final boolean getCompleto() {
        return this.completo;
    }

    public final String getCreador() {
        return this.creador;
    }

    public final String getDescripcion() {
        return this.descripcion;
    }

    public final String getNota() {
        return this.nota;
    }

    public final String getResponsable() {
        return this.responsable;
    }

    @Override
    public boolean isOk() {
        // With both texts empty, the task fails without reaching Base's check.
        if (Intrinsics.areEqual(this.descripcion, "") && Intrinsics.areEqual(this.nota, "")) {
            return false;
        }
        // For example, nota "Pour slab\nlevel 2" gives descripcion "Pour slab". A note that starts
        // with a newline leaves the description empty, yet the call still goes on to Base. isOk
        // can therefore change the object.
        if (Intrinsics.areEqual(this.descripcion, "")) {
            // Without a description, the first line of the note is used
            this.descripcion = (String) StringsKt.split(this.nota, new String[]{"\n"}, false, 0).get(0);
        }
        return super.isOk();
    }

    public final void setCompleto(boolean completo) {
        this.completo = completo;
    }

    public final void setCreador(String creador) {
        this.creador = creador;
    }

    public final void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public final void setNota(String nota) {
        this.nota = nota;
    }

    public final void setResponsable(String responsable) {
        this.responsable = responsable;
    }
}
