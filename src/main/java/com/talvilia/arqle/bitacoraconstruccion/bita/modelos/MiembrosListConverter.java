/*
 * Turns a list of Persona objects into a Gson JSON array string and back. Persona fields are read
 * and written by reflection.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MiembrosListConverter {

  public final String fromStringList(List<Persona> source) {
    Intrinsics.checkNotNullParameter(source, "source");
    String json = (new Gson()).toJson(source);
    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(source)");
    return json;
  }

  /**
   * Unlike AllowListConverter, this returns the list Gson built directly, without copying it into
   * a new mutable list.
   */
  public final List<Persona> toStringList(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    Type type = (new TypeToken<List<Persona>>() {
    }).getType();
    // Empty input makes Gson return null, and the following check throws on that.
    Object result = (new Gson()).fromJson(value, type);
    Intrinsics.checkNotNullExpressionValue(result, "Gson().fromJson(value, type)");
    return (List)result;
  }
}
