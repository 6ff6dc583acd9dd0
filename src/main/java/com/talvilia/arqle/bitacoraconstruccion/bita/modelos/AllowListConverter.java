package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import e.g.f.Gson;
import e.g.f.b0.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import r0.m.e_2;
import r0.q.c.Intrinsics;

public final class AllowListConverter {

  /**
   * Writes the list as a JSON array of strings, e.g. ["a","b"].
   */
  public final String fromStringList(List<String> source) {
    Intrinsics.checkNotNullParameter(source, "source");
    String json = (new Gson()).toJson(source);
    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(source)");
    return json;
  }

  public final List<String> toStringList(String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    Type type = (new TypeToken<ArrayList<String>>() {
    }).getType();
    // Gson yields null for empty input, and the next check rejects that before e_2.D is reached.
    Object value = (new Gson()).fromJson(name, type);
    Intrinsics.checkNotNullExpressionValue(value, "Gson().fromJson<ArrayList<String>>(name, type)");
    return e_2.D((Collection)value);
  }
}
