/*
 * Turns a single Ref into a JSON string with Gson and parses such a string back into a Ref.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import com.google.gson.Gson;

public final class RefConverter {

    public final String fromStringList( Ref source) {
        Gson gson = new Gson();

         Object value = source;

         String json = gson.toJson(value);
        return json;
    }

    public final Ref toStringList( String name) {
        Object result = (new Gson()).fromJson(name, Ref.class);
        return (Ref) result;
    }
}
