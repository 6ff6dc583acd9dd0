/*
 * Turns a string-to-string map into a Gson JSON object and back. For example, a map of k to v
 * becomes {"k":"v"}.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class HashMapStringStringConverter {

    public final String fromStringMap(Map<String, String> source) {
        Intrinsics.checkNotNullParameter(source, "source");
        String json = (new Gson()).toJson(source);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(source)");
        return json;
    }

    public final Map<String, String> toStringMap(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // The anonymous TypeToken keeps the Map<String, String> type available at runtime for
        // Gson.
        Type type = (new TypeToken<Map<String, String>>() {
        }).getType();
        // For an empty string Gson returns null, and the check on the next line throws instead of
        // returning null.
        Object value = (new Gson()).fromJson(name, type);
        Intrinsics.checkNotNullExpressionValue(value, "Gson().fromJson(name, type)");
        return (Map)value;
    }
}
