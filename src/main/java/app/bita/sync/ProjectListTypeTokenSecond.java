/*
 * Carries List<Proyecto> past erasure for Gson deserialization.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ProjectListTypeTokenSecond extends TypeToken<List<Proyecto>> {
}
