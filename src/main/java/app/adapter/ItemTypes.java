/*
 * Fixed order of note types. An item's index here drives both sorting and section titles in the
 * notes list.
 */
package app.adapter;

import java.util.ArrayList;

public final class ItemTypes {
    public static final ArrayList<String> types = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"labor", "equipos", "materiales"});
}
