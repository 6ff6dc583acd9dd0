/*
 * Carries List<Team> to Gson, and ParseItemsAction uses it to parse team arrays.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Team;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TeamListTypeToken extends TypeToken<List<Team>> {
}
