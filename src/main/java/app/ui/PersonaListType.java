/*
 * Gson type token that keeps the generic type List of Persona available at runtime for
 * deserializing persona lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;

import java.util.List;

public final class PersonaListType extends TypeToken<List<? extends Persona>> {
}
