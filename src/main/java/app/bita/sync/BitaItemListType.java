package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Type for JSON reader */
public final class BitaItemListType extends TypeToken<List<BitaItem>> {}
