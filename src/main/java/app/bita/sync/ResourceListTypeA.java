/*
 * Gson type token for List<Resource>, so JSON arrays parse into Resource elements.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ResourceListTypeA extends TypeToken<List<Resource>> {}
