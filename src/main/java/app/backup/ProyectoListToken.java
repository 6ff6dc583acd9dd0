package app.backup;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import java.util.List;

/**
 * Type token that keeps the List<Proyecto> generic type for deserialization.
 */
public final class ProyectoListToken extends e.g.f.b0.a<List<Proyecto>> { }
