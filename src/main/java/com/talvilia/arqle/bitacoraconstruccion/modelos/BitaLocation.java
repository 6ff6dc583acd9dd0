/*
 * Holds a location as a coordinate list, an address text and a geometry type label. The defaults
 * are two zeros, an empty string and "Point", so a new instance has no null fields, and each
 * setter rejects null with an exception.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class BitaLocation {
    /**
     * Starts as a mutable two-element list of 0.0. getCoords returns this same list, not a copy,
     * so callers can change the stored coordinates in place.
     */
    private List<Double> coords = CollectionsKt.mutableListOf(new Double[]{0.0, 0.0});
    private String direccion = "";
    private String type = "Point";

    public final List<Double> getCoords() {
        return this.coords;
    }

    public final String getDireccion() {
        return this.direccion;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCoords(List<Double> coords) {
        Intrinsics.checkNotNullParameter(coords, "<set-?>");
        this.coords = coords;
    }

    public final void setDireccion(String direccion) {
        Intrinsics.checkNotNullParameter(direccion, "<set-?>");
        this.direccion = direccion;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
