/*
 * Gson type token for List<Reporte>, so arrays deserialize into Reporte elements.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ReporteListTypeC extends TypeToken<List<Reporte>> {}
