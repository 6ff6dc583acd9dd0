/*
 * Turns a list of strings into a Gson JSON array string and back. For example, the list a, b
 * becomes ["a","b"] and parses back into a mutable list with the same order.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AllowListConverter {

  /**
   * Throws on a null list instead of producing the JSON text null.
   */
  public final String fromStringList(List<String> source) {
    Intrinsics.checkNotNullParameter(source, "source");
    String json = (new Gson()).toJson(source);
    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(source)");
    return json;
  }

  public final List<String> toStringList(String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    // The anonymous TypeToken subclass keeps the ArrayList<String> element type available at
    // runtime, so Gson builds a list of strings.
    Type type = (new TypeToken<ArrayList<String>>() {
    }).getType();
    // Gson yields null for empty input, and the next check rejects that before toMutableList is reached.
    Object value = (new Gson()).fromJson(name, type);
    Intrinsics.checkNotNullExpressionValue(value, "Gson().fromJson<ArrayList<String>>(name, type)");
    // toMutableList copies the parsed elements into a new list, so the caller can change the
    // result freely.
    return CollectionsKt.toMutableList((Collection)value);
  }
}
