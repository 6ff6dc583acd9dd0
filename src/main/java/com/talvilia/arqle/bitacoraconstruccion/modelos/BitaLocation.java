package com.talvilia.arqle.bitacoraconstruccion.modelos;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import r0.m.e_2;

public final class BitaLocation {
    /**
     * Starts as a two-element list of zeros, so readers indexing both coordinates never see an
     * empty list. The default type is "Point".
     */
    private List<Double> coords = e_2.r(new Double[]{0.0, 0.0});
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

    /**
     * Null is rejected; only the reference is stored, so the caller's list becomes this object's
     * list.
     */
    public final void setCoords(List<Double> coords) {
        Intrinsics.e(coords, "<set-?>");
        this.coords = coords;
    }

    public final void setDireccion(String direccion) {
        Intrinsics.e(direccion, "<set-?>");
        this.direccion = direccion;
    }

    public final void setType(String type) {
        Intrinsics.e(type, "<set-?>");
        this.type = type;
    }
}
