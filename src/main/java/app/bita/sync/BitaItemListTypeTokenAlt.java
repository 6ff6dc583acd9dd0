/*
 * Holds List<BitaItem> for Gson, whose getType() keeps the element type that erasure drops.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BitaItemListTypeTokenAlt extends TypeToken<List<BitaItem>> {
}
