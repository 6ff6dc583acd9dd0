/*
 * Turns a list of Clima objects into a JSON array string and back with Gson. Parsing returns a new
 * mutable list copied from the result Gson builds.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClimaListConverter {

  /**
   * Gson serializes each Clima by reflection, so the JSON keys follow Clima's field names.
   */
  public final String fromStringList(List<Clima> source) {
    Intrinsics.checkNotNullParameter(source, "source");
    String json = (new Gson()).toJson(source);
    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(source)");
    return json;
  }

  public final List<Clima> toStringList(String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    Type type = (new TypeToken<ArrayList<Clima>>() {
    }).getType();
    // Gson returns null for empty input, which the following check rejects before the copy is
    // made.
    Object value = (new Gson()).fromJson(name, type);
    Intrinsics.checkNotNullExpressionValue(value, "Gson().fromJson<ArrayList<Clima>>(name, type)");
    return CollectionsKt.toMutableList((Collection)value);
  }
}
