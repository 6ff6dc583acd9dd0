/*
 * Maps an ArchivoAdjunto to Gson JSON and back, storing null as the empty string and reading the
 * empty string back as null.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class FotografiaConverter {

  public final String fromFotografia(ArchivoAdjunto source) {
    if(source == null) return "";
    String json = (new Gson()).toJson(source);
    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(source)");
    return json;
  }

  public final ArchivoAdjunto toFotografia(String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    // Only the exact empty string maps to null; any other text is parsed by Gson as an
    // ArchivoAdjunto.
    return Intrinsics.areEqual(name, "") ? null : (ArchivoAdjunto)(new Gson()).fromJson(name, ArchivoAdjunto.class);
  }
}
