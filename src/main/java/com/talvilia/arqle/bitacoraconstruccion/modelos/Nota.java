/*
 * A text note of an entry, with title, description, type and photos, which counts as valid only
 * when its description is not the empty string.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Nota extends Base {
    private String titulo;
    private String descripcion;
    private String tipo;
    private List<Foto> fotos;

    public final List<Foto> getFotos() {
        return this.fotos;
    }

    public final void setFotos(List<Foto> fotos) {
        this.fotos = fotos;
    }

    public final String getTipo() {
        return this.tipo;
    }

    public final void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public final String getDescripcion() {
        return this.descripcion;
    }

    public final void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public final String getTitulo() {
        return this.titulo;
    }

    public final void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public final boolean validar() {
        // A null description is not equal to the empty string, so it also counts as valid; only
        // exactly empty text fails.
        return true ^ Intrinsics.areEqual(this.descripcion, "");
    }

    public Nota() {

        this.titulo = "";
        this.descripcion = "";
        // A new note has type observacion unless changed.
        this.tipo = "observacion";
        this.fotos = (new ArrayList());
    }

}
