/*
 * Gson type token that keeps the List<BitaItem> generic type for deserializing lists.
 */
package app.backup;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import java.util.List;

public final class BitaItemListToken extends com.google.gson.reflect.TypeToken<List<BitaItem>> { }
