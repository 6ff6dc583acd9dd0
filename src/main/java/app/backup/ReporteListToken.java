/*
 * Gson type token that keeps the List<Reporte> generic type for deserializing lists.
 */
package app.backup;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;

import java.util.List;

public final class ReporteListToken extends com.google.gson.reflect.TypeToken<List<Reporte>> { }
