package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;

import e.g.f.b0.TypeToken;

import java.util.List;

/**
 * Carries the generic type List<Resource> for Gson deserialization.
 */
public final class ResourceListTypeC extends TypeToken<List<Resource>> {}
