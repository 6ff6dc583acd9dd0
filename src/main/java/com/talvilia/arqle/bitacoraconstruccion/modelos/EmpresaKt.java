/*
 * Converts between Empresa and EmpresaData for storage. toData copies _id, timestamp, valid,
 * descripcion and syncdate into their own fields and serialises the whole Empresa to JSON with
 * Gson. toEmpresa rebuilds the object from that JSON alone.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class EmpresaKt {
    public static final EmpresaData toData(Empresa empresa) {
        Intrinsics.checkNotNullParameter(empresa, "$this$toData");
        String id = empresa.get_id();
        long timestamp = empresa.getTimestamp();
        boolean valid = empresa.getValid();
        String descripcion = empresa.getDescripcion();
        String json = new Gson().toJson(empresa);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");
        return new EmpresaData(id, timestamp, valid, descripcion, json, empresa.getSyncdate());
    }

    public static final Empresa toEmpresa(EmpresaData empresaData) {
        Intrinsics.checkNotNullParameter(empresaData, "$this$toEmpresa");
        // Only the json field is read, so the other EmpresaData fields have no effect on the
        // result; a null result is rejected by the check below.
        Object result = new Gson().fromJson(empresaData.getJson(), Empresa.class);
        Intrinsics.checkNotNullExpressionValue(result, "Gson().fromJson(this.json, Empresa::class.java)");
        return (Empresa) result;
    }
}
