/*
 * Holds a reference as a type and an id; both start as empty strings rather than null, and
 * RefConverter turns it to and from JSON.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

public final class Ref{
    private  String ref_type = "";
    private  String ref_id = "";

    public Ref() {}

    public final  String getRef_id() {
        return this.ref_id;
    }

    public final  String getRef_type() {
        return this.ref_type;
    }

    public final void setRef_id(  String v) {
        this.ref_id = v;
    }

    public final void setRef_type(  String v) {
        this.ref_type = v;
    }
}
