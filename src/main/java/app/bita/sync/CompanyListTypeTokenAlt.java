/*
 * Holds the List<Empresa> type for Gson deserialization through getType().
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class CompanyListTypeTokenAlt extends TypeToken<List<Empresa>> {
}
