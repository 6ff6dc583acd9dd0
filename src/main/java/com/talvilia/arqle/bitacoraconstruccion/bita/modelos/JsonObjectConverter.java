/*
 * Turns a LinkedTreeMap of string keys and arbitrary values into Gson JSON and back. On reading,
 * values take Gson's generic shapes: nested objects become maps and numbers become Double. For
 * example, {"n":1} comes back with n as 1.0.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class JsonObjectConverter {

  public final String fromJsonObject(LinkedTreeMap<String, Object> source) {
    Intrinsics.checkNotNullParameter(source, "source");
    String json = (new Gson()).toJson(source);
    Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(source)");
    return json;
  }

  public final LinkedTreeMap<String, Object> toJsonObject(String name) {
    Intrinsics.checkNotNullParameter(name, "name");
    Type type = (new TypeToken<LinkedTreeMap<String, Object>>() {
    }).getType();
    // Empty input gives null here, which the next check rejects.
    Object value = (new Gson()).fromJson(name, type);
    Intrinsics.checkNotNullExpressionValue(value, "Gson().fromJson(name, type)");
    return (LinkedTreeMap)value;
  }
}
