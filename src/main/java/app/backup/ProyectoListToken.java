/*
 * Gson type token that keeps the List<Proyecto> generic type for deserializing lists.
 */
package app.backup;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import java.util.List;

public final class ProyectoListToken extends com.google.gson.reflect.TypeToken<List<Proyecto>> { }
