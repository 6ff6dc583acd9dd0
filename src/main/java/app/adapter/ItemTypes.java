package app.adapter;

import java.util.ArrayList;

public final class ItemTypes {
    /**
     * Order matters: an index in this list gives the sort order and the section title in
     * NotasAdapter.
     */
    public static final ArrayList<String> types = r0.m.e_2.a(new String[]{"labor", "equipos", "materiales"});
}
