/*
 * Resource line item on top of Base. Its total and value are computed on every call from quantity,
 * hours and price, and its validation only checks the description.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import kotlin.jvm.internal.Intrinsics;

public class Recurso extends Base {
    private double cantidad;
    private String codigo = "";
    private String descripcion = "";
    /**
     * Hours default to 1, so until they are set the total equals the quantity.
     */
    private double horas = 1.0d;
    private String nota = "";
    private double precio;

    public final double getCantidad() {
        return this.cantidad;
    }

    public final String getCodigo() {
        return this.codigo;
    }

    public final String getDescripcion() {
        return this.descripcion;
    }

    public final double getHoras() {
        return this.horas;
    }

    public final String getNota() {
        return this.nota;
    }

    public final double getPrecio() {
        return this.precio;
    }

    public final double getTotal() {
        return this.cantidad * this.horas;
    }

    /**
     * Value is quantity times hours times price: 3 units over 2 hours at a price of 10 gives a
     * total of 6 and a value of 60.
     */
    public final double getValor() {
        return getTotal() * this.precio;
    }

    public final void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public final void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public final void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public final void setHoras(double horas) {
        this.horas = horas;
    }

    public final void setNota(String nota) {
        this.nota = nota;
    }

    public final void setPrecio(double precio) {
        this.precio = precio;
    }

    /**
     * Only the description matters here; a zero quantity or price still validates.
     */
    public final boolean validar() {
        return !Intrinsics.areEqual(this.descripcion, "");
    }
}
